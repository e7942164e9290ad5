/*
 * Shows one row per forecast day with a weekday name, a formatted date, the average temperature
 * and a condition icon. setData copies the days into homeList and records whether to use day or
 * night icons, then refreshes every row. Each bind reads its Forecastday by adapterPosition, picks
 * Fahrenheit or Celsius from WeatherActivity.fToCStatus and loads the icon through Glide. Weekday
 * names are counted from the current date, not taken from the forecast dates.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.getDayWeatherStatusIcon
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.getNightWeatherStatusIcon
import com.dalrivik.places.rideme.navigation.mapstracking.ui.WeatherActivity
import com.dalrivik.places.rideme.navigation.mapstracking.weatherApi.Forecastday
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.roundToInt

class DaysWeatherAdapter(val context: Context) : RecyclerView.Adapter<DaysWeatherAdapter.DaysWeatherViewHolder>() {

    var homeList: ArrayList<Forecastday>
    /**
     * 1 selects day icons, and any other value, including the starting 0, selects night icons.
     */
    private var isDay : Int = 0


    init {
        this.homeList = ArrayList()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysWeatherViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.day_weather_items, parent, false)
        return DaysWeatherViewHolder(view)
    }

    override fun onBindViewHolder(holder: DaysWeatherViewHolder, position: Int) {
        // The whole list is passed in, and bind picks its own entry by adapterPosition instead of
        // the position argument.
        holder.bind(homeList)
    }


    inner class DaysWeatherViewHolder(private val itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(itemsList: ArrayList<Forecastday>) {

            // getDatesList is rebuilt on every bind, and row n shows the weekday n days after
            // today, whatever date its forecast entry holds.
            itemView.findViewById<TextView>(R.id.dayOneName).text = getDatesList(itemsList.size)[adapterPosition]
            itemView.findViewById<TextView>(R.id.dayOneDate).text = getDatePattern(itemsList[adapterPosition].date)

            // A true flag shows avgtemp_f with °F and false shows avgtemp_c with °C, both rounded
            // to the nearest whole degree by roundToInt.
            if (WeatherActivity.fToCStatus){
                itemView.findViewById<TextView>(R.id.dayOneTemp).text = itemsList[adapterPosition].day.avgtemp_f.roundToInt().toString() + " °F"
            }else{
                itemView.findViewById<TextView>(R.id.dayOneTemp).text = itemsList[adapterPosition].day.avgtemp_c.roundToInt().toString() + " °C"
            }

            if (isDay == 1){

                Glide.with(context).load(getDayWeatherStatusIcon(itemsList[adapterPosition].day.condition.text)).into(itemView.findViewById<ImageView>(R.id.dayOneWeather))
            }else{

                Glide.with(context).load(getNightWeatherStatusIcon(itemsList[adapterPosition].day.condition.text)).into(itemView.findViewById<ImageView>(R.id.dayOneWeather))

            }

        }

    }

    /**
     * Turns a yyyy-MM-dd string into the full English month name, a comma, then dd yyyy, so day 05
     * of the third month reads "March, 05" followed by the year. On a ParseException the stack
     * trace is printed and resultDate stays empty.
     */
    private fun getDatePattern(dateString: String): String {
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val outputFormat: DateFormat = SimpleDateFormat("dd yyyy", Locale.US)

        var resultDate = ""
        var date: Date? = null

        try {
            date = inputFormat.parse(dateString)
            resultDate = outputFormat.format(date!!)

            // Parsing and this Calendar both use the default time zone, so the month name matches
            // the month in the input string.
            val cal = Calendar.getInstance()
            cal.time = date
            resultDate = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US) + ", " + resultDate

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return resultDate
    }


    private fun getDatesList(forecastDays: Int): ArrayList<String> {
        val list = ArrayList<String>()
        // Uses the default locale, so weekday names follow the device language, unlike the
        // Locale.US formats in getDatePattern.
        val formatter: DateFormat = SimpleDateFormat("EEEE")
        // The range is inclusive, so forecastDays + 1 names are made: 3 days give today plus the
        // next three, and index 0 is today.
        for (i in 0..forecastDays) {
            val calendar = GregorianCalendar()
            calendar.add(Calendar.DATE, i)
            val dayName = formatter.format(calendar.time)
            list.add(dayName)
            Log.d("datesLogger", "getDaysName: $dayName")
        }
        return list
    }

    override fun getItemCount(): Int {
        return homeList.size
    }

    /**
     * Copies into the existing homeList instead of keeping the caller's list, so later changes to
     * homeItems do not reach the adapter.
     */
    fun setData(homeItems: ArrayList<Forecastday>, isDay: Int){

        this.homeList.clear()
        this.homeList.addAll(homeItems)
        this.isDay = isDay
        notifyDataSetChanged()
    }

}
