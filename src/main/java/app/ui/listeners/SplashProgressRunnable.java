package app.ui.listeners;

import android.app.Dialog;

import com.telrono.indianbrowser.Activity.Splash_Activity;

/**
 * Sleeps, so it must run off the main thread. The UI work is posted back through activity.handler.
 */
public class SplashProgressRunnable implements Runnable {
    public final Splash_Activity activity;
    public final Dialog dialog;

    public SplashProgressRunnable(Splash_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Advances the progress every 100 ms; at 100 the dialog closes and the ad is shown
        while (activity.count < 100) {
            // From 0, steps of 5 reach 100 after 20 passes, about two seconds. The posted check
            // needs this step to be exactly 100, however late it runs.
            final int step = activity.count += 5;
            activity.handler.post(new Runnable() {
                @Override public void run() {
                    if (step == 100) {
                        dialog.dismiss();
                        activity.interstitialAd.show();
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
