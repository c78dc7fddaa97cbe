// Stand-in for the app's API server (https://api.service.example/), which can't be had here. A small HTTP
// server on 127.0.0.1: it keeps the server's data in memory, seeded from stubs/backend/seed.json and each part's
// stubs/backend/*.json beside it, and answers
// each POST from that data and the request body, in the envelope module.bean.Response reads.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {

    /** The code Response.isSuccess() takes for success; 1001 makes the app log the user out. */
    public static final int OK = 200, FAIL = 500, EXPIRED = 1001, STOPPED = 4001;
    public static final String PERSONAL = "USER_TYPE_PERSONAL", COMPANY = "USER_TYPE_COMPANY";

    /** A failure answer: the app shows its message. */
    public static final class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** A success answer that carries a message for the user besides its data. */
    static final class Said {
        final Object data;
        final String msg;

        Said(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    interface Route {
        Object answer(Map<String, Object> body, Map<String, Object> account);
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> open = new HashMap<>();
    private final Map<String, Route> signedIn = new HashMap<>();
    /** The seeded data: accounts and one list per kind of record. */
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The uploaded files by path (bucket/key), served back as the OSS endpoint does. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** The files uploaded so far, by path (bucket/key). */
    public Map<String, byte[]> uploads() {
        return files;
    }
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private HttpServer server;

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        try (java.util.stream.Stream<Path> files = Files.list(Paths.get("stubs", "backend"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                backend.seed(file);
            }
        }
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        log("listening on " + backend.url());
        return backend;
    }

    /** The base URL to hand the app, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to this phone, as printed to the log for the user. */
    public String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The records of one kind, as they stand now. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private BackendServer() {
        Accounts.register(this);
        Company.register(this);
        Notices.register(this);
        Mine.register(this);
        Home.register(this);
        Profile.register(this);
        Attendance.register(this);
        Records.register(this);
        Jobs.register(this);
        Recruiting.register(this);
        Tasks.register(this);
        Income.register(this);
        Certificates.register(this);
        Chat.register(this);
        Luck.register(this);
    }

    void open(String path, Route route) {
        open.put(path, route);
    }

    void signedIn(String path, Route route) {
        signedIn.put(path, route);
    }

    private void seed(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> data =
                    gson.fromJson(reader, new TypeToken<Map<String, List<Map<String, Object>>>>() {
                    }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> e : data.entrySet()) {
                table(e.getKey()).addAll(e.getValue());
            }
        }
    }

    /** Whether no request is being answered right now. */
    public boolean quiet() {
        return busy.get() == 0;
    }

    private void handle(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if ("PUT".equals(exchange.getRequestMethod())) {
            upload(exchange, path);
            return;
        }
        if ("GET".equals(exchange.getRequestMethod()) && files.containsKey(path)) {
            byte[] file = files.get(path);
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Map<String, Object> body = gson.fromJson(read(exchange.getRequestBody()),
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
            if (body == null) {
                body = new HashMap<>();
            }
            Route route = open.get(path);
            // an open route is answered without a session, and still knows a session's account
            String token = exchange.getRequestHeaders().getFirst("token");
            Map<String, Object> account = token == null ? null : tokens.get(token);
            if (route == null && (route = signedIn.get(path)) != null) {
                if (account == null) {
                    envelope.put("code", EXPIRED);
                    envelope.put("msg", "登录已过期");
                    reply(exchange, envelope);
                    return;
                }
                // an account the operator stopped may not use the app
                if (Boolean.TRUE.equals(account.get("disabled"))) {
                    envelope.put("code", STOPPED);
                    envelope.put("msg", "账号已被停用，请联系客服");
                    reply(exchange, envelope);
                    return;
                }
            }
            if (route == null) {
                throw new Fail("未知接口: " + path);
            }
            Object data = route.answer(body, account);
            envelope.put("code", OK);
            envelope.put("msg", data instanceof Said ? ((Said) data).msg : "成功");
            envelope.put("data", data instanceof Said ? ((Said) data).data : data);
        } catch (Fail e) {
            envelope.put("code", FAIL);
            envelope.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            log(path + " failed: " + e);
            envelope.put("code", FAIL);
            envelope.put("msg", "服务器错误");
        }
        reply(exchange, envelope);
    }

    private void reply(HttpExchange exchange, Map<String, Object> envelope) throws IOException {
        log(exchange.getRequestURI().getPath() + " -> " + envelope.get("code"));
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** An image upload to the OSS endpoint (path style: bucket/key): kept by its path, answered as OSS does. */
    private void upload(HttpExchange exchange, String path) throws IOException {
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("name", path.substring(path.lastIndexOf('/') + 1));
        file.put("path", path);
        byte[] bytes = bytes(exchange.getRequestBody()).toByteArray();
        files.put(path, bytes);
        file.put("size", bytes.length);
        table("uploads").add(file);
        log("PUT /" + path + " -> 200");
        exchange.getResponseHeaders().set("ETag", "\"" + UUID.randomUUID() + "\"");
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    private static String read(InputStream in) throws IOException {
        return bytes(in).toString("UTF-8");
    }

    private static ByteArrayOutputStream bytes(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- helpers shared by the routes ----

    /** Makes a 6-digit code for the phone and prints it for the user, as the SMS would bring it. */
    Object sendCode(Map<String, Object> body) {
        String phone = text(body, "phone");
        if (phone.length() != 11) {
            throw new Fail("请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return null;
    }

    /** Checks the code sent to the phone; a code is good for one use. */
    void checkCode(String phone, Object code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(String.valueOf(code))) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    Map<String, Object> findAccount(String phone, String userType) {
        for (Map<String, Object> account : table("accounts")) {
            if (phone.equals(account.get("phone")) && userType.equals(account.get("userType"))) {
                return account;
            }
        }
        return null;
    }

    Map<String, Object> createAccount(String phone, String userType, String password) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("pk", UUID.randomUUID().toString());
        account.put("phone", phone);
        account.put("userType", userType);
        account.put("password", password);
        account.put("registered", false);
        account.put("faceAuthed", false);
        account.put("placeName", null);
        table("accounts").add(account);
        if (PERSONAL.equals(userType)) {
            Company.invitedBefore(this, account);
        }
        log("created " + userType + " account for " + phone);
        return account;
    }

    /** Issues a new token for the account and answers what the app keeps of a login. */
    Map<String, Object> issueToken(Map<String, Object> account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("token", token);
        login.put("userType", account.get("userType"));
        login.put("pk", account.get("pk"));
        login.put("registered", account.get("registered"));
        login.put("faceAuthed", account.get("faceAuthed"));
        login.put("placeName", account.get("placeName"));
        return login;
    }

    void forgetTokens(Map<String, Object> account) {
        tokens.values().removeIf(a -> a == account);
    }

    static String text(Map<String, Object> body, String key) {
        Object value = body.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** Gson reads JSON numbers as doubles; the app sends ints. */
    static int number(Map<String, Object> body, String key, int fallback) {
        Object value = body.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? fallback : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One page of a list, by the app's pageNo (from 1) and pageSize. */
    static List<Map<String, Object>> page(List<Map<String, Object>> all, Map<String, Object> body) {
        int size = number(body, "pageSize", 10);
        int from = Math.max(0, (number(body, "pageNo", 1) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
