/*
 * Shows one chosen place on a Mapbox map and can turn on the device location indicator. onCreate
 * checks the network, reads the selected place from PlacesListProvider and requests the map
 * asynchronously. Once onMapReady has loaded the satellite-streets style, the location component
 * is enabled, asking for permission first if needed, and the camera flies to the place's stored
 * zoom, bearing and coordinates. A location engine delivers fixes to a weakly held callback, which
 * records the first usable fix as origin and then stops updates. Each activity lifecycle call is
 * forwarded to the MapView, which relies on receiving them in order.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityPlaceOnMapBinding
import com.dalrivik.places.rideme.navigation.mapstracking.famousPlaces.PlaceHistoryActivity
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.dalrivik.places.rideme.navigation.mapstracking.model.PlaceItem
import com.dalrivik.places.rideme.navigation.mapstracking.utils.PlacesListProvider
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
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
import com.thekhaeng.pushdownanim.PushDownAnim

import java.lang.ref.WeakReference

class PlaceOnMapActivity : BannerAdActivity(), OnMapReadyCallback, PermissionsListener {
    /**
     * Assigned in onCreate and read by loadPlace and initLayers, so both depend on onCreate having
     * found a selected place.
     */
    private lateinit var mPlace: PlaceItem
    /**
     * Created only when location permission is missing, which is why onRequestPermissionsResult
     * checks isInitialized before using it.
     */
    private lateinit var permissionsManager: PermissionsManager

    /**
     * Null until onMapReady runs; every mMap!! below assumes the map is already ready.
     */
    private var mMap: MapboxMap? = null
    private var locationEngine: LocationEngine? = null

    private var camPosition: CameraPosition? = null

    /**
     * Device position as a GeoJSON Point, written by the location callback from the first non-null
     * fix.
     */
    private var origin: Point? = null
    private var mLastLocation: Location? = null

    /**
     * boundCameraToRoute does nothing while this is null.
     */
    private var currentRoute: DirectionsRoute? = null
    /**
     * A value of 1 means satellite-streets is showing and 2 means streets; changeMap() flips
     * between the two.
     */
    private var changeMap = 1
    /**
     * A single instance is created so that the object given to requestLocationUpdates is the same
     * one later passed to removeLocationUpdates.
     */
    private val callback = LocationChangeListeningActivityLocationCallback(this)
    private lateinit var binding: ActivityPlaceOnMapBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPlaceOnMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // The MapView gets the saved state before getMapAsync, and onMapReady is called later,
        // once the map exists.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)

        sendAnalytics(this@PlaceOnMapActivity, "PlacesActivity")
        // With no connection a short toast is shown and the activity is asked to finish.
        if (!hasNetworkConnection()) {
            Toast.makeText(this@PlaceOnMapActivity, "ERROR, No internet available!", Toast.LENGTH_SHORT).show()
            finish()
        }
        // The !! throws if the provider returns null for the selected place.
        mPlace = PlacesListProvider.getSelectedPlaceItem(this)!!
        binding.getToolBarContent.setTitleName.text = mPlace.title
        addListener()
    }

    private fun addListener(){
        // PushDownAnim adds a press animation to the history button, and its click opens
        // PlaceHistoryActivity.
        PushDownAnim.setPushDownAnimTo(binding.fabHistory).setOnClickListener { startPlaceHistory(it) }
        binding.getToolBarContent.getBackButton.setOnClickListener { closeActivity() }
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // The lambda runs only after the style finishes loading, because activating the location
        // component needs a loaded Style.
        mapboxMap.setStyle( "mapbox://styles/mapbox/satellite-streets-v11" ) { style -> enableLocationAndLoadPlace(style) }
    }

    private fun enableLocationAndLoadPlace(style: Style){
        // Location is enabled before loadPlace, so the flight to the place is the last camera
        // command issued in this pass.
        enableLocationComponent(style)
        loadPlace()
    }

    /**
     * Moves the camera to the selected place and hides the progress bar.
     */
    private fun loadPlace() {
        // With tilt 0.0 the camera looks straight down; for example, a place with zoom 15 and
        // bearing 90 is shown close up with east at the top.
        val position = CameraPosition.Builder()
            .zoom(mPlace.zoom)
            .bearing(mPlace.bearing)
            .tilt(0.0)
            .target(LatLng(mPlace.latitude, mPlace.longitude))
            .build()
        camPosition = position
        // The camera moves to the place over 5000 ms.
        mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(camPosition!!), 5000)
        // The progress bar is hidden once the animation starts, without waiting for it to end.
        binding.progressBar.visibility = View.GONE
    }

    private fun closeActivity(): Unit = finish()

    private fun startPlaceHistory(view: View) {
        startActivity(Intent(this, PlaceHistoryActivity::class.java))
    }

    private fun hasNetworkConnection(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, so both that case and a
        // network that is not connected return false.
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    }

    fun boundCameraToRoute() {
        if (currentRoute != null) {
            // The route geometry is an encoded polyline decoded at precision 6; a null geometry
            // leaves this null and the bounds list empty.
            val routeCoordinates: List<Point>? =
                currentRoute!!.geometry()?.let { LineString.fromPolyline(it, Constants.PRECISION_6).coordinates() }

            val bboxPointList = ArrayList<LatLng>()
            if (routeCoordinates != null) {
                for (point in routeCoordinates) {
                    bboxPointList.add(
                        LatLng(
                            point.latitude(),
                            point.longitude()
                        )
                    )
                }
            }

            // An empty list skips the camera move; InvalidLatLngBoundsException is caught when the
            // builder rejects the point set.
            if (!bboxPointList.isEmpty()) {
                try {
                    val latLngBounds = LatLngBounds.Builder()
                        .includes(bboxPointList)
                        .build()
                    animateCameraBbox(
                        latLngBounds,
                        intArrayOf(50, binding.btnNavigation.height * 2, 50, 100)
                    )
                } catch (exception: InvalidLatLngBoundsException) {
                    exception.printStackTrace()
                }
            }
        }
    }

    private fun animateCameraBbox(bounds: LatLngBounds, padding: IntArray) {
        try {
            // getCameraForLatLngBounds can return null; the !! then throws, and the general catch
            // below swallows it.
            val position = mMap!!.getCameraForLatLngBounds(bounds, padding)

            // Uses the 1000 ms duration from the companion object.
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position!!), CAMERA_ANIMATION_DURATION)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun changeMap() {
        // Only 1 and 2 have branches; any other value leaves the style unchanged.
        when (changeMap) {
            1 -> {
                changeMap = 2
                // This setStyle call has no load callback, so nothing is re-run once the new style
                // is ready.
                mMap!!.setStyle("mapbox://styles/mapbox/streets-v11")
            }

            2 -> {
                changeMap = 1
                mMap!!.setStyle("mapbox://styles/mapbox/satellite-streets-v11")
            }
        }
    }

    private fun enableLocationComponent(loadedMapStyle: Style) {
        // With permission granted the component is activated at once; otherwise a request is made,
        // and onPermissionResult later calls back into this method.
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            // Get an instance of the component
            val locationComponent = mMap!!.locationComponent
            // With the default engine turned off, the component does not start its own location
            // engine; initLocationEngine creates one for this activity.
            val locationComponentActivationOptions = LocationComponentActivationOptions
                    .builder(this, loadedMapStyle)
                    .useDefaultLocationEngine(false)
                    .build()

            // Activate LocationComponent
            locationComponent.activateLocationComponent(locationComponentActivationOptions)

            // Enable to make the LocationComponent visible
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat
                    .checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            locationComponent.isLocationComponentEnabled = true

            // Set the LocationComponent's camera mode to track the device location.
            locationComponent.cameraMode = CameraMode.TRACKING
            // COMPASS draws the location puck with a bearing arrow, and the map compass is moved
            // to the end side.
            locationComponent.renderMode = RenderMode.COMPASS
            mMap!!.uiSettings.setCompassGravity(Gravity.END)
            initLocationEngine()
        } else {
            // The answer comes back through onRequestPermissionsResult, which passes it to this
            // manager and then to onPermissionResult.
            permissionsManager = PermissionsManager(this)
            permissionsManager.requestLocationPermissions(this)
        }
    }

    /**
     * Set up the LocationEngine and the parameters for querying the device's location
     */
    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        // Mapbox picks the Google Play services engine when it is available and otherwise falls
        // back to Android's own location engine.
        locationEngine = LocationEngineProvider.getBestLocationEngine(this)

        // Updates are asked for every 1000 ms at high accuracy, and may be batched for up to 5000
        // ms.
        val request =
            LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME)
                .build()

        // Results are delivered on the main looper, so the callback writes the activity's fields
        // on the UI thread.
        locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
        // Any cached fix also goes to the same callback, so origin can be set before a fresh fix
        // arrives.
        locationEngine!!.getLastLocation(callback)
    }

    public override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    public override fun onResume() {
        super.onResume()
        binding.mapView.onResume()

        // The banner is requested on every resume, controlled by the remote-config flag.
        showBanner(AdsRemoteConfig.admob_native_famous_wonders_enable)
    }

    public override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    public override fun onStop() {
        super.onStop()
        binding.mapView.onStop()

        // Updates are also removed here for the case where no usable fix arrived before the screen
        // stopped.
        if (locationEngine != null) {
            locationEngine!!.removeLocationUpdates(callback)
        }
    }

    public override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    public override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView store its own state in the bundle that onCreate later hands back to
        // mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState)
    }

    private fun getRoute(origin: Point, destination: Point) {
        binding.loadingLay.loading.visibility = View.VISIBLE
    }

    /**
     * Swaps the direction button for the navigation button and hides the loading overlay that
     * getRoute shows.
     */
    private fun changeViewsVisibility() {
        binding.btnNavigation.visibility = View.VISIBLE
        binding.btnDirection.visibility = View.GONE
        binding.loadingLay.loading.visibility = View.GONE
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        // PermissionsManager calls this before asking, when the system indicates the user should
        // be told why location is needed.
        Toast.makeText(this, R.string.user_location_permission_explanation, Toast.LENGTH_LONG).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // getStyle waits for a loaded style; enableLocationComponent then takes its granted
            // branch.
            mMap!!.getStyle { style -> enableLocationComponent(style) }
        } else {
            Toast.makeText(this, R.string.user_location_permission_not_granted, Toast.LENGTH_LONG).show()
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A screen recreated while the dialog was up gets the answer before its map has made the
        // manager, and asks again once the map is ready.
        if (::permissionsManager.isInitialized) {
            // Forwarding here is what makes PermissionsManager call onPermissionResult.
            permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * A nested class holds no hidden reference to the activity, and the WeakReference lets a
     * finished activity be collected while the engine still holds this callback.
     */
    class LocationChangeListeningActivityLocationCallback(activity: PlaceOnMapActivity) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference: WeakReference<PlaceOnMapActivity> = WeakReference(activity)

        /**
         * The LocationEngineCallback interface's method which fires when the device's location has changed.
         *
         * @param result the LocationEngineResult object which has the last known location within it.
         */
        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                // lastLocation can be null, for example when getLastLocation has no cached fix;
                // updates keep running until a real fix arrives.
                activity.mLastLocation = result.lastLocation
                if (activity.mLastLocation == null) {
                    return
                }
                // Point.fromLngLat takes longitude first, the reverse of the LatLng order used
                // elsewhere.
                activity.origin = Point.fromLngLat(activity.mLastLocation!!.longitude, activity.mLastLocation!!.latitude)

                if (activity.locationEngine != null) {
                    // Updates stop after the first usable fix, so origin keeps that position.
                    activity.locationEngine!!.removeLocationUpdates(activity.callback)
                }
            }
        }

        /**
         * The LocationEngineCallback interface's method which fires when the device's location can't be captured
         *
         * @param exception the exception message
         */
        override fun onFailure(exception: Exception) {
            // If the activity has already been collected, the failure is dropped.
            val activity = activityWeakReference.get()
            if (activity != null) {
                Toast.makeText(
                    activity, exception.localizedMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun initLayers() {
        // Builds a single-feature collection holding a marker at the place's coordinates.
        val features: MutableList<Feature> = ArrayList()


        val markerFeature = Feature.fromGeometry(Point.fromLngLat(mPlace.longitude, mPlace.latitude))
        features.add(markerFeature)
        // setStyle with a builder replaces the whole style, so the marker image, source and layer
        // are added along with it; the layer finds them through ICON_ID and SOURCE_ID.
        mMap!!.setStyle(
            Style.Builder().fromUri("mapbox://styles/mapbox/satellite-streets-v11")
                .withImage(
                    ICON_ID, BitmapFactory.decodeResource(
                        this@PlaceOnMapActivity.resources, R.drawable
                            .mapbox_marker_icon_default
                    )
                )
                .withSource(
                    GeoJsonSource(SOURCE_ID, FeatureCollection.fromFeatures(features))
                )
                .withLayer(
                    SymbolLayer(LAYER_ID, SOURCE_ID).withProperties(
                        iconImage(ICON_ID),
                        iconAllowOverlap(true),
                        iconIgnorePlacement(true)
                    )
                )
        )
    }

    private fun showConnectInternetDialog() {
        val builder = AlertDialog.Builder(this@PlaceOnMapActivity)
        builder.setTitle("Network Error")
        // Back does not close the dialog; its single button opens Wi-Fi settings, and pressing it
        // also dismisses the dialog.
        builder.setCancelable(false)
        builder.setMessage(
            "Error! No internet connection."
                    + " Please ensure that your device is connected to internet and try again."
        )
        builder.setPositiveButton("Setting") { dialog, which ->
            try {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A dialog needs a live window, so it is shown only while the activity is not finishing.
        if (!this@PlaceOnMapActivity.isFinishing) {
            builder.show()
        }
    }

    companion object {
        private const val CAMERA_ANIMATION_DURATION = 1000
        /**
         * The location request's maximum wait is 5000 ms and its interval is 1000 ms.
         */
        private const val DEFAULT_MAX_WAIT_TIME = (1000 * 5).toLong()
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = (1000).toLong()
        /**
         * These ids tie together the image, source and symbol layer added in initLayers.
         */
        private const val SOURCE_ID = "SOURCE_ID"
        private const val ICON_ID = "ICON_ID"
        private const val LAYER_ID = "LAYER_ID"
    }

}
