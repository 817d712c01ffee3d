/*
 * Opens the BrowserTab address entry fragment when the address bar is clicked, prefilled with the
 * page's URL when one is shown.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import app.ui.fragment.BrowserTab;

public class AddressBarClickListener implements View.OnClickListener {

    public final Browser_Activity.TabViewDecorator host;

    public AddressBarClickListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Starts empty when the shared webView has no URL yet or the custom home layout is
        // covering it.
        if (Browser_Activity.webView.getUrl() == null || host.activity.customWebLayout.getVisibility() == View.VISIBLE) {
            host.activity.showFragment(new BrowserTab("", 0, host.activity));
            return;
        }
        host.activity.showFragment(new BrowserTab(Browser_Activity.webView.getUrl(), 0, host.activity));
    }
}
