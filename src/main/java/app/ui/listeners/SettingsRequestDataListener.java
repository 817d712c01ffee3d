/*
 * Stores the switch state under the "request_data" preference. No view or WebView setting changes
 * here.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.SettingGeneral_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class SettingsRequestDataListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingGeneral_Activity host;

    public SettingsRequestDataListener(SettingGeneral_Activity settingGeneral_activity) {
        host = settingGeneral_activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Prefrancemanager.editor.putBoolean("request_data", isChecked);
        // commit saves synchronously, so the value is on disk by the time this callback returns.
        Prefrancemanager.editor.commit();
    }
}
