/*
 * Forwards a click to the decorator's startVoiceSearch method and does nothing else.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class NavClickListener implements View.OnClickListener {

    public final Browser_Activity.TabViewDecorator host;

    public NavClickListener(Browser_Activity.TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.startVoiceSearch();
    }
}
