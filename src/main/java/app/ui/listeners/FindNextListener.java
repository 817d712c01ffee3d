/*
 * Click handler that moves the find-in-page highlight forward to the next match in
 * Browser_Activity's static WebView.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindNextListener implements View.OnClickListener {


    public FindNextListener(Browser_Activity.TabViewDecorator tabViewDecorator) {


    }

    @Override
    public void onClick(View view) {

        Browser_Activity.webView.findNext(true);
    }
}
