/*
 * Gives typed static access to one private SharedPreferences file, where each getter pairs a fixed
 * key with the default returned while that key is unset. init opens the file, keeps one shared
 * editor and reads the news URL default from resources. Every later call goes through these static
 * fields, so a getter run before init fails with a NullPointerException. Each negated getter reads
 * the same key as its positive twin, so one stored value answers both.
 */
package com.telrono.indianbrowser.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrono.indianbrowser.R;

import app.ui.utils.AppConstants;

/**
 * The app's settings, kept in one SharedPreferences file. All members are static; init must run
 * before the getters (the onCreate of Browser_Activity and of Incognito_Activity calls it). Setters
 * commit at once.
 */
public class Prefrancemanager {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * Default of the news server's base URL, read from R.string.news_base_url in init.
     */
    public static String defaultNewsBaseUrl;

    public static void init(Context context) {
        // The name is the package name plus "_preferences", which is also the file that Android's
        // default shared preferences use.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // This one editor serves every setter, and each setter follows its put with a synchronous
        // commit.
        editor = preferences.edit();
        // The default is read once, so it reflects the resources as they were when init ran.
        defaultNewsBaseUrl = context.getString(R.string.news_base_url);
    }

    // strings

    /**
     * Absolute folder that downloads go to.
     */
    public static String getDownloadPath() {
        // When no folder is stored, the fixed AppConstants.downloadPath is returned.
        return preferences.getString("download_path", AppConstants.downloadPath);
    }

    /**
     * The database export goes into the download folder.
     */
    public static String getExportPath() {
        // Exports share the download_path key, so changing the download folder moves exports too.
        return getDownloadPath();
    }

    /**
     * One of Default, Blank, Webpage, Bookmarks.
     */
    public static String getHomePage() {
        return preferences.getString("home_page", "Default");
    }

    /**
     * One of Google, Bing, Yahoo, Ask.
     */
    public static String getSearchEngine() {
        return preferences.getString("search_engine", "Google");
    }

    /**
     * Text zoom as integer text, for example "14".
     */
    public static String getTextSize() {
        // The size is stored as text and callers parse it. A stored "20" becomes a WebView default
        // font size of 20.
        return preferences.getString("text_size", "14");
    }

    public static String getTextEncoding() {
        return preferences.getString("text_encoding", "UTF-8");
    }

    /**
     * One of Default, Mobile, Desktop.
     */
    public static String getUserAgent() {
        return preferences.getString("user_agent", "Default");
    }

    public static void setUserAgent(String userAgent) {
        editor.putString("user_agent", userAgent);
        editor.commit();
    }

    /**
     * What the URL box shows: "Domain (default)", "URL" or "Title".
     */
    public static String getUrlDisplayMode() {
        return preferences.getString("url_box", "Domain (default)");
    }

    public static void setUrlDisplayMode(String mode) {
        editor.putString("url_box", mode);
        editor.commit();
    }

    /**
     * The typed-search history, a Gson JSON list of strings, or "" when empty.
     */
    public static String getHistory() {
        return preferences.getString("history", "");
    }

    public static void setHistory(String history) {
        editor.putString("history", history);
        editor.commit();
    }

    /**
     * Base URL of the news server that the feed and the news screen read.
     */
    public static String getNewsBaseUrl() {
        // Until init runs, the fallback defaultNewsBaseUrl is null.
        return preferences.getString("news_base_url", defaultNewsBaseUrl);
    }

    /**
     * Callers pass their screen's Context; the activity hosting them has already run init.
     */
    public static String getAdPlatform(Context context) {
        return preferences.getString("ad_platform", "appnext");
    }

    // booleans

    public static boolean isCookiesEnabled() {
        return preferences.getBoolean("cookies", true);
    }

    /**
     * This reads the same "cookies" key, so it is true only when cookies have been switched off.
     */
    public static boolean isCookiesBlocked() {
        return !isCookiesEnabled();
    }

    public static boolean isJavaScriptEnabled() {
        return preferences.getBoolean("enable_java", true);
    }

    public static boolean isJavaScriptDisabled() {
        return !isJavaScriptEnabled();
    }

    /**
     * Images load by default, since block_image is false until a user sets it.
     */
    public static boolean isBlockImage() {
        return preferences.getBoolean("block_image", false);
    }

    public static boolean isLoadImages() {
        return !isBlockImage();
    }

    public static boolean isRequestData() {
        return preferences.getBoolean("request_data", true);
    }

    public static boolean isAllowSite() {
        return preferences.getBoolean("allow_site", false);
    }

    /**
     * The three on-exit flags default to off, and the browser checks them when it exits.
     */
    public static boolean isClearCacheOnExit() {
        return preferences.getBoolean("cache_exit", false);
    }

    public static boolean isClearCookiesOnExit() {
        return preferences.getBoolean("cookie_exit", false);
    }

    public static boolean isClearHistoryOnExit() {
        return preferences.getBoolean("history_exit", false);
    }

    public static boolean isFullScreen() {
        return preferences.getBoolean("full_screen", false);
    }

    public static boolean isHideStatusBar() {
        return preferences.getBoolean("hide_status", false);
    }

    public static boolean isBlackStatus() {
        return preferences.getBoolean("black_status", false);
    }

    /**
     * No screen writes this key, so it stays on.
     */
    public static boolean isSaveHistoryEnabled() {
        return preferences.getBoolean("save_history", true);
    }

    /**
     * No screen writes this key, so it stays on.
     */
    public static boolean isAdBlockEnabled() {
        return preferences.getBoolean("ad_block", true);
    }
}
