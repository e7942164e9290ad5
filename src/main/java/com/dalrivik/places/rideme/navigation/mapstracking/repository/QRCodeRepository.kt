/*
 * Wraps QRCodeDao for saved QR scans: a flow of all rows, plus suspend insert, delete and an
 * existence check by content. Each call goes straight to the DAO.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.repository

import com.dalrivik.places.rideme.navigation.mapstracking.db.QRCodeDao
import com.dalrivik.places.rideme.navigation.mapstracking.model.QRCodeDataModel
import kotlinx.coroutines.flow.Flow

class QRCodeRepository(private val qrCodeDao: QRCodeDao) {

    val allQRCode: Flow<List<QRCodeDataModel>> = qrCodeDao.getAllQRCode()

    suspend fun insert(qrCodeDataModel: QRCodeDataModel) {
        qrCodeDao.insert(qrCodeDataModel)
    }

    suspend fun delete(qrCodeDataModel: QRCodeDataModel) {
        qrCodeDao.delete(qrCodeDataModel)
    }

    /**
     * Whether a row with this content exists is decided entirely by the DAO's query.
     */
    suspend fun isExist(content: String): Boolean {
        return qrCodeDao.isExist(content)
    }
}
