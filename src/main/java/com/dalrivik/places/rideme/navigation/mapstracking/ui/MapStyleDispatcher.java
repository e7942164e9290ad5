/*
 * Routes a Mapbox style-loaded event to a static handler on TrafficMapActivity or
 * ThreeDBuildingActivity, together with an extra object that handler needs. The activity is stored
 * as the shared BannerAdActivity type and the extra as Object, and both are cast back in
 * onStyleLoaded, so the selector and the stored types must agree.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

public final class MapStyleDispatcher implements Style.OnStyleLoaded {
    // Chooses the target activity and callback; the target is a SymbolLayer or a MapboxMap
    public final int selector;
    public final BannerAdActivity activity;
    public final Object target;

    public MapStyleDispatcher(BannerAdActivity activity, Object target, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        // For 0 and 1 the activity must be a TrafficMapActivity and the target a SymbolLayer; for
        // every other value they must be a ThreeDBuildingActivity and a MapboxMap, or the cast
        // throws ClassCastException.
        switch (this.selector) {
            case 0:
                TrafficMapActivity.onMarkerLayerStyleLoaded((TrafficMapActivity) this.activity, (SymbolLayer) this.target, style);
                return;
            case 1:
                TrafficMapActivity.onMarkerLayerStyleReloaded((TrafficMapActivity) this.activity, (SymbolLayer) this.target, style);
                return;
            default:
                ThreeDBuildingActivity.onMapStyleReady((ThreeDBuildingActivity) this.activity, (MapboxMap) this.target, style);
        }
    }
}
