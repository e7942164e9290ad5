/*
 * Keeps at most one loaded InterstitialAd in a single instance built on the application context.
 * Each showInterstitial call counts an opportunity in the shared companion counter. It then either
 * shows the held ad, clearing the ad, the counter and the force flag, or reports false at once.
 * Both paths call preload, directly or from the ad's close callbacks. setCallbackListener must run
 * before showInterstitial, which captures the listener at its start.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.admob

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * One interstitial is kept loaded. A show is due at every AdsRemoteConfig.interstitialInterval-th
 * opportunity, or at the next one after setShowNextAd(true).
 */
class InterstitialAdManager private constructor(private val context: Context) {

    interface AdCallback {
        fun onAdClosed(interstitialAdShown: Boolean)
    }

    companion object {
        /** Opportunities since the last interstitial was shown. */
        private var opportunities = 0
        /**
         * Cleared by a show or by setShowNextAd(false); a call that shows nothing keeps it set.
         */
        private var forceNext = false
        var nearbyPoiInterstitialShown = false

        @SuppressLint("StaticFieldLeak") // holds the application context only
        private var instance: InterstitialAdManager? = null

        /**
         * With interval 2, setInitCounter(1) makes the very next call due, since 1 + 1 reaches 2.
         */
        fun setInitCounter(value: Int) {
            opportunities = value
        }

        fun setShowNextAd(value: Boolean) {
            forceNext = value
        }

        /**
         * The first call creates the instance and starts a preload; later calls ignore their
         * context.
         */
        fun adManagerInstance(context: Context): InterstitialAdManager? =
            instance ?: InterstitialAdManager(context.applicationContext).also {
                instance = it
                it.preload()
            }
    }

    private var callback: AdCallback? = null
    private var interstitialAd: InterstitialAd? = null
    private var loading = false

    fun setCallbackListener(callback: AdCallback) {
        this.callback = callback
    }

    /**
     * Calls onAdClosed once per show: false at once when no ad is shown (purchased, offline, not
     * due, none loaded), else when the shown ad is dismissed (true) or fails to show (false).
     */
    fun showInterstitial(activity: Activity, loadingView: View) {
        val listener = callback
        val ad = interstitialAd
        // Counted before the checks. With interval 2, the first call reaches 1 and shows nothing,
        // and the second reaches 2 and shows if an ad is held. With no ad held, the count keeps
        // growing, so the next call that has an ad shows it.
        opportunities++
        if (ad == null || !(forceNext || opportunities >= AdsRemoteConfig.interstitialInterval) || !canRequest(activity)) {
            preload()
            listener?.onAdClosed(false)
            return
        }
        // Cleared before show, so the ad is shown only once and preload can fetch the next one.
        interstitialAd = null
        opportunities = 0
        forceNext = false
        loadingView.visibility = View.VISIBLE
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                listener?.onAdClosed(true)
                preload()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener?.onAdClosed(false)
                preload()
            }
        })
        ad.show(activity)
    }

    private fun canRequest(context: Context): Boolean = !AdsRemoteConfig.isPurchased(context) &&
        ConnectivityUtils.isNetworkConnected(context) && AdsRemoteConfig.interstitialAd.isNotEmpty()

    @SuppressLint("LogNotTimber")
    private fun preload() {
        // Returns while an ad is held or a load is running, so at most one request is in flight.
        if (interstitialAd != null || loading || !canRequest(context)) return
        loading = true
        InterstitialAd.load(context, AdsRemoteConfig.interstitialAd, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    loading = false
                    this@InterstitialAdManager.interstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loading = false
                    Log.e("TAG", "interstitial failed to load: ${loadAdError.message}")
                }
            })
    }
}
