package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.database.BookmarkStore;

import com.telrono.indianbrowser.Activity.Bookmark_Acrivity;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Copies the app's database file into the folder given by Prefrancemanager.getExportPath().
 */
public class ExportDatabaseListener implements View.OnClickListener
{

    private final Bookmark_Acrivity activity;

    public ExportDatabaseListener(Bookmark_Acrivity bookmark_Acrivity)
    {
        activity = bookmark_Acrivity;

    }

    public void onClick(View view)
    {
        BookmarkStore bookmarkStore = activity.bookmarkStore;
        if(bookmarkStore == null)
        {
            // throw null raises a NullPointerException when the store is absent.
            throw null;
        } else
        {
            String  path = Prefrancemanager.getExportPath();

            File exportDir = new File(path);

            if (!exportDir.exists())
            {
                // If creating the folder fails, opening the output stream throws and the catch
                // below handles it.
                exportDir.mkdirs();
            }

            // copy the app's database file into the export folder, from where the store keeps it
            // (a path built from /data/data/<package> misses it for any other user or profile)
            File databaseFile = bookmarkStore.context.getDatabasePath("light_browser.db");
            File exportFile = new File(new File(path), "light_browser.db");
            // Both channels close however the copy ends.
            try (FileChannel inputFileChannel = new FileInputStream(databaseFile).getChannel();
                 FileChannel outFileChannel = new FileOutputStream(exportFile).getChannel())
            {
                // Copies from position 0 for the source's full size. FileOutputStream has already
                // truncated any earlier export.
                outFileChannel.transferFrom(inputFileChannel, 0L, inputFileChannel.size());
                inputFileChannel.close();
                outFileChannel.close();

                // Shown only if every step above succeeded. An IOException
                // is printed, and the user is told the export failed.
                Toast.makeText(bookmarkStore.context, "Exported successfully...!", Toast.LENGTH_LONG).show();

            }catch (IOException e)
            {
                e.printStackTrace();
                Toast.makeText(bookmarkStore.context, "Export failed...!", Toast.LENGTH_LONG).show();
            }
        }
    }

}
