/*
 * Opens the URL box popup whose radio buttons choose the URL display mode that the web view
 * clients switch on. A radio change copies the checked button's label into the activity's shared
 * selection field; OK writes it to Prefrancemanager, shows it in urlBoxSelect and closes. The
 * labels must match the compared mode strings, such as "Domain (default)".
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrono.indianbrowser.Activity.OtherAdvance_Activity;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

/**
 * Dialog for choosing how the URL box is labelled. The choice is kept in activity.selection and
 * stored only when OK is tapped.
 */
public class UrlBoxDialogClickListener implements View.OnClickListener {
    public final OtherAdvance_Activity activity;

    public UrlBoxDialogClickListener(OtherAdvance_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(activity, R.style.WideDialog);
        dialog.setContentView(R.layout.popup_url_box);
        // Replaces the default dialog window background with a transparent colour.
        dialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);

        RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);

        Button ok = dialog.findViewById(R.id.ok);

        // OK without a new choice keeps the stored mode.
        activity.selection = Prefrancemanager.getUrlDisplayMode();
        // Each recognised mode installs the same listeners and shows the dialog. A stored value
        // that matches no case falls through to the code after the switch.
        switch (Prefrancemanager.getUrlDisplayMode()) {
            case "Domain (default)":
                // The label text becomes the mode: if the checked button reads "URL", selection
                // becomes "URL".
                radioGroup.setOnCheckedChangeListener((group, checkedId) -> activity.selection = ((RadioButton) dialog.findViewById(checkedId))
                        .getText()
                        .toString());
                ok.setOnClickListener(v -> {
                    Prefrancemanager.setUrlDisplayMode(activity.selection);
                    activity.urlBoxSelect.setText(activity.selection);
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case "URL":
                radioGroup.setOnCheckedChangeListener((group, checkedId) -> activity.selection = ((RadioButton) dialog.findViewById(checkedId))
                        .getText()
                        .toString());
                ok.setOnClickListener(v -> {
                    Prefrancemanager.setUrlDisplayMode(activity.selection);
                    activity.urlBoxSelect.setText(activity.selection);
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case "Title":
                radioGroup.setOnCheckedChangeListener((group, checkedId) -> activity.selection = ((RadioButton) dialog.findViewById(checkedId))
                        .getText()
                        .toString());
                ok.setOnClickListener(v -> {
                    Prefrancemanager.setUrlDisplayMode(activity.selection);
                    activity.urlBoxSelect.setText(activity.selection);
                    dialog.dismiss();
                });
                dialog.show();
                break;
        }
        // A view keeps only one listener of each kind, so these calls replace the ones set inside
        // the switch and are the ones that run.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> activity.selection = ((RadioButton) dialog.findViewById(checkedId))
                .getText()
                .toString());
        // OK stores whatever selection holds. Without a new selection, the stored mode is kept.
        ok.setOnClickListener(v -> {
            Prefrancemanager.setUrlDisplayMode(activity.selection);
            activity.urlBoxSelect.setText(activity.selection);
            dialog.dismiss();
        });
        // When the stored mode matched a case the dialog is already showing; for an unmatched
        // value, this call is what displays it.
        dialog.show();
    }
}
