/*
 * Behaves like CallAudioClickHandler: 1 routes to RealPeopleAuthenticationActivity, and 2 routes
 * to PersonalAuthenticationActivity only when userIsReal is 1, otherwise it shows a toast.
 */
package com.zentalio.message.ui

import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.internal.Lambda

internal class VideoClickHandler(private val chat: ChatActivity) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        when (it) {
            1 -> ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
            2 ->
                if (chat.userIsReal != 1) chat.showToast("请先进行真人认证")
                else ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
        }
    }
}
