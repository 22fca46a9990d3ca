// Stand-in for the app's backend server, which can't be had here (see StandInServer and the README).
package com.zenviria.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN for the app's backend, which can't be had here: the print-ordering REST API (accounts
 * and OAuth-style tokens, documents, address, services and prices, printers and collect points,
 * checkout prices, orders, vouchers, payment intents and Stripe ephemeral keys), the token refresh
 * host, the Pusher channel-auth host, the orders-list host, and the Pusher real-time service
 * itself (a WebSocket speaking the Pusher protocol, see PusherSocketServer). State lives in
 * memory; every answer is computed from that state, the requests and data.json (price table,
 * printers and collect points, vouchers, client credentials, Pusher key/secret).
 *
 * <p>Start: {@code new StandInServer().start(port)} (0 = a free port) / {@link #stop()}, or
 * {@code main [port]} (default 8080). It binds 127.0.0.1, and its one port serves every host of
 * the app: the REST API under {@code /v5/api/} (Retrofit base URL
 * {@code http://127.0.0.1:<port>/v5/api/}), {@code /v5/api/tokens/refresh/},
 * {@code /v5/api/pusher/auth/}, {@code /orders}, and the Pusher WebSocket
 * ({@code ws://127.0.0.1:<port>/app/<app key>}, unencrypted: Pusher host 127.0.0.1, wsPort = port).
 * Trailing slashes are optional and the {@code /v5/api} prefix too.
 *
 * <p>Paths (relative to {@code /v5/api/}): POST tokens (sign in, Basic client header), POST users
 * (sign up, Basic), POST tokens/social, POST tokens/google (token: a Google-style ID token, i.e. a
 * JWT whose base64url payload holds "email" and optionally "given_name", "family_name", "exp";
 * the signature is not checked), POST tokens/refresh, POST tokens/revoke, GET/PATCH/PUT
 * users/{id}, POST/PUT users/{id}/password and password/change ({"old_password","new_password"}),
 * POST password/forgot, GET password/check/{code}, POST/GET/DELETE documents[/{id}], GET
 * files/{key}/{name}, GET/POST/PUT address, GET services?pages=N, GET
 * services/click_and_collect/options, GET locations?location_type&tl_lat&tl_lon&br_lat&br_lon,
 * GET collect/locations/{id}/options, POST prices, POST orders, GET/PUT/PATCH orders/{id}, GET
 * orders (list), GET/POST discounts, POST payment-intent, GET stripe_keys, POST pusher/auth, GET
 * tracking/{orderId}; the older calls POST print-prices, GET printers/locations, GET
 * printers/{code}, POST print-jobs, GET print-jobs/{id}, GET adverts, GET assets/{name} (Legacy).
 * Requests carry {@code Authorization: Bearer <access token>} (the last one counts when a replayed
 * request carries two); a request without one acts for the user who signed in last; an unknown
 * or expired token gets 401. Errors answer {"success": false, "message": ...} with a 4xx status.
 *
 * <p>Payment: POST payment-intent creates a Stripe-like intent (id "pi_...", client secret
 * "pi_..._secret_...") for the order's total. The order counts as paid only when the billing
 * stand-in (or a test) says so: in process {@link #markPaymentIntentSucceeded(String)}, over HTTP
 * {@code POST /_stub/payment_intents/<id or client secret>/succeed}; {@code GET
 * /_stub/payment_intents/<id or client secret>} answers the intent (object "payment_intent",
 * amount, currency, status "requires_payment_method" or "succeeded", client_secret, order_id)
 * for the billing stand-in's retrieve calls; in the same process
 * {@link #markPaymentIntentSucceededInProcess(String)} reaches every running server. A paid order
 * then moves along data.json's order_status_flow (pending, printing, success / delivering,
 * delivered), one step every order_status_step_seconds ({@link #setOrderStatusStepMillis(long)});
 * a paid self-service order also sends each step as a Pusher "print-status" event (PrintJobResponse
 * keys) on private-&lt;userId&gt;. Documents send "document-processing" there when processed.
 *
 * <p>Mail the server "sends" (password reset codes) is kept in an outbox: {@code GET
 * /_stub/outbox?to=<email>} or {@link #outbox(String)}.
 */
public class StandInServer {
    static final String API_PREFIX = "/v5/api";

    final Catalogue catalogue;
    final Object lock = new Object();
    final SecureRandom random = new SecureRandom();
    final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final Map<String, long[]> resetCodes = new HashMap<>();   // code -> {userId, expiresAt}
    private final List<JsonObject> outbox = new ArrayList<>();
    private final Map<String, String[]> socialProfiles = new HashMap<>();   // provider:id -> {email, first, last}
    private final List<Route> routes = new ArrayList<>();
    private long lastSignedIn = -1;
    private long nextUserId = 1;

    final Documents documents;
    final Orders orders;
    final Legacy legacy;
    private HttpServer http;
    private SharedPort port_;
    private ExecutorService httpExecutor;
    ScheduledExecutorService scheduler;
    PusherSocketServer pusher;
    private File storage;

    public StandInServer() throws IOException {
        this(defaultDataFile());
    }

    public StandInServer(File dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        catalogue = new Catalogue(new JsonParser().parse(text).getAsJsonObject());
        documents = new Documents(this);
        orders = new Orders(this);
        legacy = new Legacy(this);
        JsonObject timing = catalogue.data.getAsJsonObject("timing");
        documents.processingMillis = Wire.integer(timing, "document_processing_millis", 1500);
        orders.stepMillis = Wire.integer(timing, "order_status_step_seconds", 20) * 1000L;
        registerRoutes();
    }

    /** data.json beside the server: -Dstubserver.data, else stubs/server/data.json from the working directory up. */
    static File defaultDataFile() {
        String property = System.getProperty("stubserver.data");
        if (property != null) return new File(property);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/data.json");
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/data.json not found (set -Dstubserver.data)");
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server: http://127.0.0.1:" + server.getPort() + API_PREFIX
                + "/  Pusher: ws://127.0.0.1:" + server.getPort() + "/app/" + server.pusherKey());
    }

    /** Starts on {@code port} (0: a free one), the REST API and the Pusher WebSocket on the same port. */
    public void start(int port) throws IOException {
        storage = Files.createTempDirectory("stand-in-server").toFile();
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in-server-timer");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        httpExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(httpExecutor);
        http.start();
        pusher = new PusherSocketServer(this, 0);
        pusher.startAndWait();
        port_ = new SharedPort(port, http.getAddress().getPort(), pusher.getPort());
        RUNNING.add(this);
    }

    public void stop() {
        RUNNING.remove(this);
        if (port_ != null) port_.close();
        if (http != null) http.stop(0);
        if (httpExecutor != null) httpExecutor.shutdownNow();
        if (scheduler != null) scheduler.shutdownNow();
        if (pusher != null) pusher.shutdown();
        if (storage != null) {
            File[] files = storage.listFiles();
            if (files != null) for (File f : files) f.delete();
            storage.delete();
        }
    }

    /** The one port of the REST API and the Pusher WebSocket. */
    public int getPort() {
        return port_.getPort();
    }

    File storage() {
        return storage;
    }

    String pusherKey() {
        return Wire.str(catalogue.data.getAsJsonObject("pusher"), "app_key");
    }

    String pusherSecret() {
        return Wire.str(catalogue.data.getAsJsonObject("pusher"), "app_secret");
    }

    /** Marks the payment intent (by id or client secret) succeeded, which makes its order paid. */
    public boolean markPaymentIntentSucceeded(String idOrSecret) {
        return orders.markSucceeded(idOrSecret);
    }

    private static final List<StandInServer> RUNNING = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The same for the servers running in this process (for a billing stand-in that doesn't know the URL). */
    public static boolean markPaymentIntentSucceededInProcess(String idOrSecret) {
        boolean found = false;
        for (StandInServer s : RUNNING) found |= s.markPaymentIntentSucceeded(idOrSecret);
        return found;
    }

    /** How many open Pusher connections are subscribed to {@code channel}. */
    public int pusherSubscribers(String channel) {
        return pusher == null ? 0 : pusher.subscribers(channel);
    }

    /** Lifetime of the access tokens issued from now on (data.json tokens.access_ttl_seconds). */
    public void setAccessTokenTtlSeconds(long seconds) {
        catalogue.data.getAsJsonObject("tokens").addProperty("access_ttl_seconds", seconds);
    }

    public void setOrderStatusStepMillis(long millis) {
        orders.stepMillis = millis;
    }

    public void setDocumentProcessingMillis(long millis) {
        documents.processingMillis = millis;
    }

    /** The next {@code uploads} document uploads and the next {@code downloads} file downloads are answered 503. */
    public void refuseDocumentTransfers(int uploads, int downloads) {
        documents.refusedUploads.set(uploads);
        documents.refusedFiles.set(downloads);
    }

    /**
     * What the sign-in provider tells the backend about one of its users when it checks their
     * token (e-mail, first and last name); without it a new social user has only its provider id.
     */
    public void socialProfile(String provider, String socialId, String email, String firstName, String lastName) {
        synchronized (lock) {
            socialProfiles.put(provider + ":" + socialId, new String[]{email, firstName, lastName});
        }
    }

    /** The documents the server holds for the user of {@code email}: name to pages (null until processed or when failed). */
    public Map<String, Integer> documents(String email) {
        synchronized (lock) {
            Map<String, Integer> out = new LinkedHashMap<>();
            User u = userByEmail(email);
            if (u != null) for (JsonElement d : documents.listOf(u.id)) {
                JsonElement pages = d.getAsJsonObject().get("number_of_pages");
                out.put(Wire.str(d.getAsJsonObject(), "name"), pages == null || pages.isJsonNull() ? null : pages.getAsInt());
            }
            return out;
        }
    }

    /** Mails sent to {@code to} (each {"to","subject","body","code"}), oldest first. */
    public List<JsonObject> outbox(String to) {
        synchronized (lock) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : outbox) if (to == null || to.equalsIgnoreCase(Wire.str(m, "to"))) out.add(m);
            return out;
        }
    }

    // ================================================================= state

    static final class User {
        long id;
        String email, password, firstName, lastName, phone, birthDate, gender, accountType, socialKey;
        String streetAddress, city, zipCode;
        JsonObject address;
        String customerId;
        final Map<String, Integer> vouchers = new LinkedHashMap<>();
        final Map<String, Long> voucherUpdated = new HashMap<>();
    }

    private static final class Session {
        final long userId;
        final long expiresAt;
        final String refreshToken;

        Session(long userId, long expiresAt, String refreshToken) {
            this.userId = userId;
            this.expiresAt = expiresAt;
            this.refreshToken = refreshToken;
        }
    }

    String token(String prefix, int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ================================================================= HTTP plumbing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.isEmpty() ? new String[0] : pattern.split("/");
            this.handler = handler;
        }
    }

    /** Raw bytes to answer instead of JSON. */
    static final class Raw {
        final byte[] bytes;
        final String contentType;

        Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    final class Req {
        String method;
        String[] segments;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        HttpExchange exchange;
        byte[] body;
        private JsonObject json;

        JsonObject json() {
            if (json == null) json = Wire.parseObject(body);
            return json;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        long longParam(String name) {
            try {
                return Long.parseLong(params.get(name));
            } catch (NumberFormatException e) {
                throw new Wire.HttpError(404, "Not found: " + params.get(name));
            }
        }

        /** Scheme, host and port the client used, for absolute URLs it can fetch back. */
        String origin() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + getPort());
        }

        /** The signed-in user of the request (see the class comment); 401 when there is none. */
        User user() {
            synchronized (lock) {
                // The last Bearer header counts: a replayed request may carry the old token and, added after
                // it, the refreshed one.
                String auth = null;
                List<String> values = exchange.getRequestHeaders().get("Authorization");
                if (values != null) {
                    for (String v : values) if (v.regionMatches(true, 0, "Bearer ", 0, 7)) auth = v;
                }
                if (auth != null) {
                    Session s = accessTokens.get(auth.substring(7).trim());
                    if (s == null) throw new Wire.HttpError(401, "Invalid access token");
                    if (System.currentTimeMillis() >= s.expiresAt) throw new Wire.HttpError(401, "Access token expired");
                    return users.get(s.userId);
                }
                User u = users.get(lastSignedIn);
                if (u == null) throw new Wire.HttpError(401, "Not signed in");
                return u;
            }
        }

        /** Checks the Basic client header against data.json's clients. */
        void requireClient() {
            String auth = header("Authorization");
            if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) {
                throw new Wire.HttpError(401, "Client credentials missing");
            }
            String pair;
            try {
                pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Wire.HttpError(401, "Client credentials unreadable");
            }
            for (JsonElement c : catalogue.data.getAsJsonArray("clients")) {
                JsonObject o = c.getAsJsonObject();
                if (pair.equals(Wire.str(o, "id") + ":" + Wire.str(o, "secret"))) return;
            }
            throw new Wire.HttpError(401, "Unknown client");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            Req r = new Req();
            r.exchange = exchange;
            r.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            r.body = readAll(exchange.getRequestBody());
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) parseForm(raw, r.query);
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(API_PREFIX + "/") || path.equals(API_PREFIX)) path = path.substring(API_PREFIX.length());
            path = path.replaceAll("^/+|/+$", "");
            r.segments = path.isEmpty() ? new String[0] : path.split("/");
            result = dispatch(r);
        } catch (Wire.HttpError e) {
            status = e.status;
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", e.getMessage());
            result = o;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", "Server error: " + e);
            result = o;
        }
        byte[] bytes;
        String type;
        if (result instanceof Raw) {
            bytes = ((Raw) result).bytes;
            type = ((Raw) result).contentType;
        } else {
            bytes = Wire.GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathMatched = false;
        for (Route route : routes) {
            if (route.pattern.length != r.segments.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < route.pattern.length && ok; i++) {
                String p = route.pattern[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), URLDecoder.decode(r.segments[i], "UTF-8"));
                else ok = p.equals(r.segments[i]);
            }
            if (!ok) continue;
            pathMatched = true;
            if (!route.method.equals(r.method)) continue;
            r.params.putAll(params);
            return route.handler.handle(r);
        }
        throw new Wire.HttpError(pathMatched ? 405 : 404, (pathMatched ? "Method not allowed: " : "Not found: ")
                + r.method + " /" + String.join("/", r.segments));
    }

    private void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) throws IOException {
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private void registerRoutes() {
        on("POST", "tokens", this::signIn);
        on("POST", "users", this::signUp);
        on("POST", "tokens/social", this::socialSignIn);
        on("POST", "tokens/google", this::googleSignIn);
        on("POST", "tokens/refresh", this::refresh);
        on("POST", "tokens/revoke", this::signOut);
        on("GET", "users/{id}", this::profile);
        on("PATCH", "users/{id}", this::updateProfile);
        on("PUT", "users/{id}", this::updateProfile);
        on("POST", "users/{id}/password", this::changePassword);
        on("PUT", "users/{id}/password", this::changePassword);
        on("POST", "password/change", this::changePassword);
        on("PUT", "password/change", this::changePassword);
        on("POST", "password/forgot", this::forgotPassword);
        on("GET", "password/check/{code}", this::checkCode);
        on("GET", "password/check", this::checkCode);
        on("GET", "address", this::getAddress);
        on("POST", "address", r -> saveAddress(r, true));
        on("PUT", "address", r -> saveAddress(r, false));
        on("POST", "pusher/auth", this::pusherAuth);

        on("POST", "documents", documents::upload);
        on("GET", "documents", documents::list);
        on("GET", "documents/{id}", documents::get);
        on("DELETE", "documents/{id}", documents::delete);
        on("GET", "files/{key}/{name}", documents::file);

        on("GET", "services", r -> catalogue.services(pages(r), vouchersOf(r.user()), System.currentTimeMillis()));
        on("GET", "services/click_and_collect/options", r -> catalogue.collectOptionPrices());
        on("GET", "locations", this::locations);
        on("GET", "collect/locations/{id}/options", r -> catalogue.collectOptions(collectPoint(r.longParam("id"))));
        on("POST", "prices", orders::checkoutPrice);
        on("POST", "orders", orders::create);
        on("GET", "orders", orders::list);
        on("GET", "orders/{id}", orders::get);
        on("PUT", "orders/{id}", orders::update);
        on("PATCH", "orders/{id}", orders::update);
        on("GET", "tracking/{id}", orders::tracking);
        on("GET", "discounts", this::listVouchers);
        on("POST", "discounts", this::activateVoucher);
        on("POST", "payment-intent", orders::paymentIntent);
        on("GET", "stripe_keys", this::ephemeralKey);

        on("POST", "_stub/payment_intents/{id}/succeed", r -> {
            if (!markPaymentIntentSucceeded(r.param("id"))) throw new Wire.HttpError(404, "No such payment intent");
            return orders.intentJson(r.param("id"));
        });
        on("POST", "print-prices", legacy::prices);
        on("GET", "printers/locations", legacy::locations);
        on("GET", "printers/{code}", legacy::printer);
        on("POST", "print-jobs", legacy::print);
        on("GET", "print-jobs/{id}", legacy::printJob);
        on("GET", "adverts", legacy::adverts);
        on("GET", "assets/{name}", legacy::asset);

        on("GET", "_stub/payment_intents/{id}", r -> orders.intentJson(r.param("id")));
        on("GET", "_stub/outbox", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject m : outbox(r.query.get("to"))) a.add(m);
            return a;
        });
    }

    private int pages(Req r) {
        try {
            return Integer.parseInt(r.query.getOrDefault("pages", "1"));
        } catch (NumberFormatException e) {
            throw new Wire.HttpError(400, "pages must be a number");
        }
    }

    JsonObject collectPoint(long id) {
        JsonObject l = catalogue.location(id);
        if (l == null || !"click_and_collect".equals(Wire.str(l, "type"))) {
            throw new Wire.HttpError(404, "No collect point " + id);
        }
        return l;
    }

    Vouchers.Applier vouchersOf(User u) {
        synchronized (lock) {
            return Vouchers.of(catalogue, new LinkedHashMap<>(u.vouchers), System.currentTimeMillis());
        }
    }

    private Object locations(Req r) {
        try {
            return catalogue.locations(r.query.get("location_type"),
                    Double.parseDouble(r.query.get("tl_lat")), Double.parseDouble(r.query.get("tl_lon")),
                    Double.parseDouble(r.query.get("br_lat")), Double.parseDouble(r.query.get("br_lon")),
                    System.currentTimeMillis());
        } catch (NullPointerException | NumberFormatException e) {
            throw new Wire.HttpError(400, "tl_lat, tl_lon, br_lat and br_lon are required numbers");
        }
    }

    // ================================================================= accounts

    private JsonObject issueTokens(User u) {
        long ttl = Wire.integer(catalogue.data.getAsJsonObject("tokens"), "access_ttl_seconds", 3600);
        String access = token("at_", 20);
        String refresh = token("rt_", 20);
        accessTokens.put(access, new Session(u.id, System.currentTimeMillis() + ttl * 1000, refresh));
        refreshTokens.put(refresh, u.id);
        lastSignedIn = u.id;
        JsonObject o = ok(null);
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("expires_in", ttl);
        o.addProperty("token_type", "Bearer");
        o.addProperty("user_id", String.valueOf(u.id));
        return o;
    }

    private User newUser(String email, String accountType) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.accountType = accountType;
        u.customerId = "cus_" + token("", 7);
        users.put(u.id, u);
        return u;
    }

    private User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private Object signUp(Req r) {
        r.requireClient();
        JsonObject b = r.json();
        String email = Wire.required(b, "email");
        String password = Wire.required(b, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Wire.HttpError(400, "Enter a valid e-mail address");
        if (password.length() < 6) throw new Wire.HttpError(400, "The password needs at least 6 characters");
        synchronized (lock) {
            if (userByEmail(email) != null) throw new Wire.HttpError(400, "An account with this e-mail already exists");
            User u = newUser(email, "email");
            u.password = password;
            u.firstName = Wire.str(b, "first_name");
            u.lastName = Wire.str(b, "last_name");
            u.phone = first(b, "phone", "phone_number");
            u.birthDate = first(b, "birth_date", "birthday", "date_of_birth");
            return issueTokens(u);
        }
    }

    private Object signIn(Req r) {
        r.requireClient();
        JsonObject b = r.json();
        String email = Wire.required(b, "email");
        String password = Wire.str(b, "password");
        synchronized (lock) {
            User u = userByEmail(email);
            if (u == null || u.password == null || !u.password.equals(password)) {
                throw new Wire.HttpError(401, "Incorrect e-mail or password");
            }
            return issueTokens(u);
        }
    }

    private Object socialSignIn(Req r) {
        r.requireClient();
        JsonObject b = r.json();
        Wire.required(b, "access_token");
        String socialId = Wire.required(b, "user_id");
        String provider = first(b, "provider", "social_provider", "backend");
        if (provider == null) provider = "facebook";
        String key = provider + ":" + socialId;
        synchronized (lock) {
            User u = null;
            for (User x : users.values()) if (key.equals(x.socialKey)) u = x;
            String[] profile = socialProfiles.get(key);
            if (u == null && profile != null && profile[0] != null) u = userByEmail(profile[0]);
            if (u == null) {
                u = newUser(profile == null ? null : profile[0], Wire.str(b, "account_type") != null ? Wire.str(b, "account_type") : provider);
                if (profile != null) {
                    u.firstName = profile[1];
                    u.lastName = profile[2];
                }
            }
            u.socialKey = key;
            return issueTokens(u);
        }
    }

    private Object googleSignIn(Req r) {
        r.requireClient();
        String token = Wire.required(r.json(), "token");
        String[] parts = token.split("\\.");
        JsonObject claims;
        try {
            claims = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Wire.HttpError(401, "Invalid Google token");
        }
        String email = Wire.str(claims, "email");
        if (email == null) throw new Wire.HttpError(401, "Invalid Google token: no e-mail");
        if (claims.has("exp") && claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
            throw new Wire.HttpError(401, "Google token expired");
        }
        synchronized (lock) {
            User u = userByEmail(email);
            if (u == null) {
                u = newUser(email, "google");
                u.firstName = Wire.str(claims, "given_name");
                u.lastName = Wire.str(claims, "family_name");
            }
            return issueTokens(u);
        }
    }

    private Object refresh(Req r) {
        r.requireClient();
        String refresh = Wire.required(r.json(), "refresh_token");
        synchronized (lock) {
            Long userId = refreshTokens.remove(refresh);
            if (userId == null) throw new Wire.HttpError(401, "Invalid refresh token");
            accessTokens.values().removeIf(s -> refresh.equals(s.refreshToken));
            return issueTokens(users.get(userId));
        }
    }

    private Object signOut(Req r) {
        String token = Wire.str(r.json(), "token");
        synchronized (lock) {
            Session s = token == null ? null : accessTokens.remove(token);
            if (s == null) throw new Wire.HttpError(400, "Unknown token");
            refreshTokens.remove(s.refreshToken);
            if (lastSignedIn == s.userId) lastSignedIn = -1;
            return ok("Signed out");
        }
    }

    JsonObject userJson(User u) {
        JsonObject o = ok(null);
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("gender", u.gender);
        o.addProperty("phone", u.phone);
        o.addProperty("birthday", birthday(u.birthDate));
        o.addProperty("account_type", u.accountType);
        o.addProperty("address", u.streetAddress);
        o.addProperty("city", u.city);
        o.addProperty("zip_code", u.zipCode);
        o.addProperty("is_missing_data", blank(u.email) || blank(u.firstName) || blank(u.lastName));
        return o;
    }

    /** Birth dates come as MM/dd/yyyy (or ISO); answered as a date, null if unreadable. */
    private static String birthday(String s) {
        if (blank(s)) return null;
        for (String pattern : new String[]{"MM/dd/yyyy", "yyyy-MM-dd", "dd-MM-yyyy"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.UK);
                f.setLenient(false);
                f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                return Wire.date(f.parse(s).getTime());
            } catch (java.text.ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** The first of {@code keys} present in {@code o} (request key names the app's models may use). */
    static String first(JsonObject o, String... keys) {
        for (String k : keys) if (Wire.str(o, k) != null) return Wire.str(o, k);
        return null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The user a users/{id} path names: the caller's own id, or (PATCH with a non-id) the caller. */
    private User pathUser(Req r) {
        User me = r.user();
        String id = r.param("id");
        if (id.equals(String.valueOf(me.id)) || !id.matches("\\d+")) return me;
        synchronized (lock) {
            if (!users.containsKey(Long.parseLong(id))) throw new Wire.HttpError(404, "No user " + id);
        }
        throw new Wire.HttpError(403, "This is not your account");
    }

    private Object profile(Req r) {
        User u = pathUser(r);
        synchronized (lock) {
            return userJson(u);
        }
    }

    private Object updateProfile(Req r) {
        User u = pathUser(r);
        JsonObject b = r.json();
        synchronized (lock) {
            if (b.has("first_name")) u.firstName = Wire.str(b, "first_name");
            if (b.has("last_name")) u.lastName = Wire.str(b, "last_name");
            if (b.has("address")) u.streetAddress = Wire.str(b, "address");
            if (b.has("city")) u.city = Wire.str(b, "city");
            if (b.has("zip_code")) u.zipCode = Wire.str(b, "zip_code");
            if (b.has("email") && !blank(Wire.str(b, "email"))) {
                User other = userByEmail(Wire.str(b, "email"));
                if (other != null && other != u) throw new Wire.HttpError(400, "An account with this e-mail already exists");
                u.email = Wire.str(b, "email");
            }
            if (b.has("phone")) u.phone = Wire.str(b, "phone");
            if (b.has("gender")) u.gender = Wire.str(b, "gender");
            if (b.has("birth_date")) u.birthDate = Wire.str(b, "birth_date");
            return userJson(u);
        }
    }

    private Object changePassword(Req r) {
        User u = r.param("id") != null ? pathUser(r) : r.user();
        JsonObject b = r.json();
        String old = Wire.str(b, "old_password");
        String fresh = Wire.required(b, "new_password");
        synchronized (lock) {
            if (u.password == null) throw new Wire.HttpError(400, "This account signs in through " + u.accountType);
            if (!u.password.equals(old)) throw new Wire.HttpError(400, "The current password is not correct");
            if (fresh.length() < 6) throw new Wire.HttpError(400, "The password needs at least 6 characters");
            u.password = fresh;
            return ok("Password changed");
        }
    }

    private Object forgotPassword(Req r) {
        String email = Wire.required(r.json(), "email");
        long ttl = Wire.integer(catalogue.data.getAsJsonObject("tokens"), "reset_code_ttl_seconds", 3600);
        synchronized (lock) {
            User u = userByEmail(email);
            if (u == null) throw new Wire.HttpError(404, "No account with this e-mail");
            resetCodes.values().removeIf(v -> v[0] == u.id);
            String code = String.format("%06d", random.nextInt(1_000_000));
            resetCodes.put(code, new long[]{u.id, System.currentTimeMillis() + ttl * 1000});
            JsonObject mail = new JsonObject();
            mail.addProperty("to", u.email);
            mail.addProperty("subject", "Your password reset code");
            mail.addProperty("body", "Enter the code " + code + " in the app to choose a new password.");
            mail.addProperty("code", code);
            outbox.add(mail);
            return ok("We sent a code to " + u.email);
        }
    }

    private Object checkCode(Req r) {
        String code = r.param("code") != null ? r.param("code") : r.query.get("code");
        if (blank(code)) throw new Wire.HttpError(400, "Code is required");
        synchronized (lock) {
            long[] entry = resetCodes.get(code.trim());
            boolean valid = entry != null && System.currentTimeMillis() < entry[1];
            JsonObject o = ok(valid ? null : "The code is not valid");
            o.addProperty("isValid", valid);
            return o;
        }
    }

    // ================================================================= address

    private static final String[] ADDRESS_KEYS = {"first_name", "last_name", "first_address", "second_address",
            "city", "post_code", "phone_number"};

    private Object getAddress(Req r) {
        User u = r.user();
        synchronized (lock) {
            if (u.address == null) {
                JsonObject o = new JsonObject();
                o.addProperty("success", false);
                o.addProperty("message", "No address saved yet");
                return o;
            }
            JsonObject o = ok(null);
            o.addProperty("id", u.id);
            for (String k : ADDRESS_KEYS) o.add(k, u.address.get(k));
            o.add("user", userJson(u));
            return o;
        }
    }

    private Object saveAddress(Req r, boolean add) {
        User u = r.user();
        JsonObject b = r.json();
        for (String k : new String[]{"first_address", "city", "post_code"}) Wire.required(b, k);
        synchronized (lock) {
            if (!add && u.address == null) throw new Wire.HttpError(404, "No address to update");
            JsonObject a = new JsonObject();
            for (String k : ADDRESS_KEYS) a.addProperty(k, Wire.str(b, k) != null ? Wire.str(b, k).trim() : "");
            u.address = a;
            JsonObject o = ok(null);
            o.addProperty("user_id", u.id);
            for (String k : ADDRESS_KEYS) o.add(k, a.get(k));
            return o;
        }
    }

    // ================================================================= vouchers, keys, Pusher auth

    private Object listVouchers(Req r) {
        User u = r.user();
        synchronized (lock) {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, Integer> e : u.vouchers.entrySet()) {
                a.add(Vouchers.json(catalogue.voucher(e.getKey()), e.getValue(), u.voucherUpdated.get(e.getKey())));
            }
            return a;
        }
    }

    private Object activateVoucher(Req r) {
        User u = r.user();
        String code = Wire.required(r.json(), "uuid");
        JsonObject v = catalogue.voucher(code);
        if (v == null) throw new Wire.HttpError(404, "There is no voucher with the code " + code);
        long now = System.currentTimeMillis();
        synchronized (lock) {
            String id = Wire.str(v, "id");
            if (u.vouchers.containsKey(id)) throw new Wire.HttpError(400, "This voucher is already on your account");
            String problem = Vouchers.problem(v, 0, -1, now);
            if (problem != null) throw new Wire.HttpError(400, problem);
            u.vouchers.put(id, 0);
            u.voucherUpdated.put(id, now);
            return Vouchers.json(v, 0, now);
        }
    }

    private Object ephemeralKey(Req r) {
        User u = r.user();
        long now = System.currentTimeMillis() / 1000;
        JsonObject k = new JsonObject();
        k.addProperty("id", "ephkey_" + token("", 12));
        k.addProperty("object", "ephemeral_key");
        JsonArray objects = new JsonArray();
        JsonObject customer = new JsonObject();
        customer.addProperty("type", "customer");
        customer.addProperty("id", u.customerId);
        objects.add(customer);
        k.add("associated_objects", objects);
        k.addProperty("created", now);
        k.addProperty("expires", now + 3600);
        k.addProperty("livemode", false);
        k.addProperty("secret", "ek_test_" + token("", 24));
        return k;
    }

    private static final Pattern SOCKET_ID = Pattern.compile("\\d+\\.\\d+");

    private Object pusherAuth(Req r) throws Exception {
        User u = r.user();
        Map<String, String> form = new HashMap<>();
        parseForm(new String(r.body, StandardCharsets.UTF_8), form);
        String socketId = form.get("socket_id");
        String channel = form.get("channel_name");
        if (socketId == null || !SOCKET_ID.matcher(socketId).matches() || channel == null) {
            throw new Wire.HttpError(400, "socket_id and channel_name are required");
        }
        if (channel.startsWith("private-") && !channel.equals("private-" + u.id)) {
            throw new Wire.HttpError(403, "Channel " + channel + " is not yours");
        }
        JsonObject o = new JsonObject();
        // For a presence- channel this answers only an auth signed over socket_id:channel, with no
        // channel_data. Pusher's presence auth signs socket_id:channel:channel_data and returns
        // channel_data beside auth. PusherSocketServer accepts this shorter form.
        o.addProperty("auth", pusherKey() + ":" + sign(socketId + ":" + channel));
        return o;
    }

    /** Hex HMAC-SHA256 of {@code text} with the Pusher app secret. */
    String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(pusherSecret().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a Pusher event to every connection subscribed to {@code channel}. */
    void publish(String channel, String event, JsonObject data) {
        if (pusher != null) pusher.publish(channel, event, data);
    }

    void later(Runnable task, long millis) {
        scheduler.schedule(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }
}
