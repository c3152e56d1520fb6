/*
 * Stand-in for the app's backend, which can't be had here: a small server on the JDK's HttpServer
 * that answers the app's five form POSTs (content, admob, usercode, help, moreapp) from data.json
 * beside it, for the app ids that file holds. The start and the tests run it in-process on a free
 * loopback port and point the app at it through the system property api.server.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final JsonObject data;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port and sets api.server to it. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        System.setProperty("api.server", "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/");
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = parseForm(exchange.getRequestBody());
        JsonObject app = data.getAsJsonObject(String.valueOf(form.get("app_id")));
        JsonObject answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer = refuse("only POST is answered");
        } else if (app == null) {
            answer = refuse("unknown app_id: " + form.get("app_id"));
        } else {
            switch (call) {
                case "content":
                    answer = success("content", app.get("groups"));
                    break;
                case "admob":
                    answer = success("content", app.get("ads"));
                    break;
                case "help":
                    answer = success("content", app.get("help"));
                    break;
                case "moreapp":
                    answer = success("apps", app.get("apps"));
                    break;
                case "usercode":
                    answer = usercode(form);
                    break;
                default:
                    send(exchange, 404, refuse("no such call: " + call));
                    return;
            }
        }
        send(exchange, 200, answer);
    }

    /** A device not seen before (by imei_no and package_name) gets a new code; later calls get it again. */
    private JsonObject usercode(Map<String, String> form) {
        String imei = form.get("imei_no");
        if (imei == null || imei.isEmpty()) {
            return refuse("imei_no is required");
        }
        String code = codes.computeIfAbsent(imei + "\n" + form.get("package_name"), device -> newCode());
        JsonObject usercode = new JsonObject();
        usercode.addProperty("user_code", code);
        return success("usercode", usercode);
    }

    private synchronized String newCode() {
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            code = sb.toString();
        } while (codes.containsValue(code));
        return code;
    }

    private static JsonObject success(String name, JsonElement content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "success");
        answer.add(name, content);
        return answer;
    }

    private static JsonObject refuse(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> parseForm(InputStream body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(readAll(body), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
