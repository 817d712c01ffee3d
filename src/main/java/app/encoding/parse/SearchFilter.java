package app.encoding.parse;

/**
 * The filter of a SearchState, carried by reference only.
 */
public class SearchFilter {
}
