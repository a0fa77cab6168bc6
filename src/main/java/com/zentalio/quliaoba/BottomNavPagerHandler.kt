/*
 * Function object over a bottom navigation view and a pager; its invoke body is empty, so calling
 * it does nothing.
 */
package com.zentalio.quliaoba

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavPagerHandler : (BottomNavigationView, ViewPager2) -> Unit {
    override fun invoke(bnv: BottomNavigationView, vp2: ViewPager2) {
    }
}
