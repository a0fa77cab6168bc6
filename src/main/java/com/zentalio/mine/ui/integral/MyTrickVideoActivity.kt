/*
 * Plays a fade in when it opens and closes itself half a second later, using the same fade on the
 * timed close and on back press.
 */
package com.zentalio.mine.ui.integral

import android.os.Handler
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityMyTrickVideoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/MyTrickVideoActivity")
class MyTrickVideoActivity : BaseActivity<ActivityMyTrickVideoBinding>() {

    private val mViewModel by viewModel<CommonViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_trick_video
    }

    override fun init() {
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
        // The runnable runs on the main thread 500 ms after init, so finish() is called even if
        // the user does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        },500)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the fade applies to the close that back press starts.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initViewModel() {

    }

    override fun click(view: View) {

    }
}
