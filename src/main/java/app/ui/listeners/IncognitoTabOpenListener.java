package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.google.android.material.snackbar.Snackbar;

import d.a.a.a.u;
import d.a.a.a.x;
import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Dismisses the snackbar, then passes the tabs array and index to the tab switcher in one of two
 * ways.
 */
public class IncognitoTabOpenListener implements View.OnClickListener {
    public final Incognito_Activity activity;
    public final Snackbar snackbar;
    public final u[] tabs;
    public final int tabIndex;

    public IncognitoTabOpenListener(Incognito_Activity activity, Snackbar snackbar, u[] tabs, int tabIndex) {
        this.activity = activity;
        this.snackbar = snackbar;
        this.tabs = tabs;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        snackbar.setAction(null, null);

        // When w() is true, the array and index go into a new x handed to m. Otherwise only a
        // one-element array is passed to j, at position 0. With several tabs nothing happens.
        if (activity.tabSwitcher.w()) {
            TabSwitcher switcher = activity.tabSwitcher;
            switcher.m(new x(switcher, tabs, tabIndex));
        } else if (tabs.length == 1) {
            activity.tabSwitcher.j(tabs[0], 0, activity.createBlankTabContent());
        }
    }
}
