// Stand-in for the app's HTTP API server (the real one is not available): HTTP plumbing, state, helpers.
package stub.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A small in-memory replacement of the app's HTTP API server.
 *
 * <ul>
 * <li>{@link #start(int)} binds 127.0.0.1:port and returns the running server; {@link #stop()} ends it;
 *     {@link #main(String[])} runs one on args[0] (default 8090) until killed, logging to stdout.</li>
 * <li>Every instance holds its own state, seeded from {@code stub/backend/data.json} (class path first,
 *     then the file {@code stubs/backend/stub/backend/data.json} under the working directory).</li>
 * <li>Answers are {@code {code, trace, msg, data}}; code 0 = success; business errors are HTTP 200 with a
 *     non-zero code. Paths are accepted as {@code /api/x} and {@code api/x}; the token is the
 *     {@code access_token} parameter. Images are generated placeholder PNGs under {@code /img/}, uploads are
 *     served under {@code /upload/}, {@code /pay} is the (always unpaid) pay page, any other non-/api path is a
 *     plain HTML page naming its path.</li>
 * </ul>
 * Test hooks: {@link #lastSmsCode(String)} (the SMS code last issued to a phone, as written to the log),
 * {@link #log()} (all log lines), {@link #calls(String)} (parameters of every request that reached a path),
 * {@link #forgetCalls()}, {@link #baseUrl()} and {@link #port()}.
 */
public final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();

    /** A request: method, normalised path ("api/..."), parameters, the last uploaded "file" part. */
    static final class Req {
        String method, path, base;
        final Map<String, String> p = new LinkedHashMap<>();
        byte[] file; String fileName = "", fileType = "";
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return !s(k).isEmpty(); }
        int i(String k, int def) { try { return has(k) ? (int) Double.parseDouble(s(k)) : def; } catch (NumberFormatException e) { return def; } }
        double d(String k, double def) { try { return has(k) ? Double.parseDouble(s(k)) : def; } catch (NumberFormatException e) { return def; } }
    }

    /** A business error: answered as HTTP 200 with this code and message. */
    static final class ApiErr extends RuntimeException {
        final int code;
        ApiErr(int code, String msg) { super(msg); this.code = code; }
    }

    interface H { Object handle(Req r); }

    /** One account and what it created. */
    static final class U {
        int id; JsonObject p; String openid = "", unionid = "";
        Integer cardId; long vipUntil; boolean kindDone; double quotaUsed;
        final Set<Integer> follows = new LinkedHashSet<>();
        final List<JsonObject> addresses = new ArrayList<>(), coupons = new ArrayList<>(), wallet = new ArrayList<>(),
                cash = new ArrayList<>(), records = new ArrayList<>(), acts = new ArrayList<>(), rewards = new ArrayList<>(),
                inviteGifts = new ArrayList<>(), giftRecords = new ArrayList<>();
        final Set<String> collects = new LinkedHashSet<>();
        String prizeDay = ""; int prizeCount; Integer inviter;
        boolean vip() { return cardId != null && vipUntil > System.currentTimeMillis(); }
    }

    final JsonObject seed;
    final Map<String, H> routes = new HashMap<>();
    final List<String> logLines = Collections.synchronizedList(new ArrayList<>());
    final Map<String, List<Map<String, String>>> callLog = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<Integer, U> users = new LinkedHashMap<>();
    final Map<String, Integer> access = new HashMap<>(), refresh = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> pendingInvites = new HashMap<>();
    int seq = 1000;
    Api api;
    private HttpServer server;
    private java.util.concurrent.ExecutorService executor;
    private int port;

    Backend(JsonObject seed) {
        this.seed = seed;
        Api.install(this);
    }

    // ------------------------------------------------------------------ entry points

    public static Backend start(int port) {
        try {
            Backend b = new Backend(loadSeed());
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            b.server.createContext("/", b::serve);
            b.executor = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
            b.server.setExecutor(b.executor);
            b.server.start();
            b.port = b.server.getAddress().getPort();
            b.log("backend stand-in listening on " + b.baseUrl());
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ test hooks

    /** The SMS code last issued to this phone (null if none); the code is also in {@link #log()}. */
    public synchronized String lastSmsCode(String phone) { return sms.get(phone); }
    public List<String> log() { synchronized (logLines) { return new ArrayList<>(logLines); } }
    /** Parameters of every request that reached this path ("api/x" or "/api/x"), oldest first. */
    public synchronized List<Map<String, String>> calls(String path) {
        return new ArrayList<>(callLog.getOrDefault(norm(path), List.of()));
    }
    /** Forgets the calls seen so far. */
    public synchronized void forgetCalls() { callLog.clear(); }
    public int port() { return port; }
    public String baseUrl() { return "http://localhost:" + port; }

    void log(String line) {
        String l = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + line;
        logLines.add(l);
        System.out.println(l);
    }

    static JsonObject loadSeed() throws IOException {
        InputStream in = Backend.class.getClassLoader().getResourceAsStream("stub/backend/data.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/backend/stub/backend/data.json"));
        try (Reader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(rd).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------ HTTP

    static String norm(String path) {
        String p = path.replaceAll("/+", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = norm(ex.getRequestURI().getPath());
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host == null || host.isEmpty() ? "localhost:" + port : host);
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) parseMultipart(body, ct, r);
            else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), r.p);
            if (r.path.startsWith("api/")) api(ex, r);
            else page(ex, r);
        } catch (Exception e) {
            log("internal error: " + e);
            e.printStackTrace(System.out);
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(o("code", 50000, "trace", "", "msg", "服务器错误: " + e, "data", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized void api(HttpExchange ex, Req r) throws IOException {
        Map<String, String> shown = new LinkedHashMap<>(r.p);
        if (r.file != null) shown.put("file", r.fileName + " (" + r.file.length + " bytes)");
        callLog.computeIfAbsent(r.path, k -> new ArrayList<>()).add(shown);
        String ps = shown.toString();
        log(r.method + " /" + r.path + " " + (ps.length() > 300 ? ps.substring(0, 300) + "…" : ps));
        H h = routes.get(r.path);
        JsonObject env;
        int status = 200;
        if (h == null) {
            status = 404;
            env = o("code", 40400, "trace", "", "msg", "接口不存在: /" + r.path, "data", null);
        } else {
            try {
                Object res = h.handle(r);
                env = res instanceof JsonObject && ((JsonObject) res).has("code") && ((JsonObject) res).has("trace")
                        ? (JsonObject) res : ok(res);
            } catch (ApiErr e) {
                env = o("code", e.code, "trace", "", "msg", e.getMessage(), "data", null);
            }
        }
        String json = GSON.toJson(env).replace("\"@/", "\"" + r.base + "/").replace(",@/", "," + r.base + "/");
        if (env.get("code").getAsInt() != 0) log("  -> code " + env.get("code") + " " + env.get("msg"));
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void page(HttpExchange ex, Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("upload/")) {
            byte[] b; String type;
            synchronized (this) { b = uploads.get(p); type = uploads.containsKey(p + "#type") ? new String(uploads.get(p + "#type"), StandardCharsets.UTF_8) : "image/png"; }
            if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, type, b);
            return;
        }
        if (p.startsWith("img/") || p.endsWith(".png") || p.endsWith(".jpg")) {
            // a dark colour from the path's (spread) hash, each channel 0x20..0x6f, so white text laid on it reads
            send(ex, 200, "image/png", png((p.hashCode() * 0x9E3779B1 >> 8) & 0x4f4f4f | 0x202020, 16));
            return;
        }
        String extra;
        synchronized (this) { extra = api.pageNote(r); }
        String title = "/" + p;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + (r.p.isEmpty() ? "" : "<p>" + esc(r.p.toString()) + "</p>") + extra + "</body></html>";
        log("page " + r.method + " " + title + " " + r.p);
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(dec(k), dec(v));
        }
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /** multipart/form-data: text parts become parameters; the LAST part named "file" is the upload. */
    static void parseMultipart(byte[] body, String ct, Req r) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd < 0 || hdrEnd > end) { pos = next; continue; }
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, end));
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            String type = "";
            for (String h : headers.split("\r\n")) if (h.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = h.substring(13).trim();
            if (filename != null || "file".equals(name)) {
                if ("file".equals(name)) { r.file = content; r.fileName = filename == null ? "" : filename; r.fileType = type; }
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A size x size PNG of one colour (hand-written bytes, no AWT). */
    static byte[] png(int rgb, int size) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) { raw.write((rgb >> 16) & 255); raw.write((rgb >> 8) & 255); raw.write(rgb & 255); }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream di = new DataOutputStream(ihdr);
            di.writeInt(size); di.writeInt(size); di.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        o.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        o.write(t); o.write(data);
        CRC32 c = new CRC32(); c.update(t); c.update(data);
        o.writeInt((int) c.getValue());
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonObject ok(Object data) { return o("code", 0, "trace", "", "msg", "success", "data", data); }
    static JsonObject okMsg(Object data, String msg) { return o("code", 0, "trace", "", "msg", msg, "data", data); }
    static ApiErr err(int code, String msg) { return new ApiErr(code, msg); }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(j(x)); return a; }
        if (v instanceof Map) { JsonObject o = new JsonObject(); ((Map<?, ?>) v).forEach((k, x) -> o.add(String.valueOf(k), j(x))); return o; }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Object... items) { return (JsonArray) j(Arrays.asList(items)); }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static String s(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
    static int i(JsonObject o, String k) { try { return (int) Double.parseDouble(s(o, k)); } catch (Exception e) { return 0; } }
    static long l(JsonObject o, String k) { try { return (long) Double.parseDouble(s(o, k)); } catch (Exception e) { return 0; } }
    static double d(JsonObject o, String k) { try { return Double.parseDouble(s(o, k)); } catch (Exception e) { return 0; } }

    /** A deep copy of template with every member of item laid over it. */
    static JsonObject merge(JsonObject template, JsonObject item) {
        JsonObject out = template == null ? new JsonObject() : template.deepCopy();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) out.add(e.getKey(), e.getValue().deepCopy());
        return out;
    }

    JsonObject tpl(String name) { return seed.getAsJsonObject("templates").getAsJsonObject(name); }
    JsonObject cfg() { return seed.getAsJsonObject("config"); }

    /** Page numbers start at 1; size <= 0 means everything. */
    static <T> List<T> slice(List<T> all, int page, int size) {
        if (size <= 0) return all;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    static JsonObject pageSnake(List<? extends JsonElement> all, int page, int size) {
        size = size <= 0 ? Math.max(1, all.size()) : size;
        return o("total", all.size(), "per_page", size, "current_page", Math.max(page, 1),
                "last_page", Math.max(1, (all.size() + size - 1) / size), "data", slice(all, page, size));
    }

    static JsonObject pageCamel(List<? extends JsonElement> all, int page, int size) {
        size = size <= 0 ? Math.max(1, all.size()) : size;
        return o("total", all.size(), "perPage", size, "currentPage", Math.max(page, 1),
                "lastPage", Math.max(1, (all.size() + size - 1) / size), "data", slice(all, page, size));
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double round(double v, int digits) { double f = Math.pow(10, digits); return Math.round(v * f) / f; }
    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }
    static String date(long ms) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)); }
    static long days(double n) { return System.currentTimeMillis() + (long) (n * 86400000L); }
    static String token() { byte[] b = new byte[16]; RND.nextBytes(b); StringBuilder sb = new StringBuilder(); for (byte x : b) sb.append(String.format("%02x", x)); return sb.toString(); }
    int next() { return ++seq; }

    // ------------------------------------------------------------------ accounts

    /** The account behind access_token; 10101 for an unknown or missing token. */
    U me(Req r) {
        Integer id = access.get(r.s("access_token"));
        U u = id == null ? null : users.get(id);
        if (u == null) throw err(10101, "用户登录标识错误");
        return u;
    }

    /** Like {@link #me} but an absent token means an anonymous caller (null). */
    U opt(Req r) { return r.has("access_token") ? me(r) : null; }

    U user(int id) { return users.get(id); }
}
