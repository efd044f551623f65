// Stand-in for the operator's backend (not the real service): a small HTTPS server on this machine that keeps
// subscribers' state in memory, seeded from stubs/server/seed.json, and computes every answer from the request
// and that state. It speaks the app's envelope {"success","code","result"|"failure"}.
// Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** Folder of the seed data, localisation keys and the self-signed certificate. */
    public static final File HOME = new File(System.getProperty("stub.home", "stubs/server"));
    static final String STORE_PASSWORD = "stubpass";
    static final int OTP_SECONDS = 120;

    final Gson gson = new Gson();
    final JsonObject seed;
    final JsonObject strings;
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();        // user_id -> subscriber
    final Map<String, Otp> otps = new ConcurrentHashMap<>();                // requestId -> pending code
    final Map<String, String> lastOtpByPhone = new ConcurrentHashMap<>();   // national number -> last code
    final Map<String, JsonObject> devices = new ConcurrentHashMap<>();      // device_id -> device
    final List<JsonObject> consents = new ArrayList<>();
    final Map<String, String> lineOn = new ConcurrentHashMap<>();          // user_id -> the sin its requests last named
    final Tokens tokens = new Tokens();
    /** The help area's desk (support tickets and their attachments), for tests to read. */
    public Help helpDesk;
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private HttpsServer server;

    static final class Otp {
        final String phone; // national number, or the email address the code was sent to
        final String code;
        final long expiresAt;
        Otp(String phone, String code, long expiresAt) { this.phone = phone; this.code = code; this.expiresAt = expiresAt; }
    }

    /** A quilt page: the quilt service answers with the page itself, not inside the envelope. */
    static final class Page {
        final JsonObject body;
        Page(JsonObject body) { this.body = body; }
    }

    /** A reply that is not JSON (a web page, a file): sent as it is with its content type. */
    static final class Raw {
        final String contentType;
        final byte[] body;
        Raw(String contentType, byte[] body) { this.contentType = contentType; this.body = body; }
    }

    /** An app action: {"type": type, "data": {key: payload}}; without a payload its data is empty. */
    static JsonObject action(String type, String key, JsonObject payload) {
        JsonObject data = new JsonObject();
        if (payload != null) data.add(key, payload);
        JsonObject action = new JsonObject();
        action.addProperty("type", type);
        action.add("data", data);
        return action;
    }

    /** A quilt page holding these widgets (sections), in order. */
    static Page quiltPage(JsonObject... widgets) {
        JsonArray list = new JsonArray();
        for (JsonObject widget : widgets) list.add(widget);
        JsonObject page = new JsonObject();
        page.addProperty("code", 0);
        page.add("widgets", list);
        return new Page(page);
    }

    /** A failed request: the HTTP status and the envelope's failure object. */
    static final class Failure extends RuntimeException {
        final int status;
        final int code;
        final String errorCode;
        Failure(int status, int code, String errorCode, String message) {
            super(message);
            this.status = status; this.code = code; this.errorCode = errorCode;
        }
    }

    /** One request as the handlers see it: the path after the version/locale prefix, query, body, caller. */
    final class Request {
        final String method;
        final String path;
        final Matcher match;
        final Map<String, String> query;
        final JsonObject body;
        /** The body as it came (a file upload's bytes). */
        final byte[] raw;
        final HttpExchange exchange;
        Request(String method, String path, Matcher match, Map<String, String> query, JsonObject body, byte[] raw, HttpExchange exchange) {
            this.method = method; this.path = path; this.match = match; this.query = query; this.body = body; this.raw = raw; this.exchange = exchange;
        }
        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }
        String str(String key) {
            JsonElement e = body == null ? null : body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
        /** The signed-in subscriber's line that the request names (query sin), else the first line. */
        JsonObject line() { return line(query.get("sin")); }
        /** The line the app is on: the one this subscriber's requests last named by sin, else the first line. */
        JsonObject lineOn() { return line(lineOn.get(user().get("user_id").getAsString())); }
        private JsonObject line(String sin) {
            JsonArray lines = user().getAsJsonArray("lines");
            for (JsonElement e : lines) {
                if (e.getAsJsonObject().get("service_instance_no").getAsString().equals(sin)) return e.getAsJsonObject();
            }
            return lines.get(0).getAsJsonObject();
        }
        /** The signed-in subscriber named by the X-AUTH token; 401 without a valid one. */
        JsonObject user() {
            String userId = tokens.verify(header("X-AUTH"), false);
            JsonObject user = userId == null ? null : users.get(userId);
            if (user == null) throw new Failure(401, 401001, "ERROR_UNAUTHORIZED", "Session is not valid");
            return user;
        }
    }

    interface Handler { Object handle(Request request) throws Exception; }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;
        Route(String method, String path, Handler handler) { this.method = method; this.path = Pattern.compile(path); this.handler = handler; }
    }

    public StubServer() throws IOException {
        seed = read("seed.json");
        strings = read("strings_en.json");
        // Each area's texts may stand in a file of its own beside it: strings_en_<area>.json.
        File[] more = HOME.listFiles((dir, name) -> name.startsWith("strings_en_") && name.endsWith(".json"));
        if (more != null) {
            java.util.Arrays.sort(more);
            for (File f : more) for (Map.Entry<String, JsonElement> e : read(f.getName()).entrySet()) strings.add(e.getKey(), e.getValue());
        }
        for (JsonElement e : seed.getAsJsonArray("subscribers")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            users.put(user.get("user_id").getAsString(), user);
        }
        SignIn.register(this);
        Dashboard.register(this);
        Bills.register(this);
        Shop.register(this);
        Help.register(this);
        Rewards.register(this);
        Inbox.register(this);
        Settings.register(this);
    }

    /** A JSON file of the stand-in's folder (seed.json, strings_en*.json, an area's own seed_<area>.json). */
    JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(HOME, name).toPath())).getAsJsonObject();
    }

    void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, pathRegex, handler));
    }

    /** Starts on the given port of this machine (0: any free port) and returns this server. */
    public StubServer start(int port) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(HOME, "stub-keystore.p12"))) {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        log("listening on https://localhost:" + port());
        return this;
    }

    public int port() { return server.getAddress().getPort(); }

    /** This server's address of a path (given without its leading slash): where the app loads what a reply names. */
    public String url(String path) { return "https://localhost:" + port() + "/" + path; }

    public void stop() { server.stop(0); }

    /** The last one-time code made for a phone number (any form: +92..., 0300..., 300...) or email address. */
    public String lastOtp(String identifier) { return lastOtpByPhone.get(key(identifier)); }

    /** Time passes for the sessions: every token issued so far has expired (a refresh still renews it). */
    public void expireSessions() { tokens.expireIssued(); }

    /** Whether a device of this subscriber is signed in: registered at sign-in, dropped at logout. */
    public boolean signedIn(String userId) {
        return devices.values().stream().anyMatch(d -> userId.equals(SignIn.str(d, "user_id")));
    }

    /** How codes are keyed: an email address in lower case, else the national number. */
    String key(String identifier) {
        return identifier != null && identifier.contains("@") ? identifier.trim().toLowerCase() : national(identifier);
    }

    static void log(String message) { System.out.println("[stub-server] " + message); }

    /** The national significant number: digits only, without 00/92 country prefix or trunk 0. */
    String national(String phone) {
        if (phone == null) return "";
        String digits = phone.replaceAll("[^0-9]", "");
        String cc = seed.getAsJsonObject("country_config").get("international_code").getAsString();
        if (digits.startsWith("00")) digits = digits.substring(2);
        if (digits.startsWith(cc) && digits.length() > 10) digits = digits.substring(cc.length());
        if (digits.startsWith("0")) digits = digits.substring(1);
        return digits;
    }

    /** The subscriber with this phone number (any of their lines) or email address; null if none. */
    JsonObject userByPhone(String phone) {
        if (phone != null && phone.contains("@")) {
            for (JsonObject user : users.values()) {
                if (user.get("email").getAsString().equalsIgnoreCase(phone.trim())) return user;
            }
            return null;
        }
        String wanted = national(phone);
        for (JsonObject user : users.values()) {
            if (national(user.get("phone_no").getAsString()).equals(wanted)) return user;
            for (JsonElement line : user.getAsJsonArray("lines")) {
                if (national(line.getAsJsonObject().get("phone_no").getAsString()).equals(wanted)) return user;
            }
        }
        return null;
    }

    String newOtp(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String requestId = UUID.randomUUID().toString();
        otps.put(requestId, new Otp(key(phone), code, System.currentTimeMillis() + OTP_SECONDS * 1000L));
        lastOtpByPhone.put(key(phone), code);
        log("one-time code for " + key(phone) + ": " + code + " (request " + requestId + ")");
        return requestId;
    }

    /** The path the handlers match: what follows /<tenant>/<lang>/(mobile|clx)/, else the path less its slashes. */
    static String normalize(String rawPath) {
        Matcher m = Pattern.compile("/(?:mobile|clx)/+(.*)$").matcher(rawPath);
        String path = m.find() ? m.group(1) : rawPath;
        return path.replaceAll("^/+", "").replaceAll("/+$", "");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = normalize(exchange.getRequestURI().getRawPath());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int status = 200;
        JsonObject envelope = new JsonObject();
        Raw rawReply = null;
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body == null && type != null && type.startsWith("application/x-www-form-urlencoded")) body = gson.toJsonTree(parseQuery(text)).getAsJsonObject(); // a form's fields
            Route found = null;
            Matcher match = null;
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (route.method.equals(method) && m.matches()) { found = route; match = m; break; }
            }
            if (found == null) throw new Failure(404, 404000, "ERROR_NOT_FOUND", "No such endpoint: " + method + " " + path);
            String caller = query.containsKey("sin") ? tokens.verify(exchange.getRequestHeaders().getFirst("X-AUTH"), false) : null;
            if (caller != null) lineOn.put(caller, query.get("sin"));
            Object result = found.handler.handle(new Request(method, path, match, query, body, raw, exchange));
            if (result instanceof Raw) {
                rawReply = (Raw) result;
            } else if (result instanceof Page) {
                envelope = ((Page) result).body;
            } else {
                envelope.addProperty("success", true);
                envelope.addProperty("code", 0);
                envelope.add("result", result == null ? new JsonObject() : gson.toJsonTree(result));
            }
        } catch (Failure f) {
            status = f.status;
            envelope.addProperty("success", false);
            envelope.addProperty("code", f.code);
            JsonObject failure = new JsonObject();
            failure.addProperty("errorCode", f.errorCode);
            failure.addProperty("errorId", f.code);
            failure.addProperty("message", f.getMessage());
            failure.addProperty("title", f.getMessage());
            envelope.add("failure", failure);
        } catch (Exception e) {
            status = 500;
            envelope.addProperty("success", false);
            envelope.addProperty("code", 500000);
            JsonObject failure = new JsonObject();
            failure.addProperty("errorCode", "ERROR_GENERIC_EXCEPTION");
            failure.addProperty("message", String.valueOf(e));
            envelope.add("failure", failure);
        }
        log(method + " " + exchange.getRequestURI() + " -> " + status);
        byte[] out = rawReply != null ? rawReply.body : gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", rawReply != null ? rawReply.contentType : "application/json; charset=utf-8");
        if (rawReply != null && out.length == 0) status = 204; // an empty reply is No Content
        exchange.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) array.add(item);
        return array;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        new StubServer().start(port);
    }
}
