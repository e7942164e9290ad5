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
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class VenuesServer {
    private static final double EARTH_RADIUS = 6371008.8;

    private final HttpServer server;
    private final JsonArray venues;

    private VenuesServer(HttpServer server, JsonArray venues) {
        this.server = server;
        this.venues = venues;
    }

    public static VenuesServer start() throws IOException {
        JsonArray venues;
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stubs.data", "../stubs/data/"), "venues.json"))) {
            venues = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("venues");
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        VenuesServer server = new VenuesServer(http, venues);
        http.createContext("/v2/venues/explore", server::handle);
        http.start();
        System.setProperty("venues.base.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/v2/");
        return server;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("venues.base.url");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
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
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject explore(double lat, double lng, String term, int radius, int limit) {
        String q = term.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : venues) {
            JsonObject venue = e.getAsJsonObject().deepCopy();
            JsonObject location = venue.getAsJsonObject("location");
            long distance = Math.round(distance(lat, lng, location.get("lat").getAsDouble(), location.get("lng").getAsDouble()));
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

    /** Great-circle distance in metres (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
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
