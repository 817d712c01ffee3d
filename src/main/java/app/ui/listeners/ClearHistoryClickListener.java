package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Privacy_Activity;

/**
 * Asks for confirmation, then deletes stored history and clears the main WebView's back list and
 * SSL decisions.
 */
public class ClearHistoryClickListener implements View.OnClickListener {
    public final Privacy_Activity activity;

    public ClearHistoryClickListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        b.b.k.g_2.a_2 builder = new b.b.k.g_2.a_2(activity);
        // titleParams, positiveParams and negativeParams all refer to the same builder.a object.
        // The separate names change nothing.
        AlertController.b_2 titleParams = builder.a;
        titleParams.f = "Clear";
        titleParams.h = "Do you want to clear history";
        DialogInterface.OnClickListener clearListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored history is deleted first. Browser_Activity.webView is static, so this
                // reaches the main browser from the privacy screen.
                activity.dataCleaner.deleteAllHistory();
                Toast.makeText(activity, "Delete Successfully", Toast.LENGTH_SHORT).show();
                Browser_Activity.webView.clearHistory();
                Browser_Activity.webView.clearSslPreferences();
                dialog.dismiss();
            }
        };
        AlertController.b_2 positiveParams = builder.a;
        positiveParams.i = "Clear";
        positiveParams.j = clearListener;
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        AlertController.b_2 negativeParams = builder.a;
        negativeParams.k = "cancel";
        negativeParams.l = cancelListener;
        builder.a().show();
    }
}
