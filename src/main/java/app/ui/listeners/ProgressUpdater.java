package app.ui.listeners;

import android.app.Dialog;

import com.telrono.indianbrowser.Activity.Browser_Activity;

/**
 * Adds 5 to adDialogProgress every 100 ms until it reaches 100: 20 steps, about 2 s from 0. It sleeps
 * between steps, so running it on the main thread would block the UI.
 */
public class ProgressUpdater implements Runnable {

    public final Browser_Activity browser;
    public final Dialog dialog;

    public ProgressUpdater(Browser_Activity activity, Dialog dialog) {
        this.browser = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        while (browser.adDialogProgress < 100) {
            final int step = browser.adDialogProgress += 5;
            browser.handler.post(new Runnable() {
                @Override
                public void run() {
                    // Fires only for the step that lands exactly on 100, which needs a starting
                    // value that is a multiple of 5, however late the posted checks run.
                    if (step == 100) {
                        dialog.dismiss();
                        browser.interstitialAd.show();
                    }
                }
            });
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
