/*
 * Click handler that, after a confirmation dialog, wipes browsing data: all web storage, cookies
 * on Lollipop and later, and the browser web view's cache, form data, history and SSL choices.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import androidx.appcompat.app.AlertDialog;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Privacy_Activity;

public class ClearWebClickListener implements View.OnClickListener {
    private final Privacy_Activity activity;

    public ClearWebClickListener(Privacy_Activity activity) {

        this.activity = activity;
    }


    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Clear");
        builder.setMessage("Do you want to clear web storage");
        builder.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Clears web storage for every origin and runs on every version, unlike the cookie
                // step below.
                WebStorage.getInstance().deleteAllData();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                }

                // Acts on the browser activity's static web view, not on anything the privacy
                // activity owns, so that view must already exist when this runs.
                Browser_Activity.webView.clearCache(true);
                Browser_Activity.webView.clearFormData();
                // Empties the back and forward list, so going back cannot return to pages seen
                // before clearing.
                Browser_Activity.webView.clearHistory();
                Browser_Activity.webView.clearSslPreferences();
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
