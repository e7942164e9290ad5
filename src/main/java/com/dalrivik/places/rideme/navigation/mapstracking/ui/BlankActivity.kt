/*
 * Acts as a short-lived screen that shows an interstitial ad and then opens the feature screen
 * chosen by the integer "activity" extra. onCreate reads that code, registers itself as the ad
 * manager's callback and asks the manager to show an ad. When onAdClosed fires, it picks the
 * target screen, passes on the nearby query extras for code 5, and finishes itself after a short
 * delay. Code 20 skips the ad and opens MainActivity directly.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.dalrivik.places.rideme.navigation.mapstracking.admob.InterstitialAdManager
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityBlankBinding
import com.dalrivik.places.rideme.navigation.mapstracking.famousPlaces.FamousPlacesActivity
import com.dalrivik.places.rideme.navigation.mapstracking.liveCamera.LiveCamListActivity
import com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces.NearByPlacesActivity
import com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces.NearPlacesMapActivity
import com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces.PlaceOnMapActivity
import com.dalrivik.places.rideme.navigation.mapstracking.parking.ParkingActivity
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteTrackerActivity

class BlankActivity : LanguageBaseActivity(), InterstitialAdManager.AdCallback {
    /**
     * Overwritten in onCreate. A missing extra gives -1, which matches no branch in onAdClosed, so
     * only the delayed finish runs.
     */
    private var screenCode: Int= 100
    private lateinit var binding: ActivityBlankBinding
    /**
     * Set only for code 5 and passed unchanged to NearPlacesMapActivity; otherwise they stay null.
     */
    private var nearbyQuery: String? = null
    private var nearbyTitle: String? = null

    /**
     * The interstitialAdShown flag is false when no ad appeared. Codes 10 and 5 use that case to
     * reset the manager's init counter.
     */
    override fun onAdClosed(interstitialAdShown: Boolean) {
        binding.getAdLoading.visibility = View.GONE
        when (screenCode) {
            18 -> startActivity(Intent(this, FuelCalculatorActivity::class.java))
            14 -> startActivity(Intent(this, PlaceOnMapActivity::class.java))
            16 -> startActivity(Intent(this, ThreeDBuildingActivity::class.java))
            17 -> startActivity(Intent(this, SpeedometerActivity::class.java))
            0 -> startActivity(Intent(this, VoiceNavigationActivity::class.java))
            6 -> startActivity(Intent(this, CompassActivity::class.java))
            1 -> startActivity(Intent(this, SatelliteMapActivity::class.java))
            7 -> startActivity(Intent(this, STDCodeActivity::class.java))
            9 -> startActivity(Intent(this, CountriesInfoActivity::class.java))
            19 -> startActivity(Intent(this, WeatherActivity::class.java))
            2 -> startActivity(Intent(this, TrafficMapActivity::class.java))
            3 -> startActivity(Intent(this, LiveLocationActivity::class.java))
            15 -> startActivity(Intent(this, LiveCamListActivity::class.java))
            13 -> startActivity(Intent(this, RouteTrackerActivity::class.java))
            4 -> startActivity(Intent(this, AddressFinderActivity::class.java))
            10 -> {
                // Resets the shared counter to 0 only when no ad appeared; code 5 below does the
                // same.
                if (!interstitialAdShown) InterstitialAdManager.Companion.setInitCounter(0)
                startActivity(Intent(this, FamousPlacesActivity::class.java))
            }
            11 -> startActivity(Intent(this, NearByPlacesActivity::class.java))
            5 -> {
                if (!interstitialAdShown) InterstitialAdManager.Companion.setInitCounter(0)
                startActivity(Intent(this, NearPlacesMapActivity::class.java)
                    .putExtra("near_query", nearbyQuery)
                    .putExtra("near_query_title", nearbyTitle))
                // Records in a shared static field whether an ad appeared for this launch.
                InterstitialAdManager.nearbyPoiInterstitialShown = interstitialAdShown
            }
            8 -> startActivity(Intent(this, RouteFinderActivity::class.java).putExtra("from", "main"))
            23 -> startActivity(Intent(this, ParkingActivity::class.java))
        }

        // Finishes 300 ms later rather than at once. A code with no branch still reaches this, so
        // the screen closes either way.
        val handler = Handler(Looper.getMainLooper())
        val task = Runnable { finish() }
        handler.postDelayed(task, 300)
    }

    @SuppressLint("LogNotTimber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        screenCode = intent.getIntExtra("activity", -1)
        if (screenCode == 5) {
            nearbyQuery = intent.getStringExtra("near_query")
            nearbyTitle = intent.getStringExtra("near_query_title")
        }
        // Code 20 bypasses the ad manager entirely. onAdClosed never runs for it, so this activity
        // is not finished here.
        if (screenCode != 20) {
            // The callback is registered before showInterstitial so that the close event reaches
            // this instance. The !! throws if adManagerInstance returns null.
            InterstitialAdManager.adManagerInstance(applicationContext)!!.setCallbackListener(this)
            InterstitialAdManager.adManagerInstance(applicationContext)!!.showInterstitial(this, binding.getAdLoading)
        } else {
            Log.e("TAG", screenCode.toString())
            startActivity(Intent(this, MainActivity::class.java))
        }
    }


    /**
     * The empty override makes back presses do nothing. This screen leaves only through the
     * delayed finish or a newly started activity.
     */
    override fun onBackPressed() {
    }
}
