// Stand-in for com.google.android.gms.internal.measurement.zzh, an R8-renamed internal class of
// Play services measurement (not available here), written from app/util/CommonUtils.kt's call
// zzh.zzh(name, size, list) before a list lookup: it checks that the list holds size arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    public static void zzh(String name, int size, List<?> list) {
        if (list.size() != size) {
            throw new IllegalArgumentException(
                    name + " expects " + size + " arguments, got " + list.size());
        }
    }
}
