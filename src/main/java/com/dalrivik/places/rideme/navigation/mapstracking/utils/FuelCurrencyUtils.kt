/*
 * Supplies currency data for fuel-price screens. readFromAsset parses the bundled JSON asset into
 * FuelModel objects with Gson, and fuelCountryFlagList builds a fixed list that pairs localized
 * currency names with flag drawables. Both need only a Context, keep no state and can be called in
 * any order.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.content.Context
import com.google.gson.Gson
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.model.FuelCurrencyModels
import com.dalrivik.places.rideme.navigation.mapstracking.model.FuelModel

object FuelCurrencyUtils {
    fun readFromAsset(context: Context): List<FuelModel> {
        // use closes the reader even if readText throws; a missing asset throws IOException to the
        // caller.
        val json = context.assets.open("country_currency.json").bufferedReader().use {
            it.readText()
        }
        val gson = Gson()
        // Parsing into an array class sidesteps generic type erasure of List; JSON that is not an
        // array makes Gson throw.
        return gson.fromJson(json, Array<FuelModel>::class.java).toList()
    }

    fun fuelCountryFlagList(context: Context): ArrayList<FuelCurrencyModels> {
        // Ten entries, returned in exactly this add order.
        val countryFlagList = ArrayList<FuelCurrencyModels>()
        countryFlagList.add(FuelCurrencyModels(context.getString(R.string.str_aud), R.drawable.ic_aud_flag))
        countryFlagList.add(FuelCurrencyModels(context.getString(R.string.str_peso), R.drawable.ic_peso_flag))
        countryFlagList.add(FuelCurrencyModels(context.getString(R.string.str_pound), R.drawable.ic_pound_flag))
        countryFlagList.add(FuelCurrencyModels(context.getString(R.string.str_dirhm), R.drawable.ic_dirham_flag))
        countryFlagList.add(FuelCurrencyModels(context.getString(R.string.str_cad), R.drawable.ic_cad_flag))
        countryFlagList.add(FuelCurrencyModels(context.getString(R.string.str_france), R.drawable.ic_franc_flag))
        countryFlagList.add(FuelCurrencyModels(context.getString(R.string.str_dollar), R.drawable.ic_dollar_flag))
        countryFlagList.add(FuelCurrencyModels(context.getString(R.string.str_pkr), R.drawable.ic_pkr_flag))
        countryFlagList.add(FuelCurrencyModels(context.getString(R.string.str_euro), R.drawable.ic_euro_flag))
        countryFlagList.add(FuelCurrencyModels(context.getString(R.string.str_lira), R.drawable.ic_lira_flag))
        return countryFlagList
    }

}
