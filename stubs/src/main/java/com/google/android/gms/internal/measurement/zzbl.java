// Stand-in for com.google.android.gms.internal.measurement.zzbl, an R8-renamed internal enum of
// Play services measurement (not available here), written from app/util/CommonUtils.kt's call:
// getListElement passes a constant's name to zzh.zzh as the name of the operation checked.
package com.google.android.gms.internal.measurement;

public enum zzbl {
    GET_INDEX
}
