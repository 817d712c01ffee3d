/*
 * Shows the bookmark list passed in by its owner, decoding each stored favicon into the row's icon
 * or falling back to a drawable. A row tap writes straight to the static webView of
 * Browser_Activity or Incognito_Activity and hides that activity's home layout, so context must be
 * the activity that matches mode. A delete removes the store row, then the same list element, then
 * tells RecyclerView. When the list becomes empty, it switches BookmarkFragment's static views to
 * the empty state.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.R;

import app.database.BookmarkStore;
import app.model.BookmarkEntry;
import app.ui.fragment.BookmarkFragment;

import java.util.ArrayList;

/**
 * Bookmark list of BookmarkFragment. A tap loads the bookmark (mode 0 in the browser, 1 in
 * incognito) and closes the list; the delete icon removes it from the store and the list.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkHolder> {
    public Context context;
    public ArrayList<BookmarkEntry> bookmarks;
    /**
     * Only 1 selects Incognito_Activity; 0 or any other value selects Browser_Activity.
     */
    public int mode;

    public BookmarkAdapter(Context context, ArrayList<BookmarkEntry> bookmarks, int mode) {
        this.context = context;
        this.bookmarks = bookmarks;
        this.mode = mode;
    }

    @Override
    public BookmarkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkHolder(LayoutInflater.from(context).inflate(R.layout.item_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(final BookmarkHolder holder, int position) {
        final BookmarkEntry entry = bookmarks.get(position);
        holder.title.setText(entry.name);
        holder.url.setText(entry.url);
        // The favicon is Base64 PNG text, or the literal "null" when the page had none.
        Bitmap icon = null;
        if (entry.image != null && !entry.image.equals("null")) {
            // Base64.decode throws IllegalArgumentException on malformed text. decodeByteArray
            // returns null for bytes that are not an image, and that falls through to the default
            // icon below.
            byte[] bytes = Base64.decode(entry.image, Base64.DEFAULT);
            icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        if (icon != null) {
            holder.icon.setImageBitmap(icon);
        } else {
            // Set on every bind because rows are recycled; otherwise a reused row would keep the
            // previous favicon.
            holder.icon.setImageResource(R.drawable.iv_bookmark);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below throws ClassCastException unless context is an
                // Incognito_Activity, so mode must match the host activity.
                if (mode == 1) {
                    Incognito_Activity.webView.loadUrl(entry.url);
                    Incognito_Activity.webView.setVisibility(View.VISIBLE);
                    ((Incognito_Activity) context).homeView.setVisibility(View.GONE);
                } else {
                    Browser_Activity.webView.loadUrl(entry.url);
                    Browser_Activity.webView.setVisibility(View.VISIBLE);
                    ((Browser_Activity) context).customWebLayout.setVisibility(View.GONE);
                }
                ((FragmentActivity) context).getSupportFragmentManager().popBackStack();
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by name, so every stored bookmark with this name goes, while only this
                // row leaves the list.
                new BookmarkStore(context).deleteBookmark(entry.name);
                // indexOf uses the inherited identity equals, so it finds this exact object even
                // after earlier removals have shifted the bound positions.
                int index = bookmarks.indexOf(entry);
                bookmarks.remove(index);
                // Animates only this row out; RecyclerView moves the rows below it up.
                notifyItemRemoved(index);
                // The fragment's list and empty view are static for this purpose.
                if (bookmarks.isEmpty()) {
                    BookmarkFragment.bookmarkRecycler.setVisibility(View.GONE);
                    BookmarkFragment.noBookmarkLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    /**
     * Finds the four row views once, when the row is inflated.
     */
    public static class BookmarkHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView url;
        public ImageView delete;

        public BookmarkHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.bookmark_icon);
            title = (TextView) itemView.findViewById(R.id.bookmark_title);
            url = (TextView) itemView.findViewById(R.id.bookmark_url);
            delete = (ImageView) itemView.findViewById(R.id.bookmark_delete);
        }
    }
}
