/*
 * Handles the more-menu dialog. clickType 1 asks the view model to follow or unfollow the shown
 * user. clickType 2 opens the report screen for that user. Other types are ignored.
 */
package com.zentalio.home.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.home.databinding.ActivityPersonalDetailsBinding

/**
 * 更多菜单点击回调：关注或举报
 */
class DialogMenuClickLambda(
    private val activity: PersonalDetailsActivity,
    private val binding: ActivityPersonalDetailsBinding
) : (DialogMenuBean) -> Unit {
    override fun invoke(it: DialogMenuBean) {
        when (it.clickType) {
            1 -> {//关注/取消关注
                activity.mViewModel.requestSetFollow(
                    activity.userId,
                    if (activity.isFollow == 1) 2 else 1,
                    -10,
                    0,
                    true
                )
            }

            2 -> {//举报
                // Reports with type 3, the displayed title as the name, and userId as a string.
                ARouter.getInstance()
                    .build("/common/ReportActivity")
                    .withString("name", binding.tvTitle.text.toString())
                    .withInt("type", 3)
                    .withString("detailsId", activity.userId.toString())
                    .navigation()
            }
        }
    }
}
