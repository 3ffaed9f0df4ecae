/*
 * Both endpoints share one SiteServer, whose synchronized methods guard its two maps. Each request
 * body is parsed as a URL-encoded form and answered with JSON and status 200, even for errors.
 * Accounts are numbered from 1 in creation order, and each successful login makes a new random
 * 128-bit token written as 32 hex digits.
 */
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the social site's server, which can't be had: POST api/create-account and
 * POST api/login on this machine, with the accounts kept in memory.
 * Start: java stubs/site/SiteServer.java PORT (the app then needs -Dsite_url=http://127.0.0.1:PORT/).
 */
public class SiteServer {

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Integer> numbers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Serves on the given port of 127.0.0.1 (0: a free one) until stopped. */
    public static HttpServer start(int port) throws IOException {
        SiteServer site = new SiteServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/create-account", exchange -> site.answer(exchange, site.createAccount(form(exchange))));
        server.createContext("/api/login", exchange -> site.answer(exchange, site.login(form(exchange))));
        server.start();
        return server;
    }

    private synchronized String createAccount(Map<String, String> form) {
        String email = form.get("email");
        if (passwords.containsKey(email)) {
            return "{\"code\":0,\"errors\":\"The Email Address field must contain a unique value.\"}";
        }
        passwords.put(email, form.get("password"));
        numbers.put(email, numbers.size() + 1);
        return "{\"code\":1}";
    }

    private synchronized String login(Map<String, String> form) {
        String email = form.get("username");
        if (!passwords.containsKey(email)) {
            return "{\"api_status\":400,\"errors\":{\"error_id\":4,\"error_text\":\"No account has this email\"}}";
        }
        if (!passwords.get(email).equals(form.get("password"))) {
            return "{\"api_status\":400,\"errors\":{\"error_id\":5,\"error_text\":\"Wrong password\"}}";
        }
        String token = String.format("%032x", new BigInteger(128, random));
        return "{\"api_status\":200,\"access_token\":\"" + token + "\",\"user_id\":" + numbers.get(email)
                + ",\"timezone\":\"UTC\",\"is_active\":1,\"is_approved\":1}";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
