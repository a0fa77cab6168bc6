/*
 * Lets the user record, play back, delete and save a short greeting voice clip, then upload it and
 * store its address on the server. initData loads any saved clip from myInfo and shows its length.
 * Tapping the microphone starts and stops recording through AudioPlayer, while a background-thread
 * timer updates the clock once per second. A finished recording puts its local path in audioUrl.
 * Save uploads that file, each ViewModel observer triggers the next step, and a successful update
 * closes the screen. The audioUrl field and the timer fields are the state these steps share.
 */
package com.zentalio.mine.ui.chatSettings

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.UploadType
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.giftPlayer.AlphaMode
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityGreetingsAudioBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tencent.qcloud.tim.uikit.component.AudioPlayer

import java.io.IOException

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/GreetingsVoiceActivity")
class GreetingsVoiceActivity : BaseActivity<ActivityGreetingsAudioBinding>() {

    /**
     * Empty means no clip. A value containing NetWorkConstants.IM_IMAGE_HTTP is an already-saved
     * remote clip. Anything else is a new local recording waiting to be uploaded.
     */
    var audioUrl = ""

    private val mViewModel by viewModel<MineViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_greetings_audio
    }

    override fun init() {
        initImmersionBar(false)
        val bar = ImmersionBar.with(this)

        mBinding?.toolbarLayout?.let { toolbarLayout ->
            toolbarLayout.toolbarLine.visibility = View.GONE
            bar.titleBar(toolbarLayout.clToolbar)

            toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_close_white)
            toolbarLayout.toolbar.setNavigationOnClickListener { finish() }

            val right = toolbarLayout.tvSure
            right.visibility = View.VISIBLE
            right.text = "保存"
            right.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
            right.onSingleClick {
                // Save does nothing when there is no clip or the clip is already remote, so only a
                // fresh local recording gets uploaded.
                if (audioUrl.isNotEmpty() && !audioUrl.contains(NetWorkConstants.IM_IMAGE_HTTP)) {
                    // 上传语音到七牛
                    mCommonViewModel.uploadVoice2(
                        this,
                        audioUrl, UploadType.TYPE_VOICE, true, 6
                    )
                }
            }
        }
        bar.init()
    }

    /**
     * The timer state lives on its own HandlerThread. A non-null mTimeRunnable means the clock is
     * ticking.
     */
    private var mTimeHandler: Handler? = null
    private var mTimeHandlerThread: HandlerThread? = null
    private var mTimeCount = 0
    private var mTimeRunnable: Runnable? = null
    private var isStartRecord = false

    override fun initView() {
        mBinding?.let {
            it.activity = this

            // The looper exists only after start(), so the Handler is built after it. If the
            // handler were null, every later postDelayed would silently do nothing.
            mTimeHandlerThread = HandlerThread("time-count-thread")
            mTimeHandlerThread?.start()
            mTimeHandler = mTimeHandlerThread?.looper?.let { looper -> Handler(looper) }

            it.giftVideoView.setAlphaMode(AlphaMode.LeftAlphaRightColor)
            it.giftVideoView.setVideoFromAssets("blind_date_record_audio.mp4")
            // Loads the same asset again each time it ends, so the animation loops for as long as
            // it is visible.
            it.giftVideoView.setOnVideoEndedListener {
                it.giftVideoView.setVideoFromAssets("blind_date_record_audio.mp4")
            }
        }
    }

    override fun initData() {
        mBinding?.let { binding ->
            audioUrl = myInfo.sayHiVoice ?: ""
            if (audioUrl.isEmpty()) {
                binding.tvTip1.text = "点击话筒开始录制语音介绍"
                binding.tvTime.text = ""
                binding.ivDelete.visibility = View.GONE
                binding.ivPlay.visibility = View.GONE
            } else {
                binding.tvTip1.text = "语音介绍"
                binding.ivDelete.visibility = View.VISIBLE
                binding.ivPlay.visibility = View.VISIBLE

                // Prepares the saved remote clip only to read its length in milliseconds. For
                // example, 65000 becomes 65 seconds and shows as "01:05". Only IOException is
                // caught here.
                val mediaPlayer = MediaPlayer()
                try {
                    mediaPlayer.setDataSource(audioUrl)
                    mediaPlayer.prepare()
                    val duration = mediaPlayer.duration
                    if (duration > 0) {
                        binding.tvTime.text = getShowTime(duration / 1000)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initViewModel() {
        // Without a binding, none of the observers below are registered.
        mBinding ?: return

        mViewModel.loadingLiveData.observe(this) {
            if (it.needLoading) {
                showLoading(it.loading)
            } else {
                showLoading(false)
            }
        }
        // On success, posts a null event on "updateChatSayHi" so listeners elsewhere can refresh,
        // then closes the screen.
        mViewModel.updateChatData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                LiveEventBus.get<Any?>("updateChatSayHi").post(null)
                mViewModel.showToast("修改成功")
                finish()
            }
        }

        // 七牛
        mCommonViewModel.loadingLiveData.observe(this) {
            if (it.needLoading) {
                showLoading(it.loading)
            } else {
                showLoading(false)
            }
        }
        // The token is stored in Constants before uploadVoice is called with the same audioUrl
        // that Save checked.
        mCommonViewModel.qiNiuTokenData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                Constants.qiNiuToken = it.result?.data ?: ""
                mCommonViewModel.uploadVoice(
                    audioUrl,
                    UploadType.TYPE_VOICE, true
                )
            }
        }
        mCommonViewModel.singleFileData.observe(this) {
            // Joins the upload key to the IM_IMAGE_HTTP prefix. The result is the same remote form
            // that Save later skips.
            mViewModel.requestUpdateChat(4, NetWorkConstants.IM_IMAGE_HTTP + it.key, true)
        }
    }

    override fun click(view: View) {
        mBinding ?: return
        when (view) {
            mBinding?.ivRecord -> {
                // isStartRecord switches the microphone between start and stop. Stopping only
                // calls stopRecord, and the outcome arrives through the callback given to
                // startRecord.
                if (!isStartRecord) {
                    isStartRecord = true
                    mBinding!!.tvTip1.text = "再次点击话筒停止录制语音介绍"
                    mBinding!!.giftVideoView.isVisible = true

                    showTimeCount()
                    AudioPlayer.getInstance().startRecord {
                        recordComplete(it)
                    }
                } else {
                    mBinding!!.tvTip1.text = "点击右上角保存按钮语音介绍"
                    isStartRecord = false
                    AudioPlayer.getInstance().stopRecord()
                }
            }
            mBinding?.ivDelete -> {
                PublicDialog(mContext) {
                    // The clear only runs when the dialog reports 2.
                    if (it == 2) {
                        AudioPlayer.getInstance().stopPlay()
                        mBinding!!.tvTip1.text = ""
                        mBinding!!.tvTime.text = ""
                        audioUrl = ""
                        mBinding!!.ivDelete.visibility = View.GONE
                        mBinding!!.ivPlay.visibility = View.GONE

                        // Deleting sends an empty value to the server right away without waiting
                        // for Save. A successful response then triggers the updateChatData
                        // observer, which closes the screen.
                        mViewModel.requestUpdateChat(4, "", true)
                    }
                }.setTitle("确定删除语音介绍?").show()
            }
            mBinding?.ivPlay -> {
                mBinding!!.giftVideoView.isVisible = true
                // The animation is shown during playback and hidden by the completion callback.
                AudioPlayer.getInstance().startPlay(audioUrl) {
                    mBinding!!.giftVideoView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Checks run in order. A failure or a zero duration reports type 5. A length under 1000 ms
     * reports type 4, so 800 ms counts as too short. Only a recording that passes both checks
     * stops the timer and replaces audioUrl.
     */
    private fun recordComplete(isSuccess: Boolean) {
        mBinding ?: return
        mBinding!!.giftVideoView.isVisible = false
        // 获取录音时长
        val duration = AudioPlayer.getInstance().getDuration()
        if (!isSuccess || duration == 0) {
            // 异常
            stopAbnormally(5)
            return
        }

        if (duration < 1000) {
            // 语音录制时长过短
            stopAbnormally(4)
            return
        }

        stopTimeCount()

        // Replacing audioUrl with the local path is what makes Save upload this recording.
        audioUrl = AudioPlayer.getInstance().getPath()

        mBinding!!.tvTip1.text = "语音介绍"
        mBinding!!.ivDelete.visibility = View.VISIBLE
        mBinding!!.ivPlay.visibility = View.VISIBLE
    }

    // 停止录制异常
    private fun stopAbnormally(type: Int) {
        mBinding ?: return
        // Posting to the root view runs the toast on the main thread, whatever thread called this.
        mBinding!!.root.post {
            if (type == 4) {
                showToast(getString(R.string.say_time_short))
            } else {
                showToast(getString(R.string.record_fail))
            }
        }
    }

    // 开始录音时 -- 开始计时
    private fun showTimeCount() {
        // Returns early if a runnable already exists, so a second start cannot post a second
        // ticking loop.
        if (mTimeRunnable != null) {
            return
        }
        mTimeCount = 0
        mBinding?.tvTime?.text = getShowTime(mTimeCount)

        if (mTimeRunnable == null) {
            // Each tick runs on the background thread. It increments the count, sends the text
            // update to the UI thread and posts itself again after 1000 ms. After three ticks the
            // clock shows "00:03".
            mTimeRunnable = Runnable {
                mTimeCount++
                runOnUiThread {
                    mBinding?.tvTime?.text = getShowTime(mTimeCount)
                }
                mTimeHandler?.postDelayed(mTimeRunnable!!, 1000L)
            }
        }
        mTimeRunnable?.let {
            mTimeHandler?.postDelayed(it, 1000L)
        }
    }

    // 录音完成时 -- 停止计时
    private fun stopTimeCount() {
        // Removes the pending tick and clears the runnable so the next showTimeCount builds a new
        // one and resets the count to zero.
        mTimeRunnable?.let { mTimeHandler?.removeCallbacks(it) }
        mTimeRunnable = null
    }

    @SuppressLint("DefaultLocale")
    private fun getShowTime(time: Int): String {
        // Converts seconds to minutes and seconds. For example, 125 becomes "02:05". Past 99
        // minutes the minutes field grows to three digits.
        return String.format("%02d:%02d", time / 60, time % 60)
    }

    /**
     * Stops recording and playback before closing. This covers the toolbar close button and the
     * finish after a successful update.
     */
    override fun finish() {
        AudioPlayer.getInstance().stopRecord()
        AudioPlayer.getInstance().stopPlay()
        super.finish()
    }
}
