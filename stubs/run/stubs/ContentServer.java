// A stand-in for the app's content server, which can't be had here. It serves the lists
// (subjects, chapters, apps) and the files (pdf/, images/) from a data folder, reading the
// folder at each request. The JDK's com.sun.net.httpserver, with Gson for the JSON.
package stubs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ContentServer {
    private static final String TEXT = "text/plain; charset=utf-8";
    private final Path data;
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    private ContentServer(Path data) throws IOException {
        this.data = data;
        int port = URI.create(base()).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port == -1 ? 80 : port), 0);
        server.createContext("/", this::handle);
    }

    /** Binds to the port of the vocabulary.server URL, on loopback only, and serves dataDir. */
    public static ContentServer start(Path dataDir) throws IOException {
        ContentServer s = new ContentServer(dataDir);
        s.server.start();
        return s;
    }

    public static Path defaultData() {
        return Path.of(System.getProperty("user.dir"), "stubs", "data");
    }

    public void stop() {
        server.stop(0); // default executor: the one dispatcher thread ends here and the port is freed
    }

    /** How many requests (any path) it has had since start; counted before each answer is sent. */
    public int requests() {
        return requests.get();
    }

    private static String base() {
        return System.getProperty("vocabulary.server", "http://localhost:8765/");
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            boolean get = method.equals("GET"), list = method.equals("POST");
            if (list && path.equals("/subjects")) {
                json(ex, "subjects", read("subjects.json"));
            } else if (list && path.equals("/chapters")) {
                String id = form(ex).get("id");
                List<Map<String, String>> chapters = read("chapters.json");
                chapters.removeIf(c -> id == null || !id.equals(c.get("topicID")));
                json(ex, "chapter", chapters);
            } else if (list && path.equals("/apps")) {
                json(ex, "apps", read("apps.json"));
            } else if (get && path.startsWith("/pdf/")) {
                file(ex, "pdf", path.substring(5));
            } else if (get && path.startsWith("/images/")) {
                file(ex, "images", path.substring(8));
            } else {
                send(ex, 404, TEXT, "not found\n".getBytes(UTF_8));
            }
        } catch (NoSuchFileException e) {
            send(ex, 404, TEXT, ("missing " + e.getMessage() + "\n").getBytes(UTF_8));
        } catch (IOException | RuntimeException e) {
            send(ex, 500, TEXT, (e + "\n").getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private List<Map<String, String>> read(String name) throws IOException {
        return new Gson().fromJson(Files.readString(data.resolve(name)), new TypeToken<List<Map<String, String>>>() { }.getType());
    }

    /** Parameters from the form-encoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) params.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return params;
    }

    private static void json(HttpExchange ex, String key, List<Map<String, String>> items) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(Map.of(key, items)).getBytes(UTF_8));
    }

    private void file(HttpExchange ex, String folder, String name) throws IOException {
        Path file = data.resolve(folder).resolve(name);
        if (name.isEmpty() || name.contains("..") || name.contains("/") || name.contains("\\") || !Files.isRegularFile(file))
            throw new NoSuchFileException(folder + "/" + name);
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
