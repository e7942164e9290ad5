package com.dalrivik.places.rideme.navigation.mapstracking.parking

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope

@Database(entities = [ParkingModel::class], version = 1, exportSchema = false)
abstract class ParkingDatabase : RoomDatabase() {

    abstract fun parkingDao(): ParkingDao

    companion object {
        /** MyApplication opens it once, through its lazy; the scope is taken as it passes it. */
        fun getDatabase(context: Context, scope: CoroutineScope): ParkingDatabase =
            Room.databaseBuilder(context.applicationContext, ParkingDatabase::class.java, "parking_database")
                .build()
    }
}
