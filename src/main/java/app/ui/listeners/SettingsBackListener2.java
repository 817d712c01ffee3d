/*
 * Leaves the general settings screen on a click by calling the activity's onBackPressed, as the
 * system back key would.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.SettingGeneral_Activity;

public class SettingsBackListener2 implements View.OnClickListener {

    public final SettingGeneral_Activity activity;

    public SettingsBackListener2(SettingGeneral_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
