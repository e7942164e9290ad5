/*
 * Receives an activity result for the search-location screen and hands it, cast to ActivityResult,
 * to SearchLocationActivity.onSearchResult together with the owning activity.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SearchLocationResultListener implements ActivityResultCallback {
    public final SearchLocationActivity activity;

    public SearchLocationResultListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        SearchLocationActivity.onSearchResult(this.activity, (ActivityResult) result);
    }
}
