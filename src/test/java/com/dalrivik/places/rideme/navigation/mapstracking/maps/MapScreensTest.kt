/*
 * Drives five map screens and the place search under Robolectric, with GeocoderAnswers answering
 * every Geocoder. Before each test, feedFix grants location permissions, installs the two known
 * places and reports a GPS position at the tower. start opens a screen by its code through
 * BlankActivity, checks the class it launched and returns it together with its MapboxMap. Geocoder
 * answers come from background threads, so waitFor and geocoded alternate draining the main looper
 * with short sleeps. returnSearch delivers a picked place the way SearchLocationActivity does, and
 * the last test checks that the real screen behaves the same way.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.maps

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.ui.AddressFinderActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.LiveLocationActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.SatelliteMapActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.SearchLocationActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.ThreeDBuildingActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.TrafficMapActivity
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.plugins.building.BuildingPlugin
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The map screens, each opened through BlankActivity with its code (3, 1, 4, 16, 2), and the place
 * search they open; a fix is fed through Robolectric's LocationManager and places are answered by
 * the Geocoder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderAnswers::class])
class MapScreensTest {
    /**
     * The cast is needed because the tests read and write MyApplication.address, the shared slot
     * through which a picked place reaches the map screens.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * The two places are about 0.04 degrees of longitude apart, so a lookup by position at either
     * one returns that place first.
     */
    private val tower = GeocoderAnswers.place("Champ de Mars, Paris", "Eiffel Tower", 48.8584, 2.2945)
    private val museum = GeocoderAnswers.place("Rue de Rivoli, Paris", "Louvre", 48.8606, 2.3376)

    @Before
    fun feedFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // places is a companion field shared by every Geocoder and it outlives a single test, so
        // it is reset here before each one.
        GeocoderAnswers.places = listOf(tower, museum)
        // Permissions are granted first, so the screen opened later may read the reported
        // position.
        feed(tower)
    }

    /** A fix at place, a little later than the one before. */
    private fun feed(place: android.location.Address) {
        // With the paused looper, advancing two seconds also moves SystemClock, so each reading
        // carries a later elapsedRealtimeNanos than the one before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(app.getSystemService(LocationManager::class.java)!!).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = place.latitude
            longitude = place.longitude
            // A 5 m accuracy keeps every reading precise.
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** Runs the main looper until the geocoder threads have answered and cond holds. */
    private fun waitFor(cond: () -> Boolean) {
        // idle only runs tasks already posted to the main looper, so the 10 ms sleep gives
        // background threads time to post. 300 rounds cap the wait at about three seconds of sleep
        // before the AssertionError.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun <T : Activity> start(code: Int, type: Class<T>): Pair<T, MapboxMap> {
        // BlankActivity reads the "activity" extra to choose which screen to launch.
        val blank = Robolectric.buildActivity(BlankActivity::class.java, Intent(app, BlankActivity::class.java).putExtra("activity", code)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(blank).nextStartedActivity
        // Fails when a code maps to a different screen, before any screen-specific assertion runs.
        assertEquals(type.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(type, opened).setup().get()
        var map: MapboxMap? = null
        // The callback only runs on the next idle, which is why map is read with !! only after the
        // idle that follows.
        activity.view<MapView>(R.id.map_view).getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        return activity to map!!
    }

    private fun <V : View> Activity.view(id: Int): V = findViewById<V>(id)!!
    private fun Activity.text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Each click drains the looper so the handlers it posted have run before the caller asserts.
     */
    private fun Activity.click(id: Int) = view<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun assertAt(place: LatLng, target: LatLng) {
        // 1e-6 degrees is roughly a tenth of a metre, which allows for floating-point error in the
        // camera's target.
        assertEquals(place.latitude, target.latitude, 1e-6)
        assertEquals(place.longitude, target.longitude, 1e-6)
    }

    private fun assertMarkerAt(place: android.location.Address, map: MapboxMap) {
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if SOURCE_ID holds no feature or more than one, so a marker left behind
        // from an earlier place also fails the check.
        val point = (map.style!!.getSource("SOURCE_ID") as GeoJsonSource).querySourceFeatures(null).single().geometry() as Point
        assertEquals(place.latitude, point.latitude(), 1e-6)
        assertEquals(place.longitude, point.longitude(), 1e-6)
        assertTrue(map.style!!.getImage("ICON_ID") != null) // the image the marker layer shows
        // A marker check also requires the camera to be centred on that marker.
        assertAt(LatLng(place.latitude, place.longitude), map.cameraPosition.target)
    }

    /** The geocoder thread has answered the first fix (it stores the address, then posts it). */
    private fun geocoded() {
        // app.address being non-null shows the thread has stored its answer; the sleep lets it
        // post, and the idle then runs that post on the main thread.
        waitFor { app.address != null }
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The caller gets back what SearchLocationActivity returns after the user picked a place. */
    private fun returnSearch(caller: Activity, place: android.location.Address) {
        val search = shadowOf(caller).nextStartedActivity
        assertEquals(SearchLocationActivity::class.java.name, search.component!!.className)
        // Only current_location=false travels in the result Intent; the place itself is read from
        // app.address, so it must be set before the result is delivered.
        app.address = place
        shadowOf(caller).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("current_location", false))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sharedText(activity: Activity): String {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text sits inside the Intent wrapped by the chooser, not on the chooser itself.
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).getStringExtra(Intent.EXTRA_TEXT)!!
    }

    private fun clipboard() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun liveLocation_centresOnFixShowsAddress_recentresSharesAndCopies() {
        val (activity, map) = start(3, LiveLocationActivity::class.java)
        // The address text is filled in by the geocoder thread, so it is empty until the answer is
        // posted.
        waitFor { activity.text(R.id.txtAddress).isNotEmpty() }
        assertEquals("Champ de Mars, Paris", activity.text(R.id.txtAddress))
        assertAt(LatLng(tower.latitude, tower.longitude), map.cameraPosition.target)
        assertEquals(16.0, map.cameraPosition.zoom, 0.0)

        // the screen follows the device: a later fix moves the camera and the address
        feed(museum)
        waitFor { activity.text(R.id.txtAddress) == "Rue de Rivoli, Paris" }
        assertAt(LatLng(museum.latitude, museum.longitude), map.cameraPosition.target)
        feed(tower)
        waitFor { activity.text(R.id.txtAddress) == "Champ de Mars, Paris" }

        // Moving the camera to 0,0 first makes the re-centre button's effect visible.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(LatLng(0.0, 0.0)).build()))
        activity.click(R.id.getCurrentLocationButton)
        assertAt(LatLng(tower.latitude, tower.longitude), map.cameraPosition.target)

        activity.click(R.id.copyAddressButton)
        assertEquals("Champ de Mars, Paris", clipboard())
        activity.click(R.id.shareLocationButton)
        // The link carries the coordinates as stored, 48.8584 and 2.2945, with no rounding.
        assertEquals("Champ de Mars, Paris\nhttps://maps.google.com/maps?q=loc:48.8584,2.2945", sharedText(activity))
    }

    @Test
    fun satellite_markerAtFix_searchMovesThere_currentLocationTiltAndDialog() {
        val (activity, map) = start(1, SatelliteMapActivity::class.java)
        assertEquals("mapbox://styles/mapbox/satellite-streets-v11", map.style!!.uri)
        assertMarkerAt(tower, map)
        // Waiting for the first geocoder answer means no background answer is still pending when
        // the search result arrives.
        geocoded()

        activity.click(R.id.txtSearch)
        returnSearch(activity, museum)
        assertEquals("Rue de Rivoli, Paris", activity.text(R.id.txtSearch))
        assertMarkerAt(museum, map)

        activity.click(R.id.fabCurrentLocation)
        // Current location restores both the tower's address line in the search field and its
        // marker.
        assertEquals("Champ de Mars, Paris", activity.text(R.id.txtSearch))
        assertMarkerAt(tower, map)
        activity.click(R.id.mapTilt)
        assertEquals(45.0, map.cameraPosition.tilt, 0.0)
        activity.click(R.id.imgSearch)
        assertEquals(SearchLocationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The dialog is raised once for each button, and each button must dismiss it.
        for (button in listOf(R.id.tvRetry, R.id.tvClose)) {
            (activity as SatelliteMapActivity).currentLocationNotAvailable(activity)
            val dialog = ShadowDialog.getLatestDialog() as Dialog
            dialog.findViewById<View>(button)!!.performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun addressFinder_tapShowsAddressAndMarker_searchCopyShare_offlineDialog() {
        val (activity, map) = start(4, AddressFinderActivity::class.java)
        geocoded()
        // The tap lands next to the museum. Its squared distance is (0.0001)² + (0.0001)² = 2e-8,
        // against about 1.85e-3 to the tower, so GeocoderAnswers answers with the museum. The true
        // result means a click listener consumed the tap.
        assertTrue(map.performMapClick(LatLng(48.8607, 2.3375)))
        waitFor { activity.text(R.id.txtAddress).isNotEmpty() }
        // Coordinates are shown with two decimals: 2.3375 and 2.3376 both give 2.34, and 48.8607
        // and 48.8606 both give 48.86.
        assertEquals("Rue de Rivoli, Paris \n \n Longitude is 2.34 \n Latitude is 48.86", activity.text(R.id.txtAddress))
        assertEquals(View.VISIBLE, activity.view<View>(R.id.layout_location_result).visibility)
        assertMarkerAt(museum, map)

        activity.click(R.id.copyAddressButton)
        assertEquals(activity.text(R.id.txtAddress), clipboard())
        activity.click(R.id.shareLocationButton)
        // The link uses the museum's stored coordinates (48.8606, 2.3376), not the tapped ones
        // (48.8607, 2.3375).
        assertTrue(sharedText(activity).endsWith("https://maps.google.com/maps?q=loc:48.8606,2.3376"))

        activity.click(R.id.txtSearch)
        returnSearch(activity, tower)
        // startsWith is used because the text goes on with the coordinate lines.
        assertTrue(activity.text(R.id.txtAddress).startsWith("Champ de Mars, Paris"))
        assertMarkerAt(tower, map)

        // a picked place without coordinates: a toast, the map stays, and the next tap shows its address
        activity.click(R.id.txtSearch)
        // This Address has an address line but no latitude or longitude set.
        returnSearch(activity, android.location.Address(java.util.Locale.US).apply { setAddressLine(0, "Nowhere") })
        assertEquals("Address not found", ShadowToast.getTextOfLatestToast())
        assertMarkerAt(tower, map)
        assertTrue(map.performMapClick(LatLng(48.8607, 2.3375)))
        waitFor { activity.text(R.id.txtAddress).startsWith("Rue de Rivoli, Paris") }

        // With no active network info, the search tap shows the offline dialog instead of starting
        // SearchLocationActivity.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)!!).setActiveNetworkInfo(null)
        activity.click(R.id.txtSearch)
        val offline = ShadowDialog.getLatestDialog()
        assertTrue(offline.isShowing)
        // android.R.id.message is the view in which AlertDialog shows its message.
        assertEquals(app.getString(R.string.no_network_message), offline.findViewById<TextView>(android.R.id.message)!!.text)
    }

    @Test
    fun threeD_buildingsAtFix_voiceSearchGo_toggleAndCurrentLocation() {
        val (activity, map) = start(16, ThreeDBuildingActivity::class.java)
        // Reads the private field by reflection, so renaming buildingPlugin breaks this test.
        val plugin = ThreeDBuildingActivity::class.java.getDeclaredField("buildingPlugin").apply { isAccessible = true }
        assertTrue((plugin.get(activity) as BuildingPlugin).isVisible)
        assertEquals(20.0, map.cameraPosition.zoom, 0.0)
        assertEquals(40.0, map.cameraPosition.tilt, 0.0)
        assertMarkerAt(tower, map)
        geocoded()

        activity.click(R.id.voiceLocationButton)
        val speech = shadowOf(activity).nextStartedActivity
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.action)
        // "rivoli" matches only the museum, because getFromLocationName checks whether the address
        // line contains the query, ignoring case.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("rivoli")))
        // The result dialog only appears after a background lookup, so the test polls for it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Rue de Rivoli, Paris", dialog.findViewById<TextView>(R.id.getCurrentLocation)!!.text)
        dialog.findViewById<View>(R.id.btn_find_route)!!.performClick()
        assertEquals("Rue de Rivoli, Paris", activity.text(R.id.txtSearch))
        assertMarkerAt(museum, map)

        activity.click(R.id.getMapTypesButton)
        // On this screen the map-type button switches to the same satellite style the satellite
        // screen uses.
        assertEquals("mapbox://styles/mapbox/satellite-streets-v11", map.style!!.uri)
        activity.click(R.id.getCurrentLocationButton)
        assertEquals("Champ de Mars, Paris", activity.text(R.id.txtSearch))
        assertMarkerAt(tower, map)
    }

    @Test
    fun traffic_markerLayerAtFix_legend_searchAndCurrentLocation() {
        val (activity, map) = start(2, TrafficMapActivity::class.java)
        assertEquals("mapbox://styles/mapbox/traffic-day-v2", map.style!!.uri)
        assertTrue(map.style!!.getLayer("LAYER_ID") != null)
        assertMarkerAt(tower, map)

        activity.click(R.id.legendButton)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.routeSign).visibility)

        activity.click(R.id.txtSearch)
        returnSearch(activity, museum)
        assertEquals("Rue de Rivoli, Paris", activity.text(R.id.txtSearch))
        assertMarkerAt(museum, map)
        activity.click(R.id.getCurrentLocationButton)
        assertMarkerAt(tower, map)
    }

    @Test
    fun placeSearch_listsMatches_pickReturnsPlace_currentLocation_clearAndBack() {
        val (caller, map) = start(1, SatelliteMapActivity::class.java)
        geocoded()
        caller.click(R.id.txtSearch)
        val request = shadowOf(caller).nextStartedActivity
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java, request).setup().get()
        val query = search.view<SearchView>(R.id.searchView)

        // With an empty query, no adapter is set on the list.
        search.click(R.id.btnSearch)
        assertTrue(search.view<RecyclerView>(R.id.recyclerView).adapter == null)
        query.setQuery("paris", false)
        search.click(R.id.btnSearch)
        val list = search.view<RecyclerView>(R.id.recyclerView)
        // "paris" is contained in both address lines, so the list holds two rows in the places'
        // order: the tower first, then the museum.
        waitFor { list.adapter?.itemCount == 2 }
        // measure and layout create the row views; before this, getChildAt(1) has nothing to
        // return.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals("Rue de Rivoli, Paris", list.getChildAt(1).findViewById<TextView>(R.id.txtAddress)!!.text)
        list.getChildAt(1).findViewById<View>(R.id.viewLayout)!!.performClick()
        assertTrue(search.isFinishing)
        // Picking a row finishes the search and leaves the chosen Address in app.address, which is
        // what returnSearch reproduces.
        assertEquals(museum, app.address)
        // The search screen's own result code and Intent are handed back to the caller, so this
        // checks the real round trip.
        shadowOf(caller).receiveResult(request, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertMarkerAt(museum, map)

        // A new SearchLocationActivity is built from the same request intent, so it starts with
        // the same extras.
        val again = Robolectric.buildActivity(SearchLocationActivity::class.java, request).setup().get()
        again.view<SearchView>(R.id.searchView).setQuery("paris", false)
        again.click(R.id.imgClear)
        assertEquals("", again.view<SearchView>(R.id.searchView).query.toString())
        again.click(R.id.txtCurrentLocation)
        // The current-location entry returns current_location=true, and the caller then goes back
        // to the tower.
        assertTrue(shadowOf(again).resultIntent.getBooleanExtra("current_location", false))
        shadowOf(caller).receiveResult(request, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertMarkerAt(tower, map)

        val third = Robolectric.buildActivity(SearchLocationActivity::class.java, request).setup().get()
        third.click(R.id.imgBack)
        assertTrue(third.isFinishing)
    }
}
