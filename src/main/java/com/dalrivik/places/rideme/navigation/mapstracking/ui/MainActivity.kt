/*
 * Builds the home screen and turns taps into screens, dialogs and a language change. Map tools
 * pass through openTool, which asks for fine location, then checks GPS, and only then starts
 * BlankActivity with an "activity" code. Other tools start BlankActivity or their own screens
 * directly, without those checks. The companion's static handlers receive the activity, and the
 * drawer or dialog, as arguments, so they keep no state of their own. Back closes an open drawer
 * or else shows the exit dialog. Picking a language stores it and recreates the activity.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.ItemsListener
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.MainScreenAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.ViewPagerAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguagesAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityHomeScreenLayoutOldBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.LanguageModel
import com.dalrivik.places.rideme.navigation.mapstracking.utils.LanguageUtil
import com.dalrivik.places.rideme.navigation.mapstracking.utils.gpsEnabled
import com.dalrivik.places.rideme.navigation.mapstracking.view_drawer.AdvanceDrawerLayout
import com.google.android.material.tabs.TabLayout

/** The home screen: tool buttons, the Maps/Wonders/More tabs, the tools list and the drawer. */
class MainActivity : LanguageBaseActivity(), ItemsListener {

    /**
     * Assigned in onCreate before any view is read through it.
     */
    lateinit var binding: ActivityHomeScreenLayoutOldBinding
    /**
     * Holds the most recent exit dialog. Every back press that reaches showExitDialog builds a new
     * one.
     */
    var exitDialog: Dialog? = null
    /**
     * itemsClick dismisses this dialog after a language is chosen.
     */
    var languageDialog: Dialog? = null

    companion object {
        /** Opens a map tool through BlankActivity once location permission and GPS are there. */
        private fun openTool(activity: MainActivity, code: Int) {
            // When the permission is missing, this call only asks for it (request code 1) and
            // returns. Nothing here opens the tool after a grant.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
            } else if (activity.gpsEnabled()) {
                activity.startActivity(Intent(activity, BlankActivity::class.java).putExtra("activity", code))
            }
        }

        /**
         * Each map handler fixes the code that BlankActivity receives in the "activity" extra; for
         * example, the route finder sends 8.
         */
        @JvmStatic fun onLiveLocationClick(activity: MainActivity, view: View) = openTool(activity, 3)
        @JvmStatic fun onRouteFinderClick(activity: MainActivity, view: View) = openTool(activity, 8)
        @JvmStatic fun onVoiceNavigationClick(activity: MainActivity, view: View) = openTool(activity, 0)
        @JvmStatic fun onSatelliteMapClick(activity: MainActivity, view: View) = openTool(activity, 1)
        @JvmStatic fun onTrafficMapClick(activity: MainActivity, view: View) = openTool(activity, 2)
        @JvmStatic fun onThreeDBuildingClick(activity: MainActivity, view: View) = openTool(activity, 16)
        @JvmStatic fun onWeatherClick(activity: MainActivity, view: View) = openTool(activity, 19)
        @JvmStatic fun onSearchLocationClick(activity: MainActivity, view: View) = openTool(activity, 4)

        /**
         * Opens the scanner directly, without the location checks that openTool makes.
         */
        @JvmStatic
        fun onQrCodeClick(activity: MainActivity, view: View) {
            activity.startActivity(Intent(activity, QRCodeScanningActivity::class.java))
        }

