/*
 * Asks for confirmation before deleting every row of the Bookmark table; Cancel only closes the
 * dialog.
 */
package app.ui.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telrono.indianbrowser.Activity.Bookmark_Acrivity;

public class DeleteBookmarksClickListener implements View.OnClickListener {
    public final Bookmark_Acrivity activity;

    public DeleteBookmarksClickListener(Bookmark_Acrivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to delete all bookmark");
        // Runs on the Delete button. Any exception from opening the database or running the delete
        // is caught and ignored, so the dialog still closes and no error is shown.
        builder.setPositiveButton("Delete", (dialog, which) -> {
            try {
                SQLiteDatabase db = activity.bookmarkStore.getWritableDatabase();
                db.execSQL("delete from Bookmark");
            } catch (Exception ignored) {
            }
            dialog.dismiss();
        });
        builder.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
