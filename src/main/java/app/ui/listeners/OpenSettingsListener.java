package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.telrono.indianbrowser.Activity.Browser_Activity;

/**
 * Closes the permission dialog and opens this app's page in the system settings, where storage
 * permission can be granted by hand.
 */
public class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final Browser_Activity activity;

    public OpenSettingsListener(Browser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
