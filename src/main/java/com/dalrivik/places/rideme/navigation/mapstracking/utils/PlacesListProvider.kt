package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.app.Activity
import android.content.Context
import com.dalrivik.places.rideme.navigation.mapstracking.model.PlaceItem

/** Keeps the famous place the user picked, for the screens that show it. */
object PlacesListProvider {
    private var selectedPlaceItem: PlaceItem? = null

    fun setSelectedPlaceItem(place: PlaceItem) {
        selectedPlaceItem = place
    }

    /**
     * The place sent to this activity as the "place" extra (the wonders tab), which then becomes
     * the selection; otherwise the last selection (BlankActivity code 14 and the history screen
     * send no extras).
     */
    fun getSelectedPlaceItem(context: Context): PlaceItem? {
        ((context as? Activity)?.intent?.getSerializableExtra("place") as? PlaceItem)?.let { selectedPlaceItem = it }
        return selectedPlaceItem
    }
}
