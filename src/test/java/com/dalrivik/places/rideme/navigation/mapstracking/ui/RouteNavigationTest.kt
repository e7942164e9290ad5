/*
 * Drives the route finder and voice navigation screens end to end under Robolectric, against a
 * local directions server that starts before each test and stops after it. Each test builds an
 * activity and feeds a GPS fix through the shadow LocationManager with feedFix. It then answers
 * the place search with pickPlace and polls with awaitRoute until the route answer has reached the
 * main looper. Both tests keep the same order: fix, place, route request, then navigation.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import stubs.server.DirectionsServer
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RouteNavigationTest {
    private lateinit var server: DirectionsServer

    @Before
    fun startServer() {
        server = DirectionsServer.start()
        // Location permissions are granted before any activity is built, because setup runs the
        // whole create-to-resume lifecycle at once.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun routeFinderWalksFromCurrentLocationToSearchedPlaceAndStartsNavigation() {
        val activity = Robolectric.buildActivity(RouteFinderActivity::class.java, Intent().putExtra("from", "main")).setup().get()
        feedFix(52.52, 13.405)
        pickPlace(activity, activity.binding.searchContent.toSearchPlaceButton, 52.55, 13.45, "Alexanderplatz")
        activity.binding.walkButton.performClick()
        activity.binding.routeButton.performClick()
        val route = awaitRoute(activity)

        // 4516 m on foot at 1.4 m/s
        assertEquals("5 km", activity.binding.txtDistance.text.toString())
        // 3226 s is about 53.8 minutes yet shows as 53, so the minutes are cut down rather than
        // rounded.
        assertEquals("0 Hr 53 Min", activity.binding.txtDuration.text.toString())
        assertEquals(listOf(route), activity.navigationMapRoute!!.routes)
        activity.binding.startNavigationButton.performClick()
        // The launcher must receive the very route instance the screen fetched and stored as
        // currentRoute.
        assertSame(route, NavigationLauncher.lastStarted().directionsRoute())
        activity.binding.getToolBarContent.getBackButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun voiceNavigationSpeaksEachStepUntilMuted() {
        val activity = Robolectric.buildActivity(VoiceNavigationActivity::class.java).setup().get()
        feedFix(52.52, 13.405)
        pickPlace(activity, activity.binding.searchContent.toSearchPlaceButton, 52.55, 13.45, "Alexanderplatz")
        // Swapping makes Alexanderplatz the start and the current fix the destination, as the next
        // assertion checks.
        activity.binding.swapButton.performClick()
        assertEquals("Alexanderplatz", activity.binding.searchContent.getCurrentLocationText.text.toString())
        activity.binding.routeButton.performClick()
        val route = awaitRoute(activity)
        // by car at 11.1 m/s
        assertEquals("5 km", activity.binding.txtDistance.text.toString())
        // At 11.1 m/s, 4516 m take about 407 s, or 6.8 minutes, shown as 6: the minutes are
        // truncated here too.
        assertEquals("0 Hr 6 Min", activity.binding.txtDuration.text.toString())
        assertEquals(listOf(route), activity.navigationMapRoute!!.routes)

        activity.binding.startNavigationButton.performClick()
        // Starting navigation posts work to the main looper, and idling runs it so the first
        // instruction gets spoken.
        shadowOf(Looper.getMainLooper()).idle()
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(listOf("Head southwest"), speech.spokenTextList)
        // After the swap this fix is the destination, so the engine reports arrival and speaks it.
        feedFix(52.52, 13.405)
        assertEquals(listOf("Head southwest", "You have arrived at your destination"), speech.spokenTextList)

        activity.binding.stopNavigationButton.performClick()
        assertEquals(View.GONE, activity.binding.txtInstruction.visibility)
        // The voice button mutes speech. After restarting, the instruction text comes back but
        // nothing new is spoken, so the list stays at two.
        activity.binding.voiceButton.performClick()
        activity.binding.startNavigationButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Head southwest", activity.binding.txtInstruction.text.toString())
        assertEquals(2, speech.spokenTextList.size)
    }

    private fun feedFix(latitude: Double, longitude: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the engine's 1 s interval
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            // Wall clock and elapsed realtime are both set to now, so the fix carries current
            // timestamps.
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // The shadow hands the fix to the listeners registered for its provider, and the idle that
        // follows runs the callbacks they posted.
        shadowOf(locationManager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the place search from [field] and answers it as SearchLocationActivity does. */
    private fun pickPlace(activity: Activity, field: View, latitude: Double, longitude: Double, name: String) {
        field.performClick()
        // The click must have started SearchLocationActivity for a result. The test takes that
        // request and answers it itself.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SearchLocationActivity::class.java.name, search.intent.component!!.className)
        (activity.application as MyApplication).address = Address(Locale.US).apply {
            this.latitude = latitude
            this.longitude = longitude
            setAddressLine(0, name)
        }
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("current_location", false))
    }

    /**
     * The answer comes from the local server in real time, so the loop sleeps for real and idles
     * the main looper to let the callback in, for up to 10 s. A VoiceNavigationActivity is passed
     * here too, so it is a RouteFinderActivity. On timeout the error carries the latest toast
     * text, to show what the screen reported.
     */
    private fun awaitRoute(activity: RouteFinderActivity): DirectionsRoute {
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.currentRoute == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return checkNotNull(activity.currentRoute) { "no route: " + ShadowToast.getTextOfLatestToast() }
    }
}
