/*
 * Binds LiveCam entries to rows, each holding a title (added in code) on top of a YouTube player
 * view. Each holder registers its player with the given lifecycle. It keeps the player once the
 * player reports ready and stores the current video id. That way, whichever comes last, readiness
 * or binding, cues the right video.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.liveCamera

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ItemVideoYtBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * One item_video_yt row per camera: the title over its player, which is cued with the camera's
 * video once the player is ready (and again whenever the row is reused for another camera).
 */
class LiveCamAdapter(private val lifecycle: Lifecycle, private val cams: List<LiveCam>) :
    RecyclerView.Adapter<LiveCamAdapter.CamViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CamViewHolder(ItemVideoYtBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CamViewHolder, position: Int) = holder.bind(cams[position])

    override fun getItemCount() = cams.size

    inner class CamViewHolder(binding: ItemVideoYtBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = TextView(binding.root.context)
        private var player: YouTubePlayer? = null
        private var videoId = ""

        init {
            title.setPadding(16, 8, 16, 8)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the title spans the full width at its
            // own height, pinned to the top over the player.
            binding.frame.addView(title, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
            // Each created holder adds its own observer, so the player follows the screen's
            // lifecycle.
            lifecycle.addObserver(binding.playerView)
            binding.playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    player = youTubePlayer
                    // Cues the id stored by the latest bind, which covers rows bound before their
                    // player was ready.
                    youTubePlayer.cueVideo(videoId, 0f)
                }
            })
        }

        fun bind(cam: LiveCam) {
            title.text = cam.title
            videoId = cam.videoId
            // player is null until onReady, in which case the ready callback does the cueing.
            // cueVideo loads the video at 0 s without playing it.
            player?.cueVideo(videoId, 0f)
        }
    }
}
