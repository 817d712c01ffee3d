/*
 * Handles a tap on the privacy screen's back control by running the activity's own back handling,
 * as the system back key would.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Privacy_Activity;

public class PrivacyBackClickListener implements View.OnClickListener {
    public final Privacy_Activity activity;

    public PrivacyBackClickListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
