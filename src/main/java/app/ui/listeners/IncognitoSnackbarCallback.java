/*
 * Snackbar callback bound to an Incognito_Activity. Its only override, onDismissed, is empty, and
 * no code in the class reads the stored activity.
 */
package app.ui.listeners;

import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class IncognitoSnackbarCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    public final Incognito_Activity activity;

    public IncognitoSnackbarCallback(Incognito_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed(Snackbar transientBottomBar, int event) {
        // Nothing to do when the snackbar goes away
    }
}
