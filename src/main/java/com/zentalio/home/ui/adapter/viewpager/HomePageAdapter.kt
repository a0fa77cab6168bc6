/*
 * Gives a fragment-owned ViewPager2 two pages, each created fresh by createFragment:
 * HotPushFragment at position 0 and UpAndComingStarFragment at position 1.
 */
package com.zentalio.home.ui.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zentalio.home.ui.HotPushFragment
import com.zentalio.home.ui.UpAndComingStarFragment

/**
 * 首页viewpager2
 */

class HomePageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) HotPushFragment() else UpAndComingStarFragment()
    }
}
