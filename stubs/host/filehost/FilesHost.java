// Stand-in for the files.example host, which can't be reached from here: a small HTTP server on
// 127.0.0.1, on a free port, that serves the files of one folder, and the setting that points the
// app's https://files.example/ addresses at it (a URL stream handler factory in this JVM).
package filehost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;

public class FilesHost {
    public static final File FILES = new File("stubs/files");
    private static HttpServer server;

    /** Serves folder; a later call serves another folder in place of the first. */
    public static synchronized void serve(File folder) throws IOException {
        if (server == null) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!"files.example".equals(url.getHost())) {
                        throw new UnknownHostException(url.getHost());
                    }
                    return new URL("http", "127.0.0.1", server.getAddress().getPort(), url.getFile()).openConnection();
                }
            } : null);
        } else {
            server.stop(0);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }
}
