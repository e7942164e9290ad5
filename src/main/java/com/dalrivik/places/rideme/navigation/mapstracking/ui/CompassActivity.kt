package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityCompassBinding
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GeocoderAddress
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GpsTracker
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.math.sqrt

class CompassActivity : BannerAdActivity(), SensorEventListener {

    // Array
    private val mGravity = FloatArray(3)
    private val mGeomagnetic = FloatArray(3)

    // sensor Manager
    private var sensorManager: SensorManager? = null

    private var currentAzimuth: Float = 0.toFloat()
    private var angle: Float = 0.toFloat()

    // GPS Tracker
    private var gpsTracker: GpsTracker? = null

    // Binding class
    private lateinit var binding: ActivityCompassBinding


    /**
     * Get Day name and Date From Calender
     */
    private fun getDayDate() {
        val calendar = Calendar.getInstance()
        // Day-month-year, e.g. "05-03-2024". The day name comes from the "EEEE" pattern in the
        // device locale.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val simpleDateFormat = SimpleDateFormat("EEEE")
        val dayName = simpleDateFormat.format(Date())
        val date = dateFormat.format(calendar.time)
        binding.dateTimeTv.text = "$dayName $date "
    }


    /**
     * onCreate Function call every time when its Open
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
       
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        sendAnalytics("Compass")
        showBanner(AdsRemoteConfig.admob_banner_compass_enable)
        binding.getToolBarContent.setTitleName.text = getString(R.string.str_digital_compass)

        /**
         * Binding onclick for back button to go back
         */
        binding.getToolBarContent.getBackButton.setOnClickListener {
            onBackPressed()
        }

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        // Without a magnetometer no heading can be computed, so the screen is closed.
        if (sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            Toast.makeText(this, "Sensor Error", Toast.LENGTH_SHORT).show()
            finish()
        }
        //Get Gps tracker initialize
        gpsTracker = GpsTracker(this)

        //set the current latitude value on update view
        binding.latitudeCalculation.text = String.format("%s", gpsTracker!!.currentLatitude())

        //set the current longitude value on update view
        binding.longitudeCalculation.text = String.format("%s", gpsTracker!!.currentLongitude())

        // The lookup result arrives on the main looper through GeocoderHandler, as message 1 with
        // an "address" string.
        GeocoderAddress.getAddressFromLocation(
            this,
            gpsTracker!!.currentLatitude(),
            gpsTracker!!.currentLongitude(),
            1,
            GeocoderHandler()
        )

