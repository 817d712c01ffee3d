/*
 * Relays each click to navigateForward on the tab decorator supplied at construction. The click's
 * view is not consulted.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class NavigateForwardClickListener implements View.OnClickListener {
  private final Browser_Activity.TabViewDecorator host;

  public NavigateForwardClickListener(Browser_Activity.TabViewDecorator host) {
    this.host = host;
  }

  @Override
  public void onClick(View view) {
    this.host.navigateForward();
  }
}
