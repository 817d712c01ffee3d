/*
 * Checks that every WebView client the browser can install blocks ad requests while the ad_block
 * preference is on, and lets everything through while it is off. Each test starts the browser and
 * takes the client that Robolectric's shadow WebView reports as installed. It then builds the
 * three other clients around the activity's tab decorator and calls shouldInterceptRequest on each
 * with hand-built requests. A blocked request comes back as a response with an empty body, a
 * passed one as null, and each client's per-URL verdict map is read directly to see what it
 * remembered.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.listeners.AdBlockWebViewClient;
import app.ui.listeners.BrowserWebViewClient;
import app.ui.listeners.BrowserWebViewClient2;
import app.ui.listeners.SecondaryBrowserWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad blocking in the web view clients, driven as the WebView asks them about each request. */
@RunWith(RobolectricTestRunner.class)
public class AdBlockTest {

    /**
     * The first test expects every client to block this URL, and PAGE below is one it expects to
     * pass.
     */
    private static final String AD = "https://pagead.doubleclick.net/ad.js";
    private static final String PAGE = "https://www.wikipedia.org/";

    @Test
    public void withBlockingOnListedHostsGetTheEmptyResponseInEveryClient() throws Exception {
        Browser_Activity activity = AppTestSupport.startBrowser();
        WebView webView = Browser_Activity.webView;
        // Pins that the activity installs BrowserWebViewClient2 on the static WebView, so the loop
        // covers the client the browser actually runs with.
        WebViewClient installed = shadowOf(webView).getWebViewClient();
        assertTrue(installed instanceof BrowserWebViewClient2);

        for (WebViewClient client : clients(installed, activity.tabDecorator)) {
            WebResourceResponse blocked = client.shouldInterceptRequest(webView, request(AD));
            // A blocked request gets a response whose stream is already at its end, so the first
            // read returns -1.
            assertEquals(-1, blocked.getData().read());
            // A null response leaves the WebView to fetch the resource itself, so the page is not
            // blocked.
            assertNull(client.shouldInterceptRequest(webView, request(PAGE)));
            Map<String, Boolean> kept = new HashMap<>();
            kept.put(AD, true);
            kept.put(PAGE, false);
            // Both answers are cached, keyed by the full URL string: true for the blocked URL and
            // false for the one that passed.
            assertEquals(kept, verdicts(client));
            // the second ask is answered from the kept verdict
            assertEquals(-1, client.shouldInterceptRequest(webView, request(AD)).getData().read());
        }
    }

    @Test
    public void withBlockingOffNothingIsBlocked() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        // Written after the activity has installed its client, so that client is expected to read
        // the preference when asked, not when it was built. commit writes synchronously before the
        // loop runs.
        Prefrancemanager.editor.putBoolean("ad_block", false).commit();
        WebView webView = Browser_Activity.webView;

        for (WebViewClient client : clients(shadowOf(webView).getWebViewClient(), activity.tabDecorator)) {
            assertNull(client.shouldInterceptRequest(webView, request(AD)));
            // With blocking off, no verdict is recorded either, so every map stays empty.
            assertEquals(Collections.emptyMap(), verdicts(client));
        }
    }

    /** The installed client and the ones the user-agent branches install. */
    private static List<WebViewClient> clients(WebViewClient installed, Browser_Activity.TabViewDecorator tab) {
        // The installed client comes first. The other three are fresh instances whose caches start
        // empty, so the map checks in the loop see only this test's requests.
        return Arrays.asList(installed, new BrowserWebViewClient(tab), new AdBlockWebViewClient(tab),
                new SecondaryBrowserWebViewClient(tab));
    }

    /**
     * Each client class keeps its verdict map under its own field name, so the field is picked by
     * a type check. Anything that is not one of the first three types is cast to
     * SecondaryBrowserWebViewClient.
     */
    private static Map<String, Boolean> verdicts(WebViewClient client) {
        if (client instanceof BrowserWebViewClient2) {
            return ((BrowserWebViewClient2) client).adBlockCache;
        } else if (client instanceof AdBlockWebViewClient) {
            return ((AdBlockWebViewClient) client).adBlockCache;
        } else if (client instanceof BrowserWebViewClient) {
            return ((BrowserWebViewClient) client).blockCache;
        }
        return ((SecondaryBrowserWebViewClient) client).blockCache;
    }

    /** A GET request for a sub-resource, as the WebView hands it to shouldInterceptRequest. */
    private static WebResourceRequest request(final String url) {
        // Reports a non-main-frame GET with no headers and no gesture, which is how a script
        // fetched by a page reaches the client.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
