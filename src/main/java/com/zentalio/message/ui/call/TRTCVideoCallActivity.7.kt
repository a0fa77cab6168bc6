package com.zentalio.message.ui.call

import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tormeria.beauty.utils.MhDataManager
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.ShockUtil
import com.zentalio.common.utils.loge
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TRTCVideoCallActivity : BaseActivity<ActivityTrtcVideoBinding>() {
    private var roomId: Int = 0
    private var tCallType: Int = 4
    private var mCallType = 0
    private lateinit var mSelfModel: UserModel                 //自己的 model，可以是主叫也可以是被叫
    private lateinit var mOppositeUserModel: UserModel         //对端的 model，可以是主叫也可以是被叫
    private lateinit var mITRTCAVCall: ITRTCAVCall             //视频通话的 API 接口层
    private lateinit var myVideoView: TXCloudVideoView
    private lateinit var cameraOpen: Drawable
    private lateinit var cameraClose: Drawable
    private lateinit var bottomCameraOpen: Drawable
    private lateinit var bottomCameraClose: Drawable
    private lateinit var micOpen: Drawable
    private lateinit var micClose: Drawable
    private lateinit var speakerOpen: Drawable
    private lateinit var speakerClose: Drawable
    private var isSpeaker = true // 是否是扬声器 默认是扬声器
    private var isCloseCamera = false // 是否关闭摄像头 默认是打开的
    private var isMuteMic = false // 是否关闭麦克风 默认是打开的
    private var isFrontCamera = true // 默认前置摄像头

    private var mTimeCount = 0
    private var mTimeRunnable: Runnable? = null
    private var mTimeHandler: Handler? = null
    private var callCount = 0
    private var consumeTime = 0 // 通话消耗分钟数
    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                tvHangup -> {
                    // 挂断
                    mITRTCAVCall.hangup()
                    // Finishing waits 500 ms after hangup, and the activity is checked because it
                    // may already be destroyed by then.
                    Handler().postDelayed({
                        if (!isDestroyed) {
                            finishActivity()
                        }
                    }, 500)
                }
                tvSwitchCamera -> {
                    // 切换摄像头
                    isFrontCamera = !isFrontCamera
                    mITRTCAVCall.switchCamera(isFrontCamera)
                }
                tvCamera -> {
                    // tvCamera and tvCloseCamera share isCloseCamera, so either button toggles the
                    // same camera state.
                    isCloseCamera = !isCloseCamera
                    if (isCloseCamera) {
                        mITRTCAVCall.closeCamera()
                        tvCamera.setCompoundDrawables(null, cameraClose, null, null)
                    } else {
                        mITRTCAVCall.openCamera(isFrontCamera, myVideoView)
                        // The beauty data manager is created again each time the camera is
                        // reopened.
                        MhDataManager.getInstance().create(mContext)
                        tvCamera.setCompoundDrawables(null, cameraOpen, null, null)
                    }
                }
                tvCloseCamera -> {
                    isCloseCamera = !isCloseCamera
                    if (isCloseCamera) {
                        tvCloseCamera.text = "开启摄像头"
                        mITRTCAVCall.closeCamera()
                        tvCloseCamera.setCompoundDrawables(null, bottomCameraClose, null, null)
                        // The top camera icon is updated here too, so both buttons show the shared
                        // state.
                        tvCamera.setCompoundDrawables(null, cameraClose, null, null)
                    } else {
                        tvCloseCamera.text = "关闭摄像头"
                        mITRTCAVCall.openCamera(isFrontCamera, myVideoView)
                        MhDataManager.getInstance().create(mContext)
                        tvCloseCamera.setCompoundDrawables(null, bottomCameraOpen, null, null)
                        tvCamera.setCompoundDrawables(null, cameraOpen, null, null)
                    }
                }
                tvMic -> {
                    // 是否关闭麦克风，点击切换
                    isMuteMic = !isMuteMic
                    mITRTCAVCall.setMicMute(isMuteMic)
                    tvMic.setCompoundDrawables(null, if (isMuteMic) micClose else micOpen, null, null)
                    // The toast reflects the new mute state after the toggle.
                    showToast(if (isMuteMic) getString(R.string.open_silent) else getString(R.string.close_silent))
                }
                tvSpeaker -> {
                    // 是否使用扬声器，点击切换
                    isSpeaker = !isSpeaker
                    mITRTCAVCall.setHandsFree(isSpeaker)
                    tvSpeaker.setCompoundDrawables(null, if (isSpeaker) speakerOpen else speakerClose, null, null)
                    showToast(if (isSpeaker) getString(R.string.use_speakers) else getString(R.string.use_handset))
                }
                tvRecharge, tvRecharge1 -> {
                    mCommonViewModel.requestGoldQueryList(1)
                }
                tvBeauty, tvBeautyMatching -> {
                    tormeRiaBeautyControl.visibility = View.VISIBLE
                }
                ivHangup -> {
                    // Only result 2 ends the call; any other result just closes the dialog.
                    PublicDialog(mContext) {
                        if (it == 2) {
                            ShockUtil.VibrateCancle()
                            mITRTCAVCall.hangup()
                            // Only when myInfo.sex is 2 is the room id posted on the
                            // "Women_hangup_room" event.
                            if (myInfo.sex == 2) {
                                LiveEventBus.get<Int>("Women_hangup_room").post(roomId)
                            }
                            Handler().postDelayed(Runnable {
                                if (!this@TRTCVideoCallActivity.isDestroyed) {
                                    finishActivity()
                                }
                            }, 500)
                        }
                    }.setTitle("提示")
                            .setContent("您是否结束当前通话")
                            .show()
                }
                tvGift -> { // 赠送礼物
                    openSendGiftDialog()
                }
            }
        }
    }

    private fun showTimeCount() {
        // A non-null runnable means the timer is already running, so a second call must not post
        // another tick chain; stopTimeCount clears it so the timer can be started again.
        if (mTimeRunnable != null) { // 防止重复走这个方法
            return
        }
        // The count restarts from zero each time the timer starts, and the label shows "00:00" at
        // once.
        mTimeCount = 0
        mBinding?.tvTime?.text = getShowTime(mTimeCount)
        if (mTimeRunnable == null) {

            // Each tick counts one second and reposts itself, so mTimeCount is the elapsed call
            // time in seconds.
            mTimeRunnable = object : Runnable {
                override fun run() {
                    ++mTimeCount
                    loge("calltime", "mTimeCount1 $mTimeCount")
                    // consumeTime goes up on every full minute, at seconds 60, 120, 180 and so on.
                    if (mTimeCount % 60 == 0) {
                        ++consumeTime // 每一分钟消耗+1
                    }
                    if (mCallType == 2) {
                        // For call type 2 a fee deduction is requested on the first second of each
                        // minute (1, 61, 121 …), so each minute is charged as it begins.
                        if (mTimeCount % 60 == 1) {
                            ++callCount
                            val uid = if (mCallType == 1) mOppositeUserModel.userId.toInt() else mSelfModel.userId.toInt()
                            val weiid = if (mCallType == 1) mSelfModel.userId.toInt() else mOppositeUserModel.userId.toInt()
                            mViewModel.requestDeduckFee(roomId, uid, weiid, callCount, tCallType)
                        }
                    }
                    // The check request fires at second 5 of each minute for type 2 and second 7
                    // otherwise; callCount is shared with the deduction above, so for type 2 it
                    // rises twice per minute.
                    if (mTimeCount % 60 == if (mCallType == 2) 5 else 7) {
                        ++callCount
                        val uid = if (mCallType == 1) mOppositeUserModel.userId.toInt() else mSelfModel.userId.toInt()
                        val weiid = if (mCallType == 1) mSelfModel.userId.toInt() else mOppositeUserModel.userId.toInt()
                        mViewModel.requestCheckDeduckFee(roomId, uid, weiid, callCount, 2)
                    }
                    mBinding?.let {
                        // The label is set on the main dispatcher and skipped once the activity is
                        // finishing or destroyed.
                        GlobalScope.launch(Dispatchers.Main) {
                            if (!isDestroyed && !isFinishing) { // 如果退出了就不执行此任务了
                                it.tvTime.text = getShowTime(mTimeCount)
                            }
                        }
                    }
                    // The tick reposts only while the runnable is still set; stopTimeCount nulls
                    // it and removes pending callbacks, which ends the chain.
                    mTimeRunnable?.let { runnable ->
                        mTimeHandler?.postDelayed(runnable, 1000)
                    }
                }
            }

        }
        // The first tick runs one second after start, matching the "00:00" shown just above.
        mTimeRunnable?.let { runnable ->
            loge("calltime", "postDelayed 2 1000")
            mTimeHandler?.postDelayed(runnable, 1000)
        }
    }

    fun getShowTime(count: Int): String {
        // Example: 125 seconds gives "02:05"; minutes are not wrapped into hours, so 3600 gives
        // "60:00".
        return String.format("%02d:%02d", count / 60, count % 60)
    }

    private fun stopTimeCount() {
        mTimeRunnable?.let { runnable ->
            mTimeHandler?.removeCallbacks(runnable)
        }
        mTimeRunnable = null
    }
}
