/*
 * Each call goes straight to the DAO. allTracks is fetched once at construction, so every caller
 * shares that one Flow.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import kotlinx.coroutines.flow.Flow

class TrackingRepository(private val trackingDao: TrackingDao) {

    val allTracks: Flow<List<TrackingModel>> = trackingDao.getAllTracks()

    suspend fun insert(trackingModel: TrackingModel) = trackingDao.insert(trackingModel)

    suspend fun deleteTracking(trackingModel: TrackingModel) = trackingDao.delete(trackingModel)

    suspend fun isExist(date: String): Boolean = trackingDao.isExist(date)
}
