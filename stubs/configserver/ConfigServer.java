// Stand-in for the app maker's config server (not to be had): serves one JSON file for every
// request. The config URL's host does not resolve, so the app reaches this server as its HTTP proxy
// (JVM settings http.proxyHost / http.proxyPort, which OkHttp honours).
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer {
    private final HttpServer server;

    public ConfigServer(Path jsonFile, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(jsonFile);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            System.out.println("config served for " + exchange.getRequestURI());
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: ConfigServer <config.json> <port> */
    public static void main(String[] args) throws IOException {
        ConfigServer server = new ConfigServer(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("config server on 127.0.0.1:" + server.port());
    }
}
