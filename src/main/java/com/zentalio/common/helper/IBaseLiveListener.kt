/*
 * Declares the callbacks for call and live handling that TUIKitLiveListenerManager holds; the two
 * handleOfflinePushCall overloads take either a parsed offline message bean or the raw intent.
 */
package com.zentalio.common.helper

import android.content.Intent
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean

interface //控制呼叫直播和视频通话、音频通话信息的监听
IBaseLiveListener {
    fun redirectCall(bean: OfflineMessageBean?)
    fun handleOfflinePushCall(bean: OfflineMessageBean?)

    fun handleOfflinePushCall(intent: Intent?)
    fun refreshUserInfo()

    /**
     * 是否正在呼叫中的信令消息
     * @param message
     * @return
     */
    fun isDialingMessage(message: V2TIMMessage): Boolean

    /**
     * putExtra
     * @param intent
     * @param key
     * @param message
     * @return
     */
    fun putCallExtra(intent: Intent,key:String,message: V2TIMMessage):Intent
}
