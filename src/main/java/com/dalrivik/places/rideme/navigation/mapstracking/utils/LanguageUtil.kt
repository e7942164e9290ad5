package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The language the user picked (a code such as "en", "fr"), kept in SharedPreferences. */
object LanguageUtil {

    private const val PREFS = "language_prefs"
    private const val KEY_LANGUAGE = "language_code"

    fun getLanguage(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)

    fun setLanguage(context: Context, code: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, code).apply()
    }

    /** A context whose resources use the stored language; the same context when none is stored. */
    fun wrap(context: Context): Context {
        val code = getLanguage(context) ?: return context
        val locale = Locale(code)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }
}
