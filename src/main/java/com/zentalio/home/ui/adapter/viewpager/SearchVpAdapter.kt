/*
 * Builds an activity-scoped, two-page ViewPager2 for search results. Position 0 creates a
 * SearchResultDynamicFragment and position 1 a SearchResultUserFragment. Both pages receive the
 * search text as their arguments.
 */
package com.zentalio.home.ui.adapter.viewpager

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zentalio.home.ui.search.SearchResultDynamicFragment
import com.zentalio.home.ui.search.SearchResultUserFragment

class SearchVpAdapter(activity: FragmentActivity, val search: String) :
    FragmentStateAdapter(activity) {
    /**
     * One Bundle instance is reused for every page, so both fragments are handed this same object
     * as their arguments.
     */
    private var bundle = Bundle()
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // The text is written before the branch under the key result, so both fragment types find
        // it under the same key.
        bundle.putString("result", search)
        return if (position == 0) {
            val searchDynamicFragment = SearchResultDynamicFragment()
            searchDynamicFragment.arguments = bundle
            searchDynamicFragment
        } else {
            val searchUserFragment = SearchResultUserFragment()
            searchUserFragment.arguments = bundle
            searchUserFragment
        }
    }

}
