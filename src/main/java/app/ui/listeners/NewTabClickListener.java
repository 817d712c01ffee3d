/*
 * On click, updates the selected tab's title, then shows or hides the activity's tab switcher.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import de.mrapp.android.tabswitcher.TabSwitcher;

public class NewTabClickListener implements View.OnClickListener {
  private final Browser_Activity activity;

  public NewTabClickListener(Browser_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // With no tabs there is no selected tab to retitle, so the click does nothing.
    if (this.activity.tabSwitcher.getCount() != 0) {
      TabSwitcher tabSwitcher = this.activity.tabSwitcher;
      // While the custom layout is visible, the selected tab gets "Private Search" instead
      // of the page title.
      if (this.activity.customWebLayout.getVisibility() == View.VISIBLE) {
        tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle("Private Search");
      } else {
        tabSwitcher.getTab(tabSwitcher.getSelectedTabIndex()).setTitle(Browser_Activity.webView.getTitle());
      }
      // The title is set first, so the switcher shows the current name when toggled.
      tabSwitcher.toggleSwitcherVisibility();
    }
  }
}
