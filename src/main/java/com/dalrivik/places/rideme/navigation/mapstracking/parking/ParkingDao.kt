/*
 * Room access to the single-row parking table: observe it, replace the row, or empty the table.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.parking

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ParkingDao {
    /**
     * Emits null while the table is empty, and emits again after every change.
     */
    @Query("SELECT * FROM parking_table LIMIT 1")
    fun getParking(): Flow<ParkingModel?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(parkingModel: ParkingModel)

    @Query("DELETE FROM parking_table")
    suspend fun deleteAll()
}
