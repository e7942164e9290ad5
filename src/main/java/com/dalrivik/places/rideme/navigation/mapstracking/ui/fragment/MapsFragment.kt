/*
 * Shows a grid of map tools and turns each tap into a launch of one map screen, gated on fine
 * location permission. A tap stores its target number in screenCode, then either goes on at once
 * or asks for the permission. The permission result callback reads the same field, so the number
 * set before requestPermissions decides where the user lands after granting. With permission and
 * GPS on, codes 0 to 4 route through BlankActivity with the number as an extra. The nearby-places
 * button and the post-grant path call startNewActivity to open the target directly.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ContentUpdatedMapFragmentBinding
import com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces.NearByPlacesActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.AddressFinderActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.LiveLocationActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.SatelliteMapActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.TrafficMapActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.VoiceNavigationActivity
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants
import com.dalrivik.places.rideme.navigation.mapstracking.utils.gpsEnabled
import com.dalrivik.places.rideme.navigation.mapstracking.utils.permissionRequiredDialog
import com.thekhaeng.pushdownanim.PushDownAnim
import timber.log.Timber

class MapsFragment : Fragment() {

    private lateinit var binding: ContentUpdatedMapFragmentBinding
    /**
     * Only the click listeners write this, and it keeps its last value until the next tap, so it
     * is what onRequestPermissionsResult and the BlankActivity extra see.
     */
    private var screenCode = 0
    /**
     * Set from the attaching context; the cast throws ClassCastException if the fragment is
     * attached to a context that is not an Activity.
     */
    lateinit var hostActivity: Activity


    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the string from the bundle given to newInstance; when arguments or the key is
        // missing, noCrash is null and toString logs the text null.
        val noCrash = arguments?.getString(Constants.KEY_NOT_CRASH_NOW)
        Timber.tag("MapsFragment").d(noCrash.toString())
    }

    /**
     * screenCode records which screen a tap asked for. startNewActivity and BlankActivity's
     * "activity" extra both read it, so values 0..5 must stay in step with the when branches in
     * startNewActivity.
     */
    private fun addListeners() {


        // With permission, voice navigation goes through showInterstitialAd, which does nothing
        // while GPS is off. Without it, the system prompt appears and the choice is handled in
        // onRequestPermissionsResult.
        PushDownAnim.setPushDownAnimTo(binding.btnVoiceNavigation).setOnClickListener {
            screenCode = 0
            if (hasLocationPermission()) {
                showInterstitialAd()
            } else requestPermission()
        }

        PushDownAnim.setPushDownAnimTo(binding.btnSatelliteMap).setOnClickListener(
        ) {
            screenCode = 1
            if (hasLocationPermission()) {
                showInterstitialAd()
            } else requestPermission()
        }

        PushDownAnim.setPushDownAnimTo(binding.btnTrafficMap).setOnClickListener {
            screenCode = 2
            if (hasLocationPermission()) {
                showInterstitialAd()
            } else requestPermission()
        }
        PushDownAnim.setPushDownAnimTo(binding.btnCurrenlocation).setOnClickListener {
            screenCode = 3
            if (hasLocationPermission()) {
                showInterstitialAd()
            } else requestPermission()
        }

        PushDownAnim.setPushDownAnimTo(binding.btnAddressFinder).setOnClickListener {
            screenCode = 4
            if (hasLocationPermission()) {
                showInterstitialAd()
            } else requestPermission()
        }

        // Unlike the other five buttons, nearby places skips BlankActivity and the GPS check, and
        // opens NearByPlacesActivity directly once permission is held.
        PushDownAnim.setPushDownAnimTo(binding.btnnearplaces).setOnClickListener {
            screenCode = 5
            if (hasLocationPermission()) {
                startNewActivity()
            } else requestPermission()
        }

    }

    /**
     * Checked against the host activity on every tap, so a permission revoked in settings is seen
     * on the next press.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Before API 23 fine location is granted at install, so no prompt is needed and the target
     * opens straight away, without the GPS check that showInterstitialAd makes.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Constants.LOCATION_PERMISSION_REQUEST_CODE
            )
        } else startNewActivity()
    }

    /**
     * With GPS off nothing is started, so the tap has no visible effect.
     */
    private fun showInterstitialAd() {
        if (requireContext().gpsEnabled()) {
            startActivity(
                Intent(requireActivity(), BlankActivity::class.java).putExtra(
                    "activity",
                    screenCode
                )
            )
        }
    }

    /**
     * Maps screenCode to an activity, for example 3 opens LiveLocationActivity; a value outside 0
     * to 5 matches no branch and nothing starts.
     */
    private fun startNewActivity() {
        when (screenCode) {
            0 -> requireActivity().startActivity(Intent(requireActivity(), VoiceNavigationActivity::class.java))
            1 -> requireActivity().startActivity(Intent(requireActivity(), SatelliteMapActivity::class.java))
            2 -> requireActivity().startActivity(Intent(requireActivity(), TrafficMapActivity::class.java))
            3 -> requireActivity().startActivity(Intent(requireActivity(), LiveLocationActivity::class.java))
            4 -> requireActivity().startActivity(Intent(requireActivity(), AddressFinderActivity::class.java))
            5 -> requireActivity().startActivity(Intent(requireActivity(), NearByPlacesActivity::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself. addListeners runs only after binding is set, since it reads the
        // buttons.
        binding = ContentUpdatedMapFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        addListeners()
        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            Constants.LOCATION_PERMISSION_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    if (requireContext().gpsEnabled()) {
                        // A fresh grant goes straight to startNewActivity, so the chosen screen
                        // opens without passing through BlankActivity; with GPS off nothing opens.
                        startNewActivity()
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    // Reached when shouldShowRequestPermissionRationale is false after a denial,
                    // which means the system will not show the prompt again. A denial that can
                    // still be explained ends silently.
                    requireContext().permissionRequiredDialog(requireActivity())
                }
            }
        }
    }


    companion object {

        /**
         * Stores the bundle as arguments so it survives recreation and can be read in onCreate.
         */
        fun newInstance(bundle: Bundle): MapsFragment {
            return MapsFragment().apply {
                arguments = bundle
            }
        }

    }

}
