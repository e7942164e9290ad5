/*
 * Exercises the venue map screen against a local places server. The tests open it with a query and
 * title, feed it location, and check the GeoJSON source, the callout layer, toasts and cleanup.
 * open builds SymbolLayerTestActivity through resume, fixes pushes two GPS fixes in one batch, and
 * idleUntil pumps the main looper until a condition holds or 10 s pass. Fine location is granted
 * before each test, and one test denies it again to walk through the permission request.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.server.VenuesServer

@RunWith(RobolectricTestRunner::class)
class VenueCalloutsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow is looked up on each use, so it always wraps the current application's location
     * manager.
     */
    private val locations get() = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    private lateinit var venues: VenuesServer

    @Before
    fun setUp() {
        venues = VenuesServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() = venues.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Unlike the other helpers' loops, this one fails the test with "timed out" instead of
            // carrying on.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(query: String, title: String): ActivityController<SymbolLayerTestActivity> =
        Robolectric.buildActivity(SymbolLayerTestActivity::class.java, Intent(app, SymbolLayerTestActivity::class.java)
            .putExtra("near_query", query).putExtra("near_query_title", title)).setup()

    /** Two fixes a second apart come in one batch. */
    private fun fixes() = locations.simulateLocation(LocationManager.GPS_PROVIDER, *(1..2).map { s ->
        Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.0082; longitude = 28.9784; time = s * 1000L; elapsedRealtimeNanos = s * 1_000_000_000L }
    }.toTypedArray())

    @Test
    fun tapOnAVenueShowsItsCalloutAndASecondTapHidesIt() {
        val activity = open("restaurant", "Restaurant").get()
        var map: MapboxMap? = null
        // The map arrives through a callback, so it is kept in a local var and read only after
        // idling.
        activity.findViewById<MapView>(R.id.mapView)!!.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        fixes()
        // Each fix asked for the places. The callout bitmaps are drawn in the background and added
        // to the style once ready.
        idleUntil { ShadowLog.getLogsForTag("NearPlacesResult").size == 2 && map!!.style?.getImage("Idaho") != null }
        val source = map!!.style!!.getSource("GEOJSON_SOURCE_ID") as GeoJsonSource
        val callouts = map!!.style!!.getLayer("CALLOUT_LAYER_ID") as SymbolLayer
        // Returns the names of the features that pass the callout layer's filter, that is, the
        // callouts currently shown.
        fun shown() = source.querySourceFeatures(callouts.filter).map { it.getStringProperty("name") }
        // The source holds both venues from the server in this order, while no callout is shown
        // yet.
        assertEquals(listOf("Washington", "Idaho"), source.querySourceFeatures(null).map { it.getStringProperty("name") })
        assertEquals(emptyList<String>(), shown())

        val idaho = LatLng(43.61777, -116.199)
        // A tap on a venue's position shows its callout, and a second tap there hides it again.
        map!!.performMapClick(idaho)
        assertEquals(listOf("Idaho"), shown())
        map!!.performMapClick(idaho)
        assertEquals(emptyList<String>(), shown())
    }

    @Test
    fun saysSoWhenNoVenueIsFoundOrTheSearchFails() {
        open("zoo", "Zoo")
        shadowOf(Looper.getMainLooper()).idle()
        fixes()
        idleUntil { ShadowToast.getTextOfLatestToast() == "No Zoo found near you." }
        // The places API answers 404 at a wrong address.
        System.setProperty("venues.base.url", System.getProperty("venues.base.url") + "missing/")
        open("restaurant", "Restaurant")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Failed to load Restaurant, Try later!" }
    }

    @Test
    fun beforeAFixTheUserAllowsLocationAndClosingReleasesTheMap() {
        // With the permission denied, the screen asks for it instead of starting location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = open("restaurant", "Restaurant")
        val activity = screen.get()
        val mapView = activity.findViewById<MapView>(R.id.mapView)!!
        var map: MapboxMap? = null
        mapView.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        // The user allows location in the permission dialog.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A fresh IntArray is all zeros and PERMISSION_GRANTED is 0, so every requested permission
        // reads as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertTrue(map!!.locationComponent.isLocationComponentEnabled)
        // Exactly one GPS listener shows that location updates were registered once after the
        // grant.
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)

        // Closed before any fix: the map view is destroyed and the location updates stop.
        screen.pause().stop().destroy()
        // locationUpdateListeners spans all providers, so an empty list means no listener is left
        // on any of them.
        assertEquals(listOf(true, emptyList<LocationListener>()), listOf(mapView.isDestroyed, locations.locationUpdateListeners))
    }
}
