/*
 * Covers SearchState's two behaviours. hasResults needs results, its items list and at least one
 * item all to be present. The copy constructor shares every field with its source.
 */
package app.encoding.parse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class SearchStateTest {

    @Test
    public void hasResultsOnlyWithAtLeastOneItem() {
        SearchState state = new SearchState();
        // A new state has null results, and hasResults handles that without throwing.
        assertFalse(state.hasResults());
        state.results = new PageList();
        // A PageList whose items field is still null also counts as having no results.
        assertFalse(state.hasResults());
        state.results.items = new ArrayList<>();
        assertFalse(state.hasResults());
        state.results.items.add("item");
        assertTrue(state.hasResults());
    }

    @Test
    public void copyCarriesEveryField() {
        SearchState state = new SearchState();
        state.results = new PageList();
        // An immutable single-item list is enough, since the copy never changes it.
        state.results.items = Collections.<Object>singletonList("item");
        state.filter = new SearchFilter();
        state.text = "query";
        state.sortOrder = new SortOrder();
        state.label = "label";
        state.fallbackOrder = new SortOrder();

        SearchState copy = new SearchState(state);
        // assertSame shows the copy is shallow, so the results, filter and both sort orders are
        // shared objects, and changing one is seen through the other state.
        assertSame(state.results, copy.results);
        assertSame(state.filter, copy.filter);
        assertSame(state.text, copy.text);
        assertSame(state.sortOrder, copy.sortOrder);
        assertSame(state.label, copy.label);
        assertSame(state.fallbackOrder, copy.fallbackOrder);
        assertTrue(copy.hasResults());
    }
}
