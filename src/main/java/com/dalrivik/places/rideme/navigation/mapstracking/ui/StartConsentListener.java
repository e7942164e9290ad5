/*
 * Serves as both the success and the failure listener for a consent-information update, forwarding
 * each outcome to its own static StartActivity handler along with the activity; only the failure
 * path receives the FormError.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class StartConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final StartActivity activity;

    public StartConsentListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        StartActivity.onConsentInfoUpdateFailed(this.activity, formError);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        StartActivity.onConsentInfoUpdated(this.activity);
    }
}
