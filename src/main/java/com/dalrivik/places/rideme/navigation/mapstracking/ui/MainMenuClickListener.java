/*
 * Maps a click on a main-screen entry to one of eleven static MainActivity handlers, picked by an
 * int code fixed at construction. Callers must pass the code that matches the view they attach the
 * listener to, because nothing here checks which view was clicked.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.view.View;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    // Chooses which activity callback handles the click
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 9 each have their own handler; 10 and any code outside 0 to 9, negative ones
        // included, land on onRateAppClick, so a wrong code runs the rate handler rather than
        // failing.
        switch (this.action) {
            case 0:
                MainActivity.onLiveLocationClick(this.activity, view);
                return;
            case 1:
                MainActivity.onRouteFinderClick(this.activity, view);
                return;
            case 2:
                MainActivity.onVoiceNavigationClick(this.activity, view);
                return;
            case 3:
                MainActivity.onSatelliteMapClick(this.activity, view);
                return;
            case 4:
                MainActivity.onTrafficMapClick(this.activity, view);
                return;
            case 5:
                MainActivity.onThreeDBuildingClick(this.activity, view);
                return;
            case 6:
                MainActivity.onWeatherClick(this.activity, view);
                return;
            case 7:
                MainActivity.onSearchLocationClick(this.activity, view);
                return;
            case 8:
                MainActivity.onQrCodeClick(this.activity, view);
                return;
            case 9:
                MainActivity.onShareAppClick(this.activity, view);
                return;
            default:
                MainActivity.onRateAppClick(this.activity, view);
        }
    }
}
