package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.VenuesServer

@RunWith(RobolectricTestRunner::class)
class VenueCalloutsTest {
    private val app = RuntimeEnvironment.getApplication()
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
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun tapOnAVenueShowsItsCalloutAndASecondTapHidesIt() {
        val activity = Robolectric.buildActivity(SymbolLayerTestActivity::class.java, Intent(app, SymbolLayerTestActivity::class.java)
            .putExtra("near_query", "restaurant").putExtra("near_query_title", "Restaurant")).setup().get()
        var map: MapboxMap? = null
        activity.findViewById<MapView>(R.id.mapView)!!.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.0082; longitude = 28.9784 })
        // The callout bitmaps are drawn in the background and added to the style once ready.
        idleUntil { map!!.style?.getImage("Idaho") != null }
        val source = map!!.style!!.getSource("GEOJSON_SOURCE_ID") as GeoJsonSource
        val callouts = map!!.style!!.getLayer("CALLOUT_LAYER_ID") as SymbolLayer
        fun shown() = source.querySourceFeatures(callouts.filter).map { it.getStringProperty("name") }
        assertEquals(listOf("Washington", "Idaho"), source.querySourceFeatures(null).map { it.getStringProperty("name") })
        assertEquals(emptyList<String>(), shown())

        val idaho = LatLng(43.61777, -116.199)
        map!!.performMapClick(idaho)
        assertEquals(listOf("Idaho"), shown())
        map!!.performMapClick(idaho)
        assertEquals(emptyList<String>(), shown())
    }
}
