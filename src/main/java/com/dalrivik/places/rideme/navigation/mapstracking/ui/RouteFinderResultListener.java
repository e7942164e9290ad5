/*
 * Serves RouteFinderActivity in two roles: as an activity-result callback it passes a returned
 * search result on to onSearchResult, and as a route-selection listener it ignores the event.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.ui.v5.route.OnRouteSelectionChangeListener;

public final class RouteFinderResultListener implements ActivityResultCallback, OnRouteSelectionChangeListener {
    public final RouteFinderActivity activity;

    public RouteFinderResultListener(RouteFinderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The raw callback type hands over an Object, so it is cast to ActivityResult; registering
        // this with a contract that yields another type would throw ClassCastException here.
        RouteFinderActivity.onSearchResult(this.activity, (ActivityResult) result);
    }

    /**
     * No route overlay is given this listener, so a new primary route changes nothing here.
     */
    @Override
    public final void onNewPrimaryRouteSelected(DirectionsRoute directionsRoute) {
    }
}
