/*
 * Shows a BrowserTab fragment built with an empty URL and 0 whatever page is open, unlike
 * OpenTabClickListener, which may pass the current URL.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.fragment.BrowserTab;
import com.telrono.indianbrowser.Activity.Browser_Activity;

// Listener for "create new tab"
public class NewTabClickListener2 implements View.OnClickListener {

    public final Browser_Activity.TabViewDecorator host;

    public NewTabClickListener2(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.showFragment(new BrowserTab("", 0, host.activity));
    }
}
