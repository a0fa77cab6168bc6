/*
 * Starts a one-to-one audio or video dial for the chosen menu entry. The entry's clickType is
 * stored in the activity, and the chat id is converted with toInt, which throws if it is not
 * numeric.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.DialogMenuBean

class CallMenuLambda(private val activity: ChatActivity) : (DialogMenuBean) -> Unit{
    override fun invoke(menu: DialogMenuBean) {
        activity.callType = menu.clickType;
        activity.mCommonViewModel.requestAVDialC2C(activity.mChatInfo.id.toInt(), activity.callType)
    }
}
