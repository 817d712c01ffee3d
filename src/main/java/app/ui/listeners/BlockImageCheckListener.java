/*
 * Stores the block-images switch in preferences and applies it at once to the shared browser
 * webView.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.SettingGeneral_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class BlockImageCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingGeneral_Activity activity;

    public BlockImageCheckListener(SettingGeneral_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Prefrancemanager.editor.putBoolean("block_image", isChecked);
        // commit writes synchronously, so the setting is saved before the webView is changed.
        Prefrancemanager.editor.commit();
        // Checked means block, so automatic image loading is set to the opposite of isChecked.
        if (isChecked) {
            Browser_Activity.webView.getSettings().setLoadsImagesAutomatically(false);
        } else {
            Browser_Activity.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }
}
