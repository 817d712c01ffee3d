/*
 * Opens an empty BrowserTab address entry fragment on a click, whatever page is loaded, unlike
 * AddressBarClickListener, which prefills the current URL.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import app.ui.fragment.BrowserTab;

public class NewUrlDialogListener implements View.OnClickListener {

    public final Browser_Activity.TabViewDecorator host;

    public NewUrlDialogListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.activity.showFragment(new BrowserTab("", 0, host.activity));
    }
}
