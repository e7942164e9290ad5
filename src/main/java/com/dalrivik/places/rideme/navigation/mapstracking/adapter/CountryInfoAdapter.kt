/*
 * Shows a searchable list of countries, each row with its name and a flag chosen by its alpha
 * code, and opens a details screen when a row is tapped. countryList holds the full data and
 * countryFilterList holds the rows actually shown. Both start as the same list object, so
 * addData's changes appear directly until a non-empty search replaces countryFilterList with a new
 * list. getFilter matches names off the main thread, and publishResults swaps the shown list in,
 * after which onBindViewHolder and getItemCount read only countryFilterList.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ItemCountryInfoBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.CountryModel
import com.dalrivik.places.rideme.navigation.mapstracking.ui.CountryInfoDetailsActivity
import com.murgupluoglu.flagkit.FlagKit
import java.util.Locale

class CountryInfoAdapter(
    val countryList: ArrayList<CountryModel>

) :
    RecyclerView.Adapter<CountryInfoAdapter.DataViewHolder>(), Filterable {
    /**
     * Bound and counted in place of countryList, and reassigned only in init and publishResults.
     */
    var countryFilterList = ArrayList<CountryModel>()

    init {
        this.countryFilterList = countryList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = ItemCountryInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val item = countryFilterList[position]

        holder.bind(item)
    }

    /**
     * Replaces the full list in place, then drops three entries by index. Each removal shifts
     * later entries down, so the third removal needs 245 entries left, which means the incoming
     * list must hold at least 247 or IndexOutOfBoundsException is thrown.
     */
    @SuppressLint("LogNotTimber", "NotifyDataSetChanged")
    fun addData(list: ArrayList<CountryModel>) {
        this.countryList.clear()
        this.countryList.addAll(list)
        this.countryList.removeAt(8)
        this.countryList.removeAt(26)
        this.countryList.removeAt(244)

        // Logs the size that was passed in, before the three removals.
        Log.d("getCountries", "adapter: " + list.size)
        notifyDataSetChanged()
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString()
                // An empty query gives back countryList itself rather than a copy. This runs on the
                // filter's worker thread, so the shown list changes only in publishResults.
                val filtered = if (query.isEmpty()) {
                    countryList
                } else {
                    val resultList = ArrayList<CountryModel>()
                    for (row in countryList) {
                        // Both sides are lowercased with the default locale, so the match is a
                        // case-insensitive substring test anywhere in the country name.
                        if (row.countryName.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {

                    // Takes whichever list performFiltering produced, which after an empty query
                    // is countryList itself, and that restores the shared reference.
                    countryFilterList = results.values as ArrayList<CountryModel>
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return countryFilterList.size
    }

    inner class DataViewHolder(val binding: ItemCountryInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(countryModel: CountryModel) {

            binding.txtCntryName.text = countryModel.countryName

            // FlagKit maps the alpha code to a drawable resource id for the flag image.
            val resFlag: Int = FlagKit.getResId(binding.imgFlag.context, countryModel.countryAlphaCode)
            binding.imgFlag.setImageResource(resFlag)

            itemView.setOnClickListener { view ->

                ((view.context.applicationContext) as MyApplication).country = countryModel
                view.context.startActivity(Intent(view.context, CountryInfoDetailsActivity::class.java))

            }
        }
    }
}
