/*
 * Shows places of one category near the device on a Mapbox map and in a list, and draws a driving
 * route to the one the user picks. The map loads asynchronously, and once its style is ready and
 * location permission is granted, a location engine delivers a single fix. That fix becomes the
 * route origin, centres the camera and starts the nearby-places request. The response feeds
 * markers, a symbol layer and the list rows through setMarkerPosition, which all share nearbyList.
 * Tapping a marker or a row sets the destination and calls getRoute, which draws the first route,
 * fits the camera to it and geocodes the destination into the address bar.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityNearPlacesMapBinding
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.toast
import com.dalrivik.places.rideme.navigation.mapstracking.model.LocationAPIClient
import com.dalrivik.places.rideme.navigation.mapstracking.model.LocationResponse
import com.dalrivik.places.rideme.navigation.mapstracking.model.NearByItemInfo
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GeocoderAddress
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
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
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.lang.ref.WeakReference

class NearPlacesMapActivity : LanguageBaseActivity(), OnMapReadyCallback, PermissionsListener,
    NearByInfoAdapter.OnClickNearbyLocation {
    private lateinit var binding: ActivityNearPlacesMapBinding
    /**
     * Set only by the location callback. retrieveNearByPlaces and setMarkerPosition dereference it
     * with !!, so they must run after the first non-null fix.
     */
    private var mLastLocation: Location? = null
    private var permissionsManager: PermissionsManager? = null
    private var locationEngine: LocationEngine? = null
    /**
     * Created once per activity so the same instance can be passed to requestLocationUpdates,
     * getLastLocation and removeLocationUpdates; removal only matches the instance that was
     * registered.
     */
    private val callback = LocationChangeListeningActivityLocationCallback(this)
    private var mMap: MapboxMap? = null
    /**
     * Route endpoints in longitude/latitude order for the directions request, while the LatLng
     * twins below keep latitude first for map and geocoder calls.
     */
    private var destination: Point? = null
    private var origin: Point? = null
    private var latLngOrigin: LatLng? = null
    private var latLngDestination: LatLng? = null
    private var currentRoute: DirectionsRoute? = null
    private var navigationMapRoute: NavigationMapRoute? = null
    /**
     * True only while a route request started from a map marker is pending, so that just those
     * routes scroll and highlight the matching list row.
     */
    private var markClickedFromMap = false
    private var markerClicked: Marker? = null
    /**
     * Overwritten in onCreate by the required intent extra and sent as the search term of the
     * places request.
     */
    private var queryString = "mosque"
    private var queryName = ""
    private var nearByInfoAdapter: NearByInfoAdapter? = null
    /**
     * Index of the style chosen by the next tap of the map-change button, not of the style
     * currently shown; it starts at 1 while onMapReady loads the streets style.
     */
    private var mapStyleIndex = 1
    /**
     * Holds the rows for the current results. The adapter receives this same list, and
     * updateAdapterSelectedItem searches it by name.
     */
    private val nearbyList = ArrayList<NearByItemInfo>()

    companion object {
        const val NEAR_BY_QUERY = "near_query"
        const val NEAR_BY_QUERY_TITLE = "near_query_title"
        private const val ICON_ID = "ICON_ID"
        private const val LAYER_ID = "LAYER_ID"
        private const val SOURCE_ID = "SOURCE_ID"
        private const val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
        private const val DEFAULT_MAX_WAIT_TIME = 1000L * 5

        private const val CAMERA_ANIMATION_DURATION = 1000
    }

    /**
     * The MapView needs its own onCreate before getMapAsync, and every later lifecycle callback
     * below forwards to it in the same way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityNearPlacesMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)

        sendAnalytics(this, "Nearby Places Maps")

        binding.txtAddress.visibility = View.GONE
        binding.txtAddress.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.txtAddress.isSelected = true
        binding.txtAddress.isSingleLine = true
        binding.getToolBarContent.getBackButton.setOnClickListener {
            onBackPressed()
        }

        // Both extras are read with !!, so an intent missing either one throws here before the map
        // is ever used.
        queryString = intent.getStringExtra(NEAR_BY_QUERY)!!
        queryName = intent.getStringExtra(NEAR_BY_QUERY_TITLE)!!

        binding.getToolBarContent.setTitleName.text = queryName

        binding.placesLoading.txtLoadingdesp.text = getString(R.string.nearplaces_desp)

        binding.fabChangeMap.setOnClickListener {
            changeMap()
        }
    }

    /**
     * Location setup waits for the style callback, because activating the location component needs
     * a loaded style.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        mMap?.setStyle(
            Style.MAPBOX_STREETS
        ) { style -> enableLocationComponent(style) }
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {}

    /**
     * Passes the result to PermissionsManager, which calls back into onPermissionResult with the
     * granted flag.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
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

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // getStyle hands over the already loaded style, so granting permission reruns the same
            // setup as onMapReady.
            mMap!!.getStyle { style -> enableLocationComponent(style) }
        } else {
            Toast.makeText(this, R.string.user_location_permission_not_granted, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds a new adapter on each call instead of updating the old one, so a later result
     * replaces the rows wholesale.
     */
    private fun loadLocationsIntoList(list: ArrayList<NearByItemInfo>) {
        nearByInfoAdapter = NearByInfoAdapter(list, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = nearByInfoAdapter

    }

    /**
     * Called for a list-row tap. It leaves markClickedFromMap false, so the list is not scrolled
     * again once the route arrives.
     */
    override fun onTapLocation(latLng: LatLng) {
        if (mMap != null) {

            destination = Point.fromLngLat(latLng.longitude, latLng.latitude)
            latLngDestination = LatLng(latLng.latitude, latLng.longitude)
            getRoute()

        }
    }

    /**
     * Needs a location fix for origin and a chosen place for destination; without either it only
     * shows a toast. The request asks for driving routes with alternatives, but only the first
     * route returned is drawn. Failures inside the callbacks end in a toast or a log entry, never
     * a crash.
     */
    private fun getRoute() {
        if (origin == null || destination == null) {
            toast(this, "Error: No origin destination points found!")
            return
        }
        try {
            val navigationRouteBuilder = NavigationRoute.builder(
                this
            )
            val token =
                if (Mapbox.getAccessToken() != null) Mapbox.getAccessToken() else "YOUR_MAPBOX_ACCESS_TOKEN"
            navigationRouteBuilder.accessToken(token!!)
            navigationRouteBuilder.origin(origin!!)
            navigationRouteBuilder.destination(destination!!)
            navigationRouteBuilder.profile(DirectionsCriteria.PROFILE_DRIVING)
            navigationRouteBuilder.alternatives(true)
            navigationRouteBuilder.build().getRoute(object : Callback<DirectionsResponse> {
                @SuppressLint("RestrictedApi")
                override fun onResponse(call: Call<DirectionsResponse?>, response: Response<DirectionsResponse?>) {
                    try {
                        Timber.d("Response code: %s", response.code())
                        Timber.e("Response code: %s", response.code())
                        val directionsResponse = response.body()
                        if (directionsResponse == null) {
                            Timber.e("No routes found, make sure you set the right user and access token.")
                            return
                        } else if (directionsResponse.routes().size < 1) {
                            Timber.e("No routes found")
                            return
                        }
                        Timber.e("Response code: %s", directionsResponse)
                        currentRoute = directionsResponse.routes()[0]
                        // One NavigationMapRoute is reused across requests; removing the old line
                        // first keeps exactly one route drawn at a time.
                        if (navigationMapRoute != null) {
                            navigationMapRoute!!.removeRoute()
                        } else {
                            navigationMapRoute = NavigationMapRoute(null, binding.mapView, mMap!!, R.style.NavigationMapRoute)
                        }

                        binding.txtAddress.visibility = View.VISIBLE
                        // The destination is always set together with destination before getRoute,
                        // so the !! holds here.
                        getAddress(latLngDestination!!)
                        navigationMapRoute!!.addRoute(currentRoute)
                        boundCameraToRoute()
                        // The flag is reset before syncing the list, so a later row tap does not
                        // reuse it.
                        if (markClickedFromMap) {
                            markClickedFromMap = false
                            updateAdapterSelectedItem()
                        }
                    } catch (ex: Exception) {

                        toast(this@NearPlacesMapActivity, "Error: Something went wrong, no routes found")
                        return
                    }
                }

                @SuppressLint("LogNotTimber")
                override fun onFailure(call: Call<DirectionsResponse>, throwable: Throwable) {
                    try {
                        toast(this@NearPlacesMapActivity, "Error: Something went wrong, no routes found")

                    } catch (ex: Exception) {
                        Log.e("TAG", "getRouteBufferGeoJson ")
                    }
                }
            })

        } catch (ex: Exception) {
            toast(this, "Error: Something went wrong, no routes found")
            Log.e("TAG", "getRouteBufferGeoJson ")
        }

    }

    /**
     * Called only from enableLocationComponent after a permission check, which is why the
     * missing-permission lint is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun initLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this)
        // Asks for high-accuracy updates every 1000 ms, batched for at most 5000 ms, delivered on
        // the main thread. getLastLocation also feeds the same callback, so a cached fix can
        // arrive before the first live one.
        locationEngine!!.requestLocationUpdates(
            LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build(),
            callback,
            mainLooper
        )
        locationEngine!!.getLastLocation(callback)
    }

    /**
     * Decodes the route geometry as a polyline with six decimal digits of precision and fits the
     * camera to every vertex. A route without geometry gives an empty box, and the camera then
     * stays where it is.
     */
    fun boundCameraToRoute() {
        if (currentRoute != null) {
            val routeCoords =
                if (currentRoute!!.geometry() != null) LineString.fromPolyline(currentRoute!!.geometry()!!, Constants.PRECISION_6).coordinates() else null
            val bbox = ArrayList<LatLng>()
            if (routeCoords != null) {
                for (point in routeCoords) {
                    bbox.add(LatLng(point.latitude(), point.longitude()))
                }
            }
            if (bbox.isNotEmpty()) {
                try {

                    val latLngBounds = LatLngBounds.Builder()
                        .includes(bbox)
                        .build()
                    // Padding is left, top, right, bottom in pixels: 50 at each side, none at the
                    // top and 100 at the bottom.
                    animateCameraBbox(latLngBounds, intArrayOf(50, 0, 50, 100))
                } catch (exception: InvalidLatLngBoundsException) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Fits the camera to the place markers. The check for more than one point matters because
     * LatLngBounds.Builder cannot build from fewer than two points, so a single result leaves the
     * camera at the location fix.
     */
    fun boundCameraToRoute(boxPoints: ArrayList<LatLng>) {
        if (boxPoints.size > 1) {
            try {

                val latLngBounds = LatLngBounds.Builder()
                    .includes(boxPoints)
                    .build()
                animateCameraBbox(latLngBounds, intArrayOf(50, 0, 50, 100))
            } catch (exception: InvalidLatLngBoundsException) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Any failure, such as a null camera position for the bounds, is only printed and the camera
     * does not move.
     */
    private fun animateCameraBbox(bounds: LatLngBounds, padding: IntArray) {
        try {
            val position = mMap!!.getCameraForLatLngBounds(bounds, padding)
            mMap!!.animateCamera(
                CameraUpdateFactory.newCameraPosition(position!!),
                CAMERA_ANIMATION_DURATION
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cycles through three styles starting from satellite streets: index 1 loads satellite
     * streets, 2 loads traffic day, and 0 loads outdoors, then the cycle repeats. Taps before the
     * map is ready do nothing.
     */
    private fun changeMap() {
        if (mMap == null) return
        when (mapStyleIndex) {
            0 -> {
                mMap!!.setStyle(Style.OUTDOORS)
                mapStyleIndex = 1
            }
            1 -> {
                mMap!!.setStyle(Style.SATELLITE_STREETS)
                mapStyleIndex = 2
            }
            2 -> {
                mMap!!.setStyle(Style.TRAFFIC_DAY)
                mapStyleIndex = 0
            }
        }
    }

    /**
     * The default engine is turned off because initLocationEngine supplies its own engine and
     * pushes fixes in with forceLocationUpdate. Either fine or coarse permission is enough to
     * enable tracking with the compass render mode. Without permission the request is made, and
     * onPermissionResult reenters here.
     */
    private fun enableLocationComponent(loadedMapStyle: Style) {
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            val locationComponent = mMap!!.locationComponent
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(this, loadedMapStyle)
                    .useDefaultLocationEngine(false).build()
            )
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                locationComponent.isLocationComponentEnabled = true
                locationComponent.cameraMode = CameraMode.TRACKING
                locationComponent.renderMode = RenderMode.COMPASS
                mMap!!.uiSettings.compassGravity = Gravity.START
                initLocationEngine()
            }
        } else {
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    //call the handler class to get the address from the latitude and longitude.
    private fun getAddress(latLng: LatLng) {
        // Asks for one address for the point; the result comes back asynchronously as a message to
        // a GeocoderHandler on the main looper.
        GeocoderAddress.getAddressFromLocation(
            this,
            latLng.latitude, latLng.longitude, 1, GeocoderHandler()
        )
    }

    /**
     * Only a message with what equal to 1 carries an address. Its "address" string is split at "|"
     * and the parts are written into txtAddress; any other message leaves the view unchanged.
     */
    @SuppressLint("HandlerLeak")
    inner class GeocoderHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            val location: String?
            val bundle = message.data
            when (message.what) {
                1 -> {
                    location = bundle.getString("address")
                    val addressArray = location?.split("|")

                    binding.txtAddress.text = addressArray?.get(1)
                    binding.txtAddress.text = addressArray?.get(0)
                }
                else -> location = null
            }
        }
    }

    /**
     * Replaces whatever the map and list showed before with the new places: marker click handling,
     * one titled marker per place, a symbol layer over the same points, the rows, and the camera
     * fit. The three lists must be the same length and in the same order, because index counter
     * pairs each point with its name.
     */
    @SuppressLint("LogNotTimber")
    private fun setMarkerPosition(
        symbolsList: List<Feature>,
        devicePointList: ArrayList<LatLng>,
        placeNameList: ArrayList<String>
    ) {
        if (mMap != null) {
            mMap!!.setOnMarkerClickListener(markListener)
            // A second response replaces the markers and rows of the first rather than adding its
            // places again.
            mMap!!.clear()
            nearbyList.clear()
            // Loading this builder with setStyle swaps in a fresh streets style that carries the
            // marker icon, a GeoJSON source of the features and a symbol layer that always draws
            // every icon, even where icons overlap.
            val builder = Style.Builder()
                .fromUri(Style.MAPBOX_STREETS)
                .withImage(
                    ICON_ID,
                    BitmapFactory.decodeResource(resources, R.drawable.mapbox_marker_icon_default)
                )
                .withSource(
                    GeoJsonSource(
                        SOURCE_ID,
                        FeatureCollection.fromFeatures(symbolsList)
                    )
                )
                .withLayer(
                    SymbolLayer(LAYER_ID, SOURCE_ID)
                        .withProperties(
                            PropertyFactory.iconImage(ICON_ID),
                            PropertyFactory.iconAllowOverlap(true),
                            PropertyFactory.iconIgnorePlacement(true)
                        )
                )
            mMap!!.setStyle(builder)
            var counter = 0
            for (i in devicePointList) {
                mMap!!.addMarker(MarkerOptions().position(i).title(placeNameList[counter]))
                val finishLocation = Location("point A")
                finishLocation.latitude = i.latitude
                finishLocation.longitude = i.longitude
                // distanceTo gives metres, and the row stores kilometres. For example, a place
                // 2350 m away is stored as 2.35.
                val distance = mLastLocation!!.distanceTo(finishLocation)
                Log.d("TAG_DIS", "setMarkerPosition: $distance")
                nearbyList.add(NearByItemInfo(distance / 1000, placeNameList[counter], i))

                counter++
            }
            loadLocationsIntoList(nearbyList)
            boundCameraToRoute(devicePointList)
        }
    }

    /**
     * Returning true consumes the click, so the map does not run its own default handling for the
     * marker. The marker is kept so that, once the route arrives, its title can select the
     * matching list row.
     */
    private val markListener = MapboxMap.OnMarkerClickListener {
        destination = Point.fromLngLat(it.position.longitude, it.position.latitude)
        latLngDestination = LatLng(it.position.latitude, it.position.longitude)
        markClickedFromMap = true
        markerClicked = it
        getRoute()
        true
    }

    /**
     * Shows the loading view, then asks the places service for results near "lat,lng" filtered by
     * queryString, with "10" passed as the limit parameter. A response with no items shows the "No
     * … found" text instead of changing the map. Exceptions while parsing are logged and ignored,
     * leaving the earlier results on screen.
     */
    private fun retrieveNearByPlaces(mLastLocation: Location) {
        binding.placesLoading.loading.visibility = View.VISIBLE
        val locationAPIMethods = LocationAPIClient().getLocationResponse()
        val call = locationAPIMethods.getCurrentPlace(
            "YOUR_FOURSQUARE_CLIENT_ID",
            "YOUR_FOURSQUARE_CLIENT_SECRET",
            mLastLocation.latitude.toString() + "," + mLastLocation.longitude, "20180323",
            "10",
            queryString, "checkin"
        )
        call.enqueue(object : Callback<LocationResponse> {
            @SuppressLint("LogNotTimber", "SetTextI18n")
            override fun onResponse(call: Call<LocationResponse>, response: Response<LocationResponse>) {
                binding.placesLoading.loading.visibility = View.GONE
                try {
                    if (response.isSuccessful) {
                        response.body()?.let { locationResponse ->
                            val devicePointList = ArrayList<LatLng>()
                            val placeNameList = ArrayList<String>()
                            val symbolsList = ArrayList<Feature>()
                            for (results in locationResponse.response.group.itemsArrayList) {
                                val currentLat = results.venue.location.lat.toDouble()
                                val currentLng = results.venue.location.lon.toDouble()
                                val pointCurrent = LatLng(currentLat, currentLng)
                                devicePointList.add(pointCurrent)
                                placeNameList.add(results.venue.name)
                                Log.d("TAG_URL", "retrieveNearByPlaces: ${results.venue.name}")
                                val symbol = Feature.fromGeometry(
                                    Point.fromLngLat(
                                        currentLng,
                                        currentLat
                                    )
                                )
                                symbolsList.add(symbol)
                            }
                            if (symbolsList.size > 0) {
                                setMarkerPosition(symbolsList, devicePointList, placeNameList)
                            } else {
                                binding.tvNoPlaces.text = "No " + queryName + " found near you."

                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("IgnoreIt: NearBy Places Response exception")
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onFailure(call: Call<LocationResponse>, t: Throwable) {
                binding.placesLoading.loading.visibility = View.GONE
                binding.tvNoPlaces.text = "Failed to load " + queryName + ", Try later!"
            }
        })
    }

    /**
     * Relies on mLastLocation having been set by the location callback just before this call.
     */
    fun fetchNearByPlaces() {
        retrieveNearByPlaces(mLastLocation!!)
    }

    private fun setCameraPosition(location: Location) {
        if (mMap != null) {
            val position = CameraPosition.Builder()
                .target(LatLng(location.latitude, location.longitude))
                .zoom(15.0)
                .build()
            // Zooms to level 15 over a 5000 ms animation. The result handler later refits the
            // camera to the places.
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), 5000)
        }
    }

    /**
     * Picks the first row whose name equals the marker title, so when two places share a name the
     * earlier row is selected. It then marks that row in the adapter and scrolls to it.
     */
    private fun updateAdapterSelectedItem() {
        for (i in nearbyList.indices) {
            if (markerClicked != null) {
                val adapterName = nearbyList[i].name
                val markerName = markerClicked!!.title
                val adapterLatLng = markerClicked?.position
                val markerLatLng = markerClicked!!.position
                Log.e("TAG", "Selected Marker $adapterName && $markerName $adapterLatLng == $markerLatLng")

                if (nearbyList[i].name == markerClicked!!.title) {
                    nearByInfoAdapter?.updateIndex(i)
                    binding.recyclerView.smoothScrollToPosition(i)
                    break
                }
            }
        }
    }

    /**
     * Reaches the activity through a weak reference, so a callback that the engine still holds
     * after the screen is gone does nothing.
     */
    inner class LocationChangeListeningActivityLocationCallback(activity: NearPlacesMapActivity) :
        LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference: WeakReference<NearPlacesMapActivity?>
        override fun onSuccess(result: LocationEngineResult) {
            val activity = activityWeakReference.get()
            if (activity != null) {
                activity.mLastLocation = result.lastLocation
                // A result without a fix returns before removing updates, so the engine keeps
                // trying until a real location arrives.
                if (activity.mLastLocation == null) {
                    return
                }
                activity.origin =
                    Point.fromLngLat(activity.mLastLocation!!.longitude, activity.mLastLocation!!.latitude)
                this@NearPlacesMapActivity.latLngOrigin =
                    LatLng(activity.mLastLocation!!.latitude, activity.mLastLocation!!.longitude)

                this@NearPlacesMapActivity.setCameraPosition(activity.mLastLocation!!)

                // Runs before updates are removed; each fix that gets this far triggers one places
                // request.
                this@NearPlacesMapActivity.fetchNearByPlaces()

                if (activity.locationEngine != null) {
                    // Removing updates after the first usable fix makes the screen work from one
                    // position; the origin does not follow the user afterward.
                    activity.locationEngine!!.removeLocationUpdates(activity.callback)
                }
                if (activity.mMap != null) {
                    if (result.lastLocation != null) {
                        // The location component was activated without its own engine, so the puck
                        // moves only when a fix is pushed to it here.
                        activity.mMap!!.locationComponent.forceLocationUpdate(result.lastLocation)
                    }
                }
            }
        }

        /**
         * The LocationEngineCallback interface's method which fires when the device's location can't be captured
         *
         * @param exception the exception message
         */
        override fun onFailure(exception: Exception) {
            // Shows the engine's localized error message as a short toast; no retry is started.
            val activity = activityWeakReference.get()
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
}
