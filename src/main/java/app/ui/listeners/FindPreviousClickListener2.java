/*
 * Steps back to the previous find-in-page match on the browser's static WebView; findNext(false)
 * searches backward.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindPreviousClickListener2 implements View.OnClickListener {

    public FindPreviousClickListener2(Browser_Activity.TabViewDecorator decorator) {}

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.findNext(false);
    }
}
