/*
 * Stores the display screen's checkbox as the "hide_status" preference on every change, committing
 * through Prefrancemanager's shared editor so the value is written before returning.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.Display_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class HideStatusCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Display_Activity activity;

    public HideStatusCheckListener(Display_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        Prefrancemanager.editor.putBoolean("hide_status", isChecked);
        Prefrancemanager.editor.commit();
    }
}
