/*
 * Handles interaction with chat messages. A long press opens the pop-up menu for the activity's
 * role. Tapping an avatar opens the sender's profile, except for the user's own avatar and sender
 * 101. Clicks on the message layout do nothing.
 */
package com.zentalio.message.ui

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.support.loginInfo
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class ChatMessageLongClickListener(val layout: ChatLayout, val activity: ChatActivity) : MessageLayout.OnItemLongClickListener {
    override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
        //因为adapter中第一条为空消息，询问是否有更多消息的提示
        try {
            // Subtracting 1 turns the adapter position into the message index, so position 3
            // passes 2. Any exception from the menu is printed and swallowed.
            layout.messageLayout.showItemPopMenu(activity.role, position - 1, messageInfo, view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
        //点击自己的头像不跳转
        if (loginInfo.userId.toString() == messageInfo.fromUser) return;
        // Sender "101" also gets no profile jump.
        if(messageInfo.fromUser == "101") return
        // fromUser is parsed with toInt, so a non-numeric sender id throws here.
        ARouter.getInstance()
            .build("/home/PersonalDetailsActivity")
            .withInt("userId", messageInfo.fromUser.toInt())
            .navigation()
    }


    override fun onMessageLayoutClick(view: View, position: Int, messageInfo: MessageInfo) {
    }
}
