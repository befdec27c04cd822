// Stand-in for the cloud service and the devices' local API: the shared HTTP part. A small JSON
// server on the loopback interface (JDK HttpServer); each request is answered by a handler that
// reads the body and the Token header.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

abstract class StandInHttp {
    interface Handler {
        JsonObject answer(JsonObject body, String token, Map<String, String> query);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    /** Files served as they are, by path (a download link the stand-in hands out). */
    protected final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;
    /** The HTTP method of the request being answered (GET, POST, PUT, DELETE). */
    protected String method = "";
    /** The ProjectId header of the request being answered (the project the app works in), or "". */
    protected String projectId = "";

    protected void on(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    /** The handler registered so far for a path, or null (a later handler for it can pass on to it). */
    protected Handler handlerOf(String path) {
        return routes.get(path.startsWith("/") ? path : "/" + path);
    }

    /** Starts on a free loopback port and returns the base URL ("http://127.0.0.1:port/"). */
    public synchronized String start() throws IOException {
        return start(0);
    }

    /** Starts on the given loopback port (0: a free one) and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    /** Serves a path with a handler of its own (raw bytes rather than JSON); only once started. */
    protected synchronized void onRaw(String path, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(path, handler);
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** Stops without holding the stand-in's lock: a request still being served waits for that lock, and stop waits (a second at most) for it to be answered, so the app gets its answer rather than a reset connection after a test ends. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(1);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Handler handler = routes.get(exchange.getRequestURI().getPath());
        byte[] out;
        int status = 200;
        if (files.containsKey(exchange.getRequestURI().getPath())) {
            out = files.get(exchange.getRequestURI().getPath());
        } else if (handler == null) {
            status = 404;
            out = new byte[0];
        } else {
            byte[] sent = exchange.getRequestBody().readAllBytes();
            String text = new String(sent, StandardCharsets.UTF_8);
            JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                // form fields as strings; a file part as its name, size and content ("<name>.filename", "<name>.size", "<name>.base64")
                String all = new String(sent, StandardCharsets.ISO_8859_1);
                for (String part : all.split("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))) {
                    int split = part.indexOf("\r\n\r\n");
                    java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                    if (split < 0 || !name.find()) {
                        continue;
                    }
                    String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                    java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                    if (file.find()) {
                        body.addProperty(name.group(1) + ".filename", file.group(1));
                        body.addProperty(name.group(1) + ".size", value.length());
                        body.addProperty(name.group(1) + ".base64", java.util.Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.ISO_8859_1)));
                    } else {
                        body.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(java.net.URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            JsonObject answer;
            synchronized (this) {
                String token = exchange.getRequestHeaders().getFirst("Token");
                method = exchange.getRequestMethod();
                projectId = String.valueOf(exchange.getRequestHeaders().getFirst("ProjectId")).replace("null", "");
                answer = handler.answer(body, token == null && body.has("Token") ? body.get("Token").getAsString() : token, query);
            }
            out = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static JsonObject code(int respCode) {
        JsonObject o = new JsonObject();
        o.addProperty("resp_code", respCode);
        return o;
    }
}
