/*
 * Turns a fixed list of MainScreen entries into item_main_screen rows. Each row's icon and texts
 * are bound by position, and the row gets a ClickDispatcher that carries this adapter and the
 * entry. onItemClick turns the entry's id into BlankActivity's integer extra "activity" through
 * ACTIVITY_CODES and starts it from the adapter's context.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.ui.BlankActivity

/** The home screen's list of tools; a row opens its tool through BlankActivity. */
class MainScreenAdapter(val context: Context, private val items: List<MainScreen>) :
    RecyclerView.Adapter<MainScreenAdapter.DataViewHolder>() {

    /**
     * One row: icon is a drawable resource id for setImageResource, and id indexes ACTIVITY_CODES,
     * so only ids 0 to 11 open a screen.
     */
    data class MainScreen(
        val icon: Int,
        val title: String,
        val subTitle: String,
        val id: Int,
        val showInterstitial: Boolean
    )

    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws IllegalArgumentException when the layout lacks the id, so a
         * missing view fails when the holder is created.
         */
        val icon: ImageView = ViewCompat.requireViewById(itemView, R.id.mainScreenIcon)
        val title: TextView = ViewCompat.requireViewById(itemView, R.id.mainScreenTitle)
        val subTitle: TextView = ViewCompat.requireViewById(itemView, R.id.mainScreenSubTitle)

        companion object {
            /** Tool id (MyApplication.addToMainScreenData) to BlankActivity's "activity" code. */
            private val ACTIVITY_CODES = intArrayOf(11, 10, 2, 9, 19, 3, 17, 15, 4, 18, 23, 13)

            @JvmStatic
            fun onItemClick(adapter: MainScreenAdapter, item: MainScreen, view: View) {
                // getOrNull gives null for ids below 0 or above 11, and the click then does
                // nothing; id 3, for example, maps to code 9.
                val code = ACTIVITY_CODES.getOrNull(item.id) ?: return
                adapter.context.startActivity(
                    Intent(adapter.context, BlankActivity::class.java).putExtra("activity", code)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder =
        DataViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_screen, parent, false))

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        holder.subTitle.text = item.subTitle
        holder.itemView.setOnClickListener(ClickDispatcher(0, this, item))
    }

    override fun getItemCount(): Int = items.size
}
