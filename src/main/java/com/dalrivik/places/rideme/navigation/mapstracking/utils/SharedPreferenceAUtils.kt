/*
 * Reads and writes the speedometer's settings in one private preferences file. Callers supply the
 * keys.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.content.Context

/** The speedometer's settings: speed unit (default km/h) and "don't show again". */
object SharedPreferenceAUtils {

    private const val PREFS = "speedometer_prefs"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * An unset key returns Constants.KM_H; the elvis covers getString's nullable return type.
     */
    fun getSpeedUnitString(context: Context, key: String): String =
        prefs(context).getString(key, Constants.KM_H) ?: Constants.KM_H

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    fun saveString(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    fun saveBoolean(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }
}
