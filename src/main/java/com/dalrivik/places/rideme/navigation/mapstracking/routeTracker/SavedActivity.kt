/*
 * Lists the saved tracks in a screen that is rebuilt from each emission of the view model's
 * allTracks. The view model is made by a factory that receives the repository held by the
 * application object. Each delivered list replaces the whole adapter. A delete tap goes back
 * through the view model, and the rows change only when the observed data emits again.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.AppToolbarBinding

/**
 * The saved tracks, newest first: title, then start and end, distance, time, top speed and date,
 * each with a delete control.
 */
class SavedActivity : LanguageBaseActivity() {

    /**
     * Created lazily on first access, which is in onCreate, once the application object can supply
     * the repository.
     */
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
        // The activity is the observer's owner, so updates arrive only while the screen is started
        // and stop on destroy. Each delivery is a complete list, not a change set.
        trackingViewModel.allTracks.observe(this) { tracks ->
            empty.visibility = if (tracks.isEmpty()) View.VISIBLE else View.GONE
            // A new adapter per emission means no diffing, and rows never hold items from an
            // earlier list.
            list.adapter = TracksAdapter(tracks)
        }
    }

    private inner class TracksAdapter(val tracks: List<TrackingModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = tracks.size

        /**
         * Rows are built in code rather than inflated: a LinearLayout whose child 0 is the text
         * and child 1 is the delete icon. onBindViewHolder depends on that child order.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                // A width of 0 with weight 1 lets the text take all the width the icon leaves.
                addView(TextView(context).apply { setPadding(32, 24, 32, 24) },
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_delete) })
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val track = tracks[position]
            // This cast holds only because onCreateViewHolder always makes a LinearLayout.
            val row = holder.itemView as LinearLayout
            (row.getChildAt(0) as TextView).text = "${track.title}\n${track.startingPoint} → ${track.endingPoint}\n" +
                "${track.distanceTravelled} · ${track.timeTaken} · ${track.maxSpeed} · ${track.dateOnly} ${track.dateTime}"
            // The listener captures this position's track, and every bind of a recycled row
            // replaces it with the new track.
            row.getChildAt(1).setOnClickListener { trackingViewModel.deleteTracking(track) }
        }
    }
}
