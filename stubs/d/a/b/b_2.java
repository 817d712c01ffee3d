// Stand-in for the java-util library (de.mrapp), written from the app's callers.
// Checks of arguments.
package d.a.b;

public class b_2 {

    /** Throws IllegalArgumentException(message) if value is less than min. */
    public static void a(int value, int min, String message) {
        if (value < min) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Throws IllegalArgumentException(message) if value is less than min. */
    public static void b(long value, long min, String message) {
        if (value < min) {
            throw new IllegalArgumentException(message);
        }
    }
}
