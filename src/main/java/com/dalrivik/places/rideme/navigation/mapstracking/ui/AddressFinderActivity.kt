/*
 * Shows a Mapbox map where the user picks a place by tapping the map, by searching in
 * SearchLocationActivity, or from the device's own fix, then shows its address and coordinates
 * with copy and share actions. Picking a place ends in GeocoderHandler: postAddress sends it a
 * type-1 message directly, while map taps and location fixes hand a new GeocoderHandler to
 * GeocoderAddress.getAddressFromLocation. The handler stores the point in mFinalLatLng, fills the
 * result panel, and moves the camera and a single marker there. Location tracking starts only once
 * the map style has loaded and permission is held, through enableLocationComponent,
 * initLocationEngine and a callback that stops updates after the first non-null fix it handles.
 * Each MapView lifecycle call is forwarded from the matching activity callback.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.admob.ConnectivityUtils
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ContentAddressFinderScreenBinding
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.toast
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GeocoderAddress
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.dalrivik.places.rideme.navigation.mapstracking.utils.showConnectInternetDialog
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
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Acts as its own map-ready callback and permission listener, so Mapbox calls onMapReady and
 * onPermissionResult below.
 */
class AddressFinderActivity : BannerAdActivity(), OnMapReadyCallback, PermissionsListener {

