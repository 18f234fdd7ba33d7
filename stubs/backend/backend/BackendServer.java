/*
 * Stand-in for the recharge backend the app talks to (the real server can't be had here). A small
 * HTTP server on the loopback that answers the app's POST endpoints under /ws/mobile/v5/ from the
 * data files beside it (data/*.json) and from each request's form fields, and serves the banner and
 * operator icon images its answers name (data/banners/, data/icons/: plain placeholders). Not part of the app.
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.BackendServer [-Dexec.args=PORT]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    public static final String API = "/ws/mobile/v5/";

    /** One endpoint: the form fields of a request in, the response body out. */
    public interface Endpoint {
        String answer(BackendServer server, Map<String, String> form) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, JSONArray> data = new HashMap<>();
    /** apiToken handed out at login -> the user's record. */
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    /** The last regid each user logged in with. */
    public final Map<String, String> regIds = new ConcurrentHashMap<>();
    /** While set, every request is answered 503, as the real server does during maintenance. */
    public volatile boolean maintenance;

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(API, this::handle);
        http.createContext("/banners/", this::image);
        http.createContext("/icons/", this::image);
        Endpoints.register(this);
    }

    public void register(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The rows of data/NAME.json, read once. */
    public synchronized JSONArray data(String name) throws IOException {
        JSONArray rows = data.get(name);
        if (rows == null) {
            try (InputStream in = BackendServer.class.getResourceAsStream("data/" + name + ".json")) {
                rows = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (org.json.JSONException e) {
                throw new IOException("data/" + name + ".json: " + e.getMessage());
            }
            data.put(name, rows);
        }
        return rows;
    }

    public String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** The user an apiToken was handed to, or null when it is unknown or logged out. */
    public JSONObject userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public void dropToken(String token) {
        tokens.remove(token);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath().substring(API.length()));
            if (maintenance) {
                code = 503;
                body = "Service Unavailable";
            } else if (endpoint == null) {
                code = 404;
                body = "Not Found";
            } else {
                body = endpoint.answer(this, form(exchange.getRequestBody()));
            }
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The images the answers name (banners, operator icons), from data/banners/ and data/icons/. */
    private void image(HttpExchange exchange) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data" + exchange.getRequestURI().getPath());
             OutputStream out = exchange.getResponseBody()) {
            if (maintenance || in == null) {
                exchange.sendResponseHeaders(maintenance ? 503 : 404, -1);
                return;
            }
            byte[] bytes = in.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            out.write(bytes);
        }
    }

    static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        Map<String, String> form = new HashMap<>();
        for (String pair : buffer.toString(StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(port).start();
        System.out.println("backend stand-in on " + server.baseUrl() + " (app setting: -DsiteBaseUrl=" + server.baseUrl() + ")");
    }
}
