/*
 * Records a route on a map while a foreground location service runs. Start starts and binds the
 * service, and each fix it broadcasts arrives through a local receiver, moves the counters kept in
 * the service's companion, adds a point to the track and redraws the line source on the loaded
 * style. Pause resolves an end address, offers a dialog that stores a TrackingModel through the
 * view model, and stops the service. The point lists, distance, time and start and end locations
 * live in that companion, so they outlive this screen; onCreate checks whether the service runs to
 * decide between showing the running track and starting empty lists. Drawing needs a loaded style,
 * whose "linelayer" reads the "line-source" that drawRouteOnStyle creates or updates.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.admob.ConnectivityUtils
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityRouteTrackerBinding
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.changeMap
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.cordsArray
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.isActivityDestroyed
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.isActivityPaused
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.isEnableIsMoving
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.locationService
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.mCurrentLocation
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.mDistance
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.mLocationAddress
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.mLocationEnd
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.mLocationStart
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.maxSpeedNoted
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.pointsArray
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.serviceIntent
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.startTime
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.startingPoint
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.timeHandler
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.timeInMilliseconds
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.timeString
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.RouteLocationService.Companion.timeSwapBuff
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate hands the map back through
 * onMapReady.
 */
@SuppressLint("LogNotTimber")
class RouteTrackerActivity : BannerAdActivity(),OnMapReadyCallback {

    private lateinit var binding: ActivityRouteTrackerBinding

    /**
     * Null until onMapReady. changeMapView and changeUi dereference it with !!, so they need the
     * map to have loaded.
     */
    var mMap: MapboxMap? = null
    /**
     * The last loaded style, written by setupLineLayer, onMapReady and drawRouteOnStyle.
     */
    var mStyle: Style? = null
    var count: Int = 8
    /**
     * Created in onCreate from "TRACKING_PREFS". It holds the "got_it" flag, which decides whether
     * Start shows the first-use tracking dialog.
     */
    private var mSharedPreferences: SharedPreferences? = null
    private var mEditor: SharedPreferences.Editor? = null
    /**
     * True from a Start tap until Pause. It decides whether Pause stops anything, whether
     * onDestroy unbinds, and whether a launch from the notification presses Pause.
     */
    private var trackingService = false
    private var castFromDestroyed = false

    /**
     * The factory gets the repository from the application, so the application object must be
     * MyApplication or the cast throws. The view model supplies allTracks for the saved-list
     * button and insert for the save dialog.
     */
    private val trackingViewModel: TrackingViewModel by viewModels {
        TrackingViewModelFactory((application as MyApplication).trackingRepository)
    }

    /**
     * Starts the service, binds to it and keeps its intent in the companion so that stopOldService
     * can stop it later. If the service already runs, it returns before binding, so no new
     * connection is made and the singleton keeps its earlier value.
     */
    private fun bindServiceInActivity() {
        if (isServiceRunning())
            return
        val intent = Intent(applicationContext, RouteLocationService::class.java)
        // From API 26 a service started this way must be started as a foreground service, and it
        // must then call startForeground within a short time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
        Log.e("TAG-SERVICES", "bindService in activity")
        // BIND_AUTO_CREATE creates the service if needed. The connection below receives its
        // LocalBinder.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
        serviceIntent = intent
    }


