/*
 * Reacts to the first-recharge dialog by the type it reports. Type 1 opens a payment sheet for the
 * package currently held in the ref, type 2 shows the full recharge dialog with the given list,
 * and any other value is ignored.
 */
package com.zentalio.dynamic.ui.details

import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.dynamic.R
import kotlin.jvm.internal.Ref

class FirstRechargeDialogClick(
    private val activity: DynamicNewDetailsActivity,
    private val firstGoldSetMealItemBean: Ref.ObjectRef<GoldSetMealItemBean>,
    private val list: List<GoldSetMealItemBean>
) : Function2<FirstRechargeDialog, Int, Unit> {
    override fun invoke(dialog: FirstRechargeDialog, type: Int) {
        // The price is read from the ref at click time, so whatever package the caller last stored
        // there is charged. The first-recharge dialog stays open until a payment method is picked.
        if (type == 1) {
            // WeChat Pay is preselected with clickType 1 and Alipay has clickType 2. The listener
            // receives an Int, which FirstRechargePayChoice uses as the payType.
            PayBottomDialog(
                mContext = activity.mContext,
                money = firstGoldSetMealItemBean.element.price.toString(),
                menuList = arrayListOf(
                    DialogPayBean(
                        name = "微信支付",
                        icon = R.drawable.ic_pay_wechat,
                        clickType = 1,
                        select = true
                    ),
                    DialogPayBean(
                        name = "支付宝",
                        icon = R.drawable.ic_pay_alipay,
                        clickType = 2,
                        select = false
                    )
                ),
                menuClickListener = FirstRechargePayChoice(dialog, activity, firstGoldSetMealItemBean)
            ).show()
        } else if (type == 2) {
            activity.showRechargeDialog(list)
        }
    }
}
