/*
 * Drives the route tracker end to end under Robolectric. Each test grants location through
 * startTrack, builds RouteLocationService, wires its binder to bindService and taps Start. It then
 * feeds fixes with feedFix and reads the screen, the service's static fields and the tracking
 * repository. The shared service field always holds the service from the latest startTrack call,
 * so saveAs and the notification checks act on that one. Saving goes through saveAs, which expects
 * the save dialog, a SavedActivity start and a finishing tracker; tracks() then reads the stored
 * list. GeocoderAnswers supplies the place names that become each track's starting point.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.feedFix
import com.dalrivik.places.rideme.navigation.mapstracking.maps.GeocoderAnswers
import com.dalrivik.places.rideme.navigation.mapstracking.openThroughBlank
import com.dalrivik.places.rideme.navigation.mapstracking.waitUntil
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderAnswers::class])
class RouteTrackerTest {
    /**
     * Robolectric builds a fresh application for each test, so granted permissions and the
     * running-services list do not carry over between tests.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Identifies RouteLocationService both in the running-services list and for bindService.
     */
    private val name = ComponentName(app, RouteLocationService::class.java)
    /**
     * A getter, not a stored value, so each read goes to the current application's repository.
     */
    private val repository get() = (app as MyApplication).trackingRepository
    /**
     * Set anew by each startTrack; saveAs and the tests destroy it when a track ends.
     */
    private lateinit var service: ServiceController<RouteLocationService>

    @Before
    fun setUp() {
        // The two places the tests expect as starting points for first fixes at 51.5/-0.12 and
        // 53.55/10.0; a test can replace the list, as the empty one does.
        GeocoderAnswers.places = listOf(GeocoderAnswers.place("London", "London", 51.5, -0.12),
            GeocoderAnswers.place("Hamburg", "Hamburg", 53.55, 10.0))
        // LocalBroadcastManager keeps the Application of the JVM's first test, and its receivers start
        // activities from that context; each test gets its own.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Makes ActivityManager report RouteLocationService as running when yes, and no services at
     * all otherwise; each call replaces the earlier list.
     */
    private fun running(yes: Boolean) = shadowOf(app.getSystemService(ActivityManager::class.java))
        .setServices(if (yes) listOf(ActivityManager.RunningServiceInfo().also { it.service = name }) else emptyList())

    /** Opens the tracker from home, or taps Start again on [on], (and "Got it" the first time); the service runs. */
    private fun startTrack(on: ActivityController<RouteTrackerActivity>? = null): ActivityController<RouteTrackerActivity> {
        // Granted first: without it Start asks for the permission instead, as
        // asksForLocationWhenItIsRefused shows.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // The service is listed as stopped while Start is tapped and as running once the tap is
        // done.
        running(false)
        service = Robolectric.buildService(RouteLocationService::class.java).create()
        // Binding to the service component now yields this instance's binder, so the screen talks
        // to the same object the test later destroys.
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.get().onBind(Intent()))
        // Without a controller, the tracker is reached through BlankActivity with code 13.
        val tracker = on ?: openThroughBlank(13, RouteTrackerActivity::class.java)
        tracker.get().requireViewById<View>(R.id.fabStart).performClick()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        running(true)
        return tracker
    }

    /** Names the track in the save dialog that [tracker] brings up and saves it; the screen closes. */
    private fun saveAs(title: String, tracker: RouteTrackerActivity) {
        // The save dialog can appear after background work, so the looper is run until a showing
        // dialog with the save button exists.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.tv_save_route) != null } == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.input_track_title).setText(title)
        dialog.requireViewById<View>(R.id.tv_save_route).performClick()
        assertEquals(SavedActivity::class.java.name, shadowOf(tracker).nextStartedActivity.component?.className)
        assertTrue(tracker.isFinishing) // its lists are gone: a new track needs a new screen
        // Ends the current service so that the next startTrack builds a fresh one.
        service.destroy()
    }

    /**
     * Takes only the first emission of allTracks, so it can lag behind a write; callers poll it
     * with waitUntil.
     */
    private fun tracks() = runBlocking { repository.allTracks.first() }

    @Test
    fun recordsAFixedDriveSavesItListsItAndDeletesIt() {
        val tracker = startTrack().get()
        // There and back: 0.001° of latitude is about 111 m, so the path is about 222 m.
        feedFix(51.500, -0.12, 5f)
        feedFix(51.501, -0.12, 10f)
        feedFix(51.500, -0.12, 8f)
        assertEquals("28.80 km/h", tracker.requireViewById<TextView>(R.id.txtSpeed).text.toString())
        assertEquals("0.22 km", tracker.requireViewById<TextView>(R.id.txtDistance).text.toString())
        assertEquals("00:00:03", tracker.requireViewById<TextView>(R.id.txtTime).text.toString())
        // The map's line source holds one coordinate per fix, three here.
        val line = (tracker.mStyle!!.getSource("line-source") as GeoJsonSource).querySourceFeatures(null)[0]
        assertEquals(3, (line.geometry() as LineString).coordinates().size)

        tracker.requireViewById<View>(R.id.fabPause).performClick()
        saveAs("Errand", tracker)
        waitUntil { tracks().isNotEmpty() }
        val track = tracks().single()
        // The starting point is the GeocoderAnswers name for the first fix, and the track stores
        // one coordinate per fix.
        assertEquals(listOf("Errand", "London", "0.22 km", "36.00 km/h", 3),
            listOf(track.title, track.startingPoint, track.distanceTravelled, track.maxSpeed, track.cordsList.size))

        val saved = Robolectric.buildActivity(SavedActivity::class.java).setup().get()
        val list = saved.requireViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount == 1 }
        val row = list.getChildAt(0) as ViewGroup
        // The row's first child shows the title on its first line; tapping the second child
        // deletes the track, which must then vanish from both the list and the repository.
        assertEquals("Errand", (row.getChildAt(0) as TextView).text.lines().first())
        row.getChildAt(1).performClick()
        waitUntil { list.childCount == 0 && tracks().isEmpty() }
    }

    @Test
    fun theNextTrackHasItsOwnStartAndTheNotificationsStopEndsIt() {
        val first = startTrack()
        feedFix(51.500, -0.12, 5f)
        // A track with no address is not saved, as the no-address test shows, so pausing waits
        // until the lookup is done.
        waitUntil { RouteLocationService.startingPoint != null } // looked up in the background
        first.get().requireViewById<View>(R.id.fabPause).performClick()
        saveAs("London", first.get())
        first.destroy()

        // From here, service refers to the second track's service.
        val second = startTrack()
        feedFix(53.55, 10.0, 5f)
        // Rebuilt while the track runs, the screen records each fix once; closed, it lets go of
        // the service, and the notification's Stop still reopens the tracker.
        second.recreate()
        // Counted after the rebuild, so the next fix must add exactly one point and not one per
        // screen instance.
        val points = RouteLocationService.cordsArray!!.size
        feedFix(53.56, 10.0, 5f)
        assertEquals(points + 1, RouteLocationService.cordsArray!!.size)
        second.destroy()
        // Destroying the screen must unbind it, leaving no service connection open.
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
        // The Stop action is the notification's first action; the intent saved in its
        // PendingIntent is handed straight to onStartCommand.
        val stop = shadowOf(service.get()).lastForegroundNotification.actions[0].actionIntent
        service.get().onStartCommand(shadowOf(stop).savedIntent, 0, 2)
        // Runs what the service posts to the main thread, which includes starting the tracker.
        shadowOf(Looper.getMainLooper()).idle()
        val reopened = shadowOf(app).nextStartedActivity
        assertEquals("notification", reopened.getStringExtra("from"))
        // A tracker built from that intent goes straight to the save dialog, with no Pause tap.
        val stopped = Robolectric.buildActivity(RouteTrackerActivity::class.java, reopened).setup().get()
        saveAs("Hamburg", stopped)
        waitUntil { tracks().size == 2 }
        // Hamburg comes first in the order allTracks emits them, and each track keeps its own
        // starting point.
        assertEquals(listOf("Hamburg" to "Hamburg", "London" to "London"), tracks().map { it.title to it.startingPoint })
    }

    @Test
    fun aTrackWithNoAddressIsNotSavedAndTheScreenTracksAgain() {
        // No place answers any lookup, so the track gets no starting point.
        GeocoderAnswers.places = emptyList()
        val tracker = startTrack()
        feedFix(51.500, -0.12, 5f)
        feedFix(51.501, -0.12, 5f)
        tracker.recreate() // rebuilt while the track runs
        tracker.get().requireViewById<View>(R.id.fabPause).performClick()
        // Pausing without an address shows this toast instead of the save dialog.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.end_point_or_start_point_is_missing) }
        service.destroy()
        // The next track on this screen starts afresh.
        startTrack(tracker)
        feedFix(51.502, -0.12, 10f)
        // A single fix at 10 → 36.00 km/h and no distance yet, so nothing from the first track
        // remains.
        assertEquals(listOf("36.00 km/h", "0.00 km"), listOf(R.id.txtSpeed, R.id.txtDistance)
            .map { tracker.get().requireViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aCancelledTrackLeavesNothingToTheNext() {
        val first = startTrack()
        feedFix(51.500, -0.12, 5f)
        feedFix(51.501, -0.12, 10f)
        first.get().requireViewById<View>(R.id.fabPause).performClick()
        // Pause brings up a dialog that has a cancel button as well as the save button.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.tv_cancel_route) != null } == true }
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tv_cancel_route).performClick()
        service.destroy()

        val second = startTrack()
        feedFix(53.55, 10.0, 5f)
        // The second track's single fix must measure from nothing, not from the cancelled track's
        // last point.
        assertEquals("0.00 km", second.get().requireViewById<TextView>(R.id.txtDistance).text.toString())
        second.get().requireViewById<View>(R.id.fabPause).performClick()
        saveAs("Hamburg", second.get())
        waitUntil { tracks().isNotEmpty() }
        // The start latitude comes from the new fix, and the maximum is 5 × 3.6 = 18.00 km/h, so
        // the cancelled track's 10 does not carry over.
        assertEquals(53.55 to "18.00 km/h", tracks().single().let { it.startLat to it.maxSpeed })
    }

    @Test
    fun asksForLocationWhenItIsRefused() {
        // Location is not granted in this test, so Start requests the permission rather than
        // starting the service.
        val tracker = openThroughBlank(13, RouteTrackerActivity::class.java).get()
        tracker.requireViewById<View>(R.id.fabStart).performClick()
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION), shadowOf(tracker).lastRequestedPermission.requestedPermissions)
    }
}
