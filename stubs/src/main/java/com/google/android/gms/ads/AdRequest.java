// Stand-in for com.google.android.gms.ads.AdRequest and its Builder (Google Mobile Ads SDK): an
// empty request; the stand-in loaders never fill it.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
