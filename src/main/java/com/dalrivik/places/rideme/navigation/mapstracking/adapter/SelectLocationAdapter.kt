/*
 * Lists Address results as tappable rows that show each address's first line, and reports the
 * tapped one through the OnLocationClick callback. A null list counts as zero rows.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

import android.content.Context
import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import java.util.Locale

class SelectLocationAdapter(
    var list: List<Address>?,
    var onLocationClick: OnLocationClick
) :
    RecyclerView.Adapter<SelectLocationAdapter.LocationViewHolder>() {


    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // Any exception while binding is swallowed, so a failing row keeps what it showed before.
        try {
            holder.txtAddress.text = list?.get(position)?.getAddressLine(0)
            holder.viewLayout.setOnClickListener {
                // The list is read again at click time at the bound position. A null entry yields
                // an empty Address in the default locale, so the callback still fires.
                onLocationClick.onClick(list?.get(position) ?: Address(Locale.getDefault()))
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Set only in onCreateViewHolder, so reading it before the first row is created throws.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationViewHolder {
        context = parent.context
        return LocationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_select_location, parent, false
            )
        )
    }

    override fun getItemCount() = list?.size ?: 0

    inner class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtAddress: TextView = itemView.findViewById(R.id.txtAddress)
        val viewLayout: LinearLayout = itemView.findViewById(R.id.viewLayout)
    }

    interface OnLocationClick {
        fun onClick(address: Address)
    }
}
