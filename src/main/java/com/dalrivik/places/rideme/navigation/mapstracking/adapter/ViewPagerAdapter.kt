/*
 * Supplies the three main tab fragments to a ViewPager, creating a new map, wonders or more
 * fragment for positions 0, 1 and 2. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
 * page is resumed.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalrivik.places.rideme.navigation.mapstracking.ui.fragment.MapsFragment
import com.dalrivik.places.rideme.navigation.mapstracking.ui.fragment.MoreFragment
import com.dalrivik.places.rideme.navigation.mapstracking.ui.fragment.WondersFragment

@SuppressLint("WrongConstant")
class ViewPagerAdapter(supportFragmentManager: FragmentManager, private var tabCount: Int) :
    FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * tabCount must not exceed 3, because getItem throws a NullPointerException for any position
     * above 2.
     */
    override fun getCount() = tabCount

    override fun getItem(position: Int): Fragment {

        var fragment: Fragment? = null

        when (position) {
            0 -> {
                fragment = MapsFragment()
            }

            1 -> {
                fragment = WondersFragment()
            }

            2 -> {
                fragment = MoreFragment()
            }

        }

        return fragment!!

    }
}
