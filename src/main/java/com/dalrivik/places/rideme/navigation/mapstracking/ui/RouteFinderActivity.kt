/*
 * Keeps the route screen's state in internal fields that companion handlers and listener objects
 * change from outside, with the activity passed to them. The map loads asynchronously, and each
 * style load goes through mapStyleListener; both companion style handlers end in
 * enableLocationComponent, which asks for permission when needed and starts a single location
 * engine whose fixes become mLastLocation. Origin and destination come back from the search screen
 * through searchLauncher and onSearchResult. getRoute asks the Directions service with the
 * selected profile, and showRoute draws the result, fills in distance and time, and fits the
 * camera. The open members let a subclass change the screen setup, the style handling and the work
 * done on each fix.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityRouteFinderBinding
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.toast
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
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncherOptions
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Finds a route from the origin (the current fix unless a place was searched) to a searched
 * destination for the chosen profile, draws it and shows its distance and time. Start hands the
 * route to the navigation launcher. VoiceNavigationActivity builds on this screen.
 */
open class RouteFinderActivity : LanguageBaseActivity(), OnMapReadyCallback, PermissionsListener {
    /**
     * Internal so that the companion handlers, listener classes and subclasses in this module can
     * reach the views.
     */
    internal lateinit var binding: ActivityRouteFinderBinding
    internal var mMap: MapboxMap? = null
    internal var mLastLocation: Location? = null
    private var permissionsManager: PermissionsManager? = null
    private var locationEngine: LocationEngine? = null
    /**
     * Created at construction and holding the activity only weakly, so the engine that keeps this
     * callback does not keep a destroyed activity alive.
     */
    private val callback = LocationChangeListeningCallback(this)
    // A searched origin; null means the current fix.
    internal var origin: Point? = null
    internal var destination: Point? = null
    /**
     * Driving with traffic by default, which matches carButton being marked selected in onCreate.
     */
    internal var profile = DirectionsCriteria.PROFILE_DRIVING_TRAFFIC
    internal var currentRoute: DirectionsRoute? = null
    internal var navigationMapRoute: NavigationMapRoute? = null
    /**
     * False means the streets style; changeMap flips it.
     */
    internal var satellite = false
    // Which field the running place search fills.
    private var searchingOrigin = false

