/*
 * Switch handler that writes each new checked state to the cookies preference through the shared
 * Prefrancemanager editor. It commits straight away, so the value is stored on every toggle rather
 * than when the screen closes.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.OtherAdvance_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class CookiesToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final OtherAdvance_Activity activity;

    public CookiesToggleListener(OtherAdvance_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        Prefrancemanager.editor.putBoolean("cookies", isChecked);
        Prefrancemanager.editor.commit();

    }
}
