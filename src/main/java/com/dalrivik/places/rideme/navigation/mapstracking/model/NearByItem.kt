package com.dalrivik.places.rideme.navigation.mapstracking.model

import androidx.annotation.DrawableRes

/**
 * A place category of the nearby list: its label, its icon and the query sent to the places API.
 * A queryString of "AD" marks the native ad slot instead of a category.
 */
data class NearByItem(val name: String, @DrawableRes val imagePath: Int, val queryString: String)
