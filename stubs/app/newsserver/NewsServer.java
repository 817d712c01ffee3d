// Stand-in for the app's news server, which can't be had here: a small HTTP server on the loopback
// address that serves the home-page feed (GET /feed, {"items": [...]}) and the news screen's feeds
// (GET /news/<category>, a JSON array) from a data file of articles {title, url, image, category}.
package app.newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class NewsServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/news-articles.json";

    public final HttpServer server;
    public final JsonArray articles;

    private NewsServer(HttpServer server, JsonArray articles) {
        this.server = server;
        this.articles = articles;
    }

    /**
     * Reads the articles from data and serves them on 127.0.0.1 at port (0 picks a free port).
     */
    public static NewsServer start(int port, File data) throws IOException {
        JsonArray articles;
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            articles = JsonParser.parseReader(reader).getAsJsonArray();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        NewsServer newsServer = new NewsServer(server, articles);
        server.createContext("/", newsServer::handle);
        server.start();
        return newsServer;
    }

    /**
     * The base URL the app's "news_base_url" setting takes, e.g. http://127.0.0.1:8089/.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonElement body = null;
        if (path.equals("/feed")) {
            JsonObject feed = new JsonObject();
            feed.add("items", articles);
            body = feed;
        } else if (path.startsWith("/news/")) {
            String category = path.substring("/news/".length());
            JsonArray news = new JsonArray();
            for (JsonElement article : articles) {
                if (article.getAsJsonObject().get("category").getAsString().equals(category)) {
                    news.add(article);
                }
            }
            body = news;
        }
        send(exchange, body != null ? 200 : 404, body);
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = (body != null ? new Gson().toJson(body) : "").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs the server by itself: args [port [data file]], by default 8089 and stubs/news-articles.json.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = new File(args.length > 1 ? args[1] : DEFAULT_DATA);
        NewsServer newsServer = start(port, data);
        System.out.println("News server on " + newsServer.getBaseUrl() + " serving " + data);
    }
}
