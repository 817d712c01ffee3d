/*
 * Click handler that reloads the page in Browser_Activity's static webView; the decorator passed
 * to the constructor is not stored.
 */
package app.ui.listeners;

import static com.telrono.indianbrowser.Activity.Browser_Activity.webView;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class ReloadClickListener2 implements View.OnClickListener {

    public ReloadClickListener2(Browser_Activity.TabViewDecorator host) {

    }

    @Override
    public void onClick(View view) {
        webView.reload();
    }
}
