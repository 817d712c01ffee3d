/*
 * Download folder path, built once when the class loads from Splash_Activity.appName.
 */
package app.ui.listeners;

import com.telrono.indianbrowser.Activity.Splash_Activity;

public class DownloadPathConstants {
    public static final String DOWNLOAD_PATH = "/Download/" + Splash_Activity.appName + "/";
}
