/*
 * Click handler that only dismisses the dialog it was given; the stored activity is not read by
 * the click.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Incognito_Activity activity;

    public IncognitoDismissListener(Incognito_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
