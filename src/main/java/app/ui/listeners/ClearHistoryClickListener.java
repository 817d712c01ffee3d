/*
 * Asks for confirmation before wiping browsing history from Privacy_Activity. Nothing changes
 * until the Clear button is chosen; then the data helper deletes every stored history row and the
 * static browser WebView drops its back-forward list and remembered SSL certificate decisions.
 * Cancel only closes the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Privacy_Activity;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final Privacy_Activity activity;

    public ClearHistoryClickListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Clear");
        builder.setMessage("Do you want to clear history");
        DialogInterface.OnClickListener clearListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored rows go first, then the toast, then the live WebView state; the shared
                // Browser_Activity.webView reference must already be set when Clear is pressed.
                activity.dataHelper.deleteAllHistory();
                Toast.makeText(activity, "Delete Successfully", Toast.LENGTH_SHORT).show();
                Browser_Activity.webView.clearHistory();
                Browser_Activity.webView.clearSslPreferences();
                dialog.dismiss();
            }
        };
        builder.setPositiveButton("Clear", clearListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton("cancel", cancelListener);
        builder.create().show();
    }
}
