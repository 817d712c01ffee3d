/*
 * Click handler that moves the find-in-page highlight back to the previous match in
 * Browser_Activity's static WebView.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindPrevListener implements View.OnClickListener{


    public FindPrevListener(Browser_Activity.TabViewDecorator tabViewDecorator) {



    }

    @Override
    public void onClick(View view) {
        Browser_Activity.webView.findNext(false);
    }
}
