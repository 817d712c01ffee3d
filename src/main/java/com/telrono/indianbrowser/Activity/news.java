/*
 * Builds a pager of news feeds with a tab strip above it. The adapter makes one NewsFragment per
 * position, and setupWithViewPager creates one tab per adapter page. The loop then swaps each
 * tab's view for an inflated label view, and a page-change listener recolours the selected tab.
 * The order matters: the adapter has to be set before the tab strip is linked, or there are no
 * tabs for the loop to customise.
 */
package com.telrono.indianbrowser.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.NewsFragment;
import app.ui.listeners.NewsPageChangeListener;

import com.google.android.material.tabs.TabLayout;
import com.telrono.indianbrowser.R;

/**
 * News screen: one tab per feed, each a NewsFragment. A tapped article is returned to the caller
 * as the "clickData" extra (Browser_Activity handles it as request 203).
 */
public class news extends AppCompatActivity {
    /**
     * Tab labels by pager position, in NewsFragment's feed order.
     */
    public static final String[] TITLES = {"Top", "World", "Sports", "Entertainment", "News"};

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.viewPager.setAdapter(new NewsPagerAdapter(getSupportFragmentManager()));
        // Tabs are created from the adapter's count, so getTabCount() equals TITLES.length and
        // TITLES[i] in the loop stays in range.
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Each tab shows an icon and a label; NewsPageChangeListener recolours the label, the
        // child at index 1.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Inflating with a null parent leaves the view unattached, which setCustomView then
            // takes over.
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_news_tab, null);
            ((TextView) tabView.findViewById(R.id.tab_label)).setText(TITLES[i]);
            // getTabAt(i) cannot return null here because i is below getTabCount().
            tabLayout.getTabAt(i).setCustomView(tabView);
        }
        NewsPageChangeListener pageChangeListener = new NewsPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(pageChangeListener);
        // The listener only runs on a page change, so the first tab is coloured here.
        pageChangeListener.onPageSelected(0);
    }

    /**
     * Position 0 top, 1 world, 2 sports, 3 entertainment, 4 the default feed.
     */
    public static class NewsPagerAdapter extends FragmentPagerAdapter {

        public NewsPagerAdapter(FragmentManager fragmentManager) {
            // With this behaviour only the visible page's fragment is resumed, and neighbouring
            // pages the pager keeps alive stay merely started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for the
            // position, and it reuses that fragment afterwards. The position itself picks the
            // feed.
            return new NewsFragment(position);
        }

        @Override
        public int getCount() {
            // The page count follows TITLES, so adding a title adds a page whose position
            // NewsFragment then receives.
            return TITLES.length;
        }
    }
}
