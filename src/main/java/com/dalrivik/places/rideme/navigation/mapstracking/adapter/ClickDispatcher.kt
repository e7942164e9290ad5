/*
 * Routes a click to one of several handlers picked by an integer code, so one View.OnClickListener
 * class serves two adapters, the parking screen, a delete confirmation and a dialog. The
 * constructor fixes the code and two untyped arguments, and onClick casts them to the types that
 * code expects before calling the handler.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityParkingBinding
import com.dalrivik.places.rideme.navigation.mapstracking.parking.ParkingActivity
import com.dalrivik.places.rideme.navigation.mapstracking.utils.onDeleteQrConfirmed
import com.permissionx.guolindev.dialog.RationaleDialog
import com.permissionx.guolindev.request.ChainTask

/**
 * owner and payload carry no type of their own, so a mismatch with the code shows up only as a
 * ClassCastException when the view is clicked.
 */
class ClickDispatcher(val action: Int, val owner: Any, val payload: Any) :
    View.OnClickListener {

    override fun onClick(view: View?) {

        // Codes 0 to 4 throw on a null view. Any other code treats owner as a RationaleDialog and
        // payload as a ChainTask.
        when (action) {

            0 -> {
                MainScreenAdapter.DataViewHolder.onItemClick(
                    owner as MainScreenAdapter,
                    payload as MainScreenAdapter.MainScreen,
                    view!!
                )

            }

            1 -> RecentAdapter.onDeleteClick(
                owner as RecentAdapter,
                payload as RecentAdapter.ViewHolder,
                view!!
            )

            2 -> RecentAdapter.onContentClick(owner as RecentAdapter, payload as String, view!!)

            3 -> ParkingActivity.onBindingClick(owner as ActivityParkingBinding, payload as ParkingActivity, view!!)
            4 -> onDeleteQrConfirmed(owner as Context, payload as Activity, view!!)

            else -> {
                (owner as RationaleDialog).dismiss()
                (payload as ChainTask).finish()
            }

        }
    }

}
