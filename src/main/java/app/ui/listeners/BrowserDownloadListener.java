/*
 * Turns a WebView download request into a DownloadManager job saved under the user's chosen
 * download path. The file name comes from URLUtil.guessFileName, using the URL,
 * Content-Disposition and MIME type, and the job posts a notification on completion.
 */
package app.ui.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class BrowserDownloadListener implements DownloadListener {
    public final Browser_Activity.TabViewDecorator host;

    public BrowserDownloadListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // DownloadManager takes only http and https URIs, so a blob: or data: link is left alone.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Lets the media scanner index the finished file.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Log.e("KKKKKKKKKKKKKK", "...................11111111...");
        // setDestinationInExternalPublicDir wants a directory relative to external storage, so an
        // absolute path on primary storage is trimmed: "/storage/emulated/0/Download/x/" becomes
        // "Download/x/".
        if (Prefrancemanager.getDownloadPath()
                .contains("/storage/emulated/0/")) {
            request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath()
                    .replaceAll("/storage/emulated/0/", ""), URLUtil.guessFileName(
                    url, contentDisposition, mimeType));
            DownloadManager dManager = (DownloadManager) host.activity
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            dManager.enqueue(request);
        } else {
            // A path without that prefix is passed on unchanged, as a directory relative to
            // external storage.
            request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath(),
                    URLUtil.guessFileName(url, contentDisposition, mimeType));
            DownloadManager dManager = (DownloadManager) host.activity
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            dManager.enqueue(request);
        }
    }
}
