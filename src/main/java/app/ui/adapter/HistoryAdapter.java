/*
 * Displays a flat list that mixes url header strings with HistoryItem visits, choosing each row's
 * layout by the element's runtime type. Header rows only show their text. Visit rows show title,
 * date and decoded favicon, load the visit into the browser or incognito WebView on tap, and
 * delete through the owning fragment. Deleting does not edit items here: the fragment removes the
 * database row and rebuilds the list, so this adapter relies on refreshHistory to update what it
 * shows.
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

import app.model.HistoryItem;
import app.ui.fragment.HistoryFragment;

import java.util.ArrayList;

/**
 * History list of HistoryFragment: each String in items is a url header, each HistoryItem a visit
 * under it. A tap loads the visit (mode 0 in the browser, 1 in incognito) and closes the list.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public Context context;
    /**
     * Only String and HistoryItem elements are expected; any other type is treated as a visit and
     * fails the HistoryItem cast in onBindViewHolder.
     */
    public ArrayList<Object> items;
    /**
     * Used for its database and its refreshHistory when a visit is deleted.
     */
    public HistoryFragment fragment;
    public int mode;

    public HistoryAdapter(Context context, ArrayList<Object> items, HistoryFragment fragment, int mode) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of a url string followed by two visits yields the types 0, 1, 1.
        return items.get(position) instanceof String ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_history_header, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class made in onCreateViewHolder decides the branch, so it always agrees with
        // getItemViewType for the same position.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).header.setText((String) items.get(position));
            // Returning early leaves header rows without click listeners.
            return;
        }
        final HistoryItem item = (HistoryItem) items.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.title.setText(item.name);
        itemHolder.date.setText(item.date);
        // The favicon is stored as Base64 PNG text; a row without one shows the history icon.
        Bitmap icon = null;
        if (item.image != null && !item.image.equals("null")) {
            // Malformed Base64 makes decode throw; bytes that are not an image give a null bitmap
            // and the default icon.
            byte[] bytes = Base64.decode(item.image, Base64.DEFAULT);
            icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        if (icon != null) {
            itemHolder.icon.setImageBitmap(icon);
        } else {
            // Set on every bind because rows are recycled; otherwise a reused row would keep
            // another visit's favicon.
            itemHolder.icon.setImageResource(android.R.drawable.ic_menu_recent_history);
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mode 1 needs context to be an Incognito_Activity and any other mode a
                // Browser_Activity, or the cast throws.
                if (mode == 1) {
                    Incognito_Activity.webView.loadUrl(item.url);
                    Incognito_Activity.webView.setVisibility(View.VISIBLE);
                    ((Incognito_Activity) context).homeView.setVisibility(View.GONE);
                } else {
                    Browser_Activity.webView.loadUrl(item.url);
                    Browser_Activity.webView.setVisibility(View.VISIBLE);
                    ((Browser_Activity) context).customWebLayout.setVisibility(View.GONE);
                }
                ((FragmentActivity) context).getSupportFragmentManager().popBackStack();
            }
        });
        // refreshHistory reads the store again and rebuilds the list, its headers and the empty
        // view.
        itemHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by row id, so only this visit goes, even if other visits share its url
                // or name.
                fragment.database.deleteHistory(item.id);
                fragment.refreshHistory();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.history_header);
        }
    }

    /**
     * Looks up the four visit views once per inflated row.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView date;
        public ImageView delete;

        public ItemHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.history_icon);
            title = (TextView) itemView.findViewById(R.id.history_title);
            date = (TextView) itemView.findViewById(R.id.history_date);
            delete = (ImageView) itemView.findViewById(R.id.history_delete);
        }
    }
}
