/*
 * Hands a WebView download to the system DownloadManager. The request lets the media scanner index
 * the file and shows a notification while running and after completion. The file name is guessed
 * from the URL, Content-Disposition and MIME type, and the file goes under the download folder set
 * in Prefrancemanager.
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

public class DownloadStartListener2 implements DownloadListener {
    public final Browser_Activity.TabViewDecorator host;

    public DownloadStartListener2(Browser_Activity.TabViewDecorator owner) {
        this.host = owner;
    }
    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {

        // DownloadManager takes only http and https URIs, so a blob: or data: link is left alone.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Log.e("KKKKKKKKKKKKKK","...................222222222222...");
        // An absolute path on primary storage is made relative to the public storage root
        if (Prefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
            Log.e("KKKKKKKKKKKKKK","...................2222222222...");
            // For a setting of "/storage/emulated/0/Download", every occurrence of the prefix is
            // removed, leaving the public directory "Download". The guessed name is then used as
            // the file name inside it.
            request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", ""), URLUtil.guessFileName(url, contentDisposition, mimetype));
            ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } else {

            // A setting without that prefix is passed unchanged and treated as a directory name
            // under the public storage root.
            request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath(),URLUtil.guessFileName(url, contentDisposition, mimetype));
            ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        }
    }
}