        @JvmStatic
        fun onShareAppClick(activity: MainActivity, view: View) {
            // The shared text is the store page link built from this app's package name. The
            // chooser lets the user pick the target app.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_app))
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.packageName
            )
            activity.startActivity(Intent.createChooser(shareIntent, "Choose App"))
        }

        @JvmStatic
        fun onRateAppClick(activity: MainActivity, view: View) {
            // The store app's market: link is tried first. If no app handles it, startActivity
            // throws ActivityNotFoundException and the web page for the same id opens instead.
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                )
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                    )
                )
            }
        }

        @JvmStatic
        fun onDrawerItemClick(activity: MainActivity, drawer: AdvanceDrawerLayout, view: View) {
            // The drawer closes for every item. Ids not listed below then do nothing more.
            drawer.closeDrawer(GravityCompat.START)
            when (view.id) {
                R.id.navLanguage -> activity.showLanguages()
                R.id.navShare -> onShareAppClick(activity, view)
                R.id.navRate -> onRateAppClick(activity, view)
            }
        }

        @JvmStatic
        fun onDrawerMenuClick(activity: MainActivity, drawer: AdvanceDrawerLayout, view: View) {
            // The same icon toggles the drawer: it closes an open drawer and opens a closed one.
            if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START)
            else drawer.openDrawer(GravityCompat.START)
        }

        @JvmStatic
        fun onDrawerHeaderClick(activity: MainActivity, drawer: AdvanceDrawerLayout, view: View) {
            drawer.closeDrawer(GravityCompat.START)
        }

        @JvmStatic
        fun onDialogCancelClick(dialog: Dialog, activity: MainActivity, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogExitClick(dialog: Dialog, activity: MainActivity, view: View) {
            dialog.dismiss()
            // finishAffinity ends this activity together with those below it in the task that
            // share its affinity.
            activity.finishAffinity()
        }

        @JvmStatic
        fun onDialogRateClick(dialog: Dialog, activity: MainActivity, view: View) {
            dialog.dismiss()
            // The dialog is dismissed before the rating screen opens, so it is not left over the
            // home screen on return.
            onRateAppClick(activity, view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeScreenLayoutOldBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A button's position in this list is the action number passed to MainMenuClickListener:
        // liveLocationButton gets 0 and qrCodeParent gets 8. Reordering the list changes which
        // action each button fires.
        listOf(
            binding.liveLocationButton, binding.routeFinder, binding.voiceNavigationButton,
            binding.satelliteMap, binding.trafficMapButton, binding.threeDMapParent,
            binding.weatherParent, binding.addressFinderButton, binding.qrCodeParent
        ).forEachIndexed { action, button -> button.setOnClickListener(MainMenuClickListener(this, action)) }
        // These codes go straight to BlankActivity, with no permission or GPS check.
        mapOf(
            binding.nearPlacesButton to 11, binding.famousPlacesButton to 10,
            binding.countryInfoButton to 9, binding.digitalCompassButton to 6,
            binding.fuelParent to 18, binding.speedometerParent to 17
        ).forEach { (button, code) ->
            button.setOnClickListener {
                startActivity(Intent(this, BlankActivity::class.java).putExtra("activity", code))
            }
        }
        binding.qrCodeSavedParent.setOnClickListener {
            startActivity(Intent(this, QRCodeSavedActivity::class.java))
        }

        val drawer = binding.drawerLayout
        // The icon's listener takes the activity first. The items and the header pass the drawer
        // first plus a number: 0 for the three items and 2 for the header.
        binding.drawerIcon.setOnClickListener(MainDrawerClickListener(this, drawer))
        listOf(R.id.navLanguage, R.id.navShare, R.id.navRate).forEach {
            findViewById<View>(it).setOnClickListener(MainDrawerClickListener(drawer, this, 0))
        }
        findViewById<View>(R.id.navHeader).setOnClickListener(MainDrawerClickListener(drawer, this, 2))

        val pager = findViewById<ViewPager>(R.id.homePager)
        // The count of 3 matches the three tab titles set below.
        pager.adapter = ViewPagerAdapter(supportFragmentManager, 3)
        val tabs = findViewById<TabLayout>(R.id.homeTabs)
        // Titles are set after setupWithViewPager, because that call creates the tabs from the
        // pager adapter and replaces any existing ones.
        tabs.setupWithViewPager(pager)
        // getTabAt returns null when there are fewer tabs, and the safe call then skips that
        // title.
        listOf(R.string.tab_maps, R.string.tab_wonders, R.string.tab_more).forEachIndexed { i, title ->
            tabs.getTabAt(i)?.setText(title)
        }
        findViewById<RecyclerView>(R.id.mainScreenList).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = MainScreenAdapter(
                this@MainActivity, (application as MyApplication).addToMainScreenData(this@MainActivity)
            )
        }

        // Registered with this activity as owner, so the callback is removed on destroy. Being
        // enabled, it takes every back press while the screen is active.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START)
                else showExitDialog()
            }
        })
    }

    /**
     * Builds a new dialog on each call. Its three buttons get actions 0, 1 and 2, each with the
     * same dialog and activity.
     */
    private fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_exit)
        dialog.findViewById<View>(R.id.exitCancel).setOnClickListener(MainDialogClickListener(dialog, this, 0))
        dialog.findViewById<View>(R.id.exitYes).setOnClickListener(MainDialogClickListener(dialog, this, 1))
        dialog.findViewById<View>(R.id.exitRate).setOnClickListener(MainDialogClickListener(dialog, this, 2))
        dialog.show()
        // Stored only after it is shown, so exitDialog always refers to the latest one.
        exitDialog = dialog
    }

    /**
     * Builds the language list in code and shows it in a plain dialog. Its id is set to
     * R.id.languageList.
     */
    fun showLanguages() {
        val list = RecyclerView(this)
        list.id = R.id.languageList
        list.layoutManager = LinearLayoutManager(this)
        val adapter = LanguagesAdapter(this, lifecycleScope, this)
        list.adapter = adapter
        // Three fixed entries. Their codes are the values that itemsClick later hands to
        // LanguageUtil.
        adapter.setData(
            arrayListOf(
                LanguageModel("English", "en", R.drawable.ic_flag_en),
                LanguageModel("Français", "fr", R.drawable.ic_flag_fr),
                LanguageModel("Español", "es", R.drawable.ic_flag_es)
            )
        )
        val dialog = Dialog(this)
        dialog.setContentView(list)
        dialog.show()
        languageDialog = dialog
    }

    /**
     * Stores the chosen code, closes the language dialog and recreates the activity, so onCreate
     * runs again and the screen is built under the new setting.
     */
    override fun itemsClick(code: String, position: Int) {
        LanguageUtil.setLanguage(this, code)
        languageDialog?.dismiss()
        recreate()
    }
}
