/*
 * Shows a local call notification once the caller's profile has loaded. The profile's name and
 * avatar, the message sender and the current time fill an OfflineMessageBean. A CallModel carrying
 * the call type, the room and the logged-in user as the only invitee is serialized to JSON as the
 * bean's content. CallNotification then builds the notification with a fixed id string and title,
 * plus the call type.
 */
package com.zentalio.quliaoba

import com.google.gson.Gson
import com.zentalio.common.support.loginInfo
import com.zentalio.quliaoba.bean.CallDataBean
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.CallModel
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants

class MainActivityPlayAnimation19(
    private val v2TIMMessage: V2TIMMessage,
    private val callDataBean: CallDataBean,
    private val activity: MainActivity
) : ProfileManager.GetUserInfoCallback {
    override fun onSuccess(model: UserModel) {
        val offlineMessageBean = OfflineMessageBean()
        offlineMessageBean.action = 2
        offlineMessageBean.sender = v2TIMMessage.sender
        offlineMessageBean.nickname = model.userName
        offlineMessageBean.faceUrl = model.userAvatar
        offlineMessageBean.sendTime = System.currentTimeMillis()
        val callModel = CallModel()
        callModel.action = 1
        callModel.callType = callDataBean.call_type
        callModel.invitedList = ArrayList()
        // The invited list holds exactly one entry, the logged-in user's id, as the receiver of
        // this call.
        callModel.invitedList.add(loginInfo.userId.toString())
        callModel.roomId = callDataBean.room_id
        // The value 60 is stored unchanged on the CallModel and travels inside the JSON content.
        callModel.timeout = 60
        callModel.version = TUIKitConstants.version
        offlineMessageBean.content = Gson().toJson(callModel)
        CallNotification(activity.applicationContext).createCustomNotification(
            "10001",
            "本地找爱",
            offlineMessageBean,
            callDataBean.call_type
        )
    }

    /**
     * A failed profile lookup is dropped silently, so no notification is shown for this call.
     */
    override fun onFailed(code: Int, msg: String) {}
}
