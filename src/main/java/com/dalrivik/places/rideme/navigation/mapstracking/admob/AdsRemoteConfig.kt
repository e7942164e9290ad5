package com.dalrivik.places.rideme.navigation.mapstracking.admob

import android.content.Context
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants

/**
 * Ad switches, ad unit ids and links. They are meant to come from remote config; nothing fetches
 * them yet, so these defaults are what runs. The unit ids are AdMob's public test units.
 */
class AdsRemoteConfig {
    companion object {
        var admob_banner_3d_map_enable = true
        var admob_banner_address_finder_enable = true
        var admob_banner_compass_enable = true
        var admob_banner_country_info_enable = true
        var admob_banner_fuel_calculator_enable = true
        var admob_banner_route_tracker_enable = true
        var admob_banner_satellite_view_enable = true
        var admob_banner_share_location_enable = true
        var admob_banner_speedometer_enable = true
        var admob_interstitial_speedometer_enable = true
        var admob_native_countries_enable = true
        var admob_native_famous_wonders_enable = true
        var admob_native_languages_enable = true

        var bannerAd: String? = "ca-app-pub-3940256099942544/9214589741"
        var bannerSplashAd: String? = "ca-app-pub-3940256099942544/9214589741"
        var nativeAd: String = "ca-app-pub-3940256099942544/2247696110"
        var interstitialAd: String = "ca-app-pub-3940256099942544/1033173712"

        /** An interstitial is shown at every this-many-th opportunity (see InterstitialAdManager). */
        var interstitialInterval = 2

        /** Play developer id of the "more apps" entry; empty switches the entry off. */
        var keyMoreApps: String = "Example+Studio"
        var keyPrivacyPolicy: String? = "https://example.com/privacy-policy"

        private const val PREFS = "ads_config"

        /** Read from storage on every call, so a purchase counts at once everywhere. */
        fun isPurchased(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(Constants.PRODUCT_ID, false)

        fun setPurchased(context: Context, value: Boolean) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(Constants.PRODUCT_ID, value).apply()
        }
    }
}
