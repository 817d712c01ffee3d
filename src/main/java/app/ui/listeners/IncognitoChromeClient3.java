/*
 * Shows page loading in the incognito activity: it drives the progress bar and switches from the
 * home view to the webView once loading finishes. It also copies the page title into the activity
 * title and clears iconPending when an icon arrives.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoChromeClient3 extends WebChromeClient {

    public final Incognito_Activity.TabViewDecorator host;

    public IncognitoChromeClient3(Incognito_Activity.TabViewDecorator decorator) {
        this.host = decorator;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar is made visible on every update, so a new load brings it back after it was
        // hidden at 100.
        host.activity.pageProgress.setVisibility(View.VISIBLE);
        host.activity.pageProgress.setProgress(newProgress);
        if (newProgress == 100) {
            host.activity.pageProgress.setVisibility(View.GONE);
            host.activity.homeView.setVisibility(View.GONE);
            Incognito_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.activity.setTitle(title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // Only the flag changes; the icon bitmap is not kept.
        if (host.activity.iconPending) {
            host.activity.iconPending = false;
        }
    }
}
