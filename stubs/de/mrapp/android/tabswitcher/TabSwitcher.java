// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// The selected tab's view fills the switcher; the switcher itself is a plain list of the tabs under a toolbar.
package de.mrapp.android.tabswitcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d.a.a.a.DragGesture;
import d.a.a.a.b_2;
import d.a.a.a.c_2;
import d.a.a.a.e_2;
import d.a.a.a.h0;
import d.a.a.a.m0.g_2;
import d.a.a.a.r;
import d.a.a.a.u;
import d.a.a.a.w;
import de.mrapp.android.tabswitcher.view.TabSwitcherButton;

public class TabSwitcher extends FrameLayout {

    /** Adds a tab at an index with an animation. */
    public static class d implements Runnable {
        private final TabSwitcher tabSwitcher;
        private final u tab;
        private final int index;
        private final c_2 animation;

        public d(TabSwitcher tabSwitcher, u tab, int index, c_2 animation) {
            this.tabSwitcher = tabSwitcher;
            this.tab = tab;
            this.index = index;
            this.animation = animation;
        }

        @Override
        public void run() {
            tabSwitcher.j(tab, index, animation);
        }
    }

    /** Removes a tab. */
    public static class a implements Runnable {
        private final TabSwitcher tabSwitcher;
        private final u tab;

        public a(TabSwitcher tabSwitcher, u tab) {
            this.tabSwitcher = tabSwitcher;
            this.tab = tab;
        }

        @Override
        public void run() {
            tabSwitcher.removeTab(tab);
        }
    }

    /** The switcher's settings. */
    public final g_2 d_4 = new g_2(this);

    private final List<u> tabs = new ArrayList<>();
    private final Map<u, View> views = new HashMap<>();
    private final List<h0> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout switcherView;
    private final Toolbar toolbar;
    private final LinearLayout tabList;
    private final Button addTabButton;
    private r decorator;
    private b_2 addTabListener;
    private View.OnClickListener menuButtonListener;
    private u selectedTab;
    private u shownTab;
    private boolean switcherShown;

