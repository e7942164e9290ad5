/*
 * Room access to the saved QR codes: a Flow of all rows, inserts, deletes by entity and a check on
 * content.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalrivik.places.rideme.navigation.mapstracking.model.QRCodeDataModel
import kotlinx.coroutines.flow.Flow

@Dao
interface QRCodeDao {

    /**
     * Newest insert comes first by SQLite rowid, and the Flow emits again after each table change.
     */
    @Query("SELECT * FROM qr_code_table ORDER BY rowid DESC")
    fun getAllQRCode(): Flow<List<QRCodeDataModel>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(qrCodeDataModel: QRCodeDataModel)

    @Delete
    suspend fun delete(qrCodeDataModel: QRCodeDataModel)

    @Query("SELECT EXISTS(SELECT 1 FROM qr_code_table WHERE content = :content)")
    suspend fun isExist(content: String): Boolean
}
