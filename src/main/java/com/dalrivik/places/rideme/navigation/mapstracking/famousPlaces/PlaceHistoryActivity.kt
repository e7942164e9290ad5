/*
 * Shows the famous place that PlacesListProvider reports as selected: its title in both the
 * toolbar and the heading, its framed picture and its history text. The binding is inflated and
 * set as content before any view is filled. The screen is reported to analytics on every creation,
 * and the back button finishes the activity.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.famousPlaces

import android.os.Bundle
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityPlaceHistoryBinding
import com.dalrivik.places.rideme.navigation.mapstracking.utils.PlacesListProvider
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics

/** The selected famous place's picture, title and history. */
class PlaceHistoryActivity : LanguageBaseActivity() {
    private lateinit var binding: ActivityPlaceHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaceHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sendAnalytics(this, "Place History")

        // PlaceOnMapActivity opens this screen only once a place is selected.
        val place = PlacesListProvider.getSelectedPlaceItem(this)!!
        binding.getToolBarContent.setTitleName.text = place.title
        binding.getToolBarContent.getBackButton.setOnClickListener { finish() }
        binding.imgPlace.setImageResource(place.frame)
        binding.txtPlaceTitle.text = place.title
        binding.txtPlaceHistory.text = place.history
    }
}
