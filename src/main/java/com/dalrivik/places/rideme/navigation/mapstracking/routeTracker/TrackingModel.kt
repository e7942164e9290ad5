package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** One recorded point of a track. */
data class Cords(val longitude: Double, val latitude: Double)

/** A saved track; id 0 lets Room assign the key. The points are stored as one JSON column. */
@Entity(tableName = "tracking_table")
@TypeConverters(CordsConverter::class)
data class TrackingModel(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val title: String,
    val startingPoint: String,
    val startLat: Double,
    val startLng: Double,
    val endingPoint: String,
    val endLat: Double,
    val endLng: Double,
    val timeTaken: String,
    val distanceTravelled: String,
    val maxSpeed: String,
    val dateTime: String,
    val dateOnly: String,
    val cordsList: ArrayList<Cords>
)

class CordsConverter {
    @TypeConverter
    fun fromCords(cords: ArrayList<Cords>): String = Gson().toJson(cords)

    @TypeConverter
    fun toCords(json: String): ArrayList<Cords> =
        Gson().fromJson(json, object : TypeToken<ArrayList<Cords>>() {}.type)
}
