/*
 * Shows a prize dialog for a task reward, and from that dialog's callback it shows a second dialog
 * when rewardType is at least 1.
 */
package com.zentalio.quliaoba

import com.zentalio.common.bean.SignInBean
import com.zentalio.common.bean.TaskConfigurationBean
import com.zentalio.common.widget.dialog.SignPrizeDialog

/**
 * 签到弹窗发奖
 */
internal class SignPrizeAction(
    private val activity: MainActivity,
    private val task: TaskConfigurationBean
) : () -> Unit {
    override fun invoke() {
        SignPrizeDialog(
            activity.mContext,
            SignInBean(
                1, when (task.currencyType) {
                    // currencyType 1 maps to 11 and 3 maps to 12; every other value maps to 1.
                    1 -> 11
                    3 -> 12
                    else -> 1
                }, task.rewardsGold.toInt()
            ),
            {
                // rewardType is the third SignInBean argument of the second dialog, and that
                // dialog's second argument is fixed at 6.
                if (task.rewardType >= 1) {
                    SignPrizeDialog(activity.mContext, SignInBean(1, 6, task.rewardType), {

                    }).show()
                }
            }
        ).show()
    }

}
