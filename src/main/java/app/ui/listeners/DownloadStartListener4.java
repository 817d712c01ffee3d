/*
 * Starts file downloads from an Incognito_Activity tab through the system DownloadManager. Each
 * network URL becomes one request with a notification that stays visible after completion, marked
 * for media scanning, and saved under the public external directory named by the stored download
 * path, with a file name guessed from the URL, Content-Disposition header and MIME type.
 */
package app.ui.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class DownloadStartListener4 implements DownloadListener {
    public final Incognito_Activity.TabViewDecorator host;

    public DownloadStartListener4(Incognito_Activity.TabViewDecorator controller) {
        this.host = controller;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // DownloadManager takes only http and https URIs, so a blob: or data: link is left alone.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
        // An absolute path under primary shared storage is cut down to a relative directory by
        // removing every occurrence of that prefix, so /storage/emulated/0/Download becomes
        // Download; any other path is passed unchanged.
        if (Prefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
            request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", ""), URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        } else {
            request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }
    }
}
