package com.melritix.ct_trip.net;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts the app's commands to its server. The system property ct_trip.server, when given (say
 * http://127.0.0.1:8080), replaces the scheme, host and port of the address that the tasks name.
 */
public class HttpRequester {

    public static HttpRequester get(Context context) {
        return new HttpRequester();
    }

    /**
     * Returns the reply's text; throws when the server can't be reached or answers other than 200.
     */
    public String post(String url, String body) throws IOException {
        URL target = new URL(url);
        String server = System.getProperty("ct_trip.server");
        if (server != null) {
            target = new URL(server + target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException("server answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
