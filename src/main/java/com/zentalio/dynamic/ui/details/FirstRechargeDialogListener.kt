/*
 * Reacts to buttons in the first-recharge dialog by position. Position 1 opens a payment sheet
 * priced from the item held in the Ref, and position 2 shows the general recharge dialog with the
 * full item list. Other positions are ignored.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.dynamic.R
import kotlin.jvm.internal.Ref

class FirstRechargeDialogListener(
    private val activity: DynamicDetailsActivity,
    private val firstGoldSetMealItemBean: Ref.ObjectRef<GoldSetMealItemBean>,
    private val list: List<GoldSetMealItemBean>
) : Function2<FirstRechargeDialog, Int, Unit> {
    override fun invoke(dialog: FirstRechargeDialog, position: Int) {
        when (position) {
            1 -> {
                // This local list shadows the constructor's list inside this branch only; the
                // first option is the one flagged true.
                val list = arrayListOf(
                    DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                    DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                )
                PayBottomDialog(
                    activity.mContext,
                    firstGoldSetMealItemBean.element.price.toString(),
                    list,
                    FirstRechargePayListener(dialog, activity, firstGoldSetMealItemBean)
                ).show()
            }

            2 -> {
                // Here the name refers to the constructor's list of meal items, not the pay
                // options above.
                activity.showRechargeDialog(list)
            }
        }
    }
}
