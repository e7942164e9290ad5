package com.dalrivik.places.rideme.navigation.mapstracking.viewmodel

import androidx.lifecycle.ViewModel
import com.dalrivik.places.rideme.navigation.mapstracking.api.CountryApi

class CountryViewModel(private val countryApi: CountryApi) : ViewModel()
