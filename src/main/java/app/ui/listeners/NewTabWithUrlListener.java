package app.ui.listeners;

import android.view.View;

import app.ui.fragment.BrowserTab;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class NewTabWithUrlListener implements android.view.View.OnClickListener {

    private final Browser_Activity.TabViewDecorator decorator;

    public NewTabWithUrlListener(Browser_Activity.TabViewDecorator tabViewDecorator) {
        decorator = tabViewDecorator;
    }

    public void onClick(View view) {
        // Visibility 0 is View.VISIBLE. The current URL is reused only when there is one and the
        // custom layout is hidden. Otherwise an empty tab opens.
        if (Browser_Activity.webView.getUrl() != null && decorator.activity.customWebLayout.getVisibility() != 0) {
            decorator.activity.showFragment(new BrowserTab(Browser_Activity.webView.getUrl(), 0, decorator.activity));
            return;
        } else {
            decorator.activity.showFragment(new BrowserTab("", 0, decorator.activity));
            return;
        }
    }
}
