/*
 * Mutable holder for one search: its results, filter, text, two sort orders and a label, all null
 * until set.
 */
package app.encoding.parse;

public class SearchState {

    public PageList results = null;
    public SearchFilter filter = null;
    public String text = null;
    public SortOrder sortOrder = null;
    public String label = null;
    public SortOrder fallbackOrder = null;

    public SearchState() {}

    /**
     * False when results or its items list is null, so a fresh state reports no results without
     * throwing.
     */
    public boolean hasResults() {
        return results != null && (results.items != null ? results.items.size() : 0) > 0;
    }

    /**
     * Copies references only.
     */
    public SearchState(SearchState other) {
        results       = other.results;
        filter        = other.filter;
        text          = other.text;
        sortOrder     = other.sortOrder;
        label         = other.label;
        fallbackOrder = other.fallbackOrder;
    }
}
