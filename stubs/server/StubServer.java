// Stand-in for the app's HTTP server, which can't be had here. It serves, on a loopback port,
// the message codes posted to /app/api/request.do (form fields msgId + request, answered as
// success/errorCode/errMsg/data) and the gateway methods posted to /api.do (JSON body with
// service_name + param, answered as serResult/code/message/success/data{resultObject|resultList}).
// Files under the data folder's static/ (e.g. the splash ad image) are served by GET at the same path.
// Other paths a service registers in {@link #paths} (e.g. the remote config, the tracker's report URL) go to that service.
// Every reply is computed from the request and the data folder (see StubData).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 picks a free port; the bound port is returned) and end with
 * {@link #stop()}. {@link #main(String[])} starts it alone: {@code java server.StubServer [port]
 * [dataDir]}.
 */
public class StubServer {

    public static final String REQUEST_PATH = "/app/api/request.do";
    public static final String API_PATH = "/api.do";

    static final Charset UTF8 = Charset.forName("UTF-8");
    static final Gson GSON = new Gson();

    private static HttpServer server;
    private static java.util.concurrent.ExecutorService pool;
    private static StubData data;
    private static File staticDir;

    /** Turns a plain password into the form the app sends (the app's PasswordEncryptor.encrypt). */
    public interface PasswordEncoder {
        String encode(String plain);
    }

    /** A handler answers one message code or gateway method. */
    interface Handler {
        JsonElement handle(Call call);
    }

    /** A refusal the handler reports; it becomes the error reply of the caller's envelope. */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One decoded request: its code or method, its JSON parameters and its session. */
    static class Call {
        final String name;
        final JsonObject params;
        final String token;
        final List<String> setCookies = new ArrayList<String>();
        final StubData data;

        Call(String name, JsonObject params, String token, StubData data) {
            this.name = name;
            this.params = params;
            this.token = token;
            this.data = data;
        }

        String str(String key) {
            return str(params, key);
        }

