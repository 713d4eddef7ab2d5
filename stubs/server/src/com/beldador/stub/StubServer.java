// Stand-in for the outside content servers the app reads: answers them all, as an HTTP proxy on 127.0.0.1, from stubs/server/data.
package com.beldador.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, JsonObject> DATA = new HashMap<>();
    private static int sPort = -1;

    public static void main(String[] args) throws IOException, InterruptedException {
        System.out.println("stub server on 127.0.0.1:" + serve(Integer.parseInt(args[0]), false));
    }

    /** Starts the server once on a free loopback port and makes it the JVM's HTTP proxy. */
    public static synchronized int start() {
        if (sPort < 0) {
            try {
                sPort = serve(0, true);
                System.setProperty("https.proxyPort", String.valueOf(tunnel(sPort)));
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(sPort));
            System.setProperty("http.nonProxyHosts", "");
            System.setProperty("https.proxyHost", "127.0.0.1");
        }
        return sPort;
    }

    /** A daemon server's threads do not keep the JVM alive (its dispatcher takes the daemon flag of the thread that starts it). */
    private static int serve(int port, boolean daemon) throws IOException, InterruptedException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        Thread starter = new Thread(server::start);
        starter.setDaemon(daemon);
        starter.start();
        starter.join();
        return server.getAddress().getPort();
    }

    /**
     * The proxy port for https URLs (the fixed banner images): it answers CONNECT, ends TLS with a
     * key that keytool makes for those hosts and that the JVM's default TLS context both uses and
     * trusts, and hands the requests on to port.
     */
    private static int tunnel(int port) throws IOException, InterruptedException {
        File store = File.createTempFile("stub", ".p12");
        store.delete();
        store.deleteOnExit();
        new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keyalg", "RSA", "-alias", "stub", "-dname", "CN=stub", "-keystore", store.getPath(), "-storepass", "stubstub",
                "-ext", "SAN=dns:img.conduit.example,dns:dwz.cn,dns:wmb2b-bucket.oss.aliyuncs.com").start().waitFor();
        for (String k : new String[]{"keyStore", "trustStore"}) {
            System.setProperty("javax.net.ssl." + k, store.getPath());
            System.setProperty("javax.net.ssl." + k + "Password", "stubstub");
        }
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                Socket client = server.accept();
                daemon(() -> {
                    InputStream in = client.getInputStream();
                    // skips the CONNECT request up to its blank line
                    for (int n = 0, b; n < 4; n = b == "\r\n\r\n".charAt(n) ? n + 1 : b == '\r' ? 1 : 0) {
                        if ((b = in.read()) < 0) {
                            return;
                        }
                    }
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    // A real HTTPS proxy relays the encrypted bytes to the host named in CONNECT.
                    // This tunnel reads past that target and ends TLS itself with its own keytool
                    // key. It then sends the decrypted requests to the local HTTP server on port,
                    // so every HTTPS host gets the same local answers.
                    SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(client, "127.0.0.1", client.getPort(), true);
                    tls.setUseClientMode(false);
                    Socket http = new Socket(InetAddress.getLoopbackAddress(), port);
                    daemon(() -> pipe(http.getInputStream(), tls.getOutputStream()));
                    pipe(tls.getInputStream(), http.getOutputStream());
                });
            }
        });
        return server.getLocalPort();
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (IOException e) {
                // the other side closed
            }
        }, "stub-tunnel");
        t.setDaemon(true);
        t.start();
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            out.flush();
        }
        out.close();
    }

    /** One request as the handlers see it: query, form and JSON fields merged into p. */
    static final class Req {
        final String host, path;
        final Map<String, String> p = new HashMap<>();
        int status = 200;

        Req(String host, String path) {
            this.host = host;
            this.path = path;
        }

        String q(String k) {
            return p.get(k);
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p.get(k).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** An id the data lacks where the app has no check of its own: HTTP 404, so the app's failure path runs. */
        JsonObject notFound(JsonObject body) {
            status = 404;
            return body;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            }
            Req r = new Req(host.toLowerCase(), uri.getPath() == null ? "/" : uri.getPath());
            parse(uri.getRawQuery(), r.p);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !body.trim().isEmpty()) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        r.p.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                parse(body, r.p);
            }
            String path = r.path.toLowerCase();
            // dwz.cn: the short link in FirstFragment's banner stands for a picture
            if (path.matches(".*\\.(jpe?g|png|gif|webp)$") || r.host.matches("(img|image|pic)\\w*\\..*")
                    || path.contains("/images/") || path.contains("/pic/") || r.host.equals("dwz.cn")) {
                send(ex, 200, "image/png", png(r.host + r.path));
                return;
            }
            JsonElement json = route(r);
            if (json != null) {
                send(ex, r.status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "text/html; charset=utf-8", html(r).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonElement route(Req r) {
        switch (r.host) {
            case "mobile2.leying365.com":
                return Movies.leying(r);
            case "api.startvshow.com":
                return Movies.startvshow(r);
            case "v.juhe.cn":
                return Movies.juhe(r);
            case "api.app.happyjuzi.com":
                return Juzi.juzi(r);
            case "api.choujuvideo.com":
                return Juzi.chouju(r);
            case "app.htaiyule.com":
                return Juzi.htaiyule(r);
            case "app.materials.example":
            case "app.eastjiancai.com":
                return Building.materials(r);
            case "zxtt.jia.com":
                return Building.zxtt(r);
            case "api.conduit.example":
            case "zggd.m.huisou.com":
            case "shop.example":
                return Conduit.handle(r);
            default:
                return null;
        }
    }

    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 64x64 PNG of one colour, taken from the key. */
    static byte[] png(String key) {
        int h = key.hashCode(), w = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(96 + (h & 0x7f));
                raw.write(96 + (h >> 8 & 0x7f));
                raw.write(96 + (h >> 16 & 0x7f));
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    private static String html(Req r) {
        String title = "页面 - " + r.host;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><div class=\"pageContent\"><p>这是 " + r.host + r.path + " 的页面内容，欢迎浏览。</p><img src=\"http://" + r.host + "/images" + r.path + ".png\"></div></body></html>";
    }

    // ---- helpers for the handlers ----

    static synchronized JsonObject data(String name) {
        JsonObject d = DATA.get(name);
        if (d == null) {
            try {
                String dir = System.getProperty("stub.data", "stubs/server/data");
                d = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dir, name + ".json")), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            DATA.put(name, d);
        }
        return d;
    }

    /** A JSON object from key/value pairs; values go through Gson (null, strings, numbers, lists, elements). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** A copy of o holding only the given keys. */
    static JsonObject only(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) {
            c.add(k, o.get(k));
        }
        return c;
    }

    /** Rows of {"fields":[...],"rows":[[...]]} as objects. */
    static List<JsonObject> table(JsonObject t) {
        JsonArray fields = t.getAsJsonArray("fields");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : t.getAsJsonArray("rows")) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < fields.size(); i++) {
                o.add(fields.get(i).getAsString(), row.getAsJsonArray().get(i));
            }
            out.add(o);
        }
        return out;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Page index (0-based) of the given size. */
    static List<JsonObject> page(List<JsonObject> all, int index, int size) {
        int from = Math.max(0, index) * Math.max(1, size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String at(JsonArray a, int n) {
        return a.get(n % a.size()).getAsString();
    }

    static String at(JsonObject o, String key, int n) {
        return at(o.getAsJsonArray(key), n);
    }

    /** The n-th title of a repeating list: the list itself first, then "title（2）", "title（3）"... */
    static String series(JsonArray a, int n) {
        return n < a.size() ? at(a, n) : at(a, n) + "（" + (n / a.size() + 1) + "）";
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsString());
        }
        return out;
    }

    static List<String> split(String csv) {
        return csv == null ? new ArrayList<>() : Arrays.asList(csv.split(","));
    }

    /** The date n days before 2019-09-20. */
    static String date(int n) {
        return LocalDate.of(2019, 9, 20).minusDays(n).toString();
    }
}
