package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.news;

public class MoreNewsClickListener implements View.OnClickListener {

    public final Browser_Activity.TabViewDecorator host;

    public MoreNewsClickListener(Browser_Activity.TabViewDecorator tabViewDecorator) {
        host = tabViewDecorator;
    }

    /**
     * Starts the news screen; the article chosen there comes back to onActivityResult as request
     * 203.
     */
    @Override
    public void onClick(View view) {
        host.activity.startActivityForResult(new Intent(host.activity, news.class), 203);
    }
}
