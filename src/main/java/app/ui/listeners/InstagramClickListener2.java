/*
 * Click handler that loads the Instagram home page, with English as the requested language, into
 * Incognito_Activity's static webView; the constructor argument is ignored.
 */
package app.ui.listeners;

import static com.telrono.indianbrowser.Activity.Incognito_Activity.webView;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class InstagramClickListener2 implements View.OnClickListener {


    public InstagramClickListener2(Incognito_Activity.TabViewDecorator decorator) {

    }

    @Override
    public void onClick(View view) {
        webView.loadUrl("https://www.instagram.com/?hl=en");
    }
}
