/*
 * Binds the activity_video_record layout, sets up the immersive status bar, and passes the
 * activity itself to the layout as its activity variable.
 */
package com.zentalio.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.zentalio.common.base.BaseActivity
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityVideoRecordBinding

/**
 * The intro video recording screen reached at /mine/VideoRecordActivity; back closes it.
 */
@Route(path = "/mine/VideoRecordActivity")
class VideoRecordActivity : BaseActivity<ActivityVideoRecordBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_video_record

    override fun init() {
        initImmersionBar()
        // mBinding is nullable; when it is null, neither the variable nor the back listener is
        // set.
        mBinding?.let {
            it.activity = this
            it.btnBack.setOnClickListener { finish() }
        }
    }
}
