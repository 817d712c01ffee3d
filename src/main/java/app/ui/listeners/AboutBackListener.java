/*
 * Closes the about screen on a click by calling the activity's own back handling, as the system
 * back key would.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.First_About_Activity;

public class AboutBackListener implements View.OnClickListener {

    public final First_About_Activity activity;

    public AboutBackListener(First_About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
