/*
 * Supplies the four pages of a ViewPager2 hosted by an activity: three InteractiveMessageFragment
 * pages told apart by an integer "result" argument, and an InteractiveFollowMessageFragment at
 * index 2. ViewPager2 reads getItemCount, then calls createFragment for each page it needs, and
 * each call builds a new fragment.
 */
package com.zentalio.message.ui.adapter.viewpager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zentalio.message.ui.interactiveMessage.InteractiveFollowMessageFragment
import com.zentalio.message.ui.interactiveMessage.InteractiveMessageFragment

class InteractiveMessageVpAdapter (activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val bundle = Bundle()
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        var fragment : Fragment
        when(position){
            0->{
                fragment = InteractiveMessageFragment()
                bundle.putInt("result", 1)
                fragment.arguments = bundle
            }
            1->{
                fragment = InteractiveMessageFragment()
                bundle.putInt("result", 2)
                fragment.arguments = bundle
            }
            2->{
                // This page gets no arguments.
                fragment = InteractiveFollowMessageFragment()
            }
            else->{
                fragment = InteractiveMessageFragment()
                bundle.putInt("result", 3)
                fragment.arguments = bundle
            }
        }
        return fragment
    }
}
