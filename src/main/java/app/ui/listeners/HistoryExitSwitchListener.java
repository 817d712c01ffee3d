/*
 * Keeps the "history_exit" preference in step with the switch, storing its new state on every
 * toggle.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.telrono.indianbrowser.Activity.Privacy_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class HistoryExitSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final Privacy_Activity activity;

  public HistoryExitSwitchListener(Privacy_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // commit blocks until the value is written, so readers see the new flag immediately.
    Prefrancemanager.editor.putBoolean("history_exit", isChecked).commit();
  }
}
