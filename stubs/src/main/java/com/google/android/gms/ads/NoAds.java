// Part of the Google Mobile Ads SDK stand-in (com.google.android.gms.ads.*): no ad is ever served,
// so every load is answered with a no-fill failure, posted on the main looper as the SDK would.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class NoAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoAds() {
    }

    /** Logs the request and runs failure with a no-fill error on the main looper. */
    public static void fail(String adUnitId, FailureCallback failure) {
        Log.i("Ads", "no ad served for " + adUnitId);
        MAIN.post(() -> failure.onFailure(LoadAdError.noFill()));
    }

    public interface FailureCallback {
        void onFailure(LoadAdError error);
    }
}
