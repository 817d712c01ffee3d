package app.ui.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.telrono.indianbrowser.Activity.Bookmark_Acrivity;

public class DeleteBookmarksClickListener implements View.OnClickListener {
    public final Bookmark_Acrivity activity;

    public DeleteBookmarksClickListener(Bookmark_Acrivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Asks for confirmation before deleting every row of the Bookmark table.
        b.b.k.g_2.a_2 builder = new b.b.k.g_2.a_2(activity);
        builder.a.f = "Delete";
        builder.a.h = "Do you want to delete all bookmark";
        builder.a.i = "Delete";
        // The dialog closes whether or not the delete succeeds. The delete has no WHERE clause, so
        // it removes all bookmarks.
        builder.a.j = (dialog, which) -> {
            try {
                SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
                db.execSQL("delete from Bookmark");
            } catch (Exception ignored) {
            }
            dialog.dismiss();
        };
        builder.a.k = "cancel";
        builder.a.l = (dialog, which) -> dialog.dismiss();
        builder.a().show();
    }
}
