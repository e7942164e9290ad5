/*
 * Loads an AdMob banner into the activity's ad_view_container and keeps it in a companion-object
 * field, so every activity that extends this class shares a single AdView. showBannerSplash and
 * showBanner first check purchase state, a non-empty unit id and the online flag. When those pass,
 * they create and load the view the first time, and on later calls move the existing view into the
 * current container. getAdSize and resizeBanner work out an anchored adaptive size from a width in
 * density-independent pixels. onDestroy destroys the shared view and clears the field, so the next
 * show call builds a new one.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.admob

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BannerAdActivity() : LanguageBaseActivity() {

    companion object {
        /**
         * This is shared by all instances and holds whichever view was created first. It is
         * cleared on splash load failure, on an exception and on destroy, so the next call
         * rebuilds it.
         */
        var bannerView: AdView? = null
        private var isBannerEnable = false
    }


    /**
     * Shows the splash banner and calls onImpression once the caller may move on. That happens on
     * the first impression, on a load failure or exception, on reattaching the view to a different
     * container, or at once when the checks fail.
     */
    @SuppressLint("LogNotTimber")
    fun showBannerSplash(isOnline: Boolean, onImpression: () -> Unit) {
        val txtBannerAdView: TextView = findViewById(R.id.txt_banner_ad_view)
        val adContainerView: FrameLayout = findViewById(R.id.ad_view_container)
        val bannerLayout: ConstraintLayout = findViewById(R.id.banner_lay)

        val id = AdsRemoteConfig.bannerSplashAd
        Log.e("TAG", "------Banner aD Id -- > $id $isOnline")

        // A purchase, a null or empty id, or an offline flag skips the ad and hides the layout.
        if (!AdsRemoteConfig.isPurchased(this) && id != null && id.isNotEmpty() && isOnline) {
            bannerLayout.visibility = View.VISIBLE

            // This stays on the main thread because views are created and attached here; only the
            // size calculation runs on Dispatchers.Default.
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val adSize = withContext(Dispatchers.Default) {
                        getAdSize(adContainerView)
                    }

                    // Only the first call builds and loads a view; later calls reuse the shared
                    // one.
                    if (bannerView == null) {
                        Log.e("TAG", "------Banner aD Id -- > Into Requesting")
                        bannerView = AdView(this@BannerAdActivity)
                        adContainerView.addView(bannerView)

                        bannerView?.apply {
                            adUnitId = id
                            setAdSize(adSize)
                            loadAd(AdRequest.Builder().build())

                            adListener = object : AdListener() {
                                // The caller continues once; later refreshes, and screens the view
                                // is reattached to, do not run it again.
                                private var continuation: (() -> Unit)? = onImpression

                                override fun onAdClicked() {
                                    super.onAdClicked()
                                    Log.e("TAG-ED", "------Banner aD -- > onAdClicked")
                                }

                                override fun onAdClosed() {
                                    super.onAdClosed()
                                    Log.e("TAG", "------Banner aD -- > onAdClosed")
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    Log.e("TAG", "------Banner aD -- > onAdFailedToLoad ${loadAdError.message}")
                                    // On failure the placeholder text shows and the layout hides,
                                    // and clearing the field makes the next call request a fresh
                                    // ad.
                                    txtBannerAdView.visibility = View.VISIBLE
                                    bannerLayout.visibility = View.GONE
                                    bannerView = null
                                    continuation?.invoke()
                                    continuation = null
                                    super.onAdFailedToLoad(loadAdError)
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    Log.e("TAG-ED", "------Banner aD -- > onAdImpression")
                                    continuation?.invoke()
                                    continuation = null
                                }

                                override fun onAdLoaded() {
                                    super.onAdLoaded()
                                    Log.e("TAG", "------Banner aD -- > onAdLoaded")
                                    // A successful load swaps the placeholder for the layout but
                                    // does not resume the caller; that waits for the impression.
                                    txtBannerAdView.visibility = View.GONE
                                    bannerLayout.visibility = View.VISIBLE
                                }
                            }
                        }
                    } else {
                        // Ad already exists, check if it's attached to the correct container
                        if (bannerView?.parent != adContainerView) {
                            // Remove from current parent if necessary
                            (bannerView?.parent as? ViewGroup)?.removeView(bannerView)
                            adContainerView.addView(bannerView)
                            txtBannerAdView.visibility = View.GONE
                            // Moving an already loaded view counts as shown, so the caller resumes
                            // without waiting for a new impression.
                            onImpression()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception during sizing or setup falls back the same way as a load
                    // failure, so the caller still continues.
                    Log.e("TAG", "Error showing banner ad: ${e.message}")
                    txtBannerAdView.visibility = View.VISIBLE
                    bannerLayout.visibility = View.GONE
                    bannerView = null
                    onImpression()
                }
            }
        } else {
            bannerLayout.visibility = View.GONE
            onImpression()
        }
    }

    /**
     * Uses the container's laid-out width, or the full display width while that is still 0,
     * divided by density and truncated. For example, 1080 px at density 2.75 gives 392 dp.
     */
    fun getAdSize(adContainerView : FrameLayout): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val density = displayMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth)
    }

    /**
     * Destroys the shared AdView and drops the reference, so a later call builds a new AdView
     * instead of reusing one created with this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (bannerView != null) {
            bannerView?.destroy()
            bannerView = null
        }
    }

    /**
     * Works like getAdSize but always uses the full display width and ignores the container. For
     * example, 720 px at density 2.0 gives 360 dp.
     */
    open fun resizeBanner(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // Ad width is based on the full screen width.
        val adWidth = (outMetrics.widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Used on regular screens: there is no completion callback, and the size comes from
     * resizeBanner. An existing view is always removed from its parent and re-added here, even
     * when that parent is this container.
     */
    open fun showBanner(isOnline: Boolean) {
        val txtBannerAdView: TextView = findViewById(R.id.txt_banner_ad_view)
        val bannerLayout: ConstraintLayout = findViewById(R.id.banner_lay)
        val adContainerView: FrameLayout = findViewById(R.id.ad_view_container)
        val id = AdsRemoteConfig.bannerAd
        Log.e("TAG", "------Banner aD Id -- > $id")

        if (id != "") {
            if (!AdsRemoteConfig.isPurchased(this) && id != null && id.isNotEmpty() && isOnline) {
                if (bannerView == null) {
                    bannerView = AdView(this)
                    adContainerView.addView(bannerView)
                    if (bannerView != null) {
                        bannerView!!.adUnitId = id
                        bannerView!!.setAdSize(resizeBanner())
                        bannerView!!.loadAd(AdRequest.Builder().build())
                        bannerView!!.adListener = object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                // Failure only hides the layout and keeps bannerView set, so later
                                // calls reattach this same view instead of requesting a new ad.
                                bannerLayout.visibility = View.GONE
                                Log.e("TAG", "admobBannerFails to load ${loadAdError.message}")
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                txtBannerAdView.visibility = View.GONE
                                Log.e("TAG", "admobBanner Shown ")
                            }
                        }
                    }
                } else {
                    (bannerView?.parent as? ViewGroup)?.removeView(bannerView)
                    adContainerView.addView(bannerView)
                    txtBannerAdView.visibility = View.GONE
                }
            } else {
                bannerLayout.visibility = View.GONE
            }
        } else {
            bannerLayout.visibility = View.GONE
        }

    }

}
