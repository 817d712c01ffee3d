/*
 * Click handler that opens a fresh browser tab by building a BrowserTab from an empty string and
 * zero and passing it to showFragment.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.fragment.BrowserTab;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserNewTabListener implements View.OnClickListener {
    private final Browser_Activity.TabViewDecorator host;

    public BrowserNewTabListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    public void onClick(View v) {
        this.host.activity.showFragment(new BrowserTab("", 0, host.activity));

    }
}
