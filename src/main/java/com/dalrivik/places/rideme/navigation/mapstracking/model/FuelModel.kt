package com.dalrivik.places.rideme.navigation.mapstracking.model

/** A currency from country_currency.json: its name and the resource name of its flag. */
data class FuelModel(val name: String, val url: String)

data class FuelCurrencyModels(val name: String, val flag: Int)
