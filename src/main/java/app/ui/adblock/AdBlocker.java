/*
 * Decides whether a WebView request should be blocked by matching its host against a lazily loaded
 * set of host names, and supplies the empty response to return in its place. isBlocked parses the
 * url, lowercases the host, and tests it and each parent domain against the set. The set is read
 * from the classpath resource on first use and then cached in a static field for the life of the
 * process.
 */
package app.ui.adblock;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Blocks requests to known ad and tracker hosts. The host list is the app's resource
 * adblock_hosts.txt (one host per line, # starts a comment), loaded once on first use.
 */
public class AdBlocker {

    /**
     * Null until the first getHosts call and never reassigned afterwards.
     */
    private static Set<String> hosts;

    /**
     * synchronized, so two first calls on different threads load the file only once; later calls
     * just return the set.
     */
    private static synchronized Set<String> getHosts() {
        if (hosts == null) {
            hosts = new HashSet<>();
            InputStream in = AdBlocker.class.getResourceAsStream("/adblock_hosts.txt");
            // A missing resource leaves the set empty, and then nothing is blocked.
            if (in != null) {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        if (line.length() > 0 && !line.startsWith("#")) {
                            hosts.add(line.toLowerCase(Locale.ROOT));
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    // On a read error, the hosts read so far stay in the set.
                    e.printStackTrace();
                }
            }
        }
        return hosts;
    }

    /**
     * True when the url's host, or any domain above it, is in the list. For example
     * "https://pagead.doubleclick.net/x" matches "doubleclick.net".
     */
    public static boolean isBlocked(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        Set<String> blocked = getHosts();
        while (true) {
            if (blocked.contains(host)) {
                return true;
            }
            // Each pass strips one leading label: a.b.net checks a.b.net, then b.net, then net,
            // and stops when no dot is left.
            int dot = host.indexOf('.');
            if (dot < 0) {
                return false;
            }
            host = host.substring(dot + 1);
        }
    }

    /**
     * An empty response, given to the WebView in place of a blocked request.
     */
    public static WebResourceResponse blockedResponse() {
        // Makes a fresh zero-length stream on each call, since a stream can only be read once.
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }
}
