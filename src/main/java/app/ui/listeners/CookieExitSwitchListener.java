/*
 * Stores the switch's checked state under "cookie_exit" each time it is toggled.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.Privacy_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class CookieExitSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final Privacy_Activity activity;

  public CookieExitSwitchListener(Privacy_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // commit is synchronous, so the preference is current when this callback finishes.
    Prefrancemanager.editor.putBoolean("cookie_exit", isChecked).commit();
  }
}
