/*
 * Re-adds a set of tabs to the activity's tab switcher when the snackbar's action is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.google.android.material.snackbar.Snackbar;

import de.mrapp.android.tabswitcher.Tab;

public class SnackbarTabsClickListener implements View.OnClickListener {
  private final Browser_Activity activity;
  private final int index;
  private final Snackbar snackbar;
  private final Tab[] tabs;

  public SnackbarTabsClickListener(Browser_Activity activity, Snackbar snackbar, Tab[] tabs, int index) {
    this.activity = activity;
    this.snackbar = snackbar;
    this.tabs = tabs;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    // Clearing the action first removes its button, so the same tabs cannot be added twice.
    this.snackbar.setAction(null, null);
    if (this.activity.tabSwitcher.isSwitcherShown()) {
      this.activity.tabSwitcher.addAllTabs(this.tabs, this.index);
      return;
    }
    // With the switcher hidden, only a single tab is restored, at position 0 with a center reveal.
    // Two or more tabs are not added.
    if (this.tabs.length == 1) {
      this.activity.tabSwitcher.addTab(this.tabs[0], 0, this.activity.createCenterRevealAnimation());
    }
  }
}
