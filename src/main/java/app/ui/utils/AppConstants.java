package app.ui.utils;

import android.os.Environment;

import app.ui.listeners.DownloadPathConstants;

/**
 * Fixed values. downloadPath is the absolute folder that downloads go to, the default of the
 * download_path setting; desktopUserAgent is what the Desktop user-agent setting sends.
 */
public class AppConstants {
    public static String defaultUrl = "https://www.google.com/";
    public static String desktopUserAgent = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    public static String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + DownloadPathConstants.DOWNLOAD_PATH;
}
