/*
 * Adds a new incognito tab when the tab switcher's add button is pressed; the activity builds the
 * tab.
 */
package app.ui.listeners;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

import de.mrapp.android.tabswitcher.AddTabButtonListener;
import de.mrapp.android.tabswitcher.Tab;
import de.mrapp.android.tabswitcher.TabSwitcher;

public class IncognitoNewTabListener2 implements AddTabButtonListener {

    public final Incognito_Activity activity;

    public IncognitoNewTabListener2(Incognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddTab(TabSwitcher tabSwitcher) {
        Tab newTab = activity.createTab(tabSwitcher.getCount());
        // createTab receives the current tab count, while addTab inserts the new tab at index 0,
        // the front.
        tabSwitcher.addTab(newTab, 0);
    }
}
