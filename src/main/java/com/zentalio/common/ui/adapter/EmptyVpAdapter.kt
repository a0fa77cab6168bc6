/*
 * Feeds a ViewPager size pages, each a fresh blank EmptyFragment, so only the page count carries
 * meaning.
 */
package com.zentalio.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zentalio.common.ui.EmptyFragment

class EmptyVpAdapter(fragmentManager: FragmentManager, val size: Int) :
    FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return size
    }

    override fun getItem(position: Int): Fragment {
        // Every position gets a new, identical fragment.
        return EmptyFragment()
    }
}
