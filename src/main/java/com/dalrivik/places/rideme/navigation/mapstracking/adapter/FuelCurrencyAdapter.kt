/*
 * Supplies rows for an AdapterView of fuel currencies, each showing a name and a circular icon.
 * getView reuses a recycled row when one is passed in and keeps its ItemHolder in the view's tag,
 * so the two child views are looked up only when a row is first inflated. The icon resource is
 * found by name from the model's url field, then loaded by Glide with a circle crop and a
 * placeholder.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.model.FuelModel

class FuelCurrencyAdapter(val context: Context, var dataSource: List<FuelModel>) :
    BaseAdapter() {

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Looks the code up as a raw resource for "ang" and the six codes in the second branch, and as
     * a drawable for every other code. getIdentifier returns 0 when no resource of that name and
     * type exists.
     */
    private fun getDrawableImage(flagRes: String): Int {

        return when (flagRes) {
            "ang" -> {
                context.resources.getIdentifier(flagRes, "raw", context.packageName)
            }

            "xaf",
            "xcd",
            "xdr",
            "xof",
            "cny",
            "xpf" -> {
                context.resources.getIdentifier(flagRes, "raw", context.packageName)
            }

            else -> {
                context.resources.getIdentifier(flagRes, "drawable", context.packageName)
            }

        }
    }

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("DiscouragedApi")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        val holder: ItemHolder

        if (convertView == null) {

            view = inflater.inflate(R.layout.fuel_currency_items, parent, false)
            holder = ItemHolder(view)
            // Storing the holder in the tag lets the else branch skip findViewById for recycled
            // rows.
            view.tag = holder

        } else {
            view = convertView
            // Assumes every recycled view came from this method, since any other tag fails the
            // cast.
            holder = view.tag as ItemHolder
        }

        holder.label.text = dataSource[position].name

        Glide.with(context).load(getDrawableImage(dataSource[position].url)).circleCrop().placeholder(R.drawable.custom_circle).into(holder.img)

        return view
    }


    class ItemHolder(row: View?) {

        /**
         * Both casts throw if row is null or the layout lacks the view, so the holder works only
         * with fuel_currency_items rows.
         */
        val label: TextView = row?.findViewById<TextView>(R.id.itemName) as TextView
        val img: ImageView = row?.findViewById<ImageView>(R.id.itemIcon) as ImageView
    }
}
