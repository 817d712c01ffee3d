/*
 * Builds the display settings screen, with three checkboxes and a text-size field. The checkboxes
 * take their state from the values that Prefrancemanager has saved, and each interaction goes to a
 * listener object that receives this activity. The fields are public, so those listeners can reach
 * the views through the activity they hold.
 */
package com.telrono.indianbrowser.Activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.BlackStatusSwitchListener;
import app.ui.listeners.DisplayBackClickListener;
import app.ui.listeners.FullScreenSwitchListener;
import app.ui.listeners.HideStatusCheckListener;
import app.ui.listeners.TextSizeClickListener;

import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class Display_Activity extends AppCompatActivity {
    public Toolbar displayToolbar;
    public CheckBox hideStatusBox;
    public CheckBox fullScreenBox;
    public CheckBox blackStatusBox;
    public int pendingTextSize;
    public TextView textSizeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_display);
        this.displayToolbar = (Toolbar) findViewById( R.id.display_tool);
        this.displayToolbar.setTitle( "Display Settings");
        this.displayToolbar.setNavigationIcon( getResources().getDrawable( R.drawable.iv_back));
        this.hideStatusBox = (CheckBox) findViewById( R.id.hide_status);
        this.fullScreenBox = (CheckBox) findViewById( R.id.full_screen);
        this.blackStatusBox = (CheckBox) findViewById( R.id.black_status);
        this.textSizeView = (TextView) findViewById( R.id.text_size);
        // The boxes get their saved state before any change listener is attached below. setChecked
        // fires an attached OnCheckedChangeListener, so in the other order, opening the screen
        // would re-run the listeners with the stored values.
        this.hideStatusBox.setChecked(Prefrancemanager.isHideStatusBar());
        this.fullScreenBox.setChecked(Prefrancemanager.isFullScreen());
        this.blackStatusBox.setChecked(Prefrancemanager.isBlackStatus());
        this.displayToolbar.setNavigationOnClickListener(new DisplayBackClickListener(this));
        this.hideStatusBox.setOnCheckedChangeListener(new HideStatusCheckListener(this));
        this.fullScreenBox.setOnCheckedChangeListener(new FullScreenSwitchListener(this));
        this.blackStatusBox.setOnCheckedChangeListener(new BlackStatusSwitchListener(this));
        // Only the text-size view gets a click listener. The three boxes react to check changes,
        // not to clicks.
        this.textSizeView.setOnClickListener(new TextSizeClickListener(this));
    }
}
