package com.dalrivik.places.rideme.navigation.mapstracking.admob

import android.content.Context
import android.content.SharedPreferences

/** App flags such as "show_intro" and "firstVisit", in one preferences file. */
class MyPreferencesManager private constructor(private val prefs: SharedPreferences) {

    companion object {
        /** The platform caches the file, so each call shares the same stored values. */
        fun getInstance(context: Context): MyPreferencesManager =
            MyPreferencesManager(context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE))
    }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
