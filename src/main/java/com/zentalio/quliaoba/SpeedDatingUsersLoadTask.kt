/*
 * Timer task that rebuilds the activity's speed-dating user list from a JSON string and refreshes
 * the matching views. Parsing runs on the timer thread; the background, the badge count and any
 * open list dialog are then updated on the UI thread.
 */
package com.zentalio.quliaoba

import com.alibaba.fastjson.JSON
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.cydaLix.SpeedDatingUsersItemData
import java.util.TimerTask

class SpeedDatingUsersLoadTask(
    private val activity: MainActivity,
    private val data: Any?,
    private val binding: ActivityMainBinding
) : TimerTask() {
    override fun run() {
        if (!activity.isDestroyed) {
            // The data must be a String; any other type, or null, makes this cast throw.
            val listData = data as String
            // The list is cleared first, so a blank string leaves it empty rather than keeping old
            // users.
            activity. listUsers.clear()
            if (listData.isNotBlank()) {
                JSON.parseArray(listData, SpeedDatingUsersItemData::class.java).let {
                     activity. listUsers.addAll(it)
                }
            }

            //右下角在线用户列表
            activity.runOnUiThread {
                // An empty list selects the first background resource; one or more users select
                // the second.
                binding.imgBgSpeeddating.setBackgroundResource(
                    if ( activity.listUsers.size == 0)
                        R.drawable.bg_gradient_s_adb1ba_e_adb1ba_a0_r22
                    else
                        R.drawable.bg_gradient_s_d58bff_e_7f1aff_a0_r22
                )
                activity.speedDatingBadge?.setBadgeNumber(activity.listUsers.size)
                // The dialog is refreshed only while it exists and is showing.
                if (activity.manListDialog != null && activity.manListDialog?.isShowing == true){
                    activity.manListDialog?.setDialogList( activity.listUsers)
                }
            }
        }
    }
}
