/*
 * Opens a system file picker for any file type when storage write permission is held; otherwise it
 * asks for the storage permissions instead.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.telrono.indianbrowser.Activity.Bookmark_Acrivity;

public class ImportFileClickListener implements View.OnClickListener {
    public final Bookmark_Acrivity activity;

    public ImportFileClickListener(Bookmark_Acrivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            final String mimeType = "*/*";
            intent.setType(mimeType);
            // The picked file comes back to the activity's onActivityResult under request code
            // 100.
            activity.startActivityForResult(intent, 100);
        } else {
            // Write and read permission are requested together under code 102, and this tap opens
            // no picker; the answer goes to the activity's permission callback.
            androidx.core.app.ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
        }
    }
}
