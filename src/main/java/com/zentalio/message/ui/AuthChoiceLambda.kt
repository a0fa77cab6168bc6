/*
 * Maps an authentication choice to a route. Choice 1 always opens real-person verification. Choice
 * 2 opens personal verification.
 */
package com.zentalio.message.ui

import com.alibaba.android.arouter.launcher.ARouter

class AuthChoiceLambda(private val activity: ChatActivity) : (Int) -> Unit {
    override fun invoke(authChoice: Int) {
        when (authChoice) {
            1 -> { // 人脸认证
                ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
            }
            2 -> { // 个人资料
                // Choice 2 requires userIsReal to equal 1. Any other value toasts a prompt and
                // returns without routing.
                if (activity.userIsReal != 1) {
                    activity.showToast("请先进行真人认证")
                    return
                }
                ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
            }
        }
    }
}
