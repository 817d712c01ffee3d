/*
 * Handles the incognito toolbar menu: it adds a tab at the front of the tab switcher, clears every
 * tab, or removes the selected tab. It returns true for those three item ids so the click counts
 * as handled, and false for any other item so it can be handled elsewhere.
 */
package app.ui.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.R;

import de.mrapp.android.tabswitcher.Tab;

public class IncognitoMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final Incognito_Activity host;

    public IncognitoMenuItemClickListener(Incognito_Activity incognito_activity) {
        host = incognito_activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.add_tab_menu_item:
                // The current count is passed to createTab before the tab joins the switcher.
                Tab tab = host.createTab(host.tabSwitcher.getCount());
                // The tab's content depends on the switcher: createButtonRevealAnimation() while it shows,
                // createCenterRevealAnimation() otherwise.
                if (host.tabSwitcher.isSwitcherShown()) {
                    host.tabSwitcher.addTab(tab, 0, host.createButtonRevealAnimation());
                } else {
                    host.tabSwitcher.addTab(tab, 0, host.createCenterRevealAnimation());
                }
                return true;
            case R.id.clear_tabs_menu_item:
                // Removes every tab in the switcher at once.
                host.tabSwitcher.clear();
                return true;
            case R.id.remove_tab_menu_item:
                Tab selectedTab = host.tabSwitcher.getSelectedTab();
                // With no selected tab nothing is removed, yet the item still reports as handled.
                if (selectedTab != null) {
                    host.tabSwitcher.removeTab(selectedTab);
                }
                return true;
            default:
                return false;
        }
    }

}
