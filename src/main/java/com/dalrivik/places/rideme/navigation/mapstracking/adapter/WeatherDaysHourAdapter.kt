/*
 * Renders an hourly forecast row by row, with the time in 12-hour form, a rounded temperature and
 * a day or night condition icon loaded with Glide. Callers push data through setData, which copies
 * the hours into homeList and refreshes every row. Each view holder then reads its own entry by
 * adapter position.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.convertTo12HourFormat
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.getDayWeatherStatusIcon
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.getNightWeatherStatusIcon
import com.dalrivik.places.rideme.navigation.mapstracking.ui.WeatherActivity
import com.dalrivik.places.rideme.navigation.mapstracking.weatherApi.Hour
import kotlin.math.roundToInt

class WeatherDaysHourAdapter(
    val context: Context
) : RecyclerView.Adapter<WeatherDaysHourAdapter.WeatherDaysViewHolder>() {

    var homeList: ArrayList<Hour> = ArrayList()
    /**
     * Set by setData and setDay and read back by isDay(). The icon choice in bind comes from each
     * hour's own is_day field.
     */
    private var isDay: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherDaysViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return WeatherDaysViewHolder(layoutInflater.inflate(R.layout.day_hours_items, parent, false))
    }

    override fun onBindViewHolder(holder: WeatherDaysViewHolder, position: Int) {

        holder.bind(homeList)
    }

    override fun getItemCount(): Int {
        return homeList.size
    }

    inner class WeatherDaysViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Receives the whole list and picks its entry by adapterPosition. Views are looked up with
         * findViewById on every bind.
         */
        fun bind(itemsList: ArrayList<Hour>) {
            itemView.findViewById<TextView>(R.id.hoursOne).text =
                convertTo12HourFormat(itemsList[adapterPosition].time)

            // A true fToCStatus selects Fahrenheit. roundToInt rounds halves up, so 21.5 shows as
            // "22 °C" and 70.4 as "70 °F".
            if (WeatherActivity.fToCStatus) {
                itemView.findViewById<TextView>(R.id.hoursOnePercentage).text =
                    "${itemsList[adapterPosition].temp_f.roundToInt()} °F"
            } else {
                itemView.findViewById<TextView>(R.id.hoursOnePercentage).text =
                    "${itemsList[adapterPosition].temp_c.roundToInt()} °C"
            }


            // An is_day of 1 picks the day icon. Any other value, including 0, picks the night
            // icon for the same condition text.
            if (itemsList[adapterPosition].is_day == 1) {
                Glide.with(context).load(getDayWeatherStatusIcon(itemsList[adapterPosition].condition.text))
                    .into(itemView.findViewById<ImageView>(R.id.hoursOneWeatherStatus))
            } else {
                Glide.with(context).load(getNightWeatherStatusIcon(itemsList[adapterPosition].condition.text))
                    .into(itemView.findViewById<ImageView>(R.id.hoursOneWeatherStatus))
            }
        }
    }

    fun setData(homeItems: ArrayList<Hour>, isDay: Int) {
        // Copies the items instead of keeping the caller's list, so later edits to homeItems do
        // not reach the rows until setData runs again.
        homeList.clear()
        homeList.addAll(homeItems)
        this.isDay = isDay
        notifyDataSetChanged()
    }

    fun isDay(): Int {
        return isDay
    }

    fun setDay(isDay: Int) {
        this.isDay = isDay

    }

}
