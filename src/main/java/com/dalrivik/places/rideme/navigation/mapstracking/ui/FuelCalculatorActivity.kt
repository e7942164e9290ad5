/*
 * Computes the fuel needed and the trip cost from a distance, a fuel mileage and a fuel price, and
 * shows the result in place of the input form. onCreate inflates the binding, sends analytics,
 * shows the banner, builds the loading dialog, wires the listeners and attaches decimal filters to
 * the three input fields. initListeners loads the currency list off the main thread into the
 * spinner, and each spinner selection sets currencyName. calculationResult checks and parses the
 * fields, fills the result views and sets calculated. The back button and system back read that
 * flag to return to the form or to finish.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.FuelCurrencyAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.admob.BannerAdActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityFuelCalculatorOldBinding
import com.dalrivik.places.rideme.navigation.mapstracking.extentionMethods.hideKeyboard
import com.dalrivik.places.rideme.navigation.mapstracking.utils.FuelCurrencyUtils
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own click listener for the calculate button and the toolbar back button; onClick
 * tells them apart by view id.
 */
class FuelCalculatorActivity : BannerAdActivity(), View.OnClickListener {
    private lateinit var binding: ActivityFuelCalculatorOldBinding
    private var progressDialog: Dialog? = null
    /**
     * True while the result views are shown, so that back returns to the input form instead of
     * closing the screen.
     */
    private var calculated: Boolean = false
    var distanceList: Array<String> = arrayOf("Km", "Miles")
    var fuelMileageList: Array<String> = arrayOf("Km/Ltr", "Miles/Ltr")
    var fuelConsumptionList: Array<String> = arrayOf("Ltr", "Gallon")
    var fuelCostList: Array<String> = arrayOf("per Ltr", "per Gallon")
    /**
     * Stays empty until a spinner selection resolves a currency; it is shown next to the total
     * cost.
     */
    var currencyName: String = ""
    /**
     * Property initializers run in declaration order, so the unit lists must be declared above
     * these fields that read them. Each unit starts at the first entry of its list.
     */
    private var distanceUnit = distanceList[0]
    private var mileageUnit = fuelMileageList[0]
    private var fuelConsumptionUnit = fuelConsumptionList[0]
    private var fuelCostUnit = fuelCostList[0]

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityFuelCalculatorOldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        sendAnalytics("Fuel Calculator")
        showBanner(AdsRemoteConfig.admob_banner_fuel_calculator_enable)
        supportActionBar?.hide()

        binding.getToolBarContent.setTitleName.text = getString(R.string.fuel_calculator)
        initAdsDialogue(this)
        initListeners()

