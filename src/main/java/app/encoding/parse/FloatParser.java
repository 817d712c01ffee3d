/*
 * Parses a decimal float from str between start (inclusive) and end (exclusive), with an optional
 * sign, fraction and e or E exponent, and returns Float.NaN for malformed or out-of-range input.
 * Digits build up in a long significand while a separate power of ten, ePart, is tracked; the
 * result is scaled once at the end using the two precomputed tables. The public field position is
 * shared state that each call overwrites. On success it holds the index of the first character the
 * call did not consume.
 */
package app.encoding.parse;

public class FloatParser {
    public static final float[] POSITIVE_POWERS_OF_TEN;
    public static final float[] NEGATIVE_POWERS_OF_TEN;
    static {
        // Index i holds 10^i for i from 0 to 38. Each entry is parsed from text, so it is the
        // float nearest that power rather than a product of repeated multiplications.
        POSITIVE_POWERS_OF_TEN = new float[39];
        for (int index = 0; index < POSITIVE_POWERS_OF_TEN.length; index ++) {

            POSITIVE_POWERS_OF_TEN[index] = Float.parseFloat("1e" + index);
        }
        NEGATIVE_POWERS_OF_TEN = new float[39];
        for (int index = 0; index < NEGATIVE_POWERS_OF_TEN.length; index ++) {

            // 1e-0 parses to 1, so index 0 means no scaling in either table.
            NEGATIVE_POWERS_OF_TEN[index] = Float.parseFloat("1e-" + index);
        }
    }

    /**
     * Multiplying anything larger by 10 would overflow a long.
     */
    private static final long MULTIPLY_BY_TEN_LIMIT = Long.MAX_VALUE / 10;

    /**
     * After a NaN return this value marks no particular boundary.
     */
    public int position;

