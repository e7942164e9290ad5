/*
 * Checks the home screen under Robolectric. It confirms that each tools row and each map button
 * reaches its screen through BlankActivity, and that the drawer and the back-press exit dialog
 * behave. It also checks that a language choice takes effect after recreation, and that share,
 * rate, more-apps and privacy send their intents. Before each test, location is granted and GPS
 * enabled; one test denies the permission itself. Started activities are read from the shadow's
 * record of started intents, which openedThroughBlank follows one step further by running
 * BlankActivity and reading what that starts in turn.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.MainScreenAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.famousPlaces.FamousPlacesActivity
import com.dalrivik.places.rideme.navigation.mapstracking.liveCamera.LiveCamListActivity
import com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces.NearByPlacesActivity
import com.dalrivik.places.rideme.navigation.mapstracking.parking.ParkingActivity
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteTrackerActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Before
    fun grantLocationAndGps() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * setup brings MainActivity to a resumed, visible state, so its views have been laid out.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Follows BlankActivity with the given code to the screen it opens (the ad stand-in shows none). */
    private fun openedThroughBlank(intent: Intent): String {
        // Fails unless the home screen routed the tap through BlankActivity.
        assertEquals(BlankActivity::class.java.name, intent.component!!.className)
        val blank = Robolectric.buildActivity(BlankActivity::class.java, intent).setup().get()
        // Runs anything BlankActivity posted to the main thread before its next started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(blank).nextStartedActivity.component!!.className
    }

    @Test
    fun toolsRowsAndButtonsOpenTheirScreensThroughBlankActivity() {
        val home = home()
        val list = home.findViewById<RecyclerView>(R.id.mainScreenList)
        // Laid out at 1080 × 4000 so that the RecyclerView creates its rows for the row tap below.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // the tools list in MyApplication's order: nearby, famous, traffic, countries, weather, live location,
        // speedometer, live cams, address finder, fuel, parking, route tracker
        val rows = listOf(NearByPlacesActivity::class.java, FamousPlacesActivity::class.java, TrafficMapActivity::class.java,
            CountriesInfoActivity::class.java, WeatherActivity::class.java, LiveLocationActivity::class.java,
            SpeedometerActivity::class.java, LiveCamListActivity::class.java, AddressFinderActivity::class.java,
            FuelCalculatorActivity::class.java, ParkingActivity::class.java, RouteTrackerActivity::class.java)
        val adapter = list.adapter as MainScreenAdapter
        // A fresh item list from MyApplication; each item's id indexes rows, so the ids must run 0
        // to 11 in the listed order.
        val items = (home.application as MyApplication).addToMainScreenData(home)
        assertEquals(rows.size, adapter.itemCount)
        items.forEach { item ->
            MainScreenAdapter.DataViewHolder.onItemClick(adapter, item, list)
            assertEquals(item.title, rows[item.id].name, openedThroughBlank(shadowOf(home).nextStartedActivity))
        }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(NearByPlacesActivity::class.java.name, openedThroughBlank(shadowOf(home).nextStartedActivity))
        // Map and tool buttons on the home layout, each paired with the screen its BlankActivity
        // step must open.
        val buttons = mapOf(home.binding.liveLocationButton to LiveLocationActivity::class.java,
            home.binding.routeFinder to RouteFinderActivity::class.java,
            home.binding.voiceNavigationButton to VoiceNavigationActivity::class.java,
            home.binding.satelliteMap to SatelliteMapActivity::class.java,
            home.binding.threeDMapParent to ThreeDBuildingActivity::class.java,
            home.binding.digitalCompassButton to CompassActivity::class.java,
            home.binding.fuelParent to FuelCalculatorActivity::class.java)
        buttons.forEach { (button, screen) ->
            assertTrue(screen.name, button.width > 0) // a user can reach it
            button.performClick()
            assertEquals(screen.name, openedThroughBlank(shadowOf(home).nextStartedActivity))
        }
        // The QR button starts the scanner directly, without BlankActivity.
        home.binding.qrCodeParent.performClick()
        assertEquals(QRCodeScanningActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun drawerTogglesAndBackShowsTheExitDialog() {
        val home = home()
        val drawer = home.binding.drawerLayout
        // the drawer slides while it is drawn; computeScroll is the step each frame takes
        val settle = { repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); drawer.computeScroll() } }
        home.binding.drawerIcon.performClick()
        settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // While the drawer is open, back closes it and does not ask to exit.
        home.onBackPressedDispatcher.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // With the drawer closed, back shows the exit dialog; each later back shows a new one,
        // which is fetched again from ShadowDialog.
        home.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as Dialog
        exit.findViewById<View>(R.id.exitCancel).performClick()
        assertFalse(exit.isShowing)
        // Cancel dismisses the dialog without finishing the activity.
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.exitRate).performClick()
        // Rate opens the store page for this package through the market scheme.
        assertEquals("market://details?id=${home.packageName}", shadowOf(home).nextStartedActivity.dataString)
        home.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.exitYes).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun choosingALanguageShowsHomeInIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.navLanguage).performClick()
        val languages = (ShadowDialog.getLatestDialog() as Dialog).findViewById<RecyclerView>(R.id.languageList)
        languages.measure(0, 0); languages.layout(0, 0, 1080, 1000)
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Français
        // The chosen language shows only after the activity is recreated.
        controller.recreate()
        val tabs = controller.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.homeTabs)
        // The second tab's label, now in French.
        assertEquals("Merveilles", tabs.getTabAt(1)!!.text)
    }

    @Test
    fun shareAndRateSendTheirIntents() {
        val home = home()
        home.findViewById<View>(R.id.navShare).performClick()
        // Share starts a chooser around a text intent that holds the store link for this package.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=${home.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        home.findViewById<View>(R.id.navRate).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)

        // the More tab: more apps opens the developer's store page, privacy policy shows its dialog
        home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.homePager).currentItem = 2
        // Idles so that the pager settles on the third page before its buttons are tapped.
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.btnMoreApps).performClick()
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
            shadowOf(home).nextStartedActivity.dataString)
        home.findViewById<View>(R.id.btnPrivacyPolicy).performClick()
        val privacy = ShadowDialog.getLatestDialog()
        // The privacy dialog is recognised by its title text; its yes button opens a view intent.
        assertEquals(home.getString(R.string.privacy), privacy.findViewById<TextView>(R.id.dialog_title).text.toString())
        privacy.findViewById<View>(R.id.yes).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun mapsTabOpensTheTappedScreenAfterTheGrant() {
        val app = RuntimeEnvironment.getApplication()
        // Overrides the grant from the @Before method, so the tap must ask for permission.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = home()
        home.findViewById<View>(R.id.btnSatelliteMap).performClick()
        val asked = shadowOf(home).lastRequestedPermission
        // Granted, then reported as granted, so the pending tap completes and opens
        // SatelliteMapActivity directly, without BlankActivity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertEquals(SatelliteMapActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
