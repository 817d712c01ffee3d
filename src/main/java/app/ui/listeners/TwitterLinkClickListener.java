/*
 * Loads a fixed Twitter address into the static Incognito_Activity.webView on click, independent
 * of the decorator passed in.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Incognito_Activity;

public class TwitterLinkClickListener implements View.OnClickListener {
  public TwitterLinkClickListener(Incognito_Activity.TabViewDecorator owner) {
  }

  @Override
  public void onClick(View view) {
    Incognito_Activity.webView.loadUrl("https://www.twitter.com/");
    }
}
