// Stand-in for the id-card check and play-game server at https://api.service.example, served on
// 127.0.0.1:443. The JVM is pointed at it by stubs/hosts (-Djdk.net.hosts.file) and trusts its
// certificate through the trust store made at build time, which is also its key store.
package example.service.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import demo.AES;
import demo.Utils;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {

    /**
     * Starts the server; requests are checked against the game key gameAppKey.
     */
    public static HttpsServer start(final String gameAppKey) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/idCard/check", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                int resultCode = 1;
                try {
                    JSONObject content = new JSONObject(decrypt(query(exchange, "content")));
                    String name = content.getString("name");
                    if (gameAppKey.equals(content.getString("gameAppkey")) && Utils.checkStrChese(name)
                            && name.length() > 1 && Utils.checkIDCard(content.getString("cardNo"))) {
                        resultCode = 0;
                    }
                } catch (Exception e) {
                    resultCode = 2;
                }
                answer(exchange, "{\"data\":{\"resultCode\":" + resultCode + "}}");
            }
        });
        server.createContext("/api/juvenile/playGame", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                boolean weekend = day == Calendar.FRIDAY || day == Calendar.SATURDAY || day == Calendar.SUNDAY;
                answer(exchange, "{\"data\":{\"playGame\":" + (weekend && Utils.checkGameTime()) + "}}");
            }
        });
        server.start();
        return server;
    }

    static String query(HttpExchange exchange, String key) throws Exception {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query.split("&")) {
            if (pair.startsWith(key + "=")) {
                return URLDecoder.decode(pair.substring(key.length() + 1), "UTF-8");
            }
        }
        throw new IllegalArgumentException("no " + key);
    }

    /**
     * Undoes AES.encode: URL-safe Base64 of the IV and the cipher text.
     */
    static String decrypt(String encoded) throws Exception {
        byte[] data = Base64.getUrlDecoder().decode(encoded);
        Cipher cipher = Cipher.getInstance(AES.TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Arrays.copyOf(data, 16)));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }

    static void answer(HttpExchange exchange, String body) {
        try {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
