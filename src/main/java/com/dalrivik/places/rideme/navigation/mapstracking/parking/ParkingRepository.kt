/*
 * Passes parking reads and writes straight to ParkingDao. parking is the DAO's flow, created once
 * with the repository.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.parking

import kotlinx.coroutines.flow.Flow

class ParkingRepository(private val parkingDao: ParkingDao) {

    val parking: Flow<ParkingModel?> = parkingDao.getParking()

    suspend fun insert(parkingModel: ParkingModel) = parkingDao.insert(parkingModel)

    suspend fun clear() = parkingDao.deleteAll()
}
