package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the flight backend replacement: its plain-HTTP side on 127.0.0.1 — the inquire theme zip
 * (/theme/inquire.zip, named with its MD5 in the static data), logos, board pictures and channel icons
 * (/logo/, /board/, /lottie/), and the REST
 * gateway calls of the claim-insurance upload (/restapi/soa2/10771/FlightGetToken, FlightUploadFile).
 *
 * Its address is the setting "flight.backend.url" (a system property, e.g. http://127.0.0.1:8123).
 * When it is unset, the first use starts this server on a free port of 127.0.0.1 and sets it; when it
 * is set, that address is used as it is (a server already running). "flight.backend.port" picks the
 * port of a server this process starts.
 */
public class LocalHttpServer {

    public static final String URL_SETTING = "flight.backend.url";
    public static final String PORT_SETTING = "flight.backend.port";

    private static HttpServer server;
    private static byte[] themeZip;
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();

    /** Starts the server (once) and returns its address. */
    public static synchronized String start() {
        if (server == null) {
            try {
                int port = Integer.getInteger(PORT_SETTING, 0);
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.createContext("/", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange exchange) throws IOException {
                        serve(exchange);
                    }
                });
                server.setExecutor(null);
                // Started from a daemon thread, so the server's threads are daemons too and never
                // keep the launcher or a test run alive.
                final HttpServer starting = server;
                Thread starter = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        starting.start();
                    }
                });
                starter.setDaemon(true);
                starter.start();
                starter.join();
                System.setProperty(URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("local backend server", e);
            }
        }
        return System.getProperty(URL_SETTING);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(URL_SETTING);
        }
    }

    /** The server's address: the setting, else this process' own server. */
    public static String baseUrl() {
        String url = System.getProperty(URL_SETTING);
        return url == null || url.length() == 0 ? start() : url;
    }

    public static String url(String path) {
        return baseUrl() + path;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] reply = null;
        String type = "application/octet-stream";
        if (path.equals("/theme/inquire.zip")) {
            reply = themeZip();
            type = "application/zip";
        } else if (path.startsWith("/logo/") || path.startsWith("/board/")) {
            reply = resource("placeholder.png");
            type = "image/png";
        } else if (path.startsWith("/lottie/")) {
            reply = resource("lottie.json");
            type = "application/json";
        } else if (path.startsWith("/upload/") && uploads.containsKey(path)) {
            reply = uploads.get(path);
        } else if (path.endsWith("/FlightGetToken")) {
            JSONObject token = new JSONObject();
            token.put("token", "UT" + Long.toHexString(System.nanoTime()));
            reply = token.toJSONString().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.endsWith("/FlightUploadFile")) {
            reply = upload(body).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    /** Keeps each uploaded file (Base64 "fstream") and answers its path; a call without token fails. */
    private static String upload(byte[] body) {
        JSONObject request = JSONObject.parseObject(new String(body, StandardCharsets.UTF_8));
        JSONObject response = new JSONObject();
        if (request == null || request.getString("token") == null || request.getString("token").length() == 0) {
            response.put("rst", 2);
            return response.toJSONString();
        }
        JSONArray results = new JSONArray();
        JSONArray files = request.getJSONArray("flst");
        for (int i = 0; files != null && i < files.size(); i++) {
            JSONObject file = files.getJSONObject(i);
            JSONObject result = new JSONObject();
            String stream = file.getString("fstream");
            if (stream == null || stream.length() == 0) {
                result.put("status", 1);
            } else {
                String path = "/upload/" + uploads.size() + (file.getString("ftype") == null ? "" : file.getString("ftype"));
                uploads.put(path, java.util.Base64.getDecoder().decode(stream));
                result.put("status", 0);
                result.put("filePath", url(path));
            }
            results.add(result);
        }
        response.put("rst", 0);
        response.put("resultlst", results);
        return response.toJSONString();
    }

    /** The theme zip: folder "inquire" with the theme's pictures. */
    static synchronized byte[] themeZip() {
        if (themeZip == null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ZipOutputStream zip = new ZipOutputStream(bytes);
                String[] names = {"search_normal.png", "search_press.png", "swap.png", "option.png", "option_checked.png",
                        "bar_bottom.png", "tab_normal.png", "tab_press.png"};
                for (String name : names) {
                    ZipEntry entry = new ZipEntry("inquire/" + name);
                    entry.setTime(0);
                    zip.putNextEntry(entry);
                    zip.write(resource("theme/" + name));
                    zip.closeEntry();
                }
                zip.close();
                themeZip = bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return themeZip;
    }

    /** Lower-case hex MD5 of the theme zip. */
    public static String themeMd5() {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(themeZip());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static byte[] resource(String name) throws IOException {
        InputStream in = LocalHttpServer.class.getResourceAsStream("/backend/" + name);
        if (in == null) {
            throw new IOException("missing " + name);
        }
        return readAll(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
