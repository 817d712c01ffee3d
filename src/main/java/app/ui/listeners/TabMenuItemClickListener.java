/*
 * Handles the tab switcher toolbar menu: add a tab, clear all tabs or remove the selected tab. It
 * returns true for these three items and false for any other, so other items are passed on for
 * further handling.
 */
package app.ui.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.R;

import de.mrapp.android.tabswitcher.Tab;

public class TabMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final Browser_Activity activity;

    public TabMenuItemClickListener(Browser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.add_tab_menu_item) {
            // createTab receives the current count, for example 3 when three tabs are open; the
            // new tab is then inserted at position 0.
            Tab tab = activity.createTab(activity.tabSwitcher.getCount());

            // While the switcher shows, the reveal starts from the button. Otherwise it starts from the
            // centre.
            if (activity.tabSwitcher.isSwitcherShown()) {
                activity.tabSwitcher.addTab(
                        tab, 0, activity.createButtonRevealAnimation());
            } else {
                activity.tabSwitcher.addTab(
                        tab, 0, activity.createCenterRevealAnimation());
            }

            return true;
        } else if (id == R.id.clear_tabs_menu_item) {
            activity.tabSwitcher.clear();
            return true;
        } else if (id == R.id.remove_tab_menu_item) {
            Tab tab = activity.tabSwitcher.getSelectedTab();

            // A null selection is skipped, and the item still reports as handled.
            if (tab != null) {
                activity.tabSwitcher.removeTab(tab);
            }

            return true;
        }

        return false;
    }
}
