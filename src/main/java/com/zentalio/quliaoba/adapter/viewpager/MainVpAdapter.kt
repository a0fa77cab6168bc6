/*
 * Supplies ViewPager2 pages from a map of index to Fragment.
 */
package com.zentalio.quliaoba.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *底部TabLayout切换Fragment的Adapter
 * @param[fragments] Fragment集合
 */
class MainVpAdapter(private val fragmentActivity: FragmentActivity, private val fragments: Map<Int, Fragment>) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount() = fragments.size

    /**
     * Keys must cover 0 until map size, otherwise this throws.
     */
    override fun createFragment(position: Int) = fragments[position] ?: throw IllegalStateException("请确保fragments数据源和ViewPager2的index匹配设置")
}
