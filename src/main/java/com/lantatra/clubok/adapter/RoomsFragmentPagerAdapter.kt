/*
 * Serves ViewPager2 pages from fragments added through addFragment in order; createFragment
 * returns the stored instance rather than building a new one.
 */
package com.lantatra.clubok.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RoomsFragmentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val list = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        list.add(fragment)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
