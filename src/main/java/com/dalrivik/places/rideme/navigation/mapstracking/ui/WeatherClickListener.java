/*
 * Forwards clicks on the weather screen to WeatherActivity's back, unit-toggle or search handler,
 * chosen by an int fixed at construction and given the activity and the clicked view.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.view.View;

public final class WeatherClickListener implements View.OnClickListener {
    public final WeatherActivity activity;
    // Chooses which activity callback handles the click
    public final int action;

    public WeatherClickListener(WeatherActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 is the unit toggle; 2 and any other value reach onSearchClicked.
        switch (this.action) {
            case 0:
                WeatherActivity.onBackClicked(this.activity, view);
                return;
            case 1:
                WeatherActivity.onUnitToggleClicked(this.activity, view);
                return;
            default:
                WeatherActivity.onSearchClicked(this.activity, view);
        }
    }
}
