/*
 * Handles a tap on Display_Activity's back control by running the activity's own back handling, as
 * the system back key would.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Display_Activity;

public class DisplayBackClickListener implements View.OnClickListener {
    public final Display_Activity activity;

    public DisplayBackClickListener(Display_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
