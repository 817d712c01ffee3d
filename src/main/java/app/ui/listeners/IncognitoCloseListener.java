/*
 * Click handler that closes the incognito activity and swaps the default exit transition for fade
 * animations.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity.TabViewDecorator;
import com.telrono.indianbrowser.R;

public class IncognitoCloseListener implements View.OnClickListener {
    public final TabViewDecorator host;

    public IncognitoCloseListener(TabViewDecorator host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.activity.finish();
        // Called after finish so the fade pair replaces the default exit animation.
        host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
