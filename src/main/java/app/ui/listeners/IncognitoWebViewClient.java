/*
 * Page client for the incognito tab: a page start sets the activity's iconPending flag, and it
 * does no bookmark, history or title work.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class IncognitoWebViewClient extends WebViewClient {
    public final Incognito_Activity.TabViewDecorator host;

    public IncognitoWebViewClient(Incognito_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Set again on every page start, so each new page re-arms the flag that code outside this
        // class reads.
        host.activity.iconPending = true;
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
}
