// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// Action: removes all tabs.
package d.a.a.a;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class y implements Runnable {

    private final TabSwitcher tabSwitcher;

    public y(TabSwitcher tabSwitcher) {
        this.tabSwitcher = tabSwitcher;
    }

    @Override
    public void run() {
        tabSwitcher.removeAllTabs();
    }
}
