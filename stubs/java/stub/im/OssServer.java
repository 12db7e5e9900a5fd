/*
 * Stand-in for the object store (Aliyun OSS) that the IM SDK's upload service puts files into,
 * which can't be had here: a small HTTP server on loopback that keeps each PUT object's bytes in
 * memory under its path and serves them back on GET. start() returns its base URL,
 * which AliOSS.endpoint takes. (The user centre's image store stand-in does the same for the
 * app's own uploads; the two may become one.)
 */
package stub.im;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class OssServer {
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static String url;

    private OssServer() {
    }

    public static synchronized String start() throws java.io.IOException {
        if (url != null) return url;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The path of a path-style request to an address starts "//": not an authority here.
            String path = exchange.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
            byte[] body = new byte[0];
            int status = 200;
            if ("PUT".equals(exchange.getRequestMethod())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = exchange.getRequestBody()) {
                    in.transferTo(out);
                }
                objects.put(path, out.toByteArray());
                exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(objects.get(path).length) + "\"");
            } else if (objects.containsKey(path)) {
                body = objects.get(path);
            } else {
                status = 404;
            }
            exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        return url;
    }

    /** The bytes stored under a path, or null. */
    public static byte[] object(String path) {
        return objects.get(path);
    }
}
