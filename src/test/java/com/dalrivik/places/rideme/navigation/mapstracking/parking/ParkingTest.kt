/*
 * Saves a parking spot in one ParkingActivity, tears that screen down and opens a new one to check
 * the spot was kept, then clears it. The position, the screen launch, the polling and the geocoded
 * address all come from helpers in the app's test package. The address text is compared with
 * AddressGeocoderShadow.ADDRESS, and after clearing, MyApplication's parkingRepository must hold
 * no parking.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.parking

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalrivik.places.rideme.navigation.mapstracking.AddressGeocoderShadow
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.feedFix
import com.dalrivik.places.rideme.navigation.mapstracking.openThroughBlank
import com.dalrivik.places.rideme.navigation.mapstracking.waitUntil
import com.mapbox.mapboxsdk.maps.MapView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddressGeocoderShadow::class])
class ParkingTest {

    @Test
    fun savesTheSpotShowsItAfterReopeningAndClearsIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // A position is reported before the screen opens.
        feedFix(48.8584, 2.2945, 0f)
        val first = openThroughBlank(23, ParkingActivity::class.java)
        first.get().requireViewById<View>(R.id.btnSaveParking).performClick()
        waitUntil { first.get().requireViewById<TextView>(R.id.txtParkingAddress).text == AddressGeocoderShadow.ADDRESS }
        // The first screen is fully destroyed, so the second one must load the spot from the
        // repository rather than from the first screen's state.
        first.pause().stop().destroy()

        val screen = openThroughBlank(23, ParkingActivity::class.java).get()
        waitUntil { screen.requireViewById<TextView>(R.id.txtParkingAddress).text == AddressGeocoderShadow.ADDRESS }
        var markers = 0
        // The marker count is taken inside the map callback, which runs on the idle that follows.
        screen.requireViewById<MapView>(R.id.map_view).getMapAsync { markers = it.markers.size }
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one marker shows the saved spot.
        assertEquals(1, markers)
        screen.requireViewById<View>(R.id.btnClearParking).performClick()
        waitUntil { screen.requireViewById<View>(R.id.btnClearParking).visibility == View.GONE }
        assertEquals("", screen.requireViewById<TextView>(R.id.txtParkingAddress).text.toString())
        // first() on the parking flow returns its current value, which must be null once the spot
        // is cleared.
        assertNull(runBlocking { (app as MyApplication).parkingRepository.parking.first() })
    }
}
