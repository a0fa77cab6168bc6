/*
 * Dialog callback in which only type 2 calls AppUtil.toSettings; any other value is ignored.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.utils.AppUtil

class  PersonalDataOpenSettings(private val activity:PersonalDataActivity):(Int) ->Unit{
    override fun invoke(type:Int){
        if (type == 2) {
            AppUtil.toSettings(activity.mContext)
        }
    }
}
