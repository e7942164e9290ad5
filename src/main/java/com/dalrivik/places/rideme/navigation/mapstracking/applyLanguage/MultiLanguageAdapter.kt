/*
 * Shows a list of languages with no ad rows. Each row shows a name, a flag and a check box that is
 * ticked when its code equals mCode, which is read in setData or set by the last tap. Tapping a
 * row stores its code, passes the code and position to ItemsListener, and redraws all rows. Rows
 * are inflated directly from the layout and their views are looked up by id. Both setData and bind
 * catch any exception and only log it.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.ItemsListener
import com.dalrivik.places.rideme.navigation.mapstracking.model.LanguageModel
import com.dalrivik.places.rideme.navigation.mapstracking.utils.LanguageUtil
import java.util.ArrayList

@SuppressLint("LogNotTimber")
class MultiLanguageAdapter(
    val context: Context,
    val itemsListener: ItemsListener,
) : RecyclerView.Adapter<MultiLanguageAdapter.LanguageHolder>() {

    var homeList = ArrayList<LanguageModel>()

    private var mCode: String? = null

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        holder.bind(homeList, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.rv_languages_row_item, parent, false)
        return LanguageHolder(view)
    }

    override fun getItemCount(): Int {
        return homeList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(homeItems: ArrayList<LanguageModel>) {
        try {
            val positionStart = homeList.size
            homeList.addAll(homeItems)
            mCode = LanguageUtil.getLanguage(context)
            notifyItemRangeInserted(positionStart, homeItems.size)
        } catch (e: Exception) {
            Log.e("TAG", "array index exception")
        }
    }

    inner class LanguageHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Text, flag and clicks read itemsList, while the tick reads homeList; onBindViewHolder
         * passes homeList, so both refer to the same list.
         */
        fun bind(itemsList: ArrayList<LanguageModel>, position: Int) {
            try {

                itemView.findViewById<TextView>(R.id.tv_language).text =
                    itemsList[position].languageName
                Glide.with(context).load(itemsList[position].langFlag)
                    .into(itemView.findViewById<ImageView>(R.id.iv_flag))
                val checkBox = itemView.findViewById<AppCompatCheckBox>(R.id.iv_apply)
                checkBox.isChecked =
                    homeList[position].langCode == mCode
                checkBox.isClickable = false

                itemView.setOnClickListener {
                    // This lambda reads itemsList[position] when the tap happens, not at bind
                    // time, so it uses whatever model is at that index then.
                    mCode = itemsList[position].langCode
                    itemsListener.itemsClick(itemsList[position].langCode, position)
                    notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Log.e("TAG", "array index exception")
            }


        }

    }


}
