/*
 * io runs a suspending block on the IO dispatcher inside the ViewModel's scope, so the block is
 * cancelled when the ViewModel is cleared. isNetworkConnected reports whether any active network
 * exists.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.admob

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ConnectivityUtils {
    fun io(viewModel: ViewModel, work: suspend () -> Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            work()
        }
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any non-null active network counts as connected; reachability is not checked.
        return cm.activeNetworkInfo != null
    }
}
