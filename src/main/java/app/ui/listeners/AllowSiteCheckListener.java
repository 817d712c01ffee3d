/*
 * Writes the state of a toggle to the shared preference key allow_site each time it changes.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.OtherAdvance_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class AllowSiteCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final OtherAdvance_Activity activity;

    public AllowSiteCheckListener(OtherAdvance_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the new value on every flip, so the preference always matches the last user
        // toggle; the activity passed to the constructor is kept but never read here.
        Prefrancemanager.editor.putBoolean("allow_site", isChecked);
        Prefrancemanager.editor.commit();
    }
}
