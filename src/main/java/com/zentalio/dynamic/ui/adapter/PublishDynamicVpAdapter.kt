/*
 * Supplies the two pages of the publish pager. Position 0 builds a new picture fragment and any
 * other position builds a video fragment, and FragmentStateAdapter creates them on demand.
 */
package com.zentalio.dynamic.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zentalio.dynamic.ui.publish.PublishDynamicPictureFragment
import com.zentalio.dynamic.ui.publish.PublishDynamicVideoFragment

class PublishDynamicVpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) PublishDynamicPictureFragment() else PublishDynamicVideoFragment()
}
