/*
 * Builds QRCodeViewModel with its repository for ViewModelProvider, which cannot pass constructor
 * arguments on its own.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalrivik.places.rideme.navigation.mapstracking.repository.QRCodeRepository

class QRCodeViewModelFactory(private val repository: QRCodeRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; any
        // other class throws.
        if (modelClass.isAssignableFrom(QRCodeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return QRCodeViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
