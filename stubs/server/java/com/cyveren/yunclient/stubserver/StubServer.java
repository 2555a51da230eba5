/*
 * Maps each request path to a route that the area handlers register on a State loaded first, after
 * cutting the path up to /app.php/ (or its leading slash). A Reply.Bytes answer goes out raw with
 * its own type, any other answer as JSON, and an unknown path gets a 404 text body.
 */
package com.cyveren.yunclient.stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server (every base URL in http/Constant points here): a local HTTP
 * server whose state lives in memory, seeded from stubs/server/seed.json. Each service area
 * registers its paths, written as the app's services write them.
 */
public class StubServer {
    private static final String PHP_ROOT = "/app.php/";
    private static final Gson GSON = new Gson();

    public final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public interface Route {
        Object answer(Request request);
    }

    public StubServer() throws IOException {
        this(new File("stubs/server/seed.json"));
    }

    public StubServer(File seed) throws IOException {
        state = State.load(seed);
        StartHandler.register(this);
        UserHandler.register(this);
        ArticleHandler.register(this);
        RenziHandler.register(this);
        ShenpiHandler.register(this);
        ManageHandler.register(this);
        MallHandler.register(this);
        MallNewHandler.register(this);
        OfficeHandler.register(this);
        MineHandler.register(this);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int php = path.indexOf(PHP_ROOT);
        path = php >= 0 ? path.substring(php + PHP_ROOT.length()) : path.substring(1);
        Route route = routes.get(path);
        int status = 200;
        byte[] body;
        if (route == null) {
            status = 404;
            body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Object answer = route.answer(new Request(exchange));
            boolean bytes = answer instanceof Reply.Bytes;
            body = bytes ? ((Reply.Bytes) answer).bytes : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", bytes ? ((Reply.Bytes) answer).type : "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
    }
}
