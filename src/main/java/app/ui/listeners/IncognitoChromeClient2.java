/*
 * Chrome client for the incognito activity that drives its progress bar, page title and icon flag
 * from web view callbacks, reaching the activity through the held tab decorator.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoChromeClient2 extends WebChromeClient {
    private final Incognito_Activity.TabViewDecorator host;

    public IncognitoChromeClient2(Incognito_Activity.TabViewDecorator decorator) {
        this.host = decorator;
    }

    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // Each update makes the bar visible again, so a new load shows it even after an earlier
        // load hid it at 100.
        this.host.activity.pageProgress.setVisibility(View.VISIBLE);
        host.activity.pageProgress.setProgress(progress);
        // Page fully loaded: hide the loading indicators and show the page
        if (progress == 100) {
            host.activity.pageProgress.setVisibility(View.GONE);
            host.activity.homeView.setVisibility(View.GONE);
            // webView is static on the activity, so this reaches the shared view.
            Incognito_Activity.webView.setVisibility(View.VISIBLE);
        }
    }

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The page title becomes the activity title, so it changes with each page loaded.
        host.activity.setTitle(title);
    }

    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        // Clears iconPending when the first icon arrives; the icon bitmap itself is never stored.
        if (host.activity.iconPending) {
            host.activity.iconPending = false;
        }
    }
}
