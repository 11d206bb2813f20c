/*
 * Stand-in for the candidate backend named by AppConfig.apiUrl, which cannot be had here: a local
 * HTTP server answering GET /api/candidate?slug=<slug>&language=<code> with the profile held in
 * <data folder>/<slug>/<code>.json, and 404 for a slug or language it does not hold.
 * Run: java -cp <classes> backend.CandidateBackend <data folder> [port]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class CandidateBackend {

    /**
     * Starts on 127.0.0.1 at port (0: any free one); the caller stops the returned server.
     */
    public static HttpServer start(int port, File dataFolder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/candidate", exchange -> answer(exchange, dataFolder));
        server.start();
        return server;
    }

    /**
     * The URL the app appends a language code to, as AppConfig.apiUrl.
     */
    public static String apiUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/candidate?slug=CANDIDATE_SLUG&language=";
    }

    private static void answer(HttpExchange exchange, File dataFolder) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String slug = query.getOrDefault("slug", "");
        String language = query.getOrDefault("language", "");
        File profile = new File(new File(dataFolder, slug), language + ".json");
        boolean known = slug.matches("[A-Za-z0-9_-]+") && language.matches("[A-Za-z0-9_-]+") && profile.isFile();
        byte[] body = known ? Files.readAllBytes(profile.toPath())
                : ("{\"status\":false,\"data\":null,\"error\":\"not_found\",\"message\":\"No profile for " + slug + "/" + language + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(known ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 0, new File(args[0]));
        System.out.println(apiUrl(server));
    }
}
