package app.ui.listeners;

import android.view.View;

import app.ui.fragment.BrowserTab;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class NewTabWithUrlListener implements View.OnClickListener {

    private final Browser_Activity.TabViewDecorator host;

    public NewTabWithUrlListener(Browser_Activity.TabViewDecorator tabViewDecorator) {
        host = tabViewDecorator;
    }

    public void onClick(View view) {
        // The current URL is reused only when there is one and the
        // custom layout is hidden. Otherwise an empty tab opens.
        if (Browser_Activity.webView.getUrl() != null && host.activity.customWebLayout.getVisibility() != View.VISIBLE) {
            host.activity.showFragment(new BrowserTab(Browser_Activity.webView.getUrl(), 0, host.activity));
            return;
        } else {
            host.activity.showFragment(new BrowserTab("", 0, host.activity));
            return;
        }
    }
}
