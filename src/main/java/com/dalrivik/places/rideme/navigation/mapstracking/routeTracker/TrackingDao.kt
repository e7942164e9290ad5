/*
 * Room queries for the tracking table: a stream of all rows ordered by descending id, insert and
 * delete by entity, and a check for a stored dateTime.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TrackingDao {
    @Query("SELECT * FROM tracking_table ORDER BY id DESC")
    fun getAllTracks(): Flow<List<TrackingModel>>

    @Insert
    suspend fun insert(trackingModel: TrackingModel)

    @Delete
    suspend fun delete(trackingModel: TrackingModel)

    /**
     * True when any row's dateTime text equals the argument exactly, so the string must match the
     * stored format.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM tracking_table WHERE dateTime = :date)")
    suspend fun isExist(date: String): Boolean
}
