package com.dalrivik.places.rideme.navigation.mapstracking.dialogs.di

import com.dalrivik.places.rideme.navigation.mapstracking.api.CountryApi
import com.dalrivik.places.rideme.navigation.mapstracking.viewmodel.CountryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // A factory, so each view model reads the countries base url when it is made
    factory { CountryApi.create() }
    viewModel { CountryViewModel(get()) }
}
