package com.dalrivik.places.rideme.navigation.mapstracking.maps

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * Test shadow of android.location.Geocoder. Robolectric's ShadowGeocoder keeps its answers per
 * Geocoder object, and the app makes a new Geocoder for every lookup, so every Geocoder here
 * answers from one shared list of known places: by name (the line contains the query) or by
 * position (the nearest place).
 */
@Implements(Geocoder::class)
class GeocoderAnswers {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places.sortedBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }
            .take(maxResults)

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        places.filter { it.getAddressLine(0).contains(locationName, ignoreCase = true) }.take(maxResults)

    companion object {
        @JvmField
        var places: List<Address> = emptyList()

        fun place(line: String, feature: String, latitude: Double, longitude: Double) = Address(Locale.US).apply {
            setAddressLine(0, line)
            featureName = feature
            this.latitude = latitude
            this.longitude = longitude
        }
    }
}
