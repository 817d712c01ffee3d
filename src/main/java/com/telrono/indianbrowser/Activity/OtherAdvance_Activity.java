/*
 * Shows the advanced settings screen. It binds a toolbar, two check boxes and two tappable rows to
 * the layout, and fills them with the values stored in Prefrancemanager. It then hands each
 * control to its own listener, passing this activity. All wiring happens once in onCreate, and the
 * class keeps no other state.
 */
package com.telrono.indianbrowser.Activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.res.compat.BaseCompatActivity;

import app.ui.listeners.AllowSiteCheckListener;
import app.ui.listeners.CookiesToggleListener;
import app.ui.listeners.BackPressListener;
import app.ui.listeners.TextEncodingDialogListener;
import app.ui.listeners.UrlBoxDialogClickListener;

import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class OtherAdvance_Activity extends BaseCompatActivity {
    public Toolbar toolbar;
    public CheckBox allowSiteCheck;
    public CheckBox cookiesCheck;
    public String selection;
    public LinearLayout textEncodingLayout;
    public TextView textEncodingSelect;
    public LinearLayout urlBoxLayout;
    public TextView urlBoxSelect;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adavance);
        this.toolbar = (Toolbar) findViewById(R.id.advance_tool);
        this.toolbar.setTitle("Advance Settings");
        this.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        this.allowSiteCheck = (CheckBox) findViewById(R.id.allow_site);
        this.cookiesCheck = (CheckBox) findViewById(R.id.cookies);
        this.textEncodingLayout = (LinearLayout) findViewById(R.id.text_encoding);
        this.textEncodingSelect = (TextView) findViewById(R.id.text_encoding_select);
        this.urlBoxLayout = (LinearLayout) findViewById(R.id.url_box);
        this.urlBoxSelect = (TextView) findViewById(R.id.url_box_select);
        // The stored values are applied before any listener is attached. Restoring a check box
        // with setChecked therefore fires no change callback, and nothing runs during setup.
        this.allowSiteCheck.setChecked(Prefrancemanager.isAllowSite());
        this.cookiesCheck.setChecked(Prefrancemanager.isCookiesEnabled());
        this.textEncodingSelect.setText(Prefrancemanager.getTextEncoding());
        this.urlBoxSelect.setText(Prefrancemanager.getUrlDisplayMode());
        this.allowSiteCheck.setOnCheckedChangeListener(new AllowSiteCheckListener(this));
        this.cookiesCheck.setOnCheckedChangeListener(new CookiesToggleListener(this));
        // Each listener is built with this activity itself. Every public view field it can reach
        // through it is assigned above, before any click can arrive.
        this.toolbar.setNavigationOnClickListener(new BackPressListener(this));
        this.textEncodingLayout.setOnClickListener(new TextEncodingDialogListener(this));
        this.urlBoxLayout.setOnClickListener(new UrlBoxDialogClickListener(this));
    }
}
