/*
 * Drives the main browser tab's page lifecycle and request filtering. Each page start arms
 * historyRowPending, which the chrome client's icon callback consumes to write a History row. It
 * also refreshes the activity's bookmark list from bookmarkStore and puts the shared WebView's
 * title into the URL view. A resource request may be answered with AdBlocker's blocked response
 * instead of being loaded.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.adblock.AdBlocker;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Main browser client. It blocks ads per request using a cache of verdicts, and reloads bookmarks
 * into bookmarks on each page start.
 */
public class BrowserWebViewClient extends WebViewClient {
    public final Browser_Activity.TabViewDecorator host;
    /**
     * Per-URL verdicts from AdBlocker.isBlocked, kept for the life of this client; concurrent
     * because WebView calls shouldInterceptRequest off the UI thread.
     */
    public Map<String, Boolean> blockCache = new ConcurrentHashMap<>();

    public BrowserWebViewClient(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // none of the display modes does anything here yet
        switch (Prefrancemanager.getUrlDisplayMode()) {
            case "Domain (default)":

                break;
            case "URL":

                break;
            case "Title":

                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Set before the list rebuild so the next received favicon records this page in History.
        host.activity.historyRowPending = true;
        host.activity.bookmarks.clear();
        // bookmarks is rebuilt from every stored bookmark on each page start.
        host.activity.bookmarks.addAll(host.activity.bookmarkStore.getBookmarks());
        for (int i = 0; i < host.activity.bookmarks.size(); i++) {
            // the comparison result is not used
            host.activity.bookmarks.get(i).url.equals(url);
        }
        // Reads the title from the static Browser_Activity.webView rather than from the view
        // argument.
        host.activity.urlView.setText(Browser_Activity.webView.getTitle());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        boolean shouldBlock = false;
        // Filtering needs API 21, where WebResourceRequest exists. On older releases, or with ad
        // blocking off, shouldBlock stays false and every request loads normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Prefrancemanager.isAdBlockEnabled()) {
            // The first request for a URL asks AdBlocker and stores the answer, and later requests
            // read the stored Boolean; the same ad script used on ten pages is checked once.
            if (!blockCache.containsKey(request.getUrl().toString())) {
                shouldBlock = AdBlocker.isBlocked(request.getUrl().toString());
                blockCache.put(request.getUrl().toString(), shouldBlock);
            } else {
                shouldBlock = blockCache.get(request.getUrl().toString());
            }
        }
        if (shouldBlock) {
            // Returning a response stops WebView from fetching the resource; the super result,
            // null by default, lets it load normally.
            return AdBlocker.blockedResponse();
        }
        return super.shouldInterceptRequest(view, request);
    }
}
