/*
 * Shows a list of nearby places, each as a name and a distance in kilometres, and highlights the
 * row the user last tapped. Each view holder fills its row and sets a tap handler. A tap goes
 * through updateIndex, which moves the selection and has the RecyclerView rebind the old and new
 * rows, so only the selected row is drawn in bold. The tap then passes the place's coordinates to
 * the caller's OnClickNearbyLocation.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ItemNearbyInfoBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.NearByItemInfo
import com.mapbox.mapboxsdk.geometry.LatLng

class NearByInfoAdapter(val nearByList:ArrayList<NearByItemInfo>,
                        val nearbyLocationListener: OnClickNearbyLocation)
    :RecyclerView.Adapter<NearByInfoAdapter.DataViewHolder>(){
    /**
     * -1 means no row is selected yet, so no position matches it and every row binds in normal
     * weight.
     */
    private var selectedIndex: Int = -1
    private var previousSelectedIndex: Int = -1
    /**
     * The host implements this to react to a tap; it receives the tapped row's coordinates.
     */
    interface OnClickNearbyLocation {
        fun onTapLocation(latLng:LatLng)
    }


    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(nearByList[position], nearbyLocationListener , position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
      val binding = ItemNearbyInfoBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return  DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
    return nearByList.size
    }

    inner  class DataViewHolder(val binding: ItemNearbyInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(nearByInfo: NearByItemInfo, nearbyLocationListener: OnClickNearbyLocation, position: Int) {
            val decimalFormat = "%.2f"
            // The distance is formatted to two decimals in the default locale, so 3.456 becomes
            // "3.46" and the row reads "3.46 KM".
            val distance = decimalFormat.format(nearByInfo.distance)
            with(binding){
                txtLocationName.text = nearByInfo.name
                txtDistance.text = "$distance KM"

                if (selectedIndex == position) {
                    txtLocationName.setTypeface(null, Typeface.BOLD)
                    txtDistance.setTypeface(null, Typeface.BOLD)
                } else {

                    txtLocationName.setTypeface(null, Typeface.NORMAL)
                    txtDistance.setTypeface(null, Typeface.NORMAL)
                }
            }

            // The handler keeps the position from this bind, and the selection changes before the
            // listener is called.
            itemView.setOnClickListener {
                updateIndex(position)
                nearbyLocationListener.onTapLocation(nearByInfo.latLng)
            }
        }
    }

    /**
     * Example: with row 1 selected, tapping row 4 rebinds row 1 in normal weight and row 4 in
     * bold, then stores 4 as the previous selection.
     */
    fun updateIndex(position: Int) {
        selectedIndex = position
        notifyItemChanged(previousSelectedIndex)
        notifyItemChanged(selectedIndex)
        previousSelectedIndex = selectedIndex
    }

}
