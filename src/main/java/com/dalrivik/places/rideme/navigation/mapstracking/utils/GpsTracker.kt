/*
 * Reads a device location from the network or GPS provider when the tracker is built, and offers a
 * dialog that sends the user to the location settings. Construction calls findLocation, which
 * registers this object for updates and copies the provider's last known fix into location,
 * latitude and longitude. The getters read from that stored fix, and stopUsingGps removes the
 * registration that findLocation made. Although it extends Service, it takes its Context through
 * the constructor and onBind returns null.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Service
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings

class GpsTracker(context: Context?): Service(), LocationListener {

    /**
     * Must be non-null for findLocation and must be an Activity for showSettingsAlert, since both
     * force it to that.
     */
    var mContext: Context? = context
    var isGPSEnabled = false
    var isNetworkEnabled = false
    /**
     * Set to true when at least one provider is enabled, even if no fix was found.
     */
    var canGetLocation = false
    var location: Location? = null
    /**
     * Latitude and longitude stay 0.0 until a last known fix is read.
     */
    var latitude = 0.0
    var longitude = 0.0
    var locationManager: LocationManager? = null

    init {
        findLocation()
    }

    fun findLocation(): Location? {
        // Any exception, such as a SecurityException when location permission is missing, is
        // printed and swallowed. The earlier field values are kept and the current location field
        // is returned.
        try {
            locationManager = mContext!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            isGPSEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            isNetworkEnabled = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            if (isGPSEnabled || isNetworkEnabled) {
                canGetLocation = true

                // The network provider is tried first, and its last known fix, if there is one,
                // wins.
                if (isNetworkEnabled) {
                    // Each registration asks for updates no more often than every 60000 ms and
                    // only after 10 m of movement.
                    locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this
                    )
                    if (locationManager != null) {
                        location =
                            locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        if (location != null) {
                            latitude = location!!.getLatitude()
                            longitude = location!!.getLongitude()
                        }
                    }
                }
                if (isGPSEnabled) {
                    // GPS is registered only when the network step left location null, so with
                    // both providers on and a network fix, GPS is never asked.
                    if (location == null) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), this
                        )
                        if (locationManager != null) {
                            location =
                                locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                            if (location != null) {
                                latitude = location!!.getLatitude()
                                longitude = location!!.getLongitude()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return location
    }

    fun currentLatitude(): Double {
        // Refreshes from the stored fix, which only changes when findLocation runs again.
        if (location != null) {
            latitude = location!!.getLatitude()
        }
        return latitude
    }

    fun currentLongitude(): Double {
        if (location != null) {
            longitude = location!!.getLongitude()
        }
        return longitude
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onLocationChanged(location: Location) {
    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

    }

    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(mContext)
        alertDialog.setTitle("GPS Disable")
        alertDialog.setMessage("Your GPS seems to be disabled. Do you want to turn on?")
        alertDialog.setPositiveButton(
            "Yes", DialogInterface.OnClickListener { dialog, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // Opens the system location settings screen, then dismisses the dialog.
                mContext!!.startActivity(intent)
                dialog.dismiss()
            }
        )
        alertDialog.setNegativeButton(
            "No", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }
        )
        // The cast makes an Activity context a precondition, and nothing is shown when that
        // Activity is finishing.
        if (!(mContext as Activity).isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * Unregisters the listener added by findLocation; throws if no location manager was obtained.
     */
    fun stopUsingGps() {
        locationManager!!.removeUpdates(this)
    }

    companion object {

        /**
         * The number of metres the device must move before an update is delivered.
         */
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Long = 10
        /**
         * One minute in milliseconds, the shortest time allowed between updates.
         */
        private const val MIN_TIME_BW_UPDATES = (1000 * 60 * 1).toLong()
    }
}
