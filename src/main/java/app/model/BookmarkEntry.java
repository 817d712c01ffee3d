/*
 * Plain holder of one bookmark's name, url and Base64 favicon text.
 */
package app.model;

/**
 * One row of the Bookmark table.
 */
public class BookmarkEntry {
    public String name;
    public String url;
    public String image;
}
