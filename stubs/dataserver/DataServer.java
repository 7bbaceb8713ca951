/*
 * Stand-in for the app's data server (not reachable from here): a small HTTP server that answers
 * each GET with the file of the same path under a data folder (stubs/data), one JSON file per URL
 * of app.net.api.api.ApiEndpoints, and 404 for any other path.
 * Start: java -cp target/classes dataserver.DataServer [port, default 8080] [folder, default stubs/data]
 */
package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DataServer {

    private final HttpServer server;

    private DataServer(HttpServer server) {
        this.server = server;
    }

    /** Serves folder on port (0: a free one). */
    public static DataServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        String root = folder.getCanonicalPath() + File.separator;
        server.createContext("/", exchange -> serve(exchange, root));
        server.start();
        return new DataServer(server);
    }

    private static void serve(HttpExchange exchange, String root) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath());
        boolean found = file.getCanonicalPath().startsWith(root) && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", found ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DataServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("data server on http://localhost:" + server.getPort());
    }
}
