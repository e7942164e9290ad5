package com.dalrivik.places.rideme.navigation.mapstracking.admob

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

/** The small native ad of the countries screen; the last loaded ad is kept in mNativeAd. */
object AdmobSmallNative {
    var mNativeAd: NativeAd? = null

    /** True when an ad from an earlier request is still held (it has been shown already). */
    fun isLastlyLoaded(): Boolean = mNativeAd != null

    /** Same rules as AdmobNativeAd.requestNativeAdNew; the loaded ad replaces mNativeAd. */
    fun requestNativeAdSmall(activity: Activity, container: View, frame: FrameLayout, loadingText: TextView, enabled: Boolean) {
        AdmobNativeAd.load(activity, container, frame, loadingText, enabled) { ad ->
            mNativeAd?.destroy()
            mNativeAd = ad
        }
    }
}
