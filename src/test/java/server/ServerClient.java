package server;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/** Calls the stand-in server over plain HTTP the way the app does, for the tests. */
public final class ServerClient {
    /** "123456" as the app sends it: its MD5 with the first two characters moved last. */
    static final String PASSWORD = "0a4a9167f6bc518a175c145268ffcb9a";

    /**
     * Only static use is intended, so there is no instance.
     */
    private ServerClient() {
    }

    /** POSTs body with the app's headers and an X-Sign made with signKey. */
    public static String post(int port, String token, String name, String body, String signKey) throws Exception {
        // TreeMap keeps the names sorted, so the signed string is always
        // X-Devices=android&X-Time=…&X-Token=…&X-Version=1.0&key=<signKey>; X-Time sorts before
        // X-Token because 'i' < 'o'.
        Map<String, String> headers = new TreeMap<>();
        headers.put("X-Devices", "android");
        headers.put("X-Version", "1.0");
        headers.put("X-Time", String.valueOf(System.currentTimeMillis()));
        // A null token is left out of both the signed string and the headers.
        if (token != null) {
            headers.put("X-Token", token);
        }
        StringBuilder content = new StringBuilder();
        headers.forEach((k, v) -> content.append(k).append('=').append(v).append('&'));
        content.append("key=").append(signKey);
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content.toString().getBytes(StandardCharsets.UTF_8))) {
            // b & 0xff turns each signed byte into 0..255, so %02X writes exactly two upper-case
            // hex digits; the 16-byte digest gives a 32-character sign.
            sign.append(String.format("%02X", b & 0xff));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + name)
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        headers.forEach(connection::setRequestProperty);
        // X-Sign is set after the loop and is not part of the string it signs.
        connection.setRequestProperty("X-Sign", sign.toString());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException from getInputStream when the status is 400 or
        // above, so only successful replies come back as text.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
