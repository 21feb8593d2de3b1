/*
 * Both public methods delegate to one post, which sends a JSON body through HttpURLConnection and
 * reads the reply as UTF-8 text. doPostSSL differs only in name, because the URL's scheme picks
 * the connection type. A failure never reaches the caller as an exception; it is logged and comes
 * back as null.
 */
package com.eldatia.cloud.osys.core.kit;

import com.eldatia.cloud.common.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * JSON 的 HTTP POST；出错或非 2xx 应答时返回 null
 */
public class HttClientUtils {

    private static final Logger logger = Logger.getLogger(HttClientUtils.class, "Eldatia-Cloud-OSystem");

    public static String doPost(String url, String json, Map<String, String> headers) {
        return post(url, json, headers);
    }

    /** https 地址(按 JDK 默认的证书校验) */
    public static String doPostSSL(String url, String json, Map<String, String> headers) {
        return post(url, json, headers);
    }

    private static String post(String url, String json, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // 5 s to connect and 30 s per read; a timeout is an IOException, so the caller gets
            // null.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            if (headers != null) {
                // Applied after the default Content-Type, so a caller's header of that name
                // replaces it.
                headers.forEach(conn::setRequestProperty);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Integer division keeps the hundreds digit: 204 / 100 = 2 passes, while 404 / 100 = 4
            // returns null.
            if (conn.getResponseCode() / 100 != 2) {
                logger.error("POST {} 应答 {}", url, conn.getResponseCode());
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            logger.error("POST " + url + " 失败", e);
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the null returns.
                conn.disconnect();
            }
        }
    }
}