        static String str(JsonObject o, String key) {
            if (o == null) {
                return "";
            }
            JsonElement e = o.get(key);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        JsonObject obj(String key) {
            JsonElement e = params.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The logged-in member of this request's token, or null. */
        JsonObject sessionMember() {
            return data.memberOfToken(token);
        }

        /** The member named by memberId (or id) in the request, else the logged-in member. */
        JsonObject member(String idKey) {
            String id = str(idKey);
            if (id.length() > 0 && !"null".equals(id)) {
                JsonObject m = data.memberById(id);
                if (m == null) {
                    throw new Refusal("MEMBER_NOT_FOUND", "用户不存在");
                }
                return m;
            }
            return requireLogin();
        }

        JsonObject requireLogin() {
            if (token == null || token.length() == 0) {
                throw new Refusal("1001010", "请先登录");
            }
            JsonObject m = sessionMember();
            if (m == null) {
                throw new Refusal("1002001", "登录信息失效，请重新登录");
            }
            return m;
        }
    }

    private static final Map<String, Handler> codes = new HashMap<String, Handler>();
    private static final Map<String, Handler> methods = new HashMap<String, Handler>();
    /** Other paths (e.g. a tracker's report URL): a registered path answers itself and the paths under it (the longest wins), its reply as is. */
    static final Map<String, Handler> paths = new HashMap<String, Handler>();
    /** Signed upload URLs (paths under /oss/) a service issued: a PUT keeps its body as is, a GET gives it back. */
    static final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<String, byte[]>();

    static {
        AccountService.register(codes, methods);
        CatalogService.register(codes, methods);
        HomeService.register(codes, methods);
        PersonalService.register(codes, methods);
        WebService.register(codes, methods);
        CourseService.register(codes, methods);
        LearningService.register(codes, methods);
        MediaService.register(codes, methods);
        SocialService.register(codes, methods);
        LiveService.register(codes, methods);
        PsychoService.register(codes, methods);
        LectureService.register(codes, methods);
        PlatformService.register(codes, methods);
        OldPagesService.register(codes, methods);
        OldTestService.register(codes, methods);
        OldCourseService.register(codes, methods);
        OldCommentService.register(codes, methods);
        OldDownloadService.register(codes, methods);
    }

    /** Starts on the loopback port given (0: a free one) with the shipped data folder. */
    public static synchronized int start(int port) throws IOException {
        return start(port, StubData.defaultDataDir());
    }

    public static synchronized int start(int port, File dataDir) throws IOException {
        stop();
        data = new StubData(dataDir);
        uploads.clear();
        staticDir = new File(dataDir, "static");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        // daemon workers, so a test JVM is never held open by them
        pool = Executors.newCachedThreadPool(new java.util.concurrent.ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(pool);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            pool.shutdownNow();
            pool = null;
        }
    }

    /** The static/ folder of the data folder the server runs on. */
    static synchronized File staticDir() {
        return staticDir;
    }

    /** The base URL of the running server, e.g. http://127.0.0.1:43210 */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Sets how a plain password is turned into the form the app sends; tests pass the app's own
     * encryptor so that the stored demo passwords compare in the app's form.
     */
    public static void setPasswordEncoder(PasswordEncoder encoder) {
        StubData.passwordEncoder = encoder;
    }

    /** The last SMS code "sent" to a phone number (SMS can't be sent here; it is also logged). */
    public static String lastSmsCode(String mobileNo) {
        return data == null ? null : data.lastSmsCode(mobileNo);
    }

    /** The tracker events posted under this sn since the server started, as a JSON array. */
    public static String reportedEvents(String sn) {
        return data == null ? "[]" : PlatformService.received(data, sn).toString();
    }

    static StubData data() {
        return data;
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && serveStatic(ex, path)) {
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        if (uploads.containsKey(path) && ("PUT".equals(ex.getRequestMethod()) || uploads.get(path).length > 0)) {
            byte[] out = "PUT".equals(ex.getRequestMethod()) ? new byte[0] : uploads.get(path);
            if (out.length == 0) {
                uploads.put(path, body);
            }
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.getResponseBody().close();
            return;
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new LinkedHashMap<String, String>();
        decodeForm(ex.getRequestURI().getRawQuery(), fields);
        JsonObject json = null;
        String text = new String(body, UTF8).trim();
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            decodeMultipart(body, contentType, fields);
        } else if (text.startsWith("{")) {
            try {
                json = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                json = null;
            }
        } else {
            decodeForm(text, fields);
        }
        String cookieToken = cookie(ex.getRequestHeaders().getFirst("Cookie"), "kaikela_token");

        JsonObject reply;
        List<String> cookies = new ArrayList<String>();
        int status = 200;
        if (API_PATH.equals(path)) {
            String method = json != null ? Call.str(json, "service_name") : fields.get("service_name");
            String param = json != null ? Call.str(json, "param") : fields.get("param");
            String token = firstNonEmpty(json != null ? Call.str(json, "token") : fields.get("token"),
                    fields.get("kklAuthToken"), cookieToken);
            Call call = new Call(method == null ? "" : method, parseObject(param), token, data);
            reply = gatewayReply(call, methods.get(call.name));
            cookies = call.setCookies;
        } else if (REQUEST_PATH.equals(path)) {
            if (json != null) {
                // a JSON body carries the same fields the form would
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    fields.put(e.getKey(), Call.str(json, e.getKey()));
                }
            }
            String msgId = firstNonEmpty(fields.get("msgId"), fields.get("service_name"));
            String token = firstNonEmpty(fields.get("kklAuthToken"), cookieToken);
            Call call = new Call(msgId == null ? "" : msgId, parseObject(fields.get("request")), token, data);
            for (Map.Entry<String, String> f : fields.entrySet()) if (f.getValue().startsWith("<file:")) call.params.addProperty(f.getKey(), f.getValue()); // file parts (picFile, picFileN) go with the request
            reply = statusReply(call, codes.get(call.name));
            cookies = call.setCookies;
        } else if (pathHandler(path) != null) {
            JsonObject params = json != null ? json : new JsonObject();
            for (Map.Entry<String, String> f : fields.entrySet()) params.addProperty(f.getKey(), f.getValue());
            reply = pathHandler(path).handle(new Call(ex.getRequestMethod() + " " + path, params, cookieToken, data)).getAsJsonObject();
        } else {
            status = 404;
            reply = statusError("404", "stub server: no endpoint at " + path);
        }
        byte[] out = reply.toString().getBytes(UTF8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        for (String c : cookies) {
            ex.getResponseHeaders().add("Set-Cookie", c);
        }
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static Handler pathHandler(String path) {
        String best = null;
        for (String prefix : paths.keySet()) {
            if ((path.equals(prefix) || path.startsWith(prefix + "/")) && (best == null || prefix.length() > best.length())) best = prefix;
        }
        return best == null ? null : paths.get(best);
    }

    /** Sends the file at this path under static/ of the data folder; false when there is none. */
    private static boolean serveStatic(HttpExchange ex, String path) throws IOException {
        File file = new File(staticDir, path);
        if (!file.isFile() && path.endsWith(".mst")) {
            // the older download engine asks a lesson's file under the mark of its encrypted form; served plain
            file = new File(staticDir, path.substring(0, path.length() - 4));
        }
        if (path.contains("..") || !file.isFile()) {
            return false;
        }
        byte[] out = java.nio.file.Files.readAllBytes(file.toPath());
        String type = java.net.URLConnection.guessContentTypeFromName(file.getName());
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
        return true;
    }

    /** success/errorCode/errMsg/data, read by StatusResultParser and ResultVerify. */
    static JsonObject statusReply(Call call, Handler handler) {
        if (handler == null) {
            return statusError("404", "stub server: unknown message code " + call.name);
        }
        try {
            JsonElement result = handler.handle(call);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("errorCode", "");
            reply.addProperty("errMsg", "");
            if (result != null && !result.isJsonNull()) {
                reply.add("data", result);
            }
            return reply;
        } catch (Refusal r) {
            return statusError(r.code, r.getMessage());
        }
    }

    static JsonObject statusError(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("errorCode", code);
        reply.addProperty("errMsg", message);
        return reply;
    }

    /**
     * serResult/code/message/success/data. Lists go to data.resultList with page fields (read
     * both as a List and as a PageList), anything else to data.resultObject. A missing or
     * expired token is a gateway refusal (serResult false, codes 1001010/1002001).
     */
    static JsonObject gatewayReply(Call call, Handler handler) {
        JsonObject reply = new JsonObject();
        if (handler == null) {
            reply.addProperty("serResult", false);
            reply.addProperty("success", false);
            reply.addProperty("code", "1000404");
            reply.addProperty("message", "stub server: unknown service " + call.name);
            return reply;
        }
        try {
            JsonElement result = handler.handle(call);
            reply.addProperty("serResult", true);
            reply.addProperty("success", true);
            reply.addProperty("code", "0");
            reply.addProperty("message", "");
            JsonObject dataObj = new JsonObject();
            if (result != null && result.isJsonArray()) {
                JsonArray list = result.getAsJsonArray();
                dataObj.add("resultList", list);
                dataObj.addProperty("currentPage", "1");
                dataObj.addProperty("totalPages", "1");
                dataObj.addProperty("itemsPerPage", String.valueOf(list.size()));
                dataObj.addProperty("totalItems", String.valueOf(list.size()));
                dataObj.addProperty("currentTime", System.currentTimeMillis());
            } else if (result != null && !result.isJsonNull()) {
                dataObj.add("resultObject", result);
            }
            reply.add("data", dataObj);
        } catch (Refusal r) {
            boolean gate = "1001010".equals(r.code) || "1002001".equals(r.code);
            reply.addProperty("serResult", !gate);
            reply.addProperty("success", false);
            reply.addProperty("code", r.code);
            reply.addProperty("message", r.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        }
        return reply;
    }

    static JsonObject parseObject(String text) {
        if (text == null || text.trim().length() == 0) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && v.length() > 0) {
                return v;
            }
        }
        return null;
    }

    private static String cookie(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                return part.substring(eq + 1).trim();
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void decodeForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.length() == 0) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Keeps the text parts of a multipart body; file parts are only counted by name. */
    private static void decodeMultipart(byte[] body, String contentType, Map<String, String> into) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").trim();
        String all = new String(body, Charset.forName("ISO-8859-1"));
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) {
                continue;
            }
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            if (head.contains("filename=")) {
                into.put(m.group(1), "<file:" + value.length() + " bytes>");
            } else {
                into.put(m.group(1), new String(value.getBytes(Charset.forName("ISO-8859-1")), UTF8));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = args.length > 1 ? new File(args[1]) : StubData.defaultDataDir();
        int bound = start(port, dir);
        System.out.println("stub server on http://127.0.0.1:" + bound + " (data " + dir.getAbsolutePath() + ")");
        System.out.println("  POST " + REQUEST_PATH + "  (form: msgId, request, kklAuthToken)");
        System.out.println("  POST " + API_PATH + "  (JSON: service_name, param, token)");
    }
}
