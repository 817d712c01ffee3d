package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

/**
 * Steps back by delegating to the owning tab decorator.
 */
public class BrowserActionTwoListener implements View.OnClickListener {
    public final Browser_Activity.TabViewDecorator owner;

    public BrowserActionTwoListener(Browser_Activity.TabViewDecorator owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.navigateBack();
    }
}
