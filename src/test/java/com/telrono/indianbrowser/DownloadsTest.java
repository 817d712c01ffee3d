/*
 * Follows a file from a WebView download request, through DownloadManager, into a folder under
 * external storage, then into the list activity that reads that folder and the Downloadplay viewer
 * that shares or deletes one file. Before each test, folder is set to the path where the app is
 * expected to save and list downloads, and most tests create files there directly. The static
 * helpers reuse BookmarksTest's menu and list helpers and LaunchTest.start, so the activities are
 * opened through the intents the app itself starts.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Download_Activity;
import com.telrono.indianbrowser.Activity.Downloadplay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** WebView downloads, the download list and the download viewer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * The download folder that both the DownloadManager destination and the list are checked
     * against.
     */
    File folder;

    @Before
    public void publicFoldersOnExternalStorage() {
        // On a device the public folders are inside external storage; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Tests create this folder only through file() or after a queued download, so at first it
        // may not exist.
        folder = new File(Environment.getExternalStorageDirectory(), "Download/Indian Browser");
    }

    /** Opens the download list from the browser menu, as a user does. */
    static Download_Activity openDownloads(Browser_Activity browser) throws Exception {
        BookmarksTest.tap(BookmarksTest.openMenu(browser), R.id.download);
        // Each call builds a new Download_Activity, so the list reflects the files that exist at
        // that moment.
        return (Download_Activity) LaunchTest.start(shadowOf(browser).getNextStartedActivity());
    }

    static List<String> names(Activity activity) {
        RecyclerView list = BookmarksTest.list(activity, R.id.download_recycler);
        List<String> names = new ArrayList<>();
        // Reads only the rows attached as child views, which is every row for the few files these
        // tests create.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.download_name)).getText().toString());
        }
        return names;
    }

    static File file(File folder, String name) throws Exception {
        // The folder is created first because the tests start without it.
        folder.mkdirs();
        File file = new File(folder, name);
        // createNewFile returns false if the file already exists, so a duplicate name fails here.
        assertTrue(file.createNewFile());
        return file;
    }

    /** Taps a row of the download list and starts the viewer it asks for. */
    static Downloadplay play(Browser_Activity browser, int row) throws Exception {
        Download_Activity downloads = openDownloads(browser);
        // Rows follow the list order, so row 0 is the only file in these tests.
        BookmarksTest.list(downloads, R.id.download_recycler).getChildAt(row).performClick();
        Intent intent = shadowOf(downloads).getNextStartedActivity();
        // The row's intent must name Downloadplay before the test starts it as that class.
        assertEquals(Downloadplay.class.getName(), intent.getComponent().getClassName());
        return (Downloadplay) LaunchTest.start(intent);
    }

    @Test
    public void webDownloadIsQueuedIntoTheListedFolder() throws Exception {
        Browser_Activity browser = AppTestSupport.startBrowser();
        // A page's blob: link is none that the download manager can fetch, and is left alone.
        shadowOf(Browser_Activity.webView).getDownloadListener().onDownloadStart("blob:https://example.com/7",
                "Mozilla/5.0", null, "application/pdf", 1234);
        // The saved name comes from the Content-Disposition filename, not from the URL's path or
        // query.
        shadowOf(Browser_Activity.webView).getDownloadListener().onDownloadStart("https://example.com/get?id=7",
                "Mozilla/5.0", "attachment; filename=\"report.pdf\"", "application/pdf", 1234);

        DownloadManager manager = (DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(Uri.parse("https://example.com/get?id=7"), shadowOf(request).getUri());
        // The request's destination is a file URI, and its path is compared to the expected file.
        File saved = new File(shadowOf(request).getDestination().getPath());
        assertEquals(new File(folder, "report.pdf"), saved);

        // Once the download manager has written the file, the download list shows it.
        saved.getParentFile().mkdirs();
        assertTrue(saved.createNewFile());
        assertEquals(List.of("report.pdf"), names(openDownloads(browser)));
    }

    @Test
    public void listShowsOnlyPlainFilesThatAreNoDatabases() throws Exception {
        Browser_Activity browser = AppTestSupport.startBrowser();
        // A folder that does not exist yet gives an empty list.
        assertEquals(List.of(), names(openDownloads(browser)));

        file(folder, "clip.mp4");
        file(folder, "light_browser.db");
        new File(folder, "sub").mkdirs();
        // The ".db" file and the subfolder are both left out of the list.
        assertEquals(List.of("clip.mp4"), names(openDownloads(browser)));
    }

    @Test
    public void rowOpensTheFileToShare() throws Exception {
        Browser_Activity browser = AppTestSupport.startBrowser();
        File clip = file(folder, "clip.mp4");
        Downloadplay player = play(browser, 0);
        // The viewer receives the file's absolute path as the "path" extra.
        assertEquals(clip.getPath(), player.getIntent().getStringExtra("path"));

        player.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is a content URI from the app's file provider, with the space in
        // "Indian Browser" encoded as %20.
        assertEquals(Uri.parse("content://com.web.browser.explorer.fast.safe.fileProvider/external/Download/Indian%20Browser/clip.mp4"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenDeletesAndCloses() throws Exception {
        Browser_Activity browser = AppTestSupport.startBrowser();
        File clip = file(folder, "clip.mp4");
        Downloadplay player = play(browser, 0);

        player.findViewById(R.id.del).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel keeps both the file and the viewer.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clip.exists());
        assertFalse(player.isFinishing());

        player.findViewById(R.id.del).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming deletes the file, shows the toast and finishes the viewer.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(clip.exists());
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
        // The media scanner is told of the file, so media listings drop it.
        List<Intent> sent = shadowOf(player.getApplication()).getBroadcastIntents();
        // The last broadcast sent is the scan request for the deleted file's URI.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(clip), scan.getData());
    }

    @Test
    public void deleteThatFailsSaysSoAndStays() throws Exception {
        Browser_Activity browser = AppTestSupport.startBrowser();
        File clip = file(folder, "clip.mp4");
        Downloadplay player = play(browser, 0);
        // The video is gone before the user confirms, so no attempt can delete it.
        assertTrue(clip.delete());

        player.findViewById(R.id.del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A failed delete only shows a toast, and the viewer stays open.
        assertEquals("Could not delete the video", ShadowToast.getTextOfLatestToast());
        assertFalse(player.isFinishing());
    }
}
