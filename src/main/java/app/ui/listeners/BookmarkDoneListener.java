/*
 * Checks the title and URL typed into the add-bookmark dialog and inserts them, with the current
 * page's favicon, as a row in the Bookmark table of the activity's bookmarkStore. The constructor
 * used decides the path: built from a BookmarkToggleListener, onClick runs the checks inline;
 * built from a BookmarkItemListener, it runs onItemClick. On success it closes the dialog held in
 * activity.popupDialog and switches the caller's bookmark icon to the bookmarked image.
 */
package app.ui.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.R;

import java.io.ByteArrayOutputStream;

public class BookmarkDoneListener implements View.OnClickListener {

    public final BookmarkToggleListener toggle;
    public final EditText titleInput;
    public final EditText urlInput;
    // Set instead of toggle when built by BookmarkItemListener; onClick then runs onItemClick.
    public final BookmarkItemListener bookmarkItem;
    public final EditText titleText;
    public final EditText urlText;

    /**
     * titleText and urlText alias titleInput and urlInput, so either pair reads the same two
     * dialog fields.
     */
    public BookmarkDoneListener(BookmarkToggleListener toggle, EditText titleInput, EditText urlInput) {
        this.toggle = toggle;
        this.titleInput = titleInput;
        this.urlInput = urlInput;
        this.bookmarkItem = null;
        this.titleText = titleInput;
        this.urlText = urlInput;
    }

    public BookmarkDoneListener(BookmarkItemListener bookmarkItem, EditText titleText, EditText urlText) {
        this.toggle = null;
        this.titleInput = titleText;
        this.urlInput = urlText;
        this.bookmarkItem = bookmarkItem;
        this.titleText = titleText;
        this.urlText = urlText;
    }

    @Override
    public void onClick(View view) {
        if (bookmarkItem != null) {
            onItemClick(view);
            return;
        }
        // A title made only of spaces counts as empty. The title is checked before the URL, so
        // when both are blank only the title toast appears.
        if (titleInput.getText().toString().trim().length() <= 0) {
            Toast.makeText(toggle.owner.host.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
        } else if (urlInput.getText().toString().trim().length() > 0) {
            // The trim applies only to the check; values are saved as typed, so " News " keeps its
            // spaces.
            String title = titleInput.getText().toString();
            String url = urlInput.getText().toString();
            // Without a favicon the column gets the four-letter string "null", not an SQL NULL.
            String image = "null";
            if (Browser_Activity.webView.getFavicon() != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so compress ignores the quality value of 100.
                Browser_Activity.webView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] b = baos.toByteArray();
                // Base64.DEFAULT breaks long output into lines, and the stored text keeps those
                // line breaks.
                image = Base64.encodeToString(b, Base64.DEFAULT);
            }
            // Everything here goes through toggle.owner.host.activity, so the toggle must be one
            // built with a PopupMenuClickListener.
            SQLiteDatabase database = toggle.owner.host.activity.bookmarkStore.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("bookmark_name", title);
            values.put("bookmark_url", url);
            values.put("bookmark_image", image);
            database.insert("Bookmark", null, values);
            // The database is closed right after the single insert. No duplicate check is made, so
            // saving the same URL twice adds two rows.
            database.close();
            Toast.makeText(toggle.owner.host.activity, "Add Bookmark Successfully", Toast.LENGTH_SHORT).show();
            toggle.owner.host.activity.popupDialog.dismiss();
            // Sets the menu icon the toggle was built with to the bookmarked image.
            toggle.bookmarkIcon.setImageDrawable(toggle.owner.host.activity.getResources().getDrawable(R.drawable.iv_bookmark));
        } else {
            Toast.makeText(toggle.owner.host.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the edited title and url as typed, for the dialog opened by BookmarkItemListener.
     */
    public void onItemClick(View v) {
        // Same title-then-URL checks, favicon encoding and insert as onClick, but the activity is
        // reached through bookmarkItem.menuListener.owner and the icon that changes is
        // bookmarkItem's.
        if (titleText.getText().toString().trim().length() > 0) {
            if (urlText.getText().toString().trim().length() > 0) {
                //save edited url and edited title to database
                String title = titleText.getText().toString();
                String url = urlText.getText().toString();
                String image;
                if (Browser_Activity.webView.getFavicon() != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Browser_Activity.webView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, stream);
                    image = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                } else image = "null";

                SQLiteDatabase db = bookmarkItem.menuListener.owner.activity.bookmarkStore.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("bookmark_name", title);
                values.put("bookmark_url", url);
                values.put("bookmark_image", image);
                db.insert("Bookmark", null, values);
                db.close();

                Toast.makeText(bookmarkItem.menuListener.owner.activity, "Add Bookmark Successfully", Toast.LENGTH_SHORT).show();
                bookmarkItem.menuListener.owner.activity.popupDialog.dismiss();
                bookmarkItem.bookmarkIcon.setImageDrawable(bookmarkItem.menuListener.owner.activity.getResources().getDrawable(R.drawable.iv_bookmark));
            } else {
                Toast.makeText(bookmarkItem.menuListener.owner.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(bookmarkItem.menuListener.owner.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
        }
    }
}
