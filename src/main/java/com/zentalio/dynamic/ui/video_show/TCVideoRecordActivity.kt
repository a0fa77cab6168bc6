/*
 * Sets up the recording screen's toolbar, with a black back arrow placed under an immersive status
 * bar.
 */
package com.zentalio.dynamic.ui.video_show

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityTcvideoRecordBinding

/**
 * The video recording screen reached at /dynamic/TCVideoRecordActivity; back closes it.
 */
@Route(path = "/dynamic/TCVideoRecordActivity")
class TCVideoRecordActivity : BaseActivity<ActivityTcvideoRecordBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_tcvideo_record
    }

    override fun init() {
        initImmersionBar()
        // One builder is configured inside the let block and applied by init at the end, so the
        // titleBar setting takes effect.
        val bar = ImmersionBar.with(this)
        // If the binding is null, the toolbar setup is skipped, but bar.init still runs.
        mBinding?.let {
            // Exposes this activity to the layout's activity variable.
            it.activity = this
            it.toolbarLayout.toolbarLine.visibility = View.GONE
            bar.titleBar(it.toolbarLayout.clToolbar)
            it.toolbarLayout.toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener { finish() }
            }
        }
        bar.init()
    }
}
