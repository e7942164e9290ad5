/*
 * Passes a Mapbox style-loaded event to SatelliteMapActivity's permission or map style handler,
 * chosen by an int fixed at construction.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import com.mapbox.mapboxsdk.maps.Style;

public final class SatelliteStyleListener implements Style.OnStyleLoaded {
    // Chooses which activity callback handles the loaded style
    public final int selector;
    public final SatelliteMapActivity activity;

    public SatelliteStyleListener(SatelliteMapActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        // 0 gives onPermissionStyleLoaded; 1 and any other value give onMapStyleLoaded.
        switch (this.selector) {
            case 0:
                SatelliteMapActivity.onPermissionStyleLoaded(this.activity, style);
                return;
            default:
                SatelliteMapActivity.onMapStyleLoaded(this.activity, style);
        }
    }
}
