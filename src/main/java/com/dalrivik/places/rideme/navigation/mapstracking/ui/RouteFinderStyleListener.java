/*
 * Sends a Mapbox style-loaded event to RouteFinderActivity's permission or map style handler,
 * chosen by an int fixed at construction.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import com.mapbox.mapboxsdk.maps.Style;

public final class RouteFinderStyleListener implements Style.OnStyleLoaded {
    // Chooses which activity callback handles the loaded style
    public final int selector;
    public final RouteFinderActivity activity;

    public RouteFinderStyleListener(RouteFinderActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        // Unlike LiveLocationStyleListener, here 0 means the permission handler and every other
        // value means the map handler.
        switch (this.selector) {
            case 0:
                RouteFinderActivity.onPermissionStyleReady(this.activity, style);
                return;
            default:
                RouteFinderActivity.onMapStyleReady(this.activity, style);
        }
    }
}
