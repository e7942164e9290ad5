/*
 * Formats route distances and durations as display strings, and turns a coordinate into an address
 * off the main thread. The reverse lookup runs on a new thread and stores the first match on the
 * application object. It reports back by sending one Message to the given Handler, so callers read
 * the outcome in that Handler rather than from a return value.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.mapboxsdk.geometry.LatLng
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object GeocoderAddress {

    /**
     * Distances above 1000 m are shown in whole kilometres and everything else in whole metres,
     * with negatives clamped to 0. For example, 12345 m gives "12 km" and exactly 1000 m gives
     * "1000 m".
     */
    fun getTotalDistance(route: DirectionsRoute): String {
        val distanceShow = route.distance().toFloat()
        // The "#" pattern drops all decimals using DecimalFormat's default half-even rounding, so
        // 2500 m becomes "2 km" and 1500 m also becomes "2 km".
        val df = DecimalFormat("#")
        val distance: String
        var unit: String
        when {
            distanceShow > 1000 -> {
                distance = df.format((distanceShow / 1000))
                unit = " km"
            }
            else -> {
                distance =
                    df.format((Math.max(0.toFloat(), distanceShow)))
                unit = " m"
            }
        }
        return distance + unit

    }

    private fun getNumberFormat(): NumberFormat {
        return NumberFormat.getInstance(Locale.getDefault())
    }

    // The duration is given in seconds.
    fun formatDuration(seconds: Long): String {
        // E.g. 90061 gives "1 Day 1 Hr 1 Min", and
        // leftover seconds are dropped.
        val day = TimeUnit.SECONDS.toDays(seconds)
        // These are the whole hours left after full days are removed, so the value is always
        // between 0 and 23.
        val hours = TimeUnit.SECONDS.toHours(seconds) - day * 24
        // Total minutes minus total hours times 60 keeps this between 0 and 59.
        val minutes =
            TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60

        val result = StringBuilder()
        // The day part is left out when it is zero, but hours and minutes are always written, so
        // 59 seconds gives "0 Hr 0 Min".
        if (day.toInt() != 0) {
            result.append(day)
            result.append(" Day ")
        }
        result.append(hours)
        result.append(" Hr ")
        result.append(minutes)
        result.append(" Min")

        return result.toString()
    }

    fun getAddressFromLocation(
        context: Context, latitude: Double, longitude: Double, msg: Int, handler: Handler?
    ) {

        // Geocoder.getFromLocation blocks, so the lookup runs on its own thread, and the Handler
        // decides which thread sees the reply.
        object : Thread() {
            override fun run() {
                val geocoder = Geocoder(context, Locale.getDefault())
                var result: String? = null
                var latLng: LatLng? = null
                try {
                    val list = geocoder.getFromLocation(latitude, longitude, 1)
                    if (list != null && list.size > 0) {
                        val address = list[0]
                        (context.applicationContext as MyApplication).address = address
                        // Address line and feature name, separated by "|".
                        result = address.getAddressLine(0) + "|" + address.featureName
                        latLng = LatLng(address.latitude, address.longitude)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // The message is built in finally, so one is sent even when nothing matches or
                    // the lookup throws IOException.
                    val message = Message.obtain()
                    message.target = handler
                    // On success, what is msg and the data holds "address" and "latlng". Otherwise
                    // what is 0 with no data, so the handler must check what before reading the
                    // bundle.
                    if (result != null && result.isNotEmpty()) {
                        message.what = msg
                        val bundle = Bundle()
                        bundle.putString("address", result)
                        bundle.putParcelable("latlng", latLng)
                        message.data = bundle
                    } else message.what = 0
                    message.sendToTarget()
                }
            }
        }.start()

    }

}
