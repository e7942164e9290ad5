/*
 * Turns free-text addresses into coordinates through Geocoder in two forms. One is a suspend
 * function that returns the first Address. The other runs on a thread, reports through a Handler
 * Message and then calls a completion callback. Both take only the first match and signal a miss
 * with null or a what of 0 instead of throwing.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.Toast
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale

object GeocoderLatLng {

    @Suppress("DEPRECATION")
    suspend fun getLocationFromAddress(context: Context?, strAddress: String?): Address? {
        val coder = Geocoder(context)
        val addresses: List<Address>?
        try {
            addresses = coder.getFromLocationName(strAddress!!, 5)
            if (addresses!!.isNotEmpty()) {
                return addresses[0]
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context?.applicationContext as MyApplication, "Address Not Found", Toast.LENGTH_SHORT
                    ).show()
                }
                return null
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
    }

    fun getLatLngFromAddress(
        context: Context,
        address: String?,
        msg: Int,
        handler: Handler?,
        onComplete: () -> Unit
    ) {

        object : Thread() {

            @SuppressLint("LogNotTimber")
            override fun run() {
                val geocoder = Geocoder(context, Locale.getDefault())
                var result: LatLng? = null
                // Starts as the caller's text and is replaced by the geocoder's formatted first
                // address line when a match is found. The bundle therefore carries the resolved
                // address rather than the input.
                var addressLine: String? = address
                try {
                    val list = geocoder.getFromLocationName(addressLine!!, 1)
                    if (list != null && list.size > 0) {
                        val address = list[0]
                        result = LatLng(address.latitude, address.longitude)
                        addressLine = address.getAddressLine(0)
                    }
                } catch (exp: IOException) {
                    Log.e("GeocoderAddress",exp.toString())
                    // On an I/O failure the callback runs once, after the message is sent.
                } finally {
                    val message = Message.obtain()
                    message.target = handler
                    // Success depends only on a LatLng being found: what is msg with "latlng" and
                    // "address" in the data, or else 0 with no data.
                    if (result != null) {
                        message.what = msg
                        val bundle = Bundle()
                        bundle.putParcelable("latlng", result)
                        bundle.putString("address", addressLine)
                        message.data = bundle
                    } else message.what = 0
                    message.sendToTarget()
                    // onComplete runs on this worker thread, not the main thread, so any UI work
                    // inside it must be posted.
                    onComplete.invoke()
                }
            }
        }.start()
    }

}
