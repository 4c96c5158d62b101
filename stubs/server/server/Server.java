// Stand-in for the app's backend server: a small in-memory HTTP service on the JDK's
// com.sun.net.httpserver and Gson, written from the app's Retrofit interfaces
// (app.customer.api.*, app.yearrecap.api.YearlyReviewApi, fort.api.FortApi) and their models.
// State lives in memory (State); stores, menus and places come from seed.json next to this class.
// Start: java -cp <classes>:<gson.jar> server.Server [port]   (port 0 = any free port)
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.cert.X509Certificate;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Server {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final Headers headers;
        final String body;
        final Matcher match;
        final State state;
        private JsonObject json;

        Req(String method, String path, Map<String, List<String>> query, Headers headers, String body, Matcher match, State state) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.match = match;
            this.state = state;
        }

        String p(int group) {
            return match.group(group);
        }

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String q(String key, String def) {
            String v = q(key);
            return v == null || v.isEmpty() ? def : v;
        }

        List<String> qs(String key) {
            List<String> v = query.get(key);
            return v == null ? new ArrayList<>() : v;
        }

        int qi(String key, int def) {
            try {
                return Integer.parseInt(q(key));
            } catch (Exception e) {
                return def;
            }
        }

        Double qd(String key) {
            try {
                return Double.valueOf(q(key));
            } catch (Exception e) {
                return null;
            }
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The body as a JSON object; a form-encoded body is read into one. */
        JsonObject json() {
            if (json != null) return json;
            json = new JsonObject();
            String b = body == null ? "" : body.trim();
            if (b.startsWith("{")) {
                try {
                    json = JsonParser.parseString(b).getAsJsonObject();
                } catch (Exception ignored) {
                }
            } else if (!b.isEmpty() && !b.startsWith("[") && !b.startsWith("\"")) {
                for (Map.Entry<String, List<String>> e : parseQuery(b).entrySet()) {
                    json.addProperty(e.getKey(), e.getValue().get(0));
                }
            }
            return json;
        }

        /** The signed-in customer, or 401 in the app's error shape. */
        State.Customer me() {
            State.Customer c = meOrNull();
            if (c == null) throw new Fail(401, "Unauthorized");
            return c;
        }

        State.Customer meOrNull() {
            String token = header("token");
            if (token == null) {
                String auth = header("Authorization");
                if (auth != null) token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
            }
            return token == null ? null : state.byToken(token.trim());
        }
    }

    /** A refusal: answered with its status and {"message": ...}, the shape the app parses errors from. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer with a status other than 200. */
    static final class Resp {
        final int code;
        final JsonElement body;

        Resp(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    /** The payment gateway's listener (TLS, as the card SDK takes the gateway's key from its certificate); opened on first use. */
    private HttpsServer https;
    final State state;

    private Server(int port) throws IOException {
        state = new State(Seed.load());
        Customers.register(this);
        Catalog.register(this);
        Orders.register(this);
        Gateway.register(this);
        Friends.register(this);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
    }

    /**
     * Adds a route. The path is a regex over the request path; "{x}" stands for one path segment
     * (a capture group). Paths are matched with and without a leading slash, since several calls
     * of the app resolve relative to the base URL.
     */
    void route(String method, String path, Handler handler) {
        String regex = path.replace("{x}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile("/?" + (regex.startsWith("/") ? regex.substring(1) : regex)), handler));
    }

    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException("server could not start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        synchronized (this) {
            if (https != null) {
                https.stop(0);
                ((java.util.concurrent.ExecutorService) https.getExecutor()).shutdownNow();
            }
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The verification code last sent to a phone (what its owner reads in the SMS), or null. */
    public String codeSentTo(String countryCode, String phone) {
        synchronized (state) {
            return state.codes.get(State.phoneKey(countryCode, phone));
        }
    }

    /** Blocks the customer with this phone, who is then told these messages (header, body, button) when signing in. */
    public void block(String countryCode, String phone, String... messages) {
        synchronized (state) {
            State.Customer c = state.byPhone(State.phoneKey(countryCode, phone));
            c.profile.addProperty("is_blocked", 1);
            List<JsonObject> shown = new ArrayList<>();
            for (String m : messages) shown.add(of("message", m));
            state.blockMessages.put(c.id, shown);
        }
    }

    /** The store rejects this order (what the order took goes back), as its cashier would. */
    public void reject(String orderId) {
        synchronized (state) {
            Orders.rejectByStore(state, state.orders.get(orderId));
        }
    }

    /** The store closes this order unserved with this status (canceled_by_cashier, customer_no_show...), as its cashier would. */
    public void close(String orderId, String status) {
        synchronized (state) {
            Orders.end(state, state.orders.get(orderId), status);
        }
    }

    /** The store accepts this order, as its cashier would: it stays accepted, and the customer can no longer cancel it. */
    public void accept(String orderId) {
        synchronized (state) {
            state.orders.get(orderId).fixedStatus = "accepted";
        }
    }

    /** The store reviews the customer with this phone sent, as the app posted them. */
    public List<JsonObject> reviewsBy(String countryCode, String phone) {
        synchronized (state) {
            return new ArrayList<>(state.byPhone(State.phoneKey(countryCode, phone)).reviews);
        }
    }

    /** The base URL the app's ApiBuilder should be pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The base URL of the payment gateway (the card SDK's environment): the same service over TLS. */
    public synchronized String gatewayUrl() {
        if (https == null) {
            try {
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(Gateway.tls()));
            } catch (Exception e) {
                throw new IllegalStateException("the gateway's TLS listener could not start", e);
            }
            https.createContext("/", this::serve);
            https.setExecutor(Executors.newFixedThreadPool(2));
            https.start();
        }
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    /** The gateway's certificate (self-signed), for a client that is to trust it. */
    public X509Certificate gatewayCertificate() {
        return Gateway.certificate();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server s = start(port);
        System.out.println("[server] listening on " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        // Several base URLs may carry a path of their own; strip duplicate slashes.
        path = path.replaceAll("/{2,}", "/");
        String decodedPath = URLDecoder.decode(path, StandardCharsets.UTF_8);
        String rawQuery = ex.getRequestURI().getRawQuery();
        String body = readAll(ex.getRequestBody());
        int code;
        JsonElement out;
        byte[] media = null;
        try {
            Object result = dispatch(method, decodedPath, parseQuery(rawQuery), ex.getRequestHeaders(), body);
            if (result instanceof byte[]) {
                // Media (a story's video): its bytes as they are.
                code = 200;
                out = null;
                media = (byte[]) result;
            } else if (result instanceof Resp) {
                code = ((Resp) result).code;
                out = ((Resp) result).body;
            } else {
                code = 200;
                out = result == null ? new JsonObject() : (result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
            }
        } catch (Fail f) {
            code = f.code;
            JsonObject err = error(f.getMessage(), f.code);
            if (f instanceof Orders.PromoFail) {
                err.addProperty("error_code", ((Orders.PromoFail) f).errorCode);
                err.addProperty("en_message", f.getMessage());
                err.addProperty("localized_message", f.getMessage());
                err.add("rejected_items", new JsonArray());
            }
            out = err;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = error("Internal server error", 500);
        }
        System.out.println("[server] " + method + " " + decodedPath + (rawQuery == null ? "" : "?" + rawQuery) + " -> " + code);
        if (code == 204) {
            // No content: headers only, as the app's remote data sources expect (NoContentException).
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return;
        }
        byte[] bytes = media != null ? media : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", media != null ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object dispatch(String method, String path, Map<String, List<String>> query, Headers headers, String body) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            synchronized (state) {
                return route.handler.handle(new Req(method, path, query, headers, body, m, state));
            }
        }
        if (pathKnown) throw new Fail(405, "Method " + method + " is not allowed on " + path);
        // Generic fallback for endpoints this stand-in does not serve.
        throw new Fail(404, "Not found: " + method + " " + path);
    }

    static JsonObject error(String message, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("code", code);
        return o;
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toString(StandardCharsets.UTF_8);
    }

    // ---- small JSON helpers shared by the handlers ----

    /** The first present, non-null string among the keys. */
    static String str(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) {
                if (e.isJsonPrimitive()) return e.getAsString();
                return e.toString();
            }
        }
        return null;
    }

    static double num(JsonObject o, String key, double def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsDouble();
        } catch (Exception ex) {
            return def;
        }
    }

    static int inum(JsonObject o, String key, int def) {
        return (int) num(o, key, def);
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], toJson(kv[i + 1]));
        }
        return o;
    }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    static JsonArray list(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** One page of a list: page counts from 1. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 20;
        if (page <= 0) page = 1;
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList(from, to));
    }
}
