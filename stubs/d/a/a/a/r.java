// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// The decorator that inflates and binds each tab's view, with a state object per tab.
package d.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import de.mrapp.android.tabswitcher.TabSwitcher;

public abstract class r {

    private final Map<u, Object> states = new HashMap<>();
    private View currentView;

    /** The view type of a tab. */
    public abstract int b(u tab, int index);

    /** The number of view types. */
    public abstract int c();

    /** Inflates a tab's view. */
    public abstract View d(LayoutInflater inflater, ViewGroup parent, int viewType);

    /** Creates the state of a tab, the first time its view is bound. */
    public abstract Object h(Context context, TabSwitcher tabSwitcher, View view, u tab, int index, int viewType,
                             Bundle savedInstanceState);

    /** Binds a tab's view each time it is shown; savedInstanceState is null for a freshly inflated view. */
    public abstract void j(Context context, TabSwitcher tabSwitcher, View view, u tab, int index, int viewType,
                           Object state, Bundle savedInstanceState);

    /** Called with a removed tab's state, when it has one. */
    public void g(Object state) {
    }

    /** Saves what a tab's view shows into outState. */
    public void i(View view, u tab, int index, int viewType, Object state, Bundle outState) {
    }

    /** Finds a view in the tab view bound last. */
    public View a(int id) {
        return currentView.findViewById(id);
    }

    /** Binds a tab's view through h (the first time) and j. */
    public final void showTab(Context context, TabSwitcher tabSwitcher, View view, u tab, int index,
                              Bundle savedInstanceState) {
        int viewType = b(tab, index);
        currentView = view;
        if (!states.containsKey(tab)) {
            states.put(tab, h(context, tabSwitcher, view, tab, index, viewType, savedInstanceState));
        }
        j(context, tabSwitcher, view, tab, index, viewType, states.get(tab), savedInstanceState);
    }

    /** Returns what i saves for a tab's view. */
    public final Bundle saveTabState(View view, u tab, int index) {
        Bundle outState = new Bundle();
        i(view, tab, index, b(tab, index), states.get(tab), outState);
        return outState;
    }

    /** Drops a tab's state, handing it to g. */
    public final void clearTabState(u tab) {
        Object state = states.remove(tab);
        if (state != null) {
            g(state);
        }
    }
}
