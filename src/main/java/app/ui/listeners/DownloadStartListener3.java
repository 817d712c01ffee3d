/*
 * Hands WebView downloads to the system DownloadManager. A network URL becomes a request that the
 * media scanner may index and that shows a notification while it runs and after it completes. The
 * file is saved in a folder named after the app under the public Downloads directory. Non-network
 * URLs are dropped without any feedback.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.telrono.indianbrowser.Activity.Browser_Activity.TabViewDecorator;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.io.File;

public class DownloadStartListener3 implements DownloadListener {
    public final TabViewDecorator host;

    public DownloadStartListener3(TabViewDecorator controller) {
        this.host = controller;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // DownloadManager takes only http and https URIs, so a blob: or data: link is left alone.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Lets the media scanner index the finished file so it appears in media apps.
        request.allowScanningByMediaScanner();
        // The notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Log.e("KKKKKKKKKKKKKK", "...................444444...");
        Log.e("KKKKKKKKKKKKKKKK", "........... Prefrancemanager.getDownloadPath()....-............" + Prefrancemanager.getDownloadPath());
        // The destination is always Downloads/<app_name>/<guessed name>, for example
        // ".../report.pdf" becomes "report.pdf". The logged path preference does not affect it.
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                File.separator + host.activity.getResources().getString(R.string.app_name) + File.separator + URLUtil.guessFileName(url, contentDisposition, mimeType)
        );
        ((DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
