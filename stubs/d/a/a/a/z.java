// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// Action: hides the switcher.
package d.a.a.a;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class z implements Runnable {

    private final TabSwitcher tabSwitcher;

    public z(TabSwitcher tabSwitcher) {
        this.tabSwitcher = tabSwitcher;
    }

    @Override
    public void run() {
        tabSwitcher.hideSwitcher();
    }
}
