/*
 * Forwards clicks from the satellite map screen to one of five static SatelliteMapActivity
 * handlers, passing the activity and the clicked view. The handler is picked by an int set once in
 * the constructor, and because the field is final a listener cannot be retargeted; a view that
 * needs a different action needs a new instance.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.view.View;

public final class SatelliteClickListener implements View.OnClickListener {
    public final SatelliteMapActivity activity;
    // Chooses which activity callback handles the click
    public final int action;

    public SatelliteClickListener(SatelliteMapActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is current location, 1 search, 2 back and 3 search icon. 4 and any other value reach
        // onTiltClicked.
        switch (this.action) {
            case 0:
                SatelliteMapActivity.onCurrentLocationClicked(this.activity, view);
                return;
            case 1:
                SatelliteMapActivity.onSearchClicked(this.activity, view);
                return;
            case 2:
                SatelliteMapActivity.onBackClicked(this.activity, view);
                return;
            case 3:
                SatelliteMapActivity.onSearchIconClicked(this.activity, view);
                return;
            default:
                SatelliteMapActivity.onTiltClicked(this.activity, view);
        }
    }
}
