/*
 * Shows the About screen: a toolbar titled "About" whose back icon goes to AboutBackListener, and
 * the app name from resources followed by the version label "(1.0)".
 */
package com.telrono.indianbrowser.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.AboutBackListener;

import com.telrono.indianbrowser.R;

public class First_About_Activity extends AppCompatActivity {
    public Toolbar aboutToolbar;
    public TextView appNameText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.firstactivity_about);

        this.aboutToolbar = (Toolbar) findViewById( R.id.about_tool);
        this.appNameText = (TextView) findViewById( R.id.app_name);
        this.aboutToolbar.setTitle( "About");
        this.aboutToolbar.setNavigationIcon( getResources().getDrawable( R.drawable.iv_back));
        // The version label is written here as a literal and not read from the package, so a
        // version change needs an edit here as well.
        this.appNameText.setText(getResources().getString( R.string.app_name) + " (1.0)");
        this.aboutToolbar.setNavigationOnClickListener(new AboutBackListener(this));
    }
}
