/*
 * Plain holder of one visit; id is the row key that deleteHistory uses.
 */
package app.model;

/**
 * One row of the History table. date is "dd-MM-yyyy".
 */
public class HistoryItem {
    public int id;
    public String name;
    public String url;
    public String image;
    public String date;
}
