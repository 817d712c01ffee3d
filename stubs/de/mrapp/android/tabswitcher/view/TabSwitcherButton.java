// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// A button that shows the number of tabs as text.
package de.mrapp.android.tabswitcher.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TabSwitcherButton extends TextView {

    public TabSwitcherButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTypeface(getTypeface(), Typeface.BOLD);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.GRAY);
        frame.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(frame);
        setCount(0);
    }

    /** Shows the number of tabs. */
    public void setCount(int count) {
        setText(String.valueOf(count));
    }
}
