package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

/**
 * Hands web downloads to DownloadManager, saving them under the user's chosen download path.
 */
public class DownloadStartListener implements DownloadListener {
  private final Browser_Activity.TabViewDecorator host;

  public DownloadStartListener(Browser_Activity.TabViewDecorator owner) {
    this.host = owner;
  }

  @Override
  @SuppressLint(value = "WrongConstant") public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    // The Request constructor accepts only http and https URIs and throws for other schemes.
    // A page's blob: or data: link is therefore left alone.
    if (!URLUtil.isNetworkUrl(url)) {
      return;
    }
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.allowScanningByMediaScanner();
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    Log.e("KKKKKKKKKKKKKK", "...................3333333333333...");
    // Public directories are relative to external storage, so strip its root from the saved path
    if (Prefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
      Log.e("KKKKKKKKKKKKKK", "...................3333333333333...");
      // Removes the storage root so the rest reads as a public directory, e.g.
      // "/storage/emulated/0/Download" becomes "Download".
      request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", ""), URLUtil.guessFileName(url, contentDisposition, mimetype));
      ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    } else {
      // Other paths are passed unchanged and are taken as relative to external storage.
      request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimetype));
      ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
    }
}
