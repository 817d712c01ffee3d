// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// Action: adds a tab at an index.
package d.a.a.a;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class f0 implements Runnable {

    private final TabSwitcher tabSwitcher;
    private final u tab;
    private final int index;

    public f0(TabSwitcher tabSwitcher, u tab, int index) {
        this.tabSwitcher = tabSwitcher;
        this.tab = tab;
        this.index = index;
    }

    @Override
    public void run() {
        tabSwitcher.j(tab, index, null);
    }
}
