/*
 * Forwards each click to navigateBack on the tab decorator passed in at construction, ignoring the
 * clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class NavigateBackClickListener implements View.OnClickListener {
  private final Browser_Activity.TabViewDecorator host;

  public NavigateBackClickListener(Browser_Activity.TabViewDecorator host) {
    this.host = host;
  }

  @Override
  public void onClick(View view) {
    this.host.navigateBack();
  }
}
