/*
 * Shows the app's download folder as a vertical list and, when a network is reachable, loads a
 * native ad into a container below the list. All of it happens once, in onCreate, in this order:
 * toolbar, folder scan into DownloadFileData items, adapter, spacer sizing, network check, then
 * the ad. Each item carries a file's name, its path and its last-modified time as text. The ad's
 * outcome goes to NativeAdListener2, which is given this activity and so can reach the public ad
 * fields.
 */
package com.telrono.indianbrowser.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.DownloadBackListener;
import app.ui.listeners.NativeAdListener2;

import app.browser.core.adapter.DownloadAdapter;
import app.browser.core.model.DownloadFileData;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.telrono.indianbrowser.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;

public class Download_Activity extends AppCompatActivity {
    public Toolbar downloadToolbar;
    public RecyclerView downloadRecycler;

    public FrameLayout adContainer;
    public LinearLayout adView;

    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;

    public Space spacer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_download);

        this.downloadToolbar = (Toolbar) findViewById( R.id.download_tool);
        this.downloadRecycler = (RecyclerView) findViewById( R.id.download_recycler);
        this.downloadToolbar.setTitle( "Downloads");
        this.downloadToolbar.setNavigationIcon( getResources().getDrawable( R.drawable.iv_back));
        this.downloadToolbar.setNavigationOnClickListener(new DownloadBackListener(this));

        ArrayList<DownloadFileData> files = new ArrayList<>();
        files.clear();
        // listFiles returns null when the folder is missing or unreadable. The check below then
        // leaves the list empty, and the adapter gets zero items. The folder is the one the
        // browser's downloads go to, Download/<app_name>; DownloadPathConstants would read
        // Splash_Activity.appName, which is null when the app was opened by a link.
        File[] list = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/").listFiles();
        if (list != null) {
            for (File file : list) {
                // Subfolders are skipped, so only regular files become list entries.
                if (file.isFile()) {
                    DownloadFileData singleFileData = new DownloadFileData();
                    singleFileData.fileName = file.getName();
                    singleFileData.filePath = file.getPath();
                    String tmpTime = String.valueOf(file.lastModified());
                    // File.lastModified() is milliseconds since the epoch; it is stored as its
                    // decimal string, and 0 when the time can't be read.
                    singleFileData.lastModified = tmpTime;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            tmpTime = String.valueOf(Files.readAttributes(Paths.get(file.getPath()), BasicFileAttributes.class).creationTime());
                        } catch (IOException e) {
                            tmpTime = String.valueOf(file.lastModified());
                            e.printStackTrace();
                        }
                    } else {
                        tmpTime = String.valueOf(file.lastModified());
                    }
                    // Database files are not listed as downloads
                    if (!file.getName().contains(".db")) {
                        // The test is on a substring, so any name containing ".db" anywhere, such
                        // as "notes.db.txt", is left out too.
                        files.add(singleFileData);
                        Log.e( "KKKKKKKKKK", "fileData ." + singleFileData);
                    }
                }
            }
        }
        Log.e( "KKKKKKKKKKK", files + "");
        Log.e( "KKKKKKKKKKK", files.size() + "");
        Log.e( "KKKKKKKKKKK", " bb" + list);
        // The adapter gets the list as built, so an empty folder gives a list with no rows.
        DownloadAdapter adapter = new DownloadAdapter(this, files);


        downloadRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        downloadRecycler.setAdapter(adapter);

        adContainer = (FrameLayout) findViewById( R.id.lytTempBig);
        spacer = (Space) findViewById( R.id.space);

        // The spacer height is a fifth of the screen height that Splash_Activity recorded. This is
        // integer division, so 1999 gives 399.
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        params.height = Splash_Activity.screenHeight / 5;

        Log.e( "KKKKK", "mheight.bbbbbb.." + Splash_Activity.screenHeight);
        Log.e( "KKKKK", "m params.height  .." + params.height);

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spacer.setLayoutParams(params);

        // Any exception during the lookup, such as a missing service, leaves this false, so the ad
        // container is hidden and no ad request is made.
        boolean isNetworkConnected = false;
        ConnectivityManager connectivityManager = null;

        try {
            connectivityManager = (ConnectivityManager) getSystemService (Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A connection that is still being set up also counts, so the ad load can start before
            // the link is fully up.
            isNetworkConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isNetworkConnected) {
            adContainer.setVisibility(View.VISIBLE);
            nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
            // The ad unit id comes from the fb_native string resource.
            nativeAd = new NativeAd(Download_Activity.this, getResources().getString( R.string.fb_native));
            nativeAd.loadAd();
            nativeAd.setAdListener(new NativeAdListener2(this));
        }
        else {
            // GONE rather than INVISIBLE, so the empty container takes no room under the list.
            adContainer.setVisibility(View.GONE);
        }
    }
}
