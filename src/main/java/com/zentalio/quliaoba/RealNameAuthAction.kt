/*
 * Handles a button index from the sign-in dialog. Index 1 opens real-person authentication, index
 * 2 opens personal authentication only when myInfo.isReal is 1, and index 3 posts
 * HW_User_SetRandom. Any other index does nothing.
 */
package com.zentalio.quliaoba

import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.support.myInfo
import com.zentalio.mine.viewModel.MineViewModel

/**
 * 签到弹窗-实名认证
 */
internal class RealNameAuthAction(
    private val activity: MainActivity, private val model: MineViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            1 -> {
                // judgeShowTeenDialog is set on the activity before each authentication page
                // opens.
                activity.judgeShowTeenDialog = true
                ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
            }
            2 -> {
                // For an unverified user, a toast is shown, and 1500 ms later firstSignOpenGuide
                // is posted on the main thread instead of opening the page.
                if (myInfo.isReal != 1) {
                    model.showToast("请先进行真人认证")
                    Handler(Looper.getMainLooper()).postDelayed({
                        LiveEventBus.get<Any?>("firstSignOpenGuide").post(null)
                    }, 1500)
                    return
                }
                activity.judgeShowTeenDialog = true
                ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
            }
            3 -> {
                LiveEventBus.get<Any?>("HW_User_SetRandom").post(null)
            }
        }
    }
}
