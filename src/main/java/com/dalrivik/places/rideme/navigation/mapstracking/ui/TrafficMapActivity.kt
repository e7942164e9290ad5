/*
 * Shows a traffic-styled Mapbox map with a single marker. The marker follows either the device's
 * first location fix or a place chosen in the search screen. Both paths end in showPlace, which
 * records markerPoint and reloads the whole style. The style callbacks in the companion then
 * re-add the marker image, a GeoJSON source built from markerPoint and a fresh marker layer. The
 * map arrives asynchronously in onMapReady, so mMap stays null until then. Each lifecycle callback
 * is forwarded to the MapView, as the Mapbox SDK requires.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.admob.ConnectivityUtils
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityTrafficMapBinding
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants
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

/**
 * Live traffic map: the traffic style with a marker layer at the current fix or at a place picked
 * in SearchLocationActivity, and the route_sign legend.
 */
class TrafficMapActivity : BannerAdActivity(), OnMapReadyCallback, PermissionsListener {

    private lateinit var binding: ActivityTrafficMapBinding
    /**
     * Null until onMapReady; calls made earlier only record markerPoint.
     */
    private var mMap: MapboxMap? = null
    /**
     * Created only when permissions are missing, so onRequestPermissionsResult has something to
     * forward to.
     */
    private var permissionsManager: PermissionsManager? = null
    private var locationEngine: LocationEngine? = null
    /**
     * Set only by the engine callback; setCurrentLocation needs it and shows a toast while it is
     * null.
     */
    private var mLastLocation: Location? = null
    /** Where the marker layer shows its one marker; null until the first fix or search. */
    private var markerPoint: Point? = null

