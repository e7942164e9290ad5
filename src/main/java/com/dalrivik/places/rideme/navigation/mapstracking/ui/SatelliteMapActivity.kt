/*
 * Shows a satellite-streets Mapbox map that follows the device, turns the first position fix into
 * an address, and lets the user search for a place and tilt the camera. onCreate asks the MapView
 * for the map, and onMapReady loads the style. enableLocationComponent, which the companion's
 * style handlers call with a loaded Style, either requests location permission or starts a
 * high-accuracy LocationEngine. Its callback stores the fix, moves the camera, stops the updates
 * and asks GeocoderAddress for the address, which comes back on geocoderHandler. Search results
 * come back through resultLauncher and the shared application object. The fields mLastLocation,
 * mCurrentLocationAddress, tiltLastLocation, tiltResult and tiltStatus decide where the camera
 * goes and at what tilt, and each marker update clears the map and reloads the whole style with a
 * one-point GeoJSON source.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ContentSateliteMapBinding
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.DialogCurrentLocationBinding
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GeocoderAddress
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.lang.ref.WeakReference

class SatelliteMapActivity : BannerAdActivity(), OnMapReadyCallback, PermissionsListener {
    /**
     * The static handlers take the activity or dialog as an explicit argument, so they can reach
     * its private members from outside an instance; their view argument is not read.
     */
    companion object {
        private const val SOURCE_ID = "SOURCE_ID"
        private const val ICON_ID = "ICON_ID"
        private const val LAYER_ID = "LAYER_ID"
        /**
         * A fix is requested every 1000 ms at high accuracy, and the 5000 ms max wait lets the
         * engine hold fixes for up to five seconds before delivering them together.
         */
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 5000L

        @JvmStatic
        fun onCurrentLocationClicked(activity: SatelliteMapActivity, view: View) {
            // Clearing tiltResult makes setCameraPosition use the current fix instead of the last
            // searched point.
            activity.tiltResult = false
            activity.setCurrentLocation()
        }

        @JvmStatic
        fun onSearchClicked(activity: SatelliteMapActivity, view: View) {
            // Marks that a search was started, so later geocoder replies also overwrite the search
            // box (see geocoderHandler).
            activity.isSearched = true
            val intent = Intent(
                activity,
                SearchLocationActivity::class.java
            )
            activity.resultLauncher.launch(intent)
        }

        @JvmStatic
        fun onBackClicked(activity: SatelliteMapActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onSearchIconClicked(activity: SatelliteMapActivity, view: View) {
            // Relaunches the search screen only when the box already holds text; unlike
            // onSearchClicked, this leaves isSearched unchanged.
            if (activity.binding.txtSearch.text.isNotEmpty()) {
                val intent = Intent(
                    activity,
                    SearchLocationActivity::class.java
                )
                activity.resultLauncher.launch(intent)
            }
        }

        @JvmStatic
        fun onTiltClicked(activity: SatelliteMapActivity, view: View) {
            // tiltStatus true means a flat camera (tilt 0), so each toggle followed by
            // setCurrentLocation animates to 45 degrees or back to 0.
            activity.tiltStatus = !activity.tiltStatus
            activity.setCurrentLocation()
        }

        @JvmStatic
        fun dismissOnRetry(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissOnClose(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onMapStyleLoaded(activity: SatelliteMapActivity, style: Style) {
            activity.enableLocationComponent(style)
        }

        @JvmStatic
        fun onPermissionStyleLoaded(activity: SatelliteMapActivity, style: Style) {
            activity.enableLocationComponent(style)
        }
    }

    private lateinit var binding: ContentSateliteMapBinding
    /**
     * Null until onMapReady; the methods below either check it or use it with !!.
     */
    private var mMap: MapboxMap? = null
    /**
     * Created only when permission has to be requested; onRequestPermissionsResult forwards to it.
     */
    private var permissionsManager: PermissionsManager? = null
    private var locationEngine: LocationEngine? = null
    /**
     * The same callback instance is passed to requestLocationUpdates, getLastLocation and
     * removeLocationUpdates, so removing it matches what was registered.
     */
    private val callback = LocationChangeListeningActivityLocationCallback(this)
    /**
     * Latest fix from the engine; setCurrentLocation needs both this and mCurrentLocationAddress
     * to be non-null.
     */
    private var mLastLocation: Location? = null
    private var mCurrentLocationAddress: String? = null
    private var isSearched: Boolean = false
    /**
     * True while the camera should stay on a searched place; setCameraPosition then targets
     * tiltLastLocation and ignores its argument.
     */
    private var tiltResult = false
    /**
     * Holds either the latest fix or the searched point, whichever was set last.
     */
    private var tiltLastLocation: LatLng? = null
    private var tiltStatus = true
    /**
     * Runs on the main looper, so it can write to the views; only messages with what = 1 are read,
     * and their "address" string is taken from the data bundle.
     */
    private val geocoderHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            val bundle = message.data
            when (message.what) {
                1 -> {
                    // Only the first geocoded address is kept as the current-location address.
                    // Later results leave it unchanged. Only the address line before "|" is kept.
                    if (mCurrentLocationAddress == null) {
                        mCurrentLocationAddress = bundle.getString("address")?.substringBefore("|")
                    }
                    // After a search has been started, each reply also replaces the search box
                    // text, with the same cut at "|" (for example "A|B" shows as "A").
                    if (isSearched)
                        binding.txtSearch.text = bundle.getString("address")?.substringBefore("|")
                }

            }
        }
    }

    /*Result of the search screen: current location or the chosen address*/
    private val resultLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The first branch handles a "current_location" extra of true, which means the user
            // asked for their own position on the search screen.
            val data = result.data
            if (data!!.getBooleanExtra("current_location", false)) {
                // As the current-location button does, the camera returns to the fix, not to the
                // last searched point.
                tiltResult = false
                setCurrentLocation()
            } else {
                // The chosen address is read from the application object, not from the result
                // intent; if it is null, nothing changes.
                val myApplication =
                    applicationContext as MyApplication
                myApplication.address?.let { address ->
                    binding.txtSearch.text = address.getAddressLine(0)
                    // Setting tiltResult and tiltLastLocation before moving the camera keeps later
                    // tilt toggles on this point.
                    tiltResult = true
                    tiltLastLocation = LatLng(address.latitude, address.longitude)
                    setCameraPosition(LatLng(address.latitude, address.longitude))
                    // Arguments are passed longitude first, matching Point.fromLngLat inside
                    // setMarkerPosition.
                    setMarkerPosition(address.longitude, address.latitude)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        // Picks the best engine available on the device; the repeating request lasts until the
        // first successful fix removes it in the callback.
        locationEngine = LocationEngineProvider.getBestLocationEngine(this)
        val request = LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS).apply {
            setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
            setMaxWaitTime(DEFAULT_MAX_WAIT_TIME)
        }.build()
        locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
        // Also asks for the cached fix so the map can centre without waiting for a fresh one; both
        // answers reach the same callback.
        locationEngine!!.getLastLocation(callback)
    }

    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(style: Style) {
        // Without permission, PermissionsManager shows the request, and onPermissionResult fetches
        // the style again once it is granted.
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            // Activate the MapboxMap LocationComponent to show user location
            // Adding in LocationComponentOptions is also an optional parameter
            val locationComponent = mMap!!.locationComponent
            // With useDefaultLocationEngine(false), the component does not track on its own; it
            // moves only when the callback calls forceLocationUpdate.
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(this, style)
                    .useDefaultLocationEngine(false)
                    .build()
            )

            // Either fine or coarse permission is enough to turn tracking on and start the engine.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                locationComponent.isLocationComponentEnabled = true
                // TRACKING keeps the camera on the user puck and COMPASS draws its bearing; the
                // compass widget is moved to the bottom with margins of 20, 200, 20 and 100 pixels
                // (left, top, right, bottom).
                locationComponent.cameraMode = CameraMode.TRACKING
                locationComponent.renderMode = RenderMode.COMPASS
                mMap!!.uiSettings.setCompassGravity(Gravity.BOTTOM)
                mMap!!.uiSettings.setCompassMargins(20, 200, 20, 100)
                initLocationEngine()
            }

        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }

    }

    /**
     * GET ADDRESS OF LOCATION IN BACKGROUND
     */
    private fun getAddress(latLng: LatLng) {
        // Asks for one address; the reply arrives later on geocoderHandler, while the marker is
        // placed right away, before any address exists.
        GeocoderAddress.getAddressFromLocation(
            this, latLng.latitude, latLng.longitude, 1,
            geocoderHandler
        )
        setMarkerPosition(latLng.longitude, latLng.latitude)
    }

    /**
     * Setting map camera position once user enter and choose address
     */
    private fun setCameraPosition(latLng: LatLng?) {
        if (mMap != null) {
            val position: CameraPosition
            // While a search result is shown, the argument is ignored and the camera targets
            // tiltLastLocation. latLng may be null only in that case.
            position = if (tiltResult) {
                CameraPosition.Builder()
                    .target(
                        LatLng(
                            tiltLastLocation!!.latitude,
                            tiltLastLocation!!.longitude
                        )
                    ) // Sets the new camera position
                    .zoom(16.0) // Sets the zoom
                    .tilt(if (tiltStatus) 0.0 else 45.0)
                    .build() // Creates a CameraPosition from the builder
            } else {
                CameraPosition.Builder()
                    .target(
                        LatLng(
                            latLng!!.latitude,
                            latLng.longitude
                        )
                    ) // Sets the new camera position
                    .zoom(16.0) // Sets the zoom
                    .tilt(if (tiltStatus) 0.0 else 45.0)
                    .build() // Creates a CameraPosition from the builder
            }
            // The move is animated over 1000 ms; when the map is not ready yet, the call does
            // nothing.
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000)
        }
    }

    /**
     * SET BACK USER CURRENT LOCATION
     */
    private fun setCurrentLocation() {
        // The fix arrives first and the address only after the geocoder replies, so a tap in
        // between shows the toast instead.
        if (mLastLocation != null && mCurrentLocationAddress != null) {
            mCurrentLocationAddress?.let {
                binding.txtSearch.text = mCurrentLocationAddress
                // Text and marker switch to the current fix, but while tiltResult is still true,
                // setCameraPosition keeps the camera on tiltLastLocation.
                setMarkerPositionForCurrentLocation(mLastLocation!!.longitude, mLastLocation!!.latitude)
                setCameraPosition(LatLng(mLastLocation!!.latitude, mLastLocation!!.longitude))
            }
        } else {
            showToastMessage("Sorry, Your current location not available!")
        }
    }

    /**
     * SET ALL THE LISTENERS OF UI
     */
    private fun setListeners() {
        /**
         * SET CURRENT LOCATION
         */

        binding.fabCurrentLocation.setOnClickListener(SatelliteClickListener(this, 0))
        /**
         * OPEN SEARCH ADDRESS LOCATION SCREEN
         */

        binding.txtSearch.setOnClickListener(SatelliteClickListener(this, 1))

        /**
         * CLOSE ACTIVITY
         */

        binding.getToolBarContent.getBackButton.setOnClickListener(SatelliteClickListener(this, 2))

        /**
         * OPEN SEARCH SCREEN
         */

        binding.imgSearch.setOnClickListener(SatelliteClickListener(this, 3))

        /**
         * OPEN TILT VIEW
         */

        binding.mapTilt.setOnClickListener(SatelliteClickListener(this, 4))


    }

    /**
     * Show current location marker after getting location by entering address in search box
     */
    private fun setMarkerPosition(lng: Double, lat: Double) {
        // Clears the map, then replaces the whole style with one that carries the marker icon, a
        // GeoJSON source holding the single point and a symbol layer; allowing overlap and
        // ignoring placement keep the icon drawn where labels would otherwise hide it.
        if (mMap != null) {
            mMap!!.clear()
            val symbolLayerIconFeatureList = ArrayList<Feature>()
            symbolLayerIconFeatureList.add(
                Feature.fromGeometry(
                    Point.fromLngLat(
                        lng,
                        lat
                    )
                )
            )

            // Loading a new style drops the previous source and layer, so only the point passed
            // here remains shown.
            mMap!!.setStyle(
                if (firstTime) {
                    firstTime = false
                    Style.Builder().fromUri("mapbox://styles/mapbox/satellite-streets-v11")
                        .withImage(ICON_ID, BitmapFactory.decodeResource(resources, R.drawable.mapbox_marker_icon_default))
                        .withSource(
                            GeoJsonSource(
                                SOURCE_ID,
                                FeatureCollection.fromFeatures(symbolLayerIconFeatureList)
                            )
                        )
                        .withLayer(
                            SymbolLayer(LAYER_ID, SOURCE_ID)
                                .withProperties(
                                    iconImage(ICON_ID),
                                    iconAllowOverlap(true),
                                    iconIgnorePlacement(true)
                                )
                        )

                } else {
                    Style.Builder().fromUri("mapbox://styles/mapbox/satellite-streets-v11").withImage(
                        ICON_ID,
                        BitmapFactory.decodeResource(
                            this@SatelliteMapActivity.resources,
                            R.drawable.mapbox_marker_icon_default
                        )
                    ).withSource(
                        GeoJsonSource(
                            SOURCE_ID,
                            FeatureCollection.fromFeatures(symbolLayerIconFeatureList)
                        )
                    )
                        .withLayer(
                            SymbolLayer(LAYER_ID, SOURCE_ID)
                                .withProperties(
                                    iconImage(ICON_ID),
                                    iconAllowOverlap(true),
                                    iconIgnorePlacement(true)
                                )
                        )
                }
            )


        }
    }

    /**
     * Set to false by the first setMarkerPosition call; both branches there build the same style.
     */
    var firstTime = true

    /**
     * SHOW CURRENT LOCATION MARKER ON MAP
     */
    private fun setMarkerPositionForCurrentLocation(lng: Double, lat: Double) {
        // Builds the same single-marker style as setMarkerPosition but leaves firstTime unchanged.
        if (mMap != null) {
            mMap!!.clear()
            val symbolLayerIconFeatureList = ArrayList<Feature>()
            symbolLayerIconFeatureList.add(
                Feature.fromGeometry(
                    Point.fromLngLat(
                        lng,
                        lat
                    )
                )
            )
            mMap!!.setStyle(
                Style.Builder().fromUri("mapbox://styles/mapbox/satellite-streets-v11")
                    .withImage(ICON_ID, BitmapFactory.decodeResource(resources, R.drawable.mapbox_marker_icon_default))
                    .withSource(
                        GeoJsonSource(
                            SOURCE_ID,
                            FeatureCollection.fromFeatures(symbolLayerIconFeatureList)
                        )
                    )
                    .withLayer(
                        SymbolLayer(LAYER_ID, SOURCE_ID)
                            .withProperties(
                                iconImage(ICON_ID),
                                iconAllowOverlap(true),
                                iconIgnorePlacement(true)
                            )
                    )
            )

        }
    }

    /*
    SHOW TOAST MESSAGE
     */
    private fun showToastMessage(message: String) {
        Toast.makeText(
            this@SatelliteMapActivity,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Dialog to show message if user current location not found
     */
    fun currentLocationNotAvailable(activity: Activity) {
        // No dialog is shown once the activity is finishing, so the delayed call from the callback
        // cannot open it on a closing screen.
        if (!isFinishing) {
            val dialog = Dialog(activity)
            dialog.setCancelable(true)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogCurrentLocationBinding.inflate(
                activity.layoutInflater
            )
            dialog.setContentView(binding.root)
            binding.tvRetry.setOnClickListener(SatelliteDialogClickListener(dialog, 0))

            binding.tvClose.setOnClickListener(SatelliteDialogClickListener(dialog, 1))
            val window = dialog.window
            // Full screen width with content height; without this the dialog keeps its default
            // width.
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set before super.onCreate, so the views already exist when
        // the superclass's onCreate runs.
        binding = ContentSateliteMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // The MapView gets onCreate with the saved state before getMapAsync, and onMapReady
        // follows asynchronously.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        sendAnalytics("Satellite View")
        // The banner is shown according to the remote-config flag for this screen.
        showBanner(AdsRemoteConfig.admob_banner_satellite_view_enable)

        binding.getToolBarContent.setTitleName.text = getString(R.string.satellite_view)
        setListeners()

    }

    override fun onDestroy() {
        // Stopping updates keeps the callback from firing after destruction; locationEngine stays
        // null when the engine was never started.
        super.onDestroy()
        locationEngine?.removeLocationUpdates(callback)
        binding.mapView.onDestroy()
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this, R.string.user_location_permission_explanation, Toast.LENGTH_LONG
        ).show()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // Loads the satellite-streets style with a listener, so the location setup can start once
        // the style is ready.
        mapboxMap.setStyle("mapbox://styles/mapbox/satellite-streets-v11", SatelliteStyleListener(this, 1))
    }

    override fun onPause() {
        super.onPause()
        // Each lifecycle callback is forwarded to the MapView, which the Mapbox SDK needs in order
        // to render and release its resources.
        binding.mapView.onPause()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // Asks for the current style with a listener, so the location setup can resume with
            // it.
            mMap!!.getStyle(SatelliteStyleListener(this, 0))
        } else {
            Toast.makeText(this, R.string.user_location_permission_not_granted, Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissionsManager is set only after enableLocationComponent has asked for permission.
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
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
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * Custom class to find out current location
     */
    inner class LocationChangeListeningActivityLocationCallback(activity: SatelliteMapActivity) :
        LocationEngineCallback<LocationEngineResult> {
        /**
         * The activity is read through this weak reference on each result, and nothing is updated
         * once it has been cleared.
         */
        private val activityWeakReference: WeakReference<SatelliteMapActivity> =
            WeakReference(activity)


        private fun showLocationUnavailable(activity: SatelliteMapActivity) {
            activity.currentLocationNotAvailable(activity)
        }

        /**
         * The LocationEngineCallback interface's method which fires when the device's location has changed.
         *
         * @param result the LocationEngineResult object which has the last known location within it.
         */
        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            // A cleared reference or a result without a location goes to the else branch, which
            // shows the unavailable dialog.
            if ((activity != null) && result.lastLocation != null) {
                activity.mLastLocation = result.lastLocation
                // This also overwrites tiltLastLocation, so a fix that arrives after a search
                // moves the tilt target back to the device.
                activity.tiltLastLocation = LatLng(
                    result.lastLocation!!.latitude,
                    result.lastLocation!!.longitude
                )
                if (activity.mLastLocation != null) {
                    setCameraPosition(LatLng(activity.mLastLocation!!.latitude, activity.mLastLocation!!.longitude))
                    getAddress(LatLng(activity.mLastLocation!!.latitude, activity.mLastLocation!!.longitude))
                    if (activity.locationEngine != null) {
                        // Updates stop after the first usable fix; a result with no location
                        // leaves them running, so the engine keeps trying.
                        activity.locationEngine!!.removeLocationUpdates(activity.callback)
                    }
                    // Needed because the component was built without its own engine, so it learns
                    // of fixes only here.
                    if (activity.mMap != null && result.lastLocation != null) {
                        // Pass the new location to the Maps SDK's LocationComponent
                        activity.mMap!!.locationComponent.forceLocationUpdate(result.lastLocation)
                    }

                }
            } else {
                Log.e("TAG", "activity:: $activity and location ${result.lastLocation} ")
                // Posted on the main looper with a 2000 ms delay; it uses the outer activity
                // rather than the weak reference.
                Handler(Looper.getMainLooper()).postDelayed(
                    { showLocationUnavailable(this@SatelliteMapActivity) }, 2000
                )
            }
        }

        /**
         * The LocationEngineCallback interface's method which fires when the device's location can not be captured
         *
         * @param exception the exception message
         */
        override fun onFailure(exception: Exception) {
            // A failure only shows the exception message; the update request stays registered, so
            // later fixes can still arrive.
            val activity = activityWeakReference.get()
            if (activity != null) {
                Toast.makeText(
                    activity, exception.localizedMessage, Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

}
