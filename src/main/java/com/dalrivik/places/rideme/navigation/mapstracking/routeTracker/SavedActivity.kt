package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.AppToolbarBinding

/**
 * The saved tracks, newest first: title, then start and end, distance, time, top speed and date.
 */
class SavedActivity : LanguageBaseActivity() {

    private val trackingViewModel: TrackingViewModel by viewModels {
        TrackingViewModelFactory((application as MyApplication).trackingRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved)
        val toolbar = AppToolbarBinding.bind(findViewById(R.id.getToolBarContent))
        toolbar.setTitleName.text = getString(R.string.saved_tracks)
        toolbar.getBackButton.setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        val empty = findViewById<TextView>(R.id.tvNoData)
        list.layoutManager = LinearLayoutManager(this)
        trackingViewModel.allTracks.observe(this) { tracks ->
            empty.visibility = if (tracks.isEmpty()) View.VISIBLE else View.GONE
            list.adapter = TracksAdapter(tracks)
        }
    }

    private class TracksAdapter(val tracks: List<TrackingModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = tracks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val track = tracks[position]
            (holder.itemView as TextView).text = "${track.title}\n${track.startingPoint} → ${track.endingPoint}\n" +
                "${track.distanceTravelled} · ${track.timeTaken} · ${track.maxSpeed} · ${track.dateOnly} ${track.dateTime}"
        }
    }
}
