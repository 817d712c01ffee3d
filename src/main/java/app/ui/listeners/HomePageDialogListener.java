/*
 * Opens the home page picker from general settings. The dialog checks the radio button for the
 * stored home page and tracks the choice in the activity's selectedOption. On OK it stores the
 * choice under "home_page" and shows it in homePageText. SearchEngineDialogListener writes the
 * same selectedOption field.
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

public class HomePageDialogListener implements View.OnClickListener {
    public final SettingGeneral_Activity activity;
    public HomePageDialogListener(SettingGeneral_Activity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity, R.style.WideDialog);
        dialog.setContentView(R.layout.popup_homepage);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);
        Button okButton = (Button) dialog.findViewById(R.id.ok);
        // A stored value matching none of the four cases checks no button and leaves
        // selectedOption at its last value, which may be a search engine name.
        switch (Prefrancemanager.getHomePage()) {
            case "Default": {
                activity.selectedOption= "Default";
                radioGroup.check(R.id.r_default);
                break;
            }
            case "Blank": {
                activity.selectedOption = "Blank";
                radioGroup.check(R.id.r_blank);
                break;
            }
            case "Webpage": {
                activity.selectedOption = "Webpage";
                radioGroup.check(R.id.r_webpage);
                break;
            }
            case "Bookmarks": {
                activity.selectedOption = "Bookmarks";
                radioGroup.check(R.id.r_bookmark);
                break;
            }
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) dialog.findViewById(checkedId);
                // The choice is the checked button's label text, so a label must read exactly
                // Default, Blank, Webpage or Bookmarks for the switch above to preselect it next
                // time.
                activity.selectedOption =checkedRadioButton.getText().toString();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String homePage = activity.selectedOption;
                // Pressing OK without touching the group saves the value the switch set, so a
                // stored "Blank" stays "Blank".
                Prefrancemanager.editor.putString("home_page",  homePage);
                Prefrancemanager.editor.commit();
                activity.homePageText.setText(activity.selectedOption);
                dialog.dismiss();

            }
        });
        dialog.show();
    }
}
