/*
 * Shows a fixed list of PlaceItem as rows. onCreateViewHolder inflates a row binding per holder,
 * and onBindViewHolder fills it for a position and wires its click.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.famousPlaces

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.FamousPlaceRowItemBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.PlaceItem

/** The famous places as famous_place_row_item cards: icon and title; a tap hands the place on. */
class FamousPlacesAdapter(
    private val places: List<PlaceItem>,
    private val onPlaceClick: (PlaceItem) -> Unit
) : RecyclerView.Adapter<FamousPlacesAdapter.DataViewHolder>() {

    inner class DataViewHolder(val binding: FamousPlaceRowItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated with the parent for layout params but not attached, since RecyclerView attaches
     * rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder =
        DataViewHolder(FamousPlaceRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = places.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val place = places[position]
        with(holder.binding) {
            wonderPlaceIcon.setImageResource(place.icon)
            wonderPlaceTitle.text = place.title
            // The listener captures the bound place, not the position, and rebinding replaces it
            // with the new item's listener.
            wonderLayout.setOnClickListener { onPlaceClick(place) }
        }
    }
}
