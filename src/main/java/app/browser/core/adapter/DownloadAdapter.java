/*
 * Binds a list of DownloadFileData to RecyclerView rows that show each file's name and its
 * modification day, and starts Downloadplay for a tapped row. The adapter keeps the caller's list
 * by reference, so the owner must notify it after changing that list. Each bind reads one element
 * by position and parses its lastModified text into a Date. It then attaches a click listener that
 * captures that element and its position.
 */
package app.browser.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrono.indianbrowser.Activity.Downloadplay;
import com.telrono.indianbrowser.R;

import app.browser.core.model.DownloadFileData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Rows of Download_Activity: file name and date. A tap opens the file in Downloadplay.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadHolder> {
    public Context context;
    public ArrayList<DownloadFileData> files;

    /**
     * Keeps the given list itself, not a copy; getItemCount and onBindViewHolder read it live.
     */
    public DownloadAdapter(Context context, ArrayList<DownloadFileData> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public DownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new DownloadHolder(LayoutInflater.from(context).inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadHolder holder, final int position) {
        // lastModified must be decimal digits: Long.parseLong throws NumberFormatException on null
        // or other text. The day is formatted in the device's default time zone.
        final DownloadFileData file = files.get(position);
        holder.name.setText(file.fileName);
        // lastModified is epoch milliseconds as text; shown in the same form as history dates.
        holder.date.setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date(Long.parseLong(file.lastModified))));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloadplay reads "path" as an absolute file path and "pos" as the row.
                Intent intent = new Intent(context, Downloadplay.class);
                intent.putExtra("path", file.filePath);
                // The position captured at this bind is sent; it is not read again at click time.
                intent.putExtra("pos", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Looks up both TextViews once per inflated row, so rebinding searches no views.
     */
    public static class DownloadHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView date;

        public DownloadHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.download_name);
            date = (TextView) itemView.findViewById(R.id.download_date);
        }
    }
}