        /**
         * onBackPress - user click back button go back to previous screen
         */
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back goes straight to finish(), with no other handling.
                finish()
            }
        })
        // Scroll the parent down (130 = FOCUS_DOWN) once it is laid out
        binding.scrollParent.post {
            binding.scrollParent.fullScroll(View.FOCUS_DOWN)
        }
        getDayDate()
    }

    /**
     * onPause Function will call When Application goes to the background
     */
    override fun onPause() {
        super.onPause()
        gpsTracker!!.stopUsingGps()
        // Pairs with the two registrations in onResume, so no sensor events arrive while paused.
        sensorManager!!.unregisterListener(this)

    }

    /**
     * onResume Function will call When Application Come to the foreground
     */
    override fun onResume() {
        super.onResume()
        // A new tracker is built on every resume because onPause stops the previous one.
        gpsTracker = GpsTracker(this)
        // SENSOR_DELAY_GAME gives frequent enough updates for a smooth dial. Both sensors are
        // needed, since the rotation matrix combines gravity and magnetic field.
        sensorManager!!.registerListener(
            this,
            sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_GAME
        )
        sensorManager!!.registerListener(
            this,
            sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_GAME
        )

    }

    /**
     * Override method of accuracy change, nothing to do here
     * @param sensor: Sensor
     * @param accuracy: new accuracy
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    /**
     * onSensorChanged Function will call when Sensor Value Change
     * @param sensorEvent: Sensor Event
     * Use Event for get the values for Degree change
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Low-pass filter. Each reading moves the stored value only 3% toward the new sample. For
        // example, a stored 0 with a sample of 9.8 becomes 0.294, so the heading settles gradually
        // and jitter is damped.
        val alpha = 0.97f
        // Both filtered arrays are written and then read by getRotationMatrix under one lock on
        // the activity.
        synchronized(this) {
            if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {

                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * sensorEvent.values[0]
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * sensorEvent.values[1]
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * sensorEvent.values[2]


            }

            if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {

                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * sensorEvent.values[0]
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * sensorEvent.values[1]
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * sensorEvent.values[2]


            }
            val r = FloatArray(9)
            val i = FloatArray(9)
            // Returns false when the filtered gravity is too weak, such as in the first readings
            // while mGravity is still near zero. In that case this event changes no text.
            val success = SensorManager.getRotationMatrix(r, i, mGravity, mGeomagnetic)
            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(r, orientation)

                // orientation[0] is the azimuth in radians, from -π to π, so this gives -180..180
                // degrees.
                var azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
                // Shifts the heading into 0..360. For example, -90 becomes 270 and 45 stays 45.
                azimuth = (azimuth + 360) % 360
                angle = azimuth
                when {
                    // Each direction covers a 45° sector around its compass point, half-open so
                    // every angle falls in one. North spans the 0/360 wrap, so it needs two ranges.
                    angle >= 337.5 || angle < 22.5 -> {
                        // The "###" pattern drops the fraction and rounds to a whole degree. For
                        // example, 45.6 shows as "46".
                        binding.getDegreeTv.text = String.format("%s°%s", DecimalFormat("###").format(angle), " ")
                        binding.compassSidesTv.text = "N"
                    }

                    angle < 67.5 -> {
                        binding.getDegreeTv.text =
                            String.format("%s°", DecimalFormat("###").format(angle).toString())
                        binding.compassSidesTv.text = "NE"
                    }

                    angle < 112.5 -> {
                        binding.getDegreeTv.text =
                            String.format("%s°", DecimalFormat("###").format(angle).toString())
                        binding.compassSidesTv.text = "E"
                    }

                    angle < 157.5 -> {
                        binding.getDegreeTv.text =
                            String.format("%s°", DecimalFormat("###").format(angle).toString())
                        binding.compassSidesTv.text = "SE"
                    }

                    angle < 202.5 -> {
                        binding.getDegreeTv.text =
                            String.format("%s°", DecimalFormat("###").format(angle).toString())
                        binding.compassSidesTv.text = "S"
                    }
                    angle < 247.5 -> {
                        binding.getDegreeTv.text =
                            String.format("%s°", DecimalFormat("###").format(angle).toString())
                        binding.compassSidesTv.text = "SW"
                    }

                    angle < 292.5 -> {
                        binding.getDegreeTv.text =
                            String.format("%s°", DecimalFormat("###").format(angle).toString())
                        binding.compassSidesTv.text = "W"
                    }

                    else -> {
                        binding.getDegreeTv.text =
                            String.format("%s°", DecimalFormat("###").format(angle).toString())
                        binding.compassSidesTv.text = "NW"
                    }
                }

                // Rotation from the previous heading to the new one. Both are negated so the dial
                // turns opposite to the device. It pivots on the view's centre (0.5, 0.5 relative
                // to itself) and stays at the new heading when it ends.
                val rotation = RotateAnimation(
                    -currentAzimuth,
                    -azimuth,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                rotation.fillAfter = true
                binding.imgCompass.startAnimation(rotation)
                // The next event's rotation starts from this heading.
                currentAzimuth = azimuth

            }
        }

        val values = sensorEvent.values
        if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            val x = values[0]
            val y = values[1]
            val z = values[2]
            val magnitude = sqrt((x * x + y * y + z * z).toDouble())
        }
    }

    /**
     * onStop Override method will call every on Activity Stop
     */
    override fun onStop() {
        super.onStop()
        gpsTracker!!.stopUsingGps()
    }

    /*Get Address of the current lat long using Geo Coder Handler*/
    @SuppressLint("HandlerLeak")
    inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            val bundle = message.data
            when (message.what) {
                // Only message 1 updates the address. Any other code is ignored.
                1 -> {
                    binding.txtAddress.text = bundle.getString("address")?.substringBefore("|")
                    // The marquee scrolls only while the view is selected and single-line, so all
                    // three settings below are needed.
                    binding.txtAddress.ellipsize = TextUtils.TruncateAt.MARQUEE
                    binding.txtAddress.isSelected = true
                    binding.txtAddress.setSingleLine(true)
                }
            }
        }
    }
}
