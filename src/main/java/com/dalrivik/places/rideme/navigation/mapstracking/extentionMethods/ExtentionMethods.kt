package com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.dalrivik.places.rideme.navigation.mapstracking.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun toast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Turns the forecast's "yyyy-MM-dd HH:mm" into "h:mm a", e.g. "2024-05-03 15:00" into "3:00 PM".
 * Input that does not parse is returned as it is.
 */
fun convertTo12HourFormat(time: String): String {
    return try {
        SimpleDateFormat("h:mm a", Locale.US).format(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time)!!)
    } catch (e: ParseException) {
        time
    }
}

fun getDayWeatherStatusIcon(text: String): Int =
    weatherStatusIcon(text, R.drawable.ic_weather_sun, R.drawable.ic_weather_cloud_sun)

fun getNightWeatherStatusIcon(text: String): Int =
    weatherStatusIcon(text, R.drawable.ic_weather_moon, R.drawable.ic_weather_cloud_moon)

/**
 * Picks the icon for a condition text in the forecast's wording ("Sunny", "Clear", "Partly cloudy",
 * "Overcast", "Mist", "Patchy rain possible", "Light sleet", "Thundery outbreaks possible", ...).
 * Anything not recognised gets the clear-sky icon.
 */
private fun weatherStatusIcon(text: String, clear: Int, partlyCloudy: Int): Int {
    val t = text.lowercase(Locale.US)
    return when {
        "thunder" in t -> R.drawable.ic_weather_thunder
        "snow" in t || "sleet" in t || "blizzard" in t || "ice" in t -> R.drawable.ic_weather_snow
        "rain" in t || "drizzle" in t -> R.drawable.ic_weather_rain
        "mist" in t || "fog" in t -> R.drawable.ic_weather_fog
        "partly" in t -> partlyCloudy
        "cloud" in t || "overcast" in t -> R.drawable.ic_weather_cloud
        else -> clear
    }
}
