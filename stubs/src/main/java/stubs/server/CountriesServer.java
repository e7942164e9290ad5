/*
 * Stand-in for the restcountries v2 web API (https://restcountries.com/), which the countries
 * screens read through Retrofit (api/CountryApi.kt). A small HTTP server on 127.0.0.1 that answers
 * GET v2/all with the countries of stubs/data/countries.json, keeping only the fields the "fields"
 * query names. start() points the app's client at it
 * through the system property "countries.base.url"; stop() clears it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class CountriesServer {
    public static final String PROPERTY = "countries.base.url";

    private final HttpServer server;
    private final JsonArray countries;

    private CountriesServer(HttpServer server, JsonArray countries) {
        this.server = server;
        this.countries = countries;
    }

    public static CountriesServer start() {
        try {
            JsonArray countries = ServerSupport.data("countries.json").getAsJsonArray();
            HttpServer http = ServerSupport.listen();
            CountriesServer s = new CountriesServer(http, countries);
            http.createContext("/v2/", s::handle);
            http.start();
            System.setProperty(PROPERTY, ServerSupport.baseUrl(http, "/"));
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        System.clearProperty(PROPERTY);
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Set<String> fields = fields(ex.getRequestURI().getRawQuery());
        JsonElement body = null;
        if (path.equals("/v2/all")) {
            JsonArray out = new JsonArray();
            for (JsonElement c : countries) out.add(select(c.getAsJsonObject(), fields));
            body = out;
        }
        if (body == null) {
            JsonObject notFound = new JsonObject();
            notFound.addProperty("status", 404);
            notFound.addProperty("message", "Not Found");
            ServerSupport.reply(ex, 404, notFound);
        } else {
            ServerSupport.reply(ex, 200, body);
        }
    }

    /** The names in "fields=a,b,c", or null when the query names none (all fields). */
    private static Set<String> fields(String query) {
        if (query == null) return null;
        for (String part : query.split("&")) {
            if (part.startsWith("fields=")) {
                String list = URLDecoder.decode(part.substring(7), StandardCharsets.UTF_8);
                return new HashSet<>(Arrays.asList(list.split(",")));
            }
        }
        return null;
    }

    private static JsonObject select(JsonObject country, Set<String> fields) {
        if (fields == null) return country;
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (country.has(f)) out.add(f, country.get(f));
        }
        return out;
    }
}
