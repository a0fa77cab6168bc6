// Part of the AMap search stand-in (no such class in the real SDK): the searches ask the service whose base
// URL the system property "amap.search.url" names (the backend stand-in on loopback), with the AMap web API's
// paths and JSON (status "1" = OK). Without that setting every search fails with a network error code.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import org.json.JSONObject;

public class SearchClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Answer {
        void deliver(JSONObject body, int rCode);
    }

    public static String q(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void get(String pathAndQuery, Answer answer) {
        new Thread(() -> {
            JSONObject body = null;
            int code = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
            String base = System.getProperty("amap.search.url");
            if (base != null) {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + pathAndQuery).openConnection();
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(10000);
                    try (InputStream in = c.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                        body = new JSONObject(out.toString("UTF-8"));
                    }
                    if ("1".equals(body.optString("status"))) code = AMapException.CODE_AMAP_SUCCESS;
                } catch (Exception ignored) {
                }
            }
            JSONObject result = body;
            int rCode = code;
            MAIN.post(() -> answer.deliver(result, rCode));
        }, "amap-search").start();
    }
}
