/*
 * Supplies WebView callbacks for the browser activity. At each page start it flags a pending
 * history row, reloads the activity's bookmark list from the store and shows the page title in the
 * address view. For each resource request it may answer with the ad blocker's blocked response
 * instead of a network load. Ad decisions are remembered per full URL string in a map that lives
 * as long as this client.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Browser_Activity.TabViewDecorator;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import app.ui.adblock.AdBlocker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BrowserWebViewClient2 extends WebViewClient {
    public final TabViewDecorator host;
    /**
     * A concurrent map is used because WebView calls shouldInterceptRequest on a background
     * thread, not the UI thread.
     */
    public Map<String, Boolean> adBlockCache = new ConcurrentHashMap<>();

    public BrowserWebViewClient2(TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        switch (Prefrancemanager.getUrlDisplayMode()) {
            case "Title":
            case "URL":
            case "Domain (default)":
                // None of the title modes needs handling here
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.activity.historyRowPending = true;
        // The list is cleared before it is refilled, so it matches the store exactly and holds no
        // duplicates from earlier page starts.
        host.activity.bookmarks.clear();
        host.activity.bookmarks.addAll(host.activity.bookmarkStore.getBookmarks());

        for (int i = 0; i < host.activity.bookmarks.size(); i++) {
            if (host.activity.bookmarks.get(i).url.equals(url)) {
            }
        }

        host.activity.urlView.setText(Browser_Activity.webView.getTitle());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        boolean isAd;

        // The WebResourceRequest overload only exists from API 21. The preference is read on every
        // request, so turning blocking off takes effect at once, even for cached URLs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Prefrancemanager.isAdBlockEnabled()) {
            // Each URL string is checked by isBlocked only once. URLs that differ only in their
            // query get separate entries.
            if (!adBlockCache.containsKey(request.getUrl().toString())) {
                isAd = AdBlocker.isBlocked(request.getUrl().toString());
                adBlockCache.put(request.getUrl().toString(), isAd);
            } else {
                isAd = adBlockCache.get(request.getUrl().toString());
            }
        } else {
            isAd = false;
        }

        // A blocked request gets the ad blocker's response; any other request gets the default
        // handling.
        return isAd ? AdBlocker.blockedResponse() : super.shouldInterceptRequest(view, request);
    }
}
