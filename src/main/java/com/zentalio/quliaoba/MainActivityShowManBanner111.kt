/*
 * Reacts to banner clicks reported through OnCommonCallBack2. Id "1" shows the first-recharge
 * bottom dialog for the given meal item, and MainActivityShowManBannerOnAchieve1 handles the
 * dialog's result. Id "2" routes to the VIP privilege screen and passes the stored profile string
 * along. Any other id is ignored.
 */
package com.zentalio.quliaoba

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.callback.OnCommonCallBack2
import com.zentalio.common.utils.SpUtils
import com.zentalio.home.ui.dialog.FirstRechargeBottomDialog

class MainActivityShowManBanner111(
    private val firstGoldSetMealItemBean: GoldSetMealItemBean?,
    private val activity: MainActivity
) : OnCommonCallBack2 {
    override fun onAchieve(strId: String, strUrl: String, type: Long) {
        //处理点击事件 <1:判断是否支付 2:前往购买vip>
        if (strId == "1") {
            // With no meal item available, a click on banner 1 returns here and shows no dialog.
            val mFirstGoldSetMealItemBean = firstGoldSetMealItemBean ?: return
            FirstRechargeBottomDialog(
                activity.mContext, mFirstGoldSetMealItemBean,
                MainActivityShowManBannerOnAchieve1(activity, mFirstGoldSetMealItemBean)
            ).show()
        } else if (strId == "2") {
            // A missing "myInfo" entry is passed on as an empty string rather than null.
            ARouter.getInstance()
                .build("/mine/VipPrivilegeActivity")
                .withString("result", SpUtils.getString("myInfo", "").orEmpty())
                .navigation()
        }
    }
}
