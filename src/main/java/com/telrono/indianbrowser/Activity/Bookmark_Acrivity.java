package com.telrono.indianbrowser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.database.BookmarkStore;

import app.res.compat.BaseCompatActivity;

import app.ui.listeners.BookmarkBackClickListener;
import app.ui.listeners.DeleteBookmarksClickListener;
import app.ui.listeners.ExportDatabaseListener;
import app.ui.listeners.ImportFileClickListener;

import com.telrono.indianbrowser.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bookmark settings: import a database file, export the app's database, or delete all bookmarks.
 */
public class Bookmark_Acrivity extends BaseCompatActivity {
    public Toolbar toolbar;
    public TextView importText;
    public TextView exportText;
    public TextView deleteText;
    public BookmarkStore bookmarkStore;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_setting);
        // Created before any listener is attached; export and delete-all both read it.
        this.bookmarkStore = new BookmarkStore(this);
        this.toolbar = (Toolbar) findViewById(R.id.bookmark_tool);
        this.toolbar.setTitle("Bookmark Settings");
        this.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        this.importText = (TextView) findViewById(R.id.import_bookmark);
        this.exportText = (TextView) findViewById(R.id.export_bookmark);
        this.deleteText = (TextView) findViewById(R.id.delete_bookmark);
        this.toolbar.setNavigationOnClickListener(new BookmarkBackClickListener(this));
        this.importText.setOnClickListener(new ImportFileClickListener(this));
        this.exportText.setOnClickListener(new ExportDatabaseListener(this));
        this.deleteText.setOnClickListener(new DeleteBookmarksClickListener(this));
    }

    /**
     * Request code 100 is the file picker opened by ImportFileClickListener. The chosen file is
     * copied over light_browser.db, the reverse of the export.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // No connection may stay open on the file while it is replaced.
            bookmarkStore.close();
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(getDatabasePath("light_browser.db"));
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
                Toast.makeText(this, "Imported successfully...!", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
