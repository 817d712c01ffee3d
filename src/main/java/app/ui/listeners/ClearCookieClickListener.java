/*
 * Click handler on the privacy screen that asks for confirmation before removing all web view
 * cookies; a new dialog is built and shown on each click.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;

import com.telrono.indianbrowser.Activity.Privacy_Activity;

public class ClearCookieClickListener implements View.OnClickListener {
    private final Privacy_Activity activity;

    public ClearCookieClickListener(Privacy_Activity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Clear");
        builder.setMessage("Do you want to clear cookie");
        builder.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {	

                // removeAllCookies and flush exist only from Lollipop on, so on older versions
                // confirming just closes the dialog and clears nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The null callback means the removal result is not reported back.
                    CookieManager.getInstance().removeAllCookies(null);
                    // Writes the emptied cookie store to persistent storage at once instead of
                    // waiting for a later sync.
                    CookieManager.getInstance().flush();
                }

                dialog.dismiss();

            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();


            }
        });
        builder.create().show();

    }
}
