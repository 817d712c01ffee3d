/*
 * Saves the JavaScript switch under the "enable_java" preference and applies it immediately to the
 * browser activity's shared WebView. This way the stored choice and the live setting change
 * together.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.SettingGeneral_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class SettingsJavaScriptListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingGeneral_Activity host;

    public SettingsJavaScriptListener(SettingGeneral_Activity settingGeneral_activity) {
        host = settingGeneral_activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Prefrancemanager.editor.putBoolean("enable_java", isChecked);
        // commit writes synchronously, so the preference is stored before the WebView setting
        // changes.
        Prefrancemanager.editor.commit();
        // Both branches pass the same boolean that was saved, so the WebView always matches the
        // stored value.
        if (isChecked) {
            Browser_Activity.webView.getSettings().setJavaScriptEnabled(true);
        } else {
            Browser_Activity.webView.getSettings().setJavaScriptEnabled(false);
        }
    }
}
