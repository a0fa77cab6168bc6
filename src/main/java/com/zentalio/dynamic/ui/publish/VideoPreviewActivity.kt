/*
 * Previews a recorded video before it is published. initData reads the video path from the intent,
 * saves a thumbnail of the video to a file and starts playback. The player is created in initView
 * and draws into the layout's video view. The lifecycle callbacks pass resume, pause and destroy
 * on to both the view and the player. The toolbar's next button sends both paths on to the publish
 * screen.
 */
package com.zentalio.dynamic.ui.publish

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityVideoPreviewBinding
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import com.tencent.rtmp.TXVodPlayer

@Route(path = "/dynamic/VideoPreviewActivity")
class VideoPreviewActivity : BaseActivity<ActivityVideoPreviewBinding>() {

    /**
     * Empty until initData reads the "mediaPath" extra, then forwarded under the same key.
     */
    private var videoPath = ""
    /**
     * File path returned for the saved thumbnail, forwarded as "coverPath".
     */
    private var thumbPath = ""
    /**
     * Null until initView runs and again after onDestroy, so every use goes through ?. calls.
     */
    private var mVodPlayer: TXVodPlayer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_video_preview
    }

    override fun init() {
        initImmersionBar()
        //配置布局
        val bar = ImmersionBar.with(this)
        // 沉浸式状态栏
        mBinding?.let {
            val layout = it.toolbarLayout
            layout?.let { toolbarLayout ->
                toolbarLayout.toolbarLine.visibility = View.GONE
                // The bar.init() call at the end applies this, so it must stay after every builder
                // call.
                bar.titleBar(toolbarLayout.clToolbar)
                toolbarLayout.tvTitle.text = "预览"
                toolbarLayout.toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener {
                        finish()
                    }
                }
                toolbarLayout.tvSure.apply {
                    visibility = View.VISIBLE
                    text = "下一步"
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2742))
                    onSingleClick {
                        //跳转到发布内容界面
                        ARouter.getInstance().build("/dynamic/PublishDynamicVideoActivity")
                            .withString("mediaPath",videoPath)
                            .withString("coverPath",thumbPath).navigation()
                        // Finishing here means back from the publish screen skips this preview.
                        finish()
                    }
                }
            }
        }

        bar.init()
    }

    override fun initView() {
        mBinding?.let {
            it.activity = this
            mVodPlayer = TXVodPlayer(mContext)
            mVodPlayer?.setPlayerView(it.tXCloudVideoView)
        }

    }

    override fun initData() {
        if (null == mBinding) {
            return
        }
        // A missing extra or key gives an empty path.
        videoPath = intent?.extras?.getString("mediaPath", "") ?: ""
        val bitmap = FileUtil.getVideoThumb(videoPath)
        thumbPath = FileUtil.saveBitmap("JCamera", bitmap)

        // Skipped if initView never created the player.
        mVodPlayer?.startVodPlay(videoPath)

    }

    override fun onResume() {
        super.onResume()
        mBinding?.let {
            it.tXCloudVideoView.onResume()
            mVodPlayer?.resume()
        }

    }

    override fun onPause() {
        super.onPause()
        mBinding?.let {
            it.tXCloudVideoView.onPause()
            mVodPlayer?.pause()
        }
    }

    override fun onDestroy() {
        mBinding?.let {
            it.tXCloudVideoView.onDestroy()
            // Stops playback before the player reference is dropped.
            mVodPlayer?.stopPlay(true)
            mVodPlayer = null
        }
        super.onDestroy()
    }
}
