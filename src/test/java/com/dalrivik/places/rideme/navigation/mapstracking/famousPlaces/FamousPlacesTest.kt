/*
 * Drives the famous-places screens under Robolectric, with each next screen built from the intent
 * the previous one started. BlankActivity with code 10 opens FamousPlacesActivity. Tapping a card
 * in its WondersFragment list opens PlaceOnMapActivity through BlankActivity again, and the map
 * camera is checked against the place's latitude, longitude, zoom and bearing. The history button
 * leads to PlaceHistoryActivity. The wonders tab of MainActivity reaches the map directly. A
 * permission taken back before the map opens and then granted in the dialog turns on the user's
 * location.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.famousPlaces

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces.PlaceOnMapActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.MainActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.fragment.WondersFragment
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FamousPlacesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun grantLocationAndGps() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun <T : Activity> open(intent: Intent, screen: Class<T>): T {
        // Checking the target first makes a wrong destination fail here, not as a screen built
        // from the wrong intent.
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** BlankActivity opens the screen of the intent's code (the ad stand-in shows none). */
    private fun <T : Activity> throughBlank(intent: Intent, screen: Class<T>): T {
        val blank = open(intent, BlankActivity::class.java)
        // Runs what BlankActivity posted to the main looper before its started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return open(shadowOf(blank).nextStartedActivity, screen)
    }

    /** Taps the place's card in the screen's wonders list; the list's titles come back. */
    private fun tap(screen: FragmentActivity, title: String): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the screen holds exactly one WondersFragment, and that fragment's
        // root view is the RecyclerView itself.
        val list = screen.supportFragmentManager.fragments.filterIsInstance<WondersFragment>().single().requireView() as RecyclerView
        // A measure and layout at 1000 by 4000 pixels makes the RecyclerView create its row views;
        // the height lets all twelve rows the first test expects be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val titles = rows.map { it.findViewById<TextView>(R.id.wonderPlaceTitle)!!.text.toString() }
        // A title not in the list gives index -1, so rows[-1] throws and the test fails there.
        rows[titles.indexOf(title)].performClick()
        return titles
    }

    /** The camera (lat, lng, zoom, bearing) once the satellite style has loaded. */
    private fun camera(place: PlaceOnMapActivity): List<Double> {
        var map: MapboxMap? = null
        place.findViewById<MapView>(R.id.mapView)!!.getMapAsync { map = it }
        // Idling delivers the getMapAsync callback and the style load.
        shadowOf(Looper.getMainLooper()).idle()
        // Matching the satellite style's URI shows the style has loaded, so the camera read after
        // it is the one the screen set.
        assertEquals("mapbox://styles/mapbox/satellite-streets-v11", map!!.style!!.uri)
        return map!!.cameraPosition.let { listOf(it.target.latitude, it.target.longitude, it.zoom, it.bearing) }
    }

    @Test
    fun famousPlacesScreenOpensThePlaceOnTheMapAndItsHistory() {
        val famous = throughBlank(Intent(app, BlankActivity::class.java).putExtra("activity", 10), FamousPlacesActivity::class.java)
        val titles = tap(famous, "Statue Of Liberty")
        assertEquals(12, titles.size)
        val place = throughBlank(shadowOf(famous).nextStartedActivity, PlaceOnMapActivity::class.java)
        // Compared as exact doubles: Statue Of Liberty must give latitude 40.6892965, longitude
        // -74.044513, zoom 19 and bearing 322.
        assertEquals(listOf(40.6892965, -74.044513, 19.0, 322.0), camera(place))

        place.findViewById<View>(R.id.fabHistory)!!.performClick()
        val history = open(shadowOf(place).nextStartedActivity, PlaceHistoryActivity::class.java)
        assertEquals("Statue Of Liberty", history.findViewById<TextView>(R.id.txtPlaceTitle)!!.text)
        // The history screen must show the same title and the text of its string resource.
        assertEquals(app.getString(R.string.history_statue), history.findViewById<TextView>(R.id.txtPlaceHistory)!!.text)
    }

    @Test
    fun wondersTabOpensThePlaceOnTheMap() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 1 of the home pager holds the wonders list.
        home.findViewById<ViewPager>(R.id.homePager)!!.currentItem = 1
        tap(home, "Mount Fuji")
        // Here the intent goes straight to PlaceOnMapActivity, and Mount Fuji's own zoom 16 and
        // bearing 330 show the camera is set per place.
        assertEquals(listOf(35.360634, 138.727333, 16.0, 330.0), camera(open(shadowOf(home).nextStartedActivity, PlaceOnMapActivity::class.java)))
    }

    @Test
    fun allowingLocationInThePermissionDialogShowsTheUserOnTheMap() {
        val famous = throughBlank(Intent(app, BlankActivity::class.java).putExtra("activity", 10), FamousPlacesActivity::class.java)
        tap(famous, "Statue Of Liberty")
        // Location is taken back in the system settings before the map screen opens.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val place = throughBlank(shadowOf(famous).nextStartedActivity, PlaceOnMapActivity::class.java)
        var map: MapboxMap? = null
        place.findViewById<MapView>(R.id.mapView)!!.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        // The request the map screen made on finding the permission missing.
        val request = shadowOf(place).lastRequestedPermission
        // Granting in the shadow first makes any later permission check by the screen agree with
        // the result passed next.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // An IntArray starts as zeros and PERMISSION_GRANTED is 0, so every requested permission
        // is reported granted.
        place.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // After the grant the map's location component must be on.
        assertTrue(map!!.locationComponent.isLocationComponentEnabled)
    }
}
