/*
 * Handles a tap on the bookmark screen's back control by running the activity's own back handling,
 * as the system back key would.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Bookmark_Acrivity;

public class BookmarkBackClickListener implements View.OnClickListener {
    public final Bookmark_Acrivity activity;

    public BookmarkBackClickListener(Bookmark_Acrivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
