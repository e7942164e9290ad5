// Stand-in for the Mapbox Navigation UI SDK 0.x (not served). NavigationMapRoute: draws nothing; keeps the routes
// it is given to show (addRoute replaces them, removeRoute clears them).
package com.mapbox.services.android.navigation.ui.v5.route;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NavigationMapRoute {
    private final List<DirectionsRoute> routes = new ArrayList<>();

    public NavigationMapRoute(MapboxNavigation navigation, MapView mapView, MapboxMap mapboxMap, int styleRes) {}

    public void addRoute(DirectionsRoute route) {
        addRoutes(Collections.singletonList(route));
    }

    public void addRoutes(List<DirectionsRoute> directionsRoutes) {
        routes.clear();
        routes.addAll(directionsRoutes);
    }

    public void removeRoute() {
        routes.clear();
    }

    /** Stand-in only: the routes now shown, the primary first. */
    public List<DirectionsRoute> getRoutes() {
        return new ArrayList<>(routes);
    }
}
