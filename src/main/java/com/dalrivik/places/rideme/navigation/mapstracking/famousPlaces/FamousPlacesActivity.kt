package com.dalrivik.places.rideme.navigation.mapstracking.famousPlaces

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityFamousPlacesBinding
import com.dalrivik.places.rideme.navigation.mapstracking.ui.fragment.WondersFragment
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics

/**
 * The famous places, listed by the wonders tab's fragment. Its taps go through BlankActivity
 * (code 14) to the place on the map.
 */
class FamousPlacesActivity : LanguageBaseActivity() {
    private lateinit var binding: ActivityFamousPlacesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFamousPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sendAnalytics(this, "Famous Places")

        binding.getToolBarContent.setTitleName.text = getString(R.string.str_famous_places)
        binding.getToolBarContent.getBackButton.setOnClickListener { finish() }
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.famousPlacesContainer, WondersFragment.newInstance(bundleOf(WondersFragment.KEY_VIA_BLANK to true)))
                .commit()
        }
    }
}
