/*
 * Updates the selected tab's title, then shows or hides the incognito tab switcher.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoTabClickListener implements View.OnClickListener {

    public final Incognito_Activity activity;

    public IncognitoTabClickListener(Incognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no tabs the click does nothing.
        if (activity.tabSwitcher.getCount() != 0) {
            if (activity.homeView.getVisibility() == View.VISIBLE) {
                // While the home view shows, the tab gets the fixed title "Private Search";
                // otherwise its title comes from the single shared webView.
                activity.tabSwitcher.getTab(activity.tabSwitcher.getSelectedTabIndex()).setTitle("Private Search");
            } else {
                activity.tabSwitcher.getTab(activity.tabSwitcher.getSelectedTabIndex()).setTitle(Incognito_Activity.webView.getTitle());
            }
            activity.tabSwitcher.toggleSwitcherVisibility();
        }
    }
}
