// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// Action: shows the switcher when hidden, hides it when shown.
package d.a.a.a;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class a0 implements Runnable {

    private final TabSwitcher tabSwitcher;

    public a0(TabSwitcher tabSwitcher) {
        this.tabSwitcher = tabSwitcher;
    }

    @Override
    public void run() {
        tabSwitcher.toggleSwitcherVisibility();
    }
}
