package app.model;

/**
 * One row of the Bookmark table.
 */
public class HistoryEntry {
    public int id;
    public String name;
    public String url;
    public String image;
}
