/*
 * Dispatches clicks from the voice navigation screen to one of thirteen static
 * VoiceNavigationActivity handlers, covering back, origin and destination search, swapping them,
 * current location, three travel modes, map type, the voice toggle, route request and starting or
 * stopping navigation. The int code is fixed in the constructor, so each view gets its own
 * instance.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.view.View;

public final class VoiceNavigationClickListener implements View.OnClickListener {
    public final VoiceNavigationActivity activity;
    // Chooses which activity callback handles the click
    public final int action;

    public VoiceNavigationClickListener(VoiceNavigationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 11 have their own handlers; 12 and any value outside 0 to 11 fall to
        // onStopNavigationClick, so a mistyped code calls the stop handler instead of failing.
        // Travel modes sit at 5 car, 6 bike and 7 walk, an order different from
        // RouteFinderClickListener's.
        switch (this.action) {
            case 0:
                VoiceNavigationActivity.onBackClick(this.activity, view);
                return;
            case 1:
                VoiceNavigationActivity.onOriginSearchClick(this.activity, view);
                return;
            case 2:
                VoiceNavigationActivity.onDestinationSearchClick(this.activity, view);
                return;
            case 3:
                VoiceNavigationActivity.onSwapLocationsClick(this.activity, view);
                return;
            case 4:
                VoiceNavigationActivity.onCurrentLocationClick(this.activity, view);
                return;
            case 5:
                VoiceNavigationActivity.onCarModeClick(this.activity, view);
                return;
            case 6:
                VoiceNavigationActivity.onBikeModeClick(this.activity, view);
                return;
            case 7:
                VoiceNavigationActivity.onWalkModeClick(this.activity, view);
                return;
            case 8:
                VoiceNavigationActivity.onStartNavigationClick(this.activity, view);
                return;
            case 9:
                VoiceNavigationActivity.onMapTypeClick(this.activity, view);
                return;
            case 10:
                VoiceNavigationActivity.onVoiceToggleClick(this.activity, view);
                return;
            case 11:
                VoiceNavigationActivity.onRouteRequestClick(this.activity, view);
                return;
            default:
                VoiceNavigationActivity.onStopNavigationClick(this.activity, view);
        }
    }
}
