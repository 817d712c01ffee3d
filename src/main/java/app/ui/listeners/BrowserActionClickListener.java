/*
 * Click handler that ignores which view was clicked and forwards every click to the host tab
 * decorator's startVoiceSearch.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class BrowserActionClickListener implements View.OnClickListener {
    private final Browser_Activity.TabViewDecorator host;

    public BrowserActionClickListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startVoiceSearch();
    }
}
