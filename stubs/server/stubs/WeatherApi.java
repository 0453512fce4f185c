// Stand-in for the weather web API, which can't be had here (see the class comment).
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the weather web API (places and forecasts), which can't be had here. It answers from a
 * JSON data file {"cities": [{name, state, country, lat, lon, forecast: [{date, time, temp, description}]}]}:
 * <ul>
 * <li>GET .../weather/places?name=TEXT: the cities whose name contains TEXT (ignoring case), as an array of
 * {name, state, country, lat, lon};</li>
 * <li>GET .../weather/forecast?city=NAME&amp;lat=LAT&amp;lon=LON: the forecast rows of the city with that
 * name or at those coordinates, as an array; 404 {"error": "city not found"} when there is none.</li>
 * </ul>
 */
public class WeatherApi implements HttpHandler {
    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode cities;

    public WeatherApi(File data) {
        try {
            cities = mapper.readTree(data).path("cities");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = StandInServer.query(exchange.getRequestURI().getRawQuery());
        if (path.endsWith("/places")) {
            String text = query.containsKey("name") ? query.get("name").toLowerCase(Locale.ROOT) : "";
            ArrayNode places = mapper.createArrayNode();
            for (JsonNode city : cities) {
                if (city.path("name").asText().toLowerCase(Locale.ROOT).contains(text)) {
                    ObjectNode place = city.deepCopy();
                    place.remove("forecast");
                    places.add(place);
                }
            }
            send(exchange, 200, places);
        } else if (path.endsWith("/forecast")) {
            JsonNode city = find(query.get("city"), number(query.get("lat")), number(query.get("lon")));
            if (city == null) {
                send(exchange, 404, mapper.createObjectNode().put("error", "city not found"));
            } else {
                send(exchange, 200, city.path("forecast"));
            }
        } else {
            send(exchange, 404, mapper.createObjectNode().put("error", "no such service"));
        }
    }

    private JsonNode find(String name, Double lat, Double lon) {
        for (JsonNode city : cities) {
            if (city.path("name").asText().equalsIgnoreCase(name)) {
                return city;
            }
            if (lat != null && lon != null && Math.abs(city.path("lat").asDouble() - lat) < 0.01
                    && Math.abs(city.path("lon").asDouble() - lon) < 0.01) {
                return city;
            }
        }
        return null;
    }

    private static Double number(String value) {
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        StandInServer.send(exchange, status, mapper.writeValueAsBytes(body));
    }
}
