package com.dalrivik.places.rideme.navigation.mapstracking.model

import com.mapbox.mapboxsdk.geometry.LatLng

/** A venue found near the user: distance in km from the fix, its name and its position. */
data class NearByItemInfo(val distance: Float, val name: String, val latLng: LatLng)