    /** One fix is used: the first one centres the map and places the marker, then updates stop. */
    private val callback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult) {
            // A result with no location is ignored, and the callback keeps waiting.
            val location = result.lastLocation ?: return
            mLastLocation = location
            // Both the update request and getLastLocation report to this callback, so whichever
            // delivers first is used.
            locationEngine?.removeLocationUpdates(this)
            // The component was activated without its own engine, so it only moves when fed a fix
            // here.
            mMap?.locationComponent?.forceLocationUpdate(location)
            showPlace(location.latitude, location.longitude)
        }

        override fun onFailure(exception: Exception) {
            // No retry follows, and mLastLocation stays as it was.
            Toast.makeText(this@TrafficMapActivity, exception.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // SearchLocationActivity puts the flag on every RESULT_OK, so data is present. Its
            // back button finishes with RESULT_CANCELED, which is skipped here.
            if (result.data!!.getBooleanExtra(Constants.IS_CURRENT_LOCATION, false)) {
                setCurrentLocation()
            } else {
                (applicationContext as MyApplication).address?.let { address ->
                    binding.txtSearch.text = address.getAddressLine(0)
                    // Reached only when the search screen stored an address; a null one leaves the
                    // map and the text unchanged.
                    showPlace(address.latitude, address.longitude)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is assigned before the base onCreate runs.
        binding = ActivityTrafficMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // The MapView must receive onCreate with the saved state before getMapAsync, which later
        // calls onMapReady.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        sendAnalytics("Traffic Map")
        showBanner(ConnectivityUtils.isNetworkConnected(this))

        binding.getToolBarContent.setTitleName.text = getString(R.string.traffic_map)
        binding.getToolBarContent.getBackButton.setOnClickListener { finish() }
        binding.txtSearch.setOnClickListener {
            resultLauncher.launch(Intent(this, SearchLocationActivity::class.java))
        }
        binding.getCurrentLocationButton.setOnClickListener { setCurrentLocation() }
        binding.legendButton.setOnClickListener {
            val legend = binding.routeSign.root
            legend.visibility = if (legend.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // The first style load. showPlace passes index 1 on its reloads, and each load gets a
        // fresh marker layer.
        mapboxMap.setStyle(TRAFFIC_STYLE, MapStyleDispatcher(this, markerLayer(), 0))
    }

    /**
     * The layer draws ICON_ID at each feature of SOURCE_ID. Allowing overlap keeps the marker
     * drawn where it collides with other symbols, and ignoring placement lets those symbols still
     * appear around it.
     */
    private fun markerLayer() = SymbolLayer(LAYER_ID, SOURCE_ID)
        .withProperties(iconImage(ICON_ID), iconAllowOverlap(true), iconIgnorePlacement(true))

    /** Moves the camera and the marker to the point; the style is reloaded with the marker layer. */
    private fun showPlace(lat: Double, lng: Double) {
        // Point takes longitude first, unlike LatLng. The point is stored even before the map is
        // ready, so the first style load can still draw it.
        markerPoint = Point.fromLngLat(lng, lat)
        mMap?.let { map ->
            map.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder().target(LatLng(lat, lng)).zoom(14.0).build()
                ), 1000
            )
            // setStyle replaces the style, dropping the previous image, source and layer, so the
            // companion adds all three again with the new point.
            map.setStyle(TRAFFIC_STYLE, MapStyleDispatcher(this, markerLayer(), 1))
        }
    }

    private fun setCurrentLocation() {
        val location = mLastLocation
        if (location != null) {
            // Clearing the text shows that no searched place is selected.
            binding.txtSearch.text = ""
            showPlace(location.latitude, location.longitude)
        } else {
            Toast.makeText(this, "Sorry, Your current location not available!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The lint suppression rests on the permission check at the top of the method.
     */
    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(style: Style) {
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            // Callers reach this from a style callback or from a permission grant, both after
            // onMapReady has set mMap.
            val locationComponent = mMap!!.locationComponent
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(this, style)
                    .useDefaultLocationEngine(false)
                    .build()
            )
            locationComponent.isLocationComponentEnabled = true
            // TRACKING keeps the camera on the location puck, and COMPASS draws the puck with a
            // bearing arrow.
            locationComponent.cameraMode = CameraMode.TRACKING
            locationComponent.renderMode = RenderMode.COMPASS
            locationEngine = LocationEngineProvider.getBestLocationEngine(this)
            // Asks for a fix every 1000 ms at high accuracy, with results batched for at most 5000
            // ms.
            val request = LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build()
            locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
            // getLastLocation can answer at once from a cached fix, before the first periodic
            // update.
            locationEngine!!.getLastLocation(callback)
        } else {
            permissionsManager = PermissionsManager(this)
            // The answer returns through onRequestPermissionsResult. That method hands it to this
            // manager, which calls onPermissionResult or onExplanationNeeded.
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(this, R.string.user_location_permission_explanation, Toast.LENGTH_LONG).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // getStyle runs its callback with the loaded style. This second pass finds permission
            // granted and starts the engine.
            mMap!!.getStyle { style -> enableLocationComponent(style) }
        } else {
            Toast.makeText(this, R.string.user_location_permission_not_granted, Toast.LENGTH_LONG).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding is how PermissionsManager sees the answer; the manager is null when no
        // request was made.
        permissionsManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops updates in case no fix ever arrived to remove them.
        locationEngine?.removeLocationUpdates(callback)
        binding.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    companion object {
        private const val TRAFFIC_STYLE = "mapbox://styles/mapbox/traffic-day-v2"
        /**
         * The layer, the source and the image share these ids so that they refer to each other.
         */
        private const val SOURCE_ID = "SOURCE_ID"
        private const val ICON_ID = "ICON_ID"
        private const val LAYER_ID = "LAYER_ID"
        /**
         * Interval and maximum batching wait, in milliseconds, for the location request.
         */
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 5000L

        /** First load of the traffic style: the marker layer, then the location component. */
        @JvmStatic
        fun onMarkerLayerStyleLoaded(activity: TrafficMapActivity, layer: SymbolLayer, style: Style) {
            // enableLocationComponent may start a permission request instead of tracking.
            onMarkerLayerStyleReloaded(activity, layer, style)
            activity.enableLocationComponent(style)
        }

        /** The marker image, a source holding the marker point (if any) and the marker layer. */
        @JvmStatic
        fun onMarkerLayerStyleReloaded(activity: TrafficMapActivity, layer: SymbolLayer, style: Style) {
            // The image is registered under ICON_ID, the name the layer's iconImage uses.
            style.addImage(ICON_ID, BitmapFactory.decodeResource(activity.resources, R.drawable.mapbox_marker_icon_default))
            // listOfNotNull gives an empty list while markerPoint is null, so the source and layer
            // are added with nothing to draw.
            val features = listOfNotNull(activity.markerPoint).map { Feature.fromGeometry(it) }
            // The source goes in before the layer that names SOURCE_ID.
            style.addSource(GeoJsonSource(SOURCE_ID, FeatureCollection.fromFeatures(features)))
            style.addLayer(layer)
        }
    }
}
