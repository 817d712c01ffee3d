/*
 * Shows the privacy settings screen. onCreate binds three check boxes and four text rows, and sets
 * the boxes from Prefrancemanager's clear-on-exit flags. It opens a BookmarkStore on this
 * activity, then attaches one listener per control, each given this activity. All state lives in
 * the public fields assigned during that single pass.
 */
package com.telrono.indianbrowser.Activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.res.compat.BaseCompatActivity;

import app.database.BookmarkStore;

import app.ui.listeners.PrivacyBackClickListener;
import app.ui.listeners.CacheExitCheckListener;
import app.ui.listeners.CookieExitSwitchListener;
import app.ui.listeners.HistoryExitSwitchListener;
import app.ui.listeners.ClearCacheClickListener;
import app.ui.listeners.ClearHistoryClickListener;
import app.ui.listeners.ClearCookieClickListener;
import app.ui.listeners.ClearWebClickListener;

import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class Privacy_Activity extends BaseCompatActivity {
    public TextView clearCacheText;
    public CheckBox clearCacheExitCheck;
    public TextView clearCookieText;
    public CheckBox clearCookieExitCheck;
    public TextView clearHistoryText;
    public CheckBox clearHistoryExitCheck;
    public TextView clearWebText;
    public BookmarkStore dataHelper;

    public Toolbar toolbar;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // The store is created first, so it already exists when any of the listeners attached
        // below can run.
        this.dataHelper = new BookmarkStore(this);
        this.toolbar = (Toolbar) findViewById(R.id.privacy_tool);
        this.toolbar.setTitle("Privacy Setting");
        this.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        this.clearCacheExitCheck = (CheckBox) findViewById(R.id.clear_cache_exit);
        this.clearHistoryExitCheck = (CheckBox) findViewById(R.id.clear_history_exit);
        this.clearCookieExitCheck = (CheckBox) findViewById(R.id.clear_cookie_exit);
        this.clearCacheText = (TextView) findViewById(R.id.clear_cache);
        this.clearHistoryText = (TextView) findViewById(R.id.clear_history);
        this.clearCookieText = (TextView) findViewById(R.id.clear_cookie);
        this.clearWebText = (TextView) findViewById(R.id.clear_web);
        // The flags are restored before the change listeners are set. The setChecked calls here
        // therefore trigger no listener when the screen opens.
        this.clearHistoryExitCheck.setChecked(Prefrancemanager.isClearHistoryOnExit());
        this.clearCookieExitCheck.setChecked(Prefrancemanager.isClearCookiesOnExit());
        this.clearCacheExitCheck.setChecked(Prefrancemanager.isClearCacheOnExit());
        // Every listener receives this activity rather than a single view, and all fields it may
        // read through it are assigned above.
        this.toolbar.setNavigationOnClickListener(new PrivacyBackClickListener(this));
        this.clearCacheExitCheck.setOnCheckedChangeListener(new CacheExitCheckListener(this));
        this.clearCookieExitCheck.setOnCheckedChangeListener(new CookieExitSwitchListener(this));
        this.clearHistoryExitCheck.setOnCheckedChangeListener(new HistoryExitSwitchListener(this));
        this.clearCacheText.setOnClickListener(new ClearCacheClickListener(this));
        this.clearHistoryText.setOnClickListener(new ClearHistoryClickListener(this));
        this.clearCookieText.setOnClickListener(new ClearCookieClickListener(this));
        this.clearWebText.setOnClickListener(new ClearWebClickListener(this));
    }
}
