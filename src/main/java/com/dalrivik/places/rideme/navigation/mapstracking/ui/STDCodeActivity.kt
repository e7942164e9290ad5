/*
 * Shows countries with their dialing codes and lets the user filter the list from a search box in
 * the options menu. onCreate reads the bundled code.json asset, turns each entry into a Country of
 * name and dial code, and hands the list to STDAdapter in a vertical RecyclerView. The search
 * field then passes every change of its text to that adapter's filter.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.ui

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivik.places.rideme.navigation.mapstracking.R
import com.dalrivik.places.rideme.navigation.mapstracking.adapter.STDAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.applyLanguage.LanguageBaseActivity
import com.dalrivik.places.rideme.navigation.mapstracking.databinding.ActivityStdCodeBinding
import com.dalrivik.places.rideme.navigation.mapstracking.model.Country
import com.dalrivik.places.rideme.navigation.mapstracking.utils.sendAnalytics
import java.nio.charset.Charset
import org.json.JSONArray

class STDCodeActivity : LanguageBaseActivity() {

    private lateinit var binding: ActivityStdCodeBinding

    /**
     * Stays null if the asset cannot be read or parsed, and then search changes do nothing because
     * the filter is reached only through ?. calls.
     */
    var adapter: STDAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStdCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sendAnalytics(this, "STDCodeActivity")
        parseCountriesCodesJson()
    }


    private fun parseCountriesCodesJson(){
        val tempList = ArrayList<Country>()
        try {
            // The whole asset is read into a buffer sized by available() and decoded as UTF-8.
            val jsonString = assets.open("code.json").let {
                val buffer = ByteArray(it.available())
                it.read(buffer)
                it.close()
                String(buffer, Charset.forName("UTF-8"))
            }

            // Each array element must be an object with string fields name and dial_code. A
            // missing field throws, and the catch below then skips creating the adapter, which
            // leaves the list empty.
            JSONArray(jsonString).let {jsonArray ->
                for(i in 0 until jsonArray.length()){
                    jsonArray.getJSONObject(i).apply {
                        tempList.add(Country(getString("name"),getString("dial_code")))
                    }
                }
            }
            adapter = STDAdapter(this, tempList)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu, menu)

        val menuItem = menu.findItem(R.id.action_search)

        val searchView: SearchView= menuItem.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting adds nothing, because filtering already happens on every change of the
            // text.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return false
            }

        })

        return super.onCreateOptionsMenu(menu)
    }

}
