// Stand-in for com.google.android.gms.internal.measurement.zzki, an R8-renamed internal class of
// Play services measurement (not available here), written from app/util/CommonUtils.kt's calls:
// sumInts/sumFour add zzx(first) to the other terms, so zzx gives the int's own value.
package com.google.android.gms.internal.measurement;

public final class zzki {
    private zzki() {
    }

    public static int zzx(int value) {
        return value;
    }
}
