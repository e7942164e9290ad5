package com.dalrivik.places.rideme.navigation.mapstracking.model

import com.google.gson.annotations.SerializedName

/**
 * The parts of the places API's answer (Foursquare v2 venues/explore) that the nearby screens
 * read: response.groups[0].items[].venue.
 */
class LocationResponse(val response: Responses) {
    class Responses(private val groups: ArrayList<Group>) {
        /** The API answers with one group, the recommended places. */
        val group: Group get() = groups[0]

        class Group(@SerializedName("items") val itemsArrayList: ArrayList<Results>) {
            class Results(val venue: Venue)
        }
    }
}

class Venue(val name: String, val location: VenueLocation)

/** The API gives lat and lng as numbers; Gson reads them as text, which callers parse. */
class VenueLocation(val lat: String, @SerializedName("lng") val lon: String, val city: String?)
