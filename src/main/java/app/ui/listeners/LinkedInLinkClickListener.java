/*
 * Loads a fixed LinkedIn address into the static Browser_Activity.webView on click, whichever
 * decorator created the listener.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Browser_Activity;

public class LinkedInLinkClickListener implements View.OnClickListener {
  public LinkedInLinkClickListener(Browser_Activity.TabViewDecorator owner) {
  }

  @Override
  public void onClick(View view) {
    Browser_Activity.webView.loadUrl("https://in.linkedin.com/");
  }
}