    /**
     * Publishes the bound service through RouteLocationServiceSingleton. stopOldService unbinds
     * and stops the service only while that instance is non-null.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The cast holds only because the binding is to RouteLocationService in the same
            // process, which returns its LocalBinder.
            RouteLocationServiceSingleton.instance = (binder as RouteLocationService.LocalBinder).service
            Log.e("TAG-SErvice", "onServiceConnected: ${RouteLocationServiceSingleton.instance}")
        }

        override fun onServiceDisconnected(name: ComponentName) {
            RouteLocationServiceSingleton.instance = null
            Log.e("TAG-SErvice", "onServiceDisconnected: ${RouteLocationServiceSingleton.instance}")
        }
    }

    /**
     * Cycles the map through three styles, with the index kept in the companion's changeMap. For
     * example, 0 becomes 1 with the outdoors style, 1 becomes 2 with satellite streets, and 2
     * becomes 0 with traffic day. The new style has no "line-source", so the line appears again
     * only when drawRouteOnStyle next adds the source on a later fix.
     */
    private fun changeMapView() {
        mMap!!.getStyle { style ->
            val layer = style.getLayer("linelayer")
            if (layer != null) {
                style.removeLayer(layer)
            }
        }
        // Any value other than 0, 1 or 2 only removes the layer and leaves the style unchanged.
        when (changeMap) {
            0 -> {
                changeMap = 1
                binding.getMapTypesButton.setBackgroundResource(R.drawable.ic_map_types_icon)
                mMap!!.setStyle(
                    "mapbox://styles/mapbox/outdoors-v11"
                ) { setupLineLayer(it) }
            }
            1 -> {
                changeMap = 2
                binding.getMapTypesButton.setBackgroundResource(R.drawable.ic_traffic_day_map)
                mMap!!.setStyle(
                    "mapbox://styles/mapbox/satellite-streets-v11"
                ) { setupLineLayer(it) }
            }
            2 -> {
                changeMap = 0
                binding.getMapTypesButton.setBackgroundResource(R.drawable.ic_outdoor_map)
                mMap!!.setStyle(
                    "mapbox://styles/mapbox/traffic-day-v2"
                ) { setupLineLayer(it) }
            }
        }
    }

    /**
     * Adds "linelayer" bound to the source "line-source". That source does not exist yet;
     * drawRouteOnStyle creates it from the points on the next draw.
     */
    private fun setupLineLayer(style: Style?) {
        this.mStyle = style
        // Needs a non-null style. Every setStyle callback in changeMapView passes the style it
        // loaded.
        style!!.addLayer(
            LineLayer("linelayer", "line-source").withProperties(
                PropertyFactory.lineDasharray(arrayOf<Float>(0f)),
                PropertyFactory.lineCap("round"),
                PropertyFactory.lineJoin("round"),
                PropertyFactory.lineWidth(5f),
                PropertyFactory.lineColor(ContextCompat.getColor(this, R.color.colorDrawerBg))
            )
        )
    }

