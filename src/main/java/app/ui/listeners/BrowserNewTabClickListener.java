/*
 * Opens a BrowserTab fragment on click. It seeds the fragment with the shared WebView's current
 * URL when that URL exists and the custom web layout is not visible, and with an empty string
 * otherwise.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import app.ui.fragment.BrowserTab;

public class BrowserNewTabClickListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator host;

    public BrowserNewTabClickListener(Browser_Activity.TabViewDecorator tabViewDecorator) {
        host = tabViewDecorator;
    }

    @Override
    public void onClick(View view) {
        if (Browser_Activity.webView.getUrl() != null) {
            if (host.activity.customWebLayout.getVisibility() != View.VISIBLE) {
                host.activity.showFragment(new BrowserTab(Browser_Activity.webView.getUrl(), 0, host.activity));
                return;
            }
        }
        // Reached when the URL is null or the custom web layout is visible.
        host.activity.showFragment(new BrowserTab("", 0, host.activity));
    }
}
