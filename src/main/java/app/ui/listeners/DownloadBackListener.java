/*
 * Back button handler for the downloads screen that calls the activity's onBackPressed, so it
 * behaves just like the system Back key.
 */
package app.ui.listeners;

import android.view.View;

import com.telrono.indianbrowser.Activity.Download_Activity;

public class DownloadBackListener implements View.OnClickListener {
    public final Download_Activity activity;

    public DownloadBackListener(Download_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
