// Stand-in for the app's backend server: a small in-memory HTTP server on this machine (JDK HttpServer + Gson).
// This file: start/reset, routing, the {"code","msg","data"} envelope, form/query parsing, token -> user,
// free quotas and the hooks tests call. The endpoints live in UserApi, HotApi, ChatApi, PayApi and WritingApi.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    /** Free questions, and separately free writing tasks, per non-VIP user. reset() sets it back to 5. */
    public static volatile int freeQuota = 5;
    /** Page size of the my-creations list. reset() sets it back to 10. */
    public static volatile int pageSize = 10;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Route> ROUTES = new HashMap<>();
    static final Map<String, User> TOKENS = new HashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static HttpServer server;
    private static String url;
    private static ExecutorService pool;

    static {
        UserApi.routes();
        HotApi.routes();
        ChatApi.routes();
        PayApi.routes();
        WritingApi.routes();
        reset();
    }

    private Backend() {
    }

    /** The address this server listens at once started; before that, the base URL setting the app uses too. */
    public static String baseUrl() {
        return url != null ? url : System.getProperty("unisearch.baseUrl", "http://localhost:8866/");
    }

    /**
     * Starts the server on the loopback interface at the base URL's port; a second call does nothing.
     * Robolectric loads this class once per sandbox: when the port is already held (by another
     * sandbox's server), it takes a free port and points the setting at it, before the app reads it.
     */
    public static synchronized void start() {
        if (server != null) return;
        URI uri = URI.create(baseUrl());
        try {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                        uri.getPort() > 0 ? uri.getPort() : 80), 0);
            } catch (BindException e) {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                System.setProperty("unisearch.baseUrl", uri.getScheme() + "://" + uri.getHost() + ":"
                        + server.getAddress().getPort() + uri.getPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on " + uri, e);
        }
        url = System.getProperty("unisearch.baseUrl", "http://localhost:8866/");
        String prefix = uri.getPath() == null ? "" : uri.getPath();
        server.createContext("/", ex -> serve(ex, prefix));
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    /** Back to the seed data: no users, tokens, SMS codes, sessions, chats, toggles, orders or tasks. */
    public static synchronized void reset() {
        freeQuota = 5;
        pageSize = 10;
        TOKENS.clear();
        UserApi.reset();
        HotApi.reset();
        ChatApi.reset();
        PayApi.reset();
        WritingApi.reset();
    }

    /** The SMS code last issued to this phone and not yet used, or null. */
    public static synchronized String smsCodeFor(String phone) {
        return UserApi.SMS.get(phone);
    }

    /** Marks an order paid and grants its good's VIP time; false for an unknown or already paid tradeNo. */
    public static synchronized boolean markPaid(String tradeNo) {
        return PayApi.markPaid(tradeNo);
    }

    /** The next writing task created ends with status -1 and this reason as its content. */
    public static synchronized void failNextWriting(String reason) {
        WritingApi.failNext = reason;
    }

    // ---- plumbing shared by the endpoint files ----

    interface Route {
        Object handle(Req req);
    }

    static void route(String methodAndPath, Route route) {
        ROUTES.put(methodAndPath, route);
    }

    /** An error answer: the envelope carries this code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static Fail bad(String msg) {
        return new Fail(400, msg);
    }

    record Req(Map<String, String> params, String token) {
        String param(String key) {
            return params.getOrDefault(key, "");
        }

        int intParam(String key, int fallback) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        User userOrNull() {
            return token == null ? null : TOKENS.get(token);
        }

        User user() {
            User u = userOrNull();
            if (u == null) throw new Fail(401, "请先登录");
            return u;
        }
    }

    static final class User {
        int userId, vipGrade, chatUsed, writeUsed;
        long vipExpireDate;
        String nickName, openId, phoneNum, token, createTime, updateTime;
        final long created = System.currentTimeMillis();

        boolean vip() {
            return vipGrade > 0 && vipExpireDate > System.currentTimeMillis();
        }
    }

    /** Spends one free question (or writing task) of a non-VIP user; code 130 once they are used up. */
    static void spend(User u, boolean writing) {
        if (u.vip()) return;
        if ((writing ? u.writeUsed : u.chatUsed) >= freeQuota) throw new Fail(130, "次数已用完");
        if (writing) u.writeUsed++;
        else u.chatUsed++;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A fresh unique number with a readable prefix. */
    static String newNo(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    record Envelope(int code, String msg, Object data) {
    }

    private static void serve(HttpExchange ex, String prefix) throws IOException {
        Envelope env;
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(prefix)) path = path.substring(prefix.length());
            path = path.replaceAll("^/+|/+$", "");
            Route route = ROUTES.get(ex.getRequestMethod() + " " + path);
            if (route == null) throw new Fail(404, "接口不存在");
            Req req = new Req(params, ex.getRequestHeaders().getFirst("token"));
            synchronized (Backend.class) {
                env = new Envelope(200, "ok", route.handle(req));
            }
        } catch (Fail f) {
            env = new Envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            env = new Envelope(500, "服务器错误", null);
        }
        byte[] body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
