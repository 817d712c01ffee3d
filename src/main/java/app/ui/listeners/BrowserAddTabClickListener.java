/*
 * Adds a new tab at the front of the browser activity's tab switcher whenever the bound view is
 * clicked, revealing it with the button reveal animation.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserAddTabClickListener implements View.OnClickListener {

    public final Browser_Activity host;

    public BrowserAddTabClickListener(Browser_Activity browser_activity) {
        host = browser_activity;
    }

    @Override
    public void onClick(View view) {
        // The count is read before the add, so createTab receives the number of tabs that existed
        // before this one.
        int count = host.tabSwitcher.getCount();
        this.host.tabSwitcher.addTab(this.host.createTab(count), 0, this.host.createButtonRevealAnimation());
    }
}
