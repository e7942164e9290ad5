/*
 * Loads one native ad per request and shows it in a NativeAdView placed in the caller's frame.
 * requestNativeAdNew runs load inside the screen's lifecycle scope and sets isNativeAdLoaded once
 * an ad arrives; AdmobSmallNative calls load directly with its own onLoaded. load checks the
 * gates, makes the container visible and starts the AdLoader. Its callbacks then either fill the
 * frame or hide the container.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.admob

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.launch

/** Native ad rows of the lists (languages, nearby places). */
object AdmobNativeAd {
    /**
     * Set to true by requestNativeAdNew's callback; loads started through AdmobSmallNative leave
     * it as it is.
     */
    var isNativeAdLoaded = false

    /**
     * The request starts in the screen's lifecycle scope. A loaded ad goes into frameLayout and
     * hides the loading text; ads switched off (enabled false), purchased, offline or a failed load
     * hide containerView.
     */
    fun requestNativeAdNew(
        context: Activity, containerView: View, frameLayout: FrameLayout, loadingText: TextView,
        enabled: Boolean, lifecycleScope: LifecycleCoroutineScope
    ) {
        // A lifecycle scope that is already cancelled runs no body, so a destroyed screen starts
        // no request.
        lifecycleScope.launch {
            load(context, containerView, frameLayout, loadingText, enabled) { isNativeAdLoaded = true }
        }
    }

    @SuppressLint("LogNotTimber")
    internal fun load(
        activity: Activity, container: View, frame: FrameLayout, loadingText: TextView,
        enabled: Boolean, onLoaded: (NativeAd) -> Unit
    ) {
        if (!enabled || AdsRemoteConfig.isPurchased(activity) ||
            !ConnectivityUtils.isNetworkConnected(activity) || AdsRemoteConfig.nativeAd.isEmpty()
        ) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        AdLoader.Builder(activity, AdsRemoteConfig.nativeAd)
            .forNativeAd { ad ->
                // An ad arriving after the screen is gone is dropped.
                if (activity.isDestroyed) {
                    ad.destroy()
                } else {
                    onLoaded(ad)
                    val headline = TextView(activity)
                    val adView = NativeAdView(activity)
                    adView.addView(headline)
                    // The headline view is registered before setNativeAd is called, the order the
                    // ads SDK expects.
                    adView.headlineView = headline
                    adView.setNativeAd(ad)
                    // Clearing the frame first makes a repeated request replace the shown ad
                    // instead of stacking a second one.
                    frame.removeAllViews()
                    frame.addView(adView)
                    loadingText.visibility = View.GONE
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("TAG", "native ad failed to load: ${loadAdError.message}")
                    // Only the container is hidden on failure; the loading text inside it
                    // disappears with it.
                    container.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
