/*
 * Click handler that forwards a tap to the given OtherAdvance_Activity's onBackPressed, the same
 * method the system Back key triggers.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.OtherAdvance_Activity;

public class BackPressListener implements View.OnClickListener {

    private final OtherAdvance_Activity activity;

    public BackPressListener(OtherAdvance_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