    public float parseFloat(String str, int start, int end) {

        position = start;

        // An empty range gives NaN without reading str.
        if (position >= end) {
            return Float.NaN;
        }

        boolean isPositive = true;
        // A '-' clears isPositive and falls through to '+', so either sign advances position by
        // one; any other first character is left for the digit loop.
        switch (str.charAt(position)) {
            case '-':

                isPositive = false;
            case '+':

                position ++;
            default:
                break;
        }

        int numberStartPosition = position;

        long significand = 0;
        // significant digits taken so far
        int digitCount = 0;
        // zeroes after the last non-zero digit, not yet multiplied into significand
        int trailingZeroes = 0;
        // Counts zeroes before the first non-zero digit, including those after the period: for
        // 0.05 it reaches 2.
        int leadingZeroes = 0;

        boolean periodDetected = false;
        // This is the period's offset from numberStartPosition, counting every digit before it;
        // for 12.5 it is 2.
        int periodPosition = 0;

        // Scanning stops at a second period, at e or E, at any other non-digit, or at end, and
        // position is left on that character.
        loop:
        while (position < end) {

            char character = str.charAt(position);
            switch (character) {
                case '0':

                    // Zeroes before the first non-zero digit are only counted and never enter
                    // significand.
                    if (digitCount == 0) {

                        leadingZeroes ++;
                    } else {

                        trailingZeroes ++;
                    }
                    break;
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':

                    // Pending zeroes are multiplied in only once a non-zero digit follows. For
                    // "105", significand goes 1, then 10, then 105.
                    int totalDigits = digitCount + trailingZeroes;

                    while (trailingZeroes > 0) {

                        if (significand > MULTIPLY_BY_TEN_LIMIT) {
                            return Float.NaN;
                        }

                        significand *= 10;
                        trailingZeroes --;
                    }

                    // Long.MAX_VALUE / 10 is 922337203685477580, so a value at most that can be
                    // multiplied by 10 safely. Adding the digit can still pass Long.MAX_VALUE,
                    // which the sign check below catches. Too many significant digits therefore
                    // give NaN instead of being rounded.
                    if (significand > MULTIPLY_BY_TEN_LIMIT) {
                        return Float.NaN;
                    }
                    significand = significand * 10 + (character - '0');

                    // The zeroes just folded in are counted here, so for 105 digitCount ends at 3.
                    digitCount = totalDigits + 1;
                    if (significand < 0) {
                        return Float.NaN;
                    }
                    break;
                case '.':

                    // A second period ends the number with position on it, so 1.2.3 parses as 1.2.
                    if (periodDetected) {
                        break loop;
                    } else {

                        periodDetected = true;
                        periodPosition = position - numberStartPosition;
                    }
                    break;
                case 'E':
                case 'e':

                    break loop;
                default:

                    break loop;
            }
            position ++;
        }

        // A period must be followed by a digit: 5. and a lone period give NaN, while .5 is
        // accepted as 0.5.
        if (periodDetected && position == numberStartPosition + periodPosition + 1) {
            return Float.NaN;
        }

        // With no non-zero digit and no zeroes (a bare sign, or a letter) the input is not a
        // number. Otherwise the value is zero and digitCount becomes 1, so the magnitude check
        // treats it like a one-digit number.
        if (digitCount == 0) {

            if (leadingZeroes == 0) {
                return Float.NaN;
            } else {

                digitCount = 1;
            }
        }

        // power of ten to apply to significand
        int ePart = trailingZeroes;
        boolean isPositiveExponent = true;

        if (periodDetected) {

            // Zeroes never folded into significand are covered by this formula. For 0.05,
            // periodPosition 1, leadingZeroes 2 and digitCount 1 give -2. For 100.0, significand
            // 1, periodPosition 3 and digitCount 1 give 2.
            ePart = periodPosition - leadingZeroes - digitCount;
        }

        exponentPart:
        if (position < end) {
            switch (str.charAt(position)) {
                case 'E':
                case 'e':

                    position ++;
                    if (position == end) {

                        return Float.NaN;
                    }

                    // Only a sign or a digit may follow the e. A '-' clears isPositiveExponent and
                    // falls through to skip the sign; anything else means the e is not part of the
                    // number.
                    switch (str.charAt(position)) {
                        case '-':

                            isPositiveExponent = false;
                        case '+':

                            position ++;
                            break;
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':

                            break;
                        default:

                            // not an exponent: step back before the 'e'
                            position --;

                            break exponentPart;
                    }

                    int exponentStart = position;

                    int exponent = 0;

                    while (true) {
                        if (position >= end) {
                            break;
                        }

                        int newDigit = str.charAt(position) - '0';

                        if (newDigit < 0 || newDigit > 9) {
                            break;
                        }

                        if (exponent > Integer.MAX_VALUE / 10) {
                            return Float.NaN;
                        }
                        exponent = exponent * 10 + newDigit;

                        position ++;
                    }

                    // A sign with no digits after it, as in 1e+ or 1e-x, gives NaN instead of
                    // stepping back.
                    if (position == exponentStart) {

                        return Float.NaN;
                    } else {

                        if (isPositiveExponent) {
                            ePart += exponent;
                        } else {

                            ePart -= exponent;
                        }
                    }
                // After an exponent, control falls into default, leaving position on the first
                // character after the exponent digits.
                default:
                    break;
            }
        }

        // digitCount + ePart is n in 0.ddd × 10^n: 12.5 gives 3 + (-1) = 2. Values outside 39 to
        // -44 give NaN. Because digitCount is at least 1, ePart inside this range never exceeds
        // 38, so the positive table index stays in bounds.
        int powerExponent = digitCount + ePart;
        if (powerExponent > 39 || powerExponent < -44) {
            return Float.NaN;
        }

        float result;
        // Zero skips scaling, and the sign step below turns -0 into negative zero.
        if (significand == 0) {

            result = 0;

        } else {

            result = significand;
            if (ePart > 0) {

                result *= POSITIVE_POWERS_OF_TEN[ePart];
            } else if (ePart < 0) {

                // too small for the table in one step
                while (ePart < -38) {

                    // 1e-20 is a double, and the compound assignment narrows back to float.
                    // Example: 20 digits with ePart -60 take two steps to -20, then use table
                    // index 20.
                    result *= 1e-20;
                    ePart += 20;
                }

                result *= NEGATIVE_POWERS_OF_TEN[-ePart];
            }
        }

        return isPositive ? result : -result;
    }
}
