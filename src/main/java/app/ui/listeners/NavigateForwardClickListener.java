package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

/**
 * Passes forward clicks to the owning tab decorator and keeps no navigation state of its own.
 */
public class NavigateForwardClickListener implements View.OnClickListener {
  private final Browser_Activity.TabViewDecorator owner;

  public NavigateForwardClickListener(Browser_Activity.TabViewDecorator owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    this.owner.navigateForward();
  }
}
