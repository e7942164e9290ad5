package com.dalrivik.places.rideme.navigation.mapstracking.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved QR scan: its text with the date (dd-MM-yyyy) and time (hh:mm a) it was saved.
 */
@Entity(tableName = "qr_code_table")
data class QRCodeDataModel(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "date") val date: String,
    @ColumnInfo(name = "time") val time: String
)
