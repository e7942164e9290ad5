// Stand-in for the Mapbox Navigation SDK 0.x (not served). NavigationRoute: a driving/walking route request handed
// on to mapbox-sdk-services' MapboxDirections (full polyline6 geometry with steps). The system property
// directions.base.url, when set, replaces the Mapbox host, and directions.access.token the token. Answers come back on the main looper, as on a device.
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.geojson.Point;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NavigationRoute {
    private final MapboxDirections directions;

    private NavigationRoute(MapboxDirections directions) {
        this.directions = directions;
    }

    /**
     * This stub ignores the context; the SDK reads the device locale from it to set the route's
     * language and voice units.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public void getRoute(Callback<DirectionsResponse> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        directions.enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                main.post(() -> callback.onResponse(call, response));
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                main.post(() -> callback.onFailure(call, t));
            }
        });
    }

    public static final class Builder {
        /**
         * Unlike the SDK's builder, this one asks for no voice or banner instructions, so the
         * routes it gets back come without them.
         */
        private final MapboxDirections.Builder directions = MapboxDirections.builder()
                .geometries(DirectionsCriteria.GEOMETRY_POLYLINE6)
                .overview(DirectionsCriteria.OVERVIEW_FULL)
                .steps(true);

        public Builder accessToken(String accessToken) {
            directions.accessToken(accessToken);
            return this;
        }

        public Builder origin(Point origin) {
            directions.origin(origin);
            return this;
        }

        public Builder destination(Point destination) {
            directions.destination(destination);
            return this;
        }

        public Builder profile(String profile) {
            directions.profile(profile);
            return this;
        }

        public Builder alternatives(Boolean alternatives) {
            directions.alternatives(alternatives);
            return this;
        }

        public NavigationRoute build() {
            String baseUrl = System.getProperty("directions.base.url");
            if (baseUrl != null && !baseUrl.isEmpty()) directions.baseUrl(baseUrl);
            String token = System.getProperty("directions.access.token");
            if (token != null && !token.isEmpty()) directions.accessToken(token);
            return new NavigationRoute(directions.build());
        }
    }
}
