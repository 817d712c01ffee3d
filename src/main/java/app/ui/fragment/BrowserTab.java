/*
 * Lets the user type an address or search terms and sends the result to the tab's WebView.
 * onCreateView fills the field with the current url and wires the Go button, the keyboard's enter
 * and taps on saved entries to submit. It also loads the saved list from the history setting into
 * an ArrayAdapter that a TextWatcher filters again on every edit. submit turns the text into a
 * url, loads it into the static WebView of the activity chosen by mode and hides that activity's
 * home layout. In normal mode it appends the url to the saved list, then hides the keyboard and
 * pops this fragment off the back stack.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Incognito_Activity;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

import java.util.ArrayList;
import java.util.List;

/**
 * URL and search entry page, shown over the tab in fragment_load. mode 0 loads into
 * Browser_Activity.webView and records the address in the "history" list; mode 1 loads into
 * Incognito_Activity.webView and records nothing. In both modes the saved entries are offered
 * under the field, narrowed to those that contain the typed text.
 */
public class BrowserTab extends Fragment {
    /**
     * Defaults to empty, so the field starts blank when the no-argument constructor is used.
     */
    public String url = "";
    public int mode;
    /**
     * Null after the system recreates the fragment with the no-argument constructor; onCreateView
     * then takes getActivity().
     */
    public Activity activity;

    public View rootView;
    public EditText searchEdit;
    public Button goButton;
    public ListView historyList;
    /**
     * The full saved list, kept apart from historyAdapter's contents so that each filter starts
     * again from all entries.
     */
    public List<String> savedHistory = new ArrayList<>();
    public ArrayAdapter<String> historyAdapter;

    /**
     * The system needs a public no-argument constructor to recreate a fragment; that path keeps
     * mode 0 and an empty url.
     */
    public BrowserTab() {
    }

    public BrowserTab(String url, int mode, Activity activity) {
        this.url = url;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        if (activity == null) {
            activity = getActivity();
        }
        searchEdit = (EditText) rootView.findViewById(R.id.search_edit);
        goButton = (Button) rootView.findViewById(R.id.search_go);
        // Prefilled with the current page, selected so that typing replaces it.
        searchEdit.setText(url);
        searchEdit.selectAll();
        searchEdit.requestFocus();
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's Go action and a hardware Enter key-down; returning true
                // consumes the event, and anything else returns false.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    submit();
                    return true;
                }
                return false;
            }
        });
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Gson returns null for a null or empty setting, which the check below handles.
        List<String> saved = new Gson().fromJson(Prefrancemanager.getHistory(), new StringListTypeToken().getType());
        if (saved != null) {
            savedHistory.addAll(saved);
        }
        historyList = (ListView) rootView.findViewById(R.id.search_history);
        // The adapter gets its own copy because ArrayAdapter's clear and add change the list they
        // were given; otherwise filtering would erase savedHistory.
        historyAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>(savedHistory));
        historyList.setAdapter(historyAdapter);
        // A tapped entry is loaded as if it had been typed and submitted.
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text also filters the list again through the watcher, before submit
                // reads the field.
                searchEdit.setText(historyAdapter.getItem(position));
                submit();
            }
        });
        // Added after the prefill, so the list narrows only as the user types.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable typed) {
                // Rebuilds from the full list on each edit. contains is case-sensitive and empty
                // text matches every entry; for example, typing "ab" keeps "xaby" but not "XABY".
                historyAdapter.clear();
                for (String entry : savedHistory) {
                    if (entry.contains(typed.toString())) {
                        historyAdapter.add(entry);
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Empty text does nothing. A full address (with its scheme) is loaded as typed; anything else
     * is searched with the chosen engine, as the voice search builds its query.
     */
    public void submit() {
        // Surrounding whitespace is dropped before the empty check, so text that is only spaces
        // also does nothing.
        String text = searchEdit.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        String loadUrl;
        if (URLUtil.isValidUrl(text)) {
            loadUrl = text;
        } else {
            // Any setting other than the three listed names uses the Google url.
            switch (Prefrancemanager.getSearchEngine()) {
                case "Bing":
                    loadUrl = "https://www.bing.com/search?q=" + text;
                    break;
                case "Yahoo":
                    loadUrl = "https://www.yahoo.com/search?q=" + text;
                    break;
                case "Ask":
                    loadUrl = "https://www.ask.com/web?q=" + text;
                    break;
                case "Google":
                default:
                    loadUrl = "https://www.google.com/search?q=" + text;
                    break;
            }
        }
        // Mode 1 must run inside an Incognito_Activity and any other mode inside a
        // Browser_Activity, or the cast throws; incognito never touches the saved list.
        if (mode == 1) {
            Incognito_Activity.webView.loadUrl(loadUrl);
            Incognito_Activity.webView.setVisibility(View.VISIBLE);
            ((Incognito_Activity) activity).homeView.setVisibility(View.GONE);
        } else {
            Browser_Activity.webView.loadUrl(loadUrl);
            Browser_Activity.webView.setVisibility(View.VISIBLE);
            ((Browser_Activity) activity).customWebLayout.setVisibility(View.GONE);
            // Same list and key as the voice search: a Gson list of strings, saved only while
            // history saving is on.
            if (Prefrancemanager.isSaveHistoryEnabled()) {
                Gson gson = new Gson();
                ArrayList<String> history = new ArrayList<>();
                // Read fresh from the setting rather than from savedHistory, so entries written
                // elsewhere since this page opened are kept.
                List<String> saved = gson.fromJson(Prefrancemanager.getHistory(), new StringListTypeToken().getType());
                if (saved != null) {
                    history.addAll(saved);
                }
                // Appended at the end with no duplicate check, so the same url can be stored many
                // times.
                history.add(loadUrl);
                Prefrancemanager.setHistory(gson.toJson(history));
            }
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before the field's window goes away with the fragment.
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        // Popping after the load returns to the WebView that this page was placed over.
        getParentFragmentManager().popBackStack();
    }
}