    /**
     * Registered on LocalBroadcastManager in onCreate. An intent carrying a "location-update"
     * Location feeds onLocationChanged. Without that extra, only the "stop_tracking" action does
     * anything, and every other registered action is ignored.
     */
    private val locationUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The extra's key is the same string as the action name "location-update".
            val location = intent?.getParcelableExtra<Location>("location-update")
            if (location != null) {
                onLocationChanged(location)
            } else {
                val action = intent?.action
                if (action == "stop_tracking") {
                    Log.e("TAG-SERVICE", "Into stopppppppp..................... $isActivityPaused or $isActivityDestroyed")
                    // LocalBroadcastManager calls onReceive with its application context, not an
                    // activity, so NEW_TASK is needed to start the screen. The "from" extra is
                    // what onCreate checks.
                    val activityIntent = Intent(context, RouteTrackerActivity::class.java)
                        .putExtra("from", "notification")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    context.startActivity(activityIntent)
                }
            }
        }
    }

    /**
     * Start begins tracking only once; a second tap while tracking reaches only the
     * dialog-or-track step, and that step just sets trackingService to its own value. Without
     * fine-location permission, the tap only requests the permission.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpEventListeners() {
        binding.fabStart.setOnClickListener {
            if (hasLocationPermission()) {
                if (!trackingService) {
                    binding.fabPause.visibility = View.VISIBLE
                    binding.fabStart.visibility = View.GONE
                    binding.topLay.visibility = View.VISIBLE
                    trackingService = true
                    bindServiceInActivity()
                }
                // The dialog shows until the user taps its button, which stores "got_it" as true,
                // so it appears only while that preference is unset.
                if (!mSharedPreferences!!.getBoolean("got_it", false)) {
                    showTrackingDialog()
                } else {
                    track(trackingService)
                }
            } else {
                askPermission()
            }
        }
        // Pause hides the bottom panel and ends the track. When nothing is being tracked it only
        // shows a toast.
        binding.fabPause.setOnClickListener {
            if (trackingService) {
                trackingService = false
                binding.llBottom.visibility = View.GONE
                stopTracking()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.no_position_is_tracked_on_map_yet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.getMapTypesButton.setOnClickListener { changeMapView() }
        // Observes the saved tracks for this activity's lifecycle. The saved-list button shows
        // only while at least one track is stored.
        trackingViewModel.allTracks.observe(this) { models ->
            if (models.isNotEmpty()) {
                binding.getSavedListButton.visibility = View.VISIBLE
            } else {
                binding.getSavedListButton.visibility = View.GONE
            }
        }
        binding.getSavedListButton.setOnClickListener {
            startActivity(Intent(this, SavedActivity::class.java))
        }
    }

    /**
     * Runs for each fix from onLocationChanged, from onCreate when the service already runs, and
     * from onMapReady after a destroyed screen. A fix adds a point to the lists only while the
     * service runs. Without the service, the method only updates the time label and logs.
     */
    private fun updateTrack() {
        if (mCurrentLocation == null)
            return
        // An empty string counts as missing because changeUi resets the start address to "". The
        // geocode runs off the main thread and writes startingPoint when it finishes, so the
        // address may arrive several fixes later, or never when offline.
        if (startingPoint == null || startingPoint!!.isEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                startingPoint = getLocationAddress(mCurrentLocation)
            }
        }
        binding.txtTime.text = timeString
        if (isServiceRunning()) {
            try {
                // mDistance is the path length in km, summed fix by fix in RouteLocationService.
                mLocationEnd = mCurrentLocation
                // Location.speed is in metres per second, and ×3.6 converts it to km/h. For
                // example, 5 m/s gives 18.0, shown as "18.00 km/h".
                val speed = mCurrentLocation!!.speed * 3.6
                val point = Point.fromLngLat(
                    mCurrentLocation!!.longitude,
                    mCurrentLocation!!.latitude
                )
                // pointsArray feeds the drawn line and cordsArray is stored with the saved track.
                // Both must be non-null: onCreate creates them only when no service runs, and the
                // save dialog sets them to null.
                pointsArray!!.add(point)
                cordsArray!!.add(Cords(mCurrentLocation!!.longitude, mCurrentLocation!!.latitude))
                if (speed > maxSpeedNoted) {
                    maxSpeedNoted = speed
                }
                binding.txtSpeed.text = String.format("%s km/h",
                    String.format("%.2f", speed))
                // Two decimals in the default locale. For example, an mDistance of 3.456 shows as
                // "3.46 km", and the save dialog later stores this text as the distance.
                binding.txtDistance.text = String.format("%s km",
                    String.format("%.2f", mDistance))
                Log.e("tag-route", "MOVING---> ${point.longitude()}, ${point.latitude()}"+" cords:: ${cordsArray!!.size}, points:: ${pointsArray!!.size}"+" $mDistance, ${mCurrentLocation!!.speed}")
                Log.e("tag-route", "Speed: $speed MaxSpeed: $maxSpeedNoted")
                Log.e("tag-route", "Format: ${String.format("%s km/h", speed)} ")
                // isActivityDestroyed is a shared flag set by onDestroy. Drawing and camera moves
                // run only while it is clear and this MapView is alive.
                if (!isActivityDestroyed && !binding.mapView.isDestroyed) {
                    drawRoute(pointsArray)
                    setCameraPosition(mCurrentLocation)
                }
                return
            } catch (e: Exception) {

            }
        }
        Log.e("TAG-SERVICE", "Service is not running in, updateTrack or location is not updating")
    }

    /**
     * Cannot be cancelled, so the only way out is the button. The button stores the preference and
     * then runs the same track step as a later Start tap.
     */
    private fun showTrackingDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.navigating))
        builder.setMessage(resources.getString(R.string.app_name) + getString(R.string.will_record_navigation_when_app_is_in_foreground))
        builder.setPositiveButton(R.string.got_it) { _, _ ->
            mEditor!!.putBoolean("got_it", true)
            mEditor!!.apply()
            track(trackingService)
        }
        builder.create().show()
    }

    @SuppressLint("SetTextI18n")
    private fun showSaveTrackDialog() {
        if (!isFinishing) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.content_save_route_dialog)
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
            val titleInput = dialog.findViewById<EditText>(R.id.input_track_title)
            // saveTrack opens this dialog only after both addresses are non-null, so "Unknown" is
            // a fallback that path does not use.
            val startAddress = startingPoint ?: "Unknown"
            val locationAddress = mLocationAddress ?: "Unknown"
            // Cancel discards the recorded track and recreates the activity to get a fresh screen.
            dialog.findViewById<View>(R.id.tv_cancel_route).setOnClickListener {
                discardTrack()
                dialog.dismiss()
                recreate()
            }
            dialog.findViewById<View>(R.id.tv_save_route).setOnClickListener(View.OnClickListener {
                // Needs start and end locations. onLocationChanged sets both on the first fix, and
                // discard and save clear both.
                val startLat = mLocationStart!!.latitude
                val startLng = mLocationStart!!.longitude
                val endLat = mLocationEnd!!.latitude
                val endLng = mLocationEnd!!.longitude
                // The length check runs on the raw text, before the trim that removes leading and
                // trailing characters up to a space.
                if (titleInput.text.length > 0) {
                    val title = titleInput.text.toString().trim{it <= ' '}
                    // Time and distance are saved as the text the labels show, not as numbers.
                    val timeTaken = binding.txtTime.text.toString()
                    val distanceTravelled = binding.txtDistance.text.toString()
                    val maxSpeed = String.format(
                        "%s km/h", String.format("%.2f", maxSpeedNoted)
                    )
                    // dateTime holds only a 12-hour clock time from getCurrentDateTime. The date
                    // goes in the separate dd/MM/yyyy field.
                    val dateTime = getCurrentDateTime()
                    val dateOnly = getTodayDate()
                    // TrackingModel takes its arguments by position, so the order must match its
                    // constructor. Swapping two fields of the same type would store them wrongly
                    // without any error.
                    val trackingModel = TrackingModel(
                        0,
                        title,
                        startAddress,
                        startLat,
                        startLng,
                        locationAddress,
                        endLat,
                        endLng,
                        timeTaken,
                        distanceTravelled,
                        maxSpeed,
                        dateTime,
                        dateOnly,
                        cordsArray!!
                    )
                    // changeUi runs after the insert is requested, so the map and labels reset
                    // only after the model has taken its values.
                    trackingViewModel.insert(trackingModel)
                    changeUi()
                    mLocationAddress = null
                    mCurrentLocation = null
                    mLocationStart = null
                    mLocationEnd = null
                    startingPoint = null
                    cordsArray = null
                    pointsArray = null
                    timeString = null
                    mDistance = 0.0
                    startTime = 0L
                    maxSpeedNoted = 0.0
                    changeMap = 1
                    dialog.dismiss()
                    startActivity(Intent(this, SavedActivity::class.java))
                    // The lists are null, so this screen could not record again; it closes and the
                    // next track starts on a fresh screen.
                    finish()
                } else {
                    titleInput.error = "Title required"
                }
            })
            dialog.show()
        }
    }

    /**
     * Compares each running service's class name with RouteLocationService. From API 26,
     * getRunningServices lists only the caller's own services, which is enough for this check.
     */
    private fun isServiceRunning(): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var isRunning = false
        val runningServices = manager.getRunningServices(Int.MAX_VALUE)
        if (runningServices.isNotEmpty()) {
            for (service in runningServices) {
                if (RouteLocationService::class.java.name == service.service.className) {
                    isRunning = true
                    break
                }
            }
        }
        return isRunning
    }

    /**
     * The MapView lifecycle calls are forwarded in order, onCreate before getMapAsync. The
     * receiver is registered before the running-service check, so fixes that arrive during setup
     * are already received.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityRouteTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        binding.getToolBarContent.setTitleName.text = getString(R.string.str_route_tracker)
        binding.getToolBarContent.getBackButton.setOnClickListener { onBackPressed() }
        sendAnalytics("Route Tracker")
        showBanner(AdsRemoteConfig.admob_banner_route_tracker_enable)
        binding.llBottom.visibility = View.VISIBLE
        val intentFilter = IntentFilter()
        intentFilter.addAction("location-update")
        intentFilter.addAction("stop_tracking")
        intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(locationUpdateReceiver, intentFilter)
        mSharedPreferences = getSharedPreferences("TRACKING_PREFS", MODE_PRIVATE)
        mEditor = mSharedPreferences?.edit()
        // A running service means a track started earlier, possibly from a screen that has since
        // closed, and the companion still holds its lists. The UI returns to the tracking state.
        // updateTrack draws nothing yet because mMap is null, so onMapReady redraws when
        // isActivityDestroyed is set.
        if (isServiceRunning()) {
            if (castFromDestroyed) {
                binding.fabPause.visibility = View.VISIBLE
                binding.fabStart.visibility = View.GONE
            } else {
                binding.fabPause.visibility = View.VISIBLE
                binding.fabStart.visibility = View.GONE
            }
            binding.topLay.visibility = View.VISIBLE
            track(true)
            updateTrack()
            isActivityPaused = false
        } else {
            binding.trackDateTime.text =
                (getString(R.string.track) + " " + getTodayDate() + " " + getCurrentDateTime())
            // New lists only when no service runs, so a running track's companion lists are never
            // replaced.
            pointsArray = ArrayList()
            cordsArray = ArrayList()
        }
        setUpEventListeners()
        // The notification's Stop opens this screen with "from" = "notification": the running
        // track ends as the pause button ends it.
        if (intent.getStringExtra("from") == "notification" && trackingService) binding.fabPause.performClick()
    }

    /**
     * Drops the recorded track, as the save resets it, so the next track starts from zero.
     */
    private fun discardTrack() {
        // Unlike a save, this clears the lists in place and keeps them, so the same screen can
        // record another track. The start address is left as "" by changeUi.
        changeUi()
        cordsArray!!.clear()
        mCurrentLocation = null
        mLocationStart = null
        mLocationEnd = null
        mDistance = 0.0
        maxSpeedNoted = 0.0
    }

    /**
     * Resets the timer counters shared with the service, clears the map, labels and points, and
     * removes "linelayer". drawRouteOnStyle only restyles a layer that exists and never adds one,
     * so the line shows again only after setupLineLayer or onMapReady adds the layer.
     */
    private fun changeUi() {
        startTime = 0L
        timeInMilliseconds = 0L
        timeSwapBuff = 0L
        mMap!!.clear()
        binding.txtSpeed.text = "..."
        binding.txtTime.text = "..."
        binding.txtDistance.text = "..."
        startingPoint = ""
        binding.fabStart.visibility = View.VISIBLE
        binding.fabPause.visibility = View.GONE
        pointsArray!!.clear()
        mMap!!.getStyle { style ->
            val layer = style.getLayer("linelayer")
            if (layer != null) {
                style.removeLayer(layer)
            }
        }
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        // A running track keeps its service; only this screen's binding and receiver go. A screen
        // rebuilt while the service runs never bound it, and unbinding then throws.
        if (trackingService) try { unbindService(serviceConnection) } catch (e: IllegalArgumentException) { }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationUpdateReceiver)
        binding.root.removeAllViews()
        // Shared flag. updateTrack stops drawing while it is set, and the next screen's onMapReady
        // redraws the running track and clears it.
        isActivityDestroyed = true
        super.onDestroy()
    }

    /**
     * Forwarded so the MapView can release its resources.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mMap = mapboxMap
        Log.e("TAG", "Tracker-onMapReady:: $mapboxMap")
        mMap!!.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
            mStyle = style
            style.addLayer(
                LineLayer("linelayer", "line-source").withProperties(
                    PropertyFactory.lineDasharray(arrayOf<Float>(0f)),
                    PropertyFactory.lineCap("round"),
                    PropertyFactory.lineJoin("round"),
                    PropertyFactory.lineWidth(5f),
                    PropertyFactory.lineColor(ContextCompat.getColor(this, R.color.colorDrawerBg))
                )
            )
            val locationComponent = mMap!!.locationComponent
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(this, style).build()
            )
            // With neither fine nor coarse location granted, the puck, the tracking camera and the
            // redraw below are all skipped, but the route layer stays added.
            if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                return@setStyle
            }
            locationComponent.isLocationComponentEnabled = true
            locationComponent.cameraMode = CameraMode.TRACKING
            locationComponent.renderMode = RenderMode.COMPASS
            mMap!!.uiSettings.isCompassEnabled = true
            mMap!!.uiSettings.compassGravity = Gravity.LEFT
            // Redraw the ongoing track when returning after the activity was destroyed
            if (isActivityDestroyed) {
                updateTrack()
                isActivityDestroyed = false
            }
        }
    }

    override fun onPause() {
        binding.mapView.onPause()
        // A shared flag that the service reads through its companion. In this file it is set here,
        // in onStop, onCreate and stopTracking, and is otherwise only logged.
        isActivityPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        try {
            // Errors from starting the MapView are printed and do not stop the activity from
            // starting.
            binding.mapView.onStart()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        binding.mapView.onStop()
        isActivityPaused = true
        super.onStop()
    }


    /**
     * The first fix after a reset becomes the start; every fix becomes the end. A save or a
     * discard clears mLocationStart, so the next track's first fix starts it.
     */
    private fun onLocationChanged(location: Location) {
        mCurrentLocation = location
        if (mLocationStart == null) {
            mLocationStart = location
        }
        mLocationEnd = location
        updateTrack()
    }

    /**
     * Re-centres on each fix at a fixed zoom. It does nothing until the map has loaded.
     */
    private fun setCameraPosition(location: Location?) {
        if (location == null || mMap == null) {
            return
        }
        val latLng = LatLng(location.latitude, location.longitude)
        mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0))
    }
    /**
     * Returns the first address line for the location. It returns null when offline, when the
     * geocoder finds no result, or when it throws an IOException or IllegalArgumentException. A
     * null location is geocoded as 0.0, 0.0.
     */
    private suspend fun getLocationAddress(location: Location?): String? {
        return try {
            if (!ConnectivityUtils.isNetworkConnected(this))
                return null
            val geocoder = Geocoder(this, Locale.getDefault())
            // Geocoder.getFromLocation blocks, so it runs on the IO dispatcher. Asking for one
            // result means only addresses[0] can be read.
            val addresses = withContext(Dispatchers.IO) {
                geocoder.getFromLocation(
                    location?.latitude ?: 0.0,
                    location?.longitude ?: 0.0,
                    1
                )!!
            }
            if (addresses.isNotEmpty()) {
                val address: Address = addresses[0]
                address.getAddressLine(0)
            } else {
                null
            }
        } catch (e: IOException) {
            null
        } catch (iae: IllegalArgumentException) {
            null
        } catch (e: NullPointerException) {
            null
        }
    }

    /**
     * Checks only fine location, for the calling pid and uid. On the main thread these belong to
     * this process, so the package name is passed.
     */
    private fun hasLocationPermission(): Boolean {
        return PermissionChecker.checkPermission(
            this,
            ACCESS_FINE_LOCATION,
            Binder.getCallingPid(),
            Binder.getCallingUid(),
            if (Binder.getCallingPid() == Process.myPid()) packageName else null
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for fine location with request code 0.
     */
    private fun askPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(ACCESS_FINE_LOCATION),
            0
        )
    }

    /**
     * The end address is resolved from the last known location. The save dialog opens only when
     * both a start and an end address are present; otherwise the track is discarded.
     */
    private fun saveTrack() {
        // The coroutine suspends at the geocoding call, so stopTracking goes on to stop the
        // service before this dialog or toast appears.
        lifecycleScope.launch {
            mLocationAddress = getLocationAddress(mCurrentLocation)
            // An empty startingPoint, as changeUi leaves it, still passes this check; only null
            // fails it.
            if (startingPoint != null && mLocationAddress != null) {
                showSaveTrackDialog()
            } else {
                Toast.makeText(
                    this@RouteTrackerActivity,
                    getString(R.string.end_point_or_start_point_is_missing),
                    Toast.LENGTH_LONG
                ).show()
                // A track that cannot be saved is discarded, as Cancel discards it.
                discardTrack()
            }
        }

    }
    /**
     * Clears every callback and message on the shared timeHandler, which halts anything posted to
     * it. When no bound instance is recorded, the handler is the only thing this method changes.
     */
    private fun stopOldService() {
        try {
            timeHandler.removeCallbacksAndMessages(null)
            if (RouteLocationServiceSingleton.instance != null) {
                try {
                    unbindService(serviceConnection)
                    if (serviceIntent != null) {
                        stopService(serviceIntent)
                    }
                } catch (e: Exception) {
                    Log.e("TAG", "stopOldService: ${e.message}")
                }
                // A second stop with an explicit intent, so the service stops even if
                // serviceIntent was null.
                stopService(Intent(this, RouteLocationService::class.java))
            }
            // The receiver stays registered until onDestroy, so a next track on this screen gets
            // its fixes too.
        } catch (e: IllegalArgumentException) {
            Log.e("TAG-REG", "service is not un-binded....")
        }
    }

    /**
     * Runs on the main thread. getStyle calls back once a style has loaded, and nothing happens
     * while mMap is null.
     */
    private fun drawRoute(routeCoordinateList: ArrayList<Point>?) {
        lifecycleScope.launch(Dispatchers.Main) {
            mMap?.getStyle { style ->
                drawRouteOnStyle(this@RouteTrackerActivity, routeCoordinateList, style)
            }
        }
    }
    /**
     * Only stores the flag. It starts and stops nothing.
     */
    private fun track(trackingService: Boolean) {
        this.trackingService = trackingService
    }

    /**
     * Replaces the whole line with every point so far, or creates "line-source" when the current
     * style lacks it, for example after a style change. It then restyles "linelayer" with a
     * different dash array from the one it had when created.
     */
    private fun drawRouteOnStyle(
        activity: RouteTrackerActivity,
        routeCoordinateList: java.util.ArrayList<Point>?,
        style: Style
    ) {
        activity.mStyle = style
        if (activity.mStyle != null) {
            val routeLineSource =
                activity.mStyle!!.getSource("line-source") as? GeoJsonSource
            if (routeLineSource != null) {
                routeLineSource.setGeoJson(
                    FeatureCollection.fromFeature(
                        Feature.fromGeometry(
                            LineString.fromLngLats(
                                routeCoordinateList!!
                            )
                        )
                    )
                )
            } else {
                activity.mStyle!!.addSource(
                    GeoJsonSource(
                        "line-source", FeatureCollection.fromFeature(
                            Feature.fromGeometry(
                                LineString.fromLngLats(
                                    routeCoordinateList!!
                                )
                            )
                        )
                    )
                )
            }
            val routeLayer =
                activity.mStyle!!.getLayer("linelayer")
            if (routeLayer != null) {
                routeLayer.setProperties(
                    PropertyFactory.lineDasharray(
                        arrayOf<Float>(0.01f, 2f)
                    ), PropertyFactory.lineCap("round"),
                    PropertyFactory.lineJoin("round"),
                    PropertyFactory.lineWidth(5f),
                    PropertyFactory.lineColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.colorDrawerBg
                        )
                    )
                )
            }
        }
    }


    /**
     * The UI and flag change first. saveTrack then starts its asynchronous address lookup, and the
     * service is stopped while that lookup runs. After that, the companion state the service reads
     * (counters, flags, intent) is cleared.
     */
    private fun stopTracking() {
        binding.fabPause.visibility = View.GONE
        binding.fabStart.visibility = View.VISIBLE
        binding.topLay.visibility = View.GONE
        track(false)
        saveTrack()
        stopOldService()
        timeInMilliseconds = 0L
        timeSwapBuff = 0L
        isEnableIsMoving = false
        locationService = null
        serviceIntent = null
        isActivityPaused = false
        isActivityDestroyed = false
        locationService = null
        serviceIntent = null
    }

    /**
     * Uses exact coordinate equality, so any change in either value counts as moving.
     * currentLocation must be non-null because of the !!.
     */
    private fun isMoving(currentLocation: Location?, lastKnownLocation: Location): Boolean {
        Log.e("TAG-LOCATION", "Longitude: ${currentLocation!!.longitude} -- ${lastKnownLocation.longitude} = ${!(currentLocation.longitude == lastKnownLocation.longitude)}")
        Log.e("TAG-LOCATION", "Latitude: ${currentLocation.latitude} -- ${lastKnownLocation.latitude} = ${!(currentLocation.latitude == lastKnownLocation.latitude)}")
        return (currentLocation.longitude != lastKnownLocation.longitude || currentLocation.latitude != lastKnownLocation.latitude)
    }

    @SuppressLint("SimpleDateFormat")
    private fun getTodayDate(): String {
        // Day and month in two digits and the year in four, separated by slashes, in the device's
        // time zone.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        return dateFormat.format(Date())
    }

    private fun getCurrentDateTime(): String {
        // Calendar.HOUR runs from 0 to 11, which is why 0 becomes 12. For example, 00:05 gives
        // "12:05 AM".
        val calendar = Calendar.getInstance()
        // A 12-hour clock with a zero-padded minute. For example, 12:07 at noon gives "12:07 PM".
        val currentTime =
            (if (calendar[Calendar.HOUR] == 0) 12 else calendar[Calendar.HOUR]).toString() + ":" + String.format("%02d", calendar[Calendar.MINUTE]) + " " + if (calendar[Calendar.AM_PM] == 0) "AM" else "PM"
        return currentTime
    }

    // Holds the currently bound tracking service
    object RouteLocationServiceSingleton {
        /**
         * Set by onServiceConnected and cleared by onServiceDisconnected. As an object, it
         * outlives any one activity instance.
         */
        var instance: RouteLocationService? = null
    }
}
