/*
 * Click handler that starts voice search for the browser tab, passing each click straight to the
 * host decorator's startVoiceSearch method.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserControlClickListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator host;

    public BrowserControlClickListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startVoiceSearch();
    }
}
