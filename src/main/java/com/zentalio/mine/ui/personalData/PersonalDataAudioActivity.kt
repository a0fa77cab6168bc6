/*
 * Lets the user record, play back, delete and upload a voice introduction for their profile.
 * initData shows any existing recording passed in the "result" extra and reads its length with
 * MediaPlayer. A granted tap on the record button starts recording through the shared AudioPlayer,
 * and a second tap stops it; meanwhile a timer on a background HandlerThread updates tvTime once a
 * second. recordComplete checks the clip, then uploads it, and the singleFileData observer turns
 * the upload key into a URL and requests a profile update. A successful update posts on the
 * "perfectMyVideoOrAudio" LiveEventBus channel. Each step reads and rewrites the shared audioUrl.
 */
package com.zentalio.mine.ui.personalData

import android.Manifest
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.UploadType
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.giftPlayer.AlphaMode
import com.zentalio.mine.R
import com.zentalio.mine.bean.PerfectMyVideoOrAudioBean
import com.zentalio.mine.databinding.ActivityBlindDateAudioBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException

@Route(path = "/mine/MyBlindDateAudioActivity")
class PersonalDataAudioActivity : BaseActivity<ActivityBlindDateAudioBinding>() {

    /**
     * Holds the extra's URL, then the local recording path after recordComplete, then the full
     * remote URL after upload, or empty after delete; every observer and click handler reads
     * whatever value is current.
     */
    var audioUrl = ""

    private val mViewModel by viewModel<MineViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()
    private var mTimeHandlerThread: HandlerThread? = null
    private var mTimeHandler: Handler? = null
    private var mTimeRunnable: Runnable? = null
    /**
     * Elapsed seconds; incremented on the timer thread and read inside runOnUiThread for display.
     */
    private var mTimeCount = 0
    /**
     * Toggle for the record button: false means the next granted tap starts recording, true means
     * it stops it.
     */
    private var isStartRecord = false

    override fun getLayoutId(): Int {
        return R.layout.activity_blind_date_audio

    }

    override fun init() {
        initImmersionBar(false)
        val bar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.apply {
            toolbarLine.visibility = View.GONE
            bar.titleBar(clToolbar)
            toolbar.run {
                setNavigationIcon(R.drawable.ic_close_white)
                setNavigationOnClickListener { finish() }
            }
        }
        bar.init()
    }

    override fun initView() {
        mBinding?.let { it ->
            it.activity = this
            // The timer gets its own looper, and mTimeHandler must exist before showTimeCount
            // runs, because the runnable dereferences it with !!.
            mTimeHandlerThread = HandlerThread("time-count-thread")
            mTimeHandlerThread?.let { thread ->
                thread.start()
                mTimeHandler = Handler(thread.looper)
            }
            it.giftVideoView.apply {
                setAlphaMode(AlphaMode.LeftAlphaRightColor)
                setVideoFromAssets("blind_date_record_audio.mp4")
                // Reloading the same asset when it ends keeps the animation looping for as long as
                // the view is visible.
                setOnVideoEndedListener {
                    setVideoFromAssets("blind_date_record_audio.mp4")
                }
            }
        }
    }

