package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import de.mrapp.android.tabswitcher.TabSwitcher;

/**
 * Updates the selected tab, then hands a new action to the tab switcher.
 */
public class NewTabClickListener implements View.OnClickListener {
  private final Browser_Activity activity;

  public NewTabClickListener(Browser_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // With no tabs open, the click is ignored.
    if (this.activity.tabSwitcher.getCount() != 0) {
      // While the custom layout has visibility 0, the selected tab gets "Private Search" instead
      // of the page title.
      if (this.activity.customWebLayout.getVisibility() == 0) {
        TabSwitcher tabSwitcher = this.activity.tabSwitcher;
        tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle("Private Search");
      } else {
        TabSwitcher tabSwitcher2 = this.activity.tabSwitcher;
        tabSwitcher2.getTab(tabSwitcher2.getSelectedTabIndex()).setTitle(Browser_Activity.webView.getTitle());
      }
      TabSwitcher tabSwitcher3 = this.activity.tabSwitcher;
      // This runs only after the selected tab has been updated.
      tabSwitcher3.toggleSwitcherVisibility();
    }
  }
}
