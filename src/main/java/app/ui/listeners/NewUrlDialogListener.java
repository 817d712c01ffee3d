package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import app.ui.fragment.BrowserTab;

/**
 * Opens the URL-entry fragment with an empty address, unlike the address bar click.
 */
public class NewUrlDialogListener implements View.OnClickListener {

    public final Browser_Activity.TabViewDecorator browserActions;

    public NewUrlDialogListener(Browser_Activity.TabViewDecorator browserActions) {
        this.browserActions = browserActions;
    }

    @Override
    public void onClick(View view) {
        browserActions.activity.showFragment(new BrowserTab("", 0, browserActions.activity));
    }
}
