/*
 * Gson fills title and url from the JSON by field name; other keys, such as image, are dropped.
 */
package app.model;

import java.io.Serializable;

/**
 * One news item, as the news server sends it. Serializable, since it is passed back to
 * Browser_Activity as the "clickData" extra.
 */
public class ClickData implements Serializable {
    public String title;
    public String url;
}
