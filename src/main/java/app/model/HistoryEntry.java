package app.model;

/**
 * One row of the Bookmark table.
 */
public class HistoryEntry {
    public String name;
    public String url;
    public String image;
}
