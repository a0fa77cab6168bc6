/*
 * Handles the first-recharge dialog's action codes. Action 1 opens a payment sheet priced from the
 * first meal item, and the chosen method goes to ChatActivityFirstRechargePayMethodSelected.
 * Action 2 opens the activity's general recharge dialog with every item.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.message.R
import kotlin.jvm.internal.Ref

/**
 * 弹窗回调
 */
class ChatActivityFirstRechargeDialogHandler(
    private val activity: ChatActivity,
    private val firstGoldSetMealItemBean: Ref.ObjectRef<GoldSetMealItemBean>,
    private val list: List<GoldSetMealItemBean>
) :
    (FirstRechargeDialog, Int) -> Unit {

    override fun invoke(dialog: FirstRechargeDialog, action: Int) {

        // Any action code other than 1 or 2 does nothing.
        when (action) {
            1 -> {

                // The price is read through the Ref when the action fires, so it reflects the
                // element held at that moment.
                PayBottomDialog(
                    activity.mContext,
                    firstGoldSetMealItemBean.element.price.toString(),
                    arrayListOf(
                        DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                        DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                    ),
                    ChatActivityFirstRechargePayMethodSelected(dialog, activity, firstGoldSetMealItemBean)
                ).show()
            }
            2 -> activity.showRechargeDialog(list.toMutableList())
        }
    }
}
