/*
 * Shows a full-height bottom sheet where the user picks a gold recharge package and a payment
 * method, then hands both to the caller's callback. The caller's package list is filtered and
 * handed to RechargeBeanDialogAdapter. The adapter keeps one selection, which starts on the first
 * package. The current package and payType are kept in two fields and read when the recharge
 * button is tapped. The caller supplies two callbacks: rechargeListener runs on a confirmed
 * recharge, and cancelListener runs only when the back button closes the sheet.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.databinding.DialogRechargeBeanBottomBinding
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.adapter.RechargeBeanDialogAdapter
import me.gujun.android.span.span

class RechargeBeanBottomDialog : BottomSheetDialog {

    val mContext: Context
    val rechargeListener: (GoldSetMealItemBean, Int) -> Unit
    val cancelListener: () -> Unit

    /**
     * The same list object the caller passed in, so removals made in onCreate change the caller's
     * list as well.
     */
    private val list: MutableList<GoldSetMealItemBean>

    private var mBinding: DialogRechargeBeanBottomBinding? = null

    private var payType = 1 //支付方式：1.微信，2.支付宝
    /**
     * Stays null only if no package survives filtering; the recharge button checks it before
     * invoking the callback.
     */
    private var goldSetMealItemBean: GoldSetMealItemBean? = null    //金币充值套餐

    constructor(
        mContext: Context,
        list: MutableList<GoldSetMealItemBean>,
        rechargeListener: (GoldSetMealItemBean, Int) -> Unit,
        cancelListener: () -> Unit,
    ) : super(
        mContext,
        R.style.BottomSheetDialog
    ) {
        this.mContext = mContext
        this.list = list
        this.rechargeListener = rechargeListener
        this.cancelListener = cancelListener
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded on each start, so it never shows half-collapsed.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding stays null until this runs, so views can only be reached once the dialog has
        // been created.
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_recharge_bean_bottom, null, false)
        setContentView(mBinding!!.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back presses and outside taps do nothing, so ivBack and tvRecharge are the only ways to
        // close the sheet.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mBinding?.let {
            it.ivBack.onSingleClick {
                dismiss()
                // Runs after dismiss, and only on this path; closing through tvRecharge calls
                // rechargeListener instead.
                cancelListener.invoke()
            }

            val adapter = RechargeBeanDialogAdapter(null)
            //移除 saleType 为 3 且不展示的套餐
            val iterator = list.iterator()
            // Drops packages whose saleType is 3 and isShowSale is 0; other sale types are kept
            // whatever their isShowSale value.
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.saleType == 3 && bean.isShowSale == 0) {
                    iterator.remove()
                }
            }
            adapter.setList(list)

            //默认选中第一个套餐
            if (adapter.data.size > 0) {
                adapter.data[0].apply {
                    adapter.data[0].select = true
                    adapter.notifyItemChanged(0, "select")
                    goldSetMealItemBean = this
                }
            }

            it.recyclerView.apply {
                addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_4))
                this.adapter = adapter
            }

            adapter.run {
                addChildClickViewIds(R.id.clItem)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            R.id.clItem -> {
                                // count mirrors each item's index. For example, if item 0 is
                                // selected and position 2 is tapped, item 0 is cleared and
                                // notified at 0, then item 2 is selected and notified. Tapping the
                                // already selected item only re-notifies that item.
                                var count = 0
                                this.data.forEach {
                                    if (count == position) {
                                        it.select = true
                                        goldSetMealItemBean = it
                                        // The "select" payload requests a partial rebind of the
                                        // item rather than a full rebind.
                                        notifyItemChanged(position, "select")
                                    } else if (it.select) {
                                        it.select = false
                                        notifyItemChanged(count, "select")
                                    }
                                    count++
                                }
                            }
                        }
                    }
                }
            }

            it.llWechat.onSingleClick {
                // The first drawable marks the chosen method and the second marks the other one,
                // so exactly one of the two rows looks selected.
                payType = 1
                mBinding?.llWechat?.setBackgroundResource(R.drawable.bg_ffffff_line_52d311_05_r12)
                mBinding?.llAlipay?.setBackgroundResource(R.drawable.bg_ffffff_line_dddddd_05_r12)
            }

            it.llAlipay.onSingleClick {
                payType = 2
                mBinding?.llAlipay?.setBackgroundResource(R.drawable.bg_ffffff_line_52d311_05_r12)
                mBinding?.llWechat?.setBackgroundResource(R.drawable.bg_ffffff_line_dddddd_05_r12)
            }

            it.tvRecharge.onSingleClick {
                if (goldSetMealItemBean == null) {
                    ToastUtil.show("请选择金币充值套餐")
                    return@onSingleClick
                }
                // Passes the selected package and the current payType (1 or 2) together, and only
                // then closes the sheet.
                rechargeListener.invoke(goldSetMealItemBean!!, payType)
                dismiss()
            }

            it.tvQuestion.text = span {
                span("该服务仅向已满18岁且具有完全民事行为能力的成年人提供，充值前请务必查看") {
                    textColor = ContextCompat.getColor(mContext, R.color.color_999999)
                }
                span("《金币充值协议》") {
                    textColor = ContextCompat.getColor(mContext, R.color.red)
                    onClick = {
                        ARouter.getInstance()
                            .build("/common/WebViewActivity")
                            .withString("KEY_WEBVIEW_TITLE", "《金币充值协议》")
                            .withString(
                                "KEY_WEBVIEW_PATH",
                                NetWorkConstants.HTTP_HOST + "share/common.html?id=" + Constants.agreementCodeJBCZ
                            )
                            .navigation()
                    }
                }
                span("，如充值遇到问题，请及时") {
                    textColor = ContextCompat.getColor(mContext, R.color.color_999999)
                    // This span and the next both open the help center, so tapping either part of
                    // the sentence leads to support.
                    onClick = {
                        ARouter.getInstance().build("/mine/HelpCenterActivity").navigation()
                    }
                }
                span("联系客服") {
                    textColor = ContextCompat.getColor(mContext, R.color.red)
                    onClick = {
                        ARouter.getInstance().build("/mine/HelpCenterActivity").navigation()
                    }
                }
            }
            // Without LinkMovementMethod, the span onClick handlers would not receive taps.
            it.tvQuestion.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Has an effect only after onCreate; called any earlier, mBinding is null and the balance is
     * silently not shown.
     */
    fun setBalance(userBeanBalance: String) {
        mBinding?.tvBalance?.text = userBeanBalance.showMoney()
    }
}
