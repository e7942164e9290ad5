package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.AddressGeocoderShadow
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.feedFix
import com.dalrivik.places.rideme.navigation.mapstracking.openThroughBlank
import com.dalrivik.places.rideme.navigation.mapstracking.waitUntil
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddressGeocoderShadow::class])
class RouteTrackerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun recordsAFixedDriveSavesItAndListsIt() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val name = ComponentName(app, RouteLocationService::class.java)
        val service = Robolectric.setupService(RouteLocationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(Intent()))
        val tracker = openThroughBlank(13, RouteTrackerActivity::class.java).get()
        tracker.requireViewById<View>(R.id.fabStart).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setServices(listOf(ActivityManager.RunningServiceInfo().also { it.service = name }))

        // There and back: 0.001° of latitude is about 111 m, so the path is about 222 m.
        feedFix(51.500, -0.12, 5f)
        feedFix(51.501, -0.12, 10f)
        feedFix(51.500, -0.12, 8f)
        assertEquals("28.80 km/h", tracker.requireViewById<TextView>(R.id.txtSpeed).text.toString())
        assertEquals("0.22 km", tracker.requireViewById<TextView>(R.id.txtDistance).text.toString())
        assertEquals("00:00:03", tracker.requireViewById<TextView>(R.id.txtTime).text.toString())
        val line = (tracker.mStyle!!.getSource("line-source") as GeoJsonSource).querySourceFeatures(null)[0]
        assertEquals(3, (line.geometry() as LineString).coordinates().size)

        tracker.requireViewById<View>(R.id.fabPause).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_save_route) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.input_track_title).setText("Errand")
        dialog.requireViewById<View>(R.id.tv_save_route).performClick()
        assertEquals(SavedActivity::class.java.name, shadowOf(tracker).nextStartedActivity.component?.className)
        assertTrue(tracker.isFinishing) // its receiver is gone: a new track needs a new screen

        val repository = (app as MyApplication).trackingRepository
        waitUntil { runBlocking { repository.allTracks.first() }.isNotEmpty() }
        val track = runBlocking { repository.allTracks.first() }.single()
        assertEquals(listOf("Errand", AddressGeocoderShadow.ADDRESS, "0.22 km", "36.00 km/h", 3),
            listOf(track.title, track.startingPoint, track.distanceTravelled, track.maxSpeed, track.cordsList.size))

        val saved = Robolectric.buildActivity(SavedActivity::class.java).setup().get()
        val list = saved.requireViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount == 1 }
        assertEquals("Errand", (list.getChildAt(0) as TextView).text.lines().first())
    }

    @Test
    fun asksForLocationWhenItIsRefused() {
        val tracker = openThroughBlank(13, RouteTrackerActivity::class.java).get()
        tracker.requireViewById<View>(R.id.fabStart).performClick()
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION), shadowOf(tracker).lastRequestedPermission.requestedPermissions)
    }
}
