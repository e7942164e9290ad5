package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a screen view named by the screen. Screen names such as "3D Maps" are not valid event
 * names, so the name goes in the screen_name parameter.
 */
fun Context.sendAnalytics(name: String) {
    val params = Bundle()
    params.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
}

@JvmName("sendAnalyticsFor")
fun sendAnalytics(context: Context, name: String) = context.sendAnalytics(name)
