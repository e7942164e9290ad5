package com.dalrivik.places.rideme.navigation.mapstracking.model

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The places API (Foursquare v2 venues): venues of a query near "lat,lng". */
interface LocationAPIMethods {
    @GET("venues/explore")
    fun getCurrentPlace(
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
        @Query("ll") ll: String,
        @Query("v") v: String,
        @Query("limit") limit: String,
        @Query("query") query: String,
        @Query("intent") intent: String
    ): Call<LocationResponse>
}

class LocationAPIClient {
    /**
     * The system property "venues.base.url" points the client elsewhere; default the Foursquare v2
     * host. Answers come back on the main thread (Retrofit's Android default, stated for any JVM).
     */
    fun getLocationResponse(): LocationAPIMethods = Retrofit.Builder()
        .baseUrl(System.getProperty("venues.base.url") ?: "https://api.foursquare.com/v2/")
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(LocationAPIMethods::class.java)
}
