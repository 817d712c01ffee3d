package app.ui.utils;

import android.os.Environment;

import app.ui.listeners.DownloadPathConstants;

/**
 * Fixed values. downloadPath is the absolute folder that downloads go to, the default of the
 * download_path setting.
 */
public class AppConstants {
    public static String defaultUrl = "https://www.google.com/";
    public static String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + DownloadPathConstants.DOWNLOAD_PATH;
}
