// The stand-in server: plays the app's servers on this machine (JDK HttpServer, 127.0.0.1) from a
// data folder. Requests arrive as /host/path?query (the setting socialpost.server rewrites the
// app's addresses so). API routes, for any host: POST /api/index.php?p=appversion (needs a
// "token"; answers version.json), POST /api/common/get-condition (the "model" records of
// models.json), GET /api/v1/status/data/<cat>/<sub> (statuses.json of a sub-category that the
// category holds). Anything else is a file under files/<host>/<path> (after the prefix mapping in
// aliases.json), 404 when missing. Alone: java stubs/server/standin/StandInServer.java [dataDir] [port]
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    final Path data;
    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool();
    /** Method and path of every request served, in order (for tests that count requests). */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    StandInServer(Path dataDir, int port) throws IOException {
        data = dataDir.toAbsolutePath().normalize();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(Path dataDir, int port) throws IOException {
        return new StandInServer(dataDir, port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(Paths.get(args.length > 0 ? args[0] : "stubs/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8123);
        System.out.println(s.baseUrl());
    }

    void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath(), query = x.getRequestURI().getQuery();
            requests.add(x.getRequestMethod() + " " + path);
            String api = path.indexOf('/', 1) < 0 ? "" : path.substring(path.indexOf('/', 1));
            boolean post = x.getRequestMethod().equals("POST");
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (api.equals("/api/index.php") && post) {
                if (query == null || !("&" + query + "&").contains("&p=appversion&")) {
                    send(x, 404, error("unknown p"));
                    return;
                }
                Object token = object(body).get("token");
                if (!(token instanceof String) || ((String) token).isEmpty()) send(x, 401, error("token required"));
                else send(x, 200, Map.of("result", read("version.json")));
            } else if (api.equals("/api/common/get-condition") && post) {
                Object records = ((Map<?, ?>) read("models.json")).get(object(body).get("model"));
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("status", records == null ? "false" : "true");
                out.put("result", records == null ? List.of() : records);
                send(x, 200, out);
            } else if (api.startsWith("/api/v1/status/data/")) {
                String[] ids = api.substring(20).split("/");
                List<Object> out = new ArrayList<>();
                if (ids.length == 2 && holds(ids[0], ids[1])) {
                    Object texts = ((Map<?, ?>) read("statuses.json")).get(ids[1]);
                    if (texts != null) for (Object t : (List<?>) texts) out.add(Map.of("text", t));
                }
                send(x, 200, out);
            } else {
                file(x, path);
            }
        } catch (IllegalArgumentException | ClassCastException | IndexOutOfBoundsException ex) {
            send(x, 400, error("bad request: " + ex.getMessage()));
        } catch (Exception ex) {
            send(x, 500, error(String.valueOf(ex)));
        } finally {
            x.close();
        }
    }

    /** Does category cat (in any model's records) hold sub-category sub? */
    boolean holds(String cat, String sub) throws IOException {
        for (Object records : ((Map<?, ?>) read("models.json")).values())
            for (Object c : (List<?>) records)
                if (cat.equals(((Map<?, ?>) c).get("_id")) && ((Map<?, ?>) c).get("subCat") instanceof List)
                    for (Object s : (List<?>) ((Map<?, ?>) c).get("subCat"))
                        if (sub.equals(((Map<?, ?>) s).get("_id"))) return true;
        return false;
    }

    void file(HttpExchange x, String path) throws IOException {
        String rel = path.substring(1);
        for (Map.Entry<?, ?> a : ((Map<?, ?>) read("aliases.json")).entrySet())
            if (rel.startsWith((String) a.getKey())) rel = a.getValue() + rel.substring(((String) a.getKey()).length());
        Path root = data.resolve("files"), f = root.resolve(rel).normalize();
        if (!f.startsWith(root) || !Files.isRegularFile(f)) {
            send(x, 404, error("not found: " + path));
            return;
        }
        String n = f.getFileName().toString(), ext = n.substring(n.lastIndexOf('.') + 1);
        x.getResponseHeaders().set("Content-Type",
                ext.equals("json") ? "application/json; charset=utf-8" : "image/" + ext.replace("jpg", "jpeg"));
        byte[] bytes = Files.readAllBytes(f);
        x.sendResponseHeaders(200, bytes.length);
        x.getResponseBody().write(bytes);
    }

    /** A data file's JSON; a missing file reads as an empty object. */
    Object read(String name) throws IOException {
        Path f = data.resolve(name);
        return Files.exists(f) ? new Json(Files.readString(f)).value() : new LinkedHashMap<>();
    }

    static Map<?, ?> object(String body) {
        Object o = body.isBlank() ? null : new Json(body).value();
        if (!(o instanceof Map)) throw new IllegalArgumentException("body is not a JSON object");
        return (Map<?, ?>) o;
    }

    static Map<String, Object> error(String message) {
        return Map.of("error", message);
    }

    static void send(HttpExchange x, int code, Object json) throws IOException {
        byte[] bytes = Json.write(json, new StringBuilder()).toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small JSON reader (objects → LinkedHashMap, arrays → ArrayList, numbers → BigDecimal) and writer. */
    static final class Json {
        final String s;
        int i;

        Json(String text) {
            s = text;
        }

        Object value() {
            char c = next();
            if (c == '{' || c == '[') {
                boolean obj = c == '{';
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                if (next() == (obj ? '}' : ']')) return obj ? m : l;
                i--;
                do {
                    if (obj) {
                        Object k = value();
                        if (!(k instanceof String) || next() != ':') throw bad();
                        m.put((String) k, value());
                    } else l.add(value());
                    c = next();
                } while (c == ',');
                if (c != (obj ? '}' : ']')) throw bad();
                return obj ? m : l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                while ((c = s.charAt(i++)) != '"') {
                    if (c == '\\') {
                        c = s.charAt(i++);
                        int e = "bfnrt".indexOf(c);
                        if (c == 'u') {
                            c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                            i += 4;
                        } else if (e >= 0) c = "\b\f\n\r\t".charAt(e);
                    }
                    b.append(c);
                }
                return b.toString();
            }
            int start = --i;
            while (i < s.length() && ",]} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String w = s.substring(start, i);
            if (w.equals("true") || w.equals("false")) return Boolean.valueOf(w);
            if (w.equals("null")) return null;
            return new BigDecimal(w);
        }

        char next() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            if (i >= s.length()) throw bad();
            return s.charAt(i++);
        }

        IllegalArgumentException bad() {
            return new IllegalArgumentException("bad JSON at " + i);
        }

        static StringBuilder write(Object v, StringBuilder b) {
            if (v instanceof Map || v instanceof List) {
                boolean map = v instanceof Map;
                String sep = "";
                b.append(map ? '{' : '[');
                for (Object o : map ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                    b.append(sep);
                    sep = ",";
                    if (map) {
                        write(((Map.Entry<?, ?>) o).getKey(), b).append(':');
                        o = ((Map.Entry<?, ?>) o).getValue();
                    }
                    write(o, b);
                }
                return b.append(map ? '}' : ']');
            }
            if (!(v instanceof String)) return b.append(v);
            b.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < ' ') b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            return b.append('"');
        }
    }
}
