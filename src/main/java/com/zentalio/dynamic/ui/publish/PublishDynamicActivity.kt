/*
 * Hosts a two-page publishing screen: a ViewPager2 filled by PublishDynamicVpAdapter with a
 * TabLayout whose labels come from titles. The init step places the toolbar under the status bar
 * and wires the back button. initView then binds the activity into the layout and links tabs to
 * pages.
 */
package com.zentalio.dynamic.ui.publish

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Build
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityPublishDynamicBinding
import com.zentalio.dynamic.ui.adapter.PublishDynamicVpAdapter

@Route(path = "/dynamic/PublishDynamicMenuActivity")
class PublishDynamicActivity : BaseActivity<ActivityPublishDynamicBinding>() {

    /**
     * Tab labels by page index; the adapter must not report more pages than this list holds.
     */
    private val titles = arrayListOf("照片", "视频")

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_dynamic
    }

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.apply {
                titleBar(toolbar)
                ivBack.onSingleClick {
                    finish()
                }
            }
            // Inside apply the innermost receiver is the ImmersionBar, so this calls its init() to
            // apply the setup, not the activity's own init().
            init()
        }
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@PublishDynamicActivity

            // Setting the limit to the tab count keeps both pages alive, so switching tabs does
            // not rebuild either page.
            viewPager2.offscreenPageLimit = titles.size
            viewPager2.adapter = PublishDynamicVpAdapter(this@PublishDynamicActivity)

            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                tab.text = titles[position]
                // tooltipText exists only from API 26, so older devices skip this step.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Clear the tab's long-press tooltip
                    tab.view.tooltipText = null
                }
            }.attach()
        }
    }
}
