package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

/**
 * Passes back clicks to the owning tab decorator and holds no other state.
 */
public class NavigateBackClickListener implements View.OnClickListener {
  private final Browser_Activity.TabViewDecorator owner;

  public NavigateBackClickListener(Browser_Activity.TabViewDecorator owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    this.owner.navigateBack();
  }
}
