package app.ui.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.R;

import de.mrapp.android.tabswitcher.TabSwitcher;
import de.mrapp.android.tabswitcher.TabSwitcher.a;

/**
 * Handles the tab switcher menu (add, clear all, remove selected). Only these three ids count as
 * handled.
 */
public class TabMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final Browser_Activity activity;

    public TabMenuItemClickListener(Browser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.add_tab_menu_item) {
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            // The new tab is created with the current tab count as its argument.
            d.a.a.a.u tab = activity.createTab(activity.tabSwitcher.getCount());

            // When w() holds, the reveal starts from the button. Otherwise it starts from the
            // centre.
            if (activity.tabSwitcher.w()) {
                tabSwitcher.m(new TabSwitcher.d(tabSwitcher,
                        tab, 0, activity.createButtonRevealAnimation()));
            } else {
                tabSwitcher.m(new TabSwitcher.d(tabSwitcher,
                        tab, 0, activity.createCenterRevealAnimation()));
            }

            return true;
        } else if (id == R.id.clear_tabs_menu_item) {
            TabSwitcher tabSwitcher = activity.tabSwitcher;
            tabSwitcher.m(new d.a.a.a.y(tabSwitcher));
            return true;
        } else if (id == R.id.remove_tab_menu_item) {
            Browser_Activity activity = this.activity;
            d.a.a.a.u tab = activity.tabSwitcher.getSelectedTab();

            // With no selected tab, nothing is removed, but the item still counts as handled.
            if (tab != null) {
                TabSwitcher tabSwitcher = activity.tabSwitcher;
                tabSwitcher.m(new TabSwitcher.a(tabSwitcher, tab));
            }

            return true;
        }

        // False leaves other menu ids to other handlers.
        return false;
    }
}
