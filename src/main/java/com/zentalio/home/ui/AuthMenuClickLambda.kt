/*
 * Routes an authentication menu choice. Type 1 always opens real-person authentication. Type 2
 * opens personal authentication only when bean.isReal is 1 and otherwise shows a toast. Any other
 * type does nothing.
 */
package com.zentalio.home.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.bean.MyInfoBean

/**
 * 认证菜单点击回调
 */
class AuthMenuClickLambda(
    private val bean: MyInfoBean,
    private val activity: PersonalDetailsActivity
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
            1 -> {//真人认证
                ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity")
                    .navigation()
            }
            2 -> {//个人认证
                if (bean.isReal == 1) {
                    ARouter.getInstance().build("/mine/PersonalAuthenticationActivity")
                        .navigation()
                } else {//没有真人认证
                    activity.showToast("请先进行真人认证")
                }
            }
        }
    }
}
