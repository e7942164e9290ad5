/*
 * A speedometer screen that, while running, binds to LocationService and listens for "MY_ACTION"
 * broadcasts carrying a Location. From those it sums the distance between successive fixes, tracks
 * current and peak speed, and ticks an elapsed-time display once per second. The start/stop button
 * goes through startOrStop. Start resets the counters, starts the timer, then binds and registers;
 * stop cancels the timer, unbinds, and shows the average speed. Speeds arrive in m/s and distances
 * in metres, and each setter converts them to km/h or mph (km or miles) using the stored unit
 * string. The shared status flag decides which branch the button takes.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig.Companion.admob_banner_speedometer_enable
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivitySpeedometerBinding
import com.dalrivik.places.rideme.navigation.mapstracking.listeners.OnUnitChangedListener
import com.dalrivik.places.rideme.navigation.mapstracking.service.LocationService
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants.DONT_SHOW_AGAIN
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants.KM_H
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants.MPH
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants.SPEED_UNIT
import com.dalrivik.places.rideme.navigation.mapstracking.utils.SharedPreferenceAUtils.getBoolean
import com.dalrivik.places.rideme.navigation.mapstracking.utils.SharedPreferenceAUtils.getSpeedUnitString
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.dalrivik.places.rideme.navigation.mapstracking.utils.showDistanceUnitDialog

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

class SpeedometerActivity : BannerAdActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySpeedometerBinding
    private val TAG = "SpeedometerActivity"
    /**
     * Elapsed seconds counted by the timer task, raised by one per tick and formatted by
     * getTimerText.
     */
    var time = 0.0
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var locationService: LocationService? = null
    private var mLastLocation: Location? = null
    /**
     * True from bindService until unbindService; the service connection callbacks also set it, and
     * it picks the start or stop branch.
     */
    private var status = false
    private var mDistance = 0.0
    /**
     * Last fix's speed in whole m/s, truncated; maxSpeed holds the peak in the same unit.
     */
    private var speed = 0
    private var avgSpeed = 0.0
    private var mLastClickTime: Long = 0
    private var maxSpeed = 0
    /**
     * Wall-clock milliseconds of the first fix after a reset, where 0 means no fix yet; timeDiff
     * holds whole seconds from then to the latest fix.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var timeDiff: Long = 0

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.getBackButton -> {
                finish()
            }

            R.id.speedoStartStopButton -> {
                // Debounce so a double tap cannot start and immediately stop a session.
                if (isClickRecently()) return
                startOrStop()
            }

        }
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            // The cast expects LocationService.LocalBinder; any other binder type throws
            // ClassCastException here.
            locationService = (iBinder as LocationService.LocalBinder).service
            status = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            status = false
        }
    }
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("DefaultLocale", "LogNotTimber")
        override fun onReceive(context: Context, intent: Intent) {
            // The !! throws if the broadcast lacks a "LOCATION" extra.
            val location: Location = intent.getParcelableExtra("LOCATION")!!
            Log.i("Location", location.latitude.toString() + ", " + location.longitude)
            updateSpeedometer(location)
        }
    }

    private fun isClickRecently(): Boolean {
        // Presses within 200 ms of the last accepted one are ignored, and only accepted presses
        // move the timestamp. For example, presses at 0, 150 and 250 ms accept the first, ignore
        // the second, and accept the third, since 250 − 0 ≥ 200.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200L) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false
    }

    @SuppressLint("LogNotTimber")
    private fun startOrStop() {
        if (status) {

            binding.getSpeedContent.speedometerStartStopDec.text = getString(R.string.str_speedometer_start_dec)
            binding.getSpeedContent.speedoStartStopButton.setImageResource(R.drawable.ic_speedo_start)
            timer?.cancel();
            unbindService()

            // Fixes within one second give timeDiff 0, and the average then stays at 0.
            if (mDistance > 0 && timeDiff > 0) {
                try {
                    // Metres over whole seconds gives m/s. For example, 1500 m in 300 s is 5.0
                    // m/s, shown as 18 km/h or 11 mph.
                    avgSpeed = (mDistance / timeDiff)
                    Log.e(TAG, "Average speed: $avgSpeed m")
                    setAvgSpeed(avgSpeed)
                } catch (e: Exception) {
                    setAvgSpeed(0.0)
                }
            }

        } else {

            binding.getSpeedContent.speedometerStartStopDec.text = getString(R.string.str_speedometer_stop)
            binding.getSpeedContent.speedoStartStopButton.setImageResource(R.drawable.ic_speedo_stop)

            // Counters are reset before the timer and receiver start, so the first fix of a new
            // session starts from zero instead of adding distance from the previous session's last
            // point.
            setInitialValues()
            startTimer()
            bindService()
        }
    }

    private fun setValues() {

        binding.speedometerSpeedUnit.text = getSpeedUnitString(this, SPEED_UNIT)
        binding.getSpeedContent.avgSpeedUnit.text = getSpeedUnitString(this, SPEED_UNIT)
        binding.getSpeedContent.maxSpeedUnit.text = getSpeedUnitString(this, SPEED_UNIT)
        // The match is case-sensitive, and any unit string not containing KM_H gets the miles
        // label.
        binding.getSpeedContent.distanceUnit.text = if (getSpeedUnitString(this, SPEED_UNIT).contains(KM_H, false)) getString(R.string.str_km) else getString(R.string.str_miles)

    }

    private fun initListeners() {

        binding.getSpeedContent.speedoStartStopButton.setOnClickListener(this)
        binding.getToolBarContent.getBackButton.setOnClickListener(this)
    }

    private fun setInitialValues() {

        speed = 0
        maxSpeed = 0
        mDistance = 0.0
        mLastLocation = null

        time = 0.0
        startTime = 0
        endTime = 0
        timeDiff = 0

        binding.getSpeedContent.avgSpeedCalculation.text = 0.toString()
        binding.getSpeedContent.distanceCalculation.text = String.format("%.2f", mDistance)
        // Needle rotation is the speed minus one degree, so a zero speed rests at −1.
        binding.speedometerNeedle.rotation = speed.toFloat() - 1
        binding.speedometerProgress.progress = speed
        binding.speedometerSpeed.text = speed.toString()
        binding.getSpeedContent.maxSpeedCalculation.text = speed.toString()

    }

    /**
     * Runs the block only when the value is finite.
     */
    private fun isValidDouble(value: Double, function: () -> Unit) {
        if (!(value.isInfinite() || value.isNaN())) {
            function.invoke()
        }
    }

    private fun setSpeed(speed: Int) {

        var currSpeed = 0

        try {

            // Multiplying m/s by 3.6 gives km/h and by 2.237 gives mph, truncated toward zero. For
            // example, 13 m/s shows 46 km/h (46.8) or 29 mph (29.08). A unit string matching
            // neither constant shows 0.
            currSpeed = if (getSpeedUnitString(this, SPEED_UNIT) == KM_H) {
                (speed.toDouble() * 3.6).toInt()
            } else if (getSpeedUnitString(this, SPEED_UNIT) == MPH) {
                (speed.toDouble() * 2.237).toInt()
            } else
                0

        } catch (_: Exception) {
        }

        binding.speedometerNeedle.rotation = currSpeed.toFloat() - 1
        // The progress bar's maximum of 240 is set in onCreate, in whichever unit is displayed.
        binding.speedometerProgress.progress = currSpeed
        isValidDouble(currSpeed.toDouble()) {
            binding.speedometerSpeed.text = currSpeed.toString()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setMaxSpeed(speed: Int) {

        var currSpeed = 0

        try {

            // Same conversion as setSpeed, applied to the peak speed.
            currSpeed = if (getSpeedUnitString(this, SPEED_UNIT) == KM_H) {
                (speed.toDouble() * 3.6).toInt()
            } else if (getSpeedUnitString(this, SPEED_UNIT) == MPH) {
                (speed.toDouble() * 2.237).toInt()
            } else
                0

        } catch (_: Exception) {
        }

        binding.getSpeedContent.maxSpeedCalculation.text = currSpeed.toString()

    }

    @SuppressLint("SetTextI18n", "LogNotTimber")
    private fun setAvgSpeed(value: Double) {

        var shownAvgSpeed = 0

        // If the unit matches neither constant, the average shows 0.
        if (getSpeedUnitString(this, SPEED_UNIT) == KM_H) {
            shownAvgSpeed = (value * 3.6).toInt()
            Log.e(TAG, "Average speed: $shownAvgSpeed km")
        } else if (getSpeedUnitString(this, SPEED_UNIT) == MPH) {
            shownAvgSpeed = (value * 2.237).toInt()
            Log.e(TAG, "Average speed: $shownAvgSpeed mph")
        }

        isValidDouble(shownAvgSpeed.toDouble()) {
            binding.getSpeedContent.avgSpeedCalculation.text = shownAvgSpeed.toString()
        }

    }

    @SuppressLint("SetTextI18n", "LogNotTimber")
    private fun setDistance(value: Double) {

        var result = 0.0

        try {

            // Metres are divided by 1000 for km or by 1609 for miles. For example, 2414 m shows
            // 2.41 km or 1.50 miles. Zero or negative input stays 0.0.
            if (getSpeedUnitString(this, SPEED_UNIT) == KM_H) {
                if (value > 0) {
                    result = value / 1000
                    Log.e(TAG, "Total distance traveled: $result km")
                }
            } else if (getSpeedUnitString(this, SPEED_UNIT) == MPH) {
                if (value > 0) {
                    result = value / 1609
                    Log.e(TAG, "Total distance traveled: $result miles")
                }
            }

        } catch (e: Exception) {
            result = 0.0
        }

        isValidDouble(result) {
            // String.format uses the default locale, so the decimal separator can be a comma.
            binding.getSpeedContent.distanceCalculation.text = String.format("%.2f", result)
        }

    }

    private fun startTimer() {
        timer?.cancel()
        timer = Timer()
        // The task runs on the Timer's background thread; runOnUiThread posts the work so time and
        // the views are only touched on the main thread.
        timerTask = object : TimerTask() {
            override fun run() {
                // Advances the elapsed time by one second on the UI thread
                runOnUiThread {
                    time++
                    binding.speedometerTimer.text = getTimerText(time)
                }
            }
        }
        // A zero delay makes the first tick fire at once, so the display reads 00 : 00 : 01 right
        // after start.
        timer!!.scheduleAtFixedRate(timerTask, 0, 1000)
    }

    fun getTimerText(number: Double): String {

        // The count wraps every 86400 s. For example, 3725 gives 01 : 02 : 05, and 90000 wraps to
        // 3600, giving 01 : 00 : 00.
        val seconds = (number.roundToInt() % 86400) % 3600 % 60
        val minutes = (number.roundToInt() % 86400) % 3600 / 60
        val hours = (number.roundToInt() % 86400) / 3600

        return formatTime(seconds, minutes, hours)
    }

    private fun formatTime(seconds: Int, minutes: Int, hours: Int): String {

        val hr = String.format("%02d", hours)
        val min = String.format("%02d", minutes)
        val sec = String.format("%02d", seconds)

        return "$hr : $min : $sec"
    }

    @SuppressLint("LogNotTimber")
    private fun updateSpeedometer(location: Location) {

        // The first fix after a reset serves as its own previous point, so the first step adds 0
        // m.
        if (mLastLocation == null) {
            mLastLocation = location
        }

        // The clock for the average starts at the first fix, not at the button press.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
        }

        endTime = System.currentTimeMillis();
        timeDiff = endTime - startTime;
        // Truncates to whole seconds, so 1999 ms counts as 1 s.
        timeDiff = TimeUnit.MILLISECONDS.toSeconds(timeDiff);

        Log.e(TAG, "Total time taken: $timeDiff sec")

        try {

            // Each update adds the step from the previous fix, kept in mLastLocation.
            mDistance += mLastLocation!!.distanceTo(location)
            // Updated only after the step is added, so the next fix measures from this one.
            mLastLocation = location

            isValidDouble(mDistance) {

                Log.e(TAG, "Total distance traveled: $mDistance m")

                // Location.speed is a float in m/s, truncated here.
                speed = location.speed.toInt()
                // The max label is redrawn only when a new peak is reached.
                if (speed > maxSpeed) {
                    maxSpeed = speed
                    setMaxSpeed(maxSpeed)
                }

                setSpeed(speed)
                setDistance(mDistance)

            }

        } catch (e: Exception) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySpeedometerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        sendAnalytics(this, "Speedometer")
        showBanner(admob_banner_speedometer_enable)

        supportActionBar?.hide()
        binding.getToolBarContent.toolbarParent.setBackgroundResource(R.color.bg_speedometer)

        binding.getToolBarContent.setTitleName.setTextColor(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getColor(R.color.white) else ContextCompat.getColor(this, R.color.white))
        binding.getToolBarContent.setTitleName.text = getString(R.string.speedometer)
        // Speed values, not degrees, fill the progress bar, capped at 240.
        binding.speedometerProgress.max = 240
        setValues()
        initListeners()

        // The unit dialog appears unless DONT_SHOW_AGAIN is stored true. onUnitChanged only
        // relabels units; the numbers are recomputed by the setters when the next fix arrives.
        if (!getBoolean(this, DONT_SHOW_AGAIN))
            showDistanceUnitDialog(object : OnUnitChangedListener {
                override fun onUnitChanged() {
                    setValues()
                }
            })
    }

    private fun bindService() {
        // status is set right after the bind request, without waiting for onServiceConnected, so a
        // second start before connection cannot bind twice.
        if (status) return
        bindService(Intent(applicationContext, LocationService::class.java), serviceConnection, BIND_AUTO_CREATE)
        status = true
        val intentFilter = IntentFilter()
        intentFilter.addAction("MY_ACTION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up the receiver is registered as not exported, so other apps cannot
            // deliver to it.
            registerReceiver(broadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        } else
            registerReceiver(broadcastReceiver, intentFilter)
    }

    private fun unbindService() {
        // Unregistering is paired with the registration in bindService, and both are gated on
        // status.
        if (!status) return
        unbindService(serviceConnection)
        status = false
        unregisterReceiver(broadcastReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a running session still holds the binding, the receiver and the timer, so they are
        // released here.
        if (status) {
            unbindService()
            timer?.cancel()
        }
    }
}
