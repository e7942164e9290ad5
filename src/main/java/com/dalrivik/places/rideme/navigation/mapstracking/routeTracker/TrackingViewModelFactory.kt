/*
 * Builds TrackingViewModel around the given repository so a ViewModelProvider can create it
 * despite its constructor argument; a request for any other class fails with
 * IllegalArgumentException.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TrackingViewModelFactory(private val repository: TrackingRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TrackingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TrackingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
