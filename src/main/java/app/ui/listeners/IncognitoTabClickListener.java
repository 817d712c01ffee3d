package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class IncognitoTabClickListener implements View.OnClickListener {

    public final Incognito_Activity activity;

    public IncognitoTabClickListener(Incognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing while no tabs are open. It passes "Private Search" while the search layout
        // is visible, and the incognito page title otherwise.
        if (activity.tabSwitcher.getCount() != 0) {
            if (activity.homeView.getVisibility() == View.VISIBLE) {
                TabSwitcher tabSwitcher = activity.tabSwitcher;
                tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle("Private Search");
            } else {
                TabSwitcher tabSwitcher2 = activity.tabSwitcher;
                tabSwitcher2.getTab(tabSwitcher2.getSelectedTabIndex()).setTitle(Incognito_Activity.webView.getTitle());
            }
            TabSwitcher tabSwitcher3 = activity.tabSwitcher;
            tabSwitcher3.toggleSwitcherVisibility();
        }
    }
}
