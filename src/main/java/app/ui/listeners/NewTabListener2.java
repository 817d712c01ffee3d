package app.ui.listeners;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import d.a.a.a.b_2;
import d.a.a.a.f0;
import d.a.a.a.u;
import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Adds a tab, passing the current tab count to createTab; 2 open tabs gives 2.
 */
public class NewTabListener2 implements b_2 {

    public final Browser_Activity activity;

    public NewTabListener2(Browser_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabSwitcher tabSwitcher) {
        u newTab = activity.createTab(tabSwitcher.getCount());
        tabSwitcher.m(new f0(tabSwitcher, newTab, 0));
    }
}
