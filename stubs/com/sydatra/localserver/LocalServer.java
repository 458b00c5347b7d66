/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on loopback
 * (the JDK's HttpServer) that keeps its state in memory and answers only the endpoints the
 * app's jobs call. Each area of the app registers its endpoints in its own class of this
 * package. Start it with LocalServer.start() and point the app's base URL at baseUrl().
 */
package com.sydatra.localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalServer {
    /** Path prefix of every endpoint, as in the app's endpoint URLs. */
    public static final String ROOT = "/nxandroid/";

    public interface Handler {
        /** Returns the object sent back as JSON. */
        Object handle(Request request) throws Exception;
    }

    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final String body;

        Request(String path, String query, String body, boolean form) {
            this.path = path;
            this.body = body;
            parse(query);
            if (form) {
                parse(body);
            }
        }

        private void parse(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(decode(key), decode(value));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                return s;
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private static LocalServer instance;

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer server;

    private LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server once (later calls return the same one) with every area's endpoints. */
    public static synchronized LocalServer start() {
        if (instance == null) {
            try {
                instance = new LocalServer();
                OldApi.register(instance);
                Accounts.register(instance);
                ChatEndpoints.register(instance);
                Gifts.register(instance);
                Moments.register(instance);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    /**
     * Registers the handler of the endpoint at ROOT + path. Where two areas of the app call one
     * endpoint with their own parameters, the later handler answers null to leave a request to the earlier.
     */
    public void route(String path, Handler handler) {
        Handler earlier = routes.get(ROOT + path);
        routes.put(ROOT + path, earlier == null ? handler : request -> {
            Object answer = handler.handle(request);
            return answer != null ? answer : earlier.handle(request);
        });
    }

    /** The app's answer: code "200" when done (else the refusal's), a message for the user, data. */
    public static Map<String, Object> answer(String code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = read(exchange.getRequestBody());
        Handler handler = routes.get(path);
        int code = 200;
        String answer;
        try {
            if (handler == null) {
                code = 404;
                answer = "{\"message\":\"not found: " + path + "\"}";
            } else {
                Request request = new Request(path, exchange.getRequestURI().getRawQuery(), body,
                        type != null && type.startsWith("application/x-www-form-urlencoded"));
                answer = gson.toJson(handler.handle(request));
            }
        } catch (Exception e) {
            code = 500;
            answer = "{\"message\":\"" + e + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
