package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import app.ui.fragment.BrowserTab;

/**
 * Opens the URL-entry fragment empty when no page is loaded or the start layout is showing.
 * Otherwise it prefills the current URL.
 */
public class AddressBarClickListener implements View.OnClickListener {

    public final Browser_Activity.TabViewDecorator browserActions;

    public AddressBarClickListener(Browser_Activity.TabViewDecorator browserActions) {
        this.browserActions = browserActions;
    }

    @Override
    public void onClick(View view) {
        if (Browser_Activity.webView.getUrl() == null || browserActions.activity.customWebLayout.getVisibility() == View.VISIBLE) {
            String str = "";
            browserActions.activity.showFragment(new BrowserTab(str, 0, browserActions.activity));
            return;
        }
        browserActions.activity.showFragment(new BrowserTab(Browser_Activity.webView.getUrl(), 0, browserActions.activity));
    }
}
