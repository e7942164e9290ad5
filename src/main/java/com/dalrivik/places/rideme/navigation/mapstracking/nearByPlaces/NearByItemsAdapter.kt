/*
 * Shows a list of nearby-place categories mixed with native ad slots, and starts a search for the
 * category the user taps. Rows whose queryString is "AD" get the ad view type and an ad container
 * layout, and all other rows show a category name and image. Ad loading depends on the static
 * AdmobNativeAd.isNativeAdLoaded flag: it is cleared when the adapter is created and when
 * positions 6 and 21 are bound, and an ad is requested only while it is false. Tapping a category
 * calls the hosting NearByPlacesActivity with that category's name and query string.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.nearByPlaces

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdmobNativeAd
import com.dalrivik.places.rideme.navigation.mapstracking.admob.AdsRemoteConfig
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.LayoutItemNearByBinding
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.LoadingAdPlaceBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.NearByItem

/**
 * The context must be an Activity, because ad binding casts it to one, and lifecycleScope is
 * passed on to the ad request.
 */
class NearByItemsAdapter(
    private val context:Context,
    val nearbyList: ArrayList<NearByItem>,
    private val lifecycleScope: LifecycleCoroutineScope
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns 0 for ad rows and 1 for category rows, and onCreateViewHolder picks
     * a layout by the same codes.
     */
    private var VIEW_TYPE_NATIVE_AD =0
    private val VIEW_TYPE_ITEM = 1

    /**
     * Clearing the shared flag here makes the first ad row bound by a new adapter request an ad,
     * even if an earlier screen marked one as loaded.
     */
    init {
        AdmobNativeAd.isNativeAdLoaded=false
    }
    inner class AdViewHolder(val binding: LoadingAdPlaceBinding) : RecyclerView.ViewHolder(binding.root)
    private var selectedIndex: Int = -1
    private var previousSelectedIndex: Int = -1

   override fun getItemCount(): Int {
        return nearbyList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (nearbyList[position].queryString == "AD") {
            return VIEW_TYPE_NATIVE_AD
        } else {
            return VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == VIEW_TYPE_NATIVE_AD) {
            val adHolder = holder as AdViewHolder

            // Positions 6 and 21 always clear the flag, so those slots request an ad each time
            // they are bound. Other ad positions request one only while no ad is marked as loaded.
            if(position == 6 ||position==21){
                AdmobNativeAd.isNativeAdLoaded=false
            }
            if (!AdmobNativeAd.isNativeAdLoaded) {
                AdmobNativeAd.requestNativeAdNew(
                    context =context as Activity,
                    containerView = adHolder.binding.adContainer,
                    frameLayout = adHolder.binding.adFrame,
                    loadingText = adHolder.binding.tvLoadingAd,
                    enabled = AdsRemoteConfig.admob_native_famous_wonders_enable,
                    lifecycleScope
                )
            }
        }

        else if (viewType == VIEW_TYPE_ITEM) {
            // This cast holds because onCreateViewHolder builds a DataViewHolder for every view
            // type except the ad type.
            val dataHolder = holder as DataViewHolder
            dataHolder.bind(nearbyList[position], position)
        }

    }


    /**
     * Any view type other than the ad code gets the category layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_NATIVE_AD) {
            val binding = LoadingAdPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdViewHolder(binding)
        } else {
            val binding = LayoutItemNearByBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DataViewHolder(binding)
        }
    }

     inner class DataViewHolder(val binding: LayoutItemNearByBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(nearbyItem: NearByItem, position: Int ) {

            with(binding) {
                txtNearBy.text = nearbyItem.name
                imgNearBy.setImageResource(nearbyItem.imagePath)
            }
            // The context is cast to NearByPlacesActivity, so these rows must be inflated inside
            // that activity.
            binding.root.setOnClickListener {
                updateIndex(position)

                (binding.root.context as NearByPlacesActivity).getNearbyPlacesBy(nearbyItem.name, nearbyItem.queryString)

            }
        }
    }

    /**
     * This only rebinds the old and new rows, and DataViewHolder.bind does not read selectedIndex,
     * so a selected row looks the same as the others. Example: tapping row 2 and then row 5 ends
     * with both indices at 5.
     */
    fun updateIndex(position: Int) {
        selectedIndex = position
        notifyItemChanged(previousSelectedIndex)
        notifyItemChanged(selectedIndex)
        previousSelectedIndex = selectedIndex
    }

}
