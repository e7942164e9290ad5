/*
 * Opens LiveCamListActivity the way the app does: BlankActivity is started with activity code 15,
 * and the intent it launches is built and set up. A network is then reported to every registered
 * callback so the players start, and the looper clock is advanced. The test checks that there is
 * one row per liveCams entry and that the first row shows the first camera's title. It then plays
 * the page's two ready messages into that row's WebView bridge and expects the player to cue the
 * first camera's video at 0.0.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.liveCamera

import android.net.ConnectivityManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveCamListActivityTest {

    /**
     * Depth-first search: returns the view itself if it is a WebView, otherwise the first WebView
     * found among a group's children in index order, and null for any other leaf.
     */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    @Test
    fun rowsShowEachCameraTitleAndCueItsVideo() {
        val app = RuntimeEnvironment.getApplication()
        // nextStartedActivity is the intent BlankActivity launched, so the list screen gets
        // exactly the extras BlankActivity put on it.
        val list = Robolectric.buildActivity(LiveCamListActivity::class.java,
            shadowOf(Robolectric.buildActivity(BlankActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), BlankActivity::class.java).putExtra("activity", 15))
                .setup().get()).nextStartedActivity).setup().get()
        // The players start once the system reports a network, as a device does on registration.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Every registered callback gets onAvailable with the shadow's active network; the !!
        // assumes the shadow reports an active network by default.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // idleFor moves the paused looper's clock 100 ms forward, so tasks posted with short
        // delays also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val rows = list.findViewById<RecyclerView>(R.id.rvLiveCams)!!
        assertEquals(liveCams.size, rows.adapter!!.itemCount)
        // The cast fails if row 0 is bound to a different holder type, which also pins the
        // adapter's view type.
        val row = rows.findViewHolderForAdapterPosition(0) as LiveCamAdapter.CamViewHolder
        assertEquals(liveCams[0].title, row.title.text.toString())
        // What the player page's script reports once the YouTube IFrame API and the player are ready.
        val webView = webViewIn(row.itemView)!!
        // The player object is looked up under the name it registered with the WebView.
        val bridge = shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // The order matters: the IFrame API is reported ready before the player itself, as the
        // page script reports it.
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // lastLoadedUrl holds the last script sent to the page, so this checks the final call made
        // once the player was ready.
        assertEquals("javascript:cueVideo('${liveCams[0].videoId}',0.0)", shadowOf(webView).lastLoadedUrl)
    }
}
