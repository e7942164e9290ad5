/*
 * Exercises the compass, fuel calculator, dialling codes, country info and QR scanning screens
 * under Robolectric, driving their views and checking texts, toasts and started intents. Most
 * screens are opened through throughBlank, which launches BlankActivity with a code and then
 * builds the activity it started from that same intent; the others are launched directly.
 * Asynchronous results are awaited with waitFor, which keeps running the main looper until a
 * condition holds or ten seconds pass. The country tests rely on CountriesServer, whose address is
 * read from a system property after the server starts and is cleared afterwards.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.AddressGeocoderShadow
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.model.FuelModel
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.CompassActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.CountriesInfoActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.CountryInfoDetailsActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.FuelCalculatorActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.QRCodeSavedActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.QRCodeScanningActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.STDCodeActivity
import com.google.zxing.client.android.Intents
import com.google.zxing.integration.android.IntentIntegrator
import com.dalrivik.places.rideme.navigation.mapstracking.utils.MaterialSeekArc
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import stubs.server.CountriesServer

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    private fun waitFor(cond: () -> Boolean) {
        // A ten-second wall-clock deadline; once it passes, check throws IllegalStateException
        // with "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the looper clock by 20 ms and runs whatever is due, then sleeps 10 ms so
            // that background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * setup takes the activity through create, start and resume until it is visible.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()
    /** Opens a tool the way the app does: BlankActivity with its "activity" code, then the screen it starts. */
    private fun <T : Activity> throughBlank(code: Int, cls: Class<T>): T {
        // The code goes in the "activity" extra; which screen it opens is checked by the assertion
        // below, not assumed.
        val blank = launch(BlankActivity::class.java, Intent(app, BlankActivity::class.java).putExtra("activity", code))
        val next = shadowOf(blank).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        // The started intent is reused, so any extras BlankActivity put on it reach the screen.
        return launch(cls, next)
    }
    private fun <T : View> Activity.v(id: Int): T = requireViewById(id)
    private fun <T : View> View.v(id: Int): T = requireViewById(id)
    /**
     * Reads a TextView's text as a String.
     */
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    private fun RecyclerView.row(i: Int): View {
        // A RecyclerView creates no child rows until it is measured and laid out; the 1000 × 2000
        // box gives the rows read here room to exist.
        measure(0, 0); layout(0, 0, 1000, 2000)
        return getChildAt(i)
    }
    /**
     * Each pair is a view id and the text set into that EditText.
     */
    private fun Activity.type(vararg idText: Pair<Int, String>) = idText.forEach { (id, s) -> v<EditText>(id).setText(s) }

    @Test
    @Config(shadows = [AddressGeocoderShadow::class])
    fun compassShowsHeadingTurnsDialAndShowsTheFix() {
        // The compass needs location permission, an accelerometer and a magnetic sensor registered
        // with SensorManager, and an enabled network provider with a last known fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val sensors = app.getSystemService(SensorManager::class.java)
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensors).addSensor(accel)
        shadowOf(sensors).addSensor(magnet)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location("network").apply { latitude = 48.8584; longitude = 2.2945 })
        val compass = throughBlank(6, CompassActivity::class.java)
        // Device flat, magnetic north along -x: the heading is east.
        repeat(40) {
            // Gravity of 9.81 along +z only means the device lies flat, so only the field's
            // horizontal part, x = -30, sets the heading; the z of -40 does not change it.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, floatArrayOf(0f, 0f, 9.81f)).build())
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnet, floatArrayOf(-30f, 0f, -40f)).build())
        }
        assertEquals("90°", compass.text(R.id.getDegreeTv))
        assertEquals("E", compass.text(R.id.compassSidesTv))
        // Turning the dial starts an animation on the compass image.
        assertNotNull(compass.v<ImageView>(R.id.imgCompass).animation)
        // The last known network fix is shown digit for digit.
        assertEquals("48.8584", compass.text(R.id.latitudeCalculation))
        assertEquals("2.2945", compass.text(R.id.longitudeCalculation))
        // The address comes from AddressGeocoderShadow and is posted back later, so it is polled.
        waitFor { compass.text(R.id.txtAddress) == AddressGeocoderShadow.ADDRESS }
    }

    @Test
    fun fuelCalculatorGivesFuelCostAndGauge() {
        val fuel = throughBlank(18, FuelCalculatorActivity::class.java)
        val spinner = fuel.v<Spinner>(R.id.currencySpinner)
        // The currency spinner is filled asynchronously; a selected row view shows that items have
        // arrived.
        waitFor { spinner.selectedView != null }
        // The listener hears of this selection with no row view.
        spinner.setSelection((0 until spinner.adapter.count).first { (spinner.adapter.getItem(it) as FuelModel).name == "EUR" })
        // Half a second of looper time lets the selection listener run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Distance 150 at mileage 15 and price 2.5 gives 150 / 15 = 10.00 fuel and 10 × 2.5 =
        // 25.00 cost. The per-hundred figure is 100 / 15 ≈ 6.67, and the gauge shows the 10.
        fuel.type(R.id.travellingDistance to "150", R.id.fuelMileageDistance to "15", R.id.fuelCostData to "2.5")
        fuel.v<View>(R.id.calculationButton).performClick()
        assertEquals("10.00", fuel.text(R.id.fuelRequired))
        assertEquals("25.00", fuel.text(R.id.fuelPrice))
        assertEquals("6.67 Ltr", fuel.text(R.id.fuelCostPerHk))
        assertEquals("EUR", fuel.text(R.id.fuelCurrencyUnit))
        assertEquals(10, fuel.v<MaterialSeekArc>(R.id.fuelCustomGauge).progress)
        // Back returns from the results to the cleared inputs.
        fuel.onBackPressed()
        assertEquals(View.VISIBLE, fuel.v<View>(R.id.scrollview_controls).visibility)
        assertEquals("", fuel.text(R.id.travellingDistance))
    }

    @Test
    fun fuelCalculatorRefusesBadInput() {
        // Launched directly; the error toasts do not depend on the BlankActivity route.
        val fuel = launch(FuelCalculatorActivity::class.java)
        fun calc(d: String, m: String, p: String): String {
            fuel.type(R.id.travellingDistance to d, R.id.fuelMileageDistance to m, R.id.fuelCostData to p)
            fuel.v<View>(R.id.calculationButton).performClick()
            // Returns the latest toast text, so each call must raise a new toast or the previous
            // text is read again.
            return ShadowToast.getTextOfLatestToast()
        }
        // An empty distance, a number with two dots and zero mileage give three different toasts;
        // the first and third differ only by the exclamation mark.
        assertEquals("Please Enter Data!", calc("", "15", "2"))
        assertEquals(fuel.getString(R.string.input_should_be_8_decimal_with_1_dot), calc("1.2.3", "15", "2"))
        assertEquals("Please Enter Data", calc("150", "0", "2"))
        // None of the failed attempts reveals the results.
        assertEquals(View.GONE, fuel.v<View>(R.id.resultViews).visibility)
    }

    @Test
    fun stdCodesListAndSearch() {
        val std = throughBlank(7, STDCodeActivity::class.java)
        val list = std.v<RecyclerView>(R.id.recyclerView)
        // The full list holds 250 dialling codes before any search.
        assertEquals(250, list.adapter!!.itemCount)
        std.v<View>(R.id.action_search).performClick()
        // Text goes into the SearchView's inner field; the filter runs when the main looper is
        // idled.
        std.v<EditText>(androidx.appcompat.R.id.search_src_text).setText("germ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.adapter!!.itemCount)
        // The single match for "germ" carries the code +49.
        assertEquals("+49", list.row(0).v<TextView>(R.id.country_code).text)
    }

    @Test
    fun countriesLoadFilterAndOpenDetails() {
        // Started before the screen so that its address property is set when the screen loads, and
        // stopped in finally even when an assertion fails.
        val server = CountriesServer.start()
        try {
            val countries = throughBlank(9, CountriesInfoActivity::class.java)
            val list = countries.v<RecyclerView>(R.id.recyclerView)
            // The 247 countries arrive from the server asynchronously.
            waitFor { list.adapter!!.itemCount == 247 }
            countries.v<SearchView>(R.id.searchView).setQuery("fran", false)
            // The SearchView filter applies at once, leaving one row for "fran".
            assertEquals(1, list.adapter!!.itemCount)
            countries.type(R.id.txtSearch to "germ")
            // The separate txtSearch field filters as well, but its result is polled.
            waitFor { list.adapter!!.itemCount == 1 }
            val row = list.row(0)
            // The flag image is already set on the row when it is read.
            assertNotNull(row.v<ImageView>(R.id.imgFlag).drawable)
            // Tapping a row starts CountryInfoDetailsActivity, which is then built from that
            // intent so its fields can be read.
            row.performClick()
            val next = shadowOf(app).nextStartedActivity
            assertEquals(CountryInfoDetailsActivity::class.java.name, next.component!!.className)
            val details = launch(CountryInfoDetailsActivity::class.java, next)
            assertEquals("Berlin", details.text(R.id.txtCapital))
            assertEquals("EUR - Euro", details.text(R.id.txtCurrency))
            assertEquals("Europe", details.text(R.id.txtRegion))
            assertEquals("UTC+01:00", details.text(R.id.txtTimeZone))
            assertEquals("+49", details.text(R.id.txtCallingCode))
            assertEquals("83240525", details.text(R.id.txtPopulation))
            assertEquals(9, details.v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        } finally {
            server.stop()
        }
    }

    @Test
    fun countriesShowErrorAndRetryWhenTheServerIsDown() {
        val server = CountriesServer.start()
        // Captures the address that start published, stops the server and writes the address back,
        // so the screen requests a port where nothing listens.
        val url = System.getProperty(CountriesServer.PROPERTY)
        server.stop()
        System.setProperty(CountriesServer.PROPERTY, url)
        try {
            val countries = launch(CountriesInfoActivity::class.java)
            // The failed load shows the no-countries view together with a toast.
            waitFor { countries.v<View>(R.id.tvNoCountries).isShown }
            assertEquals("Loading countries fails", ShadowToast.getTextOfLatestToast())
        } finally {
            // Cleared so that later tests do not reach the closed address.
            System.clearProperty(CountriesServer.PROPERTY)
        }
    }

    @Test
    fun qrCodeScanSaveListOpenShareDelete() {
        // With camera permission, the scan screen starts the scanner at once, for a result under
        // IntentIntegrator's request code.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = launch(QRCodeScanningActivity::class.java)
        val request = shadowOf(scan).nextStartedActivityForResult
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode)
        val link = "https://example.org/qr"
        // The scan result comes back the way the scanner returns it, with its text and the QR_CODE
        // format.
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, link).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"))
        assertEquals(link, scan.text(R.id.recent_search_name))
        // The first save is confirmed by a toast that arrives asynchronously; the second tap finds
        // the entry already stored and answers at once.
        scan.v<View>(R.id.save_result).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Result Saved" }
        scan.v<View>(R.id.save_result).performClick()
        assertEquals("Result Already Saved", ShadowToast.getTextOfLatestToast())
        // Tapping the result opens it as the data of an outgoing intent.
        scan.v<View>(R.id.recent_search_name).performClick()
        assertEquals(link, shadowOf(app).nextStartedActivity.dataString)
        scan.v<View>(R.id.share_qr_code).performClick()
        // Share wraps a text intent in a chooser; the inner intent carries the scanned text.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT))
        val saved = launch(QRCodeSavedActivity::class.java)
        val list = saved.v<RecyclerView>(R.id.recyclerView)
        // The saved list reads the stored entry asynchronously.
        waitFor { list.adapter?.itemCount == 1 }
        val row = list.row(0)
        assertEquals(link, row.v<TextView>(R.id.txtContent).text.toString())
        // The date shows as two digits, two digits and a four-digit year, separated by dashes.
        assert(row.v<TextView>(R.id.txtDate).text.matches(Regex("\\d\\d-\\d\\d-\\d{4}")))
        row.v<View>(R.id.imgDelete).performClick()
        // Deleting the only entry brings up the empty view.
        waitFor { saved.v<View>(R.id.tvNoData).isShown }
    }
}
