/*
 * Binds a list of ClickData to rows that show only the title, and forwards each tap to the
 * listener given by the owner. This lets one adapter serve screens that react differently to a
 * tap. The list is held by reference and read on every bind and count.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrono.indianbrowser.R;

import app.model.ClickData;

import java.util.ArrayList;

/**
 * News rows, for the home-page feed and the news screen. What a tap does is left to the owner.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    /**
     * Called with the tapped item.
     */
    public interface OnNewsClickListener {
        /**
         * Receives the bound element itself, not its position.
         */
        void onNewsClick(ClickData item);
    }

    public Context context;
    public ArrayList<ClickData> newsItems;
    /**
     * Must be non-null, because onClick calls it without a check.
     */
    public OnNewsClickListener clickListener;

    public NewsAdapter(Context context, ArrayList<ClickData> newsItems, OnNewsClickListener clickListener) {
        this.context = context;
        this.newsItems = newsItems;
        this.clickListener = clickListener;
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        final ClickData item = newsItems.get(position);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is the element captured at the latest bind, so a recycled row reports its
                // current element.
                clickListener.onNewsClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public NewsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.news_title);
        }
    }
}
