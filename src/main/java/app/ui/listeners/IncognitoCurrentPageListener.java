/*
 * Click handler that shows a new BrowserTab in the decorator's Incognito_Activity. The tab opens
 * on the incognito WebView's current URL, or on an empty string when getUrl returns null. Both
 * branches pass 1 as the second argument.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.fragment.BrowserTab;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoCurrentPageListener implements View.OnClickListener {

    private final Incognito_Activity.TabViewDecorator host;

    public IncognitoCurrentPageListener(Incognito_Activity.TabViewDecorator decorator) {
        host = decorator;
    }

    public void onClick(View view) {
        if (Incognito_Activity.webView.getUrl() != null) {
            host.activity.showFragment(new BrowserTab(Incognito_Activity.webView.getUrl(), 1, host.activity));
            return;
        } else {
            host.activity.showFragment(new BrowserTab("", 1, host.activity));
            return;
        }
    }
}
