// Stand-in for the market-price web API, which can't be had here: it answers the app's requests
// under /zandroid/ (states.php, districts.php, markets.php, commodity.php, each mandi's file and
// mandiprice.php) for any host, by filtering the records of its JSON data file by the query's values.
// The file is read on every request, so an edited file is served at once.
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MarketApi implements HttpHandler {
    private static final ObjectMapper JSON = new ObjectMapper();
    private final File data;

    /** data: {"records": [price records], "mandis": [{"mandi", "file", "commodities": [{..., "prices": [...]}]}]} */
    public MarketApi(File data) {
        if (!data.isFile()) {
            throw new IllegalArgumentException("no data file " + data);
        }
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath()
                    .substring(exchange.getHttpContext().getPath().length());
            Map<String, String> q = StandInServer.query(exchange.getRequestURI().getRawQuery());
            JsonNode root = JSON.readTree(data);
            ObjectNode answer = answer(root, name, q);
            if (answer == null) {
                StandInServer.send(exchange, 404, "{\"error\":\"not found\"}".getBytes("UTF-8"));
            } else {
                StandInServer.send(exchange, 200, JSON.writeValueAsBytes(answer));
            }
        } finally {
            exchange.close();
        }
    }

    private static ObjectNode answer(JsonNode root, String name, Map<String, String> q) {
        switch (name) {
            case "states.php":
                return distinct(root, "categorypojo", "state", q, "commodity");
            case "districts.php":
                return distinct(root, "districtpojo", "district", q, "commodity", "state");
            case "markets.php":
                return distinct(root, "marketpojo", "market", q, "commodity", "state", "district");
            case "commodity.php": {
                ObjectNode out = JSON.createObjectNode();
                ArrayNode rows = out.putArray("commoditypojo");
                for (JsonNode r : root.path("records")) {
                    if (matches(r, q, "commodity", "state", "district", "market")) {
                        rows.add(r);
                    }
                }
                return out;
            }
            case "mandiprice.php": {
                ObjectNode out = JSON.createObjectNode();
                ArrayNode rows = out.putArray("omarketpojo");
                for (JsonNode m : root.path("mandis")) {
                    if (!m.path("mandi").asText().equals(q.get("mandi"))) {
                        continue;
                    }
                    for (JsonNode c : m.path("commodities")) {
                        if (c.path("name").asText().equals(q.get("commodity"))
                                && c.path("variety").asText().equals(q.get("variety"))) {
                            rows.addAll((ArrayNode) c.path("prices"));
                        }
                    }
                }
                return out;
            }
            default:
                // A mandi's own file: the commodities traded there, without their price rows.
                for (JsonNode m : root.path("mandis")) {
                    if (m.path("file").asText().equals(name)) {
                        ObjectNode out = JSON.createObjectNode();
                        ArrayNode rows = out.putArray("ocommoditypojo");
                        for (JsonNode c : m.path("commodities")) {
                            ObjectNode row = ((ObjectNode) c).deepCopy();
                            row.remove("prices");
                            rows.add(row);
                        }
                        return out;
                    }
                }
                return null;
        }
    }

    /** The distinct values of field, in data order, over the records matching the query's keys. */
    private static ObjectNode distinct(JsonNode root, String list, String field, Map<String, String> q,
                                       String... keys) {
        Set<String> seen = new LinkedHashSet<>();
        for (JsonNode r : root.path("records")) {
            if (matches(r, q, keys)) {
                seen.add(r.path(field).asText());
            }
        }
        ObjectNode out = JSON.createObjectNode();
        ArrayNode rows = out.putArray(list);
        for (String value : seen) {
            rows.addObject().put(field, value);
        }
        return out;
    }

    /** True when the record holds each key's value exactly as the query gives it; a missing key matches nothing. */
    private static boolean matches(JsonNode record, Map<String, String> q, String... keys) {
        for (String key : keys) {
            if (q.get(key) == null || !q.get(key).equals(record.path(key).asText(null))) {
                return false;
            }
        }
        return true;
    }
}
