package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindNextClickListener implements View.OnClickListener {
    public FindNextClickListener(Browser_Activity.TabViewDecorator browserActivityRef) {
    }

    @Override
    public void onClick(View v) {
        // WebView treats true as searching forward, and FindPreviousClickListener passes false.
        Browser_Activity.webView.findNext(true);
    }
}