    override fun initData() {
        mBinding?.run {
            // A missing intent, extras or key all fall back to an empty string, which selects the
            // empty-state branch below.
            audioUrl = intent?.extras?.getString("result", "") ?: ""
            if (audioUrl.isEmpty()) {
                tvTip1.text = ""
                tvTime.text = ""
                ivDelete.visibility = View.GONE
                ivPlay.visibility = View.GONE
            } else {
                tvTip1.text = "语音介绍"
                ivDelete.visibility = View.VISIBLE
                ivPlay.visibility = View.VISIBLE

                val player = MediaPlayer()
                try {
                    player.setDataSource(audioUrl)
                    player.prepare()
                    val duration = player.duration
                    if (duration > 0) {
                        // duration is in milliseconds, so for example 75500 becomes 75 seconds,
                        // shown as "01:15"; a non-positive duration leaves tvTime unchanged.
                        tvTime.text = getShowTime(duration / 1000)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initViewModel() {
        mBinding?.let {
            mViewModel.loadingLiveData.observe(this) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            mViewModel.updateUserDetailData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // After a delete audioUrl is blank, so no toast appears, but the event below
                    // is still posted with the empty URL.
                    if (audioUrl.isNotBlank()) {
                        mViewModel.showToast("修改成功，审核成功后自动替换！")
                    }
                    val event =
                        LiveEventBus.get("perfectMyVideoOrAudio", PerfectMyVideoOrAudioBean::class.java)
                    event.post(PerfectMyVideoOrAudioBean(1, audioUrl))
                }
            }
            mCommonViewModel.loadingLiveData.observe(this) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            mCommonViewModel.qiNiuTokenData.observe(this) { state ->
                if (state.dataState == DataState.STATE_SUCCESS) {
                    // The token is stored globally before uploadVoice runs; a missing result
                    // stores an empty string.
                    Constants.qiNiuToken = state.result?.data ?: ""
                    mCommonViewModel.uploadVoice(audioUrl, UploadType.TYPE_VOICE, true)
                }
            }
            mCommonViewModel.singleFileData.observe(this) {
                // The upload key is appended to the IMAGE_HTTP prefix. This replaces the local
                // path, so the update request and the event that follows it carry the remote URL.
                audioUrl = NetWorkConstants.IMAGE_HTTP + it.key
                mViewModel.requestUpdateUserDetail(audioUrl)


            }
        }
    }

    override fun click(view: View) {
        mBinding?.apply {
            if (view == ivRecord) {
                val ss = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
                val permissionTip = "存储权限:用于数据缓存和聊天数据的缓存；\n音频权限:用于聊天时发送语音消息和音视频通话时使用。"
                // The explanation dialog stays up while the request is pending. The subscriber
                // dismisses it whether or not the permissions are granted; the return value may be
                // null, hence the safe call.
                val permissDialog = PermissionUtils.checkPermissionWithDialog(this@PersonalDataAudioActivity, ss, permissionTip)
                val rxPermission = RxPermissions(this@PersonalDataAudioActivity)
                rxPermission.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                ).subscribe { granted ->
                    permissDialog?.dismiss()
                    if (granted) {
                        if (!isStartRecord) {
                            isStartRecord = true
                            tvTip1.text = "录制中"
                            giftVideoView.setVisibility(View.VISIBLE)
                            showTimeCount()
                            // AudioPlayer passes a success flag to this callback, which
                            // recordComplete checks together with the recorded duration.
                            AudioPlayer.getInstance().startRecord { recordComplete(it) }
                        } else {
                            isStartRecord = false
                            AudioPlayer.getInstance().stopRecord()
                        }
                    } else {
                        // When the dialog callback receives 2, the app's system settings page
                        // opens so the user can grant the permissions there.
                        OpenPermissionDialog(mContext, "录制音频需要读取储存卡、录音权限") { if (it == 2) AppUtil.toSettings(mContext) }.show()
                    }
                }
            } else if (view == ivDelete) {
                // When the confirm callback receives 2, playback stops, the UI is reset and an
                // empty URL is sent, which clears the voice introduction on the server.
                PublicDialog(mContext) { if (it == 2) {
                    AudioPlayer.getInstance().stopPlay()
                    tvTip1.text = ""
                    tvTime.text = ""
                    audioUrl = ""
                    ivDelete.visibility = View.GONE
                    ivPlay.visibility = View.GONE
                    mViewModel.requestUpdateUserDetail(audioUrl)
                } }.setTitle("确定删除语音介绍?").show()
            } else if (view == ivPlay) {
                giftVideoView.setVisibility(View.VISIBLE)
                // The completion callback hides the animation that was shown for playback.
                AudioPlayer.getInstance().startPlay(audioUrl) { giftVideoView.setVisibility(View.GONE) }
            }
        }
    }

    private fun recordComplete(success: Boolean) {
        mBinding?.let {
            it.giftVideoView.setVisibility(View.GONE)
            val duration = AudioPlayer.getInstance().duration
            // A failed recording or a zero duration counts as a failure; otherwise anything under
            // 1000 ms of AudioPlayer duration counts as too short.
            if (!success || duration == 0) {
                stopAbnormally(RECORD_FAIL)
                return
            }
            if (duration < 1000) {
                stopAbnormally(RECORD_TOO_SHORT)
                return
            }
            stopTimeCount()
            // This is a local file path; from here uploadVoice2 sends it, and the singleFileData
            // observer later replaces it with the remote URL.
            audioUrl = AudioPlayer.getInstance().path
            it.tvTip1.text = "语音介绍"
            it.ivDelete.visibility = View.VISIBLE
            it.ivPlay.visibility = View.VISIBLE
            mCommonViewModel.uploadVoice2(this, audioUrl, UploadType.TYPE_VOICE,true, 6)
        }
    }

    private fun stopAbnormally(status: Int) {
        // Posting to the root view runs the toast on the UI thread's message queue.
        mBinding?.root?.post {
            if (status == RECORD_TOO_SHORT) {
                showToast(getString(R.string.say_time_short))
            } else {
                showToast(getString(R.string.record_fail))
            }
        }
    }

    private fun showTimeCount() {
        // This guard stops a second tap from starting a second self-rescheduling chain on the same
        // handler.
        if (mTimeRunnable != null) return
        mTimeCount = 0
        mBinding?.tvTime?.text = getShowTime(mTimeCount)

        if (mTimeRunnable == null) {
            mTimeRunnable = Runnable {
                mTimeCount++
                runOnUiThread { mBinding?.tvTime?.text = getShowTime(mTimeCount) }
                // The runnable reposts itself, ticking once a second until stopTimeCount removes
                // it; the first tick shows "00:01".
                mTimeHandler!!.postDelayed(mTimeRunnable!!, 1000)
            }
        }
        mTimeRunnable?.let {
            mTimeHandler?.postDelayed(it, 1000)
        }
    }

    private fun stopTimeCount() {
        mTimeRunnable?.let {
            // Removing only cancels the pending post. Clearing the field afterwards lets a later
            // showTimeCount build a fresh chain.
            mTimeHandler?.removeCallbacks(it)
        }
        mTimeRunnable = null
    }

    private fun getShowTime(count: Int): String {
        // Minutes are not capped, so 3600 seconds formats as "60:00" and 75 as "01:15".
        return String.format("%02d:%02d", count / 60, count % 60)
    }

    override fun finish() {
        // Both recording and playback are stopped before the screen closes, whether it closes
        // through the toolbar button or otherwise.
        AudioPlayer.getInstance().stopRecord()
        AudioPlayer.getInstance().stopPlay()
        super.finish()
    }

    companion object {
        // Reasons passed to stopAbnormally when a recording is rejected
        private const val RECORD_TOO_SHORT = 4
        private const val RECORD_FAIL = 5
    }

}
