// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// Listener of the switcher's events.
package d.a.a.a;

import de.mrapp.android.tabswitcher.TabSwitcher;

public interface h0 {

    /** The selection changed; index -1 and a null tab when no tab is left. */
    void e(TabSwitcher tabSwitcher, int index, u selectedTab);

    /** The switcher was hidden. */
    void A(TabSwitcher tabSwitcher);

    /** The switcher was shown. */
    void z(TabSwitcher tabSwitcher);

    /** A tab was added. */
    void o(TabSwitcher tabSwitcher, int index, u tab, c_2 animation);

    /** A tab was removed. */
    void y(TabSwitcher tabSwitcher, int index, u tab, c_2 animation);

    /** All tabs were removed. */
    void j(TabSwitcher tabSwitcher, u[] tabs, c_2 animation);
}
