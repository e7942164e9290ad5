package com.dalrivik.places.rideme.navigation.mapstracking.famousPlaces

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.model.PlaceItem
import com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces.PlaceOnMapActivity
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FamousPlacesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPlaceOpensOnTheSatelliteMapAndShowsItsHistory() {
        val place = PlaceItem(R.drawable.ic_statueofliberty, R.drawable.frame_statue_liberty, "Statue Of Liberty",
            app.getString(R.string.statue_address), app.getString(R.string.history_statue), 19.0, -38, 40.6892965, -74.044513)
        val activity = Robolectric.buildActivity(PlaceOnMapActivity::class.java,
            Intent(app, PlaceOnMapActivity::class.java).putExtra("place", place)).setup().get()
        var map: MapboxMap? = null
        activity.findViewById<MapView>(R.id.mapView)!!.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mapbox://styles/mapbox/satellite-streets-v11", map!!.style!!.uri)
        val camera = map!!.cameraPosition
        assertEquals(listOf(40.6892965, -74.044513, 19.0, 322.0), listOf(camera.target.latitude, camera.target.longitude, camera.zoom, camera.bearing))

        activity.findViewById<View>(R.id.fabHistory)!!.performClick()
        val history = Robolectric.buildActivity(PlaceHistoryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Statue Of Liberty", history.findViewById<TextView>(R.id.txtPlaceTitle)!!.text)
        assertEquals(app.getString(R.string.history_statue), history.findViewById<TextView>(R.id.txtPlaceHistory)!!.text)
    }
}
