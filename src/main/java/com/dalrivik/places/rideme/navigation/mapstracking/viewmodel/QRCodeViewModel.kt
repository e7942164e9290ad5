/*
 * Connects screens to QRCodeRepository. Inserts and deletes run on IO coroutines in
 * viewModelScope, so they end when the ViewModel is cleared. isExist orders its lookup after the
 * latest insert. allQRCode turns the repository's flow into LiveData for the screens.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dalrivik.places.rideme.navigation.mapstracking.model.QRCodeDataModel
import com.dalrivik.places.rideme.navigation.mapstracking.repository.QRCodeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QRCodeViewModel(private val repository: QRCodeRepository) : ViewModel() {

    /**
     * Holds only the most recent insert's job, so isExist waits on that one alone.
     */
    private var lastInsert: Job? = null

    fun insert(qrCodeDataModel: QRCodeDataModel): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(qrCodeDataModel)
    }.also { lastInsert = it }

    /**
     * Deletes are not recorded, so isExist does not wait for them.
     */
    fun delete(qrCodeDataModel: QRCodeDataModel): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.delete(qrCodeDataModel)
    }

    /**
     * The screens call this right after a fire-and-forget insert, so it waits for that insert first.
     */
    suspend fun isExist(content: String): Boolean {
        // Null before any insert; joining a job that has already finished returns at once.
        lastInsert?.join()
        return repository.isExist(content)
    }

    val allQRCode: LiveData<List<QRCodeDataModel>> = repository.allQRCode.asLiveData()
}
