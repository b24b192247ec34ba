package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's remote backend (net.UrlConfig BASE_URL ".../backend" and BASE_URL_NEW
 * ".../bqjadmin/"), written from this app's calls: a plain HTTP server on a loopback port whose
 * state lives in memory, seeded at start from seed.json. Replies use the app's envelope
 * {status, code, message, data}; a missing or unknown token on a member endpoint gets HTTP 401.
 * Run alone: java -cp target/classes:gson.jar backend.BackendServer [port]
 */
public class BackendServer {

    /** Path of the seed file; the default is relative to the project directory. */
    public static final String SEED_PROPERTY = "backend.seed";
    /** The system properties net.UrlConfig reads for BASE_URL and BASE_URL_NEW. */
    public static final String BASE_URL_PROPERTY = "mall.base_url";
    public static final String BASE_URL_NEW_PROPERTY = "mall.base_url_new";

    static final Gson GSON = new Gson();

    interface Handler {
        /** Returns the reply's data (wrapped with code 0), or a {@link Reply}; throws a Reply to fail. */
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final State state;

    private BackendServer(int port) throws IOException {
        String seed = readSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // Image URLs in the seed are written as ${BASE}/static/<name>.png.
        state = new State(new JsonParser().parse(seed.replace("${BASE}", getBaseUrl())).getAsJsonObject());
        route("GET", "/backend/static/{name}", this::staticFile);
        AccountRoutes.register(this);
        UploadRoutes.register(this);
        StartRoutes.register(this);
        HomeRoutes.register(this);
        MallRoutes.register(this);
        GoodsRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        DiaryRoutes.register(this);
        VideoRoutes.register(this);
        InsideRoutes.register(this);
        TeamRoutes.register(this);
        MeRoutes.register(this);
        ServiceRoutes.register(this);
        http.createContext("/", this::dispatch);
    }

    /** Starts the server on the given loopback port; 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The value for net.UrlConfig.BASE_URL, e.g. http://127.0.0.1:8090/backend. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/backend";
    }

    /** The value for net.UrlConfig.BASE_URL_NEW (ends with "/"). */
    public String getBaseUrlNew() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/bqjadmin/";
    }

    /** Sets the properties net.UrlConfig reads; call before UrlConfig is loaded. */
    public BackendServer pointAppAtIt() {
        System.setProperty(BASE_URL_PROPERTY, getBaseUrl());
        System.setProperty(BASE_URL_NEW_PROPERTY, getBaseUrlNew());
        return this;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend stand-in running at " + server.getBaseUrl() + " and " + server.getBaseUrlNew());
        System.out.println("Point the app at it with -D" + BASE_URL_PROPERTY + "=" + server.getBaseUrl()
                + " -D" + BASE_URL_NEW_PROPERTY + "=" + server.getBaseUrlNew());
    }

