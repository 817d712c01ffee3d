/*
 * Click handler that always shows a BrowserTab with an empty URL in the decorator's
 * Incognito_Activity, passing 1 as IncognitoCurrentPageListener does.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.fragment.BrowserTab;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoNewTabListener implements View.OnClickListener {

    private final Incognito_Activity.TabViewDecorator host;

    public IncognitoNewTabListener(Incognito_Activity.TabViewDecorator decorator) {
        host = decorator;
    }

    public void onClick(View view) {
        host.activity.showFragment(new BrowserTab("", 1, host.activity));
    }
}
