package com.dalrivik.places.rideme.navigation.mapstracking.model

import com.google.gson.annotations.SerializedName

/**
 * A country as the countries API (restcountries v2) gives it. Every field has a default, so
 * Gson builds it through the no-argument constructor and missing lists stay empty.
 */
data class CountryModel(
    @SerializedName("name") val countryName: String = "",
    @SerializedName("alpha2Code") val countryAlphaCode: String = "",
    @SerializedName("capital") val countryCapital: String? = null,
    @SerializedName("currencies") val countryCurrencyList: List<CurrencyModel> = emptyList(),
    @SerializedName("demonym") val countryDemonym: String? = null,
    @SerializedName("region") val countryRegion: String? = null,
    @SerializedName("timezones") val countryTimeZonesList: List<String> = emptyList(),
    @SerializedName("callingCodes") val countryCallingCodesList: List<String> = emptyList(),
    // A number in the API; kept as text so setText shows it rather than taking it for a resource id
    @SerializedName("population") val countryPopulation: String = "",
    // alpha-3 codes of the neighbouring countries
    @SerializedName("borders") val countryBorders: List<String> = emptyList()
)

data class CurrencyModel(
    @SerializedName("code") val currencyCode: String? = null,
    @SerializedName("name") val currencyName: String? = null
)
