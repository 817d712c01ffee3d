/*
 * Dialog button handler that dismisses the dialog and, when the browser activity lacks storage
 * permissions, asks for them; the activity keeps running either way.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserExitDialogListener implements DialogInterface.OnClickListener {
    private final Browser_Activity activity;


    public BrowserExitDialogListener(Browser_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!Browser_Activity.hasStoragePermissions(activity)) {
            activity.requestStoragePermissions();
        }
    }
}
