// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK): the reason a load
// failed. With this stand-in every load fails with NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** No ad was available for the request. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill: ads are not served in this build");
    }
}
