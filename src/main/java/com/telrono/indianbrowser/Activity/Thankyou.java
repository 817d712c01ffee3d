/*
 * Shows a thank-you layout and posts a delayed finish() on the main looper, so the activity closes
 * by itself without any user action.
 */
package com.telrono.indianbrowser.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.telrono.indianbrowser.R;

/**
 * Shown when the browser is left. It thanks the user and closes itself after a short delay;
 * Browser_Activity has already finished, so nothing is reopened.
 */
public class Thankyou extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        // The Runnable runs on the UI thread after 2000 milliseconds, and the activity never
        // cancels it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