        // Assigning the array replaces any filters the layout set on these fields.
        binding.travellingDistance.filters = arrayOf(DecimalInputFilter())
        binding.fuelMileageDistance.filters = arrayOf(DecimalInputFilter())
        binding.fuelCostData.filters = arrayOf(DecimalInputFilter())

    }

    /**
     * Reads the currency asset on the IO dispatcher and hands the result back to the suspended
     * caller. The caller indexes the result by spinner position and reads name from each entry.
     */
    private suspend fun initAdaptersAsync() = withContext(Dispatchers.IO) {
        FuelCurrencyUtils.readFromAsset(this@FuelCalculatorActivity)
    }


    // Rejects a second decimal point typed into a field that already has one.
    inner class DecimalInputFilter : InputFilter {
        /**
         * Returning an empty string drops the typed text, and returning null keeps it. Only a lone
         * "." typed into text that already has a dot is blocked. Pasting "1.2" into "3.4" still
         * gets through, which is why calculationResult checks the dot count again.
         */
        override fun filter(
            source: CharSequence, start: Int, end: Int,
            dest: Spanned, dstart: Int, dend: Int
        ): CharSequence? {
            return if (source == "." && dest.contains(".")) {
                ""
            } else null
        }
    }
    /**
     * The pattern is a dot with another dot anywhere after it: "1.2.3" matches, and "1.23" does
     * not.
     */
    fun containsMoreThanOneDot(input: String): Boolean {
        return Regex("\\..*\\.").containsMatchIn(input)
    }
    class DecimalTextWatcher(private val editText: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val input = s.toString()
            // The pattern is up to nine digits, a dot, then one to four digits: "12.5" matches,
            // and "12" or "12." do not.
            if (input.isNotEmpty() && !input.matches(Regex("^\\d{0,9}\\.\\d{1,4}$"))) {
                editText.setText(input)
                editText.error = null
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    @SuppressLint("SetTextI18n")
    private fun calculationResult() {

        // Starts from the top of the form so that a field focused by a failed check is easy to
        // find.
        binding.scrollviewControls.scrollTo(0, 0)

        // Each field must be non-empty. An empty field falls through to the matching else branch
        // and shows a toast instead of calculating.
        if (!TextUtils.isEmpty(binding.travellingDistance.text.toString())) {
            if (!TextUtils.isEmpty(binding.fuelMileageDistance.text.toString())) {
                if (!TextUtils.isEmpty(binding.fuelCostData.text.toString())) {

                    var distanceText: String;var mileageText: String;var priceText: String; distanceText = binding.travellingDistance.text.toString()
                    // A lone "." becomes "0.0" so toFloat can parse it. The value then fails the
                    // positive check below and shows a toast. Text over nine characters, such as
                    // "1234567890", is rejected before parsing.
                    distanceText = if (distanceText ==".") "0.0" else distanceText
                    if (containsMoreThanOneDot(distanceText) || distanceText.length > 9){
                        binding.travellingDistance.requestFocus()
                        Toast.makeText(this,getString(R.string.input_should_be_8_decimal_with_1_dot),Toast.LENGTH_LONG).show()
                        return
                    }

                    mileageText = binding.fuelMileageDistance.text.toString()
                    mileageText = if (mileageText ==".") "0.0" else mileageText
                    if (containsMoreThanOneDot(mileageText) || mileageText.length > 9 ){
                        binding.fuelMileageDistance.requestFocus()
                        Toast.makeText(this,getString(R.string.input_should_be_8_decimal_with_1_dot),Toast.LENGTH_LONG).show()
                        return
                    }
                    priceText = binding.fuelCostData.text.toString()
                    priceText = if (priceText ==".") "0.0" else priceText
                    if (containsMoreThanOneDot(priceText) || priceText.length > 9){
                        binding.fuelCostData.requestFocus()
                        Toast.makeText(this,getString(R.string.input_should_be_8_decimal_with_1_dot),Toast.LENGTH_LONG).show()
                        return
                    }

                    val distance = distanceText.toFloat()
                    val mileage = mileageText.toFloat()
                    val price = priceText.toFloat()
                    // All three values must be positive. A mileage of zero would otherwise make
                    // the division below produce infinity.
                    if ((mileage > 0) && (distance > 0) && (price > 0)) {
                        // Example: distance 150, mileage 15 and price 2 give 10 litres needed, a
                        // total cost of 20, and 100 / 15 ≈ 6.67 for the per-100 figure.
                        val litersNeeded = distance / mileage
                        val totalFuelCost = price * litersNeeded
                        val costPer100Km = 100 / mileage

                        // Posting defers the scroll until the view has processed the layout
                        // changes made below.
                        binding.scrollviewControls.post {
                            binding.scrollviewControls.fullScroll(View.FOCUS_UP)
                        }
                        binding.getToolBarContent.setTitleName.text = resources.getString(R.string.str_total_result)
                        // Dividing by 100 and multiplying by 100 leaves litersNeeded unchanged, so
                        // the gauge shows the litres truncated: 10.9 gives 10.
                        binding.fuelCustomGauge.progress = (litersNeeded / 100 * 100).toInt()
                        binding.resultViews.visibility = View.VISIBLE
                        binding.scrollviewControls.visibility = View.GONE
                        // String.format uses the default locale, so the decimal separator follows
                        // the device settings.
                        binding.fuelRequired.text = String.format("%.2f", litersNeeded)
                        binding.fuelUnit.text = fuelConsumptionUnit
                        binding.fuelCostPerHk.text = String.format("%.2f", costPer100Km) + " " + fuelConsumptionUnit
                        binding.fuelPrice.text = String.format("%.2f", totalFuelCost)
                        binding.fuelCurrencyUnit.text = currencyName
                        // Set last, after every result view is filled, so that back and the
                        // toolbar button clear the result.
                        calculated = true
                        return
                    } else {
                        Toast.makeText(this, "Please Enter Data", Toast.LENGTH_LONG).show()
                    }
                }else {
                    Toast.makeText(this, "Please Enter Data!", Toast.LENGTH_LONG).show()
                }
            }else {
                Toast.makeText(this, "Please Enter Data!", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this, "Please Enter Data!", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Hides the results, empties all three inputs and restores the form title. It leaves
     * calculated as it is, so each caller resets the flag itself.
     */
    private fun clearCalculation() {
        binding.resultViews.visibility = View.GONE
        binding.scrollviewControls.visibility = View.VISIBLE
        binding.travellingDistance.setText("")
        binding.fuelMileageDistance.setText("")
        binding.fuelCostData.setText("")
        binding.getToolBarContent.setTitleName.text = resources.getString(R.string.fuel_calculator)
    }

    private fun dismissDialog() {
        // The isShowing check means dismiss is called only while the dialog is on screen.
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    private fun initAdsDialogue(context: Context) {
        // The null guard builds the dialog only once, even if this is called again.
        if (progressDialog == null) {
            this.progressDialog = Dialog(context)
            progressDialog?.setContentView(R.layout.loading_ads_dialog)
            progressDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            progressDialog!!.findViewById<TextView>(R.id.loadingHeading).text =
                getString(R.string.fuel_calculator_title)
        }
    }

    private fun initListeners() {

        binding.calculationButton.setOnClickListener(this)
        binding.getToolBarContent.getBackButton.setOnClickListener(this)
        // lifecycleScope cancels the load if the activity is destroyed first. The adapter is set
        // only after the IO read returns.
        lifecycleScope.launch {
            val currencyList = initAdaptersAsync()
            val adapter = FuelCurrencyAdapter(this@FuelCalculatorActivity, currencyList)
            binding.currencySpinner.adapter = adapter
            delay(200)
        }
        binding.currencySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (parent != null) {
                    // Waits 200 ms, then reads the asset again on lifecycleScope's main dispatcher
                    // and takes the entry at the selected position. Any exception, such as a
                    // position outside the list, is logged and leaves currencyName unchanged.
                    lifecycleScope.launch {
                        delay(200)
                        try {
                            currencyName = FuelCurrencyUtils.readFromAsset(this@FuelCalculatorActivity)[position].name
                        } catch (e: Exception) {
                            Log.e("TAG", e.message.toString())
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {    }
        }

    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Mirrors the toolbar back button: a shown result is cleared first, and only a second back
        // press finishes the activity.
        if (calculated) {
            this.clearCalculation()
            calculated = false
        } else {
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.calculationButton -> {
                // Hides the keyboard before calculating so that it does not cover the result views
                // that replace the form.
                hideKeyboard(this)
                calculationResult()
            }
            R.id.getBackButton -> {
                if (calculated) {
                    this.clearCalculation()
                    calculated = false
                } else
                    finish()
            }

        }
    }
}
