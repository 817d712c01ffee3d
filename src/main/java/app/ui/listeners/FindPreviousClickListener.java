package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class FindPreviousClickListener implements View.OnClickListener {
    public FindPreviousClickListener(Browser_Activity.TabViewDecorator browserActivityRef) {
    }

    @Override
    public void onClick(View v) {
        // WebView treats false as searching backward, and FindNextClickListener passes true.
        Browser_Activity.webView.findNext(false);
    }
}
