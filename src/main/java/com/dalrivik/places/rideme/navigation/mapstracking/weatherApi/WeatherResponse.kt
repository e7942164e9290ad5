package com.dalrivik.places.rideme.navigation.mapstracking.weatherApi

/**
 * The parts of the forecast API's answer (WeatherAPI.com v1/forecast.json) that the weather screen
 * reads. Temperatures come in both units; is_day is 1 by day and 0 by night.
 */
data class WeatherResponse(val location: Location, val current: Current, val forecast: Forecast)

data class Location(val name: String, val country: String)

data class Current(val temp_c: Double, val temp_f: Double, val is_day: Int)

data class Forecast(val forecastday: ArrayList<Forecastday>)

/** One day: date is "yyyy-MM-dd"; hour holds its 24 hours. */
data class Forecastday(val date: String, val day: Day, val hour: ArrayList<Hour>)

data class Day(val avgtemp_c: Double, val avgtemp_f: Double, val condition: Condition)

/** One hour: time is "yyyy-MM-dd HH:mm". */
data class Hour(val time: String, val temp_c: Double, val temp_f: Double, val is_day: Int, val condition: Condition)

data class Condition(val text: String)
