/*
 * Holds shared preference keys, unit labels, request codes and other fixed values read across the
 * app.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.Manifest

object Constants {

    /**
     * Stored as the speed unit and compared against it when the distance unit dialog preselects a
     * radio button.
     */
    const val KM_H = "km/h"
    const val MPH = "mph"
    var SPEED_UNIT = "speed_unit"
    var DONT_SHOW_AGAIN : String = "dont_show_again"
    val PERMISSIONS_ANDROID_13 = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    const val CAMERA_PERMISSION_REQUEST_CODE = 1
    const val REQUEST_CODE_PERMISSIONS = 1001
     const val LOCATION_PERMISSION_REQUEST_CODE = 1
     const val PRODUCT_ID = "remove_ads"
     const val KEY_NOT_CRASH_NOW = "no_crash_now"
    const val IS_CURRENT_LOCATION = "current_location"
    const val BASE_URL = "https://restcountries.com/"
}
