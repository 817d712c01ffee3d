/*
 * Queues each incognito WebView download with the system DownloadManager. The target folder comes
 * from the stored download path, relative to public external storage.
 */
package app.ui.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

/**
 * Hands every WebView download to the system DownloadManager, saving under the folder string from
 * Prefrancemanager.getDownloadPath().
 */
public class IncognitoDownloadListener2 implements DownloadListener {
    public final Incognito_Activity.TabViewDecorator host;

    public IncognitoDownloadListener2(Incognito_Activity.TabViewDecorator decorator) {
        host = decorator;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The request uses the raw download URL; the file name is later guessed from the URL,
        // content disposition and MIME type.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        // This visibility keeps the system notification while the download runs and leaves it
        // shown after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The destination must be relative to the public external storage root
        if (Prefrancemanager.getDownloadPath().contains("/storage/emulated/0/")) {
            // Removes every occurrence of the prefix, e.g. "/storage/emulated/0/Download/Web"
            // becomes "Download/Web".
            request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath().replaceAll("/storage/emulated/0/", ""), URLUtil.guessFileName(url, contentDisposition, mimetype));
            ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            // Returning here stops the same request from being enqueued a second time below.
            return;
        }
        // A path without that prefix is passed through as it is, as a directory under the public
        // storage root.
        request.setDestinationInExternalPublicDir(Prefrancemanager.getDownloadPath(), URLUtil.guessFileName(url, contentDisposition, mimetype));
        ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
