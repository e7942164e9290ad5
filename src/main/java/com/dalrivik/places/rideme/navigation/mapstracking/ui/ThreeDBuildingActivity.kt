/*
 * Shows a Mapbox map with extruded 3D buildings, moves the camera to the device's first location
 * fix, and lets the user pick a place from a search screen or by voice, then marks that place and
 * flies the camera down to it. Startup goes from onCreate to the asynchronous onMapReady;
 * onMapStyleReady, given a loaded style, adds the building layer and enables the location
 * component, which in turn starts the location engine. The first fix moves the camera and is
 * reverse-geocoded into geocoderHandler, while spoken text is forward-geocoded into a
 * GeocoderHandler that opens a confirmation dialog. Both marker methods replace the whole map
 * style with one holding a single-point source and symbol layer. Fields such as mMap,
 * mLastLocation, mCurrentLocationAddress and latLngDestination are shared between these callbacks,
 * so the methods that read them do nothing, or show a toast, until an earlier step has set them.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.speech.RecognizerIntent
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityThreeDbuildingBinding
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GeocoderAddress
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GeocoderLatLng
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
import com.mapbox.mapboxsdk.plugins.building.BuildingPlugin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

import java.lang.ref.WeakReference
import java.util.Locale

import kotlin.math.roundToInt

/**
 * The map view calls onMapReady through OnMapReadyCallback, and PermissionsManager reports back
 * through PermissionsListener's onExplanationNeeded and onPermissionResult.
 */
class ThreeDBuildingActivity : BannerAdActivity(),OnMapReadyCallback, PermissionsListener {
    private lateinit var binding: ActivityThreeDbuildingBinding
    private var locationEngine: LocationEngine? = null
    /**
     * This single instance is both registered for updates and passed to removeLocationUpdates, so
     * both calls refer to the same listener; it reaches the activity only through a weak
     * reference.
     */
    private val callback: LocationChangeListeningActivityLocationCallback = LocationChangeListeningActivityLocationCallback(this)
    private var permissionsManager: PermissionsManager? = null
    private var progressDialog: Dialog? = null
    private var mMap: MapboxMap? = null
    private var buildingPlugin: BuildingPlugin? = null
    private var mDialog: Dialog? = null
    /**
     * Toggle read by changeMap(): at 1 the next tap switches to satellite and stores 0; at 0 it
     * switches to outdoors and stores 1; any other value makes the button do nothing.
     */
    private var changeMap = 1
    private var latLngDestination: LatLng? = null
    private var latLngOrigin: LatLng? = null
    private var origin: Point? = null
    private var destinationAddress: String? = null
    private var currentLocationAddress: String? = null
    private var destination: Point? = null
    private var mLastLocation: Location? = null
    /**
     * Becomes true once the user taps the search field, and stays true; after that every
     * reverse-geocode reply overwrites the search text.
     */
    private var isSearched = false

