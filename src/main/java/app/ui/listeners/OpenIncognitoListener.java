/*
 * Click handler that starts Incognito_Activity from the decorator's Browser_Activity. It then
 * replaces the default transition with the fadein and fadeout animations;
 * overridePendingTransition must follow startActivity to affect that launch.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.R;

public class OpenIncognitoListener implements View.OnClickListener {

    private final Browser_Activity.TabViewDecorator host;

    public OpenIncognitoListener(Browser_Activity.TabViewDecorator tabViewDecorator) {
        host = tabViewDecorator;
    }

    public void onClick(View view) {
        host.activity.startActivity(new Intent(host.activity, Incognito_Activity.class));
        host.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
