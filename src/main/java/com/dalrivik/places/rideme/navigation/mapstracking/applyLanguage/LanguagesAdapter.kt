/*
 * Shows a list of languages in a RecyclerView. Any row whose name is "AD" becomes a native ad
 * slot, and every other row shows a name, a flag image and a check box. setData appends rows and
 * reads the current language code into mCode, which decides which box is ticked. Tapping a row
 * replaces mCode, reports the code and position to the ItemsListener, and redraws all rows so only
 * rows with a matching code stay ticked. An ad slot asks AdmobNativeAd for an ad on bind only
 * while the shared isNativeAdLoaded flag is false, and the constructor resets that flag.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.ItemsListener
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdmobNativeAd
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.LoadingAdPlaceBinding
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.RvLanguagesRowItemBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.LanguageModel
import com.dalrivik.places.rideme.navigation.mapstracking.utils.LanguageUtil
import java.util.ArrayList

class LanguagesAdapter(
    val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    val itemsListener: ItemsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var languageModels: ArrayList<LanguageModel>

    /**
     * These are the row types returned by getItemViewType; onCreateViewHolder treats any value
     * other than VIEW_TYPE_NATIVE_AD as a language row.
     */
    private val VIEW_TYPE_ITEM = 1
    private var VIEW_TYPE_NATIVE_AD = 0

    init {
        languageModels = ArrayList<LanguageModel>()
        // Resetting the shared flag makes the first bind of an ad row in this adapter request an
        // ad again, even if one loaded earlier.
        AdmobNativeAd.isNativeAdLoaded = false
    }

    /**
     * Holds the code of the ticked language; it stays null until setData or a row tap sets it.
     */
    private var mCode: String? = null

    inner class DataViewHolder(val binding: RvLanguagesRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(languageModel: LanguageModel, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_language).text = languageModel.languageName
            Glide.with(context).load(languageModel.langFlag)
                .into(itemView.findViewById<ImageView>(R.id.iv_flag))
            val checkBox = itemView.findViewById<AppCompatCheckBox>(R.id.iv_apply)
            // Every row whose code equals mCode is ticked, so two models sharing a code would both
            // show a tick.
            checkBox.isChecked =
                languageModels[position].langCode == mCode
            // The box only shows state; taps reach the row's click listener instead.
            checkBox.isClickable = false

            itemView.setOnClickListener {
                mCode = languageModel.langCode
                itemsListener.itemsClick(languageModel.langCode, position)
                // A full redraw is what clears the old tick, because each rebind compares its
                // row's code with the new mCode.
                notifyDataSetChanged()
            }
        }
    }

    inner class AdViewHolder(val binding: LoadingAdPlaceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = languageModels.size
    override fun getItemViewType(position: Int): Int {
        // A row is an ad slot purely because its name is exactly "AD"; its other fields are not
        // read for ad rows.
        return if (languageModels[position].languageName == "AD") {
            VIEW_TYPE_NATIVE_AD
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.e("TAG-LANG", languageModels[position].languageName)
        when (getItemViewType(position)) {
            VIEW_TYPE_NATIVE_AD -> {
                val adViewHolder = holder as AdViewHolder
                // Once the flag is true, later binds of ad rows skip the request. The context must
                // be an Activity here, or the cast throws ClassCastException.
                if (!AdmobNativeAd.isNativeAdLoaded) {
                    AdmobNativeAd.requestNativeAdNew(
                        context as Activity,
                        adViewHolder.binding.adContainer,
                        adViewHolder.binding.adFrame,
                        adViewHolder.binding.tvLoadingAd,
                        AdsRemoteConfig.admob_native_languages_enable,
                        lifecycleScope
                    )
                }
            }

            VIEW_TYPE_ITEM -> {
                val dataViewHolder = holder as DataViewHolder
                val languageModel: LanguageModel = languageModels[position]
                dataViewHolder.bind(languageModel, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NATIVE_AD -> {
                val binding: LoadingAdPlaceBinding = LoadingAdPlaceBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                AdViewHolder(binding)
            }

            else -> {
                val binding: RvLanguagesRowItemBinding =
                    RvLanguagesRowItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                DataViewHolder(binding)
            }
        }
    }

    /**
     * Appends rather than replaces: two calls with 3 items each give 6 rows, and the second call
     * notifies an insert at positions 3 to 5. mCode is re-read on every call.
     */
    fun setData(homeItems: ArrayList<LanguageModel>) {
        val positionStart = languageModels.size
        languageModels.addAll(homeItems)
        mCode = LanguageUtil.getLanguage(context)
        notifyItemRangeInserted(positionStart, homeItems.size)
    }

}
