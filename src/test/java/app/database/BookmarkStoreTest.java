/*
 * Checks BookmarkStore's list and delete methods against rows written straight into its Bookmark
 * and History tables. The tests therefore depend on those table and column names. The insert
 * helper reads its varargs as alternating column and value, and Robolectric gives every test a
 * fresh application, so each test starts with empty tables.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.BookmarkEntry;
import app.model.HistoryItem;

@RunWith(RobolectricTestRunner.class)
public class BookmarkStoreTest {

    /**
     * The store is built on Robolectric's application context, which is replaced for each test.
     */
    private final BookmarkStore store = new BookmarkStore(RuntimeEnvironment.getApplication());

    // rows are written the way the listeners write them: ContentValues through getWritableDatabase
    private void insert(String table, String... columnsAndValues) {
        SQLiteDatabase db = store.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The varargs must have even length, because every column name is followed by its value.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        // A null value is put as SQL NULL, which the second bookmark uses for its url.
        db.insert(table, null, values);
        // The connection is closed after each insert, and the store opens the database again on
        // its next call.
        db.close();
    }

    @Test
    public void bookmarksAreListedAndDeletedByName() {
        insert("Bookmark", "bookmark_name", "Example", "bookmark_url", "https://example.com/", "bookmark_image", "null");
        // The apostrophe in the name checks that deleting by name still matches a name containing
        // a quote character.
        insert("Bookmark", "bookmark_name", "It's mine", "bookmark_url", null, "bookmark_image", "null");

        // Rows come back in insertion order, so the first row inserted is at index 0.
        ArrayList<BookmarkEntry> bookmarks = store.getBookmarks();
        assertEquals(2, bookmarks.size());
        assertEquals("Example", bookmarks.get(0).name);
        assertEquals("https://example.com/", bookmarks.get(0).url);
        // a page without an original url is stored as null and read back as ""
        assertEquals("", bookmarks.get(1).url);

        store.deleteBookmark("It's mine");
        assertEquals(1, store.getBookmarks().size());
        assertEquals("Example", store.getBookmarks().get(0).name);
    }

    @Test
    public void historyRowsAreListedOldestFirstAndDeleted() {
        insert("History", "history_name", "One", "history_url", "https://one.example/", "history_date", "01-02-2026");
        insert("History", "history_name", "Two", "history_url", "https://two.example/", "history_date", "02-02-2026");

        ArrayList<HistoryItem> history = store.getHistory();
        assertEquals(2, history.size());
        assertEquals("https://one.example/", history.get(0).url);
        assertEquals("02-02-2026", history.get(1).date);

        // deleteHistory takes the row id read back from getHistory, not a name, and it leaves the
        // other row in place.
        store.deleteHistory(history.get(0).id);
        assertEquals("Two", store.getHistory().get(0).name);

        // deleteAllHistory empties the table, after which getHistory returns an empty list rather
        // than null.
        store.deleteAllHistory();
        assertEquals(0, store.getHistory().size());
    }
}
