/*
 * Supplies a new fragment for each of the three ViewPager2 pages whenever FragmentStateAdapter
 * requests one.
 */
package com.zentalio.dynamic.ui.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zentalio.dynamic.ui.DynamicFocusFragment
import com.zentalio.dynamic.ui.DynamicMyFragment
import com.zentalio.dynamic.ui.DynamicRecommendFragment

/**
 * The feed pages in DynamicFragment's tab order: recommend, follow, mine.
 */
class DynamicVpAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 yields DynamicMyFragment, so the else branch covers
        // position 2. A new instance is returned on each call, as FragmentStateAdapter requires.
        return when (position) {
            0 -> DynamicRecommendFragment()
            1 -> DynamicFocusFragment()
            else -> DynamicMyFragment()
        }
    }
}
