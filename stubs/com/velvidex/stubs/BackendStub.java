/*
 * Stand-in for the app's backend on 127.0.0.1, for the start command and the tests (not part of
 * the app): it answers MNet's lock check with the lock values it was started with, takes the stat
 * SDK's uploads, and prints each request with its headers.
 */
package com.velvidex.stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendStub {
    /** Path of each request taken, in order, with its headers. */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<Headers> headers = new CopyOnWriteArrayList<>();
    private final String lockAnswer;
    private HttpServer server;

    public BackendStub(boolean locked, boolean enableCheckQuickApp, boolean enableInterceptQuickApp) {
        lockAnswer = "{\"locked\":" + locked + ",\"enableCheckQuickApp\":" + enableCheckQuickApp
                + ",\"enableInterceptQuickApp\":" + enableInterceptQuickApp + "}";
    }

    /** Starts on a free port of 127.0.0.1 and returns the address to store as the host. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/lockTwo", exchange -> answer(exchange, 200, lockAnswer));
        server.createContext("/sa", exchange -> answer(exchange, 200, ""));
        server.createContext("/", exchange -> answer(exchange, 404, ""));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] upload = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        paths.add(path);
        headers.add(exchange.getRequestHeaders());
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " (" + upload.length
                + " bytes) -> " + code + " " + body + "\n[backend]   headers " + exchange.getRequestHeaders().entrySet());
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
