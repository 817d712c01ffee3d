/*
 * Saves the privacy screen's checkbox state as the "cache_exit" preference on every change,
 * through Prefrancemanager's shared editor.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.Privacy_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class CacheExitCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Privacy_Activity activity;

    public CacheExitCheckListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        Prefrancemanager.editor.putBoolean("cache_exit", isChecked);
        // commit writes synchronously, so the value is stored before the callback returns.
        Prefrancemanager.editor.commit();
    }
}
