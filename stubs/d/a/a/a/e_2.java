// Stand-in for the tab switcher library (de.mrapp ChromeLikeTabSwitcher), written from the app's callers.
// The switcher's layouts.
package d.a.a.a;

public enum e_2 {
    PHONE_PORTRAIT,
    TABLET
}
