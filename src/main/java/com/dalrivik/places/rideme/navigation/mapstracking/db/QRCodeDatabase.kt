/*
 * Builds the single Room database holding QRCodeDataModel rows and hands out its DAO.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalrivik.places.rideme.navigation.mapstracking.model.QRCodeDataModel
import kotlinx.coroutines.CoroutineScope

@Database(entities = [QRCodeDataModel::class], version = 1, exportSchema = false)
abstract class QRCodeDatabase : RoomDatabase() {

    abstract fun qrCodeDao(): QRCodeDao

    companion object {
        /**
         * Volatile lets a thread see another thread's write without taking the lock.
         */
        @Volatile
        private var INSTANCE: QRCodeDatabase? = null

        /**
         * One instance per process; the scope is taken for callers that seed data, none does.
         */
        fun getDatabase(context: Context, scope: CoroutineScope): QRCodeDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the singleton from holding an activity.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    QRCodeDatabase::class.java,
                    "qr_code_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
