/*
 * Lists place categories and opens a map of nearby places for a chosen one. onCreate builds one
 * NearByItem per category in display order, all with the same icon. It hands the items to
 * NearByItemsAdapter together with this activity and its lifecycle scope. getNearbyPlacesBy starts
 * BlankActivity with code 5 and passes the category's query and label as extras.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityNearByPlacesBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.NearByItem
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics

/**
 * The place categories. A tap on one opens the map of that category's places near the user
 * (BlankActivity code 5). Rows 6 and 21 are the native ad slots NearByItemsAdapter expects.
 */
class NearByPlacesActivity : LanguageBaseActivity() {
    private lateinit var binding: ActivityNearByPlacesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNearByPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sendAnalytics(this, "Nearby Places")

        binding.getToolBarContent.setTitleName.text = getString(R.string.near_by_places)
        binding.getToolBarContent.getBackButton.setOnClickListener { finish() }

        // Each pair is a label and the text sent as the places query; for example, "Shopping Mall"
        // queries "mall" and "Police Station" queries "police". The two "AD" pairs sit at
        // positions 6 and 21, counting from zero. Adding, removing or moving a category before
        // them shifts those positions.
        val categories = arrayListOf(
            "Mosque" to "mosque", "Restaurant" to "restaurant", "Hospital" to "hospital", "ATM" to "atm",
            "Gas Station" to "gas station", "Hotel" to "hotel", "AD" to "AD", "Pharmacy" to "pharmacy",
            "Cafe" to "cafe", "Bank" to "bank", "School" to "school", "Park" to "park",
            "Supermarket" to "supermarket", "Shopping Mall" to "mall", "Police Station" to "police",
            "Bus Station" to "bus station", "Parking" to "parking", "Gym" to "gym", "Car Repair" to "car repair",
            "Church" to "church", "Bakery" to "bakery", "AD" to "AD"
        ).mapTo(ArrayList()) { (name, query) -> NearByItem(name, R.drawable.ic_nearby_places, query) }
        // The adapter receives this activity and the lifecycle scope, so work it launches there is
        // cancelled with the screen.
        binding.recyclerView.adapter = NearByItemsAdapter(this, categories, lifecycleScope)
    }

    /**
     * The query goes under NEAR_BY_QUERY and the label under NEAR_BY_QUERY_TITLE. BlankActivity
     * reads code 5 from the "activity" extra.
     */
    fun getNearbyPlacesBy(name: String, queryString: String) {
        startActivity(
            Intent(this, BlankActivity::class.java).putExtra("activity", 5)
                .putExtra(NearPlacesMapActivity.NEAR_BY_QUERY, queryString)
                .putExtra(NearPlacesMapActivity.NEAR_BY_QUERY_TITLE, name)
        )
    }
}
