/*
 * Runs a prize-wheel screen: it loads the gift configuration onto the wheel, starts a draw either
 * directly or after a paid sign-in order, spins the wheel to the drawn prize and then shows a
 * summary of every prize won. Draw buttons call requestUserSignInCreateOrder with a count of 1, 5
 * or 10. On success the order observer calls requestLotterResult with the stored frequency. A
 * no-balance state instead loads gold packages and opens a recharge flow. That flow fills
 * subPayParams, creates a wallet order, copies its order number into subPayParams and then
 * requests payment through WeChat or Alipay. The lottery flag blocks new draws while the wheel
 * spins, and position carries the target slot from the result observer to the wheel's stop call.
 */
package com.zentalio.mine.ui.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.SignInBean
import com.zentalio.common.network.DataState
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.WechatPay
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.wxPay
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.dialog.SignPrizeMoreDialog
import com.zentalio.common.widget.luckpan.LuckBean
import com.zentalio.common.widget.luckpan.LuckItemInfo
import com.zentalio.common.widget.luckpan.NewLuckView
import com.zentalio.mine.R
import com.zentalio.mine.bean.NewDialGiftConfItemBean
import com.zentalio.mine.viewModel.MineViewModel
import com.zentalio.mine.ui.dialog.LotteryRuleDialog
import com.zentalio.mine.databinding.ActivityLotteryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string.
 */
@Route(path = "/mine/LotteryActivity")
class LotteryActivity : BaseActivity<ActivityLotteryBinding>() {

    /**
     * 抽奖次数（可以+1，+2...，这里默认1次）
     */
    private var frequency = 1
    /**
     * Slot order of the wheel: it is rebuilt on each successful config load, and the index of a
     * bean here is the slot index later passed to setStop.
     */
    private var giftConfigList = arrayListOf<NewDialGiftConfItemBean>()
    private var freeNumber: Int = 0 //判断抽奖资格
    /**
     * Set once a draw result is matched to a wheel slot and cleared in onStop; the three draw
     * buttons return early while it is true, so one spin can't overlap another.
     */
    private var lottery = false
    /**
     * Prizes from the latest draw result, one entry per prize won; onStop merges them by gift type
     * for the summary dialog.
     */
    var list_confItem= mutableListOf<NewDialGiftConfItemBean>()
    /**
     * Wheel slot of the first drawn prize, written by the result observer before startRolling and
     * read three seconds later in onStart.
     */
    private var position = 0
    private val mViewModel by viewModel<MineViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()
    private var confItemBean: NewDialGiftConfItemBean? = null
    /**
     * Assigned in the recharge dialog callbacks before a wallet order is requested; the wallet and
     * pay observers read it, so they rely on that call order, since reading a lateinit before
     * assignment throws.
     */
    lateinit var subPayParams: SubPayParams

    /**
     * Kept so the balance observer can push the balance into the open dialog once
     * requestCheckBalanceGold replies.
     */
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Rule text for agreement code "150", shown by LotteryRuleDialog; it stays empty until that
     * request succeeds.
     */
    private var strInfo: String = ""

    override fun getLayoutId(): Int = R.layout.activity_lottery

