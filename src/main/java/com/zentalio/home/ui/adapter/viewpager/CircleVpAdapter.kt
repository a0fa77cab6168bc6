/*
 * Supplies a fragment-hosted ViewPager2 with two fixed pages: position 0 builds a HotPushFragment,
 * and every other position builds an UpAndComingStarFragment.
 */
package com.zentalio.home.ui.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zentalio.home.ui.HotPushFragment
import com.zentalio.home.ui.UpAndComingStarFragment

class CircleVpAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) HotPushFragment() else UpAndComingStarFragment()
    }
}
