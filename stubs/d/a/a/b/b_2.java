// Stand-in for the AndroidUtil library (de.mrapp), written from the app's callers.
// The app only concatenates the nested type into strings, so both are empty.
package d.a.a.b;

public class b_2 {

    public static class a_2 {
    }
}
