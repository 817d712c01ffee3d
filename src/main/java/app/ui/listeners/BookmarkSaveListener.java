/*
 * Saves the current page as a bookmark from a small form. A click checks the title and URL fields,
 * encodes the shared WebView's favicon as Base64 PNG text and inserts one row into the Bookmark
 * table. It then closes the popup dialog and sets the bookmark icon to its filled state. The
 * activity, its store and its dialog are reached through the toggle listener's popup listener and
 * host, so that chain must be set before any click.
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

public class BookmarkSaveListener implements View.OnClickListener {
    /**
     * Gives the path to the activity and holds the bookmark icon that is updated after a save.
     */
    public final BookmarkToggleListener toggleListener;
    public final EditText titleInput;
    public final EditText urlInput;

    public BookmarkSaveListener(BookmarkToggleListener toggleListener, EditText title, EditText url) {
        this.toggleListener = toggleListener;
        this.titleInput = title;
        this.urlInput = url;
    }

    @Override
    public void onClick(View v) {
        // The title is checked first, so when both fields are blank only the title toast appears.
        // A title of three spaces trims to length 0 and is rejected.
        if (titleInput.getText().toString().trim().length() <= 0) {
            Toast.makeText(toggleListener.popupListener.host.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
        } else if (urlInput.getText().toString().trim().length() > 0) {
            // The saved title and URL are the edited fields, as typed.
            String title = titleInput.getText().toString();
            String url = urlInput.getText().toString();
            // When the page has no favicon, the four-letter text "null" is stored, not a database
            // NULL.
            String imageStringBase64 = "null";

            if (Browser_Activity.webView.getFavicon() != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
                Browser_Activity.webView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                // DEFAULT flags insert line breaks into long output, so the stored string can span
                // several lines.
                imageStringBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            }

            SQLiteDatabase db = toggleListener.popupListener.host.activity.bookmarkStore.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("bookmark_name", title);
            values.put("bookmark_url", url);
            values.put("bookmark_image", imageStringBase64);
            db.insert("Bookmark", null, values);
            // The handle is opened for this single insert and closed right after it.
            db.close();

            Toast.makeText(toggleListener.popupListener.host.activity, "Add Bookmark Successfully", Toast.LENGTH_SHORT).show();
            toggleListener.popupListener.host.activity.popupDialog.dismiss();
            toggleListener.bookmarkImage.setImageDrawable(toggleListener.popupListener.host.activity.getResources().getDrawable(R.drawable.iv_bookmark));
        } else {
            // Reached only when the title is filled but the URL trims to nothing.
            Toast.makeText(toggleListener.popupListener.host.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
        }
    }
}
