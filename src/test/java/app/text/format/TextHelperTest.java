/*
 * Tests TextHelper both through the settings screen, by tapping its share row and reading the sent
 * text, and directly, by calling each string builder with small values. A capacity argument only
 * presizes a buffer and never changes the output. The append builders change and return the
 * caller's builder, so the last three assertions depend on their order.
 */
package app.text.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrono.indianbrowser.AppTestSupport;
import com.telrono.indianbrowser.LaunchTest;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Activity.first_Setting_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {

    @Test
    public void shareAppSendsTheLinkBuiltWithThePackageName() throws Exception {
        // The settings screen is started from an explicit intent instead of through the browser
        // menu.
        first_Setting_Activity settings = (first_Setting_Activity) LaunchTest.start(
                new Intent(RuntimeEnvironment.getApplication(), first_Setting_Activity.class));
        AppTestSupport.click(settings, R.id.shareapp);
        Intent sent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The text itself is the assertion message, so a failure shows the whole string.
        assertTrue(text, text.startsWith("Hey check out my app at: "));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.telrono.indianbrowser"));
    }

    @Test
    public void buildersJoinTheirPartsInOrder() {
        // the capacity only sizes the first buffer: longer parts are kept whole
        assertEquals("abcdefgh", TextHelper.buildFour(2, "ab", "cd", "ef", "gh").toString());
        // A negative number keeps its minus sign between the two texts.
        assertEquals("a-1b", TextHelper.buildWithNumber("a", -1, "b").toString());
        assertEquals("ab", TextHelper.buildPair("a", "b").toString());
        // These builders return String rather than StringBuilder, so no toString call is needed,
        // and a capacity of 0 still works.
        assertEquals("x7", TextHelper.buildIntPair(0, "x", 7));
        // Texts and numbers interleave in argument order: a, then 1, then b, then 2.
        assertEquals("a1b2", TextHelper.buildTwoPairs(1, "a", 1, "b", 2));
        assertEquals("abc", TextHelper.buildThreeParts(1, "a", "b", "c"));
        // the append builders add to the caller's builder and return all of it
        StringBuilder builder = new StringBuilder("n=");
        assertEquals("n=5;", TextHelper.appendIntAndText(builder, 5, ";"));
        assertEquals("n=5;xy", TextHelper.appendTwoTexts(builder, "x", "y"));
        // The class is written by its fully qualified name, between the text already in the
        // builder and the suffix.
        assertEquals("n=5;xyjava.lang.String!", TextHelper.appendClassName(String.class, builder, "!"));
    }
}
