package com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.dalrivik.places.rideme.navigation.mapstracking.utils.LanguageUtil

/**
 * Base of every screen: applies the language stored by LanguageUtil in attachBaseContext, so it is
 * in force before any view is made (some screens call setContentView before super.onCreate).
 */
open class LanguageBaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtil.wrap(newBase))
    }
}
