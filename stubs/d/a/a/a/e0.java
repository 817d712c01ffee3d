// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// Action: adds a tab at the end.
package d.a.a.a;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class e0 implements Runnable {

    private final TabSwitcher tabSwitcher;
    private final u tab;

    public e0(TabSwitcher tabSwitcher, u tab) {
        this.tabSwitcher = tabSwitcher;
        this.tab = tab;
    }

    @Override
    public void run() {
        tabSwitcher.j(tab, tabSwitcher.getCount(), null);
    }
}
