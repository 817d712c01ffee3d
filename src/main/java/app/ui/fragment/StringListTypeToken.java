/*
 * Subclass captures List<String> at runtime so Gson can deserialize string lists.
 */
package app.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {

}
