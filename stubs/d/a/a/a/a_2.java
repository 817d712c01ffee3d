// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// Base class of a tab's state object.
package d.a.a.a;

public abstract class a_2 {

    public a_2() {
    }
}
