// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// Listener asked before a tab's preview is loaded.
package d.a.a.a;

import de.mrapp.android.tabswitcher.TabSwitcher;

public interface w {

    /** Whether the preview of the tab may be loaded. */
    boolean a(TabSwitcher tabSwitcher, u tab);
}
