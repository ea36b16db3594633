/*
 * Stand-in for the app server, the OA server and the IM server, which can't be had: one small
 * HTTP program on this machine's loopback address only. Its data lives in memory, seeded from
 * stubs/server/seed.json; every request it receives is kept in a log that tests can read.
 * Start it with: java ... stubserver.StandInServer [port] (the README's command); tests start it
 * in-process on a free port.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {
    /** One request as the server received it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String authorization;
        public final String body;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** The JSON body of the request. */
        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** What a route answers: a JSON envelope, or a page. */
    public interface Route {
        Object answer(Call call) throws IOException;
    }

    /** A page answer: HTML text. */
    public static final class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** A file answer: its content type and bytes. */
    public static final class Bytes {
        final String type;
        final byte[] bytes;

        public Bytes(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A JSON answer with its HTTP status. */
    public static final class Reply {
        final int status;
        final JsonElement json;

        public Reply(int status, JsonElement json) {
            this.status = status;
            this.json = json;
        }
    }

    public static final Gson GSON = new Gson();

    public final JsonObject data;
    public final List<Call> log = new CopyOnWriteArrayList<>();
    private final HttpServer http;

    private StandInServer(int port, JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppApi.register(this);
        ImApi.register(this);
        WorkspaceApi.register(this);
        StickerApi.register(this);
        ConsentApi.register(this);
        EmailApi.register(this);
        ProfileApi.register(this);
        OaApi.register(this);
        http.start();
    }

    /** Starts the server on the port (0 = a free one) with the seed data. */
    public static StandInServer start(int port) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        return new StandInServer(port, JsonParser.parseString(seed).getAsJsonObject());
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The calls received on a path, oldest first. */
    public List<Call> calls(String path) {
        List<Call> found = new CopyOnWriteArrayList<>();
        for (Call call : log) {
            if (call.path.equals(path)) {
                found.add(call);
            }
        }
        return found;
    }

    public void route(String path, Route route) {
        http.createContext(path, exchange -> {
            try {
                Call call = new Call(exchange);
                log.add(call);
                Object answer;
                synchronized (data) {
                    answer = route.answer(call);
                }
                if (answer instanceof Page) {
                    send(exchange, 200, "text/html; charset=utf-8", ((Page) answer).html);
                } else if (answer instanceof Bytes) {
                    send(exchange, 200, ((Bytes) answer).type, ((Bytes) answer).bytes);
                } else {
                    Reply reply = answer instanceof Reply ? (Reply) answer : new Reply(200, (JsonElement) answer);
                    send(exchange, reply.status, "application/json; charset=utf-8", GSON.toJson(reply.json));
                }
            } catch (RuntimeException e) {
                send(exchange, 500, "application/json; charset=utf-8", GSON.toJson(fail(500, String.valueOf(e))));
            } finally {
                exchange.close();
            }
        });
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** {"code":0,"data":data} */
    public static JsonObject ok(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 0);
        if (data != null) {
            json.add("data", data);
        }
        return json;
    }

    /** {"code":code,"msg":message} */
    public static JsonObject fail(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", message);
        return json;
    }

    /** The seeded user whose field has the value, or null. */
    public JsonObject user(String field, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has(field) && user.get(field).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }
}
