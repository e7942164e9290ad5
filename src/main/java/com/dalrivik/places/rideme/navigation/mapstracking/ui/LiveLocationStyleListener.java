/*
 * Routes a Mapbox style-loaded event to one of two static LiveLocationActivity handlers, picked by
 * an int fixed at construction, so one class can serve as more than one style callback.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import com.mapbox.mapboxsdk.maps.Style;

public final class LiveLocationStyleListener implements Style.OnStyleLoaded {
    // Chooses which activity callback handles the loaded style
    public final int selector;
    public final LiveLocationActivity activity;

    public LiveLocationStyleListener(LiveLocationActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        // Only 0 reaches onMapStyleReady; 1 and every other value fall through to
        // onPermissionStyleReady.
        switch (this.selector) {
            case 0:
                LiveLocationActivity.onMapStyleReady(this.activity, style);
                return;
            default:
                LiveLocationActivity.onPermissionStyleReady(this.activity, style);
                return;
        }
    }
}
