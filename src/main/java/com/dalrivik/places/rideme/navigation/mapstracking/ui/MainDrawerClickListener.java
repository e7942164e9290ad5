/*
 * Forwards a click to one of three static MainActivity drawer handlers, handing over the activity,
 * the drawer layout and the clicked view. Both constructors set the same three final fields, so
 * once built a listener always calls the same handler.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.view.View;

import com.dalrivik.places.rideme.navigation.mapstracking.view_drawer.AdvanceDrawerLayout;

public final class MainDrawerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AdvanceDrawerLayout drawer;
    // Chooses which activity callback handles the click
    public final int action;

    /**
     * Fixes action at 1, so every click on an instance built this way reaches onDrawerMenuClick.
     */
    public MainDrawerClickListener(MainActivity activity, AdvanceDrawerLayout drawer) {
        this.action = 1;
        this.activity = activity;
        this.drawer = drawer;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0 or 1, negative values included, goes to onDrawerHeaderClick.
        switch (this.action) {
            case 0:
                MainActivity.onDrawerItemClick(this.activity, this.drawer, view);
                return;
            case 1:
                MainActivity.onDrawerMenuClick(this.activity, this.drawer, view);
                return;
            default:
                MainActivity.onDrawerHeaderClick(this.activity, this.drawer, view);
        }
    }

    public MainDrawerClickListener(AdvanceDrawerLayout drawer, MainActivity activity, int action) {
        this.action = action;
        this.drawer = drawer;
        this.activity = activity;
    }
}
