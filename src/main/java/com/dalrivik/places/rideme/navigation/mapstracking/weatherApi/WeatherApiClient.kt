package com.dalrivik.places.rideme.navigation.mapstracking.weatherApi

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApiService {
    /** q is a place name or "lat,lon"; days counts from today. */
    @GET("v1/forecast.json")
    suspend fun getForecast(
        @Query("key") key: String,
        @Query("q") query: String,
        @Query("days") days: Int
    ): Response<WeatherResponse>
}

object WeatherApiClient {
    const val API_KEY = "YOUR_WEATHER_API_KEY"

    /** The system property weather.base.url, when set, points the client at another server. */
    fun getWeatherApi(): WeatherApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("weather.base.url") ?: "https://api.weatherapi.com/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(WeatherApiService::class.java)
}
