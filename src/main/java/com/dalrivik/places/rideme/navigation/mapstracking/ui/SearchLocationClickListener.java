/*
 * Forwards clicks on the search-location screen to SearchLocationActivity's back, current-location
 * or search-button handler, chosen by an int fixed at construction and given the activity and the
 * clicked view.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.view.View;

public final class SearchLocationClickListener implements View.OnClickListener {
    public final SearchLocationActivity activity;
    // Chooses which activity callback handles the click
    public final int action;

    public SearchLocationClickListener(SearchLocationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 is current location; 2 and any other value reach onSearchButtonClick.
        switch (this.action) {
            case 0:
                SearchLocationActivity.onBackClick(this.activity, view);
                return;
            case 1:
                SearchLocationActivity.onCurrentLocationClick(this.activity, view);
                return;
            default:
                SearchLocationActivity.onSearchButtonClick(this.activity, view);
        }
    }
}
