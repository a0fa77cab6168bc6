/*
 * Shows search results in two tabs, backed by a ViewPager2 filled by SearchVpAdapter and seeded
 * with the "search" intent extra. When the user submits a new query, the pager is not rebuilt. The
 * query is stored and posted on the "toSearch" LiveEventBus channel so listening pages can refresh
 * themselves.
 */
package com.zentalio.home.ui.search

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Build
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.home.R
import com.zentalio.home.databinding.ActivitySearchResultBinding
import com.zentalio.home.ui.adapter.viewpager.SearchVpAdapter

@Route(path = "/home/SearchResultActivity")
class SearchResultActivity : BaseActivity<ActivitySearchResultBinding>() {

    private var search: String = ""
    /**
     * The list order sets the tab order: position 0 is the dynamic tab and position 1 is the user
     * tab.
     */
    private val titles = arrayListOf(R.string.search_result_dynamic, R.string.search_result_user)
    override fun getLayoutId(): Int = R.layout.activity_search_result

    override fun init() {
        initImmersionBar()
        // Uses the toolbar as the immersion title bar so it sits below the status bar; this is
        // skipped when the binding is null.
        ImmersionBar.with(this)
            .apply {
                mBinding?.let { this.titleBar(it.toolbar) }
            }.init()
    }

    override fun initView() {
        mBinding?.setActivity(this)
    }

    override fun initListener() {
        mBinding?.let { binding ->
            binding.etSearch.setOnEditorActionListener { _, _, _ ->
                search = binding.etSearch.text.toString()
                // Any editor action posts the query, not just the search key; returning true
                // consumes the event.
                LiveEventBus.get("toSearch", String::class.java).post(search)
                true
            }
        }
    }

    override fun initData() {
        mBinding?.let { binding ->
            search = intent.extras?.getString("search") ?: ""
            binding.etSearch.setText(search)
            // Set to the page count (2) so both pages stay alive and keep observing new queries.
            binding.viewPager2.offscreenPageLimit = titles.size
            binding.viewPager2.adapter = SearchVpAdapter(this, search)
            TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
                tab.text = getString(titles[position])
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Clears the long-press tooltip that tabs show on API 26 and above.
                    tab.view.tooltipText = null
                }

            }.attach()
        }
    }

    override fun click(view: View) {
        mBinding?.let { binding ->
            when (view) {
                binding.ivBack -> {
                    finish()
                }
            }
        }
    }
}