    override fun init() {
        initImmersionBar(false)
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@LotteryActivity
            AnimationUtils.loadAnimation(
                mContext, R.anim.scale_animation_1_125
            )

            luckView.setLuckViewListener(object : NewLuckView.LuckViewListener {

                override fun onStart() {
                    // The wheel spins freely for three seconds, then is told to stop on the slot
                    // picked from the server result.
                    luckView.postDelayed({ luckView.setStop(position) }, 3000L)
                }

                override fun onUpdateValue(angle: Int) {
                    // The prize image layer turns with the wheel by copying its current angle.
                    ivPrize.rotation = angle.toFloat()
                }

                override fun onStop(index: Int) {
                    // Clearing the flag here re-enables the draw buttons.
                    lottery = false
                    //抽奖结果
                    if (freeNumber > 0) {
                        // The configuration is reloaded, so the wheel is rebuilt from the server's
                        // current data.
                        mViewModel.requestNewDialGiftConf()
                    }
                    val array = list_confItem.map { it.giftType }.distinct()
                    val result = arrayListOf<SignInBean>()
                    // Merges prizes by type. The first prize of a type adds a SignInBean built
                    // from that type and its giftNum; later prizes of the same type add their
                    // giftNum to that entry's points. For example, types 1, 1 and 3 with counts
                    // 10, 20 and 2 give two entries: type 1 with 30 and type 3 with 2.
                    list_confItem.forEachIndexed { index, item ->
                        if (item.giftType in result.map { it.signType }) {
                            val find = result.filter { it.signType == item.giftType }
                            find[0].points += item.giftNum
                        } else {
                            result.add(
                                SignInBean(
                                    1,
                                    try {
                                        // The type is converted through its string form; if that
                                        // throws, 0 is used as the type.
                                        item.giftType.toString().toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        0
                                    },
                                    item.giftNum
                                )
                            )
                        }
                    }
                    DemoLog.d("xxlfc","汇总后的 抽奖结果数据"+result)
                    // The dialog gets an empty listener, so closing it triggers nothing here.
                    SignPrizeMoreDialog(
                        mContext,
                        result,
                        listener = { }
                    ).show()
                }
            })
        }
    }

    override fun initData() {
        mBinding?.apply {
            LiveEventBus.get<Any?>("paySuccess").observe(this@LotteryActivity) {
                if (Constants.wechatPay == WechatPay.LotteryActivity) {
                }
            }
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.requestNewDialGiftConf()
            mViewModel.loadingLiveData.observe(this@LotteryActivity) {
                // The loading overlay follows the view model only when the event asks for it;
                // otherwise it is hidden.
                if (it.needLoading) showLoading(it.loading) else showLoading(false)
            }
            mViewModel.newDialGiftConfData.observe(this@LotteryActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.apply {
                        // The list is cleared and refilled, so wheel slots and giftConfigList
                        // indices match one to one.
                        giftConfigList.clear()
                        giftConfigList.addAll(list)
                        val items: MutableList<LuckItemInfo> = ArrayList()
                        val bitmaps: MutableList<Bitmap> = ArrayList()
                        giftConfigList.forEach { bean ->
                            val luckItemInfo = LuckItemInfo()
                            // The label is the count with a unit suffix chosen by type. Type 3
                            // with giftNum 7 gives "x7天", type 4 with 2 gives "x2张", and any other
                            // type gives just "x" plus the number.
                            luckItemInfo.prize_name =
                                "x" + bean.giftNum + when (bean.giftType) {
                                    3 -> "天"
                                    4 -> "张"
                                    else -> ""
                                }

                            // One bitmap is added per item in the same order, so bitmaps[i]
                            // belongs to items[i]; unknown types fall back to the bean image.
                            bitmaps.add(
                                BitmapFactory.decodeResource(
                                    resources, when (bean.giftType) {
                                        1 -> R.drawable.ic_lottery_award_bean//云币
                                        3 -> R.drawable.ic_lottery_award_vip//vip天数
                                        4 -> R.drawable.ic_lottery_award_card//超刷
                                        else -> R.drawable.ic_lottery_award_bean
                                    }
                                )
                            )
                            items.add(luckItemInfo)
                        }
                        val luckBean = LuckBean()
                        luckBean.details = items
                        // The wheel is rebuilt with these labels and images in configuration
                        // order.
                        luckView.loadData(luckBean, bitmaps)
                        freeNumber = freenum
                        freeNumber = 0
                    }
                }
            }
            mViewModel.userSignInCreateOrderData.observe(this@LotteryActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // The paid order succeeded, so the draw runs with the count chosen by the
                    // button.
                    mViewModel.requestLotterResult(frequency)
                } else if (it.dataState == DataState.STATE_NO_BEAN) {
                    // With too little balance, gold packages are loaded, and their observer opens
                    // the recharge dialogs.
                    mCommonViewModel.requestGoldQueryList(1)
                }
            }
            mViewModel.lotterResultData.observe(this@LotteryActivity) {
                // Reset to a single draw whatever the outcome.
                frequency = 1

                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Other observers of this event are told to refresh user info after the draw.
                    LiveEventBus.get<Any?>("refreshUserInfoAfterLottery").post(null)
                    it.result?.apply {
                        list_confItem.clear()
                        list_confItem.addAll(this)

                        val confItemId  = try {
                            // Only the first result item chooses the wheel slot; the rest appear
                            // only in the summary dialog.
                            this[0].id
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        // A matching config id sets the spin target and starts rolling. If no id
                        // matches, the wheel does not move and lottery stays false.
                        giftConfigList
                            .forEachIndexed { index, bean ->
                                if (confItemId == bean.id) {
                                    this@LotteryActivity.lottery = true
                                    this@LotteryActivity.confItemBean = bean
                                    this@LotteryActivity.position = index
                                    luckView.startRolling()
                                }


                            }
                    }
                }
            }
            // The observer checks the code again before storing the content as rule text.
            mCommonViewModel.requestGetAgreement("150")
            mCommonViewModel.agreementData.observe(this@LotteryActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.apply {
                        if (this.code == "150") {
                            this@LotteryActivity.strInfo = this.content ?: ""
                        }
                    }
                }
            }
            mCommonViewModel.loadingLiveData.observe(this@LotteryActivity) {
                if (it.needLoading) showLoading(it.loading) else showLoading(false)
            }
            mCommonViewModel.goldQueryListData.observe(this@LotteryActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.apply {
                        showFirstRechargeDialog(this)
                    }
                }
            }

            mCommonViewModel.walletCreateOrderData.observe(this@LotteryActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.apply {
                        // The wallet order number is copied into the saved pay params before the
                        // payment request that needs it.
                        subPayParams.merchantOrderNo = this.data
                        mCommonViewModel.requestSubPay(subPayParams)
                    }
                }
            }
            mCommonViewModel.subPayData.observe(this@LotteryActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.apply {
                        // Marks this screen as the payment origin, so the paySuccess observer can
                        // tell the payment came from here.
                        Constants.wechatPay = WechatPay.LotteryActivity
                        // payType 1 opens WeChat Pay with the signed fields and 2 starts Alipay
                        // with the order body; other values do nothing.
                        when (subPayParams.payType) {
                            1 -> {
                                wxPay(
                                    mContext,
                                    this.partnerid,
                                    this.prepayid,
                                    this.noncestr,
                                    this.timestamp,
                                    this.sign,
                                )
                            }

                            2 -> {
                                alipayPay(this@LotteryActivity, this.body)
                            }
                        }
                    }
                }
            }
            mCommonViewModel.checkBalanceGoldData.observe(this@LotteryActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    rechargeBeanBottomDialog?.apply {
                        // A missing balance is shown as "0".
                        setBalance(it.result?.data ?: "0")
                    }
                }
            }
        }
    }

    /**
     * Looks for a first-recharge offer, meaning saleType 3 with isShowSale 1. If one exists it
     * shows FirstRechargeDialog, where choice 1 pays for that offer directly and choice 2 opens
     * the full package list; otherwise the package list opens at once.
     */
    private fun showFirstRechargeDialog(goldQueryList: List<GoldSetMealItemBean>) {
        // The last first-recharge offer in the list wins
        var firstGoldSetMealItemBean: GoldSetMealItemBean? = null
        goldQueryList.forEach {
            if (it.saleType == 3 && it.isShowSale == 1) {
                firstGoldSetMealItemBean = it
            }
        }
        if (firstGoldSetMealItemBean != null) {
            FirstRechargeDialog(mContext,
                goldSetMealBean = firstGoldSetMealItemBean!!,
                listener = { dialog, selectIndex ->
                    when (selectIndex) {
                        // Direct purchase: the payment sheet preselects WeChat (type 1). Picking a
                        // method closes the offer dialog, stores the pay params and creates the
                        // wallet order, which the wallet observer then continues.
                        1 -> {
                            PayBottomDialog(mContext,
                                firstGoldSetMealItemBean!!.price.toString(),
                                arrayListOf(
                                    DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                                    DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false),
                                ),
                                menuClickListener = { payType ->
                                    dialog.dismiss()
                                    subPayParams = SubPayParams(
                                        loginInfo.userId,
                                        firstGoldSetMealItemBean!!.price,
                                        1,
                                        merchantOrderNo = "",
                                        payType
                                    )
                                    mCommonViewModel.requestWalletCreateOrder(firstGoldSetMealItemBean!!.id, payType)
                                }).apply {
                                show()
                            }
                        }

                        2 -> {
                            showRechargeDialog(goldQueryList)
                        }
                    }
                }).apply {
                show()
            }
        } else {
            showRechargeDialog(goldQueryList)
        }
    }

    /**
     * Opens the package sheet, where a pick stores subPayParams and creates a wallet order. The
     * balance request is sent after the dialog field is set, so its observer finds the dialog to
     * update.
     */
    private fun showRechargeDialog(goldQueryList: List<GoldSetMealItemBean>) {
        rechargeBeanBottomDialog =
            RechargeBeanBottomDialog(mContext, goldQueryList.toMutableList(), { setMealItem, payType ->
                subPayParams = SubPayParams(
                    loginInfo.userId,
                    setMealItem.price,
                    1,
                    merchantOrderNo = "",
                    payType
                )
                mCommonViewModel.requestWalletCreateOrder(setMealItem.id, payType)
            }, {
            })
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * Routes clicks from the bound layout; the three draw buttons differ only in the count (1, 5
     * or 10) used for a paid order.
     */
    override fun click(view: View) {
        mBinding?.apply {
            if (view == tvRule) {
                //抽奖规则
                LotteryRuleDialog(mContext, strInfo).show()
            } else if (view == ivLottery) {
                // Ignored while the wheel is spinning.
                if (lottery) return
                // With a positive free count, the draw is requested without a count argument and
                // no order is created.
                if (freeNumber > 0) {
                    //抽奖次数>0 直接走免费抽奖接口
                    mViewModel.requestLotterResult()
                } else {
                    //走付费抽奖接口
                    frequency = 1
                    // Paid path: the order observer passes this frequency to requestLotterResult
                    // once the order succeeds.
                    mViewModel.requestUserSignInCreateOrder(frequency)
                }
            } else if (view == ivLotteryC5) {
                if (lottery) return
                if (freeNumber > 0) {
                    //抽奖次数>0 直接走免费抽奖接口
                    mViewModel.requestLotterResult()
                } else {
                    //走付费抽奖接口
                    frequency = 5
                    mViewModel.requestUserSignInCreateOrder(frequency)
                }

            } else if (view == ivLotteryC10) {
                if (lottery) return
                if (freeNumber > 0) {
                    //抽奖次数>0 直接走免费抽奖接口
                    mViewModel.requestLotterResult()
                } else {
                    //走付费抽奖接口
                    frequency = 10
                    mViewModel.requestUserSignInCreateOrder(frequency)
                }
            } else if (view == ivClose) {
                // The close button is the way out, because back presses do nothing on this screen.
                finish()
            }

        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }

}
