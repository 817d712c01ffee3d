package app.encoding.parse;

/**
 * A sort order of a SearchState, carried by reference only.
 */
public class SortOrder {
}
