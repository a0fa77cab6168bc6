/*
 * Backs an activity-scoped ViewPager2 with a single page that shows one user. The page is a
 * PersonalDetailsFragment, which receives the constructor's UserBean as a JSON string in its
 * arguments.
 */
package com.zentalio.home.ui.adapter.viewpager

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.gson.Gson
import com.zentalio.common.bean.UserBean
import com.zentalio.home.ui.PersonalDetailsFragment

class PersonalDetailsVpAdapter(activity: FragmentActivity, private val userBean: UserBean) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = PersonalDetailsFragment()
        val bundle = Bundle()
        // The bean is serialized on each call under the key result, so a re-created page gets the
        // bean's state at creation time.
        bundle.putString("result", Gson().toJson(userBean))
        fragment.arguments = bundle
        return fragment

    }

}
