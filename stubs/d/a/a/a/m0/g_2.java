// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// The switcher's settings.
package d.a.a.a.m0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class g_2 {

    private final TabSwitcher tabSwitcher;
    /** Whether saved states are cleared when tabs are removed. Only carried. */
    public boolean M = true;
    /** The toolbar's navigation icon. */
    public Drawable D;
    /** The navigation icon's listener. */
    public View.OnClickListener G;

    public g_2(TabSwitcher tabSwitcher) {
        this.tabSwitcher = tabSwitcher;
    }

    public Context getContext() {
        return tabSwitcher.getContext();
    }

    /** Applies a navigation icon and its listener to the toolbars. */
    public void x(Drawable icon, View.OnClickListener listener) {
        for (Toolbar toolbar : tabSwitcher.getToolbars()) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationOnClickListener(listener);
        }
    }
}
