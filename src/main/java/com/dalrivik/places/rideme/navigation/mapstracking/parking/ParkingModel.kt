package com.dalrivik.places.rideme.navigation.mapstracking.parking

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The parking spot. There is one: saving again replaces it (fixed key 1). */
@Entity(tableName = "parking_table")
data class ParkingModel(
    @PrimaryKey val id: Int = 1,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val time: String
)
