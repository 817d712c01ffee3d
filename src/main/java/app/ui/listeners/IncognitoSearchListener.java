/*
 * Starts an in-page search in the incognito WebView from a dialog. Blank input gives a toast.
 * Otherwise matches are highlighted, the search bar replaces the bottom buttons and the dialog
 * closes.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class IncognitoSearchListener implements View.OnClickListener {
    public final EditText searchInput;
    public final Dialog dialog;
    public final Incognito_Activity activity;

    public IncognitoSearchListener(Incognito_Activity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.searchInput = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimmed before the check, so input made only of spaces counts as empty.
        String query = searchInput.getText().toString().trim();

        if (TextUtils.isEmpty(query)) {
            Toast.makeText(activity, "Enter search keyword!", Toast.LENGTH_SHORT).show();
        } else {
            Incognito_Activity.webView.findNext(true);
            // Matching runs asynchronously, so highlights may appear after this method returns.
            Incognito_Activity.webView.findAllAsync(query);
            activity.searchBar.setVisibility(View.VISIBLE);
            activity.bottomButtons.setVisibility(View.GONE);
            // Shows the searched term in the search bar that has just been made visible.
            activity.searchKeywordView.setText(query);
            dialog.dismiss();
        }
    }
}
