/*
 * Retrofit interface for one GET of all countries, parsed by Gson into CountryModel; create builds
 * a new client on each call.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.api

import com.dalrivik.places.rideme.navigation.mapstracking.model.CountryModel
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface CountryApi {

    @GET("v2/all?fields=name,alpha2Code,capital,currencies,demonym,region,timezones,callingCodes,population,borders")
    suspend fun getCountries(): ArrayList<CountryModel>

    /**
     * Retrofit rejects a base URL that does not end in "/", so the property must keep the trailing
     * slash.
     */
    companion object {
        /** The system property "countries.base.url" points the client elsewhere; default Constants.BASE_URL. */
        fun create(): CountryApi = Retrofit.Builder()
            .baseUrl(System.getProperty("countries.base.url") ?: Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CountryApi::class.java)
    }
}
