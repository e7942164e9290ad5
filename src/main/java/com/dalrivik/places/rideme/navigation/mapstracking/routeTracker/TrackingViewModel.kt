/*
 * Hands tracking-record inserts and deletes to the repository as coroutines on the IO dispatcher
 * inside viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrackingViewModel(private val repository: TrackingRepository) : ViewModel(){

    fun insert(trackingModel: TrackingModel): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(trackingModel)
    }

    fun deleteTracking(trackingModel: TrackingModel): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.deleteTracking(trackingModel)
    }

    /**
     * Unlike insert and deleteTracking, this runs on the caller's coroutine and dispatcher, so it
     * must be called from a suspend context.
     */
    suspend fun isExist(date: String) : Boolean {
        return repository.isExist(date)
    }

    val allTracks: LiveData<List<TrackingModel>> = repository.allTracks.asLiveData()
}
