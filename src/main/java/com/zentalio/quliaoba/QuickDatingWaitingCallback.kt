/*
 * Opens a follow-up call page after a quick-dating match, but only when the shared
 * QUICK_DATING_WATING_TAG and activity.mViewModel.strQuickDating_Accept_ManID are both not "0".
 * The tag chooses audio or video, and the page is marked with avCallAfterCall. Both values are
 * then reset to "0" and an event is posted on the QuickMating_USER LiveEventBus channel. Because
 * of that reset, a later success callback does nothing until both values are set again.
 */
package com.zentalio.quliaoba

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.network.config.NetWorkConstants.Companion.QUICK_DATING_WATING_TAG
import com.zentalio.common.utils.DemoLog
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.TRTCAVCallImpl

/**
 *匹配后进行跳转
 *
 */
internal class QuickDatingWaitingCallback(
    private val activity: MainActivity,
    private val bean: AVDialBean
) : ProfileManager.GetUserInfoCallback {

    /**
     * The TRTC waiting flag is cleared first, even when the guard below skips navigation.
     */
    override fun onSuccess(model: UserModel) {
        (TRTCAVCallImpl.sharedInstance(activity.mContext) as TRTCAVCallImpl).isWaitingLastActivityFinished = false
        DemoLog.d("--lfc", "进入通话页面 -- QUICK_DATING_WATING_TAG: ${QUICK_DATING_WATING_TAG} strQuickDating_Accept_ManID: ${activity.mViewModel.strQuickDating_Accept_ManID}")
        // Both checks compare strings, with "0" meaning nothing is pending. For example, a tag of
        // "2" with an id of "123" passes, but either value being "0" blocks navigation.
        if (QUICK_DATING_WATING_TAG != "0" && activity.mViewModel.strQuickDating_Accept_ManID != "0") {
            DemoLog.d(
                "timelfc", "\n 0004  QUICK_DATING_WAITING_TAG:${QUICK_DATING_WATING_TAG}"
            )
            // Tag "1" opens audio with CALL_ROOM_TYPE 1. Every other non-"0" tag opens video with
            // CALL_ROOM_TYPE 2.
            if (QUICK_DATING_WATING_TAG == "1") {
                ARouter.getInstance().build("/message/TRTCAudioCallActivity")
                    .withString("price", bean.voicePrice.toString())
                    .withInt("cardCount", bean.cardCount)
                    .withInt("callType", 2)
                    .withSerializable("user_model", model)
                    .withBoolean("avCallMatching", false)
                    .withBoolean("avCallAfterCall", true)//  声明通话为《速配聊》后续等待的通话
                    .withInt("CALL_ROOM_TYPE", 1).navigation()
            } else {
                ARouter.getInstance().build("/message/TRTCVideoCallActivity")
                    .withString("price", bean.videoPrice.toString())
                    .withInt("cardCount", bean.cardCount)
                    .withInt("callType", 2)
                    .withSerializable("user_model", model)
                    .withString("chatVideo", bean.chatVideo)
                    .withBoolean("avCallMatching", false)
                    .withBoolean("avCallAfterCall", true)//  声明通话为《速配聊》后续等待的通话
                    .withInt("CALL_ROOM_TYPE", 2).navigation()
            }

            // The reset runs after navigation() is called, so the check above fails on repeat
            // calls.
            activity.mViewModel.strQuickDating_Accept_ManID = "0"
            QUICK_DATING_WATING_TAG = "0"
            // QuickMating_USER observers receive an empty string after both values have been
            // reset.
            LiveEventBus.get<Any?>("QuickMating_USER").post("")
        }
    }

    override fun onFailed(code: Int, msg: String) {
    }

}