    /**
     * Coordinates of the place currently chosen. GeocoderHandler and the location callback write
     * it, and shareLocation and the marker code read it.
     */
    private var mFinalLatLng: LatLng? = null
    /**
     * Holds the first address string GeocoderHandler receives; later messages do not overwrite it.
     */
    private var mCurrentLocationAddress: String? = null
    private var locationEngine: LocationEngine? = null
    /**
     * Created once per activity so that requestLocationUpdates, getLastLocation and both
     * removeLocationUpdates calls get the same instance; removal matches on this instance.
     */
    private val callback = LocationChangeListeningActivityLocationCallback(this@AddressFinderActivity)
    private var mMap: MapboxMap? = null
    /**
     * Never reset, so only one type-1 message per activity instance is suppressed.
     */
    private var isFirst = false
    private lateinit var binding: ContentAddressFinderScreenBinding
    /**
     * Latest device fix recorded by the location callback; getCurrentLocation does nothing until
     * it is set.
     */
    private var mLastLocation: Location? = null


    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. A RESULT_OK with current_location true recenters on the last fix;
     * otherwise the address the search screen left in MyApplication.address is posted. Any
     * exception, including the one from a null result intent, is swallowed and leaves the map
     * unchanged.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            try {
                val data = result.data

                val isCurrentLocation = data!!.getBooleanExtra("current_location", false)

                if (!isCurrentLocation) {
                    val address = (applicationContext as MyApplication).address

                    if (address != null) {
                        postAddress(address)
                    }
                } else {
                    getCurrentLocation()
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Turns a geocoder Address into the same type-1 message that reverse geocoding produces, so a
     * searched place is shown exactly like a tapped one. For example, address line "1 Example
     * Road, Town" with feature name "1" becomes "1 Example Road, Town|1", and the handler shows
     * only the part before the pipe.
     */
    fun postAddress(address: Address) {
        val mGeocoderHandler = GeocoderHandler()
        var locationAddress: String? = null
        var latLng: LatLng?= null
        try {
                locationAddress = address.getAddressLine(0) + "|" + address.featureName
                val lat: Double = address.latitude
                val lng: Double = address.longitude
                latLng = LatLng(lat, lng)

        } catch (e: IOException) {
        }finally {
            // The message is sent from finally so the handler is always told; what 0, used when no
            // string was built, falls into the handler's else branch and is ignored.
            val message: Message = Message.obtain()
            message.setTarget(mGeocoderHandler)
            if (!locationAddress.isNullOrEmpty()) {
                message.what = 1
                val bundle = Bundle()
                bundle.putString("address", locationAddress)
                bundle.putParcelable("latlng", latLng)
                message.data = bundle
            } else {
                message.what = 0
            }
            message.sendToTarget()
        }

    }

    /**
     * Asks for confirmation first. The shared text is the panel text followed by a map link built
     * from mFinalLatLng; for example, lat 51.5 and lng -0.12 give q=loc:51.5,-0.12. With no
     * coordinates yet, the !! throws inside the try and nothing is shared.
     */
    private fun shareLocation() {
        val alertDialog = AlertDialog.Builder(this@AddressFinderActivity)
        alertDialog.setCancelable(false)
        alertDialog.setTitle(getString(R.string.current_location_home_title))
        alertDialog.setPositiveButton(getString(R.string.yes)) { dialog: DialogInterface?, which: Int ->
            try {
                var text = binding.txtAddress.text.toString()
                val lat = mFinalLatLng!!.latitude
                val lng = mFinalLatLng!!.longitude
                text = "$text\nhttps://maps.google.com/maps?q=loc:$lat,$lng"
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Location")
                sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(sendIntent, "Share Using"))

                dialog!!.dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        alertDialog.setNegativeButton(
            getString(R.string.no)
        ) { _: DialogInterface?, _: Int -> }
        alertDialog.create().show()
    }

    /**
     * Copies the whole panel text, so the clipboard also receives the formatted longitude and
     * latitude lines, not just the address.
     */
    fun copyAddress() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData =
            ClipData.newPlainText("label", binding.txtAddress.text.toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Recenters the camera on the most recent fix without geocoding it, so the panel keeps showing
     * the previously chosen address.
     */
    fun getCurrentLocation() {
        if (mLastLocation != null) {
            setCameraPosition(
                LatLng(
                    mLastLocation!!.latitude,
                    mLastLocation!!.longitude
                )
            )
        }
    }

    /**
     * The map view gets onCreate with the saved state before getMapAsync; onMapReady then
     * continues the map setup asynchronously.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ContentAddressFinderScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)

        sendAnalytics(this,"Address Finder")

        showBanner(AdsRemoteConfig.admob_banner_address_finder_enable)

        // Marquee scrolling only runs while the view is selected and single-line, so all three
        // settings work together.
        binding.txtAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE)
        binding.txtAddress.setSelected(true)
        binding.txtAddress.setSingleLine(true)

        binding.getToolBarContent.setTitleName.setText(getString(R.string.address_finder))

        binding.getCurrentLocationButton.setOnClickListener {
            getCurrentLocation()
        }

        // The search screen opens only with a network connection; otherwise a connect-to-internet
        // dialog is shown.
        binding.txtSearch.setOnClickListener {
            if (ConnectivityUtils.isNetworkConnected(this)) {
                resultLauncher.launch(Intent(this, SearchLocationActivity::class.java))
            } else showConnectInternetDialog(activity = this@AddressFinderActivity)
        }

        binding.getToolBarContent.getBackButton.setOnClickListener {
            onBackPressed()
        }

        // With text in the field, the address last stored in MyApplication is posted again instead
        // of running a new search. With an empty field the search screen opens, without the
        // connectivity check that txtSearch uses.
        binding.imgSearch.setOnClickListener {
            if (binding.txtSearch.text.isNotEmpty()) {
                val address = (applicationContext as MyApplication).address

                if (address != null) {
                    postAddress(address)
                }
            } else resultLauncher.launch(Intent(this, SearchLocationActivity::class.java))
        }

        setResultListeners()
    }

    /**
     * Copy and share are ignored while the panel text is empty, that is, before any address has
     * been shown.
     */
    private fun setResultListeners() {
        binding.copyAddressButton.setOnClickListener {
            if (binding.txtAddress.text.toString().isNotEmpty()) {
                copyAddress()
            }
        }

        binding.shareLocationButton.setOnClickListener {
            if (binding.txtAddress.text.toString().isNotEmpty()) {
                shareLocation()
            }
        }
    }

    /**
     * Location setup waits for the streets style to load because the location component is
     * activated against a loaded style. Each map tap is reverse geocoded, and returning true
     * consumes the click.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap

        mapboxMap.setStyle(Style.MAPBOX_STREETS) { style: Style -> enableLocationComponent(style) }

        mapboxMap.addOnMapClickListener { point: LatLng ->
            getAddress(LatLng(point.latitude, point.longitude))

            return@addOnMapClickListener true
        }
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

    /**
     * Stops location updates before the map view is destroyed; locationEngine is non-null only if
     * initLocationEngine ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (locationEngine != null) {
            locationEngine!!.removeLocationUpdates(callback)
        }
        binding.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * The explanation is given only as a long toast.
     */
    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this,
            R.string.user_location_permission_explanation,
            Toast.LENGTH_LONG
        ).show()
    }

    /*This method will called when user granted or not allowed the location permission*/
    override fun onPermissionResult(granted: Boolean) {
        // A grant re-runs enableLocationComponent on the current style, which now takes the
        // permitted branch. mMap is already set because the request is only made from a style
        // callback after onMapReady.
        if (granted) {
            mMap!!.getStyle(object : Style.OnStyleLoaded{
                override fun onStyleLoaded(style: Style) {
                    enableLocationComponent(style)
                }
            })
        } else {
            Toast.makeText(
                this,
                R.string.user_location_permission_not_granted,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /*This method checks that required permission are Granted their not*/
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(this@AddressFinderActivity)) {
            // The default engine is turned off because initLocationEngine supplies its own engine
            // and the callback feeds fixes in through forceLocationUpdate.
            val locationComponent = mMap!!.locationComponent
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(this@AddressFinderActivity, loadedMapStyle)
                    .useDefaultLocationEngine(false)
                    .build()
            )
            // Tracking and the engine start only if fine or coarse location is held. TRACKING
            // keeps the camera on the device, and COMPASS draws the heading.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
            ) {
                locationComponent.setLocationComponentEnabled(true)
                locationComponent.cameraMode = CameraMode.TRACKING
                locationComponent.renderMode = RenderMode.COMPASS
                mMap!!.uiSettings.setCompassGravity(Gravity.START)
                /*Here we will initialize the locationEngine*/
                initLocationEngine()
            }
        } else {
            // Kept in a field because onRequestPermissionsResult forwards the system's answer to
            // this manager, which then calls onPermissionResult.
            permissionsManager = PermissionsManager(this@AddressFinderActivity)
            permissionsManager!!.requestLocationPermissions(this@AddressFinderActivity)
        }
    }

    private var permissionsManager : PermissionsManager? = null

    /**
     * MissingPermission is suppressed because the only caller runs after the permission checks in
     * enableLocationComponent.
     */
    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this)
        // Requests high-accuracy fixes every 1000 ms, batched for at most 5000 ms and delivered on
        // the main looper so the callback can touch views and the map. getLastLocation uses the
        // same callback, so a cached fix can arrive before the first live one.
        val request: LocationEngineRequest = LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build()
        locationEngine!!.requestLocationUpdates(
            request, callback,
            mainLooper
        )
        locationEngine!!.getLastLocation(callback)
    }

    /**
     * Reverse geocodes one result for the point, and a fresh GeocoderHandler receives it; a null
     * latLng throws here.
     */
    private fun getAddress(latLng: LatLng?) {
        GeocoderAddress.getAddressFromLocation(
            this@AddressFinderActivity,
            latLng!!.latitude,
            latLng.longitude,
            1,
            GeocoderHandler()
        )
    }

    /**
     * Handles messages on the main looper, so it may update views whichever thread sends them. For
     * what 1 it reads an address string with a pipe separator under "address" and a LatLng under
     * "latlng"; for what 2 it reads only "latlng" and starts a new reverse geocode. Any other what
     * is ignored.
     */
    @SuppressLint("HandlerLeak")
    inner class GeocoderHandler :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            val bundle = message.data

            when(message.what) {
                1 -> {
                    if (mCurrentLocationAddress == null) mCurrentLocationAddress =
                        bundle.getString("address")

                    val locationAddress = bundle.getString("address")
                    // Only the part before the first pipe is shown; the feature name after it is
                    // dropped.
                    val separated: List<String>? = locationAddress?.split("|")
                    mFinalLatLng = bundle.getParcelable("latlng")

                    // The first type-1 message after launch only flips isFirst and shows nothing;
                    // every later one fills the result panel.
                    if (isFirst) {
                        if (mFinalLatLng != null) {
                            // Rounds to two decimals using the default locale; for example,
                            // longitude -0.12775 becomes "-0.13".
                            val lg = java.lang.String.format("%.2f", mFinalLatLng!!.longitude)
                            val lt = java.lang.String.format("%.2f", mFinalLatLng!!.latitude)

                            binding.txtAddress.text =
                                separated?.get(0) + " \n \n Longitude is $lg \n Latitude is $lt"
                            // The search field is set and then cleared at once, which leaves it
                            // empty and showing the search hint.
                            binding.txtSearch.setText(separated?.get(0))
                            binding.txtSearch.setText("")
                            binding.txtSearch.hint = getString(R.string.search_here)

                            binding.layoutLocationResult.visibility = View.VISIBLE
                            binding.layoutlocation.maxHeight = 170
                        } else {
                            Toast.makeText(this@AddressFinderActivity, "Address not found", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        isFirst = true
                    }
                }
                2 -> {
                    // Only the point is taken here; the address text comes from the reverse
                    // geocode that getAddress starts.
                    mFinalLatLng = bundle.getParcelable("latlng")
                    hideKeyboard(this@AddressFinderActivity)
                    getAddress(mFinalLatLng)
                }
                else -> return
            }

            // Both the type-1 and type-2 branches fall through to here and move the camera and
            // marker to mFinalLatLng; a message without coordinates leaves them where they are.
            if (mFinalLatLng == null) return
            setCameraPosition(mFinalLatLng)
            setMarkerPosition(mFinalLatLng!!.longitude, mFinalLatLng!!.latitude)
        }
    }

    /**
     * Animates over 5000 ms to zoom 16, centred on the point. It does nothing before onMapReady,
     * and a null point throws.
     */
    private fun setCameraPosition(latLng: LatLng?) {
        if (mMap != null) {
            mMap!!.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(
                            LatLng(
                                latLng!!.latitude,
                                latLng.longitude
                            )
                        )
                        .zoom(16.0)
                        .build()
                ), 5000
            )
        }
    }

    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context
            .INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Selects the style the next changeMap call loads: 1 is satellite streets, 2 is traffic and 0
     * is outdoors.
     */
    private var changeMap = 1

    /**
     * Each call moves to the next of three styles, starting with satellite streets.
     * setMarkerPosition replaces whichever one is showing with the streets style.
     */
    fun changeMap() {
        if (mMap != null) {
            when (changeMap) {
                0 -> {
                    mMap!!.setStyle("mapbox://styles/mapbox/outdoors-v11")
                    changeMap = 1
                }
                1 -> {
                    changeMap = 2
                    mMap!!.setStyle("mapbox://styles/mapbox/satellite-streets-v11")
                }
                2 -> {
                    changeMap = 0
                    mMap!!.setStyle("mapbox://styles/mapbox/traffic-day-v2")
                }
            }
        } else {
            toast(this, "Went something wrong")
        }
    }

    /**
     * Rebuilds the whole style to show one marker: the streets style, the default marker bitmap
     * under ICON_ID, a one-feature GeoJSON source and a symbol layer that draws it. Overlap and
     * placement are ignored so the icon is drawn even where it collides with other symbols. The
     * earlier marker goes away with the replaced style.
     */
    private fun setMarkerPosition(long: Double, lat: Double) {
        if (mMap != null) {
            mMap!!.clear()
            val coordinatesList = ArrayList<Feature>()
            val currentCoordinates = Feature.fromGeometry(
                Point.fromLngLat(long, lat)
            )
            coordinatesList.add(currentCoordinates)

            mMap!!.setStyle(Style.Builder()
                    .fromUri(Style.MAPBOX_STREETS)
                    .withImage(
                        ICON_ID, BitmapFactory.decodeResource(
                            this@AddressFinderActivity.resources,
                            R.drawable.mapbox_marker_icon_default
                        )
                    )
                    .withSource(GeoJsonSource(SOURCE_ID,
                        FeatureCollection.fromFeatures(coordinatesList)))
                    .withLayer(SymbolLayer(LAYER_ID, SOURCE_ID).withProperties(
                        PropertyFactory.iconImage(ICON_ID),
                        iconAllowOverlap(true),
                        iconIgnorePlacement(true),
                        )
                    )
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Forwards the system's answer to the Mapbox manager, which reports it through
        // onPermissionResult. This depends on permissionsManager having been created by the
        // request in enableLocationComponent.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    /**
     * Holds the activity through a weak reference. Each non-null fix records mLastLocation,
     * selects and geocodes that point, then removes the update subscription, so tracking stops
     * after the first fix it handles. The fix is also pushed to the location component because
     * that component's default engine is turned off.
     */
    inner class LocationChangeListeningActivityLocationCallback internal constructor(activity: AddressFinderActivity) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference: WeakReference<AddressFinderActivity> =
            WeakReference(activity)

        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                activity.mLastLocation = result.lastLocation

                // A null last location ends handling without moving the map or stopping updates,
                // so the next fix is still processed.
                if (activity.mLastLocation == null) return

                mFinalLatLng = LatLng(activity.mLastLocation!!.latitude, activity.mLastLocation!!.longitude)
                setCameraPosition(LatLng(activity.mLastLocation!!.latitude, activity.mLastLocation!!.longitude))
                getAddress(LatLng(activity.mLastLocation!!.latitude, activity.mLastLocation!!.longitude))

                /*Pass the new location to the Maps SDK's LocationComponent*/
                if (activity.locationEngine != null){
                    activity.locationEngine!!.removeLocationUpdates(activity.callback)
                }
                if (activity.mMap != null && result.lastLocation != null) {
                    activity.mMap!!.locationComponent
                        .forceLocationUpdate(result.lastLocation)
                }
            }
        }

        /**
         * Failures are ignored: no fix is recorded and updates keep running.
         */
        override fun onFailure(exception: Exception) {}

    }

    companion object {
        /**
         * Interval and maximum batching wait for location requests, in milliseconds.
         */
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 5000L

        /**
         * These IDs link the marker style's parts: the layer reads SOURCE_ID and draws the image
         * registered as ICON_ID.
         */
        private const val SOURCE_ID = "SOURCE_ID"
        private const val ICON_ID = "ICON_ID"
        private const val LAYER_ID = "LAYER_ID"
    }
}
