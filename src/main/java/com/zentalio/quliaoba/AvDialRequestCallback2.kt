/*
 * Runs once the profile lookup for the dialed user succeeds. It sends an answered-match chat tip,
 * resets isWaitingLastActivityFinished on the TRTC call singleton, and then navigates by call type
 * to the audio or video call activity. Prices and the card count come from the dial response.
 * Destination and type are read from the shared Ref.ObjectRef at callback time, so a reassignment
 * of the ref before success changes the target.
 */
package com.zentalio.quliaoba

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.AVDialC2CParams
import com.zentalio.common.support.loginInfo
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl
import kotlin.jvm.internal.Ref

/**
 * 获取用户信息后进入通话页面
 */
internal class AvDialRequestCallback2(
    private val activity: MainActivity,
    private val objRequest: Ref.ObjectRef<AVDialC2CParams>,
    private val resp: BaseResp<AVDialBean>
) : ProfileManager.GetUserInfoCallback {
    override fun onSuccess(model: UserModel) {
        // The destination id, the logged-in user id, the "7" marker and the type are all converted
        // to strings. If the destination id is null, an empty string is sent instead.
        activity.sendChatTip(
            "您的速配已被对方接听！",
            objRequest.element?.destUserId?.toString() ?: "",
            loginInfo.userId.toString(),
            "7",
            objRequest.element.type.toString()
        )
        (TRTCAVCallImpl.sharedInstance(activity.mContext) as TRTCAVCallImpl).isWaitingLastActivityFinished = false
        // 按通话类型进入语音或视频通话页面
        if (objRequest.element.type == 1) {
            // Type 1 selects audio and voicePrice. If result is null, the price extra becomes the
            // text "null" and cardCount defaults to 0.
            ARouter.getInstance().build("/message/TRTCAudioCallActivity")
                .withString("price", resp.result?.voicePrice.toString())
                .withInt("cardCount", resp.result?.cardCount ?: 0)
                .withInt("callType", 2)
                .withSerializable("user_model", model)
                .withBoolean("avCallMatching", false)
                .withInt("CALL_ROOM_TYPE", objRequest.element.type)
                .navigation()
        } else {
            // Every other type value selects video, adds chatVideo, and passes the type unchanged
            // as CALL_ROOM_TYPE.
            ARouter.getInstance().build("/message/TRTCVideoCallActivity")
                .withString("price", resp.result?.videoPrice.toString())
                .withInt("cardCount", resp.result?.cardCount ?: 0)
                .withInt("callType", 2)
                .withSerializable("user_model", model)
                .withString("chatVideo", resp.result?.chatVideo)
                .withBoolean("avCallMatching", false)
                .withInt("CALL_ROOM_TYPE", objRequest.element.type)
                .navigation()
        }
    }

    /**
     * On failure nothing happens: no tip is sent and no navigation occurs.
     */
    override fun onFailed(code: Int, msg: String) {

    }

}
