/*
 * Checks bookmarks end to end through the UI: the star in the tab menu dialog, the add dialog's
 * checks, and the bookmark list fragment and its survival across recreation. It also covers the
 * incognito list, and export, import and delete-all in Bookmark_Acrivity. The helpers chain
 * together: startOnPage opens a page, openMenu taps the menu button and takes the newest dialog,
 * tap clicks a view inside a dialog and idles, and saveBookmark combines them. Results are read
 * back through the activity's bookmarkStore and through the resource ids of the drawables shown.
 * Every step idles the main Looper, so dialogs and fragments exist before the next lookup.
 */
package com.telrono.indianbrowser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telrono.indianbrowser.Activity.Bookmark_Acrivity;
import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.model.BookmarkEntry;
import app.ui.fragment.BookmarkFragment;
import app.ui.fragment.HistoryFragment;
import app.ui.listeners.BrowserMenuClickListener;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.PopupMenuClickListener;
import app.ui.listeners.PopupMenuListener;

/** The bookmark star in the browser menu, the bookmark list and the bookmark settings. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /** Starts the browser and opens a page through the google shortcut, the WebView reporting the load. */
    static Browser_Activity startOnPage() {
        Browser_Activity activity = AppTestSupport.startBrowser();
        shadowOf(Browser_Activity.webView).performSuccessfulPageLoadClientCallbacks();
        AppTestSupport.click(activity, R.id.google);
        return activity;
    }

    /** Taps the menu button of the tab and returns the menu it shows. */
    static Dialog openMenu(Activity activity) {
        AppTestSupport.click(activity, R.id.web_menu);
        // The menu is a Dialog, not part of the activity's view tree, so it is taken as the newest
        // dialog Robolectric has seen shown.
        return ShadowDialog.getLatestDialog();
    }

    static void tap(Dialog dialog, int id) {
        // Views inside a dialog live in the dialog's own window, so they are looked up through the
        // dialog, not the activity.
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Saves the page shown with the star and the add dialog as prefilled. */
    static void saveBookmark(Activity activity) {
        tap(openMenu(activity), R.id.bookmark);
        // The add dialog opens prefilled with the page's URL and title, so Done saves those
        // unchanged.
        tap(ShadowDialog.getLatestDialog(), R.id.bookmark_done);
    }

    static int shownResource(ImageView view) {
        // Robolectric's shadow records the resource id a drawable was created from. That lets the
        // tests tell the on star from the off star without comparing pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static ArrayList<BookmarkEntry> bookmarks(Browser_Activity activity) {
        return activity.bookmarkStore.getBookmarks();
    }

    /** The list's row views, laid out as the screen shows them. */
    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A RecyclerView creates no row views until it is measured and laid out. The fixed 1080 by
        // 1920 size gives it a full screen, so the rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void starSavesThePageThenRemovesIt() {
        Browser_Activity activity = startOnPage();
        Dialog menu = openMenu(activity);
        ImageView star = menu.findViewById(R.id.bookmark_image);
        // Before anything is saved the page is not bookmarked, so the star shows the off icon.
        assertEquals(R.drawable.iv_unbookmark, shownResource(star));

        tap(menu, R.id.bookmark);
        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(add.isShowing());
        // Prefilled from the loaded page, trailing slash included.
        assertEquals("https://www.google.com/", ((EditText) add.findViewById(R.id.bookmark_edit_url)).getText().toString());
        assertEquals(Browser_Activity.webView.getTitle(), ((EditText) add.findViewById(R.id.bookmark_edit_title)).getText().toString());
        tap(add, R.id.bookmark_done);

        // Done closes the dialog after a successful save; the next test shows it stays open when a
        // check fails.
        assertFalse(add.isShowing());
        assertEquals("Add Bookmark Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bookmarks(activity).size());
        assertEquals("https://www.google.com/", bookmarks(activity).get(0).url);
        // The same star view, in the menu that is still open, has switched to the on icon, so the
        // menu updates in place after the save.
        assertEquals(R.drawable.iv_bookmark, shownResource(star));

        // On the saved page the menu shows the star on, and the star removes the row.
        menu = openMenu(activity);
        star = menu.findViewById(R.id.bookmark_image);
        assertEquals(R.drawable.iv_bookmark, shownResource(star));
        // With the page already saved, the star removes the row at once, without opening a dialog.
        tap(menu, R.id.bookmark);
        assertEquals(0, bookmarks(activity).size());
        assertEquals(R.drawable.iv_unbookmark, shownResource(star));
    }

    @Test
    public void addDialogNeedsTitleAndUrlAndCancelSavesNothing() {
        Browser_Activity activity = startOnPage();
        tap(openMenu(activity), R.id.bookmark);
        Dialog add = ShadowDialog.getLatestDialog();
        EditText title = add.findViewById(R.id.bookmark_edit_title);
        EditText url = add.findViewById(R.id.bookmark_edit_url);

        // A title of only spaces counts as empty, so the title is trimmed before the check.
        title.setText("  ");
        tap(add, R.id.bookmark_done);
        assertEquals("Enter Title...", ShadowToast.getTextOfLatestToast());
        title.setText("Google");
        url.setText("");
        // The title is checked first; once a title is present, an empty URL gets its own message.
        tap(add, R.id.bookmark_done);
        assertEquals("Enter Url...", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the dialog open so the entry can be corrected.
        assertTrue(add.isShowing());

        tap(add, R.id.bookmark_cancel);
        assertFalse(add.isShowing());
        assertEquals(0, bookmarks(activity).size());
    }

    /**
     * The Common block that runs after the user-agent switch always replaces the branches' menus, so
     * no view reaches them: each, and the Common block's own, is set on the menu button as it is set
     * there, then used. The page was reached by a redirect, so its URL differs from the one requested.
     */
    @Test
    public void eachMenuVariantTogglesItsOwnBookmark() {
        Browser_Activity activity = startOnPage();
        // Replacing the static field gives every menu variant below this WebView. Each variant
        // must add and remove under the same URL, or the removal at the end of a pass would leave
        // a row behind.
        Browser_Activity.webView = new WebView(activity) {
            @Override
            public String getUrl() {
                return "https://www.google.com/?redirected";
            }
        };
        // Records a requested URL that differs from what getUrl reports.
        Browser_Activity.webView.loadUrl("https://www.google.com/");
        Browser_Activity.TabViewDecorator decorator = activity.tabDecorator;
        View.OnClickListener[] variants = {new PopupMenuListener(decorator, activity.tabSwitcher, activity),
                new PopupMenuClickListener(decorator, activity.tabSwitcher, activity),
                new BrowserMenuClickListener(decorator, activity.tabSwitcher, activity),
                new MenuClickListener(decorator, activity.tabSwitcher, activity)};
        for (int i = 0; i < variants.length; i++) {
            activity.webMenuButton.setOnClickListener(variants[i]);
            Dialog menu = openMenu(activity);
            ImageView star = menu.findViewById(R.id.bookmark_image);
            tap(menu, R.id.bookmark);
            Dialog add = ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.bookmark_edit_title)).setText("");
            ShadowToast.reset();
            tap(add, R.id.bookmark_done);
            // Exactly one toast: the empty title stops the save before any success toast can
            // appear.
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals("Enter Title...", ShadowToast.getTextOfLatestToast());
            ((EditText) add.findViewById(R.id.bookmark_edit_title)).setText("Edited");
            tap(add, R.id.bookmark_done);
            assertEquals(1, bookmarks(activity).size());
            // The title typed into the dialog, not the page title, is what gets stored.
            assertEquals("Edited", bookmarks(activity).get(0).name);
            // The star in the menu that opened the add dialog updates after the save.
            assertEquals(R.drawable.iv_bookmark, shownResource(star));

            tap(openMenu(activity), R.id.bookmark);
            // Each pass ends with no bookmarks, so the next variant starts from the same empty
            // store and the size checks stay exact.
            assertEquals(0, bookmarks(activity).size());
        }
    }

    @Test
    public void bookmarkListShowsRowsOpensAndDeletes() {
        Browser_Activity activity = startOnPage();
        tap(openMenu(activity), R.id.bookmarks);
        // With no bookmarks, the list fragment shows its empty view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_bookmark).getVisibility());
        // Back leaves the empty list before the page is bookmarked.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        saveBookmark(activity);

        tap(openMenu(activity), R.id.bookmarks);
        RecyclerView rows = list(activity, R.id.recycle_bookmark);
        // One saved bookmark gives exactly one row.
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("https://www.google.com/", ((TextView) row.findViewById(R.id.bookmark_url)).getText().toString());
        assertEquals(Browser_Activity.webView.getTitle(), ((TextView) row.findViewById(R.id.bookmark_title)).getText().toString());
        // Each row shows an icon drawable rather than an empty image.
        assertTrue(((ImageView) row.findViewById(R.id.bookmark_icon)).getDrawable() != null);

        // A row opens its URL in the browser WebView and closes the list.
        WebView webView = Browser_Activity.webView;
        // Loading another URL first proves that the click below, not the earlier load, is what
        // loads the bookmark.
        webView.loadUrl("https://other.example/");
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://www.google.com/", AppTestSupport.loadedUrl(webView));
        // Opening a row also removes the list fragment from its container.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_load));

        // Deleting the only row removes it and shows the empty view.
        tap(openMenu(activity), R.id.bookmarks);
        // Laid out again because the reopened list is a new fragment with a new view tree.
        list(activity, R.id.recycle_bookmark).getChildAt(0).findViewById(R.id.bookmark_delete).performClick();
        assertEquals(0, bookmarks(activity).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_bookmark).getVisibility());
        // Deleting the last row hides the list and shows the empty view, without reopening the
        // list.
        assertEquals(View.GONE, activity.findViewById(R.id.recycle_bookmark).getVisibility());
    }

    @Test
    public void bookmarkAndHistoryListsComeBackWhenTheScreenIsRecreated() {
        // Built here instead of through startOnPage so the controller is kept and can recreate the
        // activity.
        ActivityController<Browser_Activity> controller = Robolectric.buildActivity(Browser_Activity.class).setup();
        ShadowLooper.idleMainLooper();
        tap(openMenu(controller.get()), R.id.bookmarks);
        // recreate destroys the activity and builds a new one from its saved state, so
        // controller.get() returns the new instance from here on.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // The fragment shown before recreation is back in its container.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_load) instanceof BookmarkFragment);

        tap(openMenu(controller.get()), R.id.history);
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_load) instanceof HistoryFragment);
    }

    @Test
    public void incognitoBookmarkListOpensInTheIncognitoWebView() throws Exception {
        Browser_Activity browser = startOnPage();
        saveBookmark(browser);

        AppTestSupport.click(browser, R.id.new_incognito);
        // The incognito button only records an Intent; the test itself starts the activity that
        // Intent names.
        Incognito_Activity incognito = (Incognito_Activity) LaunchTest.start(shadowOf(browser).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        tap(openMenu(incognito), R.id.bookmarks);
        // The row saved from the normal browser is listed here as the first child.
        list(incognito, R.id.recycle_bookmark).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://www.google.com/", AppTestSupport.loadedUrl(Incognito_Activity.webView));
        // Opening a row hides the incognito home view, so the page is what shows.
        assertEquals(View.GONE, incognito.homeView.getVisibility());
    }

    /** Opens Bookmark Settings as a user does: browser menu, settings, then its bookmark row. */
    static Bookmark_Acrivity openBookmarkSettings(Browser_Activity browser) throws Exception {
        tap(openMenu(browser), R.id.setting);
        // Each step only records an Intent, so every screen on the way has to be started by the
        // test.
        Activity settings = LaunchTest.start(shadowOf(browser).getNextStartedActivity());
        AppTestSupport.click(settings, R.id.bookmark);
        return (Bookmark_Acrivity) LaunchTest.start(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void exportCopiesTheDatabaseAndImportReadsItBack() throws Exception {
        Browser_Activity browser = startOnPage();
        saveBookmark(browser);
        Bookmark_Acrivity settings = openBookmarkSettings(browser);

        AppTestSupport.click(settings, R.id.export_bookmark);
        assertEquals("Exported successfully...!", ShadowToast.getTextOfLatestToast());
        // The export lands in the folder Prefrancemanager.getExportPath reports, under the
        // database's own file name.
        File exported = new File(Prefrancemanager.getExportPath(), "light_browser.db");
        // The file is byte for byte equal to the app's database file, so export is a plain file
        // copy.
        assertArrayEquals(Files.readAllBytes(settings.getDatabasePath("light_browser.db").toPath()), Files.readAllBytes(exported.toPath()));

        // Import, with storage permission, picks a file (request 100) and reads it back as the database.
        settings.bookmarkStore.getWritableDatabase().execSQL("delete from Bookmark");
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.click(settings, R.id.import_bookmark);
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(100, picker.requestCode);
        // Handing back the exported file's URI as the picked result makes the activity read
        // bookmarks from it.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(exported)));
        assertEquals(1, settings.bookmarkStore.getBookmarks().size());
        assertEquals("https://www.google.com/", settings.bookmarkStore.getBookmarks().get(0).url);

        // A folder that cannot be made, under a plain file, fails the export and says so.
        Prefrancemanager.editor.putString("download_path", new File(exported, "sub").getPath()).commit();
        AppTestSupport.click(settings, R.id.export_bookmark);
        // The failure is reported by a toast and does not throw.
        assertEquals("Export failed...!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importWithoutPermissionAsksForIt() throws Exception {
        Bookmark_Acrivity settings = openBookmarkSettings(startOnPage());
        shadowOf(settings.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.click(settings, R.id.import_bookmark);
        // Without the permission, import asks for it with request code 102 instead of opening the
        // picker.
        assertEquals(102, shadowOf(settings).getLastRequestedPermission().requestCode);
    }

    @Test
    public void deleteAllAsksThenEmptiesTheBookmarks() throws Exception {
        Browser_Activity browser = startOnPage();
        saveBookmark(browser);
        Bookmark_Acrivity settings = openBookmarkSettings(browser);

        AppTestSupport.click(settings, R.id.delete_bookmark);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, bookmarks(browser).size());
        AppTestSupport.click(settings, R.id.delete_bookmark);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, bookmarks(browser).size());
    }
}
