/*
 * Runs route tracking as a foreground service. It asks for GPS fixes at most once a second, sums
 * the path length and runs a clock that ticks every second. Its shared state sits in companion
 * fields, so the tracker screen can read distance and time whether or not it is bound.
 * locationService points at the instance from onCreate on. Each fix is also sent as a local
 * "location-update" broadcast, and the notification's stop action comes back through
 * onStartCommand. onDestroy removes the location updates, the clock and the foreground
 * notification.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.mapbox.geojson.Point

/**
 * Foreground service of the route tracker. While it runs it takes GPS fixes, adds each step to
 * the travelled distance, runs the elapsed-time clock and hands every fix to RouteTrackerActivity
 * as a local "location-update" broadcast. The track itself lives in the companion, so it outlives
 * the activity.
 */
class RouteLocationService : Service(), LocationListener {

    /**
     * Bound clients reach the running instance through service.
     */
    inner class LocalBinder : Binder() {
        val service: RouteLocationService get() = this@RouteLocationService
    }

    private val binder = LocalBinder()
    /**
     * The previous fix of this instance. It is null before the first fix, so the first fix adds no
     * distance.
     */
    private var lastFix: Location? = null

    /**
     * The elapsed time is timeSwapBuff plus the uptime since startTime. For example, 3725000 ms
     * gives 3725 s, shown as 01:02:05.
     */
    private val timeRunnable = object : Runnable {
        override fun run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime
            val seconds = (timeSwapBuff + timeInMilliseconds) / 1000
            timeString = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            // Reschedules itself every second until onDestroy removes the callback.
            timeHandler.postDelayed(this, 1000)
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        locationService = this
        // The service goes foreground with its ongoing notification before any tracking starts.
        startForeground(NOTIFICATION_ID, buildNotification())
        // Each created service restarts the clock from now. timeSwapBuff is not reset here.
        startTime = SystemClock.uptimeMillis()
        timeHandler.post(timeRunnable)
        // Updates arrive on the main looper every 1000 ms, with no minimum distance. If location
        // permission is missing, the SecurityException stops the service.
        try {
            (getSystemService(LOCATION_SERVICE) as LocationManager).requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper()
            )
        } catch (e: SecurityException) {
            stopSelf()
        }
    }

    /**
     * The notification's stop action comes back here and is passed on to the tracker screen; with
     * no screen open, the tracker is opened to end the track.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // LocalBroadcastManager.sendBroadcast returns false when no receiver is registered for
        // "stop_tracking". Only in that case is the tracker opened, as a new task with
        // from=notification.
        if (intent?.action == "stop_tracking" && !LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("stop_tracking"))) {
            startActivity(Intent(this, RouteTrackerActivity::class.java).putExtra("from", "notification")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // The system does not restart the service if it is killed.
        return START_NOT_STICKY
    }

    override fun onLocationChanged(location: Location) {
        // The distance is the path length: each fix adds the step from the one before, in km.
        lastFix?.let { mDistance += it.distanceTo(location) * 0.001 }
        lastFix = location
        // The fix is sent under the same key as the action, so receivers read it back with
        // "location-update".
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("location-update").putExtra("location-update", location))
    }

    override fun onDestroy() {
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        // Stops the clock, which otherwise keeps posting itself after the service ends.
        timeHandler.removeCallbacks(timeRunnable)
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    private fun buildNotification() = run {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.str_route_tracker), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // Tapping the notification opens the tracker (request code 0). The stop action is a
        // service PendingIntent (request code 1) with the action stop_tracking, which
        // onStartCommand handles.
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentTitle(getString(R.string.str_route_tracker))
            .setContentText(getString(R.string.navigating))
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, Intent(this, RouteTrackerActivity::class.java), flags))
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.stop), PendingIntent.getService(this, 1,
                Intent(this, RouteLocationService::class.java).setAction("stop_tracking"), flags))
            .build()
    }

    /**
     * The shared tracking state lives as long as the process, not the service, and other classes
     * read and write it.
     */
    companion object {
        private const val CHANNEL_ID = "route_tracker"
        private const val NOTIFICATION_ID = 13

        var changeMap = 1
        var cordsArray: ArrayList<Cords>? = null
        var isActivityDestroyed = false
        var isActivityPaused = false
        var isEnableIsMoving = false
        var locationService: RouteLocationService? = null
        var mCurrentLocation: Location? = null
        /**
         * Total path length in km, summed by onLocationChanged. This class never resets it.
         */
        var mDistance = 0.0
        var mLocationAddress: String? = null
        var mLocationEnd: Location? = null
        var mLocationStart: Location? = null
        var maxSpeedNoted = 0.0
        var pointsArray: ArrayList<Point>? = null
        var serviceIntent: Intent? = null
        /**
         * The uptime at which the current service started its clock.
         */
        var startTime = 0L
        var startingPoint: String? = null
        /**
         * The main-thread handler that drives timeRunnable.
         */
        val timeHandler = Handler(Looper.getMainLooper())
        var timeInMilliseconds = 0L
        /**
         * The elapsed time as HH:MM:SS, refreshed every second.
         */
        var timeString: String? = null
        /**
         * Milliseconds added in front of the current run's time.
         */
        var timeSwapBuff = 0L
    }
}