    private static String readSeed() throws IOException {
        Path path = Paths.get(System.getProperty(SEED_PROPERTY, "stubs/backend/seed.json"));
        if (Files.exists(path)) {
            return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new FileNotFoundException(path.toAbsolutePath() + " (set -D" + SEED_PROPERTY + ")");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Adds a route; {name} in the pattern matches one path segment, read back with Req.v(name). */
    void route(String method, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pattern.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            Route found = null;
            Matcher matcher = null;
            // A literal path wins over a pattern: the match with the fewest variables is taken.
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(method) && m.matches() && (found == null || r.names.size() < found.names.size())) {
                    found = r;
                    matcher = m;
                }
            }
            if (found == null) {
                reply = new Reply(404, 404, "接口不存在: " + method + " " + path, null);
            } else {
                Req req = new Req(state, ex);
                for (int i = 0; i < found.names.size(); i++) {
                    req.vars.put(found.names.get(i), URLDecoder.decode(matcher.group(i + 1), "UTF-8"));
                }
                Object result = found.handler.handle(req);
                if (result instanceof byte[]) {
                    send(ex, 200, "image/png", (byte[]) result);
                    return;
                }
                reply = result instanceof Reply ? (Reply) result : ok("操作成功", result);
            }
        } catch (Reply r) {
            reply = r;
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, 500, "服务器异常: " + e, null);
        }
        System.out.println("[backend] " + method + " " + path + " -> " + reply.status + "/" + reply.code);
        JsonObject body = new JsonObject();
        body.addProperty("status", reply.status);
        body.addProperty("code", reply.code);
        body.addProperty("message", reply.getMessage());
        body.add("data", reply.data instanceof JsonElement ? (JsonElement) reply.data : GSON.toJsonTree(reply.data));
        send(ex, reply.status, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Stored uploads by name, else a small solid PNG whose colour follows from the name. */
    private Object staticFile(Req req) throws IOException {
        String name = req.v("name");
        byte[] stored = state.files.get(name);
        if (stored != null) {
            return stored;
        }
        if (!name.endsWith(".png")) {
            throw new Reply(404, 404, "文件不存在", null);
        }
        return png(96, 96, name.hashCode() & 0xFFFFFF | 0x303030);
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        return png(w, h, (x, y) -> rgb);
    }

    /** A PNG with the colour that rgbAt gives for each pixel (x, y). */
    static byte[] png(int w, int h, IntBinaryOperator rgbAt) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0); // filter type "none" for each row
            for (int x = 0; x < w; x++) {
                int rgb = rgbAt.applyAsInt(x, y);
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
            raw.writeTo(out);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // 8 bits per channel, colour type 2 (RGB), default compression, filter and interlace.
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(name);
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static Reply ok(String message, Object data) {
        return new Reply(200, 0, message, data);
    }

    /** A business failure: HTTP 200 with a non-zero code. */
    static Reply fail(int code, String message) {
        return new Reply(200, code, message, null);
    }

    /** One reply envelope; thrown to end a handler early. */
    static final class Reply extends RuntimeException {
        final int status;
        final int code;
        final Object data;

        Reply(int status, int code, String message, Object data) {
            super(message, null, false, false);
            this.status = status;
            this.code = code;
            this.data = data;
        }
    }

    /** One request: path variables, query and form parameters, body and the caller's token. */
    static final class Req {
        final State state;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final String body;
        /** The body's bytes (a PUT file). */
        final byte[] raw;
        /** Uploaded files of a multipart body: part name, then the files' bytes by file name (repeats get a leading "_"). */
        final Map<String, Map<String, byte[]>> files = new HashMap<>();
        private final String authorization;

        Req(State state, HttpExchange ex) throws IOException {
            this.state = state;
            raw = ex.getRequestBody().readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("application/x-www-form-urlencoded")) {
                parseForm(body);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
            }
        }

        /** Splits a multipart body on its boundary: file parts go to files, the others to params. */
        private void parseMultipart(byte[] raw, String boundary) {
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, part.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    Map<String, byte[]> stored = files.computeIfAbsent(name.group(1), k -> new java.util.LinkedHashMap<>());
                    String fileName = file.group(1);
                    while (stored.containsKey(fileName)) {
                        fileName = "_" + fileName; // files of the same name from different folders are all kept
                    }
                    stored.put(fileName, bytes);
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        /** One page of rows as the app's list beans read it: pageIndex from 1, pageSize 20 by default. */
        JsonObject page(List<JsonObject> all) {
            int index = p("pageIndex").isEmpty() ? 1 : Integer.parseInt(p("pageIndex"));
            int size = p("pageSize").isEmpty() ? 20 : Integer.parseInt(p("pageSize"));
            int from = Math.min(all.size(), Math.max(0, (index - 1) * size));
            int to = Math.min(all.size(), from + size);
            JsonObject page = new JsonObject();
            page.add("rows", GSON.toJsonTree(all.subList(from, to)));
            page.addProperty("hasNextPage", to < all.size());
            page.addProperty("total", all.size());
            return page;
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** A path variable. */
        String v(String name) {
            return vars.get(name);
        }

        /** A query or form parameter, trimmed; "" when absent. */
        String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** The JSON body as an object ({} when empty). */
        JsonObject json() {
            JsonElement e = body.trim().isEmpty() ? null : new JsonParser().parse(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The member the Authorization header ("Bearer <token>") stands for, else HTTP 401. */
        JsonObject member() {
            String token = authorization == null ? "" : authorization.trim();
            if (token.regionMatches(true, 0, State.TOKEN_TYPE, 0, State.TOKEN_TYPE.length())) {
                token = token.substring(State.TOKEN_TYPE.length()).trim();
            }
            JsonObject member = state.members.get(state.tokens.get(token));
            if (member == null) {
                throw new Reply(401, 401, "登录已失效，请重新登录", null);
            }
            return member;
        }

        /** The calling member, who must also be the one the {id} path variable names. */
        JsonObject self() {
            JsonObject member = member();
            if (!State.str(member, "id").equals(v("id"))) {
                throw fail(403, "无权访问其他会员的数据");
            }
            return member;
        }
    }
}
