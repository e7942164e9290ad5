package com.dalrivik.places.rideme.navigation.mapstracking.routeTracker

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope

@Database(entities = [TrackingModel::class], version = 1, exportSchema = false)
abstract class TrackingDatabase : RoomDatabase() {

    abstract fun trackingDao(): TrackingDao

    companion object {
        /** MyApplication opens it once, through its lazy; the scope is taken as it passes it. */
        fun getDatabase(context: Context, scope: CoroutineScope): TrackingDatabase =
            Room.databaseBuilder(context.applicationContext, TrackingDatabase::class.java, "tracking_database")
                .build()
    }
}
