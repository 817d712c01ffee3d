/*
 * Click handler that shows a BrowserTab with an empty URL in the decorator's Browser_Activity,
 * passing 0 where the incognito listeners pass 1.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.fragment.BrowserTab;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class NewTabListener implements View.OnClickListener {

    private final Browser_Activity.TabViewDecorator host;

    public NewTabListener(Browser_Activity.TabViewDecorator tabViewDecorator) {
        host = tabViewDecorator;
    }

    public void onClick(View view) {
        host.activity.showFragment(new BrowserTab("", 0, host.activity));
    }
}
