/*
 * Handles two clicks on the search-location screen by passing its view binding, not the activity,
 * to a static SearchLocationActivity method, so those handlers work from the binding alone.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import android.view.View;

import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivitySearchLocationBinding;

public final class SearchBindingClickListener implements View.OnClickListener {
    public final ActivitySearchLocationBinding binding;
    // Chooses which activity callback handles the click
    public final int action;

    public SearchBindingClickListener(ActivitySearchLocationBinding binding, int action) {
        this.action = action;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onClearSearchClick; every other value goes to onSearchFocusClick.
        switch (this.action) {
            case 0:
                SearchLocationActivity.onClearSearchClick(this.binding, view);
                return;
            default:
                SearchLocationActivity.onSearchFocusClick(this.binding, view);
        }
    }
}
