/*
 * Runs the consent check before anything else and only then offers the Start button. onCreate
 * hides the button and asks UserMessagingPlatform for fresh consent information, passing one
 * StartConsentListener as both the success and the failure listener. onConsentInfoUpdated and
 * onConsentInfoUpdateFailed each end in showStart, so the button appears whether consent succeeds,
 * fails or the form reports an error.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.admob.ConnectivityUtils
import com.dalrivik.places.rideme.navigation.mapstracking.admob.ConsentPreferences
import com.dalrivik.places.rideme.navigation.mapstracking.admob.MyPreferencesManager
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ContentStartScreenBinding
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/** The launcher: asks for consent, shows the splash banner, then Start opens the next screen. */
class StartActivity : BannerAdActivity() {

    lateinit var binding: ContentStartScreenBinding

    companion object {
        @JvmStatic
        fun onConsentInfoUpdated(activity: StartActivity) {
            // The form is shown only when consent is required; formError is null when it closes
            // normally.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                formError?.let { Log.e("TAG", "consent form: ${it.message}") }
                val info = UserMessagingPlatform.getConsentInformation(activity)
                // Consent state is read and stored even after a form error, from whatever the
                // consent information holds.
                ConsentPreferences.setConsentApplied(activity, info.canRequestAds())
                ConsentPreferences.setConsentStatus(activity, info.consentStatus)
                activity.showStart()
            }
        }

        @JvmStatic
        fun onConsentInfoUpdateFailed(activity: StartActivity, formError: FormError) {
            Log.e("TAG", "consent info update failed: ${formError.message}")
            activity.showStart()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentStartScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hidden until the lambda in showStart reveals it.
        binding.btnStartApp.visibility = View.GONE
        binding.btnStartApp.setOnClickListener { openNextScreen() }
        val listener = StartConsentListener(this)
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(
            this, ConsentRequestParameters.Builder().build(), listener, listener
        )
    }

    private fun showStart() {
        // The lambda hides the loading layout and reveals Start.
        showBannerSplash(ConnectivityUtils.isNetworkConnected(this)) {
            binding.rlLoadingParent.visibility = View.GONE
            binding.btnStartApp.visibility = View.VISIBLE
        }
    }

    /** PermissionsActivity sets "firstVisit" once the first run is through. */
    private fun openNextScreen() {
        // Defaults to false, so a fresh install goes to PermissionsActivity.
        val firstVisitDone = MyPreferencesManager.getInstance(this).getBoolean("firstVisit", false)
        val next = if (firstVisitDone) MainActivity::class.java else PermissionsActivity::class.java
        startActivity(Intent(this, next))
        // Finishing keeps Back from returning to the splash.
        finish()
    }
}
