/*
 * Shows a map, gets one device fix, queries a places web service for results matching a search
 * term from the intent, and draws markers whose callouts open on tap. Control runs onCreate →
 * getMapAsync → onMapReady → enableLocationComponent (or a permission request that returns through
 * onPermissionResult) → initLocationEngine → the location callback, which moves the camera,
 * enables map clicks and calls retrieveNearByPlaces. A successful response reaches
 * setMarkersIntoMap. That method marks every feature unselected, installs the source and layers
 * through setUpData, and renders the callout bitmaps in GenerateViewIconTask. Map clicks flip a
 * feature's "selected" property in the shared featureCollection, and refreshSource republishes it
 * so the callout layer's filter shows or hides that callout.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.location.Location
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityNearPlacesMapBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.LocationAPIClient
import com.dalrivik.places.rideme.navigation.mapstracking.model.LocationResponse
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
import com.mapbox.mapboxsdk.annotations.BubbleLayout
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.eq
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.literal
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

import java.lang.ref.WeakReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SymbolLayerTestActivity : LanguageBaseActivity(), OnMapReadyCallback,
    PermissionsListener, MapboxMap.OnMapClickListener {
    /**
     * Set in onMapReady and null before then; later map calls either check it or assert it with
     * !!.
     */
    private var mMap: MapboxMap? = null
    private lateinit var mapView: MapView
    /**
     * Created only when permissions are missing; it receives the forwarded permission results and
     * reports back through onPermissionResult.
     */
    private var permissionsManager: PermissionsManager? = null
    /**
     * The features currently on the map. setUpData assigns it and selection clicks change it in
     * place before refreshSource republishes it. Being lateinit, reading it before setUpData runs
     * throws.
     */
    lateinit var featureCollection: FeatureCollection
    /**
     * The source that setupSource adds to the style; refreshSource writes only through this
     * reference.
     */
    private var source: GeoJsonSource? = null

    private var locationEngine: LocationEngine? = null
    /**
     * One instance is kept, so the object registered with requestLocationUpdates is the same one
     * passed to removeLocationUpdates.
     */
    private val callback = LocationChangeListeningActivityLocationCallback(this)
    private var mLastLocation: Location? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Replaced in onCreate by the NEAR_BY_QUERY extra and sent to the service as the search term.
     */
    private var query = "mosque"
    /**
     * Comes from the NEAR_BY_QUERY_TITLE extra; it is used as the toolbar title and inside the
     * toast texts.
     */
    private var queryName = ""

    private lateinit var binding: ActivityNearPlacesMapBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup ViewBinding
        binding = ActivityNearPlacesMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // The MapView needs each activity lifecycle call forwarded, starting here before
        // getMapAsync; the overrides near the end continue this.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)

        sendAnalytics(this, "Symbol Layer Test Activity")


        // Both extras are required; the !! throws if the starting intent lacks either one.
        query = intent.getStringExtra(NEAR_BY_QUERY)!!

        queryName = intent.getStringExtra(NEAR_BY_QUERY_TITLE)!!

        setAppBarDetail()

        binding.placesLoading.txtLoadingdesp.setText(getString(R.string.nearplaces_desp))
    }


    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // Location setup waits for the style to load, because activating the location component
        // takes a loaded Style.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
            enableLocationComponent(style)
        }
    }

    fun setAppBarDetail() {
        binding.getToolBarContent.setTitleName.setText(queryName)
    }

    /**
     * Padding is in screen pixels, in the order left, top, right, bottom. Any exception, including
     * the !! on a null camera position, is only printed, and the camera stays where it is.
     */
    private fun animateCameraBbox(bounds: LatLngBounds, padding: IntArray) {
        try {
            val position = mMap!!.getCameraForLatLngBounds(bounds, padding)
            mMap!!.animateCamera(
                CameraUpdateFactory.newCameraPosition(position!!),
                CAMERA_ANIMATION_DURATION
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun boundCameraToRoute(bboxPoints: ArrayList<LatLng>) {
        // LatLngBounds.Builder.build throws InvalidLatLngBoundsException for fewer than two
        // points, so with zero or one point the camera is left alone.
        if (bboxPoints.size > 1) {
            try {
                val latLngBounds =
                    LatLngBounds.Builder().includes(bboxPoints).build()
                animateCameraBbox(
                    latLngBounds,
                    intArrayOf(50, 0, 50, 100)
                )
            } catch (e: InvalidLatLngBoundsException) {
                e.printStackTrace()
            }
        }
    }


    fun loadMarkerIntoMap() {
    }

    private fun setMarkerPosition(
        lat: Double,
        lng: Double,
        symbolLayerIconFeatureList: List<Feature>,
        bboxPoints: ArrayList<LatLng>
    ) {
        if (mMap != null) {
            mMap!!.setStyle(
                Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11")
                    .withImage(
                        ICON_ID,
                        BitmapFactory.decodeResource(
                            resources, R.drawable.mapbox_marker_icon_default
                        )
                    )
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
            boundCameraToRoute(bboxPoints)
        }
    }

    /**
     * Animates over 5000 ms to zoom 16, centred on the fix. A null location throws at the !!, so
     * the caller returns early on a null fix before calling this.
     */
    private fun setCameraPosition(location: Location?) {
        if (mMap != null) {
            val position =
                CameraPosition.Builder()
                    .target(
                        LatLng(
                            location!!.latitude,
                            location.longitude
                        )
                    )
                    .zoom(16.0)
                    .build()
            mMap!!.animateCamera(
                CameraUpdateFactory.newCameraPosition(position),
                5000
            )
        }
    }

    /**
     * The only caller, enableLocationComponent, returns before reaching this when neither fine nor
     * coarse location permission is granted.
     */
    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this)
        // Asks for an update every 1000 ms at high accuracy, and lets the engine batch updates for
        // up to 5000 ms.
        val request =
            LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build()
        // Updates are delivered on the main looper, so the callback can touch views and the map
        // directly.
        locationEngine!!.requestLocationUpdates(request, callback, mainLooper)
        // Also requests the cached last fix. It goes to the same callback and may arrive before or
        // apart from a fresh update.
        locationEngine!!.getLastLocation(callback)
    }

    fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * features()!! throws if the collection has no feature list. Giving every feature
     * selected=false hides all callouts at first and gives featureSelectStatus a value to read.
     */
    fun setMarkersIntoMap(featureCollection: FeatureCollection) {
        for (feature in featureCollection.features()!!) {
            feature.addBooleanProperty(PROPERTY_SELECTED, false)
        }
        // Source and layers go in first. The callout bitmaps are added later by the task, and all
        // callouts start hidden anyway.
        setUpData(featureCollection)
        GenerateViewIconTask(this).execute(featureCollection)
    }

    /**
     * Called from onPostExecute on the main thread. The images are keyed by feature name, which is
     * how the callout layer's iconImage("{name}") finds them.
     */
    fun setImageGenResults(imageDrawerHashMap: HashMap<String, Bitmap>?) {
        if (mMap != null) {
            mMap!!.getStyle { style ->
                style.addImages(imageDrawerHashMap!!)
            }
        }
    }

    /**
     * Receives results from both requestLocationUpdates and getLastLocation. The activity passed
     * in is held only weakly, and nothing is done once it has been collected.
     */
    inner class LocationChangeListeningActivityLocationCallback(
        activity: SymbolLayerTestActivity
    ) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference = WeakReference(activity)
        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                // Stored on the activity so the camera move and the search both read the same fix.
                activity.mLastLocation = result.lastLocation
                if (activity.mLastLocation == null) return

                setCameraPosition(activity.mLastLocation)
                // Marker clicks are handled only once a fix has arrived, which is also when
                // markers can start to exist.
                if (mMap != null) mMap!!.addOnMapClickListener(this@SymbolLayerTestActivity)

                retrieveNearByPlaces(mLastLocation!!)


                // After the first non-null fix, periodic updates stop, so the update stream
                // triggers one search. The last-location reply is a separate delivery to this
                // callback.
                if (activity.locationEngine != null) activity.locationEngine!!.removeLocationUpdates(activity.callback)
                // The component was activated without its default engine, so it shows a position
                // only when one is pushed to it like this.
                if (activity.mMap != null && result.lastLocation != null) {
                    activity.mMap!!.locationComponent
                        .forceLocationUpdate(result.lastLocation)
                }
            }
        }

        /**
         * Shows the failure text only; no retry is scheduled.
         */
        override fun onFailure(exception: Exception) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                Toast.makeText(
                    activity, exception.localizedMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    /**
     * Shows the loading view, then queries asynchronously. Retrofit on Android delivers both
     * callbacks on the main thread, so they change views directly. The loading view is hidden on
     * failure and on any response.
     */
    private fun retrieveNearByPlaces(mLastLocation: Location) {
        binding.placesLoading.loading.setVisibility(View.VISIBLE)

        val locationAPI = LocationAPIClient().getLocationResponse()

        locationAPI.getCurrentPlace(
            "YOUR_CLIENT_ID",
            "YOUR_CLIENT_SECRET",
            "${mLastLocation.latitude},${mLastLocation.longitude}",
            "20180323",
            "10",
            query,
            "checkin"
        ).enqueue(object : Callback<LocationResponse> {
            override fun onFailure(call: Call<LocationResponse>, t: Throwable) {
                binding.placesLoading.loading.setVisibility(View.GONE)
                showToastMessage("Failed to load ${queryName}, Try later!")
            }

            override fun onResponse(
                call: Call<LocationResponse>,
                response: Response<LocationResponse>
            ) {

                binding.placesLoading.loading.setVisibility(View.GONE)

                // A non-2xx response has no body and is told to the user as a failure.
                val result = response.body() ?: return showToastMessage("Failed to load ${queryName}, Try later!")

                // Logs the whole parsed result at error level under the NearPlacesResult tag.
                Log.e("NearPlacesResult" , result.toString())

                // An empty result list means no place was found, and no markers are set.
                if (result.response.group.itemsArrayList.isEmpty()) return showToastMessage("No ${queryName} found near you.")
                // Keeps the first result's venue coordinates in the latitude and longitude fields.
                latitude =   result.response.group.itemsArrayList[0].venue.location.lat.toDouble()
                longitude =   result.response.group.itemsArrayList[0].venue.location.lon.toDouble()


                // Converts the results to map features and hands them to the marker pipeline.
                val results = buildFeatureCollection(result.response.group.itemsArrayList)

                setMarkersIntoMap(results)
            }
        })
    }

    /**
     * Returns the collection parsed from the GeoJSON text of getFeatureCollectionString. Each
     * feature there carries the name and capital properties that the callout task reads.
     */
    fun buildFeatureCollection(locations: ArrayList<LocationResponse.Responses.Group.Results>) : FeatureCollection {
        return FeatureCollection.fromJson(getFeatureCollectionString())

    }

    /**
     * The source field must be set here, because later refreshes go through that reference and not
     * through a style lookup.
     */
    private fun setupSource(style: Style) {
        source = GeoJsonSource(GEOJSON_SOURCE_ID, featureCollection)
        style.addSource(source!!)
    }

    /**
     * The marker layer refers to this image by MARKER_IMAGE_ID.
     */
    private fun setUpImage(style: Style) {
        style.addImage(
            MARKER_IMAGE_ID,
            BitmapFactory.decodeResource(
                this.resources, R.drawable.mapbox_marker_icon_default
            )
        )
    }

    /**
     * Updates the display of data on the map after the FeatureCollection has been modified
     */
    private fun refreshSource() {
        if (source != null && featureCollection != null) {
            // setGeoJson replaces the source's whole data, so every in-place property change made
            // since the last call shows at once.
            source!!.setGeoJson(featureCollection)
        }
    }

    /**
     * Draws each feature of the source with the default marker image, shifted 8 px up. Overlap is
     * allowed so crowded markers stay visible. handleClickIcon hit-tests this layer by its id.
     */
    private fun setUpMarkerLayer(style: Style) {
        style.addLayer(
            SymbolLayer(MARKER_LAYER_ID, GEOJSON_SOURCE_ID)
                .withProperties(
                    iconImage(MARKER_IMAGE_ID),
                    iconAllowOverlap(true),
                    iconOffset(arrayOf(0f, -8f))
                )
        )
    }

    /**
     * Each feature's callout image is looked up by its name property, so a callout appears only
     * after setImageGenResults has added an image with that name. The filter limits the layer to
     * features whose selected property is true. A bottom anchor and a (-2, -28) offset place the
     * bubble above its marker.
     */
    private fun setUpInfoWindowLayer(style: Style) {
        style.addLayer(SymbolLayer(CALLOUT_LAYER_ID, GEOJSON_SOURCE_ID)
            .withProperties(
                iconImage("{name}"),
                iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                iconAllowOverlap(true),
                iconOffset(arrayOf(-2f, -28f))
            )
            .withFilter(eq(get(PROPERTY_SELECTED), literal(true))))
    }

    fun setUpData(collection: FeatureCollection) {
        // Assigned before the style callback, so click handling sees the new features even while
        // the style is still loading.
        featureCollection = collection
        if (mMap != null) {
            mMap!!.getStyle { style ->
                // A later search (a second fix) pushes its features into the source set up by the
                // first, which already has its image and layers.
                if (style.getSource(GEOJSON_SOURCE_ID) != null) return@getStyle refreshSource()
                // The source must exist before the layers that name GEOJSON_SOURCE_ID, and the
                // marker image before the layer that uses it.
                setupSource(style)
                setUpImage(style)
                setUpMarkerLayer(style)
                setUpInfoWindowLayer(style)
            }
        }
    }

    /**
     * Renders one callout bitmap per feature in the background and returns them keyed by name. The
     * activity is held weakly. refreshSource defaults to false, which leaves onPostExecute adding
     * images without republishing the source.
     */
    class GenerateViewIconTask @JvmOverloads constructor(
        activity: SymbolLayerTestActivity,
        private val refreshSource: Boolean = false
    ) :
        AsyncTask<FeatureCollection, Void, HashMap<String, Bitmap>>() {
        private val viewMap = HashMap<String, View>()
        private val activityRef: WeakReference<SymbolLayerTestActivity> = WeakReference(activity)


        override fun doInBackground(vararg params: FeatureCollection): HashMap<String, Bitmap>? {
            // If the activity has been collected, null is returned, and onPostExecute then does
            // nothing.
            val activity: SymbolLayerTestActivity = activityRef.get()
                ?: return null
            val imagesMap: HashMap<String, Bitmap> =
                HashMap<String, Bitmap>()
            val inflater =
                LayoutInflater.from(activity)
            // Only the first collection passed to execute is rendered.
            val featureCollection: FeatureCollection = params.get(0)
            for (feature in featureCollection.features()!!) {
                val bubbleLayout =
                    inflater.inflate(R.layout.symbol_layer_info_window_layout_callout, null)
                        as BubbleLayout
                // A feature's name becomes its image key. Two features with the same name share
                // one entry, and the later bitmap replaces the earlier one.
                val name = feature.getStringProperty(PROPERTY_NAME)
                val title: TextView = bubbleLayout.findViewById<TextView>(R.id.info_window_title)!!
                title.setText(name)
                val capital = feature.getStringProperty(PROPERTY_CAPITAL)
                val desc: TextView = bubbleLayout.findViewById<TextView>(R.id.info_window_description)!!
                val capitalFormat: String = activity.getString(R.string.capital)
                // The capital property is inserted into the R.string.capital format pattern.
                desc.setText(java.lang.String.format(capitalFormat, capital))
                // Size 0 with UNSPECIFIED lets the bubble take its natural size, so its width is
                // known before the arrow is placed.
                val measureSpec = View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
                bubbleLayout.measure(measureSpec, measureSpec)
                val measuredWidth = bubbleLayout.measuredWidth.toFloat()
                // Centres the arrow under the bubble; e.g. a 200 px measured width puts the arrow
                // at 200 / 2 - 5 = 95.
                bubbleLayout.setArrowPosition(measuredWidth / 2 - 5)
                // generate measures the view again, lays it out and draws it into a new bitmap.
                val bitmap: Bitmap = SymbolGenerator.generate(bubbleLayout)
                imagesMap[name] = bitmap
                viewMap[name] = bubbleLayout
            }
            return imagesMap
        }

        /**
         * Runs on the main thread, where adding images to the style is done.
         */
        override fun onPostExecute(bitmapHashMap: HashMap<String, Bitmap>?) {
            super.onPostExecute(bitmapHashMap)
            val activity: SymbolLayerTestActivity? = activityRef.get()
            if (activity != null && bitmapHashMap != null) {
                activity.setImageGenResults(bitmapHashMap)
                if (refreshSource) {
                    activity.refreshSource()
                }
                // Shown only when images were produced, which is when markers are ready to tap.
                Toast.makeText(activity, "Tap a marker to see its name", Toast.LENGTH_SHORT).show()
            }

        }

    }


    private fun enableLocationComponent(style: Style) {
        // Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(this)) {

            // Get an instance of the component
            val locationComponent = mMap!!.locationComponent

            // Activate with a built LocationComponentActivationOptions object
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(this, style)
                    .useDefaultLocationEngine(false)
                    .build()
            )

            // Stop if neither location permission is granted
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Neither location permission is granted, so the component stays hidden and no
                // engine is started.
                return
            }

            // Enable to make component visible
            locationComponent.isLocationComponentEnabled = true

            // Set the component's camera mode
            locationComponent.cameraMode = CameraMode.TRACKING

            // Set the component's render mode
            locationComponent.renderMode = RenderMode.COMPASS
            // Moves the compass to the start side of the map.
            mMap!!.uiSettings.setCompassGravity(Gravity.START)


            // initialize location engine
            initLocationEngine()

        }
        else {
            // The answer reaches onPermissionResult, which calls this method again with the
            // current style.
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }


    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>?) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets PermissionsManager call onPermissionResult. When permissions were
        // already granted the manager is null and nothing happens.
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
        // Updates still run when no fix has come yet; the engine would keep the callback, and
        // with it this activity.
        locationEngine?.removeLocationUpdates(callback)
        binding.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * mMap is set at this point, since the request is made from enableLocationComponent, which
     * runs after onMapReady.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            mMap!!.getStyle { style ->
                enableLocationComponent(style)
            }
        } else {
            Toast.makeText(this, R.string.user_location_permission_not_granted, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Reads the feature's selected flag; the !! throws if it is missing. setMarkersIntoMap sets
     * that flag on every feature before any click can reach here.
     */
    private fun featureSelectStatus(index: Int): Boolean {
        return if (featureCollection == null) {
            false
        } else featureCollection.features()!![index].getBooleanProperty(
            SymbolLayerTestActivity.PROPERTY_SELECTED)!!
    }


    override fun onMapClick(point: LatLng): Boolean {
        // queryRenderedFeatures works in screen pixels, so the clicked coordinate is projected
        // first.
        val pixel = mMap!!.projection.toScreenLocation(point)
        return handleClickIcon(pixel)
    }

    /**
     * Marks the feature at the given index as selected.
     *
     * @param selectedMarkerListIndex the index of the selected marker from the FeatureCollection
     * list
     */
    private fun setSelected(selectedMarkerListIndex: Int) {
        if (featureCollection.features() != null) {
            val feature = featureCollection.features()?.get(selectedMarkerListIndex)
            setFeatureSelectState(feature!!, true)
            refreshSource()
        }
    }

    /**
     * Set a feature selected state.
     *
     * @param feature the feature to update
     * @param selectedState the new selected state
     */
    private fun setFeatureSelectState(feature: Feature, selectedState: Boolean) {
        if (feature.properties() != null) {
            feature.properties()!!.addProperty(Companion.PROPERTY_SELECTED, selectedState)
            refreshSource()
        }
    }

    /**
     * When a marker is clicked, this method is used to check, and update if need be, which of the
     * markers on the map are selected and unselected, and updates the GeoJson data to match the newly
     * set layout.
     *
     * @param screenPoint the point on screen clicked
     * @return boolean true for a marker has been clicked so map shouldn't process the click
     */
    private fun handleClickIcon(screenPoint: PointF): Boolean {
        // Only hits on the marker layer count; a tap elsewhere returns false and the map handles
        // it.
        val features = mMap!!.queryRenderedFeatures(
            screenPoint,
            Companion.MARKER_LAYER_ID
        )
        var symbolName: String?
        if (!features.isEmpty()) {
            // The name of the first feature returned for that point is the one acted on.
            symbolName = features[0].getStringProperty(PROPERTY_NAME)
            val featureList = featureCollection.features()
            if (featureList != null) {
                // Every feature with that name is toggled, and other features keep their state, so
                // several callouts can be open at once.
                for (i in featureList.indices) {
                    if (featureList[i].getStringProperty(PROPERTY_NAME) == symbolName) {
                        // Toggles the callout: a first tap on "Idaho" selects it and its callout
                        // shows, and a second tap clears it.
                        if (featureSelectStatus(i)) {
                            setFeatureSelectState(featureList[i], false)
                        } else {
                            setSelected(i)
                        }
                    }
                }
            }
            // Returning true consumes the click so the map does nothing more with it.
            return true
        } else {
            return false
        }
    }

    /**
     * Two Point features, each with name and capital properties, given as longitude then latitude.
     */
    fun getFeatureCollectionString(): String {

        val geojson = "{\n" +
                "  \"type\": \"FeatureCollection\",\n" +
                "  \"features\": [\n" +
                "    {\n" +
                "      \"type\": \"Feature\",\n" +
                "      \"properties\": {\n" +
                "        \"marker-color\": \"#7e7e7e\",\n" +
                "        \"marker-size\": \"medium\",\n" +
                "        \"marker-symbol\": \"\",\n" +
                "        \"name\": \"Washington\",\n" +
                "        \"capital\": \"Olympia\"\n" +
                "      },\n" +
                "      \"geometry\": {\n" +
                "        \"type\": \"Point\",\n" +
                "        \"coordinates\": [\n" +
                "          -122.90480,\n" +
                "          47.03676\n" +
                "        ]\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"Feature\",\n" +
                "      \"properties\": {\n" +
                "        \"marker-color\": \"#7e7e7e\",\n" +
                "        \"marker-size\": \"medium\",\n" +
                "        \"marker-symbol\": \"\",\n" +
                "        \"name\": \"Idaho\",\n" +
                "        \"capital\": \"Boise\"\n" +
                "      },\n" +
                "      \"geometry\": {\n" +
                "        \"type\": \"Point\",\n" +
                "        \"coordinates\": [\n" +
                "          -116.199,\n" +
                "          43.61777\n" +
                "        ]\n" +
                "      }\n" +
                "    }\n" +
                "  ]\n" +
                "}"

        return geojson



    }

    /**
     * Util class to generate Bitmaps for Symbol.
     */
    object SymbolGenerator {

        fun generate(view: View): Bitmap {
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(measureSpec, measureSpec)

            val measuredWidth = view.measuredWidth
            val measuredHeight = view.measuredHeight

            // The view must be laid out at its measured size before draw, or nothing is drawn.
            view.layout(0, 0, measuredWidth, measuredHeight)
            // A transparent ARGB_8888 bitmap lets the map show through around the bubble's shape.
            val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }

    }

    companion object {
        /**
         * Intent extra keys that a caller must set; onCreate requires both.
         */
        const val NEAR_BY_QUERY = "near_query"
        const val NEAR_BY_QUERY_TITLE = "near_query_title"
        /**
         * Animation and location-request timings, all in milliseconds.
         */
        private const val CAMERA_ANIMATION_DURATION = 1000
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS: Long = 1000
        private const val DEFAULT_MAX_WAIT_TIME: Long = 5000
        /**
         * Feature property keys, matching the GeoJSON properties and the callout filter.
         */
        private const val PROPERTY_SELECTED = "selected"
        private const val PROPERTY_NAME = "name"
        private const val PROPERTY_CAPITAL = "capital"
        /**
         * Style ids; the layers find the source and image through these names.
         */
        private const val MARKER_LAYER_ID = "MARKER_LAYER_ID"
        private const val CALLOUT_LAYER_ID = "CALLOUT_LAYER_ID"
        private const val MARKER_IMAGE_ID = "MARKER_IMAGE_ID"
        private const val GEOJSON_SOURCE_ID = "GEOJSON_SOURCE_ID"
        /**
         * Ids for the alternative style that setMarkerPosition builds.
         */
        private const val SOURCE_ID = "SOURCE_ID"
        private const val LAYER_ID = "LAYER_ID"
        private const val ICON_ID = "ICON_ID"
    }
}
