/*
 * Click handler for the settings screen that runs the activity's own back handling, as the system
 * back key would.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.first_Setting_Activity;

public class SettingsBackListener implements View.OnClickListener {
    public final first_Setting_Activity activity;

    public SettingsBackListener(first_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
