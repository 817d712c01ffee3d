/*
 * Builds the bookmark screen. Each time the view is created, it reads every saved bookmark from
 * BookmarkStore into the list. It then either shows the bookmarks in a vertical RecyclerView
 * through BookmarkAdapter or hides the list and shows the empty-state layout. The mode integer
 * travels through the arguments bundle and is passed to the adapter unchanged. The toolbar's
 * navigation icon uses BookmarkBackListener to pop the back stack, and the ad platform name is
 * read from preferences.
 */
package app.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import app.database.BookmarkStore;
import app.model.BookmarkEntry;
import app.ui.adapter.BookmarkAdapter;

import java.util.ArrayList;

public class BookmarkFragment  extends Fragment {

    public View rootView;
    public ArrayList<BookmarkEntry> bookmarks=new ArrayList<>();
    public Toolbar toolbar;
    public BookmarkStore database;
    public static RecyclerView bookmarkRecycler;
    public int mode;

    public static LinearLayout noBookmarkLayout;

    // ads
    public String adPlatform = "appnext";


    public BookmarkFragment() {
    }

    /**
     * Mode also goes into the arguments bundle because the framework re-creates fragments through
     * the no-argument constructor and restores only the arguments; onCreateView reads it back from
     * there.
     */
    public BookmarkFragment(int mode) {
        this.mode=mode;
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        setArguments(arguments);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_bookmark,container,false);
        // requireArguments throws IllegalStateException if the fragment was made with the
        // no-argument constructor and never given arguments.
        mode=requireArguments().getInt("mode");
        database=new BookmarkStore(getActivity());
        adPlatform= Prefrancemanager.getAdPlatform(getActivity());
        toolbar=(Toolbar)rootView.findViewById(R.id.toolbar_bookmark);
        noBookmarkLayout=(LinearLayout)rootView.findViewById(R.id.no_bookmark);
        toolbar.setTitle("Bookmark");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));

        toolbar.setNavigationOnClickListener(new BookmarkBackListener(BookmarkFragment.this));
        bookmarkRecycler=(RecyclerView)rootView.findViewById(R.id.recycle_bookmark);
        // Clearing first keeps the list from doubling when the same instance re-creates its view,
        // for example on return from the back stack: 5 stored bookmarks still give 5 rows, not 10.
        bookmarks.clear();
        bookmarks.addAll(database.getBookmarks());
        if (bookmarks.size()>0) {
            int bookmarkSize = bookmarks.size();
            if (bookmarkSize >= 12) {
                ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    if (adPlatform.equalsIgnoreCase("admob")) {

                    } else if (adPlatform.equalsIgnoreCase("facebook")) {

                    } else if (adPlatform.equalsIgnoreCase("appnext")) {

                    }
                }
            }
            bookmarkRecycler.setVisibility(View.VISIBLE);
            noBookmarkLayout.setVisibility(View.GONE);
        // The adapter receives this same list object and the mode read from the arguments.
        BookmarkAdapter adapter = new BookmarkAdapter(getActivity(), bookmarks,mode);
         bookmarkRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bookmarkRecycler.setAdapter(adapter);
    }else {
            bookmarkRecycler.setVisibility(View.GONE);
            noBookmarkLayout.setVisibility(View.VISIBLE);
        }
        return rootView;
    }
}
