package com.dalrivik.places.rideme.navigation.mapstracking.model

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * A famous place: its list icon, its framed picture, title, address, history text, and the
 * camera (zoom, bearing in degrees) it is shown with on the map.
 */
class PlaceItem(
    @DrawableRes val icon: Int,
    @DrawableRes val frame: Int,
    val title: String,
    val address: String,
    val history: String,
    val zoom: Double,
    bearing: Int,
    val latitude: Double,
    val longitude: Double
) : Serializable {
    /** The camera takes the bearing as a Double. */
    val bearing: Double = bearing.toDouble()
}
