/*
 * Plain holder whose only field is an untyped list of result items.
 */
package app.encoding.parse;

import java.util.List;

/**
 * The results held by a SearchState; only their item list is read.
 */
public class PageList {
    public List<Object> items;
}
