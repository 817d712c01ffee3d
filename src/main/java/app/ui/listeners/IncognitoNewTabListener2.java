package app.ui.listeners;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

import d.a.a.a.b_2;
import d.a.a.a.f0;
import d.a.a.a.u;
import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Adds an incognito tab, passing the current tab count to createTab; 2 open tabs gives 2.
 */
public class IncognitoNewTabListener2 implements b_2 {

    public final Incognito_Activity activity;

    public IncognitoNewTabListener2(Incognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabSwitcher tabSwitcher) {
        u newTab = activity.createTab(tabSwitcher.getCount());
        tabSwitcher.m(new f0(tabSwitcher, newTab, 0));
    }
}
