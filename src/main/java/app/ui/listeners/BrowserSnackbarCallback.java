/*
 * A snackbar callback built with a Browser_Activity that reacts to no dismissal, whatever the
 * event code.
 */
package app.ui.listeners;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Only onDismissed is overridden, so onShown keeps the base class's empty behaviour.
 */
public class BrowserSnackbarCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
  private final Browser_Activity activity;

  public BrowserSnackbarCallback(Browser_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismissed(Snackbar snackbar, int event) {
    // Nothing to do when the snackbar is dismissed.
  }
}
