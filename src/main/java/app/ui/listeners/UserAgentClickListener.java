/*
 * Opens a dialog for picking the browser's user-agent mode and applies the choice to the browser
 * activity's shared WebView. The name stored in Prefrancemanager decides which radio button starts
 * checked and seeds host.userAgent, which holds the pending choice. The radio group listener
 * overwrites that field with the text of each newly checked button. OK then saves it as the
 * preference, shows it in host.userAgentLabel, sets the WebView's user-agent string and dismisses
 * the dialog. The same radio and OK handlers are written inside each branch and once more after
 * the branches.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.SettingGeneral_Activity;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import app.ui.utils.AppConstants;

public class UserAgentClickListener implements View.OnClickListener {

    public final SettingGeneral_Activity host;

    public UserAgentClickListener(SettingGeneral_Activity settingGeneral_activity) {
        host = settingGeneral_activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the WideDialog style; the window background is then made transparent so only the
        // layout's own background shows.
        final Dialog dialog = new Dialog(host, R.style.WideDialog);
        dialog.setContentView(R.layout.popup_useragent);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Views are looked up only after setContentView, since the dialog has no content before
        // it.
        final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);
        final Button ok = (Button) dialog.findViewById(R.id.ok);
        String savedAgent = Prefrancemanager.getUserAgent();
        // 65535 is the largest char value and matches no branch, so it marks a stored name that is
        // none of the three.
        char c = 65535;
        // Dispatches on the string's hashCode, then confirms with equals in each case, so a
        // different string with an equal hash still leaves c at 65535.
        switch (savedAgent.hashCode()) {
            case -1984987966:
                if (savedAgent.equals("Mobile")) {
                    c = 0;
                    break;
                }
                break;
            case -1085510111:
                if (savedAgent.equals("Default")) {
                    c = 1;
                    break;
                }
                break;
            case -1073207300:
                if (savedAgent.equals("Desktop")) {
                    c = 2;
                    break;
                }
                break;
        }
        // Each branch preselects the stored name and starts the pending choice at it, so OK without
        // a new pick keeps it.
        if (c == 0) {
            host.userAgent = "Mobile";
            // The check runs before the listener is attached, so the preselection does not trigger
            // it or overwrite host.userAgent.
            radioGroup.check(R.id.r_mobile);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The checked button's label becomes the pending name, so the mapping on OK
                    // matches only labels that read exactly Mobile, Default or Desktop.
                    host.userAgent = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preference and label are updated before the name is matched, so an
                    // unmatched label is still saved and shown but leaves the WebView user agent
                    // unchanged.
                    Prefrancemanager.setUserAgent(host.userAgent);
                    host.userAgentLabel.setText(host.userAgent);
                    // Same sentinel as above: c stays 65535 unless one of the three names matches.
                    char c = 65535;
                    switch (host.userAgent.hashCode()) {
                        case -1984987966:
                            if (host.userAgent.equals("Mobile")) {
                                c = 0;
                                break;
                            }
                            break;
                        case -1085510111:
                            if (host.userAgent.equals("Default")) {
                                c = 1;
                                break;
                            }
                            break;
                        case -1073207300:
                            if (host.userAgent.equals("Desktop")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    // Desktop sets a desktop user-agent string, Mobile and Default (null) restore the
                    // WebView's own; unknown names just close the dialog.
                    if (c == 0) {
                        Browser_Activity.webView.getSettings().setUserAgentString(null);
                        dialog.dismiss();
                    } else if (c == 1) {
                        Browser_Activity.webView.getSettings().setUserAgentString(null);
                        dialog.dismiss();
                    } else if (c == 2) {
                        Browser_Activity.webView.getSettings().setUserAgentString(AppConstants.desktopUserAgent);
                        dialog.dismiss();
                    }
                    // This dismiss runs on every path, including a name that matched none of the
                    // three branches.
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (c == 1) {
            // Mirrors the Mobile branch, with Default as the pending name and r_default
            // preselected.
            host.userAgent = "Default";
            // Preselecting before the listener is attached keeps host.userAgent at "Default" until
            // the user picks another button.
            radioGroup.check(R.id.r_default);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    host.userAgent = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saves and labels the pending name first, whatever the mapping below finds.
                    Prefrancemanager.setUserAgent(host.userAgent);
                    host.userAgentLabel.setText(host.userAgent);
                    char c = 65535;
                    switch (host.userAgent.hashCode()) {
                        case -1984987966:
                            if (host.userAgent.equals("Mobile")) {
                                c = 0;
                                break;
                            }
                            break;
                        case -1085510111:
                            if (host.userAgent.equals("Default")) {
                                c = 1;
                                break;
                            }
                            break;
                        case -1073207300:
                            if (host.userAgent.equals("Desktop")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    if (c == 0) {
                        Browser_Activity.webView.getSettings().setUserAgentString(null);
                        dialog.dismiss();
                    } else if (c == 1) {
                        Browser_Activity.webView.getSettings().setUserAgentString(null);
                        dialog.dismiss();
                    } else if (c == 2) {
                        Browser_Activity.webView.getSettings().setUserAgentString(AppConstants.desktopUserAgent);
                        dialog.dismiss();
                    }
                    // Reached for every outcome, so OK always closes the dialog.
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (c == 2) {
            // Mirrors the other branches, with Desktop as the pending name and r_desktop
            // preselected.
            host.userAgent = "Desktop";
            // The listener is attached after this check, so preselecting Desktop does not rewrite
            // the pending name.
            radioGroup.check(R.id.r_desktop);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    host.userAgent = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores and displays the choice before it is mapped onto the WebView.
                    Prefrancemanager.setUserAgent(host.userAgent);
                    host.userAgentLabel.setText(host.userAgent);
                    char c = 65535;
                    switch (host.userAgent.hashCode()) {
                        case -1984987966:
                            if (host.userAgent.equals("Mobile")) {
                                c = 0;
                                break;
                            }
                            break;
                        case -1085510111:
                            if (host.userAgent.equals("Default")) {
                                c = 1;
                                break;
                            }
                            break;
                        case -1073207300:
                            if (host.userAgent.equals("Desktop")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    if (c == 0) {
                        Browser_Activity.webView.getSettings().setUserAgentString(null);
                        dialog.dismiss();
                    } else if (c == 1) {
                        Browser_Activity.webView.getSettings().setUserAgentString(null);
                        dialog.dismiss();
                    } else if (c == 2) {
                        Browser_Activity.webView.getSettings().setUserAgentString(AppConstants.desktopUserAgent);
                        dialog.dismiss();
                    }
                    // Closes the dialog even when the name matched none of the three cases.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        // Setting a new checked-change listener replaces the one attached in a branch, so this
        // handler is the one that runs. For a stored name that matched no branch it is also the
        // only handler, nothing is preselected by this code, and host.userAgent keeps its earlier
        // value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                host.userAgent = ((RadioButton) dialog.findViewById(checkedId)).getText().toString();
            }
        });
        // Likewise replaces the branch's OK handler; its steps are the same: save, label, map the
        // name to a user-agent string, dismiss.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving happens before matching, so a label outside the three names is still
                // written to the preference.
                Prefrancemanager.setUserAgent(host.userAgent);
                host.userAgentLabel.setText(host.userAgent);
                char c = 65535;
                switch (host.userAgent.hashCode()) {
                    case -1984987966:
                        if (host.userAgent.equals("Mobile")) {
                            c = 0;
                            break;
                        }
                        break;
                    case -1085510111:
                        if (host.userAgent.equals("Default")) {
                            c = 1;
                            break;
                        }
                        break;
                    case -1073207300:
                        if (host.userAgent.equals("Desktop")) {
                            c = 2;
                            break;
                        }
                        break;
                }
                // Mobile (0) and Default (1) reset the WebView to its built-in user agent; Desktop
                // (2) applies the desktop string.
                if (c == 0) {
                    Browser_Activity.webView.getSettings().setUserAgentString(null);
                    dialog.dismiss();
                } else if (c == 1) {
                    Browser_Activity.webView.getSettings().setUserAgentString(null);
                    dialog.dismiss();
                } else if (c == 2) {
                    Browser_Activity.webView.getSettings().setUserAgentString(AppConstants.desktopUserAgent);
                    dialog.dismiss();
                }
                // Every OK click ends here, so the dialog closes whether or not a name matched.
                dialog.dismiss();
            }
        });
        // Runs for every stored name, so an unrecognized one still opens the dialog with these
        // handlers attached.
        dialog.show();
    }
}
