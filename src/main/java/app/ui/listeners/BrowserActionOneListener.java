package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

/**
 * Steps forward by delegating to the owning tab decorator.
 */
public class BrowserActionOneListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator owner;

    public BrowserActionOneListener(Browser_Activity.TabViewDecorator owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.navigateForward();
    }
}
