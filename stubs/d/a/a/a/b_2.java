// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// Listener of the switcher's add button.
package d.a.a.a;

import de.mrapp.android.tabswitcher.TabSwitcher;

public interface b_2 {

    /** The add button was pressed. */
    void a(TabSwitcher tabSwitcher);
}
