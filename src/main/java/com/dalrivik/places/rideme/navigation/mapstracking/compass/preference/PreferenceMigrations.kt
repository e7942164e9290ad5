package com.dalrivik.places.rideme.navigation.mapstracking.compass.preference

import android.content.Context

/** Brings the compass preferences to schema version 5; running it again changes nothing. */
class PreferenceMigrations(private val context: Context) {

    fun migrateV5() {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getInt(KEY_VERSION, 0) < 5) {
            prefs.edit().putInt(KEY_VERSION, 5).apply()
        }
    }

    private companion object {
        const val PREFS = "compass_preferences"
        const val KEY_VERSION = "preference_version"
    }
}
