/*
 * Runs the weather screen against a local weather server. openWeather grants location, plants one
 * fix near London and opens the screen through BlankActivity. The helpers read texts and list
 * rows, click with a short idle, and poll the place line, which also carries the error messages.
 * tearDown stops any server and clears the base address override, so no test inherits it.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.WeatherServer
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {
    private var server: WeatherServer? = null
    private lateinit var weather: WeatherActivity

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("weather.base.url")
    }

    /** A fix near London, then the weather screen. */
    private fun openWeather() {
        // The flag is static and outlives an activity, so it is reset before each test to start in
        // Celsius, as the first assertions expect.
        WeatherActivity.fToCStatus = false
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.50; longitude = -0.12 })
        // BlankActivity starts the weather screen itself. Its started intent is taken and used to
        // build WeatherActivity.
        weather = Robolectric.buildActivity(WeatherActivity::class.java,
            shadowOf(Robolectric.buildActivity(BlankActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), BlankActivity::class.java).putExtra("activity", 19))
                .setup().get()).nextStartedActivity).setup().get()
    }

    private fun text(id: Int) = weather.findViewById<TextView>(id)!!.text.toString()

    private fun row(list: Int, position: Int, id: Int) =
        weather.findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)!!.text.toString()

    private fun click(id: Int) {
        weather.findViewById<TextView>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun search(place: String) {
        weather.findViewById<TextView>(R.id.txtSearch)!!.text = place
        click(R.id.searchButton)
    }

    /**
     * Polls for up to 200 rounds of 20 ms looper time plus 20 ms of real sleep. The final
     * assertion makes a timeout fail with the text actually shown.
     */
    private fun waitForPlace(expected: String) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (text(R.id.txtPlace) == expected) return
            Thread.sleep(20)
        }
        assertEquals(expected, text(R.id.txtPlace))
    }

    @Test
    fun showsForecastForTheFixInBothUnitsAndForASearchedPlace() {
        server = WeatherServer.start()
        openWeather()
        waitForPlace("London, United Kingdom")
        assertEquals(3, weather.findViewById<RecyclerView>(R.id.rvDays)!!.adapter!!.itemCount)
        assertEquals(24, weather.findViewById<RecyclerView>(R.id.rvHours)!!.adapter!!.itemCount)
        assertEquals("14 °C", row(R.id.rvDays, 0, R.id.dayOneTemp))
        assertEquals("12:00 AM", row(R.id.rvHours, 0, R.id.hoursOne))
        assertEquals("11 °C", row(R.id.rvHours, 0, R.id.hoursOnePercentage))
        assertTrue(text(R.id.txtTemp).matches(Regex("-?\\d+ °C")))

        click(R.id.unitToggle)
        // 14 °C is 57.2 °F and 11 °C is 51.8 °F, so converted values are rounded to the nearest
        // degree, giving 57 and 52.
        assertEquals("57 °F", row(R.id.rvDays, 0, R.id.dayOneTemp))
        assertEquals("52 °F", row(R.id.rvHours, 0, R.id.hoursOnePercentage))
        assertTrue(text(R.id.txtTemp).matches(Regex("-?\\d+ °F")))

        search("Paris")
        waitForPlace("Paris, France")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("63 °F", row(R.id.rvDays, 0, R.id.dayOneTemp))
    }

    @Test
    fun saysSoWhenTheServerIsDownOrThePlaceUnknown() {
        // Opening and closing a ServerSocket on port 0 yields a free local port that nothing
        // listens on, so the weather request fails.
        System.setProperty("weather.base.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        openWeather()
        waitForPlace("Failed to load weather, Try later!")

        // With a server running, the unknown place gets its own message instead of the load
        // failure.
        server = WeatherServer.start()
        search("Atlantis")
        waitForPlace("No weather found for Atlantis")
    }
}
