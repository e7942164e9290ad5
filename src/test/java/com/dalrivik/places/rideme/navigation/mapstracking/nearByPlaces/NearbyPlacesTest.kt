/*
 * Runs the nearby-places screens against a local VenuesServer and DirectionsServer, started before
 * each test and stopped after it. throughBlank opens a screen through BlankActivity by its code.
 * openMap then delivers two GPS readings at the same spot in one batch. idleUntil alternates short
 * sleeps with draining the main looper until its condition holds or ten seconds pass. The tests
 * cover a category tap that leads to sorted venues and a route, the message shown when nothing is
 * found, and a screen that gets its permission late and releases the map and location updates when
 * destroyed.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.DirectionsServer
import stubs.server.VenuesServer

@RunWith(RobolectricTestRunner::class)
class NearbyPlacesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the shadow of the current LocationManager instead of keeping
     * one from construction.
     */
    private val locations get() = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    private lateinit var venues: VenuesServer
    private lateinit var directions: DirectionsServer

    @Before
    fun setUp() {
        // A fresh pair of servers for each test; the @After method stops them even when an
        // assertion fails.
        venues = VenuesServer.start()
        directions = DirectionsServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        venues.stop()
        directions.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // check throws IllegalStateException once the ten-second deadline passes.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun layOut(list: RecyclerView): List<View> {
        // EXACTLY specs fix the list at 1000 by 4000 pixels, which is tall enough for every
        // expected row to become a child. Only laid-out children are returned, not every adapter
        // item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** BlankActivity opens the screen of the intent's code (the ad stand-in shows none). */
    private fun <T : Activity> throughBlank(intent: Intent, screen: Class<T>): T {
        val blank = Robolectric.buildActivity(BlankActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(screen, shadowOf(blank).nextStartedActivity).setup().get()
    }

    private fun openMap(intent: Intent): NearPlacesMapActivity {
        val activity = throughBlank(intent, NearPlacesMapActivity::class.java)
        // Work posted during startup runs before the readings arrive.
        shadowOf(Looper.getMainLooper()).idle()
        // The user stands by Sultanahmet square in Istanbul; two fixes a second apart come in one batch.
        locations.simulateLocation(LocationManager.GPS_PROVIDER, *(1..2).map { s ->
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.0082; longitude = 28.9784; time = s * 1000L; elapsedRealtimeNanos = s * 1_000_000_000L }
        }.toTypedArray())
        return activity
    }

    @Test
    fun listsVenuesNearestFirstAndRoutesToThePickedOne() {
        fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()
        // Code 11 opens the category list.
        val categories = throughBlank(Intent(app, BlankActivity::class.java).putExtra("activity", 11), NearByPlacesActivity::class.java)
        // The tapped category starts the map screen, and its intent is taken from
        // nextStartedActivity.
        layOut(categories.findViewById(R.id.recyclerView)!!).first { text(it, R.id.txtNearBy) == "Mosque" }.performClick()
        val activity = openMap(shadowOf(categories).nextStartedActivity)
        assertEquals("Mosque", activity.findViewById<TextView>(R.id.setTitleName)!!.text)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Each fix asked for the places; both answers (six mosques each) are on the map.
        idleUntil { ShadowLog.getLogsForTag("TAG_DIS").size == 12 }
        val rows = layOut(list)
        // The mosques within the API's 10 km, nearest first; Edirne's (216 km) is left out.
        assertEquals(listOf("Hagia Sophia Grand Mosque", "Sultan Ahmed Mosque", "New Mosque", "Rüstem Pasha Mosque",
            "Süleymaniye Mosque", "Eyüp Sultan Mosque"),
            rows.map { text(it, R.id.txtLocationName) })
        // The distance is shown with two decimals and a "KM" suffix.
        assertEquals("0.16 KM", text(rows[0], R.id.txtDistance))
        var map: MapboxMap? = null
        activity.findViewById<MapView>(R.id.mapView)!!.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        // The map's markers must carry the same titles, in the same order, as the rows.
        assertEquals(rows.map { text(it, R.id.txtLocationName) }, map!!.markers.map { it.title })

        rows[0].performClick()
        val route = NearPlacesMapActivity::class.java.getDeclaredField("navigationMapRoute").apply { isAccessible = true }
        // navigationMapRoute is read by reflection, and the wait ends once the DirectionsServer
        // answer has been drawn as a route.
        idleUntil { (route.get(activity) as NavigationMapRoute?)?.routes?.isNotEmpty() == true }
        // The route geometry is a precision-6 polyline, and its last coordinate is where the route
        // ends.
        val end = LineString.fromPolyline((route.get(activity) as NavigationMapRoute).routes[0].geometry()!!, 6).coordinates().last()
        assertEquals(listOf(41.008587, 28.980175), listOf(end.latitude(), end.longitude()))
    }

    @Test
    fun saysSoWhenNoVenueIsFound() {
        // Code 5 opens the map directly. near_query drives the venue request, and near_query_title
        // fills the message.
        val activity = openMap(Intent(app, BlankActivity::class.java).putExtra("activity", 5).putExtra("near_query", "zoo").putExtra("near_query_title", "Zoo"))
        idleUntil { activity.findViewById<TextView>(R.id.tvNoPlaces)!!.text.isNotEmpty() }
        assertEquals("No Zoo found near you.", activity.findViewById<TextView>(R.id.tvNoPlaces)!!.text)
    }

    @Test
    fun beforeAFixTheUserAllowsLocationAndClosingReleasesTheMap() {
        // With the permission denied, the screen has to ask for it at runtime.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val blank = Robolectric.buildActivity(BlankActivity::class.java, Intent(app, BlankActivity::class.java).putExtra("activity", 5)
            .putExtra("near_query", "mosque").putExtra("near_query_title", "Mosque")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Stopping at resume without visible() lets the map-type tap happen before the map has
        // loaded.
        val screen = Robolectric.buildActivity(NearPlacesMapActivity::class.java, shadowOf(blank).nextStartedActivity).create().start().resume()
        val activity = screen.get()
        // A tap on the map-type button before the map has loaded is ignored.
        activity.findViewById<View>(R.id.fabChangeMap)!!.performClick()
        screen.visible()
        val mapView = activity.findViewById<MapView>(R.id.mapView)!!
        var map: MapboxMap? = null
        mapView.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        // The user allows location in the permission dialog.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // IntArray gives zeros, and 0 is PERMISSION_GRANTED, so every requested permission reads
        // as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertTrue(map!!.locationComponent.isLocationComponentEnabled)
        // Exactly one GPS listener is registered after the grant.
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)

        // Closed before any fix: the map view is destroyed and the location updates stop.
        screen.pause().stop().destroy()
        // Both the map view's destruction and an empty listener list across all providers are
        // checked in one assertion.
        assertEquals(listOf(true, emptyList<LocationListener>()), listOf(mapView.isDestroyed, locations.locationUpdateListeners))
    }
}
