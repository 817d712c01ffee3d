/*
 * Asks for confirmation, then clears the shared Browser_Activity.webView's cache and form data and
 * resets saved history, but only when "Clear" is chosen.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Privacy_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class ClearCacheClickListener implements View.OnClickListener {
  private final Privacy_Activity activity;

  public ClearCacheClickListener(Privacy_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("Clear");
    builder.setMessage("Do you want to clear cache");
    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // With true, clearCache also deletes files on disk. The static webView must already exist,
        // or this call throws.
        Browser_Activity.webView.clearCache(true);
        Browser_Activity.webView.clearFormData();
        // History is reset through Prefrancemanager, separately from the WebView's own
        // back-forward list.
        Prefrancemanager.setHistory("");
        dialog.dismiss();
      }
    };
    builder.setPositiveButton("Clear", onClickListener);
    // Reusing the variable does not affect the positive button, which already holds the first
    // listener.
    onClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    };
    builder.setNegativeButton("cancel", onClickListener);
    builder.create().show();
    }
}
