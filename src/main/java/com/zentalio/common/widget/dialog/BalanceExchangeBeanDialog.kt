/*
 * Shows a full-screen bottom sheet where the user picks one gold package from a list and confirms
 * the exchange. setMealList fills the adapter, which is created on first use, and onCreate
 * attaches that same adapter to the list, so the list can be supplied before or after the dialog
 * is shown. Tapping a row makes it the only selected item, stores it and recomputes the displayed
 * total from its prices and the bonus ratio. The ratio is read from the platform rules when the
 * dialog is created. The confirm button passes the stored item to the constructor callback and
 * closes the dialog, or shows a toast if nothing was picked.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zentalio.common.R
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.databinding.DialogBalanceExchangeBeanBottomBinding
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.adapter.BalanceExchangeBeanAdapter
import me.gujun.android.span.span

/**
 * 余额兑换金币弹窗
 */
class BalanceExchangeBeanDialog(
    val mContext: Context,
    val exchangeListener: ((item: GoldSetMealItemBean) -> Unit)
) :
    BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    /**
     * Null until onCreate inflates the layout.
     */
    private var mBinding: DialogBalanceExchangeBeanBottomBinding? = null
    /**
     * Lazy, so setMealList and onCreate share one instance whichever runs first.
     */
    private val mAdapter by lazy { BalanceExchangeBeanAdapter(null) }
    /**
     * Last tapped package; stays null until a row is tapped, which the confirm button checks.
     */
    private var goldSetMealBean: GoldSetMealItemBean? = null
    /**
     * Bonus percentage, read once per onCreate; 0 means no bonus.
     */
    private var ratio = 0.0 // 赠送比例
    /**
     * Total for the chosen package as a decimal string produced by BigDecimalUtils.
     */
    private var totalBean: String = "0.0"// 总金币数量

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_balance_exchange_bean_bottom,
            null,
            false
        )
        setContentView(mBinding!!.root)

        // 窗口铺满屏幕
        val window = window
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        setCancelable(true) // 外部是否可以取消
        setCanceledOnTouchOutside(true) // 点击外部 是否响应
        if (mBinding != null) {
            mBinding!!.ivBack.onSingleClick {
                this.dismiss()
            }
            val giveExchange =
                Constants.platformMap[PlatformRuleBean.ActivityGold]
            // A missing rule or value falls back to 0.0, which picks the title without a bonus and
            // the plain total below.
            ratio = giveExchange?.ruleValue?: 0.0
            if(ratio>0){
                val titleSpan = span {
                    span("兑换金币") {
                        textColor = ContextCompat.getColor(mContext, R.color.color_2A3034)
                    }
                    // The ratio is appended in red as a bonus percentage after the black title
                    // text.
                    span("(加赠${showMoney(ratio.toString())}%)") {
                        textColor = ContextCompat.getColor(mContext, R.color.color_FF2742)
                    }
                }
                mBinding!!.tvTitle.text = titleSpan
            }else{
                val titleSpan = span {
                    span("兑换金币") {
                        textColor = ContextCompat.getColor(mContext, R.color.color_2A3034)
                    }
                }
                mBinding!!.tvTitle.text = titleSpan
            }

            mBinding!!.recyclerView.addItemDecoration(
                AllPaddingDecoration(
                    mContext,
                    R.dimen.dp_4
                )
            )
            mBinding!!.recyclerView.adapter = mAdapter
            // Registering the row's root id is what makes the child-click listener below fire for
            // taps on a row.
            mAdapter.addChildClickViewIds(R.id.clItem)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick{
                    if (view.id == R.id.clItem) {
                        // One pass with its own counter selects the tapped row and clears any
                        // other row still marked selected, so at most one row stays selected.
                        var index = -1
                        for (datum in mAdapter.data) {
                            index++
                            if (index == position) {
                                goldSetMealBean = datum
                                datum.select= true
                                // The payload lets the adapter treat this as a partial update of
                                // the row rather than a full rebind.
                                mAdapter.notifyItemChanged(
                                    position,
                                    "select"
                                )
                                if (ratio > 0) {
                                    // Total = originalPrice + specialPrice + originalPrice × ratio
                                    // / 100, so the bonus applies to originalPrice only; e.g. 100,
                                    // 10 and ratio 5 give 100 + 10 + 5 = 115.
                                    totalBean =
                                        BigDecimalUtils.add(BigDecimalUtils.add(
                                            datum.originalPrice.toString(),
                                            datum.specialPrice.toString()
                                        ),BigDecimalUtils.div(BigDecimalUtils.mul(datum.originalPrice.toString(), ratio.toString()),"100"))
                                    // Writes out the sum term by term, with the bonus term
                                    // computed the same way as in totalBean.
                                    mBinding!!.tvNumber.text = "${showMoney(datum.originalPrice.toString())}+${showMoney(
                                        datum.specialPrice.toString())}+${showMoney(BigDecimalUtils.div(BigDecimalUtils.mul(datum.originalPrice.toString(), ratio.toString()),"100"))}=${showMoney(totalBean)}金币"
                                    mBinding!!.tvExchange.text = "确认兑换${showMoney(totalBean)}金币"
                                } else {
                                    totalBean = BigDecimalUtils.add(
                                        datum.originalPrice.toString(),
                                        datum.specialPrice.toString()
                                    )
                                    mBinding!!.tvNumber.text = "${showMoney(datum.originalPrice.toString())}+${showMoney(datum.specialPrice.toString())}=${showMoney(
                                        totalBean)}金币"
                                    mBinding!!.tvExchange.text = "确认兑换${showMoney(totalBean)}金币"
                                }
                            } else {
                                // Only rows that were selected are refreshed, so unaffected rows
                                // are not rebound.
                                if (datum.select) {
                                    datum.select = false
                                    mAdapter.notifyItemChanged(
                                        index,
                                        "select"
                                    )
                                }
                            }
                        }
                    }
                }
            }

            mBinding!!.tvExchange.onSingleClick {
                // Stops the exchange when no row has been tapped yet; the dialog stays open.
                if (goldSetMealBean == null) {
                    ToastUtil.show("请选择兑换套餐")
                    return@onSingleClick
                }
                // Not null here because of the check above; the dialog closes after the callback
                // returns.
                exchangeListener(goldSetMealBean!!)
                this.dismiss()
            }
        }

    }

    fun setMealList(mealList: MutableList<GoldSetMealItemBean>?) {
        // Replaces the adapter's data and passes a null list to setList as it is.
        mAdapter.setList(mealList)
    }
}
