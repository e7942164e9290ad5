/*
 * Lists the live cameras. It sets the layout, reports the screen to analytics and titles the
 * toolbar. The back button finishes the screen, and the list gets a LiveCamAdapter over liveCams.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.liveCamera

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics

/** The list of live cameras, each row a YouTube player cued with the camera's stream. */
class LiveCamListActivity : LanguageBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_cam_list)
        sendAnalytics(this, "Live Cam")
        findViewById<TextView>(R.id.setTitleName).text = getString(R.string.live_cam)
        findViewById<View>(R.id.getBackButton).setOnClickListener { finish() }
        // The activity's lifecycle is passed in so each row's player follows this screen.
        findViewById<RecyclerView>(R.id.rvLiveCams).adapter = LiveCamAdapter(lifecycle, liveCams)
    }
}
