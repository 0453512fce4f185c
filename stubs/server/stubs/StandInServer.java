/*
 * Stand-in servers for the web APIs that can't be had here: the market-price API (MarketApi, at
 * /zandroid/) and the weather API (WeatherApi, at /weather/), on one port of 127.0.0.1, answering
 * for every host that the app names. The app reaches them through the standard proxy setting
 * (http.proxyHost=127.0.0.1, http.proxyPort=the port), which keeps its URLs as they are.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {
    private StandInServer() {
    }

    public static HttpServer start(int port, File marketData, File weatherData) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/zandroid/", new MarketApi(marketData));
        server.createContext("/weather/", new WeatherApi(weatherData));
        server.start();
        return server;
    }

    /** The request's query values, decoded. */
    static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return q;
    }

    /** Sends a JSON body with the status. */
    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
