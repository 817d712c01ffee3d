package app.ui.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.io.File;

/**
 * Starts DownloadManager downloads from the incognito screen, saving under the stored download
 * path.
 */
public class IncognitoDownloadListener implements DownloadListener {
  private final Incognito_Activity.TabViewDecorator host;

  public IncognitoDownloadListener(Incognito_Activity.TabViewDecorator owner) {
    this.host = owner;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    // The Request constructor accepts only http and https URIs and throws for other schemes.
    // A page's blob: or data: link is therefore left alone.
    if (!URLUtil.isNetworkUrl(url)) {
      return;
    }
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.allowScanningByMediaScanner();
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    // Public directories are relative to external storage, so strip its root from the saved path
    if (Prefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
      // "/storage/emulated/0/Download/App/" becomes "Download/App/". Since Android 10 the directory
      // must be a standard one, so "Download" is passed as such and "App" goes before the file
      // name. The return stops a second enqueue.
      String folder = Prefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", "");
      String directory = folder.split("/")[0];
      request.setDestinationInExternalPublicDir(directory, new File(folder, URLUtil.guessFileName(url, contentDisposition, mimeType)).getPath().substring(directory.length() + 1));
      ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
      return;
    }
    // Paths without that root are passed unchanged as a directory relative to external storage.
    request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimeType));
    ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
  }
}
