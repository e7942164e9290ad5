/*
 * Lists extra tools and app links, and starts the matching activity, dialog, share sheet or store
 * page for each tap. Only the compass button checks fine location permission. With permission and
 * GPS on, CompassActivity opens directly; without permission, requestPermissions is called on API
 * 23 and up, and onRequestPermissionsResult opens the compass after a grant. Below API 23,
 * requestPermission sends the tap to BlankActivity instead, carrying screenCode, which compass
 * sets to 6. The store and policy links depend on values from AdsRemoteConfig, and moreApps and
 * privacyPolicy show the same short toast when a link is unavailable.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui.fragment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ContentMoreToolFragmentBinding
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.CompassActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.QRCodeSavedActivity
import com.dalrivik.places.rideme.navigation.mapstracking.ui.STDCodeActivity
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants
import com.dalrivik.places.rideme.navigation.mapstracking.utils.gpsEnabled
import com.dalrivik.places.rideme.navigation.mapstracking.utils.permissionRequiredDialog
import com.dalrivik.places.rideme.navigation.mapstracking.utils.showDialog
import com.thekhaeng.pushdownanim.PushDownAnim
import timber.log.Timber

class MoreFragment : Fragment() {

    /**
     * Set to 6 by compass and 7 by stdCode; only the below-API-23 path in requestPermission
     * forwards it, through showInterstitialAd.
     */
    private var screenCode = 0
    /**
     * Holds the privacy policy URL copied from AdsRemoteConfig on each tap, and stays empty until
     * then.
     */
    private  var mUri=""
    private lateinit var binding: ContentMoreToolFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments or a missing key give null, which toString logs as the text null.
        val noCrash = arguments?.getString(Constants.KEY_NOT_CRASH_NOW)
        Timber.tag("MoreFragment").d(noCrash.toString())
    }

    /**
     * Each button only delegates to a private method, so the behaviour of a tap lives in that
     * method and only the press animation comes from PushDownAnim.
     */
    private fun addListeners() {
        PushDownAnim.setPushDownAnimTo(binding.btnCompass).setOnClickListener{
            compass()
        }
        PushDownAnim.setPushDownAnimTo(binding.btnStdCode).setOnClickListener{
            stdCode()
        }
        PushDownAnim.setPushDownAnimTo(binding.btnQrCode).setOnClickListener{
            qrCode()
        }
        PushDownAnim.setPushDownAnimTo(binding.btnPrivacyPolicy).setOnClickListener{
            privacyPolicy()
        }
        PushDownAnim.setPushDownAnimTo(binding.btnShareApp).setOnClickListener{
            shareApp()
        }
        PushDownAnim.setPushDownAnimTo(binding.btnMoreApps).setOnClickListener{
            moreApps()
        }
        PushDownAnim.setPushDownAnimTo(binding.btnRateUs).setOnClickListener{
            rateUs()
        }
    }

    private fun compass() {
        // Written before any check, so the below-API-23 path forwards 6 rather than the 7 a
        // previous stdCode tap left behind.
        screenCode = 6
        if (hasLocationPermission()) {
            // With permission held but GPS off, the tap does nothing.
            if (requireContext().gpsEnabled()) {
                startNewActivity()
            }
        } else requestPermission()
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun moreApps() {

        // The remote key acts only as a switch here; its contents are not used, and the page
        // opened is the fixed developer link below.
        if (AdsRemoteConfig.keyMoreApps.isNotEmpty()) {

            val uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // startActivity throws ActivityNotFoundException when nothing can view the URI; the
            // broad catch turns that, or any other exception, into the same toast.
            try {
                startActivity(goToMarket)
            } catch (ex: Exception) {
                Toast.makeText(
                    activity, "Currently not Available, Try later!", Toast.LENGTH_SHORT
                ).show()
                ex.printStackTrace()
            }
        } else
            Toast.makeText(
                activity, "Currently not Available, Try later!", Toast.LENGTH_SHORT
            ).show()
    }

    private fun privacyPolicy() {
        // The !! throws NullPointerException when the remote value is null, before the empty check
        // runs.
        mUri = AdsRemoteConfig.keyPrivacyPolicy!!
        if (mUri.isNotEmpty()) {
            // Passes the privacy title, message, the two button labels and the URL to showDialog;
            // what the visit choice does is decided there.
            requireContext().showDialog(
                resources.getString(R.string.privacy),
                resources.getString(R.string.privacy_msg),
                resources.getString(R.string.no),
                resources.getString(R.string.visit),
                mUri
            )
        } else
            Toast.makeText(
                activity,
                "Currently not Available, Try later!",
                Toast.LENGTH_SHORT
            ).show()
    }

    private fun qrCode() {
        startActivity(Intent(requireActivity(), QRCodeSavedActivity::class.java))
    }

    private fun rateUs() {
        try {
            // The market scheme needs an installed store app. With none present,
            // ActivityNotFoundException leads to the same listing over https, which a browser can
            // open.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${requireActivity().packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${requireActivity().packageName}")
                )
            )
        }
    }

    /**
     * Request code 1 must match onRequestPermissionsResult. Below API 23 there is no runtime
     * prompt, so the tap goes to BlankActivity with the current screenCode, but only when GPS is
     * on.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Constants.LOCATION_PERMISSION_REQUEST_CODE
            )
        } else {
            if (requireContext().gpsEnabled()) {
                showInterstitialAd()
            }
        }
    }

    private fun shareApp() {
        // ACTION_SEND with text/plain lets any text-sharing app receive the listing link, made
        // from the store URL followed by this app's package name.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_app))
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
        )
        // createChooser shows the app picker every time instead of reusing a default handler.
        startActivity(Intent.createChooser(shareIntent, "Choose App"))
    }

    private fun showInterstitialAd() {
        // Called only from requestPermission below API 23, so the extra is 6 when reached from
        // compass.
        startActivity(Intent(requireActivity(), BlankActivity::class.java).putExtra("activity", screenCode))
    }

    private fun startNewActivity() {
        // This always opens CompassActivity, whatever screenCode holds.
        startActivity(Intent(requireActivity(), CompassActivity::class.java))
    }

    /**
     * The STD code screen needs no location permission, so it opens at once with no GPS or
     * permission check.
     */
    private fun stdCode(){
        screenCode = 7
        startActivity(Intent(requireActivity(), STDCodeActivity::class.java))
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the framework adds the root to container itself.
        // addListeners must follow the assignment, since it reads binding.
        binding = ContentMoreToolFragmentBinding.inflate(inflater, container, false)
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
                // After a grant, CompassActivity opens only if GPS is on. A denial with no
                // rationale left to show leads to permissionRequiredDialog.
                Constants.LOCATION_PERMISSION_REQUEST_CODE -> {
                    // If request is cancelled, the result arrays are empty.
                    if ((grantResults.isNotEmpty() &&
                                grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    ) {
                        // grantResults[0] is the only entry that matters because a single
                        // permission was requested. A grant with GPS off opens nothing until the
                        // compass is tapped again.
                        if (requireContext().gpsEnabled()) {
                            startNewActivity()
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        // A denial while the rationale can still be shown ends silently, and the
                        // next compass tap prompts again.
                        requireContext().permissionRequiredDialog(requireActivity())
                    }
                }
            }
        }


        companion object {

            /**
             * Sets the bundle as arguments, which survive recreation and are read and logged in
             * onCreate.
             */
            fun newInstance(bundle: Bundle): MoreFragment {
                return MoreFragment().apply {
                    arguments = bundle
                }
            }

        }

}
