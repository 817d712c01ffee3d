package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.google.android.material.snackbar.Snackbar;

import de.mrapp.android.tabswitcher.Tab;

/**
 * Dismisses the snackbar, then passes the tabs array and index to the tab switcher in one of two
 * ways.
 */
public class IncognitoTabOpenListener implements View.OnClickListener {
    public final Incognito_Activity activity;
    public final Snackbar snackbar;
    public final Tab[] tabs;
    public final int tabIndex;

    public IncognitoTabOpenListener(Incognito_Activity activity, Snackbar snackbar, Tab[] tabs, int tabIndex) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.tabs = tabs;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        snackbar.setAction(null, null);

        // While the switcher shows, all the tabs go back at their index. Otherwise only a
        // one-element array is added back, at position 0. With several tabs nothing happens.
        if (activity.tabSwitcher.isSwitcherShown()) {
            activity.tabSwitcher.addAllTabs(tabs, tabIndex);
        } else if (tabs.length == 1) {
            activity.tabSwitcher.addTab(tabs[0], 0, activity.createCenterRevealAnimation());
        }
    }
}
