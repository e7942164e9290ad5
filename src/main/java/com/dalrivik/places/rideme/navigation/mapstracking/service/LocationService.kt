package com.dalrivik.places.rideme.navigation.mapstracking.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper

/**
 * Bound by SpeedometerActivity. While bound it takes GPS fixes about once a second and sends
 * each one to this app as a "MY_ACTION" broadcast with the fix in the "LOCATION" extra.
 */
class LocationService : Service(), LocationListener {

    inner class LocalBinder : Binder() {
        val service: LocationService get() = this@LocationService
    }

    private val binder = LocalBinder()

    private val locationManager get() = getSystemService(LOCATION_SERVICE) as LocationManager

    @SuppressLint("MissingPermission")
    override fun onBind(intent: Intent): IBinder {
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // Without the location permission no fix arrives; the screen stays at zero.
        }
        return binder
    }

    override fun onLocationChanged(location: Location) {
        sendBroadcast(Intent("MY_ACTION").putExtra("LOCATION", location).setPackage(packageName))
    }

    override fun onUnbind(intent: Intent): Boolean {
        locationManager.removeUpdates(this)
        return false
    }
}
