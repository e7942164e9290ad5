package com.dalrivik.places.rideme.navigation.mapstracking.model

/** A country name with its international dialling code, e.g. ("India", "+91"). */
data class Country(val name: String, val country_code: String)
