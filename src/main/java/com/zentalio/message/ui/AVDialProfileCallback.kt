/*
 * Once ProfileManager returns the user's UserModel, it is passed with the held AVDialBean to
 * ChatActivity.Call2Other; a failed lookup does nothing.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.AVDialBean
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel

class AVDialProfileCallback(private val chat: ChatActivity, private val bean: AVDialBean) : ProfileManager.GetUserInfoCallback {
    override fun onSuccess(model: UserModel) {
        chat.Call2Other(bean, model)
    }

    override fun onFailed(code: Int, msg: String) {
    }
}
