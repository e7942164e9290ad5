/*
 * Shows details of the country stored on the application object: code, flag, names, capital,
 * currencies, demonym, region, time zones, calling codes and population, plus a horizontal list of
 * neighbours. onCreate reads that country once and fills the bound views directly. It hands the
 * border codes to BordersAdapters. Each row looks its code up in CountryCodeConverter as an
 * alpha-3 code, getting an alpha-2 code for the FlagKit flag and a display name for the label.
 * Both system back and the toolbar back button just finish the activity.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.app.MyApplication
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityCountryInfoDetailsBinding
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import com.mikhaellopez.circularimageview.CircularImageView
import com.murgupluoglu.flagkit.FlagKit
import java.util.Locale

class CountryInfoDetailsActivity : BannerAdActivity() {

    private lateinit var binding: ActivityCountryInfoDetailsBinding

    /**
     * The callback is enabled from the start and tied to this activity's lifecycle, so system back
     * always finishes this screen.
     */
    private fun onBackPressedMethod() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCountryInfoDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        sendAnalytics(this,"Country Info Details")

        showBanner(AdsRemoteConfig.admob_banner_country_info_enable);
        onBackPressedMethod()
        binding.getToolBarContent.getBackButton.setOnClickListener { finish() }

        try {
            // If the application holds no country, every view keeps its layout default. Any
            // exception while filling is swallowed, so views after the failing one stay unfilled.
            val country = (applicationContext as MyApplication).country
            if (country != null) {
                binding.txtShrtName.setText(country.countryAlphaCode)
                binding.imgFlag.setImageResource(
                    FlagKit.getResId(
                        this,
                        country.countryAlphaCode
                    )
                )
                binding.getToolBarContent.setTitleName.setText(country.countryName)
                binding.txtCntryName.setText(country.countryName)
                binding.txtCapital.setText(country.countryCapital)
                if (!country.countryCurrencyList.isEmpty()) {
                    // Each currency adds "code - name" plus a newline, and the final newline is
                    // then cut off. For example, EUR/Euro and USD/Dollar give "EUR - Euro\nUSD -
                    // Dollar". The emptiness check keeps substring from getting a negative end.
                    var currencies = ""
                    for (currency in country.countryCurrencyList) {
                        currencies += currency.currencyCode + " - " + currency.currencyName + "\n"
                    }
                    currencies = currencies.substring(0, currencies.length - 1)

                    binding.txtCurrency.setText(currencies)
                }
                binding.txtDemonym.setText(country.countryDemonym)
                binding.txtRegion.setText(country.countryRegion)
                if (!country.countryTimeZonesList.isEmpty()) {
                    // Zones are joined with ", " and the last two characters are trimmed. For
                    // example, ["UTC+01:00", "UTC+02:00"] gives "UTC+01:00, UTC+02:00". An empty
                    // list leaves the view untouched.
                    var timeZones = ""
                    for (timeZone in country.countryTimeZonesList) {
                        timeZones += timeZone + ", "
                    }
                    timeZones = timeZones.substring(0, timeZones.length - 2)
                    binding.txtTimeZone.setText(timeZones)
                }
                // The first code gets a bare "+" and every later one gets ", +", so ["1", "44"]
                // gives "+1, +44". An empty list sets empty text.
                var callingCodes = ""
                for (callingCode in country.countryCallingCodesList) {
                    callingCodes += (if (callingCodes.isEmpty()) "+" else ", +") + callingCode
                }

                binding.txtCallingCode.setText(callingCodes)
                binding.txtPopulation.setText(country.countryPopulation)



                // The horizontal layout manager is set even when no adapter follows. In that case
                // the border heading is hidden and the list stays empty.
                binding.recyclerView.setLayoutManager(
                    LinearLayoutManager(
                        this,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )
                if (!country.countryBorders.isEmpty()) {
                    val adapter = BordersAdapters(this, country.countryBorders)
                    binding.recyclerView.setAdapter(adapter)
                } else {
                    binding.txtBorder.setVisibility(View.GONE)
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }


    /**
     * Pairs an upper-cased alpha-3 code with the country-only Locale it came from.
     */
    data class CountryCode(
        val iso3CountryCode: String,
        val locale: Locale
    )

    /**
     * The list is filled once, on first use of the object, and every lookup is a linear scan over
     * it.
     */
    object CountryCodeConverter {
        private val countryCodes = mutableListOf<CountryCode>()

        // One entry per ISO country, keyed by its upper-case alpha-3 code
        init {
            countryCodes += Locale.getISOCountries().map {
                val locale = Locale("", it)
                CountryCode(
                    locale.isO3Country.uppercase(Locale.getDefault()),
                    locale
                )
            }
        }

        /**
         * Returns the country's name in the device's default language. It returns null when no
         * entry matches, which includes a null argument, since stored codes are non-null.
         */
        fun getCountry(iso3CountryCode: String?): String? = countryCodes.find {
            it.iso3CountryCode == iso3CountryCode
        }?.let {
            it.locale.displayCountry
        }

        /**
         * Returns the alpha-2 code the Locale was built from, or null when nothing matches.
         */
        fun iso3CountryCodeToIso2CountryCode(iso3CountryCode: String?): String? = countryCodes.find {
            it.iso3CountryCode == iso3CountryCode
        }?.let {
            it.locale.country
        }
    }

    /**
     * Binds each border code to a row showing its flag and country name.
     */
    class BordersAdapters : RecyclerView.Adapter<BordersAdapters.ViewHolder> {
        val context: Context
        private val borderList: List<String>?

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var imageView: CircularImageView =
                itemView.findViewById<CircularImageView>(R.id.imgFlagBor)
            var txtCountryName: TextView = itemView.findViewById(R.id.txtCntryName)
        }

        constructor(context: Context, borderList: List<String>?) {
            this.context = context
            this.borderList = borderList
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflating with the parent gives the row correct layout params. Passing false leaves
            // attaching to the RecyclerView.
            val view = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.item_border_adapter, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            try {
                // A border code with no alpha-2 match gets FlagKit's answer for an unknown code
                // and shows the code itself as its name, so no row keeps a recycled view's values.
                holder.imageView.setImageResource(
                    FlagKit.getResId(
                        context,
                        CountryCodeConverter.iso3CountryCodeToIso2CountryCode(borderList!!.get(position)) ?: ""
                    )
                )
                holder.txtCountryName.setText(CountryCodeConverter.getCountry(borderList.get(position)) ?: borderList.get(position))
            } catch (e: Exception) {
                // A failed bind is only printed, and the row keeps whatever the view already
                // showed.
                e.printStackTrace()
            }

        }

        override fun getItemCount(): Int {
            // One row per border code.
            return borderList!!.size
        }

    }
}
