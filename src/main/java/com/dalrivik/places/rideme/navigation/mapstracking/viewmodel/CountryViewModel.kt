/*
 * Serves the country list to screens as LiveData of Resource. The fetch goes through CountryApi on
 * an IO coroutine.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.dalrivik.places.rideme.navigation.mapstracking.api.CountryApi
import com.dalrivik.places.rideme.navigation.mapstracking.model.CountryModel
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Resource
import kotlinx.coroutines.Dispatchers

class CountryViewModel(private val countryApi: CountryApi) : ViewModel() {

    /**
     * Each call fetches again: LOADING first, then the countries, or ERROR with the failure's
     * message.
     */
    fun getCountries(): LiveData<Resource<ArrayList<CountryModel>>> = liveData(Dispatchers.IO) {
        // LOADING comes first so an observer can show progress before the network call returns.
        emit(Resource.loading())
        try {
            emit(Resource.success(countryApi.getCountries()))
        } catch (e: Exception) {
            // A failure with a null message falls back to fixed text, so an ERROR always carries a
            // message.
            emit(Resource.error(e.message ?: "Loading countries failed"))
        }
    }
}
