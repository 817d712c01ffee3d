/*
 * Pins down FloatParser.parseFloat(text, start, end). It reads an optional sign, digits, an
 * optional fraction and an optional exponent between start and end. Malformed or out-of-range
 * input yields NaN, and the index where parsing stopped is left in the public position field for
 * the caller.
 */
package app.encoding.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FloatParserTest {

    private final FloatParser parser = new FloatParser();

    @Test
    public void parsesSignedDecimalsWithExponents() {
        // The end argument bounds the scan: "12.5" from 0 to 4 covers exactly the four characters.
        assertEquals(12.5f, parser.parseFloat("12.5", 0, 4), 0f);
        assertEquals(-0.025f, parser.parseFloat("-2.5e-2", 0, 7), 1e-9f);
        assertEquals(3000f, parser.parseFloat("+3E3", 0, 4), 0f);
        assertEquals(0f, parser.parseFloat("000", 0, 3), 0f);
        // fifteen digits and an exponent past the table even after one 1e-20 step
        assertEquals(Float.MIN_VALUE, parser.parseFloat("123456789012345e-59", 0, 19), 0f);
    }

    @Test
    public void leavesPositionWhereItStopped() {
        assertEquals(1.5f, parser.parseFloat("x1.5,2", 1, 6), 0f);
        // The scan starts at index 1 and stops at the comma, so position is 4, pointing at the
        // comma.
        assertEquals(4, parser.position);
        // an 'e' that starts no exponent is left for the caller
        assertEquals(7f, parser.parseFloat("7em", 0, 3), 0f);
        assertEquals(1, parser.position);
    }

    @Test
    public void malformedOrOutOfRangeIsNaN() {
        // An empty range, where start equals end, has no digits and gives NaN.
        assertTrue(Float.isNaN(parser.parseFloat("", 0, 0)));
        assertTrue(Float.isNaN(parser.parseFloat("abc", 0, 3)));
        // An 'e' followed by a sign and then nothing is rejected, unlike the bare 'e' in "7em"
        // above, which was left unread.
        assertTrue(Float.isNaN(parser.parseFloat("1e", 0, 2)));
        assertTrue(Float.isNaN(parser.parseFloat("1e+", 0, 3)));
        assertTrue(Float.isNaN(parser.parseFloat("1e50", 0, 4)));
        // An exponent too large for a 32-bit int must give NaN rather than a wrapped small
        // exponent.
        assertTrue(Float.isNaN(parser.parseFloat("1e4294967297", 0, 12)));
        // A decimal point with no digit after it is rejected, whether or not a sign comes first
        // and whether or not start is zero.
        assertTrue(Float.isNaN(parser.parseFloat("-5.", 0, 3)));
        assertTrue(Float.isNaN(parser.parseFloat("x5.", 1, 3)));
        // Twenty digits give NaN, while the fifteen-digit mantissa in the first test was accepted.
        assertTrue(Float.isNaN(parser.parseFloat("99999999999999999999", 0, 20)));
    }
}
