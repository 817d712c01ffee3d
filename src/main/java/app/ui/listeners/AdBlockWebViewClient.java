/*
 * Filters a browser tab's resource requests through AdBlocker and prepares the activity's history
 * and bookmark state whenever a page starts. onPageStarted sets historyRowPending, which
 * BrowserChromeClient2.onReceivedIcon clears when it writes a history row. shouldInterceptRequest
 * swaps blocked URLs for AdBlocker.blockedResponse().
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;
import app.ui.adblock.AdBlocker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdBlockWebViewClient extends WebViewClient {
    /**
     * Verdicts keyed by the full request URL string, true meaning blocked. This class only adds
     * entries. The map is concurrent because WebView calls shouldInterceptRequest on background
     * threads.
     */
    public Map<String, Boolean> adBlockCache = new ConcurrentHashMap<>();
    public final Browser_Activity.TabViewDecorator host;

    public AdBlockWebViewClient(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The URL bar display mode is read, but no mode updates anything here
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
        // Arms the flag that lets the next received icon write one history row, then refills the
        // bookmarks list from the store.
        super.onPageStarted(view, url, favicon);
        host.activity.historyRowPending=true;
        // Clearing first keeps the list equal to the store's current contents, instead of
        // appending another copy on every page start.
        host.activity.bookmarks.clear();
        host.activity.bookmarks.addAll(host.activity.bookmarkStore.getBookmarks());
        for(int i=0;i<host.activity.bookmarks.size();i++) {
            host.activity.bookmarks.get(i).url.equals(url);
        }
        host.activity.urlView.setText(Browser_Activity.webView.getTitle());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        boolean ad;
        // Below Lollipop, or with ad blocking off, ad stays false and every request goes to the
        // default handling, which loads it normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Prefrancemanager.isAdBlockEnabled()) {
            // Results are cached per request URL
            if (!adBlockCache.containsKey(request.getUrl().toString())) {
                ad = AdBlocker.isBlocked(request.getUrl().toString());
                adBlockCache.put(request.getUrl().toString(), ad);
            } else {
                ad = adBlockCache.get(request.getUrl().toString());
            }
        } else {
            ad = false;
        }
        // A blocked URL, whether judged now or taken from the cache, gets the blocked response in
        // place of the real resource.
        return ad ? AdBlocker.blockedResponse() : super.shouldInterceptRequest(view, request);
    }
}
