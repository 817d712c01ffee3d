package app.ui.listeners;

import android.content.DialogInterface;

import com.telrono.indianbrowser.Activity.Browser_Activity;

/**
 * Cancel-button handler that closes the dialog and ends the browser activity.
 */
public class BrowserCloseDialogListener implements DialogInterface.OnClickListener {
    private final Browser_Activity activity;

    public BrowserCloseDialogListener(Browser_Activity activity) {
        this.activity = activity;
    }
    public void onClick(DialogInterface dialog, int which) {
        // Cancel first so the dialog is not left showing on a finishing activity.
        dialog.cancel();
        activity.finish();
    }
}
