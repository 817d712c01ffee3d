/*
 * Loads the YouTube home page into the incognito activity's static web view; the constructor
 * argument is not kept.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class YoutubeClickListener2 implements View.OnClickListener {
    public YoutubeClickListener2(Incognito_Activity.TabViewDecorator decorator) {}

    @Override
    public void onClick(View v) {
        Incognito_Activity.webView.loadUrl("https://www.youtube.com/");
    }
}
