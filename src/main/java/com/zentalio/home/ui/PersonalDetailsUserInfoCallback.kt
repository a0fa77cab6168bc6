/*
 * Receives the result of a user-profile lookup and, on success, opens a call screen for that user
 * through ARouter. The activity's callType picks the audio or video route. Price and card count
 * come from the dial bean. A failed lookup is ignored, so no screen opens.
 */
package com.zentalio.home.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.bean.AVDialBean
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl

/**
 * detailed description：用户信息回调
 */
class PersonalDetailsUserInfoCallback(
    private val activity: PersonalDetailsActivity,
    private val bean: AVDialBean
) :
    ProfileManager.GetUserInfoCallback {

    /**
     * Intentionally empty. No error is shown and no navigation happens.
     */
    override fun onFailed(code: Int, msg: String) {
    }

    override fun onSuccess(model: UserModel) {
        // The shared instance is cast to TRTCAVCallImpl to reach setWaitingLastActivityFinished,
        // which is set to false before either route is opened.
        val trtcavCall = TRTCAVCallImpl.sharedInstance(activity.mContext)
        (trtcavCall as TRTCAVCallImpl).setWaitingLastActivityFinished(false)
        // A callType of 1 opens the audio screen with the voice price. Any other value opens video
        // with the video price and chatVideo. Both routes pass callType 2 and avCallMatching false
        // to the target screen.
        if (activity.callType == 1) {
            ARouter.getInstance().build("/message/TRTCAudioCallActivity")
                .withString("price", bean.voicePrice.toString())
                .withInt("cardCount", bean.cardCount)
                .withInt("callType", 2)
                .withSerializable("user_model", model)
                .withBoolean("avCallMatching", false)
                .navigation()
        } else {
            ARouter.getInstance().build("/message/TRTCVideoCallActivity")
                .withString("price", bean.videoPrice.toString())
                .withInt("cardCount", bean.cardCount)
                .withInt("callType", 2)
                .withSerializable("user_model", model)
                .withString("chatVideo", bean.chatVideo)
                .withBoolean("avCallMatching", false)
                .navigation()
        }
    }
}
