/*
 * Checks AdBlocker's host matching and the empty response it returns for blocked requests. A URL
 * is blocked when its host equals a listed name or ends with a dot followed by that name. Input
 * with no parseable host is not blocked.
 */
package app.ui.adblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBlockerTest {

    @Test
    public void listedHostsAndTheirSubdomainsAreBlocked() throws Exception {
        assertTrue(AdBlocker.isBlocked("https://doubleclick.net/ad.js"));
        // A subdomain several levels deep still matches through the dot-suffix rule.
        assertTrue(AdBlocker.isBlocked("https://stats.g.doubleclick.net/x?y=1"));
        assertFalse(AdBlocker.isBlocked("https://www.wikipedia.org/"));
        // a listed name inside another host's name is not a match
        assertFalse(AdBlocker.isBlocked("https://notdoubleclick.net/"));
        // A string that is not a URL returns false instead of throwing.
        assertFalse(AdBlocker.isBlocked("not a url"));

        WebResourceResponse empty = AdBlocker.blockedResponse();
        assertEquals("text/plain", empty.getMimeType());
        // read() returns -1 at once, so the response body has no bytes.
        assertEquals(-1, empty.getData().read());
    }
}
