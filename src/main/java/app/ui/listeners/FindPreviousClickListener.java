package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindPreviousClickListener implements View.OnClickListener {
    public FindPreviousClickListener(Browser_Activity.TabViewDecorator browserActivityRef) {
    }

    @Override
    public void onClick(View v) {
        // WebView treats true as searching forward, and FindNextClickListener passes false.
        Browser_Activity.webView.findNext(true);
    }
}
