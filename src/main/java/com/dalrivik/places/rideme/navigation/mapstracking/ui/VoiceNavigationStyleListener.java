/*
 * Forwards a Mapbox style-loaded event to VoiceNavigationActivity's navigation or map style
 * handler, chosen by an int fixed at construction.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import com.mapbox.mapboxsdk.maps.Style;

public final class VoiceNavigationStyleListener implements Style.OnStyleLoaded {
    // Chooses which activity callback handles the loaded style
    public final int selector;
    public final VoiceNavigationActivity activity;

    public VoiceNavigationStyleListener(VoiceNavigationActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        // 0 means onNavigationStyleReady; every other value means onMapStyleReady.
        switch (this.selector) {
            case 0:
                VoiceNavigationActivity.onNavigationStyleReady(this.activity, style);
                return;
            default:
                VoiceNavigationActivity.onMapStyleReady(this.activity, style);
        }
    }
}
