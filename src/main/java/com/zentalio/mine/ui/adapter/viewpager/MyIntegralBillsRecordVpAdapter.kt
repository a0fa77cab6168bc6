/*
 * Feeds a two-page ViewPager2 from an activity, creating the income records page at position 0 and
 * the expense page otherwise.
 */
package com.zentalio.mine.ui.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zentalio.mine.ui.integral.MyIntegralExpenseFragment
import com.zentalio.mine.ui.integral.MyIntegralIncomeFragment

class MyIntegralBillsRecordVpAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 yields the expense page, so getItemCount must stay 2.
        return if (position == 0) MyIntegralIncomeFragment() else MyIntegralExpenseFragment()
    }
}
