/*
 * Creates and reads the app's SQLite database through SQLiteOpenHelper. SQLiteOpenHelper calls
 * onCreate once, when the file does not yet exist, and that call builds both tables. Each read
 * method opens a database, walks a cursor over all rows in id order into model objects, then
 * closes the cursor and the database. Each delete method opens a writable database, deletes by a
 * where clause and closes it. Since every method opens and closes its own connection, they can be
 * called in any order.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.BookmarkEntry;
import app.model.HistoryItem;

/**
 * The app's database, light_browser.db, with the tables Bookmark and History. Callers insert rows
 * themselves through getWritableDatabase() and close it, so no database is kept open here.
 */
public class BookmarkStore extends SQLiteOpenHelper {

    public Context context;

    public BookmarkStore(Context context) {
        // Version 1; raising this number makes SQLiteOpenHelper call onUpgrade on existing
        // installs instead of onCreate.
        super(context, "light_browser.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses a deleted id, so ordering by id gives insertion order.
        db.execSQL("CREATE TABLE Bookmark (id INTEGER PRIMARY KEY AUTOINCREMENT, bookmark_name TEXT, bookmark_url TEXT, bookmark_image TEXT)");
        // history_date is plain TEXT and is never used for sorting; getHistory orders by id
        // instead.
        db.execSQL("CREATE TABLE History (id INTEGER PRIMARY KEY AUTOINCREMENT, history_name TEXT, history_url TEXT, history_image TEXT, history_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Bookmarks in the order they were added. A missing url is read as "", since callers compare
     * it with equals.
     */
    public ArrayList<BookmarkEntry> getBookmarks() {
        ArrayList<BookmarkEntry> bookmarks = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT bookmark_name, bookmark_url, bookmark_image FROM Bookmark ORDER BY id", null);
        while (cursor.moveToNext()) {
            BookmarkEntry entry = new BookmarkEntry();
            // Column indexes follow the SELECT list, not the table: 0 is the name, 1 the url, 2
            // the image.
            entry.name = cursor.getString(0);
            entry.url = cursor.isNull(1) ? "" : cursor.getString(1);
            entry.image = cursor.getString(2);
            bookmarks.add(entry);
        }
        cursor.close();
        // Once the database is closed, the returned list holds plain objects with no link to it.
        db.close();
        return bookmarks;
    }

    public void deleteBookmark(String name) {
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row with this exact name, so two bookmarks that share a name are both
        // deleted.
        db.delete("Bookmark", "bookmark_name=?", new String[]{name});
        db.close();
    }

    /**
     * History rows, oldest first. A missing url is read as "".
     */
    public ArrayList<HistoryItem> getHistory() {
        ArrayList<HistoryItem> history = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT id, history_name, history_url, history_image, history_date FROM History ORDER BY id", null);
        while (cursor.moveToNext()) {
            HistoryItem item = new HistoryItem();
            // The id is kept so that deleteHistory can later remove exactly this row.
            item.id = cursor.getInt(0);
            item.name = cursor.getString(1);
            item.url = cursor.isNull(2) ? "" : cursor.getString(2);
            item.image = cursor.getString(3);
            item.date = cursor.getString(4);
            history.add(item);
        }
        cursor.close();
        db.close();
        return history;
    }

    public void deleteHistory(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // The id is bound as text; SQLite converts it by the INTEGER column's affinity before
        // comparing.
        db.delete("History", "id=?", new String[]{String.valueOf(id)});
        db.close();
    }

    public void deleteAllHistory() {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause deletes every row of the table.
        db.delete("History", null, null);
        db.close();
    }
}
