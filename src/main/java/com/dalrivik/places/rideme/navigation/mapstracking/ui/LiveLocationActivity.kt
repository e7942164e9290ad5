/*
 * Shows the device's live position on a map, keeps the camera on it, turns each fix into a street
 * address, and lets the user copy or share that address. When the map is ready, a style is loaded,
 * and `enableLocationComponent` either asks for location permission or turns on the location puck
 * and starts this activity's own location engine. Every fix goes to the callback, which saves it,
 * asks `GeocoderAddress` for an address, moves the camera and pushes the fix into the map's
 * location component. The address comes back through `GeocoderHandler` into `txtAddress`, and the
 * copy and share buttons read it from there.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.LiveLocationActivityBinding
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GeocoderAddress
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style

import java.lang.ref.WeakReference

/**
 * Passes every lifecycle event on to the `MapView`, and takes map-ready and permission callbacks
 * through the two interfaces it implements.
 */
class LiveLocationActivity : BannerAdActivity(), OnMapReadyCallback, PermissionsListener {

    /**
     * Stays null until `onMapReady`; `setCameraPosition` checks for null, but the permission and
     * location-component paths use `!!` and so depend on the map being ready first.
     */
    private var mMap: MapboxMap? = null
    private var permissionsManager: PermissionsManager? = null
    private var locationEngine: LocationEngine? = null
    /**
     * Replaced on every successful location result, even when that result has no fix, so it can go
     * back to null.
     */
    private var mLastLocation: Location? = null
    private lateinit var binding: LiveLocationActivityBinding

    /**
     * Set by `onMapStyleReady` to the style the map has loaded.
     */
    private var styles: Style? = null
    /**
     * Made once with the activity, so `initLocationEngine` and `onDestroy` use the same instance;
     * removing updates only works when the callback passed in is the one that was registered.
     */
    private val callback = LocationChangeListeningActivityLocationCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = LiveLocationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        sendAnalytics("Live Location")

        // Whether the banner is shown depends on a remote-config flag.
        showBanner(AdsRemoteConfig.admob_banner_share_location_enable)

        binding.getToolBarContent.setTitleName.text = getString(R.string.str_live_location)
        binding.getToolBarContent.getBackButton.setOnClickListener {
            finish()
        }
        // A marquee only scrolls when the view is single-line and selected, which is why all three
        // properties are set.
        binding.txtAddress.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.txtAddress.isSelected = true
        binding.txtAddress.isSingleLine = true
        binding.getCurrentLocationButton.setOnClickListener {
            if (mLastLocation != null) {
                setCameraPosition(mLastLocation!!)
            }
        }
        binding.shareLocationButton.setOnClickListener {
            // Both share and copy need a non-empty address, which only `GeocoderHandler` writes,
            // so the buttons do nothing until a geocode result arrives.
            if (binding.txtAddress.getText().length > 0) {
                shareLocation()
            }
        }
        binding.copyAddressButton.setOnClickListener {
            if (binding.txtAddress.getText().length > 0) {
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "label",
                    binding.txtAddress.text.toString()
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@LiveLocationActivity, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        // Requests high-accuracy updates about once every 1000 ms and lets the engine batch them
        // for up to 5000 ms.
        locationEngine = LocationEngineProvider.getBestLocationEngine(this)
        val request = LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
        request.setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
        request.setMaxWaitTime(DEFAULT_MAX_WAIT_TIME)
        // Results are delivered on the main looper, so the callback can update views and the map
        // directly.
        locationEngine!!.requestLocationUpdates(request.build(), callback, mainLooper)

        // Asks for the cached fix so the map can centre at once instead of waiting for the first
        // periodic update.
        locationEngine!!.getLastLocation(callback)
    }

    /**
     * Receives geocoder results on the main thread and writes the address into `txtAddress`.
     */
    @SuppressLint("HandlerLeak")
    inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val data = msg.data
            when (msg.what) {
                // Only messages with `what == 1` carry an address; any other code is ignored.
                1 -> {
                    val addressString = data.getString("address")
                    var addressParts: List<String>? = null
                    if (addressString != null) {
                        // A string such as "Main St|Springfield" splits into ["Main St",
                        // "Springfield"].
                        addressParts = addressString.split("|")
                    }
                    binding.txtAddress.text = addressParts?.get(1)
                    // This runs after the line above, so the view ends up showing part 0; in the
                    // example that is "Main St".
                    binding.txtAddress.text = addressParts?.get(0)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location delivery before the map view is destroyed, so the callback gets no
        // further fixes.
        if (locationEngine != null) {
            locationEngine!!.removeLocationUpdates(callback)
        }
        binding.mapView.onDestroy()
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this, R.string.user_location_permission_explanation,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onMapReady(mapboxMap: MapboxMap) {

        mMap = mapboxMap
        // Style loading finishes in `LiveLocationStyleListener`, which gets this activity and the
        // flag 0.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", LiveLocationStyleListener(this, 0))
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // After the user grants permission, the current style goes to
            // `LiveLocationStyleListener` with the flag 1.
            mMap!!.getStyle(LiveLocationStyleListener(this, 1))
        } else {
            Toast.makeText(this, R.string.user_location_permission_not_granted, Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result on lets `PermissionsManager` call `onPermissionResult`;
        // `permissionsManager` is only created in the request branch of `enableLocationComponent`.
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
     * Holds the activity through a weak reference and skips all work once that reference has been
     * cleared.
     */
    inner class LocationChangeListeningActivityLocationCallback(activity: LiveLocationActivity) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference = WeakReference(
            activity
        )

        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                val location = result.lastLocation
                // Saved before the null check, so a result with no fix also clears the saved
                // location.
                activity.mLastLocation = location
                if (location == null) {
                    return
                }
                // Each fix starts a new geocode, so at about one fix per second the address text
                // keeps updating.
                getAddress(location)
                // Each fix also starts a new 5-second camera animation, which replaces any
                // animation still running.
                setCameraPosition(location)
                // Pass the new location to the Maps SDK's LocationComponent
                if (((activity.mMap != null) && (result.lastLocation != null))) {
                    // The location component was built without its own engine, so this call is the
                    // only thing that moves the puck.
                    activity.mMap!!.locationComponent.forceLocationUpdate(result.lastLocation)
                }
            }
        }

        /**
         * The LocationEngineCallback interface's method which fires when the device's location can't be captured
         *
         * @param exception the exception
         */
        override fun onFailure(exception: Exception) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                // Shows the engine's error message without stopping updates.
                Toast.makeText(activity, exception.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Asks the user to confirm, then sends the shown address together with a maps query link for
     * the saved coordinates through the system share chooser.
     */
    private fun shareLocation() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.current_location_home_title))
        builder.setPositiveButton(getString(R.string.yes)) { dialogInterface, _ ->
            try {
                val ShareSub = "My Location"
                val AddressShare = binding.txtAddress.getText()
                // Builds the link from the saved latitude and longitude, for example 12.5 and
                // -3.25 give "...loc:12.5,-3.25".
                val maplocation = ("https://maps.google.com/maps?q=loc:" +
                        mLastLocation!!.latitude + "," + mLastLocation!!.longitude)

                val ShareBody: String = "$AddressShare\n$maplocation"
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.setType("text/plain")
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ShareSub)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareBody)
                startActivity(Intent.createChooser(sharingIntent, "Share Using"))
                dialogInterface.dismiss()
            } catch (e: Exception) {
                // If anything in building or starting the share fails, the error is only printed
                // and the dialog stays open.
                e.printStackTrace()
            }
        }
        builder.setNegativeButton(getString(R.string.no)) { _, _ -> }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Needs a loaded style; without location permission it only starts a permission request and
     * returns, and the rest runs again later through `onPermissionResult`.
     */
    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            // Get an instance of the component
            val locationComponent = mMap!!.locationComponent

