/*
 * Writes the switch's checked state to the "full_screen" preference whenever the user flips it.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.Display_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class FullScreenSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final Display_Activity activity;

  public FullScreenSwitchListener(Display_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // A synchronous commit means later reads of "full_screen" see this value at once.
    Prefrancemanager.editor.putBoolean("full_screen", isChecked).commit();
  }
}
