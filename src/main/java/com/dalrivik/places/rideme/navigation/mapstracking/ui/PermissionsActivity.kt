/*
 * Shows the permission screen and, on the first launch only, opens an intro screen for a result
 * before revealing it. The root view stays hidden until the intro returns, or is shown at once on
 * later launches. Tapping the allow button runs a PermissionX request for fine location, coarse
 * location and camera. The request ends in a callback that records a "firstVisit" flag, opens
 * MainActivity and finishes this activity whatever was granted.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.dalrivik.places.rideme.navigation.mapstracking.utils.PermissionChecks
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.dalrivik.places.rideme.navigation.mapstracking.admob.InterstitialAdManager
import com.dalrivik.places.rideme.navigation.mapstracking.admob.MyPreferencesManager
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ContentPermissionScreenBinding
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.dalrivik.places.rideme.navigation.mapstracking.utils.withDelay
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import timber.log.Timber

class PermissionsActivity : LanguageBaseActivity() {

    /**
     * Inflated in onCreate before any listener or callback can touch it.
     */
    private lateinit var binding: ContentPermissionScreenBinding

    companion object {
        private const val PERMISSION_REQUEST_CODE = 1
        /**
         * Matches the intro launch in onCreate to its result in onActivityResult.
         */
        private const val REQUEST_CODE_INTRO = 289
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentPermissionScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sendAnalytics(this, "Permissions Activity")

        // Stay hidden until the intro screen has been handled
        binding.root.visibility = View.GONE
        // This list is filled on every onCreate. It is what onAllowClick passes to PermissionX.
        permissions.add(ACCESS_FINE_LOCATION)
        permissions.add(ACCESS_COARSE_LOCATION)
        permissions.add(CAMERA)

        InterstitialAdManager.setShowNextAd(true)
        // Defaults to true, so a fresh install counts as the first time.
        val isFirstTime=MyPreferencesManager.getInstance(this).getBoolean("show_intro", true)
        binding.btnAllowPermission.setOnClickListener {
            onAllowClick(it)
        }
        if (isFirstTime){
            // Cleared before the intro launches, so any later creation goes straight to the
            // visible screen.
            MyPreferencesManager.getInstance(this).putBoolean("show_intro", false)
            val introIntent= Intent(this, MyIntroActivity::class.java)
            startActivityForResult(introIntent, REQUEST_CODE_INTRO)
        }else{
            binding.root.visibility = View.VISIBLE
        }

    }


    /**
     * The property initializer runs at construction, before onCreate, so the adds in onCreate
     * always find an empty, non-null list.
     */
    private val permissions : MutableList<String> = mutableListOf()



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_INTRO) {
            // Shows the screen for any result code, so the user sees it whether the intro finished
            // or was cancelled.
            withDelay(50) {
                binding.root.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {

        super.onBackPressed()
        binding.root.visibility = View.VISIBLE


    }



    private fun requestPermissions() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                ACCESS_FINE_LOCATION, CAMERA
            ), PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only PERMISSION_REQUEST_CODE is handled; results for any other code are ignored.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> run {
                grantResults.forEach {
                    it.toString()
                }
                Log.e("PERMISSION", Unit.toString())

                if (grantResults.isNotEmpty() && grantResults.size == 2  ) {
                    Timber.tag("TAG").d("onRequestPermissionsResult: Granted")
                } else {
                    // The toast appears only on API 23 and up, and only when PermissionChecks
                    // reports that permissions are still missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionChecks.hasPermissions(this@PermissionsActivity)) {
                        Toast.makeText(
                            this,
                            "Permission denied, Please Go to Settings and Grant the permission otherwise some features may not work.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // The same flag and navigation as onPermissionRequestFinished, so both request
                // paths end the same way.
                MyPreferencesManager.getInstance(this).putBoolean(
                    "firstVisit",
                    true
                )

                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes this screen from the back stack, so Back in MainActivity does
                // not return here.
                finish()
            }
        }
    }






    private fun onAllowClick(view: View) {

        // Disabled so a second tap cannot start an overlapping request. It is not re-enabled,
        // because the request callback finishes the activity.
        binding.btnAllowPermission.isEnabled = false

        // PermissionX calls onExplainRequestReason for denials it can explain. It calls
        // onForwardToSettings for denials that need the Settings screen. Request fires once with
        // the final split.
        PermissionX.init(this).permissions(permissions)
            .onForwardToSettings { scope, deniedList ->

                showSettingsForwardDialog(scope, deniedList)

            }
            .onExplainRequestReason { scope, deniedList ->

                showRationaleDialog(scope, deniedList)

            }
            .request { allGranted, grantedList, deniedList ->

                onPermissionRequestFinished(
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    /**
     * Sends the user to the app's Settings page for the permissions in deniedList.
     */
    private fun showSettingsForwardDialog(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "You need to allow necessary permissions in Settings manually",
            "Allow"
        )
    }

    /**
     * Shows a rationale dialog for deniedList; confirming it asks for those permissions again.
     */
    private fun showRationaleDialog(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(
            deniedList,
            "App functionalities are based on these permissions",
            "OK"

        )
    }

    /**
     * Ignores all three arguments, so full, partial and no grants all lead to MainActivity.
     */
    private fun onPermissionRequestFinished(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {

        MyPreferencesManager.getInstance(this).putBoolean(
            "firstVisit",
            true
        )
        startActivity(Intent(this, MainActivity::class.java))
        finish()

    }
}
