package store;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the theme store server, which can't be had: a small HTTP server on this machine's
 * loopback that serves the files under a data folder (stubs/data) by path: theme lists by key,
 * theme details, theme packs, wallpapers and their images.
 * Run: ThemeStoreServer PORT [DATA_DIR]
 */
public final class ThemeStoreServer {
    private ThemeStoreServer() {
    }

    /** Starts serving dataDir on the loopback at port (0: a free one); the caller stops it. */
    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        File root = dataDir.getCanonicalFile();
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.isFile() && file.toPath().startsWith(root.toPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
            String name = file.getName();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                    : name.endsWith(".png") ? "image/png" : "application/octet-stream");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        start(port, dataDir);
        System.out.println("theme store serving " + dataDir + " at http://127.0.0.1:" + port + "/");
    }
}
