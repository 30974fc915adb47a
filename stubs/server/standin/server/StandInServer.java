/*
 * Stand-in for the app's own backend server, which can't be had: a small in-memory HTTP server on the
 * JDK's HttpServer. It serves the paths the app calls (Api.APP_DOMAIN + TosUrls / Retrofit paths, and
 * the any-call host) with the app's envelope {"status":"200","message":...,"data":...}, stores what is
 * posted and reads it back. Tests start it on a free loopback port and point the app at it with the
 * system properties o2o.app.domain and o2o.any.call; `main` starts it for a person.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** A request as the handlers see it. */
    public static final class Req {
        public String method;
        public int uid;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String body = "";

        public String p(String key) {
            String v = params.get(key);
            return v == null ? vars.get(key) : v;
        }

        public int i(String key, int def) {
            String v = p(key);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** What a handler returns when it writes its own body instead of the envelope. */
    public static final class Raw {
        final String json;

        public Raw(Object value) {
            this.json = value instanceof String ? (String) value : JSON.toJSONString(value,
                    com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect);
        }
    }

    static final class Fail {
        final String status;
        final String message;

        Fail(String status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    private static final class Route {
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Function<Req, Object> handler;

        Route(String path, Function<Req, Object> handler) {
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer re = new StringBuffer("^/");
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(re, "([^/]*)");
            }
            m.appendTail(re);
            this.pattern = Pattern.compile(re.append("$").toString());
            this.handler = handler;
        }
    }

    public static final String API = "tos-server/";
    public static final int PAGE = 10;

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final AtomicInteger ids = new AtomicInteger(1000);

    /** The in-memory tables: users, orders, goods... each row a JSON object with an "id". */
    public final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();
    /** Uploaded files by name, served back under /files/. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** SMS codes sent, by phone number. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Settings the operator (or a test) gives the server, e.g. the newest app build. */
    public final JSONObject config = new JSONObject();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        UserApi.register(this);
        OrderApi.register(this);
        HomeApi.register(this);
        GoodsApi.register(this);
        CartApi.register(this);
        WalletApi.register(this);
        AddressApi.register(this);
        MessageApi.register(this);
        CollegeApi.register(this);
        ForumApi.register(this);
        SpareApi.register(this);
        AnyCallApi.register(this);
        LiveApi.register(this);
        PlanApi.register(this);
        Seed.load(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for Api.APP_DOMAIN. */
    public String appDomain() {
        return "http://127.0.0.1:" + port() + "/" + API;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server at " + server.appDomain());
    }

    // ------------------------------------------------------------------ routing

    /** Serves path (relative to tos-server/ unless it starts with '/') for every method. */
    public void on(String path, Function<Req, Object> handler) {
        routes.add(new Route(path.startsWith("/") ? path.substring(1) : API + path, handler));
    }

    /** Serves a path under the per-user prefix api/user/{uid}/. */
    public void user(String path, Function<Req, Object> handler) {
        on("api/user/{uid}/" + path, handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json;charset=utf-8";
        int code = 200;
        try {
            if (path.startsWith("/files/")) {
                out = uploads.get(path.substring(7));
                type = "application/octet-stream";
                if (out == null) {
                    code = 404;
                    out = new byte[0];
                }
            } else if (path.endsWith(".html")) {
                type = "text/html;charset=utf-8";
                out = ("<html><body><h3>" + path.substring(path.lastIndexOf('/') + 1) + "</h3></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                out = dispatch(ex, path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (IllegalStateException e) {
            out = envelope("0", e.getMessage(), null).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope("500", String.valueOf(e), null).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String dispatch(HttpExchange ex, String path) throws IOException {
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            Req req = new Req();
            req.method = ex.getRequestMethod();
            for (int g = 0; g < r.names.size(); g++) {
                req.vars.put(r.names.get(g), m.group(g + 1));
            }
            read(ex, req);
            String uid = req.vars.get("uid");
            req.uid = uid == null || !uid.matches("\\d+") ? 0 : Integer.parseInt(uid);
            if (req.uid > 0) {
                JSONObject user = find("user", req.uid);
                String token = req.p("token");
                if (user == null || (token != null && !token.equals(user.getString("token")))) {
                    return envelope("1001", "登录已失效，请重新登录", null);
                }
            }
            Object result = r.handler.apply(req);
            if (result instanceof Raw) {
                return ((Raw) result).json;
            }
            if (result instanceof Fail) {
                return envelope(((Fail) result).status, ((Fail) result).message, null);
            }
            return envelope("200", "成功", result);
        }
        return envelope("404", "no such path: " + path, null);
    }

    static String envelope(String status, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("message", message);
        o.put("data", data);
        // no "$ref" for a row that appears twice: the app's Gson would not resolve it
        return JSON.toJSONString(o, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue,
                com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect);
    }

    private static void read(HttpExchange ex, Req req) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            Multipart.parse(body, ct.substring(ct.indexOf("boundary=") + 9), req);
        } else {
            req.body = new String(body, StandardCharsets.UTF_8);
            if (req.body.startsWith("{")) {
                JSONObject json = JSON.parseObject(req.body);
                for (String k : json.keySet()) {
                    req.params.put(k, json.getString(k));
                }
            } else {
                parseForm(req.body, req.params);
            }
        }
    }

    static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    // ------------------------------------------------------------------ helpers for handlers

    public static Fail fail(String message) {
        return new Fail("0", message);
    }

    public static Fail fail(String status, String message) {
        return new Fail(status, message);
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    public JSONObject insert(String table, JSONObject row) {
        if (!row.containsKey("id")) {
            row.put("id", ids.incrementAndGet());
        }
        if (!row.containsKey("createTime")) {
            row.put("createTime", now());
        }
        table(table).add(row);
        return row;
    }

    public JSONObject find(String table, int id) {
        for (JSONObject row : table(table)) {
            if (row.getIntValue("id") == id) {
                return row;
            }
        }
        return null;
    }

    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Page pageIndex (from 1; "page" also read) of 10 rows. */
    public static JSONArray page(List<?> rows, Req req) {
        int page = Math.max(1, req.i("pageIndex", req.i("page", 1)));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE; i < rows.size() && i < page * PAGE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Copies of the rows, each with field set to the row's own value of from (the name the app reads it under). */
    public static JSONArray copiesWith(List<JSONObject> rows, String field, String from) {
        JSONArray out = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject copy = new JSONObject(new java.util.LinkedHashMap<>(row));
            copy.put(field, row.get(from));
            out.add(copy);
        }
        return out;
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Stores an upload and returns the absolute URL it is served under. */
    public String store(String name, byte[] bytes) {
        String key = nextId() + "_" + name.replaceAll("[^\\w.]", "_");
        uploads.put(key, bytes);
        return "http://127.0.0.1:" + port() + "/files/" + key;
    }
}
