/*
 * Builds the dialog from popup_encoding on every click and checks the radio button matching the
 * saved encoding. A later tap replaces activity.selection with the tapped button's label. OK
 * writes that value under text_encoding and shows it in activity.textEncodingSelect. For the eight
 * known names it also sets it as the default text encoding in Browser_Activity's WebView settings,
 * then closes the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.OtherAdvance_Activity;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

/**
 * Shows an encoding picker. The choice is held in activity.selection until OK saves it to
 * preferences and applies it to the Browser_Activity WebView.
 */
public class TextEncodingDialogListener implements View.OnClickListener {

    private final OtherAdvance_Activity activity;

    public TextEncodingDialogListener(OtherAdvance_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        // A new Dialog is made per click, so only activity.selection and the saved preference
        // carry over between openings.
        final Dialog encodingDialog = new Dialog(activity, R.style.WideDialog);
        encodingDialog.setContentView(R.layout.popup_encoding);
        // The transparent window background means only the layout's own drawing shows around its
        // content.
        encodingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        final RadioGroup radioGroup = encodingDialog.findViewById(R.id.radio_group);
        Button ok = encodingDialog.findViewById(R.id.ok);

        String savedEncoding = Prefrancemanager.getTextEncoding();

        // preselect the saved encoding
        switch (savedEncoding) {

            // A saved value matching none of the eight cases checks no button and leaves
            // activity.selection unchanged, so pressing OK without a tap saves whatever it already
            // held.
            case "ISO-8859-1":
                activity.selection = "ISO-8859-1";
                radioGroup.check(R.id.r_iso);
                break;

            case "UTF-8":
                activity.selection = "UTF-8";
                radioGroup.check(R.id.r_utf);
                break;

            case "GBK":
                activity.selection = "GBK";
                radioGroup.check(R.id.r_gbk);
                break;

            case "Big5":
                activity.selection = "Big5";
                radioGroup.check(R.id.r_big);
                break;

            case "ISO-2022-JP":
                activity.selection = "ISO-2022-JP";
                radioGroup.check(R.id.r_iso2);
                break;

            // SHIFT_JS is the stored key, and the OK handler maps it to the WebView name
            // Shift_JIS.
            case "SHIFT_JS":
                activity.selection = "SHIFT_JS";
                radioGroup.check(R.id.r_shift);
                break;

            case "EUC-JP":
                activity.selection = "EUC-JP";
                radioGroup.check(R.id.r_euc);
                break;

            case "EUC-KR":
                activity.selection = "EUC-KR";
                radioGroup.check(R.id.r_euc_hr);
                break;

        }

        // This listener is attached after the preselection, so the check calls above do not fire
        // it; that is why each case sets activity.selection itself.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton radioButton = encodingDialog.findViewById(checkedId);
                // The label text becomes the selection, so the OK switch applies only labels that
                // exactly equal one of its case strings; any other label is still saved.
                activity.selection = radioButton.getText().toString();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String encoding = activity.selection;

                // The preference is committed before the WebView changes, so the choice is kept
                // even when no case below matches.
                Prefrancemanager.editor.putString("text_encoding", encoding);
                Prefrancemanager.editor.commit();
                activity.textEncodingSelect.setText(activity.selection);

                switch (activity.selection) {

                    case "ISO-8859-1":
                        Browser_Activity.webView.getSettings().setDefaultTextEncodingName("ISO-8859-1");
                        break;

                    case "UTF-8":
                        Browser_Activity.webView.getSettings().setDefaultTextEncodingName("UTF-8");
                        break;

                    case "GBK":
                        Browser_Activity.webView.getSettings().setDefaultTextEncodingName("GBK");
                        break;
                    case "Big5":
                        Browser_Activity.webView.getSettings().setDefaultTextEncodingName("Big5");
                        break;

                    case "ISO-2022-JP":
                        Browser_Activity.webView.getSettings().setDefaultTextEncodingName("ISO-2022-JP");
                        break;

                    case "SHIFT_JS":
                        // This is the only case where the name given to WebSettings differs from
                        // the stored string.
                        Browser_Activity.webView.getSettings().setDefaultTextEncodingName("Shift_JIS");
                        break;

                    case "EUC-JP":
                        Browser_Activity.webView.getSettings().setDefaultTextEncodingName("EUC-JP");
                        break;

                    case "EUC-KR":
                        Browser_Activity.webView.getSettings().setDefaultTextEncodingName("EUC-KR");
                        break;

                }

                // Closing the dialog any other way saves nothing, though activity.selection keeps
                // the last tap.
                encodingDialog.dismiss();
            }
        });

        encodingDialog.show();
    }
}
