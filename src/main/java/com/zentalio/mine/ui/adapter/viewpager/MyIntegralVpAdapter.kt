/*
 * Feeds a two-page ViewPager2 from an activity, creating the withdrawal page at position 0 and the
 * bean exchange page otherwise.
 */
package com.zentalio.mine.ui.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zentalio.mine.ui.integral.IntegralExchangeBeanFragment
import com.zentalio.mine.ui.integral.IntegralWithdrawalFragment

class MyIntegralVpAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Every non-zero position maps to the exchange page, so adding a page also requires
        // changing this branch.
        return if (position == 0) IntegralWithdrawalFragment()
        else IntegralExchangeBeanFragment()
    }
}
