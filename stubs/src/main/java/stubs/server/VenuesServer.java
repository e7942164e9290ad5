// Replacement for the Foursquare Places API v2 (https://api.foursquare.com/v2/venues/explore), which cannot be
// reached here. An HTTP server on 127.0.0.1 answering GET v2/venues/explore?client_id=&client_secret=&ll=&query=
// &radius=&limit= in the JSON shape of that API (response.groups[0].items[].venue), from the venues in
// stubs/data/venues.json: those whose name or a category name contains the query (any case), within radius metres
// of ll (great-circle distance; 10 km when not given, at most 100 km), nearest first, at most limit of them
// (30 when not given, at most 50). Each venue's location gets its distance in metres. Missing credentials or a
// missing or invalid ll give the API's 400 answers. start() sets the system property venues.base.url; stop()
// clears it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class VenuesServer {
    private final HttpServer server;
    private final JsonArray venues;

    private VenuesServer(HttpServer server, JsonArray venues) {
        this.server = server;
        this.venues = venues;
    }

    public static VenuesServer start() throws IOException {
        JsonArray venues = ServerSupport.data("venues.json").getAsJsonObject().getAsJsonArray("venues");
        HttpServer http = ServerSupport.listen();
        VenuesServer server = new VenuesServer(http, venues);
        http.createContext("/v2/venues/explore", server::handle);
        http.start();
        System.setProperty("venues.base.url", ServerSupport.baseUrl(http, "/v2/"));
        return server;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("venues.base.url");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = ServerSupport.query(exchange);
        JsonObject body;
        String ll = query.getOrDefault("ll", "");
        String[] latLng = ll.split(",");
        if (query.getOrDefault("client_id", "").isEmpty() || query.getOrDefault("client_secret", "").isEmpty()) {
            body = error("invalid_auth", "Missing access credentials.");
        } else if (ll.isEmpty()) {
            body = error("param_error", "Must provide parameter ll");
        } else if (latLng.length != 2 || !number(latLng[0]) || !number(latLng[1])
                || Math.abs(Double.parseDouble(latLng[0])) > 90 || Math.abs(Double.parseDouble(latLng[1])) > 180) {
            body = error("param_error", "Invalid geo coordinates (" + ll + ")");
        } else {
            body = explore(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]), query.getOrDefault("query", ""),
                    bounded(query.get("radius"), 10000, 100000), bounded(query.get("limit"), 30, 50));
        }
        int status = body.getAsJsonObject("meta").get("code").getAsInt();
        ServerSupport.reply(exchange, status, body);
    }

    private JsonObject explore(double lat, double lng, String term, int radius, int limit) {
        String q = term.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : venues) {
            JsonObject venue = e.getAsJsonObject().deepCopy();
            JsonObject location = venue.getAsJsonObject("location");
            long distance = Math.round(ServerSupport.distance(lat, lng, location.get("lat").getAsDouble(), location.get("lng").getAsDouble()));
            if (distance > radius || !matches(venue, q)) continue;
            location.addProperty("distance", distance);
            found.add(venue);
        }
        found.sort(Comparator.comparingLong(v -> v.getAsJsonObject("location").get("distance").getAsLong()));
        JsonArray items = new JsonArray();
        for (JsonObject venue : found.subList(0, Math.min(limit, found.size()))) {
            JsonObject item = new JsonObject();
            JsonObject reasons = new JsonObject();
            reasons.addProperty("count", 0);
            reasons.add("items", new JsonArray());
            item.add("reasons", reasons);
            item.add("venue", venue);
            items.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("type", "Recommended Places");
        group.addProperty("name", "recommended");
        group.add("items", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject response = new JsonObject();
        response.addProperty("query", q);
        response.addProperty("totalResults", found.size());
        response.add("groups", groups);
        JsonObject body = new JsonObject();
        body.add("meta", meta(200));
        body.add("response", response);
        return body;
    }

    /** The query is found in the venue's name or one of its category names; an empty query matches all. */
    private static boolean matches(JsonObject venue, String q) {
        if (q.isEmpty() || venue.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) return true;
        for (JsonElement category : venue.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    private static boolean number(String s) {
        return s.trim().matches("-?\\d+(\\.\\d+)?");
    }

    /** A positive whole number no larger than max; the default when it is missing or not a number. */
    private static int bounded(String value, int fallback, int max) {
        try {
            int n = Integer.parseInt(value.trim());
            return n > 0 ? Math.min(n, max) : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonObject meta(int code) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("requestId", UUID.randomUUID().toString().replace("-", ""));
        return meta;
    }

    private static JsonObject error(String type, String detail) {
        JsonObject meta = meta(400);
        meta.addProperty("errorType", type);
        meta.addProperty("errorDetail", detail);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("response", new JsonObject());
        return body;
    }
}
