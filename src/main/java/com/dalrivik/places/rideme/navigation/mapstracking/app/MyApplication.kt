/*
 * Sets up the app process and holds objects shared across it. Before onCreate, attachBaseContext
 * installs multidex and starts Koin with the view-model module. onCreate then forces light mode
 * and starts Mapbox, Firebase and OneSignal, and on IO coroutines it sets up billing, applies
 * dynamic colors, runs a preference migration and starts an ANR watchdog. The three databases and
 * their repositories are lazy, so each is opened the first time something reads its repository,
 * and all of them share applicationScope. The billing processor sits in the companion object, and
 * its callbacks mark ads as removed in AdsRemoteConfig when "remove_ads" is owned.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.app

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.github.anrwatchdog.ANRError
import com.github.anrwatchdog.ANRWatchDog
import com.google.android.material.color.DynamicColors
import com.google.firebase.FirebaseApp
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.MainScreenAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.compass.preference.PreferenceMigrations
import com.dalrivik.places.rideme.navigation.mapstracking.db.QRCodeDatabase
import com.dalrivik.places.rideme.navigation.mapstracking.dialogs.di.viewModelModule
import com.dalrivik.places.rideme.navigation.mapstracking.iab.BillingProcessor
import com.dalrivik.places.rideme.navigation.mapstracking.iab.PurchaseInfo
import com.dalrivik.places.rideme.navigation.mapstracking.model.CountryModel
import com.dalrivik.places.rideme.navigation.mapstracking.parking.ParkingDatabase
import com.dalrivik.places.rideme.navigation.mapstracking.parking.ParkingRepository
import com.dalrivik.places.rideme.navigation.mapstracking.repository.QRCodeRepository
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.TrackingDatabase
import com.dalrivik.places.rideme.navigation.mapstracking.routeTracker.TrackingRepository
import com.mapbox.mapboxsdk.Mapbox
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class MyApplication : MultiDexApplication() {
    /**
     * Mutable holders shared across the whole process. Nothing in this class assigns address or
     * country, so they stay null until other code sets them, and readers must handle null.
     */
    var address: Address? = null
    var country: CountryModel? = null

    /**
     * The app id passed to OneSignal.initWithContext in onCreate.
     */
    private val oneSignalAppId = "YOUR_ONESIGNAL_APP_ID"

    companion object {
        /**
         * Static so any screen can reach it. It stays null until setUpBillingProcessor runs on the
         * IO coroutine started in onCreate, so code that reads it early may still see null. The
         * handler callbacks also read the processor back through this field.
         */
        var billingProcessor: BillingProcessor? = null

    }

    /**
     * SupervisorJob keeps the scope alive when one child coroutine fails, so one failing database
     * task does not cancel the others. No dispatcher is given, so coroutines launched here without
     * one run on Dispatchers.Default.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())

    // Using by lazy so the database is only created when needed
    // rather than when the application starts
    private val database by lazy { QRCodeDatabase.getDatabase(this, applicationScope) }
    /**
     * Uses the same lazy pattern as the QR code database. Each database is handed the shared
     * scope.
     */
    private val parkingDatabase by lazy { ParkingDatabase.getDatabase(this, applicationScope) }
    private val trackingDatabase by lazy { TrackingDatabase.getDatabase(this, applicationScope) }
    /**
     * Kotlin's lazy is synchronized by default, so if several threads read a repository for the
     * first time at once, they still get one instance over one database.
     */
    val repository by lazy { QRCodeRepository(database.qrCodeDao()) }
    val parkingRepository by lazy { ParkingRepository(parkingDatabase.parkingDao()) }
    val trackingRepository by lazy { TrackingRepository(trackingDatabase.trackingDao()) }


    /**
     * Builds a new list of twelve main-screen tiles in display order. Each tile carries an icon, a
     * title, a subtitle, an integer and a flag. The integer follows the feature, not its position.
     * For example, live cam is fifth in this list but carries 7, and route tracker is sixth but
     * carries 11. Every feature keeps the same number here as in addToMainScreenDataOld.
     */
    fun addToMainScreenData(context: Context): ArrayList<MainScreenAdapter.MainScreen>{
        // The strings come from the passed context's resources, so they follow that context's
        // locale and configuration.
        val mainScreenData=ArrayList<MainScreenAdapter.MainScreen>()
        val nearbyPlaces = context.getString(R.string.near_by_places)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_nearby_places,
                nearbyPlaces,
                context.getString(R.string.str_check_around_me),
                0,
                false
            )
        )
        val famousPlaces = context.getString(R.string.str_famous_places)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_famous_places,
                famousPlaces,
                context.getString(R.string.str_discover_world),
                1,
                false
            )
        )
        val trafficMap = context.getString(R.string.traffic_map)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_traffic_map,
                trafficMap,
                context.getString(R.string.str_live_traffic_updates),
                2,
                false
            )
        )
        val countryInfo = context.getString(R.string.country_info)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_country_info,
                countryInfo,
                context.getString(R.string.str_countries_details),
                3,
                false
            )
        )
        val liveCam= context.getString(R.string.live_cam)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_main_live_cam,
                liveCam,
                context.getString(R.string.interact_world_live),
                7,
                false
            )
        )

        val routeTracker = context.getString(R.string.str_route_tracker)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_main_route_tracker,
                routeTracker,
                context.getString(R.string.draw_your_driving_path),
                11,
                false
            )
        )

        val  parking= context.getString(R.string.parking)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_main_parking,
                parking,
                context.getString(R.string.let_s_create_a_parking),
                10,
                false
            )
        )

        val  liveLocation= context.getString(R.string.str_live_location)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_live_location,
                liveLocation,
                context.getString(R.string.str_your_live_location),
                5,
                false
            )
        )
        val weather = context.getString(R.string.str_weather)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_weather,
                weather,
                context.getString(R.string.str_live_weather_updates),
                4,
                false
            )
        )
        val speedoMeter = context.getString(R.string.speedometer)
        // This is the one tile whose flag is not false. The value is read from AdsRemoteConfig
        // when the list is built, so a later change to that setting only shows up after the list
        // is rebuilt.
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_speedometer,
                speedoMeter,
                context.getString(R.string.str_control_car_speed),
                6,
                AdsRemoteConfig.admob_interstitial_speedometer_enable,
            )
        )
        val addressFinder = context.getString(R.string.address_finder)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_address_finder,
                addressFinder,
                context.getString(R.string.find_address),
                8,
                false
            )
        )

        val  fuelCalculator= context.getString(R.string.fuel_calculator)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_fuel_calcualtion,
                fuelCalculator,
                context.getString(R.string.fuel_calculator_sub_title),
                9,
                false
            )
        )


        return mainScreenData
    }

    /**
     * Builds the same twelve features, but in ascending number order from 0 to 11, so here each
     * tile's position matches its number. Route tracking uses ic_saved_qr_code as its icon here,
     * while addToMainScreenData uses ic_main_route_tracker.
     */
    fun addToMainScreenDataOld(context: Context): ArrayList<MainScreenAdapter.MainScreen>{
        val mainScreenData=ArrayList<MainScreenAdapter.MainScreen>()

        val nearbyPlaces = context.getString(R.string.near_by_places)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_nearby_places,
                nearbyPlaces,
                context.getString(R.string.str_check_around_me),
                0,
                false
            )
        )
        val famousPlaces = context.getString(R.string.str_famous_places)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_famous_places,
                famousPlaces,
                context.getString(R.string.str_discover_world),
                1,
                false
            )
        )
        val trafficMap = context.getString(R.string.traffic_map)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_traffic_map,
                trafficMap,
                context.getString(R.string.str_live_traffic_updates),
                2,
                false
            )
        )
        val countryInfo = context.getString(R.string.country_info)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_country_info,
                countryInfo,
                context.getString(R.string.str_countries_details),
                3,
                false
            )
        )
        val weather = context.getString(R.string.str_weather)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_weather,
                weather,
                context.getString(R.string.str_live_weather_updates),
                4,
                false
            )
        )
        val liveLocation= context.getString(R.string.str_live_location)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_live_location,
                liveLocation,
                context.getString(R.string.str_your_live_location),
                5,
                false
            )
        )
        val speedoMeter = context.getString(R.string.speedometer)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_speedometer,
                speedoMeter,
                context.getString(R.string.str_control_car_speed),
                6,
                AdsRemoteConfig.admob_interstitial_speedometer_enable,
            )
        )
        val liveCam= context.getString(R.string.live_cam)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_main_live_cam,
                liveCam,
                context.getString(R.string.interact_world_live),
                7,
                false
            )
        )
        val addressFinder = context.getString(R.string.address_finder)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_address_finder,
                addressFinder,
                context.getString(R.string.find_address),
                8,
                false
            )
        )

        val  fuelCalculator= context.getString(R.string.fuel_calculator)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_fuel_calcualtion,
                fuelCalculator,
                context.getString(R.string.fuel_calculator_sub_title),
                9,
                false
            )
        )
        val  parking= context.getString(R.string.parking)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_main_parking,
                parking,
                context.getString(R.string.let_s_create_a_parking),
                10,
                false
            )
        )
        val  routeTracking= context.getString(R.string.str_route_tracker)
        mainScreenData.add(
            MainScreenAdapter.MainScreen(
                R.drawable.ic_saved_qr_code,
                routeTracking,
                context.getString(R.string.draw_your_driving_path),
                11,
                false
            )
        )

        return mainScreenData
    }

    /**
     * Runs before onCreate, so Koin's graph exists before onCreate and any activity that asks Koin
     * for view models.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must come after super.attachBaseContext, because installing multidex needs the base
        // context attached.
        MultiDex.install(this)
        // Koin's global context can be started once per process, and a second startKoin call
        // throws.
        startKoin {
            androidContext(this@MyApplication)
            modules(viewModelModule)
        }
    }

    @SuppressLint("LogNotTimber")
    override fun onCreate() {
        super.onCreate()
        // Forces the light theme whatever the system setting is. Setting it here, before any
        // activity exists, means no activity has to be recreated to apply it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // A failure while creating the Mapbox instance is logged and swallowed, so the app keeps
        // starting instead of crashing in onCreate.
        try {
            Mapbox.getInstance(
                applicationContext,
                "YOUR_MAPBOX_ACCESS_TOKEN"
            )
        } catch (e: Exception) {
            Log.e("TAG", "${e.message}")
        }

       FirebaseApp.initializeApp(applicationContext)

        // The log level is set before initWithContext so that only errors are logged during
        // OneSignal's startup.
        OneSignal.Debug.logLevel = LogLevel.ERROR
         OneSignal.initWithContext(this, oneSignalAppId)

        // This uses a new scope on the IO dispatcher, separate from applicationScope, so onCreate
        // returns before billing is ready. The three steps run one after another, so an exception
        // in setUpBillingProcessor stops the dynamic-color and migration steps that follow it.
        CoroutineScope(Dispatchers.IO).launch {
            setUpBillingProcessor(applicationContext)
            DynamicColors.applyToActivitiesIfAvailable(this@MyApplication)
            PreferenceMigrations(applicationContext).migrateV5()
        }
        // The try wraps only the launch call. The watchdog itself is built and started later, on
        // an IO thread.
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // The watchdog runs on its own thread and watches the main thread for stalls.
                // setLogThreadsWithoutStackTrace(true) also lists threads that have no stack trace
                // in the report.
                ANRWatchDog().apply {
                    setLogThreadsWithoutStackTrace(true)
                    // The listener only logs, so an ANR is recorded without stopping the app. The
                    // library's default listener throws the ANRError instead.
                    setANRListener { error -> handleAnrError(error) }
                    start()
                }
            }
        } catch (ex: Exception) {
            Log.e("tAG", "${ex.message}")
        }
    }

    @SuppressLint("LogNotTimber")
    fun setUpBillingProcessor(context: Context) {
        billingProcessor = BillingProcessor(
            this,
            "YOUR_BASE64_LICENSE_KEY",
            object : BillingProcessor.IBillingHandler {
                // Logs the error code and the throwable together. No retry is attempted.
                override fun onBillingError(errorCode: Int, error: Throwable?) {
                    Log.d("TAG_IN", "onBillingError: $errorCode$error")
                }

                override fun onBillingInitialized() {
                    billingProcessor?.let {
                        // Once billing is connected, an owned "remove_ads" product sets the
                        // purchased flag. None of the three callbacks ever sets the flag to false,
                        // so once set it stays set unless other code clears it.
                        if (it.isPurchased("remove_ads")) {
                            AdsRemoteConfig.setPurchased(context, true)
                        }
                    }
                }

                override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
                    // Any exception thrown while writing the flag is caught and dropped, so a
                    // failed write leaves the earlier state unchanged.
                    try {
                        if (productId == "remove_ads") {
                            AdsRemoteConfig.setPurchased(context, true)
                        }
                    } catch (e: Exception) {
                        e.message
                    }

                }

                override fun onPurchaseHistoryRestored() {
                    Log.d("TAG", "onPurchaseHistoryRestored: ")
                    // The safe calls skip the whole check if the processor or its owned-product
                    // list is null.
                    val listOwnedProducts=billingProcessor?.listOwnedProducts()
                    listOwnedProducts?.let {
                        it.forEach { product ->
                            if (product.equals("remove_ads")){
                                AdsRemoteConfig.setPurchased(context, true)
                                // This return leaves onPurchaseHistoryRestored itself, because
                                // forEach is inline. For example, with owned products ["x",
                                // "remove_ads", "y"], the flag is set once at the second item and
                                // "y" is never checked.
                                return
                            }
                        }
                    }
                }

            })
       // initialize starts the billing connection. onBillingInitialized and the other callbacks
       // arrive later, after this method has returned.
       billingProcessor?.initialize()
    }
    /**
     * Called on the watchdog's thread. It only writes the ANR message to the log.
     */
    private fun handleAnrError(error: ANRError) {
        Log.e("GPS-ANR", "onCreate: ${error.message}")
    }
}
