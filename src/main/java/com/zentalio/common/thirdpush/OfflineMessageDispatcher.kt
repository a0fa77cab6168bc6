package com.zentalio.common.thirdpush

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.zentalio.common.helper.TUIKitLiveListenerManager
import com.zentalio.common.support.Constants
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean

/**
 * Reads the IM push payload that a tapped offline notification carries (the "ext" extra, JSON
 * {"entity": {...}}) and opens what it points at.
 */
object OfflineMessageDispatcher {

    private class OfflineMessageContainerBean {
        var entity: OfflineMessageBean? = null
    }

    /** The payload of the notification that opened this intent, or null when there is none. */
    fun parseOfflineMessage(intent: Intent): OfflineMessageBean? {
        val ext = intent.extras?.getString("ext")
        if (ext.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(ext, OfflineMessageContainerBean::class.java)?.entity
        } catch (e: Exception) {
            null
        }
    }

    /** A chat payload opens that chat; a call payload goes to the registered call listener. */
    fun redirect(bean: OfflineMessageBean, context: Context): Boolean {
        if (bean.action == OfflineMessageBean.REDIRECT_ACTION_CALL) {
            TUIKitLiveListenerManager.getInstance().baseCallListener?.handleOfflinePushCall(bean)
            return true
        }
        if (bean.action != OfflineMessageBean.REDIRECT_ACTION_CHAT) return false
        val chatInfo = ChatInfo()
        chatInfo.setType(bean.chatType)
        chatInfo.setId(bean.sender)
        chatInfo.setChatName(bean.nickname)
        ARouter.getInstance().build(Constants.PATH_MESSAGE_CHAT)
            .withSerializable("chatInfo", chatInfo)
            .navigation(context)
        return true
    }
}
