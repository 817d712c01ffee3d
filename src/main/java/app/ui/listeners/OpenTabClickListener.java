/*
 * Opens a BrowserTab fragment for the page in the static web view when it has a URL and
 * customWebLayout is not visible; otherwise it opens one with an empty URL.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.fragment.BrowserTab;
import com.telrono.indianbrowser.Activity.Browser_Activity;

// Listener for opening tabs
public class OpenTabClickListener implements View.OnClickListener {

    public final Browser_Activity.TabViewDecorator host;

    public OpenTabClickListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Both conditions must hold; a loaded URL hidden behind a visible customWebLayout still
        // gives an empty tab.
        if (Browser_Activity.webView.getUrl() != null && host.activity.customWebLayout.getVisibility() != View.VISIBLE) {
            host.activity.showFragment(new BrowserTab(Browser_Activity.webView.getUrl(), 0, host.activity));
            return;
        }
        host.activity.showFragment(new BrowserTab("", 0, host.activity));

    }
}
