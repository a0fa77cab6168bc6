/*
 * Reacts to the first-recharge dialog's status: status 1 opens a payment sheet priced from the
 * currently selected package, status 2 reopens the package chooser with the full list, and other
 * values are ignored.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.dynamic.R
import kotlin.jvm.internal.Ref

internal class ShowFirstRechargeDialogAction(
    private val activity: DynamicVideoDetailsActivity,
    private val firstGoldSetMealItemBean : Ref.ObjectRef<GoldSetMealItemBean>,
    private val list: List<GoldSetMealItemBean>,
) : Function2<FirstRechargeDialog, Int, Unit> {
    override fun invoke(dialog: FirstRechargeDialog, status: Int) {
        when (status) {
            // The price is read from the shared reference when this runs, so it reflects whatever
            // package the reference holds then; WeChat starts preselected, and the handler gets
            // the dialog, the activity and that reference.
            1 -> {
                //立即付款
                PayBottomDialog(
                    activity.mContext,
                    firstGoldSetMealItemBean.element.price.toString(),
                    arrayListOf(
                        DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                        DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                    ),
                    FirstRechargeSelectHandler(dialog, activity, firstGoldSetMealItemBean)
                ).show()
            }
            2 -> {
                //重新选择
                activity.showRechargeDialog(list)
            }
        }
    }
}