            // Activate with options
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(this, loadedMapStyle)
                    .useDefaultLocationEngine(false)
                    .build()
            )

            // Enable to make component visible
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Makes the puck visible only if fine or coarse permission is actually held;
                // otherwise the method returns before the camera mode is set and before the engine
                // starts.
                locationComponent.setLocationComponentEnabled(true)
            } else {
                return
            }

            // Set the component's camera mode
            locationComponent.cameraMode = CameraMode.TRACKING

            // Set the component's render mode
            locationComponent.renderMode = RenderMode.COMPASS

            // Puts the compass at the end side of the map.
            mMap!!.uiSettings.setCompassGravity(Gravity.END)

            // The engine starts only after the component is active, so `forceLocationUpdate` in
            // the callback always has a component to update.
            initLocationEngine()
        } else {
            permissionsManager = PermissionsManager(this)
            // The answer arrives in `onRequestPermissionsResult`, which passes it on to this
            // manager.
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    /**
     * Asks the geocoder for at most one address; the result comes back to a new `GeocoderHandler`.
     */
    private fun getAddress(location: Location) {

        GeocoderAddress.getAddressFromLocation(
            this,
            location.latitude,
            location.longitude,
            1,
            GeocoderHandler()
        )
    }

    /**
     * Does nothing until the map is ready; otherwise it animates to the fix at zoom 16 over 5000
     * ms.
     */
    private fun setCameraPosition(location: Location) {
        if (mMap != null) {
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(location.latitude, location.longitude))
                .zoom(16.0)
                // Creates a CameraPosition from the builder
                .build()
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 5000)
        }
    }

    /**
     * Entry points that take the activity as an argument, plus the timing for location requests.
     */
    companion object {
        @JvmStatic
        fun onMapStyleReady(activity: LiveLocationActivity, style: Style) {
            // Saves the loaded style on the activity before turning on location.
            activity.styles = style
            activity.enableLocationComponent(style)
        }

        @JvmStatic
        fun onPermissionStyleReady(activity: LiveLocationActivity, style: Style) {
            // Unlike `onMapStyleReady`, this does not save the style.
            activity.enableLocationComponent(style)
        }

        /**
         * Wanted gap between location updates, in milliseconds.
         */
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS: Long = 1000L
        /**
         * Longest time, 5000 ms, that updates may be held back and delivered together.
         */
        private const val DEFAULT_MAX_WAIT_TIME: Long = 1000 * 5
    }
}
