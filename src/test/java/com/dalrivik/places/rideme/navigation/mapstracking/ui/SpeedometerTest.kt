/*
 * Checks the speedometer screen in miles. The test binds a real LocationService, picks miles in
 * the unit dialog, feeds fixes through the shared feedFix helper, and reads speed, max, distance,
 * timer and average from the views. Because the screen reads Robolectric's clock, idling the main
 * looper moves its timer.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.feedFix
import com.dalrivik.places.rideme.navigation.mapstracking.openThroughBlank
import com.dalrivik.places.rideme.navigation.mapstracking.service.LocationService
import com.dalrivik.places.rideme.navigation.mapstracking.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// Instrumented so that the screen's System.currentTimeMillis follows Robolectric's clock.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.dalrivik.places.rideme.navigation.mapstracking.ui"])
class SpeedometerTest {

    @Test
    fun showsTripsInMilesAndTheAverageAtStop() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // The service is created here and its binder is handed to bindService, so the screen binds
        // to this instance.
        val service = Robolectric.buildService(LocationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LocationService::class.java), service.onBind(Intent()))
        val screen = openThroughBlank(17, SpeedometerActivity::class.java).get()
        val dialog = ShadowDialog.getLatestDialog()
        // Choosing miles in the dialog shown on opening switches the unit label to mph.
        dialog.requireViewById<View>(R.id.radio_mile).performClick()
        dialog.requireViewById<View>(R.id.btn_got_it).performClick()
        fun text(id: Int) = screen.requireViewById<TextView>(id).text.toString()
        assertEquals("mph", text(R.id.speedometerSpeedUnit))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.requireViewById<View>(R.id.speedoStartStopButton).performClick()
        // Three fixes 10 s apart, about 111 m each step: 222 m in 20 s.
        feedFix(51.500, -0.12, 10f, 10)
        feedFix(51.501, -0.12, 12f, 10)
        feedFix(51.502, -0.12, 9f, 10)
        // Read as m/s, 9 and 12 are 20.1 and 26.8 mph, shown truncated as the current 20 and the
        // max 26. 222 m is 0.138 miles, shown as 0.14.
        assertEquals(listOf("20", "26", "0.14"),
            listOf(text(R.id.speedometerSpeed), text(R.id.maxSpeedCalculation), text(R.id.distanceCalculation)))
        waitUntil { text(R.id.speedometerTimer) != "00 : 00 : 00" }

        screen.requireViewById<View>(R.id.speedoStartStopButton).performClick()
        // 222 m in 20 s is 11.1 m/s, about 24.8 mph, shown as 24.
        assertEquals("24", text(R.id.avgSpeedCalculation))

        // The next session measures from its own first fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.requireViewById<View>(R.id.speedoStartStopButton).performClick()
        feedFix(52.000, -0.12, 10f)
        feedFix(52.001, -0.12, 10f)
        // 0.001 degree of latitude is about 111 m, or 0.069 miles, shown as 0.07. The roughly 55
        // km jump from the previous session's last fix is not counted.
        assertEquals("0.07", text(R.id.distanceCalculation))
    }
}
