// Stand-in for the app's backend (NetWorkConstants.HTTP_HOST): a loopback HTTP server answering "api/v1/<Controller>/<Action>" from Backend's in-memory state, plus "oss/" file storage.
package com.zentalio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class StubServer {
    public final Backend backend = new Backend();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    /** Binds 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) return http.getAddress().getPort();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() { if (http == null) return; http.stop(0); pool.shutdownNow(); http = null; }

    public static void main(String[] args) throws IOException {
        int port = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server listening on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            if (body.length > 2 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b)
                body = read(new GZIPInputStream(new ByteArrayInputStream(body)));
            int api = path.toLowerCase().indexOf("/api/v1/");
            int oss = path.indexOf("/oss/");
            if (api < 0 && oss >= 0) {
                String key = path.substring(oss);
                if (!"GET".equals(ex.getRequestMethod())) {
                    files.put(key, body);
                    reply(ex, 200, "application/json", "{\"code\":200,\"msg\":\"\",\"result\":{\"key\":\"" + key + "\"}}");
                } else if (files.containsKey(key)) reply(ex, 200, "application/octet-stream", files.get(key));
                else reply(ex, 404, "text/plain", "not found");
                return;
            }
            if (api < 0 && (path.startsWith("/json/") || path.contains("/h5/"))) {
                String page = backend.file(path);
                reply(ex, 200, page.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8", page);
                return;
            }
            JsonObject p = new JsonObject();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                p.addProperty(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonElement e = JsonParser.parseString(text);
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) p.add(en.getKey(), en.getValue());
            } else if (!text.isEmpty() && text.contains("=")) {
                for (String kv : text.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) p.addProperty(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            String action = api >= 0 ? path.substring(api + 8) : path.replaceFirst("^/+", "");
            String out = backend.call(action, p, ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("version"));
            reply(ex, 200, "application/json; charset=utf-8", out);
        } catch (Exception e) { e.printStackTrace(); reply(ex, 200, "application/json; charset=utf-8", "{\"code\":500,\"msg\":\"bad request\"}"); }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) {
            return s;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] b = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
