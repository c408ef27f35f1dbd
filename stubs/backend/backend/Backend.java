package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the app's own server, which can't be had here. It listens on 127.0.0.1 on the
 * ports the app names (8088 for /telephone-operator/*.do and 9001 for /jt/*, both over TLS, and 80
 * for the agreement pages), answers each path the app calls in the JSON shape that the calling
 * code parses (a page as HTML), keeps what the app posts in plain in-memory tables (seeded from
 * stubs/backend/seed.json, whose ossFiles are the object store's first files) and answers reads
 * from them.
 * Each area registers its paths in the same table-driven form (see the Routes* classes).
 */
public class Backend {
    /** One request: its path and its parameters, from a form body, a JSON body or the query. */
    public static class Req {
        public final String path;
        public final JsonObject params;

        Req(String path, JsonObject params) {
            this.path = path;
            this.params = params;
        }

        public String get(String name) {
            return s(params, name);
        }
    }

    public static final int[] PORTS = {80, 8088, 9001};
    /** The ports the app reaches over https. */
    private static final List<Integer> TLS_PORTS = Arrays.asList(8088, 9001);
    private static final Gson GSON = new Gson();
    private static Backend running;

    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    /** The paths called since the last reset, in order. */
    public final List<String> calls = new ArrayList<>();
    /** Uploaded files by path (the object store's stand-in). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private int nextId = 1000;

    /** Starts the stand-in once per JVM (tests share it), seeded afresh. */
    public static synchronized Backend start() throws IOException {
        if (running == null) {
            running = new Backend();
            running.listen();
        }
        running.reset();
        return running;
    }

    /** Each area's paths live in a class of its own, registered here by name. */
    private static final String[] AREAS = {"Start", "Customers", "Performance", "Tasks", "Team", "Training",
            "Speech", "Study", "Community", "Mine"};

    private Backend() {
        for (String area : AREAS) {
            try {
                Class.forName("backend.Routes" + area).getMethod("register", Backend.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that area has no paths yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void listen() throws IOException {
        SSLContext tls = tls();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        for (int port : PORTS) {
            HttpServer server;
            if (TLS_PORTS.contains(port)) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                server = https;
            } else {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            }
            server.createContext("/", this::handle);
            server.start();
            servers.add(server);
        }
    }

    /**
     * A self-signed certificate for every host in stubs/hosts, made afresh by keytool at start.
     * This JVM, where the app runs, trusts it, as a device trusts the real server's certificate.
     */
    private static SSLContext tls() throws IOException {
        Path store = Files.createTempFile("backend", ".p12");
        Files.delete(store);
        String hosts = Files.readAllLines(Paths.get("stubs/hosts")).stream()
                .filter(line -> !line.isEmpty() && !line.startsWith("#"))
                .map(line -> "dns:" + line.split(" ")[1]).collect(Collectors.joining(","));
        char[] password = "backend".toCharArray();
        try {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", new String(password),
                    "-alias", "backend", "-keyalg", "EC", "-dname", "CN=backend", "-ext", "SAN=" + hosts, "-validity", "3650")
                    .redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
            try (InputStream in = Files.newInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trustManagers.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            return tls;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(store);
        }
    }

    /** Empties the tables and loads the seed data again. */
    public synchronized void reset() throws IOException {
        tables.clear();
        calls.clear();
        files.clear();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        for (JsonObject f : table("ossFiles")) {
            files.put(s(f, "path"), Base64.getDecoder().decode(s(f, "base64")));
        }
    }

    public void route(String path, Function<Req, Object> handler) {
        routes.put(path, handler);
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of a table whose field equals the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            JsonElement e = row.get(field);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The rows of a table that pass the test. */
    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> which) {
        return table(table).stream().filter(which).collect(Collectors.toList());
    }

    /** The user with this account, or an empty row. */
    public JsonObject user(String account) {
        JsonObject u = find("users", "account", account);
        return u == null ? new JsonObject() : u;
    }

    /** The user a posted number names: the user with that number, or else the leader of the team with that number. */
    public synchronized JsonObject numbered(String number) {
        JsonObject user = find("users", "number", number);
        JsonObject team = user == null ? find("teams", "team", number) : null;
        return team == null ? user : find("users", "account", s(team, "tlUserId"));
    }

    /** The team a posted number names: the team with that number, or else the team of the user with that number. */
    public synchronized JsonObject numberedTeam(String number) {
        JsonObject team = find("teams", "team", number);
        JsonObject user = team == null ? find("users", "number", number) : null;
        return user == null ? team : find("teams", "team", s(user, "team"));
    }

    /** Keeps the posted parameters as a new row with a fresh id under the given id field. */
    public synchronized JsonObject insert(String table, JsonObject row, String idField) {
        JsonObject copy = row.deepCopy();
        if (!copy.has(idField) || copy.get(idField).getAsString().isEmpty()) {
            copy.addProperty(idField, String.valueOf(nextId++));
        }
        table(table).add(copy);
        return copy;
    }

    /** The answer the app's paths give: {"code":"0","response":...} (a form post's response is a BaseInfo). */
    public static JsonObject ok(Object response) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        if (response != null) {
            o.add("response", GSON.toJsonTree(response));
        }
        return o;
    }

    /** A refusal: a code other than "0" and the message the app shows. */
    public static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("errorMessage", message);
        return o;
    }

    /** A page of a row: its title and its (HTML) content; an empty page where there is no row. */
    public static String page(JsonObject row) {
        return "<html><head><meta charset=\"utf-8\"><title>" + s(row, "title") + "</title></head><body><h3>"
                + s(row, "title") + "</h3>" + s(row, "content") + "</body></html>";
    }

    /** A row's field as text: "" where there is none (or no row), an object or array as its JSON. */
    public static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A row's field as an array, or an empty one. */
    public static JsonArray array(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = read(ex.getRequestBody());
        if (path.contains("/oss/")) {
            // the object store's stand-in: PUT keeps a file's bytes, GET gives them back
            if ("PUT".equals(ex.getRequestMethod())) {
                synchronized (this) {
                    files.put(path, raw);
                }
                send(ex, 200, new byte[0], "application/octet-stream");
            } else {
                byte[] file = files.get(path);
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            }
            return;
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        JsonObject params = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        addForm(params, query);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.trim().isEmpty()) {
            JsonElement parsed = JsonParser.parseString(body);
            if (parsed.isJsonObject()) {
                parsed.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            }
        } else {
            addForm(params, body);
        }
        String key = path.replaceFirst("^/(telephone-operator|jt)", "");
        Function<Req, Object> handler = routes.get(path.startsWith("/jt") ? "/jt" + key : key);
        byte[] out;
        int status = 200;
        boolean html = false;
        if (handler == null) {
            status = 404;
            out = GSON.toJson(fail("404", "no such path: " + path)).getBytes(StandardCharsets.UTF_8);
        } else {
            Object answer;
            synchronized (this) {
                calls.add(path);
                answer = handler.apply(new Req(path, params));
            }
            out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            html = answer instanceof String;
        }
        send(ex, status, out, html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void addForm(JsonObject params, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
