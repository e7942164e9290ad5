/*
 * Wraps Android's Geocoder in suspend functions that run on the IO dispatcher, turning coordinates
 * into an Address or its first address line and place names into one or more addresses. The
 * companion with() must be called first: it rebuilds the shared geocoder from the given context
 * and lazily creates the single instance. Until then geocoder!! throws inside each try, so the
 * lookups return their fallback. Every lookup turns failure into "", null or an empty list instead
 * of throwing.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GeoCoderFetches {

    /**
     * Overwritten by each coordinate lookup with its in-flight job.
     */
    private var addressDeferred: Deferred<Address?>? = null
    private var addressStringDeferred: Deferred<String>? = null

    companion object {
        /**
         * Shared by all calls; each with() replaces it, so the most recent context is used.
         */
        var geocoder: Geocoder? = null

        private var instance: GeoCoderFetches? = null

        // Recreates the shared geocoder for the given context and returns the single instance.
        fun with(context: Context): GeoCoderFetches {
            geocoder = Geocoder(context)
            if (instance == null) {
                instance = GeoCoderFetches()
            }
            return instance!!
        }
    }

    suspend fun getAddressString(lat: Double, long: Double): String {
        return withContext(Dispatchers.IO) {
            val deferred = async {
                try {
                    // maxResults is 1, so index 0 is the only match; an empty or null result
                    // throws here and is caught, giving "".
                    val fromLocation = geocoder!!.getFromLocation(lat, long, 1)
                    fromLocation!![0].getAddressLine(0).toString()
                } catch (e: Exception) {
                    ""
                }
            }
            addressStringDeferred = deferred
            deferred.await()
        }
    }

    suspend fun getAddress(lat: Double, long: Double): Address? {
        return withContext(Dispatchers.IO) {
            val deferred = async {
                try {
                    val fromLocation = geocoder!!.getFromLocation(lat, long, 1)
                    fromLocation!![0]
                } catch (e: Exception) {
                    null
                }
            }
            addressDeferred = deferred
            deferred.await()
        }
    }

    suspend fun getAddressFromName(locationName: String?): Address? {
        return withContext(Dispatchers.IO) {
            try {
                // A null name fails !! and an empty result fails get(0); both are caught and give
                // null.
                geocoder!!.getFromLocationName(locationName!!, 1)?.get(0)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * size is passed straight through as the geocoder's maxResults.
     */
    suspend fun getAddressList(locationName: String?, size: Int): List<Address> {
        return withContext(Dispatchers.IO) {
            val addresses = try {
                geocoder!!.getFromLocationName(locationName!!, size)
            } catch (e: Exception) {
                arrayListOf()
            }
            // The geocoder result is nullable, so null also becomes an empty list.
            addresses ?: arrayListOf()
        }
    }

}
