/*
 * Dispatches clicks from the route-finder screen to one of eleven static RouteFinderActivity
 * handlers, covering map type, travel mode, origin and destination search, route request, starting
 * navigation, back and current location. The int code is fixed at construction, so each view needs
 * its own instance built with the code for its handler.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.view.View;

public final class RouteFinderClickListener implements View.OnClickListener {
    public final RouteFinderActivity activity;
    // Chooses which activity callback handles the click
    public final int action;

    public RouteFinderClickListener(RouteFinderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Travel modes are spread over codes 1 (walk), 8 (car), 9 (bike) and the default branch
        // (bicycle), so 10 and any unlisted code select the bicycle handler.
        switch (this.action) {
            case 0:
                RouteFinderActivity.onMapTypeClick(this.activity, view);
                return;
            case 1:
                RouteFinderActivity.onWalkButtonClick(this.activity, view);
                return;
            case 2:
                RouteFinderActivity.onStartNavigationClick(this.activity, view);
                return;
            case 3:
                RouteFinderActivity.onRouteRequestClick(this.activity, view);
                return;
            case 4:
                RouteFinderActivity.onOriginSearchClick(this.activity, view);
                return;
            case 5:
                RouteFinderActivity.onDestinationSearchClick(this.activity, view);
                return;
            case 6:
                RouteFinderActivity.onBackButtonClick(this.activity, view);
                return;
            case 7:
                RouteFinderActivity.onCurrentLocationClick(this.activity, view);
                return;
            case 8:
                RouteFinderActivity.onCarButtonClick(this.activity, view);
                return;
            case 9:
                RouteFinderActivity.onBikeButtonClick(this.activity, view);
                return;
            default:
                RouteFinderActivity.onBicycleButtonClick(this.activity, view);
        }
    }
}
