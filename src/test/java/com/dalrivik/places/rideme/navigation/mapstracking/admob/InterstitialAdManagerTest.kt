/*
 * Checks that when no interstitial has loaded, showInterstitial reports a close at once with
 * false. It also checks that the later failed-load callback does not report a second close.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.admob

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The base Application replaces the app's own, so none of its start-up runs before the manager is
 * used.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterstitialAdManagerTest {
    @Test
    fun noAdLoadedClosesOnceWithoutAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val closed = mutableListOf<Boolean>()
        InterstitialAdManager.setShowNextAd(true)
        val manager = InterstitialAdManager.adManagerInstance(activity)!!
        manager.setCallbackListener(object : InterstitialAdManager.AdCallback {
            override fun onAdClosed(interstitialAdShown: Boolean) {
                closed += interstitialAdShown
            }
        })
        manager.showInterstitial(activity, View(activity))
        // The callback has already run once, with false, during showInterstitial itself, before
        // any looper work.
        assertEquals(listOf(false), closed)
        shadowOf(Looper.getMainLooper()).idle() // the failed ad load arrives
        // Still a single entry: the failure that arrives later does not close again.
        assertEquals(listOf(false), closed)
    }
}
