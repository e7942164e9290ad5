/*
 * Shows a country list with a name and a dialing code on each row, and narrows it with a text
 * filter. The constructor copies the incoming list into countryListFull. The filter searches that
 * copy on a background thread, and publishResults swaps the matches into countryList on the UI
 * thread before a full refresh.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.model.Country
import java.util.Locale

class STDAdapter(
    var context: Context,
    var countryList: MutableList<Country>,
) :
    RecyclerView.Adapter<STDAdapter.ViewHolder>(), Filterable {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.countryCode.text = countryList[position].country_code
        holder.countryName.text = countryList[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.std_row_item, parent, false)
        )
    }

    override fun getItemCount() = countryList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countryName: TextView = itemView.findViewById(R.id.country_name)!!
        var countryCode: TextView = itemView.findViewById(R.id.country_code)!!
    }

    override fun getFilter(): Filter {
        return countryFilter
    }

    /**
     * Matching is a case-insensitive substring test on the name only, so typing "land" keeps
     * "Finland" and "Poland", and codes are never searched.
     */
    private val countryFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredList: MutableList<Country> = ArrayList()
            // An empty query restores every country from the copy in countryListFull.
            if (constraint.isEmpty()) {
                countryListFull?.let { filteredList.addAll(it) }
            } else {
                // Trims spaces and control characters from both ends
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (item in countryListFull!!) {
                    if (item.name.lowercase(Locale.getDefault()).contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {

            // Clears the list currently held before swapping it out. On the first filter this is
            // the list the caller passed in, while countryListFull is a separate copy and stays
            // untouched.
            countryList.clear()
            countryList = results.values as ArrayList<Country>
            notifyDataSetChanged()
        }
    }

    /**
     * Null only until init runs, so every later filtering pass finds the copy in place.
     */
    var countryListFull: MutableList<Country>? = null

    init {
        countryListFull = ArrayList(countryList)
    }
}
