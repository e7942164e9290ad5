/*
 * Lets the user type or speak a place query, turns it into a list of geocoded addresses and hands
 * the chosen one back to the screen that opened it. Typed text reaches search through the search
 * button. Spoken text reaches it through the speech-recognizer launcher and onSearchResult. search
 * then replaces the RecyclerView's adapter with a new SelectLocationAdapter, whose row clicks come
 * back to onClick. The companion's static handlers take the activity or its binding as a parameter
 * and read binding, so they must only run after onCreate has assigned it.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.SelectLocationAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivitySearchLocationBinding
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Constants
import com.dalrivik.places.rideme.navigation.mapstracking.utils.GeoCoderFetches
import kotlinx.coroutines.launch

/**
 * Place search, opened for a result by the map screens. A query is geocoded and listed; picking a
 * row stores it in MyApplication.address and returns "current_location" = false, while the
 * current-location row returns "current_location" = true.
 */
class SearchLocationActivity : LanguageBaseActivity(), SelectLocationAdapter.OnLocationClick {

    private lateinit var binding: ActivitySearchLocationBinding

    /**
     * Registered as a property initializer, so the launcher exists from construction, before the
     * activity is started, as the Activity Result API requires.
     */
    @Suppress("UNCHECKED_CAST")
    private val voiceResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SearchLocationResultListener(this) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated and set before super.onCreate, so binding is already assigned when the base
        // onCreate runs.
        binding = ActivitySearchLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.imgBack.setOnClickListener(SearchLocationClickListener(this, 0))
        binding.txtCurrentLocation.setOnClickListener(SearchLocationClickListener(this, 1))
        binding.btnSearch.setOnClickListener(SearchLocationClickListener(this, 2))
        binding.imgClear.setOnClickListener(SearchBindingClickListener(binding, 0))
        binding.searchView.setOnClickListener(SearchBindingClickListener(binding, 1))
        binding.voiceSearchButton.setOnClickListener {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            try {
                // launch throws ActivityNotFoundException when no installed app handles the speech
                // intent; then only the toast is shown.
                voiceResultLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.speech_not_supported, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Lists up to ten geocoded matches; an empty query is refused, as the map screens refuse an empty search field. */
    private fun search(query: String) {
        if (query.isEmpty()) return
        // Geocoding runs in lifecycleScope, so it is cancelled with the activity. Each search
        // swaps in a whole new adapter rather than updating the old one.
        lifecycleScope.launch {
            val addresses = GeoCoderFetches.with(this@SearchLocationActivity).getAddressList(query, 10)
            binding.recyclerView.adapter = SelectLocationAdapter(addresses, this@SearchLocationActivity)
        }
    }

    /**
     * The address travels through the application object, not the result Intent.
     * TrafficMapActivity reads MyApplication.address when the flag is false, so it must be set
     * before finish.
     */
    override fun onClick(address: Address) {
        (applicationContext as MyApplication).address = address
        setResult(Activity.RESULT_OK, Intent().putExtra(Constants.IS_CURRENT_LOCATION, false))
        finish()
    }

    companion object {
        @JvmStatic
        fun onClearSearchClick(binding: ActivitySearchLocationBinding, view: View) {
            // false fills the field without submitting it.
            binding.searchView.setQuery("", false)
        }

        @JvmStatic
        fun onSearchFocusClick(binding: ActivitySearchLocationBinding, view: View) {
            // Un-iconifying expands the SearchView before it takes focus.
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }

        @JvmStatic
        fun onBackClick(activity: SearchLocationActivity, view: View) {
            // Finishing without setResult returns RESULT_CANCELED, which TrafficMapActivity
            // ignores.
            activity.finish()
        }

        @JvmStatic
        fun onCurrentLocationClick(activity: SearchLocationActivity, view: View) {
            // No address is stored here; the true flag tells TrafficMapActivity to use its own
            // last fix.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(Constants.IS_CURRENT_LOCATION, true))
            activity.finish()
        }

        @JvmStatic
        fun onSearchButtonClick(activity: SearchLocationActivity, view: View) {
            // Trimming turns a query of only spaces into the empty string, which search refuses.
            activity.search(activity.binding.searchView.query.toString().trim())
        }

        /** The speech recognizer's best match becomes the query. */
        @JvmStatic
        fun onSearchResult(activity: SearchLocationActivity, result: ActivityResult) {
            // The first entry of EXTRA_RESULTS is the recognizer's top-ranked match. Missing data
            // or an empty list gives null.
            val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            // A cancelled recognizer or no match leaves the field and the list unchanged.
            if (result.resultCode == Activity.RESULT_OK && spoken != null) {
                // The field shows the spoken text without submitting it, and search is called
                // directly; an empty spoken string is still refused there.
                activity.binding.searchView.setQuery(spoken, false)
                activity.search(spoken)
            }
        }
    }
}
