// Stand-in for com.google.android.gms.internal.play_billing.zzee, an R8-renamed internal class of
// the Play Billing library (billing 5.1.0, the version used here, has no class of that name, so
// this shadows nothing), written from app/util/CommonUtils.kt's call: sumIntsAlt adds zzx(first)
// to the other terms, so zzx gives the int's own value.
package com.google.android.gms.internal.play_billing;

public final class zzee {
    private zzee() {
    }

    public static int zzx(int value) {
        return value;
    }
}
