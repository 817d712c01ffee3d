/*
 * Highlights the tab of the selected page in the news activity's tabLayout. Each tab's custom view
 * is treated as a LinearLayout whose second child is a TextView. That text gets the text colour
 * for the selected position and textgra for all other tabs. Only onPageSelected has a body.
 */
package app.ui.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.telrono.indianbrowser.Activity.news;
import com.telrono.indianbrowser.R;

public class NewsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final news newsActivity;

    public NewsPageChangeListener(news newsActivity) {
        this.newsActivity = newsActivity;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    @Override public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageSelected(int position) {
        // Tab index i is compared with the pager position, so tabs and pages must be in the same
        // order.
        for (int i = 0; i < newsActivity.tabLayout.getTabCount(); i++) {
            try {
                // getCustomView can return null for a tab without a custom view; the exception
                // that follows is caught below.
                LinearLayout tabView = (LinearLayout) newsActivity.tabLayout.getTabAt(i).getCustomView();
                if (position == i) {
                    ((TextView) tabView.getChildAt(1)).setTextColor(ContextCompat.getColor(newsActivity, R.color.text));
                } else {
                    ((TextView) tabView.getChildAt(1)).setTextColor(ContextCompat.getColor(newsActivity, R.color.textgra));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // stop recolouring at the first tab that fails
                break;
            }
        }
    }
}
