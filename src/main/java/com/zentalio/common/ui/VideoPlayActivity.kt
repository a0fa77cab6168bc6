/*
 * Plays one video-on-demand URL, read from the "result" intent extra, with a Tencent TXVodPlayer
 * drawn into the layout's cloud video view. The player is created in initView, gets its listeners
 * in initListener and starts in initData, so those calls must come in that order. Progress events
 * drive the seek bar and the time labels, and releasing the seek bar seeks the player. Lifecycle
 * callbacks pause and resume the view and player together, and onDestroy stops and releases them.
 */
package com.zentalio.common.ui

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.R
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.databinding.ActivityVideoPlayBinding
import com.zentalio.common.utils.TimeUtils
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer

/**
 * @Description : 视频播放
 */
class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding>() {

    /**
     * Nullable because it exists only from initView until onDestroy; every use goes through ?. so
     * calls after release do nothing.
     */
    private var mVodPlayer: TXVodPlayer? = null


    override fun getLayoutId(): Int = R.layout.activity_video_play

    override fun init() {
        initImmersionBar(false)
        ImmersionBar.with(this).run {
            mBinding?.toolbarLayout?.let {
                it.toolbarLine.visibility = View.GONE
                titleBar(it.clToolbar)
                it.toolbar.let { toolbar ->
                    toolbar.setNavigationIcon(R.drawable.ic_arrow_white)
                    toolbar.setNavigationOnClickListener {
                        finish()
                    }
                }
            }
            init()
        }
    }

    override fun initView() {
        mBinding?.run {
            activity = this@VideoPlayActivity
            mVodPlayer = TXVodPlayer(mContext)
            mVodPlayer?.setPlayerView(tXCloudVideoView)
        }
    }

    override fun initListener() {
        mBinding?.run {
            mVodPlayer?.setVodListener(object : ITXVodPlayListener {
                override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
                    when (event) {
                        // Each progress event carries both position and total length, so the seek
                        // bar maximum is refreshed on every tick. The bar and both labels use the
                        // same integer units the player reports.
                        TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                            val progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS)
                            playTime.text = TimeUtils.secondToTime(progress)
                            seekbar.progress = progress

                            val duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION)
                            seekbar.max = duration
                            playAllTime.text = TimeUtils.secondToTime(duration)
                        }
                    }
                }

                override fun onNetStatus(player: TXVodPlayer, param: Bundle) {

                }

            })

            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // Seeks only when the drag ends, so moving the thumb does not fire a seek per
                // step; the bar's progress is passed straight to seek.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    mVodPlayer?.seek((seekBar.progress))
                }

            })
        }
    }

    override fun initData() {
        mBinding?.run {
            // A missing extra falls back to an empty string, which is passed to the player
            // unchanged.
            mVodPlayer?.startVodPlay(intent?.extras?.getString("result", "") ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding?.run {
            tXCloudVideoView?.onResume()
            mVodPlayer?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding?.run {
            tXCloudVideoView?.onPause()
            mVodPlayer?.pause()
        }
    }

    /**
     * The view and player are released before super.onDestroy runs.
     */
    override fun onDestroy() {
        mBinding?.run {
            tXCloudVideoView?.onDestroy()
            mVodPlayer?.stopPlay(true)
            mVodPlayer = null
        }

        super.onDestroy()
    }


}
