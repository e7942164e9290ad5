/*
 * Shows a three-day forecast for the device's fix or for a typed place, with today's hours and the
 * current temperature. onCreate wires the views and adapters. It then fetches for the GPS fix as
 * "lat,lon", or asks for location settings when there is none. fetchWeather stores the current
 * conditions and fills both adapters. The unit flag lives in the companion, so every instance
 * shares it and it lasts for the life of the process. The toggle flips the flag, redraws the
 * header and notifies both adapters.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.DaysWeatherAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.WeatherDaysHourAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.hideKeyboard
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GpsTracker
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.dalrivik.places.rideme.navigation.mapstracking.weatherApi.Current
import com.dalrivik.places.rideme.navigation.mapstracking.weatherApi.WeatherApiClient
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Forecast for the current fix, or for a searched place: place, current temperature, the coming
 * days and today's hours, in °C or °F.
 */
class WeatherActivity : LanguageBaseActivity() {

    private lateinit var daysAdapter: DaysWeatherAdapter
    private lateinit var hoursAdapter: WeatherDaysHourAdapter
    private var gpsTracker: GpsTracker? = null
    private var current: Current? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather)
        sendAnalytics(this, "Weather")
        findViewById<TextView>(R.id.setTitleName).text = getString(R.string.str_weather)
        findViewById<View>(R.id.getBackButton).setOnClickListener(WeatherClickListener(this, 0))
        findViewById<View>(R.id.unitToggle).setOnClickListener(WeatherClickListener(this, 1))
        findViewById<View>(R.id.searchButton).setOnClickListener(WeatherClickListener(this, 2))
        daysAdapter = DaysWeatherAdapter(this)
        hoursAdapter = WeatherDaysHourAdapter(this)
        findViewById<RecyclerView>(R.id.rvDays).adapter = daysAdapter
        findViewById<RecyclerView>(R.id.rvHours).adapter = hoursAdapter
        // With no conditions yet, this only labels the unit toggle.
        showTemperature()

        gpsTracker = GpsTracker(this)
        val fix = gpsTracker!!.location
        // Without a fix, the settings alert is shown and nothing is fetched.
        if (fix != null) fetchWeather("${fix.latitude},${fix.longitude}") else gpsTracker!!.showSettingsAlert()
    }

    /**
     * Asks the forecast API for three days at query (a place name or "lat,lon") and shows them. The
     * hours shown are the first day's.
     */
    @SuppressLint("SetTextI18n")
    private fun fetchWeather(query: String) {
        val place = findViewById<TextView>(R.id.txtPlace)
        lifecycleScope.launch {
            try {
                val weather = WeatherApiClient.getWeatherApi().getForecast(WeatherApiClient.API_KEY, query, 3).body()
                // A null body shows the not-found text and leaves any earlier forecast in place.
                if (weather == null) {
                    place.text = "No weather found for $query"
                    return@launch
                }
                place.text = weather.location.name + ", " + weather.location.country
                current = weather.current
                // current is set first because showTemperature reads it.
                showTemperature()
                daysAdapter.setData(weather.forecast.forecastday, weather.current.is_day)
                hoursAdapter.setData(weather.forecast.forecastday[0].hour, weather.current.is_day)
            } catch (e: Exception) {
                place.text = "Failed to load weather, Try later!"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showTemperature() {
        findViewById<TextView>(R.id.unitToggle).text = if (fToCStatus) "°F" else "°C"
        // For example, temp_c 21.6 shows as "22 °C". Before any fetch, current is null and the
        // number is left as it was.
        val now = current ?: return
        findViewById<TextView>(R.id.txtTemp).text =
            if (fToCStatus) "${now.temp_f.roundToInt()} °F" else "${now.temp_c.roundToInt()} °C"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the GpsTracker's location use.
        gpsTracker?.stopUsingGps()
    }

    companion object {
        /** True shows every temperature in °F, false in °C. */
        var fToCStatus = false

        @JvmStatic
        fun onBackClicked(act: WeatherActivity, view: View) {
            act.finish()
        }

        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun onUnitToggleClicked(act: WeatherActivity, view: View) {
            // The flag flips before the redraws, so every redraw that follows reads the new unit.
            fToCStatus = !fToCStatus
            act.showTemperature()
            act.daysAdapter.notifyDataSetChanged()
            act.hoursAdapter.notifyDataSetChanged()
        }

        @JvmStatic
        fun onSearchClicked(act: WeatherActivity, view: View) {
            val query = act.findViewById<EditText>(R.id.txtSearch).text.toString().trim()
            // A blank query is ignored; the keyboard is hidden before the fetch.
            if (query.isNotEmpty()) {
                hideKeyboard(act)
                act.fetchWeather(query)
            }
        }
    }
}
