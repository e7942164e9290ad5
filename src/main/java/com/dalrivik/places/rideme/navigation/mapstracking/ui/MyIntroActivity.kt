/*
 * Shows the intro layout. Its done button, if the layout has one, reports RESULT_OK and finishes;
 * leaving by back sets no result, so the caller gets RESULT_CANCELED.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.os.Bundle
import android.widget.Button
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity

/** The first-run intro, shown once by PermissionsActivity; its button closes it. */
class MyIntroActivity : LanguageBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_intro)
        findViewById<Button>(R.id.introDone)?.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }
}
