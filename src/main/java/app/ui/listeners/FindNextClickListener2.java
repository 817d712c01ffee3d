/*
 * Moves to the next find-in-page match on the browser's static WebView; the decorator given to the
 * constructor is not stored.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindNextClickListener2 implements View.OnClickListener {

    public FindNextClickListener2(Browser_Activity.TabViewDecorator decorator) {}

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.findNext(true);
    }
}
