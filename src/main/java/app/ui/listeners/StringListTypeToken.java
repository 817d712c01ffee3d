/*
 * Gson type token whose generic superclass captures List<String> for typed deserialization; the
 * constructor argument is ignored.
 */
package app.ui.listeners;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {

    public StringListTypeToken(Browser_Activity.TabViewDecorator host) {

    }
}
