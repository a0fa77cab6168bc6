package com.zentalio.quliaoba

import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.helper.accostedMsg.CustomChatUpMessage
import com.zentalio.common.helper.awardGift.CustomAwardGiftMessage
import com.zentalio.common.helper.gift.CustomGiftMessage
import com.zentalio.common.helper.groupGift.CustomGroupGiftMessage
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.helper.xxySecretary.CustomXxySecretaryMessage
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.BrandUtil
import com.zentalio.common.utils.loge
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.HeartbeatPlayDialog
import com.zentalio.common.widget.dialog.InviteGiftDialog
import com.zentalio.quliaoba.bean.CallDataBean
import com.zentalio.quliaoba.bean.CallMessageBean
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private fun playAnimation(data: String, v2TIMMessage: V2TIMMessage) {
        // Message types are told apart by substring matches on the raw JSON. Each branch parses
        // the JSON only after its own businessID matches.
        if (data.contains("\"businessID\":\"gift\"")) {
            // 礼物消息
            if (Constants.giftPlaying) {
                return
            }
            val giftMessage = Gson().fromJson(data, CustomGiftMessage::class.java)
            // The receiver sees the animation only in a chat or call screen. The sender sees it on
            // any screen.
            if (giftMessage.receiveUserId == loginInfo.userId.toString()) {
                if (ActivityPageManager.getInstance().currentActivity == null) {
                    return
                }
                // Activities are matched by substrings of their class name, so any activity whose
                // name contains these words also qualifies.
                if (!ActivityPageManager.getInstance().currentActivity.localClassName.contains("ChatActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCAudioCallActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCVideoCallActivity")
                ) {
                    return
                }
                // Type "4" plays the heartbeat animation. Every other type plays the gift's own
                // animation.
                if (giftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, giftMessage.giftAnimation) {
                    }.show()
                }
            } else if (giftMessage.sendUserId == loginInfo.userId.toString()) {
                if (ActivityPageManager.getInstance().currentActivity == null) {
                    return
                }
                if (giftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, giftMessage.giftAnimation) {
                    }.show()
                }
            }
        } else if (data.contains("\"businessID\":\"award_gift\"")) {
            // 奖励礼物消息
            if (Constants.giftPlaying) {
                return
            }
            if (ActivityPageManager.getInstance().currentActivity == null) {
                return
            }
            val awardGiftMessage = Gson().fromJson(data, CustomAwardGiftMessage::class.java)
            if (awardGiftMessage.receiveUserId == loginInfo.userId.toString()) {
                if (!ActivityPageManager.getInstance().currentActivity.localClassName.contains("ChatActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCAudioCallActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCVideoCallActivity")
                ) {
                    return
                }
                if (awardGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, awardGiftMessage.giftAnimation) {
                    }.show()
                }
            } else if (awardGiftMessage.sendUserId == loginInfo.userId.toString()) {
                // sendType "1" means the sender sees no animation for their own gift in this
                // branch.
                if (awardGiftMessage.sendType == "1") {
                    return
                }
                if (awardGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, awardGiftMessage.giftAnimation) {
                    }.show()
                }
            }
        } else if (data.contains("\"businessID\":\"no_award_gift\"")) {
            // 非奖励礼物消息
            if (Constants.giftPlaying) {
                return
            }
            if (ActivityPageManager.getInstance().currentActivity == null) {
                return
            }
            val noAwardGiftMessage = Gson().fromJson(data, CustomNoAwardGiftMessage::class.java)
            if (noAwardGiftMessage.receiveUserId == loginInfo.userId.toString()) {
                if (!ActivityPageManager.getInstance().currentActivity.localClassName.contains("ChatActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCAudioCallActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCVideoCallActivity")
                ) {
                    return
                }
                if (noAwardGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    //通话中只播放当前通话对象送的礼物
                    if (ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCAudioCallActivity") ||
                        ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCVideoCallActivity")
                    ) {
                        if (noAwardGiftMessage.sendUserId == Constants.currentAVCallUserID) {
                            GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, noAwardGiftMessage.giftAnimation) {
                            }.show()
                        }
                        return
                    }
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, noAwardGiftMessage.giftAnimation) {
                    }.show()
                }
            } else if (noAwardGiftMessage.sendUserId == loginInfo.userId.toString()) {
                if (noAwardGiftMessage.sendType == "1") {
                    return
                }
                if (noAwardGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, noAwardGiftMessage.giftAnimation) {
                    }.show()
                }
            }
        } else if (data.contains("\"businessID\":\"group_gift\"")) {
            // 群礼物消息
            if (Constants.giftPlaying) {
                return
            }
            if (ActivityPageManager.getInstance().currentActivity == null) {
                return
            }
            val groupGiftMessage = Gson().fromJson(data, CustomGroupGiftMessage::class.java)
            if (groupGiftMessage.receiveUserId == loginInfo.userId.toString()) {
                if (!ActivityPageManager.getInstance().currentActivity.localClassName.contains("ChatActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCAudioCallActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCVideoCallActivity")
                ) {
                    return
                }
                if (groupGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, groupGiftMessage.groupGiftAnimation) {
                    }.show()
                }
            } else if (v2TIMMessage.sender == loginInfo.userId.toString()) {
                if (ActivityPageManager.getInstance().currentActivity == null) {
                    return
                }
                if (groupGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, groupGiftMessage.groupGiftAnimation) {
                    }.show()
                }
            }
        }else if(data.contains("\"businessID\":\"xxy_secretary\"")){
            // 秘书消息
            if (ActivityPageManager.getInstance().currentActivity == null) {
                return
            }
            val secretaryMessage = Gson().fromJson(data, CustomXxySecretaryMessage::class.java)
            val msgTimestamp = v2TIMMessage.timestamp
            // 只处理10秒内的任务消息
            if(secretaryMessage.type=="1" && !Constants.isTaskDialogShow && msgTimestamp >= System.currentTimeMillis() / 1000 - 10){
                // Below API 23 there is no overlay permission check, so overlays count as allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
                    var canDrawOverlays = true
                    // If the overlay check throws, the default of true is kept and the dialog is
                    // still shown.
                    try {
                        canDrawOverlays = Settings.canDrawOverlays(ActivityPageManager.getInstance().currentActivity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showCompleteTaskDialog(ActivityPageManager.getInstance().currentActivity,secretaryMessage,canDrawOverlays)
                }else{
                    showCompleteTaskDialog(ActivityPageManager.getInstance().currentActivity,secretaryMessage,true)
                }
            }
        }
        else if (data.contains("\"businessID\":\"invite_gift\"")) {
            if (Constants.giftPlaying) {
                return
            }
            val inviteGiftMessage = Gson().fromJson(data, CustomInviteGiftMessage::class.java)
            // Only invites from the peer of the current call are handled, and never ones this
            // device sent itself. The dialog is shown only on a call screen.
            if (inviteGiftMessage.sendUserId == Constants.currentAVCallUserID && !v2TIMMessage.isSelf) {
                // If no activity is current, the invite is ignored.
                val currentActivity = ActivityPageManager.getInstance().currentActivity ?: return
                if (!currentActivity.localClassName.contains("TRTCAudioCallActivity") && !currentActivity.localClassName.contains("TRTCVideoCallActivity")) {
                    return
                }
                InviteGiftDialog(currentActivity, inviteGiftMessage) { type: Int ->
                    when (type) {
                        0 -> {
                            // Callback type 0 records the invite message ID. Call messages later
                            // compare their inviteID against it.
                            Constants.lastInviteID = v2TIMMessage.msgID
                        }
                    }
                }.show()
            }
        } else if (data.contains("\"businessID\":\"red_packet_message\"")) {
            val chatUpMessage = Gson().fromJson(data, CustomChatUpMessage::class.java)
            // A null sender becomes an empty string and a null integral becomes "0", so the log
            // never prints null.
            val strFromID = if (chatUpMessage.sendUserId != null) {
                chatUpMessage.sendUserId!!
            } else {
                ""
            }
            val strIntegral = if (chatUpMessage.integral != null) {
                chatUpMessage.integral!!
            } else {
                "0"
            }
            loge(
                "xxlfc", "playAnimation 收到 搭讪消息 strFromID:" +
                        strFromID + " strIntegral: " + strIntegral + "time:" + v2TIMMessage.timestamp
            )
            // Messages sent by the current user stop here.
            if (strFromID == loginInfo.userId.toString()) {
                return
            }
        } else if (data.contains("av_call") && data.contains("call_type")) {
            var callMessageBean = Gson().fromJson(data, CallMessageBean::class.java)
            // The call payload is JSON nested as a string inside the outer message, so it is
            // parsed a second time.
            var callDataBean = Gson().fromJson(callMessageBean.data, CallDataBean::class.java)
            callDataBean.room_id

            loge("notication_lfc", "callMessageBean.actionType：" + callMessageBean.actionType + "--Constants.lastInviteID: " + Constants.lastInviteID + "--callMessageBean.inviteID: " + callMessageBean.inviteID)
            Constants.lastInviteID.isBlank()
            // A cancel (actionType 2) closes the call dialog only when its inviteID matches the
            // last one recorded here. That ID is set when an invite is handled in the foreground,
            // or by the invite_gift dialog callback. needCloseCallDialog is reset to false for
            // every other call message, so the flag reflects only the latest one.
            if (callMessageBean.actionType == 2 && Constants.lastInviteID == callMessageBean.inviteID) {
                // The shared call ID is cleared only when it still points at this cancelled
                // invite, so a newer call in progress is left alone.
                if (TRTCAVCallImpl.sharedInstance(mContext).callId == callMessageBean.inviteID) {
                    TRTCAVCallImpl.sharedInstance(mContext).callId = ""
                }
                //呼叫已取消,通知关闭呼叫弹窗
                loge("custom data", "需要关闭呼叫弹窗")
                Constants.needCloseCallDialog = true
                LiveEventBus.get("avCallCancel").post(callMessageBean.inviter)
            } else {
                Constants.needCloseCallDialog = false
            }
            //应用在后台时收到他人的新呼叫邀请,弹出来电通知
            if (MainApp.instance.foregroundActivities <= 0
                && v2TIMMessage.sender != loginInfo.userId.toString()
                && !BrandUtil.isBrandXiaoMi() && callMessageBean.actionType == 1
                && Constants.lastInviteID != callMessageBean.inviteID
            ) {
                // A notification is about to be raised while in the background, and intentMain is
                // cleared first.
                Constants.intentMain = false
                // The notification is sent on both the success and failure paths, so a failed
                // profile lookup still produces an alert, just without the avatar. If aiType or
                // mediaType is null, it falls back to 0 and 2.
                ProfileManager.getInstance().getUserInfoByUserId(v2TIMMessage.sender,object : ProfileManager.GetUserInfoCallback{
                    override fun onSuccess(model: UserModel?) {
                        var message: V2TIMMessage = v2TIMMessage
                        // The message object is changed in place: nameCard carries the room id and
                        // faceUrl carries the caller's avatar for the notification.
                        message.nameCard = callDataBean.room_id
                        message.faceUrl = model?.userAvatar
                        sendAVCallNotifyV2(message,callMessageBean.inviteID
                                                 ,callDataBean.aiType ?: 0,callDataBean.mediaType ?: 2)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        sendAVCallNotifyV2(v2TIMMessage,callMessageBean.inviteID
                                                 ,callDataBean.aiType ?: 0,callDataBean.mediaType ?: 2)

                    }

                })
            } else {
                Constants.lastInviteID = callMessageBean.inviteID
            }
        }
    }
}
