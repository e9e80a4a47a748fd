// Stand-in for the app's backend (its servers can't be had): a small HTTP server on 127.0.0.1 that
// serves the API paths the app calls, with in-memory state seeded from stubs/backend/seed.json.
// The start command and the tests start it on a free port and point the app at it through the
// system property coutloot.api.host (read by webapi.ServiceProvider).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {

    /** The route modules, one a part of the app: one line each. */
    private static final List<Routes> MODULES = new ArrayList<>();

    static {
        MODULES.add(new StartRoutes());
        MODULES.add(new HomeRoutes());
        MODULES.add(new ProfileRoutes());
        MODULES.add(new BuyRoutes());
        MODULES.add(new SellRoutes());
        MODULES.add(new OrderRoutes());
        MODULES.add(new GrowthRoutes());
        MODULES.add(new SearchRoutes());
        MODULES.add(new ChatRoutes());
    }

    /** A route module registers its handlers, keyed by the path after ".../apis/" (e.g. "home/start"). */
    public interface Routes {
        void register(Backend backend);
    }

    /** A handler answers with an object Gson writes (a Map, List or JsonElement), or a Raw. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A body sent as is (e.g. an image). */
    public static final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Named collections of records (products, users, orders …), seeded from seed.json. */
    private final Map<String, List<JsonObject>> store = new ConcurrentHashMap<>();
    /** Every request served, oldest first (tests read it). */
    public final List<Req> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The last one-time password issued, and the one for each mobile number (printed on the console too). */
    public volatile String lastOtp = "";
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastDone = System.currentTimeMillis();
    private final AtomicInteger ids = new AtomicInteger(1000);

    private static Backend shared;

    /**
     * The one backend of this test class loader, started on a free port, with fresh state; the app
     * is pointed at it through the system property coutloot.api.host.
     */
    public static synchronized Backend shared() throws IOException {
        if (shared == null) shared = start(0);
        shared.reset();
        System.setProperty("coutloot.api.host", shared.host());
        return shared;
    }

    /** Back to the seed data, with no uploads and an empty request log. */
    public void reset() throws IOException {
        store.clear();
        uploads.clear();
        otps.clear();
        lastOtp = "";
        log.clear();
        loadSeed();
    }

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        loadSeed();
        for (Routes m : MODULES) m.register(this);
    }

    /** Starts a backend on 127.0.0.1 (port 0: a free one). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        return b;
    }

    public void stop() {
        server.stop(0);
    }

    /** The host the app is pointed at, e.g. "http://127.0.0.1:41234/". */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** True when no request is running and none finished in the last quietMillis. */
    public boolean idle(long quietMillis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastDone >= quietMillis;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The handler registered for a path so far, or null (for a module that serves more of a path). */
    public Handler handler(String path) {
        return routes.get(path);
    }

    /** The records of a collection (created empty when absent); mutate it under its own lock. */
    public List<JsonObject> records(String name) {
        return store.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The first record of a collection whose field equals value, or null. */
    public JsonObject find(String collection, String field, String value) {
        List<JsonObject> list = records(collection);
        synchronized (list) {
            for (JsonObject o : list) {
                if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
            }
        }
        return null;
    }

    /** A new numeric id, unique in this backend. */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** An absolute URL on this backend for a media path, e.g. media("shoe.png"). */
    public String media(String name) {
        return host() + "media/" + name;
    }

    /** Keeps uploaded bytes and returns the URL that serves them. */
    public String keepMedia(String name, byte[] bytes) {
        String key = newId() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(key, bytes);
        return media(key);
    }

    /** {"success":1,"message":message} plus the given key/value pairs. */
    public static Map<String, Object> ok(String message, Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", 1);
        m.put("message", message);
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** {"success":0,"message":message}. */
    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", 0);
        m.put("message", message);
        return m;
    }

    /** A JSON object from key/value pairs (values: String, Number, Boolean, JsonElement, Map, List). */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    private void loadSeed() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            Path file = Paths.get("stubs/backend/seed.json");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                    in != null ? in : Files.newInputStream(file), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                List<JsonObject> list = records(e.getKey());
                for (JsonElement el : e.getValue().getAsJsonArray()) list.add(el.getAsJsonObject());
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            Req req = new Req(this, ex);
            log.add(req);
            Object answer;
            int status = 200;
            if (req.path.startsWith("media/")) {
                byte[] bytes = uploads.get(req.path.substring(6));
                if (bytes == null) bytes = Media.placeholder(req.path.substring(6));
                answer = new Raw(req.path.endsWith(".mp4") ? "video/mp4" : "image/png", bytes);
            } else {
                Handler h = routes.get(req.path);
                if (h == null) {
                    System.out.println("BACKEND no route for " + req.method + " /" + req.fullPath);
                    status = 404;
                    answer = fail("no such endpoint: " + req.path);
                } else {
                    try {
                        answer = h.handle(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                        status = 500;
                        answer = fail(e.toString());
                    }
                }
            }
            byte[] body;
            String type;
            if (answer instanceof Raw) {
                body = ((Raw) answer).bytes;
                type = ((Raw) answer).contentType;
            } else {
                body = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            lastDone = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    /** One request: its route path, headers, and parameters from the query, a form, a multipart or a JSON body. */
    public static final class Req {
        public final String method;
        /** The path after ".../apis/" (or the whole path when it has none), without the query. */
        public final String path;
        public final String fullPath;
        /** Header names in lower case. */
        public final Map<String, String> headers = new HashMap<>();
        /** Query, form and multipart text fields, and the top-level primitive fields of a JSON object body. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Multipart files by field name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        /** The body parsed as JSON when it is JSON, else null. */
        public final JsonElement json;
        public final Backend backend;

        Req(Backend backend, HttpExchange ex) throws IOException {
            this.backend = backend;
            method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            fullPath = raw;
            int apis = raw.indexOf("/apis/");
            path = apis >= 0 ? raw.substring(apis + 6) : raw;
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // the app's interceptor adds its own Content-Type header beside the body's: look at all of them
            List<String> types = ex.getRequestHeaders().getOrDefault("Content-Type", List.of());
            String multipart = types.stream().filter(t -> t.startsWith("multipart/")).findFirst().orElse(null);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement parsed = null;
            if (multipart != null) {
                parseMultipart(body, multipart);
            } else if (text.startsWith("{") || text.startsWith("[")) {
                parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else if (!text.isEmpty()) {
                parseForm(text);
            }
            json = parsed;
            if (type == null) type = "";
        }

        /** A parameter, or "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public String header(String name) {
            String v = headers.get(name.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        /** The signed-in user's record (by the Login-Token header), or null for a guest. */
        public JsonObject user() {
            String token = header("Login-Token");
            return token.isEmpty() ? null : backend.find("users", "loginToken", token);
        }

        /** The signed-in user's id, or "-1" for a guest. */
        public String userId() {
            JsonObject u = user();
            return u == null ? "-1" : u.get("userId").getAsString();
        }

        public JsonObject jsonObject() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        private void parseForm(String s) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(k, v);
            }
        }

        private void parseMultipart(byte[] body, String type) {
            String boundary = type.replaceFirst(".*boundary=", "").replace("\"", "").trim();
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String marker = new String(sep, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(marker))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                    fileNames.put(name.group(1), file.group(1));
                } else {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Runs the backend on its own: java ... standin.Backend [port]. */
    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BACKEND listening on " + b.host());
    }
}