    /**
     * Holds the first reverse-geocoded address for the device and is never replaced afterwards;
     * setCurrentLocation refuses to act while this is still null.
     */
    private var mCurrentLocationAddress: String? = null
    /**
     * Replies with what == 1 carry a reverse-geocoded address. Only the first one is kept as the
     * current-location address. The search text is overwritten only after the user has opened
     * search. Only the address line before "|" is kept.
     */
    private val geocoderHandler: Handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(message: Message) {
            val bundle: Bundle = message.data

            val what = message.what
            if(what==1){

                if(mCurrentLocationAddress==null)
                {
                    // substringBefore returns the whole string when there is no "|", so a reply
                    // without the separator is kept unchanged.
                    mCurrentLocationAddress = bundle.getString("address")?.substringBefore("|")
                }
                if(isSearched)
                {
                    binding.txtSearch.setText(bundle.getString("address")?.substringBefore("|"))
                }
            }

        }
    }




    /**
     * Handles the result of SearchLocationActivity; any result code other than RESULT_OK is
     * ignored, and an OK result must carry an intent or the !! below throws.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data!!
                val isCurrentLocation = data.getBooleanExtra("current_location", false)

                // A "current_location" extra of true reuses the last fix and its address instead
                // of reading a chosen place.
                if(isCurrentLocation) {
                    setCurrentLocation()
                }else{

                    // The chosen place is read from the application object, not from the result
                    // intent; if it is null the map and text stay as they were.
                    val address = (this@ThreeDBuildingActivity.applicationContext as MyApplication).address
                    if (address != null) {
                        binding.txtSearch.setText(address.getAddressLine(0))
                        setCameraPosition(LatLng(address.latitude,address.longitude))
                        // setMarkerPosition also calls setCameraPosition, so the camera animation
                        // is started a second time toward the same point.
                        setMarkerPosition(address.longitude, address.latitude)
                    }
                }
            }
        }



    /**
     * Only flipped by setMarkerPosition; both of that method's branches build the same style, so
     * the flag does not change what is drawn.
     */
    var firstTime = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before super.onCreate, so the binding is ready for
        // anything the base class does in its own onCreate.
        binding = ActivityThreeDbuildingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // The MapView must receive onCreate before getMapAsync; the map reaches onMapReady later,
        // so no map call is safe to make in the rest of onCreate.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)

        sendAnalytics(this@ThreeDBuildingActivity,"3D Maps")
        showBanner(AdsRemoteConfig.admob_banner_3d_map_enable)

        supportActionBar?.hide()
        binding.getToolBarContent.setTitleName.setText(getString(R.string.three_d_map))
        setListeners()
        // Only builds the loading dialog; nothing in this class shows it.
        initAdsDialogue(this)
    }
    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this)
        val request: LocationEngineRequest =
            LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build()
        locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
        locationEngine!!.getLastLocation(callback)
    }

    /**
     * Takes only the first recognition match as the place name; the mic button is hidden while
     * that name is geocoded and shown again by the completion lambda in getDestinationPointLatLng.
     */
    var voiceResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (null != data) {
                    val matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    matches?.let {
                        if (it.size > 0)
                        {
                            binding.voiceLocationButton.visibility=View.INVISIBLE
                            getDestinationPointLatLng(it[0])
                        }
                    }
                }
            }
        }
    /**
     * Starts free-form speech recognition in the device's default language; if no app can handle
     * the intent, launch throws ActivityNotFoundException and a toast is shown instead.
     */
    private fun promptSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        }
        try {
            voiceResultLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {

            showToastMessage(getString(R.string.speech_not_supported))
        }
    }
    /**
     * setStyle swaps the whole style, so a marker layer and source added by setMarkerPosition are
     * gone after a switch. The button's icon is set to the style the next tap will switch to.
     */
    private fun changeMap() {
        if (changeMap == 0) {
            changeMap = 1
            binding.getMapTypesButton.setBackgroundResource(R.drawable.ic_map_types_icon)
            mMap?.setStyle(
                "mapbox://styles/mapbox/outdoors-v11"
            )
        } else if (changeMap == 1) {
            changeMap = 0
            binding.getMapTypesButton.setBackgroundResource(R.drawable.ic_outdoor_map)
            mMap?.setStyle("mapbox://styles/mapbox/satellite-streets-v11")
        }
    }
    /**
     * Null-safe; dismisses only a dialog that is still showing, so repeated calls do nothing.
     */
    private fun dismissDialog() {
        mDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Same guard as dismissDialog, applied to the loading dialog from initAdsDialogue.
     */
    private fun dismissProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }


    /**
     * Initialize the Maps SDK's LocationComponent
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
                )
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Leaves without enabling the component when neither fine nor coarse location is
                // granted.
                return
            }
            locationComponent.isLocationComponentEnabled = true
// Set the component's camera mode
            locationComponent.cameraMode = CameraMode.TRACKING
// Set the component's render mode
            locationComponent.renderMode = RenderMode.COMPASS
            // Margins are left, top, right, bottom in pixels; with bottom gravity the compass sits
            // 275 px above the bottom edge.
            mMap!!.uiSettings.setCompassMargins(16, 0, 20, 275)
            mMap!!.uiSettings.compassGravity = Gravity.BOTTOM
            // The component was built with the default engine turned off, so it only moves when
            // the activity's own engine calls forceLocationUpdate from the callback.
            initLocationEngine()
        } else {
            // Kept in a field because onRequestPermissionsResult forwards to it; the answer then
            // arrives in onPermissionResult.
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }
    }


    /**
     * Sends a reverse-geocode request for at most one address, with the reply posted to
     * geocoderHandler, then draws the marker at once without waiting for that reply; a null
     * position does nothing.
     */
    private fun getAddress(latLng: LatLng?) {
        if (latLng != null) {
            GeocoderAddress.getAddressFromLocation(
                this,
                latLng.latitude,
                latLng.longitude,
                1,
                geocoderHandler,
            )
            setMarkerPosition(latLng.longitude, latLng.latitude)
        }
    }
    private fun getDestinationPointLatLng(locationName: String) {
        // Forward-geocodes the spoken text to at most one result, with replies going to a fresh
        // GeocoderHandler; the completion lambda posts to the UI thread before showing the mic
        // button again.
        GeocoderLatLng.getLatLngFromAddress(this, locationName, 1,GeocoderHandler(),) {
            runOnUiThread{
                binding.voiceLocationButton.visibility = View.VISIBLE
            }
        }
    }
    private fun initAdsDialogue(context: Context){
        // The null check means the dialog is built once per activity, even if this is called
        // again.
        if(progressDialog == null){
            progressDialog = Dialog(context)
            progressDialog!!.setContentView(R.layout.loading_ads_dialog)
            progressDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val loadingHeading = progressDialog!!.findViewById<TextView>(R.id.loadingHeading)
            loadingHeading.text = getString(R.string.str_starting_navigation)
        }
    }
    private fun setCameraPosition(location: LatLng?) {
        // Does nothing until the map is ready and a position is given.
        if (mMap != null && location != null) {
            val newCameraPosition = CameraPosition.Builder()
                .target(
                    LatLng(
                        location.latitude,
                        location.longitude
                    )
                ) // Sets the new camera position
                .zoom(20.0) // Sets the zoom
                .tilt(40.0)
                .build() // Creates a CameraPosition from the builder
            // Flies to zoom 20 at a 40 degree tilt over 5000 ms; the building plugin's minimum
            // zoom is then also set to 20, so the 3D buildings appear only at that depth.
            mMap!!.animateCamera(
                CameraUpdateFactory
                    .newCameraPosition(newCameraPosition), 5000
            )
            buildingPlugin?.setMinZoomLevel(20f)
        }
    }

    private fun setCurrentLocation(){
        // Needs both a fix and its first reverse-geocoded address; a fix that has not been
        // geocoded yet still produces the "not available" toast.
        if(mLastLocation!=null&&mCurrentLocationAddress!=null)
        {
            binding.txtSearch.setText(mCurrentLocationAddress)
            // This marker variant does not move the camera, so the camera is moved explicitly on
            // the next line.
            setMarkerPositionForCurrentLocation(mLastLocation!!.longitude, mLastLocation!!.latitude)
            setCameraPosition(LatLng(mLastLocation!!.latitude,mLastLocation!!.longitude))
        }else{
            showToastMessage("Sorry, Your current location not available!")
        }
    }
    private fun setListeners(){
        binding.getCurrentLocationButton.setOnClickListener {
            setCurrentLocation()
        }

        binding.voiceLocationButton.setOnClickListener {
            promptSpeechInput()
        }
        binding.txtSearch.setOnClickListener {
            // Only the search field sets this flag; reaching search through imgSearch leaves it as
            // it was.
            isSearched=true
            resultLauncher.launch(
                Intent(
                    this,
                    SearchLocationActivity::class.java
                )
            )
        }
        binding.getToolBarContent.getBackButton.setOnClickListener {
            finish()
        }
        binding.imgSearch.setOnClickListener {
            // The search icon opens search only when the field already has text; an empty field
            // makes the tap a no-op.
            if (binding.txtSearch.text.length > 0) {

                resultLauncher.launch(
                    Intent(
                        this,
                        SearchLocationActivity::class.java
                    )
                )
            }
        }
        binding.getMapTypesButton.setOnClickListener {
            changeMap()
        }
    }
    /**
     * Clears annotations, then replaces the style with streets carrying one point, so the
     * satellite or outdoor choice from changeMap is dropped while its counter keeps its value.
     * Overlap and placement are ignored so the icon is always drawn, even where it collides with
     * labels.
     */
    private fun setMarkerPosition(lng: Double, lat: Double) {
        // Both branches assign the builder, which is what lets the !! on it below hold.
        var styleBuilder: Style.Builder?=null
        mMap?.let { mapboxMap ->
            mapboxMap.clear()
            val symbolLayerIconFeatureList: MutableList<Feature> = java.util.ArrayList()
            symbolLayerIconFeatureList.add(Feature.fromGeometry(Point.fromLngLat(lng, lat)))

            // Every call registers the default marker image under ICON_ID, which the layer shows.
            if (firstTime) {
                firstTime = false

                styleBuilder= Style.Builder().fromUri(
                    "mapbox://styles/mapbox/streets-v11"
                ).withImage(ICON_ID, BitmapFactory.decodeResource(resources, R.drawable.mapbox_marker_icon_default))
                    .withSource(GeoJsonSource(SOURCE_ID,
                        FeatureCollection.fromFeatures(symbolLayerIconFeatureList)))
            }else{
               styleBuilder = Style.Builder().fromUri(
                    "mapbox://styles/mapbox/streets-v11"
                ).withImage(ICON_ID, BitmapFactory.decodeResource(resources,
                    R.drawable.mapbox_marker_icon_default
                )
                )
                    .withSource(GeoJsonSource(SOURCE_ID,
                        FeatureCollection.fromFeatures(symbolLayerIconFeatureList)))
            }
           val layer= SymbolLayer(LAYER_ID, SOURCE_ID
            )
                .withProperties(
                    iconImage(ICON_ID),

                    iconAllowOverlap(true),
                    iconIgnorePlacement(true)
                )

            mapboxMap.setStyle(
                styleBuilder!!.withLayer(layer)
            )
            // The camera follows every marker placed by this method.
            setCameraPosition(LatLng(lat,lng))
        }





    }
    /**
     * Same style rebuild as setMarkerPosition but leaves the camera where it is; callers move it
     * themselves.
     */
    private fun setMarkerPositionForCurrentLocation(lng: Double, lat: Double) {
        var styleBuilder: Style.Builder?=null
        mMap?.let { mapboxMap ->
            mapboxMap.clear()
            val symbolLayerIconFeatureList: MutableList<Feature> = java.util.ArrayList()
            symbolLayerIconFeatureList.add(Feature.fromGeometry(Point.fromLngLat(lng, lat)))

            styleBuilder= Style.Builder().fromUri(
                "mapbox://styles/mapbox/streets-v11"
            ).withImage(ICON_ID, BitmapFactory.decodeResource(resources, R.drawable.mapbox_marker_icon_default))
                .withSource(GeoJsonSource(SOURCE_ID,
                    FeatureCollection.fromFeatures(symbolLayerIconFeatureList)))


            // The layer draws the image registered under ICON_ID for each feature in the source
            // named SOURCE_ID, here a single point.
            val layer= SymbolLayer(LAYER_ID, SOURCE_ID)
                .withProperties(
                    iconImage(ICON_ID),
                    iconAllowOverlap(true),
                    iconIgnorePlacement(true)
                )

            mapboxMap.setStyle(
                styleBuilder!!.withLayer(layer)
            )

        }
    }





    /**
     * The weak reference lets the engine's callback find that the activity has already been
     * collected and skip its work.
     */
    inner class LocationChangeListeningActivityLocationCallback(activity: ThreeDBuildingActivity) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference: WeakReference<ThreeDBuildingActivity>

        override fun onSuccess(result: LocationEngineResult) {
            val activity: ThreeDBuildingActivity? = activityWeakReference.get()
            if (activity != null) {
                activity.mLastLocation=result.lastLocation
                // A result without a last location ends the callback, leaving updates registered,
                // so a later result can still be handled.
                val location = activity.mLastLocation ?: return
                val mapboxMap = activity.mMap

                activity.setCameraPosition(LatLng(location.latitude,location.longitude))
                activity.getAddress(LatLng(location.latitude,location.longitude))
                // Updates stop after the first handled fix, so the camera is not pulled back to
                // the device on every new fix.
                activity.locationEngine?.removeLocationUpdates(activity.callback)

               // Pass the new location to the Maps SDK's LocationComponent
                if (mapboxMap != null && result.lastLocation != null) {
                    // Needed because the component was activated without its own engine; without
                    // this call the puck is not updated from this engine.
                    mapboxMap.locationComponent.forceLocationUpdate(result.lastLocation!!)
                }
            }
        }

        /**
         * Shows the engine's error message as a toast, only while the activity is still reachable.
         */
        override fun onFailure(exception: Exception) {
            val activity :ThreeDBuildingActivity? = activityWeakReference.get()
            if (activity != null) {


                Toast.makeText(
                    activity, exception.localizedMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        init {
            activityWeakReference = WeakReference(activity)
        }
    }

    /**
     * Handles replies on the main thread by what: 1 carries a found destination and opens the
     * confirm dialog, 2 carries an origin, 0 reports that nothing was found.
     */
    inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            val bundle: Bundle = message.data

            when (message.what) {
                1 -> {
                    latLngDestination = bundle.getParcelable("latlng")
                    destinationAddress = bundle.getString("address")
                    // A reply with no position stores the address but opens no dialog.
                    if (latLngDestination != null) {
                        destination = Point.fromLngLat(
                            latLngDestination!!.longitude,
                            latLngDestination!!.latitude
                        )
                        showAddressDialog(
                            destinationAddress, LatLng(
                                latLngDestination!!.latitude, latLngDestination!!.longitude
                            )
                        )
                    }
                }
                2 -> {
                    latLngOrigin = bundle.getParcelable("latlng")
                    currentLocationAddress = bundle.getString("address")
                    if (latLngOrigin != null) {
                        origin = Point.fromLngLat(latLngOrigin!!.longitude, latLngOrigin!!.latitude)
                    }
                    // The destination marker is drawn only when an earlier what == 1 reply has
                    // already set latLngDestination.
                    if(latLngOrigin!=null&&latLngDestination!=null){
                        setCameraPosition(LatLng(latLngOrigin!!.latitude,latLngOrigin!!.longitude))
                        setMarkerPosition(latLngDestination!!.longitude,latLngDestination!!.latitude)
                    }
                    // The search text is set even when the origin position is null.
                    binding.txtSearch.setText(currentLocationAddress)
                }
                0 -> {
                    showToastMessage("Location not Found")

                }
            }
        }
    }

    /**
     * Builds a new dialog each time and stores it in mDialog, which dismissDialog and onDestroy
     * rely on; nothing happens while the activity is finishing.
     */
    private fun showAddressDialog(message: String?, location: LatLng) {
        if (!isFinishing) {
            mDialog = Dialog(this)
            mDialog?.let { mDialog ->
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                mDialog.setCancelable(true)
                mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                mDialog.setContentView(R.layout.address_dialog)
                val currentLocationTextView = mDialog.findViewById<TextView>(R.id.getCurrentLocation)
                currentLocationTextView.text = message.toString()

                val yourLocationTextView = mDialog.findViewById<TextView>(R.id.yourLocation)
                yourLocationTextView.text = getString(R.string.str_finded_address)

                val locationLatitude = mDialog.findViewById<TextView>(R.id.getLocationLatitude)
                locationLatitude.text = "Latitude: " + location.latitude
                val locationLongitude = mDialog.findViewById<TextView>(R.id.getLocationLongitude)
                locationLongitude.text = "Longitude: " + location.longitude

                val locationCancel = mDialog.findViewById<View>(R.id.btn_cancel)
                locationCancel.setOnClickListener {
                    dismissDialog()
                }
                val findRouteButton = mDialog.findViewById<AppCompatButton>(R.id.btn_find_route)
                findRouteButton.text=resources.getString(R.string.str_go)
                // Go relies on latLngDestination still holding the position from the reply that
                // opened this dialog.
                findRouteButton.setOnClickListener {
                    dismissDialog()
                    binding.txtSearch.setText(destinationAddress)
                    setCameraPosition(LatLng(latLngDestination!!.latitude,latLngDestination!!.longitude))
                    // setMarkerPosition moves the camera again, restarting the 5000 ms animation
                    // from wherever the previous one had reached.
                    setMarkerPosition(latLngDestination!!.longitude,latLngDestination!!.latitude)
                }
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(mDialog.window?.attributes)
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Width is the screen width divided by 1.2; for example 1080 px gives 900 px.
                layoutParams.width = (displayMetrics.widthPixels / 1.2).roundToInt()
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                mDialog.window?.attributes = layoutParams
                mDialog.show()
            }
        }


    }
    private fun showToastMessage(message: String){
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }
    @SuppressWarnings("MissingPermission")
    override fun onMapReady(mapboxMap: MapboxMap) {
        // Stored before the style loads, so null checks elsewhere pass from here on even though
        // layers and the location component are not ready yet.
        mMap = mapboxMap
        mapboxMap.setStyle(
            "mapbox://styles/mapbox/streets-v11",
            MapStyleDispatcher(this, mapboxMap, 2))
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(
            this, R.string.user_location_permission_explanation,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * When granted, waits for the current style to be loaded and retries enableLocationComponent,
     * which now passes its permission check.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            mMap!!.getStyle(Style.OnStyleLoaded { style: Style -> enableLocationComponent(style) })
        } else {
            Toast.makeText(
                this,
                R.string.user_location_permission_not_granted,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Depends on permissionsManager having been created by a denied check in
        // enableLocationComponent; the !! throws if this arrives without one.
        permissionsManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    override fun onStart() {
        super.onStart()
        // MapView needs every lifecycle event forwarded to it to start, pause, stop and free its
        // rendering.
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
        // Location updates are removed before the map view is destroyed, so no fix reaches a
        // destroyed map.
        if (locationEngine != null) {
            locationEngine!!.removeLocationUpdates(callback)
        }
        // A dialog still showing when its activity is destroyed leaks its window, so it is closed
        // here.
        dismissDialog()
        binding.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView store its camera and state in the same bundle it reads back in
        // onCreate.
        binding.mapView.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Update interval and the most time updates can be batched before delivery, both in
         * milliseconds.
         */
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 5000L
        /**
         * These IDs tie the marker image, the GeoJSON source and the symbol layer together inside
         * each rebuilt style.
         */
        private const val  SOURCE_ID = "SOURCE_ID"
        private const val  ICON_ID = "ICON_ID"
        private const val  LAYER_ID = "LAYER_ID"

        @JvmStatic
        fun onMapStyleReady(activity: ThreeDBuildingActivity, mapboxMap: MapboxMap, style: Style) {
            activity.buildingPlugin = BuildingPlugin(activity.binding.mapView, mapboxMap, style)
            activity.buildingPlugin!!.setVisibility(true)

            activity.enableLocationComponent(style)
        }

    }
}