    public TabSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        switcherView = new LinearLayout(context);
        switcherView.setOrientation(LinearLayout.VERTICAL);
        switcherView.setBackgroundColor(0xFFE0E0E0);
        // Keeps touches from reaching the tab view underneath while the switcher shows.
        switcherView.setClickable(true);
        switcherView.setVisibility(GONE);
        toolbar = new Toolbar(context);
        toolbar.setBackgroundColor(0xFF616161);
        switcherView.addView(toolbar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scrollView = new ScrollView(context);
        tabList = new LinearLayout(context);
        tabList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(tabList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        switcherView.addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addTabButton = new Button(context);
        addTabButton.setText("+");
        addTabButton.setVisibility(GONE);
        addTabButton.setOnClickListener(view -> addTabListener.a(this));
        switcherView.addView(addTabButton, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(switcherView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Runs an action on the main thread: at once when called there. */
    public void m(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    public int getCount() {
        return tabs.size();
    }

    /** The selected tab, or null when there are no tabs. */
    public u getSelectedTab() {
        return selectedTab;
    }

    /** The selected tab's index, or -1 when there are no tabs. */
    public int getSelectedTabIndex() {
        return tabs.indexOf(selectedTab);
    }

    /** The tab at an index. */
    public u o(int index) {
        return tabs.get(index);
    }

    /** Whether the switcher (the list of tabs) is shown. */
    public boolean w() {
        return switcherShown;
    }

    /**
     * Adds a tab at an index. A null animation stands for the default one. The new tab is selected when no tab
     * was selected, or when the switcher is hidden (then it is shown at once).
     */
    public void j(u tab, int index, c_2 animation) {
        tabs.add(index, tab);
        boolean select = selectedTab == null || !switcherShown;
        if (select) {
            selectedTab = tab;
        }
        update();
        for (h0 listener : new ArrayList<>(listeners)) {
            listener.o(this, index, tab, animation);
        }
        if (select) {
            notifySelectionChanged();
        }
    }

    /** Adds tabs at an index, in their order. The first of them is selected when no tab was selected. */
    public void addAllTabs(u[] newTabs, int index) {
        for (int i = 0; i < newTabs.length; i++) {
            tabs.add(index + i, newTabs[i]);
        }
        boolean select = selectedTab == null && newTabs.length > 0;
        if (select) {
            selectedTab = newTabs[0];
        }
        update();
        for (int i = 0; i < newTabs.length; i++) {
            for (h0 listener : new ArrayList<>(listeners)) {
                listener.o(this, index + i, newTabs[i], null);
            }
        }
        if (select) {
            notifySelectionChanged();
        }
    }

    /** Removes a tab and drops its view. When it was selected, the tab that takes its place (or the last one) is. */
    public void removeTab(u tab) {
        int index = tabs.indexOf(tab);
        if (index < 0) {
            return;
        }
        tabs.remove(index);
        dropView(tab);
        boolean selectionChanged = tab == selectedTab;
        if (selectionChanged) {
            selectedTab = tabs.isEmpty() ? null : tabs.get(Math.min(index, tabs.size() - 1));
        }
        update();
        for (h0 listener : new ArrayList<>(listeners)) {
            listener.y(this, index, tab, null);
        }
        if (selectionChanged) {
            notifySelectionChanged();
        }
    }

    /** Removes all tabs. */
    public void removeAllTabs() {
        u[] removed = tabs.toArray(new u[0]);
        tabs.clear();
        for (u tab : removed) {
            dropView(tab);
        }
        boolean selectionChanged = selectedTab != null;
        selectedTab = null;
        update();
        for (h0 listener : new ArrayList<>(listeners)) {
            listener.j(this, removed, null);
        }
        if (selectionChanged) {
            notifySelectionChanged();
        }
    }

    public void showSwitcher() {
        if (switcherShown) {
            return;
        }
        switcherShown = true;
        refreshTabList();
        switcherView.setVisibility(VISIBLE);
        for (h0 listener : new ArrayList<>(listeners)) {
            listener.z(this);
        }
    }

    /** Hides the switcher and shows the selected tab, binding its view anew. */
    public void hideSwitcher() {
        if (!switcherShown) {
            return;
        }
        switcherShown = false;
        switcherView.setVisibility(GONE);
        showSelectedTab(true);
        for (h0 listener : new ArrayList<>(listeners)) {
            listener.A(this);
        }
    }

    public void toggleSwitcherVisibility() {
        if (switcherShown) {
            hideSwitcher();
        } else {
            showSwitcher();
        }
    }

    /** Adds a drag gesture. No gestures are handled here, so it is not kept. */
    public void h(DragGesture dragGesture) {
    }

    public e_2 getLayout() {
        return e_2.PHONE_PORTRAIT;
    }

    public Toolbar[] getToolbars() {
        return new Toolbar[] {toolbar};
    }

    public void setDecorator(r decorator) {
        this.decorator = decorator;
        if (!switcherShown) {
            showSelectedTab(false);
        }
    }

    /** Adds a listener. */
    public void i(h0 listener) {
        listeners.add(listener);
    }

    /** Whether the toolbar shows above the switcher's list. */
    public void E(boolean show) {
        toolbar.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows an add button under the switcher's list, which calls the listener. */
    public void D(b_2 listener) {
        addTabListener = listener;
        addTabButton.setVisibility(VISIBLE);
    }

    /** Inflates a menu into the toolbar, replacing the one it had. */
    public void t(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuRes);
        toolbar.setOnMenuItemClickListener(listener);
        // A menu inflated after C gets the button listener C was given.
        if (menuButtonListener != null) {
            C(this, menuButtonListener);
        }
    }

    /** Removes a tab preview listener. No previews are drawn here, so no such listener is kept. */
    public void z(w listener) {
    }

    /** Wires the listener to the TabSwitcherButton action view of the toolbar menu, if it has one. */
    public static void C(TabSwitcher tabSwitcher, View.OnClickListener listener) {
        tabSwitcher.menuButtonListener = listener;
        for (Toolbar toolbar : tabSwitcher.getToolbars()) {
            Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                View actionView = menu.getItem(i).getActionView();
                if (actionView instanceof TabSwitcherButton) {
                    ((TabSwitcherButton) actionView).setCount(tabSwitcher.getCount());
                    actionView.setOnClickListener(listener);
                }
            }
        }
    }

    private void update() {
        if (switcherShown) {
            refreshTabList();
        } else {
            showSelectedTab(false);
        }
    }

    private void notifySelectionChanged() {
        int index = getSelectedTabIndex();
        for (h0 listener : new ArrayList<>(listeners)) {
            listener.e(this, index, selectedTab);
        }
    }

    private void dropView(u tab) {
        View view = views.remove(tab);
        if (view != null) {
            removeView(view);
        }
        if (tab == shownTab) {
            shownTab = null;
        }
        if (decorator != null) {
            decorator.clearTabState(tab);
        }
    }

    /**
     * Puts the selected tab's view in place, inflating it the first time (then bound with no saved state), and binds
     * it. With rebind false, a tab whose view already shows is left as it is.
     */
    private void showSelectedTab(boolean rebind) {
        u tab = selectedTab;
        if (decorator == null || (tab == shownTab && !rebind)) {
            return;
        }
        if (shownTab != null && shownTab != tab) {
            removeView(views.get(shownTab));
        }
        shownTab = tab;
        if (tab == null) {
            return;
        }
        int index = tabs.indexOf(tab);
        View view = views.get(tab);
        Bundle savedInstanceState = null;
        if (view == null) {
            view = decorator.d(LayoutInflater.from(getContext()), this, decorator.b(tab, index));
            views.put(tab, view);
        } else {
            savedInstanceState = decorator.saveTabState(view, tab, index);
        }
        if (view.getParent() == null) {
            addView(view, 0);
        }
        decorator.showTab(getContext(), this, view, tab, index, savedInstanceState);
    }

    private void refreshTabList() {
        tabList.removeAllViews();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (u tab : tabs) {
            LinearLayout row = new LinearLayout(getContext());
            row.setBackgroundColor(Color.WHITE);
            TextView title = new TextView(getContext());
            title.setText(tab.b);
            title.setTextColor(Color.BLACK);
            title.setTextSize(16);
            title.setSingleLine(true);
            title.setTypeface(null, tab == selectedTab ? Typeface.BOLD : Typeface.NORMAL);
            title.setPadding(padding, padding, padding, padding);
            title.setOnClickListener(view -> {
                if (tab != selectedTab) {
                    selectedTab = tab;
                    notifySelectionChanged();
                }
                hideSwitcher();
            });
            row.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView close = new TextView(getContext());
            close.setText("X");
            close.setTextColor(Color.BLACK);
            close.setTextSize(16);
            close.setPadding(padding, padding, padding, padding);
            close.setOnClickListener(view -> removeTab(tab));
            row.addView(close, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams rowParams =
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rowParams.topMargin = padding / 4;
            tabList.addView(row, rowParams);
        }
    }
}
