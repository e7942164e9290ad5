package com.dalrivik.places.rideme.navigation.mapstracking.admob

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.ui.StartActivity
import com.google.android.gms.ads.AdView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerAdActivityTest {
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun splashBannerContinuesTheCallerOnce() {
        BannerAdActivity.bannerView = null // as in a new process; other tests' screens leave theirs
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        waitUntil { start.binding.btnStartApp.visibility == View.VISIBLE }
        var continued = 0
        start.showBannerSplash(true) { continued++ }
        waitUntil { continued == 1 } // no ad is served, so the load fails and the caller goes on
        // The banner refreshes later and records impressions: the caller is not run again.
        val container = start.findViewById<FrameLayout>(R.id.ad_view_container)
        val banner = container.getChildAt(container.childCount - 1) as AdView
        repeat(2) { banner.adListener!!.onAdImpression() }
        assertEquals(1, continued)
    }
}
