/*
 * Supplies the three pages of a ViewPager2 inside a parent fragment, building a new fragment on
 * each request: ConversationNewFragment at 0, IntimateFragment at 1, CallLogFragment otherwise.
 */
package com.zentalio.message.ui.adapter.viewpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zentalio.message.ui.CallLogFragment
import com.zentalio.message.ui.ConversationNewFragment
import com.zentalio.message.ui.IntimateFragment

class MessageVpAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Keep in step with createFragment, where only position 2 reaches the else branch.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ConversationNewFragment()
            1-> IntimateFragment()
            else -> CallLogFragment()
        }
    }
}
