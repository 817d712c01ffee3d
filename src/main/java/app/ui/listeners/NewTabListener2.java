/*
 * Adds a new browser tab when the tab switcher's add button is pressed. The activity builds the
 * tab from the current tab count, and it is inserted at index 0, the front.
 */
package app.ui.listeners;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import de.mrapp.android.tabswitcher.AddTabButtonListener;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public class NewTabListener2 implements AddTabButtonListener {

    public final Browser_Activity activity;

    public NewTabListener2(Browser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddTab(TabSwitcher tabSwitcher) {
        Tab newTab = activity.createTab(tabSwitcher.getCount());
        tabSwitcher.addTab(newTab, 0);
    }
}
