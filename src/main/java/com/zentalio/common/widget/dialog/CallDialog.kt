/*
 * Shows a non-cancelable incoming-call prompt for a video or audio invitation from the given user,
 * ringing and vibrating while a 30-second countdown runs. All setup happens at construction: it
 * registers a listener on the shared TRTCAVCallImpl, starts the looping ringtone and vibration,
 * binds the caller's avatar and name, and starts the timer. The prompt ends in one of four ways:
 * hang-up (reject), answer (route to a call screen), countdown expiry (reject), or a busy, cancel,
 * timeout or end event from the listener. Each of these calls dismiss, which stops sound,
 * vibration and timer and unregisters the listener. Constents.isShow stays true from construction
 * until dismiss.
 */
package com.zentalio.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.CountDownTimer
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.R
import com.zentalio.common.bean.UserBean
import com.zentalio.common.databinding.DialogCallBinding
import com.zentalio.common.utils.Constents
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.liteav.model.TRTCAVCallListener
import com.tencent.qcloud.tuikit.TUICommonDefine

import java.io.Serializable

// 通话弹窗
class CallDialog(val mContext: Context,
                 val userModel: UserModel,
                 val callType:Int //2-视频 1-语音
): Dialog(mContext, R.style.StDialog) {
    private var mBinding: DialogCallBinding? = null
    /**
     * Looping ringtone player; dismiss releases it and nulls the field so a later dismiss call
     * skips stop and release.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var mCountDownTimer:CountDownTimer? = null
    /**
     * Kept as a field so dismiss can remove the same listener instance that was added to the
     * shared call object.
     */
    private var mTRTCAVCallListener:TRTCAVCallListener?=null

    init {
        initViews()
    }

    private fun initViews(){
        // Raised first and cleared only in dismiss, so the flag covers the whole time the prompt
        // exists.
        Constents.isShow = true
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_call, null, false)
        setContentView(mBinding!!.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        // Back press and outside taps can't close it; it closes only through the buttons, the
        // timer or a listener callback, and each of those runs dismiss's cleanup.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Only onLineBusy, onCallingCancel, onCallingTimeout and onCallEnd act, each by closing
        // the prompt; the other callbacks do nothing.
        mTRTCAVCallListener = object :TRTCAVCallListener{
            override fun onError(code: Int, msg: String) {
            }

            override fun onInvited(
                sponsor: String,
                userIdList: MutableList<String>,
                isFromGroup: Boolean,
                callType: Int
            ) {
            }

            override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>) {
            }

            override fun onUserEnter(userId: String) {
            }

            override fun onUserLeave(userId: String) {
            }

            override fun onReject(userId: String) {
            }

            override fun onNoResp(userId: String) {
            }

            override fun onLineBusy(userId: String) {
                dismiss()
            }

            override fun onCallingCancel() {
                ToastUtil.show(mContext.getString(R.string.cancel_calling))
                dismiss()
            }

            override fun onCallingTimeout() {
                ToastUtil.show(mContext.getString(R.string.call_time_out))
                dismiss()
            }

            override fun onCallEnd() {
                dismiss()
            }

            override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
            }

            override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {
            }

            override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {
            }

            override fun onExitRoom() {
            }

            override fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {
            }

            override fun onUserNetworkQualityChanged(networkQualityList: MutableList<TUICommonDefine.NetworkQualityInfo>?) {
            }

            override fun onRecvCustomCmdMsg(
                userId: String?,
                cmdID: Int,
                seq: Int,
                message: ByteArray?
            ) {
            }

        }
        // Registered on the shared instance, so it keeps receiving call events until dismiss
        // removes it.
        TRTCAVCallImpl.sharedInstance(mContext).addListener(mTRTCAVCallListener)

        mediaPlayer = MediaPlayer()
        mediaPlayer?.apply {
            isLooping = true
            setAudioAttributes(
                AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING).build()
            )
            try {
                // Both settings are read with true passed as the default, so ring and vibration
                // are on unless turned off.
                val isMsgShowMusic = SpUtils.getBoolean("IsMsgShowMusic", true)
                val isMsgShowVibra = SpUtils.getBoolean("IsMsgShowVibra", true)

                if (isMsgShowMusic) {//铃声
                    val audioManager: AudioManager =
                        mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    setVolume(audioManager.getStreamVolume(1).toFloat(), audioManager.getStreamVolume(1).toFloat())
                } else {
                    // With ringing turned off, the player still prepares and starts, but silently.
                    setVolume(0f, 0f)
                }

                // Per the Vibrator API, the array alternates off and on times in milliseconds
                // (wait 1000, vibrate 2000, wait 3000, vibrate 4000), and repeat index 0 loops it
                // from the start until dismiss cancels the vibrator.
                if (isMsgShowVibra) {//震动
                    (mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                        longArrayOf(1000, 2000, 3000, 4000), 0
                    )
                }

                // Vibration has already started here, so if loading or preparing the bundled
                // ringtone throws, the catch leaves the device vibrating without sound.
                setDataSource(context, Uri.parse("android.resource://${mContext.packageName}/${R.raw.call_bell}"))
                // prepare is synchronous, so start can follow directly.
                prepare()
                start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mBinding?.let { binding ->
            loadImage(context,binding.ivHead,userModel.userAvatar)
            binding.tvName.text = userModel.userName
            binding.tvTip.text = if(callType==2) "邀请你进行视频通话" else "邀请你进行语音通话"
            binding.ivHangup.onSingleClick{
                // Hang-up declines the invitation on the shared call object before closing.
                TRTCAVCallImpl.sharedInstance(mContext).reject()
                dismiss()
            }

            val instance = TRTCAVCallImpl.sharedInstance(mContext) as TRTCAVCallImpl
            instance.setWaitingLastActivityFinished(false)

            binding.ivDialing.onSingleClick{
                // Answering routes to the video screen for callType 2 or the audio screen for 1,
                // passing the caller as a Serializable extra; the cast throws at runtime if the
                // UserModel object isn't Serializable. Any other callType closes without
                // navigating.
                if(callType==2){
                    ARouter.getInstance()
                        .build("/message/TRTCVideoCallActivity")
                        .withInt("callType",1)
                        .withSerializable("beingcall_user_model", userModel as Serializable).navigation()
                }else if(callType==1){
                    ARouter.getInstance()
                        .build("/message/TRTCAudioCallActivity")
                        .withInt("callType",1)
                        .withSerializable("beingcall_user_model", userModel as Serializable).navigation()
                }
                dismiss()
            }

            var time = 30
            // Ticks every 1000 ms over 30000 ms; integer division drops the fraction, so 24600 ms
            // left shows "(24s)". The answer button shakes when that whole-second value is a
            // multiple of 5, such as 25, 20 or 15.
            mCountDownTimer = object :CountDownTimer(30000,1000){
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvTime.text = "(${millisUntilFinished / 1000}s)"
                    time -= 1
                    if((millisUntilFinished / 1000) % 5 == 0L){
                        binding.ivDialing.startAnimation(shakeAnimation(2))
                    }
                }
                override fun onFinish() {
                    // Unanswered after 30 seconds, the invitation is declined the same way the
                    // hang-up button does.
                    TRTCAVCallImpl.sharedInstance(mContext).reject()
                    dismiss()
                }

            }
            mCountDownTimer?.start()
        }

    }

    fun setUserBean(userBean: UserBean){
        mBinding?.let {
            // Shows tvRealName only when status is 2 and hides it for any other value; the binding
            // already exists once the constructor has returned.
            it.tvRealName.visibility = if(userBean.status==2) View.VISIBLE else View.GONE
        }
    }

    override fun dismiss() {
        // This can run more than once, for example a listener event arriving after a button tap;
        // the null assignments and null-safe calls make a repeat skip the player and timer work.
        super.dismiss()

        Constents.isShow = false
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        // 停止循环震动
        (mContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.cancel()

        // Cancelling keeps onFinish from rejecting a call after the prompt is already gone.
        mCountDownTimer?.cancel()
        mCountDownTimer = null

        // Unregistering stops the shared call object from calling back into this closed dialog.
        TRTCAVCallImpl.sharedInstance(mContext).removeListener(mTRTCAVCallListener)
    }

    // 抖动函数
    fun shakeAnimation(counts: Int): Animation {
        // Rotates about the view's centre; CycleInterpolator(counts) maps progress to a sine of
        // counts cycles, so the 0 to 20 degree range swings between -20 and 20 degrees. With
        // counts 2, each 1000 ms pass swings back and forth twice, and repeatCount 1 plays it once
        // more, about 2 seconds in all.
        val translateAnimation = RotateAnimation(
            0F,
            20f,
            Animation.RELATIVE_TO_SELF, 0.5F,
            Animation.RELATIVE_TO_SELF, 0.5F
        )
        translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
        translateAnimation.repeatCount = 1
        translateAnimation.duration = 1000
        return translateAnimation
    }


}
