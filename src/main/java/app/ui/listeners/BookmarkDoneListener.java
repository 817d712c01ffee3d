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

/**
 * Saves a bookmark row once both dialog fields are non-blank.
 */
public class BookmarkDoneListener implements View.OnClickListener {

    public final BookmarkToggleListener toggle;
    public final EditText titleInput;
    public final EditText urlInput;

    public BookmarkDoneListener(BookmarkToggleListener toggle, EditText titleInput, EditText urlInput) {
        this.toggle = toggle;
        this.titleInput = titleInput;
        this.urlInput = urlInput;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input counts as empty. The title is checked first, so with both fields
        // empty only "Enter Title..." appears.
        if (titleInput.getText().toString().trim().length() <= 0) {
            Toast.makeText(toggle.owner.menuActions.activity, "Enter Title...", Toast.LENGTH_SHORT).show();
        } else if (urlInput.getText().toString().trim().length() > 0) {
            String title = Browser_Activity.webView.getTitle();
            String url = Browser_Activity.webView.getOriginalUrl();
            // The literal text "null" marks a bookmark without a favicon in the bookmark_image
            // column.
            String Image = "null";
            if (Browser_Activity.webView.getFavicon() != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect. The bytes are stored as
                // Base64 text, and DEFAULT inserts line breaks.
                Browser_Activity.webView.getFavicon().compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] b = baos.toByteArray();
                Image = Base64.encodeToString(b, Base64.DEFAULT);
            }
            SQLiteDatabase database = toggle.owner.menuActions.activity.historyManager.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("bookmark_name", title);
            values.put("bookmark_url", url);
            values.put("bookmark_image", Image);
            database.insert("Bookmark", null, values);
            database.close();
            Toast.makeText(toggle.owner.menuActions.activity, "Add Bookmark Successfully", Toast.LENGTH_SHORT).show();
            toggle.owner.menuActions.activity.dialog.dismiss();
            toggle.bookmarkIcon.setImageDrawable(toggle.owner.menuActions.activity.getResources().getDrawable(R.drawable.iv_bookmark));
        } else {
            Toast.makeText(toggle.owner.menuActions.activity, "Enter Url...", Toast.LENGTH_SHORT).show();
        }
    }
}
