/*
 * Tests the preference reader Prefrancemanager after a Browser_Activity has been set up; both
 * tests rely on that setup to store the first-run values. The first test checks each default
 * value. The second checks that the readers phrased as the opposite of a stored switch return its
 * negation, by writing new switch values through the shared editor and reading them again.
 */
package com.telrono.indianbrowser.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrono.indianbrowser.Activity.Browser_Activity;

import app.ui.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefrancemanagerTest {

    @Test
    public void browserSeedsTheFirstRunValues() {
        // Setting up the activity is the step these tests rely on to seed the defaults read below.
        Robolectric.buildActivity(Browser_Activity.class).setup();

        assertEquals("Google", Prefrancemanager.getSearchEngine());
        assertEquals("Default", Prefrancemanager.getHomePage());
        assertEquals("Default", Prefrancemanager.getUserAgent());
        assertEquals("Domain (default)", Prefrancemanager.getUrlDisplayMode());
        // The text size is stored and returned as a string, not a number.
        assertEquals("14", Prefrancemanager.getTextSize());
        assertEquals("UTF-8", Prefrancemanager.getTextEncoding());
        assertEquals(AppConstants.downloadPath, Prefrancemanager.getDownloadPath());
        assertTrue(Prefrancemanager.isJavaScriptEnabled());
        assertTrue(Prefrancemanager.isCookiesEnabled());
        assertFalse(Prefrancemanager.isBlockImage());
        assertTrue(Prefrancemanager.isSaveHistoryEnabled());
        assertFalse(Prefrancemanager.isClearHistoryOnExit());
    }

    @Test
    public void oppositeSenseReadersNegateTheStoredSwitches() {
        Robolectric.buildActivity(Browser_Activity.class).setup();
        assertFalse(Prefrancemanager.isJavaScriptDisabled());
        assertTrue(Prefrancemanager.isLoadImages());
        assertFalse(Prefrancemanager.isCookiesBlocked());

        // Writes through the class's shared editor and commits, so the readers below see the new
        // values. Each of the keys enable_java, block_image and cookies is paired with a reader
        // that returns its negation.
        Prefrancemanager.editor.putBoolean("enable_java", false).putBoolean("block_image", true)
                .putBoolean("cookies", false).commit();
        assertTrue(Prefrancemanager.isJavaScriptDisabled());
        assertFalse(Prefrancemanager.isLoadImages());
        assertTrue(Prefrancemanager.isCookiesBlocked());
    }
}
