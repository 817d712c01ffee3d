/*
 * Hands a download started in the incognito webView to the system DownloadManager. The file is
 * saved in the preferred download folder, with a name guessed from the URL, content disposition
 * and MIME type.
 */
package app.ui.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class DownloadStartListener5 implements DownloadListener {

    public final Incognito_Activity.TabViewDecorator host;

    public DownloadStartListener5(Incognito_Activity.TabViewDecorator decorator) {
        this.host = decorator;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // DownloadManager takes only http and https URIs, so a blob: or data: link is left alone.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // setDestinationInExternalPublicDir needs a folder relative to public external storage, so
        // the device prefix is cut: "/storage/emulated/0/Download/" becomes "Download/".
        if (Prefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
            // replaceAll reads the prefix as a regular expression, but it holds no special
            // characters, so every copy of it is removed as plain text.
            request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", ""), URLUtil.guessFileName(url, contentDisposition, mimetype));
            ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            return;
        }
        // A path without that prefix is passed unchanged as the folder.
        request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimetype));
        ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
