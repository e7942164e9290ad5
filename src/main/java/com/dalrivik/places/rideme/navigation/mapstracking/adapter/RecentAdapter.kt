/*
 * Shows each QRCodeDataModel's content, date and time in an item_recent_qr_code row. The companion
 * handlers take the adapter plus what the row's ClickDispatcher carries: the content text for
 * opening a link, or the holder for deleting. A delete goes to the QRCodeViewModel first and then
 * to the context as OnItemDelete. The adapter itself neither edits items nor calls a notify
 * method.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.model.QRCodeDataModel
import com.dalrivik.places.rideme.navigation.mapstracking.utils.isStartWithHttp
import com.dalrivik.places.rideme.navigation.mapstracking.viewmodel.QRCodeViewModel

/**
 * Saved QR scans with their date and time. The context must implement OnItemDelete; it hears of
 * each delete.
 */
class RecentAdapter(
    val context: Context,
    val items: List<QRCodeDataModel>,
    val viewModel: QRCodeViewModel
) : RecyclerView.Adapter<RecentAdapter.ViewHolder>() {

    /**
     * onDeleteClick casts the context to this type, so a context without it throws
     * ClassCastException after the view model delete has already run.
     */
    interface OnItemDelete {
        fun onDeleteItem()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtContent: TextView = itemView.findViewById(R.id.txtContent)
        val txtDate: TextView = itemView.findViewById(R.id.txtDate)
        val txtTime: TextView = itemView.findViewById(R.id.txtTime)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_qr_code, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.txtContent.text = item.content
        holder.txtDate.text = item.date
        holder.txtTime.text = item.time
        // The text is fixed at bind time. The delete listener gets the holder instead, so the
        // position is read when tapped, after any rows above have shifted.
        holder.txtContent.setOnClickListener(ClickDispatcher(2, this, item.content))
        holder.imgDelete.setOnClickListener(ClickDispatcher(1, this, holder))
    }

    override fun getItemCount() = items.size

    companion object {
        /** Deletes the row's scan, then tells the screen. */
        @JvmStatic
        fun onDeleteClick(adapter: RecentAdapter, holder: ViewHolder, view: View) {
            val position = holder.adapterPosition
            // NO_POSITION (-1) comes while the row is being removed or not yet laid out, and
            // items[-1] would throw.
            if (position == RecyclerView.NO_POSITION) return
            adapter.viewModel.delete(adapter.items[position])
            (adapter.context as OnItemDelete).onDeleteItem()
        }

        /** Opens the scanned text when it is a link. */
        @JvmStatic
        fun onContentClick(adapter: RecentAdapter, text: String, view: View) {
            if (adapter.context.isStartWithHttp(text)) {
                adapter.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text)))
            }
        }
    }
}
