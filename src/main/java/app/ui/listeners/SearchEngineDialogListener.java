/*
 * Opens the search engine picker from general settings. The dialog checks the radio button for the
 * stored engine and tracks the choice in the activity's selectedOption. On OK it stores the choice
 * under "search_engine" and shows it in searchEngineText. HomePageDialogListener writes the same
 * selectedOption field.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrono.indianbrowser.Activity.SettingGeneral_Activity;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class SearchEngineDialogListener implements View.OnClickListener {
    public final SettingGeneral_Activity activity;
    public SearchEngineDialogListener(SettingGeneral_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity, R.style.WideDialog);
        dialog.setContentView(R.layout.popup_serachengine);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RadioGroup radiogroup = (RadioGroup) dialog.findViewById(R.id.radio_group);
        Button ok = (Button) dialog.findViewById(R.id.ok);
        // A stored engine matching none of the four cases checks no button and leaves
        // selectedOption at its last value, which may be a home page option.
        switch (Prefrancemanager.getSearchEngine()) {
            case "Google": {
                activity.selectedOption= "Google";
                radiogroup.check(R.id.r_google);
                break;
            }
            case "Bing": {
                activity.selectedOption = "Bing";
                radiogroup.check(R.id.r_bing);
                break;
            }
            case "Yahoo": {
                activity.selectedOption = "Yahoo";
                radiogroup.check(R.id.r_yahoo);
                break;
            }
            case "Ask": {
                activity.selectedOption = "Ask";
                radiogroup.check(R.id.r_ask);
                break;
            }
        }
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) dialog.findViewById(checkedId);
                // The saved value is the checked button's label, so a label must match one of the
                // case strings exactly for the dialog to preselect it when reopened.
                activity.selectedOption = checkedRadioButton.getText().toString();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String engine = activity.selectedOption;
                // Pressing OK without a change writes back the value the switch set, so a stored
                // "Bing" is saved again as "Bing".
                Prefrancemanager.editor.putString("search_engine",  engine);
                Prefrancemanager.editor.commit();
                activity.searchEngineText.setText(activity.selectedOption);
                dialog.dismiss();

            }
        });
        dialog.show();
    }
}
