/*
 * Stores an integer consent status and a consent-applied flag in one private SharedPreferences
 * file named by PREFERENCE_NAME. The setters use the KTX edit block, which applies changes
 * asynchronously by default.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.admob

import android.content.Context
import androidx.core.content.edit

object ConsentPreferences {
    /**
     * Returns 2 when no status has been stored yet.
     */
    fun getConsentStatus(ctx: Context): Int =
        ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .getInt(consent_status, 2)

    /**
     * Returns false until setConsentApplied has stored a value.
     */
    fun isConsentApplied(ctx: Context): Boolean =
        ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .getBoolean(consent_applied, false)

    fun setConsentApplied(ctx: Context, value: Boolean) =
        ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit { putBoolean(consent_applied, value) }

    fun setConsentStatus(ctx: Context, value: Int) =
        ctx.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit { putInt(consent_status, value) }

    private const val PREFERENCE_NAME = "__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__"
    private const val consent_status = "consent_status"
    private const val consent_applied = "consent_applied__"
}
