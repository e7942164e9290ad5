/*
 * Stores and shows a single parking spot. onCreate observes the spot as a flow from
 * ParkingRepository, so every save or clear redraws the texts and the map through showParking. The
 * latest value is kept in parking, because the map loads asynchronously and draws it once its
 * style is ready. Saving needs fine location permission and a current fix; it then resolves the
 * address and writes the row in the lifecycle scope. The MapView is handed each lifecycle event.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.parking

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.ClickDispatcher
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityParkingBinding
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GeoCoderFetches
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GpsTracker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Remembers where the car is parked: saving stores the current fix with its time and address,
 * the spot is shown on the map and in the texts, and clearing removes it.
 */
class ParkingActivity : LanguageBaseActivity(), OnMapReadyCallback {

    private lateinit var binding: ActivityParkingBinding
    private var mMap: MapboxMap? = null
    private var parking: ParkingModel? = null
    /**
     * Lazy, so the application is cast only on first use. The repository is the one MyApplication
     * holds.
     */
    private val repository by lazy { (application as MyApplication).parkingRepository }

    companion object {
        @JvmStatic
        fun onBindingClick(binding: ActivityParkingBinding, activity: ParkingActivity, view: View) {
            when (view.id) {
                R.id.getBackButton -> activity.finish()
                R.id.btnSaveParking -> activity.saveParking()
                R.id.btnClearParking -> activity.lifecycleScope.launch { activity.repository.clear() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParkingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // MapView needs its onCreate before getMapAsync; its other lifecycle events are forwarded
        // below.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        binding.getToolBarContent.setTitleName.text = getString(R.string.parking)
        // The back, save and clear buttons share one ClickDispatcher.
        val clicks = ClickDispatcher(3, binding, this)
        binding.getToolBarContent.getBackButton.setOnClickListener(clicks)
        binding.btnSaveParking.setOnClickListener(clicks)
        binding.btnClearParking.setOnClickListener(clicks)
        // asLiveData ties collecting the flow to this activity's lifecycle. An emission that
        // arrives before the map is ready fills only the texts.
        repository.parking.asLiveData().observe(this) { showParking(it) }
    }

    private fun saveParking() {
        // Without the permission, it requests it (request code 0) and returns without saving.
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(ACCESS_FINE_LOCATION), 0)
            return
        }
        val tracker = GpsTracker(this)
        // One reading is taken and the tracker is stopped at once. A null location means no fix,
        // and the user sees a toast.
        val location = tracker.location
        tracker.stopUsingGps()
        if (location == null) {
            Toast.makeText(this, R.string.no_position_is_tracked_on_map_yet, Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            val address = GeoCoderFetches.with(this@ParkingActivity).getAddressString(location.latitude, location.longitude)
            // The time is day/month/year with a 12-hour clock and an AM/PM marker, in the device
            // locale.
            val time = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(Date())
            // id keeps its default of 1, so the DAO's REPLACE overwrites the previous spot.
            repository.insert(ParkingModel(latitude = location.latitude, longitude = location.longitude, address = address, time = time))
        }
    }

    /**
     * Called by the flow observer and again by the style callback. It stores the spot first, so a
     * map that becomes ready later can draw it.
     */
    private fun showParking(parking: ParkingModel?) {
        this.parking = parking
        binding.txtParkingTime.text = parking?.time ?: getString(R.string.let_s_create_a_parking)
        binding.txtParkingAddress.text = parking?.address ?: ""
        binding.btnClearParking.visibility = if (parking == null) View.GONE else View.VISIBLE
        // Before onMapReady only the texts change.
        val map = mMap ?: return
        // Clearing first means at most one marker is on the map, and none after the spot is
        // cleared.
        map.clear()
        if (parking != null) {
            val latLng = LatLng(parking.latitude, parking.longitude)
            map.addMarker(MarkerOptions().position(latLng).title(parking.address))
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0))
        }
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        mMap = mapboxMap
        // Once the streets style has loaded, the stored spot is drawn.
        mapboxMap.setStyle(Style.MAPBOX_STREETS) { showParking(parking) }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * Pause, stop and destroy are forwarded before super, while start and resume are forwarded
     * after it.
     */
    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }
}