    /**
     * Registration has to happen before the activity is started. A property initializer runs at
     * construction, which satisfies that.
     */
    @Suppress("UNCHECKED_CAST")
    private val searchLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RouteFinderResultListener(this) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before super.onCreate, so anything the base onCreate does
        // already finds the views in place.
        binding = ActivityRouteFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // MapView needs every lifecycle call forwarded. Its onCreate has to come before
        // getMapAsync.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        binding.searchContent.getCurrentLocationText.text = getString(R.string.str_your_location)
        binding.searchContent.toSearchPlaceButton.text = getString(R.string.str_where_to)
        binding.routeLoading.txtLoadingdesp.text = getString(R.string.str_finding_route)
        // Marks the button that matches the default profile, so the selected button and profile
        // agree from the start.
        binding.carButton.isSelected = true
        // A subclass may override this to wire its own screen.
        setUpScreen()
    }

    /** Title, analytics and the buttons, each wired to its dispatcher action. */
    internal open fun setUpScreen() {
        binding.getToolBarContent.setTitleName.text = getString(R.string.str_route_finder)
        sendAnalytics(this, "Route Finder")
        // A view's position is the action number given to RouteFinderClickListener: mapTypeButton
        // is 0 and bicycleButton is 10. Reordering the list changes what each view does.
        listOf(
            binding.mapTypeButton, binding.walkButton, binding.startNavigationButton, binding.routeButton,
            binding.searchContent.getCurrentLocationText, binding.searchContent.toSearchPlaceButton,
            binding.getToolBarContent.getBackButton, binding.currentLocationButton, binding.carButton,
            binding.bikeButton, binding.bicycleButton
        ).forEachIndexed { action, view -> view.setOnClickListener(RouteFinderClickListener(this, action)) }
    }

    /**
     * Selector 1 is used when the map becomes ready and when the style is switched; selector 0 is
     * used after a permission grant.
     */
    internal open fun mapStyleListener(selector: Int): Style.OnStyleLoaded = RouteFinderStyleListener(this, selector)

    /** Every fix; voice navigation follows its steps here. */
    internal open fun onLocationFix(location: Location) {}

    /**
     * mMap stays null until this runs, so every earlier map call through ?. is skipped.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // Starts with the streets style, matching satellite being false.
        mapboxMap.setStyle(Style.MAPBOX_STREETS, mapStyleListener(1))
    }

    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(this, R.string.user_location_permission_explanation, Toast.LENGTH_LONG).show()
    }

    /**
     * The current style is fetched again with a selector-0 listener. getStyle runs it at once if
     * the style has already loaded, otherwise when loading finishes.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            mMap?.getStyle(mapStyleListener(0))
        } else {
            Toast.makeText(this, R.string.user_location_permission_not_granted, Toast.LENGTH_LONG).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissionsManager is null until enableLocationComponent finds the permission missing.
        // Until then, the safe call forwards nothing.
        permissionsManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The component gets no engine of its own; fixes from locationEngine are pushed into it. The
     * engine is started once, on the first style that loads with the permission granted.
     */
    @SuppressLint("MissingPermission")
    internal fun enableLocationComponent(style: Style) {
        // This check runs on every style load, so one that loads after a grant completes the
        // setup.
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            val locationComponent = mMap!!.locationComponent
            // With the default engine turned off, the location marker moves only through
            // forceLocationUpdate in the callback.
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(this, style).useDefaultLocationEngine(false).build()
            )
            locationComponent.isLocationComponentEnabled = true
            // Style reloads from changeMap or a permission grant call this method again. The
            // engine and its request are created only once, so onDestroy has exactly one callback
            // to remove.
            if (locationEngine == null) {
                locationEngine = LocationEngineProvider.getBestLocationEngine(this)
                // Requests a fix every 1000 ms at high accuracy, with batching allowed up to 5000
                // ms. Results are delivered on the main looper, so the callback can touch views.
                locationEngine!!.requestLocationUpdates(
                    LocationEngineRequest.Builder(1000L)
                        .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                        .setMaxWaitTime(5000L).build(),
                    callback,
                    mainLooper
                )
                // The cached last fix goes to the same callback, so it can set mLastLocation and
                // move the camera before the first new fix arrives.
                locationEngine!!.getLastLocation(callback)
            }
        } else {
            // The manager uses this activity as its listener, so the user's answer reaches
            // onPermissionResult through onRequestPermissionsResult.
            permissionsManager = PermissionsManager(this)
            permissionsManager!!.requestLocationPermissions(this)
        }
    }

    /**
     * Point takes longitude first. The result is null until the first fix arrives.
     */
    internal fun currentPoint(): Point? = mLastLocation?.let { Point.fromLngLat(it.longitude, it.latitude) }

    internal fun openSearch(forOrigin: Boolean) {
        // Set before launch, because onSearchResult reads it to decide which field the result
        // fills.
        searchingOrigin = forOrigin
        searchLauncher.launch(Intent(this, SearchLocationActivity::class.java))
    }

    /**
     * Exactly one of the four buttons ends up selected: the one passed in. The new profile applies
     * only to the next getRoute; a route already drawn stays as it is.
     */
    internal fun selectProfile(newProfile: String, button: View) {
        profile = newProfile
        for (view in listOf(binding.carButton, binding.bikeButton, binding.bicycleButton, binding.walkButton)) {
            view.isSelected = view == button
        }
    }

    /**
     * After the new style loads, listener 1 runs and the location component is set up again. The
     * engine is not restarted, because enableLocationComponent creates it only once.
     */
    internal fun changeMap() {
        satellite = !satellite
        mMap?.setStyle(if (satellite) Style.SATELLITE_STREETS else Style.MAPBOX_STREETS, mapStyleListener(1))
    }

    /**
     * Zooms to level 15 on the latest fix. Before any fix has arrived, it only shows a toast.
     */
    internal fun moveToCurrentLocation() {
        val location = mLastLocation
        if (location == null) {
            toast(this, "Sorry, Your current location not available!")
        } else {
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15.0))
        }
    }

    /** Both ends are required: the origin (or a fix) and a searched destination. */
    internal fun getRoute() {
        // A searched origin takes priority; otherwise the latest fix is used, which is null before
        // the first fix.
        val from = origin ?: currentPoint()
        if (from == null || destination == null) {
            toast(this, "Error: No origin destination points found!")
            return
        }
        // Every exit path below hides the loading view again: a response, a failure or an
        // exception.
        binding.routeLoading.loading.visibility = View.VISIBLE
        try {
            val token = if (Mapbox.getAccessToken() != null) Mapbox.getAccessToken() else "YOUR_MAPBOX_ACCESS_TOKEN"
            NavigationRoute.builder(this).accessToken(token!!).origin(from).destination(destination!!)
                .profile(profile).build().getRoute(object : Callback<DirectionsResponse> {
                    override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
                        binding.routeLoading.loading.visibility = View.GONE
                        // Only the first route is used. A missing body, as on an error status,
                        // counts as no route, and so does an empty route list.
                        val route = response.body()?.routes()?.firstOrNull()
                        if (route == null) {
                            Timber.e("No routes found, response code %s", response.code())
                            toast(this@RouteFinderActivity, "Error: Something went wrong, no routes found")
                        } else {
                            showRoute(route)
                        }
                    }

                    // Called for network or parsing failures, not for HTTP error statuses, which
                    // arrive in onResponse.
                    override fun onFailure(call: Call<DirectionsResponse>, throwable: Throwable) {
                        binding.routeLoading.loading.visibility = View.GONE
                        toast(this@RouteFinderActivity, "Error: Something went wrong, no routes found")
                    }
                })
        } catch (ex: Exception) {
            binding.routeLoading.loading.visibility = View.GONE
            toast(this, "Error: Something went wrong, no routes found")
        }
    }

    private fun showRoute(route: DirectionsRoute) {
        // Stored before the map check, so Start can launch navigation even if the map is not ready
        // to draw.
        currentRoute = route
        val map = mMap ?: return
        // One NavigationMapRoute is made once and reused for every later route.
        if (navigationMapRoute == null) {
            navigationMapRoute = NavigationMapRoute(null, binding.mapView, map, R.style.NavigationMapRoute)
        }
        navigationMapRoute!!.addRoute(route)
        binding.txtDistance.text = GeocoderAddress.getTotalDistance(route)
        binding.txtDuration.text = GeocoderAddress.formatDuration(route.duration().toLong())
        // The geometry is a polyline string at precision 6. Every decoded point goes into the
        // bounds, so the camera fits the whole route with 50 px padding on each side.
        val points = LineString.fromPolyline(route.geometry()!!, Constants.PRECISION_6).coordinates()
        try {
            val bounds = LatLngBounds.Builder().includes(points.map { LatLng(it.latitude(), it.longitude()) }).build()
            val position = map.getCameraForLatLngBounds(bounds, intArrayOf(50, 50, 50, 50))
            // The camera moves to the fitted position over 1000 ms.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(position!!), 1000)
        } catch (exception: InvalidLatLngBoundsException) {
            exception.printStackTrace()
        }
    }

    /**
     * This method and the overrides below forward each lifecycle step to MapView, which needs all
     * of them in order.
     */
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
        // Removes the same callback object that was registered, before the map view is destroyed.
        locationEngine?.removeLocationUpdates(callback)
        binding.mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // MapView writes its state into the bundle, and it receives that state back through
        // mapView.onCreate on recreation.
        binding.mapView.onSaveInstanceState(outState)
    }

    /** Keeps the latest fix (the default origin) and pushes it to the map's location component. */
    class LocationChangeListeningCallback(activity: RouteFinderActivity) : LocationEngineCallback<LocationEngineResult> {
        private val activityWeakReference = WeakReference(activity)

        override fun onSuccess(result: LocationEngineResult) {
            // If the activity has already been collected, the fix is dropped.
            val activity = activityWeakReference.get() ?: return
            // A result can carry no location, and then nothing changes.
            val location = result.lastLocation ?: return
            // first is computed before mLastLocation is set, so only the first fix, cached or
            // live, moves the camera. Later fixes leave the view where the user put it.
            val first = activity.mLastLocation == null
            activity.mLastLocation = location
            // The component has no engine of its own, so the marker moves only through this call.
            activity.mMap?.locationComponent?.forceLocationUpdate(location)
            if (first) activity.moveToCurrentLocation()
            // The subclass hook runs after the fix is stored and shown, so it sees the same
            // mLastLocation.
            activity.onLocationFix(location)
        }

        override fun onFailure(exception: Exception) {
            // Shows the engine's error message, but only while the activity still exists.
            activityWeakReference.get()?.let { Toast.makeText(it, exception.localizedMessage, Toast.LENGTH_SHORT).show() }
        }
    }

    companion object {
        @JvmStatic
        fun onMapTypeClick(activity: RouteFinderActivity, view: View) = activity.changeMap()

        @JvmStatic
        fun onWalkButtonClick(activity: RouteFinderActivity, view: View) =
            activity.selectProfile(DirectionsCriteria.PROFILE_WALKING, view)

        @JvmStatic
        fun onStartNavigationClick(activity: RouteFinderActivity, view: View) {
            val route = activity.currentRoute
            if (route == null) {
                toast(activity, "Error: No route found, request a route first!")
                return
            }
            NavigationLauncher.startNavigation(
                activity, NavigationLauncherOptions.builder().directionsRoute(route).shouldSimulateRoute(false).build()
            )
        }

        @JvmStatic
        fun onRouteRequestClick(activity: RouteFinderActivity, view: View) = activity.getRoute()

        @JvmStatic
        fun onOriginSearchClick(activity: RouteFinderActivity, view: View) = activity.openSearch(true)

        @JvmStatic
        fun onDestinationSearchClick(activity: RouteFinderActivity, view: View) = activity.openSearch(false)

        @JvmStatic
        fun onBackButtonClick(activity: RouteFinderActivity, view: View) = activity.finish()

        @JvmStatic
        fun onCurrentLocationClick(activity: RouteFinderActivity, view: View) = activity.moveToCurrentLocation()

        @JvmStatic
        fun onCarButtonClick(activity: RouteFinderActivity, view: View) =
            activity.selectProfile(DirectionsCriteria.PROFILE_DRIVING_TRAFFIC, view)

        @JvmStatic
        fun onBikeButtonClick(activity: RouteFinderActivity, view: View) =
            activity.selectProfile(DirectionsCriteria.PROFILE_DRIVING, view)

        @JvmStatic
        fun onBicycleButtonClick(activity: RouteFinderActivity, view: View) =
            activity.selectProfile(DirectionsCriteria.PROFILE_CYCLING, view)

        /**
         * Both style handlers call the same method, so a style loaded before or after a grant
         * finishes the same way.
         */
        @JvmStatic
        fun onPermissionStyleReady(activity: RouteFinderActivity, style: Style) = activity.enableLocationComponent(style)

        @JvmStatic
        fun onMapStyleReady(activity: RouteFinderActivity, style: Style) = activity.enableLocationComponent(style)

        /**
         * SearchLocationActivity answers "current_location" = true for the current fix; otherwise
         * the picked place is in MyApplication.address. It fills the field that opened the search.
         */
        @JvmStatic
        fun onSearchResult(activity: RouteFinderActivity, result: ActivityResult) {
            // A cancelled search leaves both fields and their texts unchanged.
            if (result.resultCode != Activity.RESULT_OK) return
            val address = (activity.applicationContext as MyApplication).address
            val point: Point?
            val name: String
            // For the current location, the point is null. As origin, null means each new fix is
            // used at route time; as destination, the fix at this moment is copied in, and it
            // stays null if no fix has arrived.
            if (result.data?.getBooleanExtra("current_location", false) == true) {
                point = null
                name = activity.getString(R.string.str_your_location)
            } else {
                // If no address has been stored, nothing changes.
                if (address == null) return
                point = Point.fromLngLat(address.longitude, address.latitude)
                // The label is the first address line, then the feature name, then an empty
                // string.
                name = address.getAddressLine(0) ?: address.featureName ?: ""
            }
            // The origin keeps null to follow later fixes, while the destination falls back to a
            // snapshot of the current point.
            if (activity.searchingOrigin) {
                activity.origin = point
                activity.binding.searchContent.getCurrentLocationText.text = name
            } else {
                activity.destination = point ?: activity.currentPoint()
                activity.binding.searchContent.toSearchPlaceButton.text = name
            }
        }
    }
}
