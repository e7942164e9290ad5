// Replacement for the WeatherAPI.com forecast API (https://api.weatherapi.com/v1/forecast.json), which cannot be
// reached here. An HTTP server on 127.0.0.1 answering GET v1/forecast.json?key=&q=&days= in the shape the app's
// weatherApi models read. q is a place name (the first place in stubs/data/weather.json whose name starts with it)
// or "lat,lon" (the nearest place by great-circle distance). Each forecast day is dated from today in the place's
// time zone; its 24 hourly temperatures follow a cosine between the day's low (03:00) and high (15:00), the
// day's average is their mean, °F is computed from °C, and hours from 06:00 to 17:00 are day (is_day 1).
// start() sets the system property weather.base.url; stop() clears it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/**
 * Serves canned forecasts: handle reads the query, resolves q through find, answers 401 with error
 * code 1002 when key is missing or empty (checked before the place), 400 with 1006 when no place
 * matches, and otherwise lets forecast build the body from the place's stored days. The days
 * parameter is clamped between one and the number of stored days, and a missing or non-numeric
 * value gives one day. The current block is the very object of day zero's hour entry whose hour
 * equals the place's present local hour. Hourly and average temperatures, and every Fahrenheit
 * value, are rounded to one decimal.
 */
public final class WeatherServer {
    private final HttpServer server;
    private final JsonArray places;

    private WeatherServer(HttpServer server, JsonArray places) {
        this.server = server;
        this.places = places;
    }

    public static WeatherServer start() throws IOException {
        JsonArray places = ServerSupport.data("weather.json").getAsJsonObject().getAsJsonArray("places");
        HttpServer http = ServerSupport.listen();
        WeatherServer weather = new WeatherServer(http, places);
        http.createContext("/v1/forecast.json", weather::handle);
        http.start();
        System.setProperty("weather.base.url", ServerSupport.baseUrl(http, "/"));
        return weather;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("weather.base.url");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = ServerSupport.query(exchange);
        int status = 200;
        JsonObject body;
        JsonObject place = query.get("q") == null ? null : find(query.get("q").trim());
        if (query.get("key") == null || query.get("key").isEmpty()) {
            status = 401;
            body = error(1002, "API key is invalid or not provided.");
        } else if (place == null) {
            status = 400;
            body = error(1006, "No matching location found.");
        } else {
            body = forecast(place, query.get("days"));
        }
        ServerSupport.reply(exchange, status, body);
    }

    private JsonObject find(String q) {
        String[] latLon = q.split(",");
        if (latLon.length == 2 && latLon[0].trim().matches("-?\\d+(\\.\\d+)?") && latLon[1].trim().matches("-?\\d+(\\.\\d+)?")) {
            double lat = Math.toRadians(Double.parseDouble(latLon[0].trim()));
            double lon = Math.toRadians(Double.parseDouble(latLon[1].trim()));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : places) {
                JsonObject p = e.getAsJsonObject();
                double pLat = Math.toRadians(p.get("lat").getAsDouble());
                double pLon = Math.toRadians(p.get("lon").getAsDouble());
                // central angle between the two points (spherical law of cosines)
                double angle = Math.acos(Math.min(1, Math.sin(lat) * Math.sin(pLat) + Math.cos(lat) * Math.cos(pLat) * Math.cos(lon - pLon)));
                if (angle < best) {
                    best = angle;
                    nearest = p;
                }
            }
            return nearest;
        }
        for (JsonElement e : places) {
            String name = e.getAsJsonObject().get("name").getAsString();
            if (!q.isEmpty() && name.toLowerCase(Locale.ROOT).startsWith(q.toLowerCase(Locale.ROOT))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject forecast(JsonObject place, String daysParam) {
        JsonArray days = place.getAsJsonArray("days");
        int count = days.size();
        try {
            count = Math.max(1, Math.min(count, Integer.parseInt(daysParam)));
        } catch (NumberFormatException ignored) {
            // weatherapi answers one day when days is missing
            count = 1;
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(place.get("tz_id").getAsString()));
        JsonObject current = null;
        JsonArray forecastDays = new JsonArray();
        for (int d = 0; d < count; d++) {
            JsonObject source = days.get(d).getAsJsonObject();
            double low = source.get("mintemp_c").getAsDouble();
            double high = source.get("maxtemp_c").getAsDouble();
            String text = source.get("condition").getAsString();
            LocalDate date = now.toLocalDate().plusDays(d);
            JsonArray hours = new JsonArray();
            double sum = 0;
            for (int h = 0; h < 24; h++) {
                double tempC = round1((low + high) / 2 + (high - low) / 2 * Math.cos(Math.PI * (h - 15) / 12));
                sum += tempC;
                int isDay = h >= 6 && h < 18 ? 1 : 0;
                JsonObject hour = new JsonObject();
                hour.addProperty("time", date + String.format(Locale.ROOT, " %02d:00", h));
                addTemperature(hour, "temp", tempC);
                hour.addProperty("is_day", isDay);
                hour.add("condition", condition(isDay == 1 ? text : text.replace("Sunny", "Clear")));
                hours.add(hour);
                if (d == 0 && h == now.getHour()) current = hour;
            }
            JsonObject day = new JsonObject();
            addTemperature(day, "maxtemp", high);
            addTemperature(day, "mintemp", low);
            addTemperature(day, "avgtemp", round1(sum / 24));
            day.add("condition", condition(text));
            JsonObject forecastDay = new JsonObject();
            forecastDay.addProperty("date", date.toString());
            forecastDay.add("day", day);
            forecastDay.add("hour", hours);
            forecastDays.add(forecastDay);
        }
        JsonObject location = new JsonObject();
        for (String key : new String[]{"name", "region", "country", "lat", "lon", "tz_id"}) location.add(key, place.get(key));
        location.addProperty("localtime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm")));
        JsonObject forecast = new JsonObject();
        forecast.add("forecastday", forecastDays);
        JsonObject body = new JsonObject();
        body.add("location", location);
        body.add("current", current);
        body.add("forecast", forecast);
        return body;
    }

    private static void addTemperature(JsonObject target, String prefix, double celsius) {
        target.addProperty(prefix + "_c", celsius);
        target.addProperty(prefix + "_f", round1(celsius * 9 / 5 + 32));
    }

    private static JsonObject condition(String text) {
        JsonObject condition = new JsonObject();
        condition.addProperty("text", text);
        return condition;
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }
}
