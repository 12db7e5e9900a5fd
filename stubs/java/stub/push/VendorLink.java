package stub.push;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * The device side of the vendor push link that the vendor stand-ins (Umeng, Xiaomi) share: a
 * device token from the push gateway named by the setting stub.push.url (PushServer sets it), and a
 * thread that pulls the token's messages and hands each one on.
 */
public final class VendorLink {
    private VendorLink() {
    }

    /** The gateway's base URL, or null when no gateway is set. */
    public static String gateway() {
        return System.getProperty("stub.push.url");
    }

    /** A new device token from the gateway. */
    public static String register() throws Exception {
        return new JSONObject(http(gateway() + "/vendor/register", "{}")).getString("token");
    }

    /** Pulls the token's messages for the life of the process and hands each on. */
    public static void open(String token, Consumer<JSONObject> onMessage) {
        String url = gateway() + "/vendor/pull?token=" + token;
        Thread link = new Thread(() -> {
            while (true) {
                try {
                    JSONArray messages = new JSONArray(http(url, null));
                    for (int i = 0; i < messages.length(); i++) {
                        onMessage.accept(messages.getJSONObject(i));
                    }
                } catch (Exception e) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException stop) {
                        return;
                    }
                }
            }
        }, "vendor-link");
        link.setDaemon(true);
        link.start();
    }

    private static String http(String url, String post) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(30000);
        if (post != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(post.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
