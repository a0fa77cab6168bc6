/*
 * After a quick-dating call is answered and the peer's profile loads, it posts the answered tip,
 * clears the TRTC waiting flag and opens the audio or video call page. The destination and room
 * type come from activity.mVMMessage. Prices, the card count and chatVideo come from the non-null
 * AVDialBean given at construction. No CALL_ROOM_TYPE extra is passed.
 */
package com.zentalio.quliaoba

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.support.loginInfo
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl

/**
 * 通话成功后时行跳转
 */
internal class QuickDatingAcceptedCallback(
    private val activity: MainActivity,
    private val bean: AVDialBean
) : ProfileManager.GetUserInfoCallback {
    override fun onSuccess(model: UserModel) {
        // QuickDating_DestUserId and QuickDating_RoomType are read when the lookup succeeds, so
        // they must already be set on mVMMessage by then.
        activity.sendChatTip(
            "您的速配已被对方接听！",
            activity.mVMMessage.QuickDating_DestUserId.toString(),
            loginInfo.userId.toString(),
            "7",
            activity.mVMMessage.QuickDating_RoomType.toString()
        )
        (TRTCAVCallImpl.sharedInstance(activity.mContext) as TRTCAVCallImpl).isWaitingLastActivityFinished = false
        // Room type 1 opens audio with voicePrice. Any other value, for example 2, opens video
        // with videoPrice and chatVideo.
        if (activity.mVMMessage.QuickDating_RoomType == 1) {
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

    /**
     * A failed lookup does nothing, so neither the tip nor the call page appears.
     */
    override fun onFailed(code: Int, msg: String) {

    }
}
