// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// Action: adds tabs at an index.
package d.a.a.a;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class x implements Runnable {

    private final TabSwitcher tabSwitcher;
    private final u[] tabs;
    private final int index;

    public x(TabSwitcher tabSwitcher, u[] tabs, int index) {
        this.tabSwitcher = tabSwitcher;
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public void run() {
        tabSwitcher.addAllTabs(tabs, index);
    }
}
