/*
 * Shows a scrollable list of countries loaded through CountryViewModel, with search filtering and
 * a small native ad on top of the banner behaviour inherited from BannerAdActivity. onCreate
 * inflates the layout, builds the adapter in setupUI and only then subscribes in setupObservers,
 * so every loaded list has an adapter to go into. The observer switches the loading indicator and
 * the "no countries" label on the resource status and hands successful data to the adapter. Both
 * the text field and the SearchView pass their text to the same adapter filter, so each one
 * narrows the list the same way.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.CountryInfoAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdmobSmallNative
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityCountriesInfoBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.CountryModel
import com.dalrivik.places.rideme.navigation.mapstracking.utils.Status
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.dalrivik.places.rideme.navigation.mapstracking.viewmodel.CountryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountriesInfoActivity : BannerAdActivity(), SearchView.OnQueryTextListener {

    private lateinit var binding: ActivityCountriesInfoBinding
    private val viewModel: CountryViewModel by viewModel()
    private lateinit var adapter: CountryInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCountriesInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        sendAnalytics(this,"Countries Info")
        binding.getToolBarContent.setTitleName.text = (getString(R.string.country_info))
        Log.d("getCountries", "setupObservers: " + "oncreate calling")
        setupUI()
        setupObservers()

        // Clears the shared cached native ad when it is marked as the last one loaded, before the
        // new request below.
        if (AdmobSmallNative.isLastlyLoaded()){
            AdmobSmallNative.mNativeAd = null
        }
        // The remote-config flag for this screen is passed along with the container, frame and
        // loading label the ad uses.
        AdmobSmallNative.requestNativeAdSmall(
            this@CountriesInfoActivity,
            binding.adContainer, binding.adFrame, binding.tvLoadingAd,
            AdsRemoteConfig.admob_native_countries_enable
        )
        // Tapping the "no countries" label calls setupObservers again, which observes a fresh
        // getCountries() result.
        binding.tvNoCountries.setOnClickListener { setupObservers() }

        binding.getToolBarContent.getBackButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Each edit filters the list by the whole current text, not by the changed characters.
        binding.txtSearch.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                adapter.getFilter().filter(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence,
                                           i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence,
                                       i: Int, i1: Int, i2: Int) {
            }
        })


    }



    private fun setupUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is lateinit and starts empty, so it must be created here before the observer
        // or any text callback can reach it.
        adapter = CountryInfoAdapter(ArrayList())
        binding.recyclerView.adapter = adapter
        binding.searchView.setOnQueryTextListener(this)

        // Tapping anywhere on the collapsed SearchView expands it for typing.
        binding.searchView.setOnClickListener{
            binding.searchView.isIconified =false
        }
    }

    private fun retrieveList(countries: ArrayList<CountryModel>) {
        countries.let {
            adapter.addData(countries)
        }
    }

    private fun setupObservers() {
        // The observer is bound to this activity's lifecycle, and a null resource is ignored.
        viewModel.getCountries().observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // A SUCCESS with null data leaves the loading indicator as it was.
                        resource.data?.let { countries ->
                            binding.layoutLoading.loading.visibility = View.GONE
                            binding.tvNoCountries.visibility = View.GONE
                            Log.d("getCountries", "setupObservers: " + countries.size)
                            retrieveList(countries) }
                    }
                    Status.ERROR -> {
                        // Shows the label that retries the load when tapped.
                        binding.tvNoCountries.visibility = View.VISIBLE
                        binding.layoutLoading.loading.visibility = View.GONE
                        showToastMessage("Loading countries fails")
                    }
                    Status.LOADING -> {
                        binding.layoutLoading.loading.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun showToastMessage(s: String) {
        Toast.makeText(this,s,Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns false so the SearchView handles submit itself, because filtering already happens on
     * each change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
          return false
    }

    /**
     * Returning true tells the SearchView that this change has been handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.filter.filter(newText)
        return true
        
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Also calls finish() after the default back handling.
        finish()
    }

}
