/*
 * Saves the switch's checked state to the "black_status" preference whenever it changes.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.Display_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class BlackStatusSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final Display_Activity activity;

  public BlackStatusSwitchListener(Display_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // commit writes synchronously, so the stored flag matches the switch as soon as this returns.
    Prefrancemanager.editor.putBoolean("black_status", isChecked).commit();
  }
}
