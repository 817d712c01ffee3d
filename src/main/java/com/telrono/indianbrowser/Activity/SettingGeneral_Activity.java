/*
 * Shows the general settings screen. onCreate finds every view, fills the three labels with the
 * stored search engine, home page and user agent strings as they are, and restores the three
 * checkboxes from Prefrancemanager. Only then does it attach one listener to each row, checkbox
 * and the toolbar's back icon, each built around this activity. The row listeners open chooser
 * dialogs that hold their pending pick in selectedOption or userAgent.
 */
package com.telrono.indianbrowser.Activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.res.compat.BaseCompatActivity;

import app.ui.listeners.BlockImageCheckListener;
import app.ui.listeners.HomePageDialogListener;
import app.ui.listeners.SearchEngineDialogListener;
import app.ui.listeners.SettingsBackListener2;
import app.ui.listeners.SettingsJavaScriptListener;
import app.ui.listeners.SettingsRequestDataListener;
import app.ui.listeners.UserAgentClickListener;

import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

/**
 * General settings screen: three rows that open the search engine, home page and user agent
 * choosers, and three checkboxes for images, JavaScript and request data.
 */
public class SettingGeneral_Activity extends BaseCompatActivity {
    /**
     * Its back icon closes the screen through SettingsBackListener2.
     */
    public Toolbar toolbar;
    /**
     * Pending choice of the search engine and home page dialogs, which both write it.
     */
    public String selectedOption;
    /**
     * Pending choice of the user agent dialog.
     */
    public String userAgent;
    public LinearLayout searchEngineLayout;
    public TextView searchEngineText;
    public LinearLayout homePageLayout;
    public TextView homePageText;
    public LinearLayout userAgentLayout;
    public TextView userAgentLabel;
    public CheckBox blockImageCheck;
    public CheckBox javaScriptCheck;
    public CheckBox requestDataCheck;

    /**
     * Order matters here: views must be found before their labels are filled, and the checkboxes
     * must be restored before their listeners are attached.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);
        this.toolbar = (Toolbar) findViewById(R.id.general_tool);
        this.toolbar.setTitle("General Settings");
        this.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        this.searchEngineLayout = (LinearLayout) findViewById(R.id.search_engine);
        this.searchEngineText = (TextView) findViewById(R.id.search_engine_select);
        this.homePageLayout = (LinearLayout) findViewById(R.id.home_page);
        this.homePageText = (TextView) findViewById(R.id.home_page_select);
        this.userAgentLayout = (LinearLayout) findViewById(R.id.user_agent);
        this.userAgentLabel = (TextView) findViewById(R.id.user_agent_select);
        this.blockImageCheck = (CheckBox) findViewById(R.id.block_image);
        this.javaScriptCheck = (CheckBox) findViewById(R.id.enable_java);
        this.requestDataCheck = (CheckBox) findViewById(R.id.request_data);
        // Labels show the stored preference strings unchanged, such as a home page of "Default" or
        // "Bookmarks".
        this.searchEngineText.setText(Prefrancemanager.getSearchEngine());
        this.homePageText.setText(Prefrancemanager.getHomePage());
        this.userAgentLabel.setText(Prefrancemanager.getUserAgent());
        // Checkbox states are restored before their listeners are attached, so restoring them
        // writes nothing back and does not touch the browser's WebView.
        this.blockImageCheck.setChecked(Prefrancemanager.isBlockImage());
        this.javaScriptCheck.setChecked(Prefrancemanager.isJavaScriptEnabled());
        this.requestDataCheck.setChecked(Prefrancemanager.isRequestData());
        // Listeners are attached only after all stored values are shown, so none of them fires for
        // the initial state.
        this.toolbar.setNavigationOnClickListener(new SettingsBackListener2(this));
        this.blockImageCheck.setOnCheckedChangeListener(new BlockImageCheckListener(this));
        this.javaScriptCheck.setOnCheckedChangeListener(new SettingsJavaScriptListener(this));
        this.requestDataCheck.setOnCheckedChangeListener(new SettingsRequestDataListener(this));
        this.searchEngineLayout.setOnClickListener(new SearchEngineDialogListener(this));
        this.homePageLayout.setOnClickListener(new HomePageDialogListener(this));
        this.userAgentLayout.setOnClickListener(new UserAgentClickListener(this));
    }
}
