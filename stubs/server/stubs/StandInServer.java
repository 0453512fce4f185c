/*
 * Stand-in servers for the web APIs that can't be had here: the market-price API (MarketApi, at
 * /zandroid/) and the weather API (WeatherApi, at /weather/), on one port of 127.0.0.1, answering
 * for every host that the app names. The app reaches them through the standard proxy setting
 * (http.proxyHost=127.0.0.1, http.proxyPort=the port), which keeps its URLs as they are.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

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
}
