/*
 * Runs the VIP membership screen and its checkout flow. It loads the membership tags and the plan
 * list, lets the user pick a plan and a pay method, and creates an order. It then submits payment
 * and launches WeChat or Alipay. The fields setMealBean, payType and subPayParams carry the choice
 * between steps. A tvRecharge click must build subPayParams before the order and payment observers
 * read it. After the global paySuccess event, the chat ratio config is refreshed and cached,
 * payVip is posted, and the screen closes.
 */
package com.zentalio.mine.ui.vip

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.mine.R
import com.zentalio.mine.bean.SetMealBean
import com.zentalio.mine.databinding.ActivityVipPrivilegeBinding
import com.zentalio.mine.ui.adapter.VipPrivilegeAdapter
import com.zentalio.mine.ui.adapter.VipSetMealAdapter
import com.zentalio.mine.viewModel.MineViewModel
import me.gujun.android.span.span
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar

@Route(path = "/mine/VipPrivilegeActivity")
class VipPrivilegeActivity : BaseActivity<ActivityVipPrivilegeBinding>() {
    /**
     * Starts at 1, so WeChat is used until llAlipay is clicked. Its value is copied into
     * SubPayParams and sent with the order request.
     */
    private var payType = 1 //1:微信，2:支付宝
    /**
     * Set from the list response or by tapping a plan. While it is null, tvRecharge only shows a
     * toast.
     */
    private var setMealBean: SetMealBean? = null //选中的会员套餐
    /**
     * Assigned only in the tvRecharge branch of click. vipCreateOrderData and subPayData read it,
     * so they rely on that click happening first.
     */
    private lateinit var subPayParams: SubPayParams

    /**
     * Created empty and filled from vipTagListData on success.
     */
    private val mAdapter: VipPrivilegeAdapter by lazy {
        VipPrivilegeAdapter(null)
    }
    /**
     * Each item's isDefault flag marks the selected plan and is rewritten on every tap.
     */
    private val mSetMealAdapter: VipSetMealAdapter by lazy {
        VipSetMealAdapter(null)
    }
    /**
     * MineViewModel supplies tags, plans and order creation. CommonViewModel handles payment
     * submission and the chat ratio config.
     */
    private val mViewModel: MineViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_privilege
    }

    /**
     * titleBar pads clToolbar below the transparent status bar. immersionBar.init() runs last so
     * the titleBar setting is applied.
     */
    override fun init() {
        //设置透明状态栏
        initImmersionBar(false)

        val immersionBar = ImmersionBar.with(this)
        mBinding?.run {
            toolbarLayout?.run {
                toolbarLine.isVisible = false
                immersionBar.titleBar(clToolbar) //解决状态栏和布局重叠问题

                toolbar.run {
                    setNavigationIcon(R.drawable.ic_arrow_white)
                    setNavigationOnClickListener { finish() }
                }

                tvTitle.run {
                    text = "VIP会员"
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF)) //设置字体颜色
                }
            }
        }
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.run {
            activity = this@VipPrivilegeActivity

            recyclerView.adapter = mAdapter

            recyclerViewSetMeal.adapter = mSetMealAdapter
            // Only clItem child clicks reach the listener below.
            mSetMealAdapter.addChildClickViewIds(R.id.clItem)
            mSetMealAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        R.id.clItem -> {
                            // Single selection: the tapped row gets isDefault = 1 and becomes
                            // setMealBean, and any other row still at 1 is reset to 0. The
                            // "select" payload refreshes only touched rows. For example, tapping
                            // position 2 while 0 is the default updates rows 0 and 2.
                            mSetMealAdapter.data.forEachIndexed { index, setMealBean ->
                                setMealBean.takeIf { index == position }?.run {
                                    this@VipPrivilegeActivity.setMealBean = setMealBean
                                    setMealBean.isDefault = 1
                                    mSetMealAdapter.notifyItemChanged(index, "select")
                                } ?: kotlin.run {
                                    if (setMealBean.isDefault == 1) {
                                        setMealBean.isDefault = 0
                                        mSetMealAdapter.notifyItemChanged(index, "select")
                                    }
                                }
                            }
                        }
                    }
                }
            }

            with(myInfo) {
                //头像
                loadImage(mContext, ivHead, headPortrait)

                //名字
                tvName.text = nickName

                //vip到期时间
                if (lvMember <= 0) {
                    // lvMember of zero or less is treated as no membership.
                    tvTime.text = "未开通会员"
                    tvRecharge.text = "确认充值"
                } else {
                    // Fallback when expireTime is null or empty: the shown date is today plus one
                    // day.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, 1)
                    val time = if (expireTime.isNullOrEmpty()) {
                        SimpleDateFormat("yyyy/MM/dd").format(calendar.time)
                    } else {
                        // Replacing T with a space lets a yyyy-MM-ddTHH:mm:ss value match the
                        // parse pattern. Only its date part is then shown, with slashes.
                        SimpleDateFormat("yyyy/MM/dd").format(
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                                expireTime.replace("T", " ")
                            )
                        )
                    }
                    tvTime.text = "有效期至: $time"

                    tvRecharge.text = "点击续费VIP"
                }
            }

            //点击事件
            tvQuestion.text = span {
                // One spannable holds grey notice text and a red agreement title. Two more spans
                // both open HelpCenterActivity.
                span("该服务仅向已满18岁且具有完全民事行为能力的成年人提供，开通前请务必查看") {
                    textColor = ContextCompat.getColor(mContext, R.color.color_999999)
                }
                span("《会员服务协议》") {
                    textColor = ContextCompat.getColor(mContext, R.color.red)
                    // Opens the agreement in WebViewActivity, with the page URL built on
                    // HTTP_HOST.
                    onClick = {
                        ARouter.getInstance().build("/common/WebViewActivity").withString(
                            "KEY_WEBVIEW_TITLE", "《会员服务协议》"
                        ).withString(
                            "KEY_WEBVIEW_PATH", "${NetWorkConstants.HTTP_HOST}share/common.html?id=30"
                        ).navigation()
                    }
                }
                // This grey span is clickable too, with the same target as the red span after it.
                span("，如开通遇到问题，请及时") {
                    textColor = ContextCompat.getColor(mContext, R.color.color_999999)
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
            tvQuestion.movementMethod = LinkMovementMethod.getInstance() //要设置这个，不然没法点击
        }
    }

    /**
     * Both requests are answered through the observers set up in initViewModel.
     */
    override fun initData() {
        //获取标签列表
        mViewModel.requestGetTagList()

        //获取套餐列表
        mViewModel.requestGetSetMealList()

        // The event is global and tied to this activity's lifecycle. It acts only when the
        // subPayData observer has set Constants.wechatPay to this screen, so payments started
        // elsewhere are ignored.
        LiveEventBus.get<Any?>("paySuccess").observe(this, Observer {
            if (Constants.wechatPay == WechatPay.VipPrivilegeActivity) {
                //更新聊天比例配置（会员）
                mCommonViewModel.requestGetChatRatioConf(true)
            }
        })
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                // Shows the spinner only when the state asks for it; otherwise it makes sure the
                // spinner is hidden.
                loadingLiveData.observe(this@VipPrivilegeActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }

                // Any state other than success leaves the tag list as it was.
                vipTagListData.observe(this@VipPrivilegeActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            mAdapter.setList(it.result)
                        }
                        else -> {}
                    }
                }

                setMealListData.observe(this@VipPrivilegeActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            it.result?.run {
                                var haveDefault = false
                                // The loop does not stop at the first match, so when several plans
                                // have isDefault == 1, the last one becomes setMealBean.
                                forEach { setMealBean ->
                                    if (setMealBean.isDefault == 1) {
                                        this@VipPrivilegeActivity.setMealBean = setMealBean
                                        haveDefault = true
                                    }
                                }

                                //没有默认套餐时选中第一个
                                if (!haveDefault) {
                                    // With no default, the first plan is selected, but its
                                    // isDefault flag is not set.
                                    isNotEmpty().takeIf { size > 0 }?.run {
                                        this@VipPrivilegeActivity.setMealBean = get(0)
                                    }
                                }
                            }

                            mSetMealAdapter.setList(it.result)
                        }
                        else -> {}
                    }
                }

                // Second checkout step: the order number returned in data is copied into
                // subPayParams before payment is submitted.
                vipCreateOrderData.observe(this@VipPrivilegeActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            it.result?.run {
                                subPayParams.merchantOrderNo = data

                                //提交支付
                                mCommonViewModel.requestSubPay(subPayParams)
                            }
                        }
                        else -> {}
                    }
                }
            }

            //需要loading状态
            mCommonViewModel.loadingLiveData.observe(this@VipPrivilegeActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            // Third checkout step: it marks this screen as the payment source for the later
            // paySuccess event. Then it launches the SDK chosen by subPayParams.payType: 1 uses
            // the signed WeChat fields, 2 passes body to Alipay, and any other value starts
            // nothing.
            mCommonViewModel.subPayData.observe(this@VipPrivilegeActivity) {
                when(it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.run {
                            Constants.wechatPay = WechatPay.VipPrivilegeActivity

                            val params = subPayParams
                            when (params.payType) {
                                1 -> {
                                    //微信支付
                                    wxPay(mContext, partnerid, prepayid, noncestr, timestamp, sign)
                                }
                                2 -> {
                                    //支付宝支付
                                    alipayPay(this@VipPrivilegeActivity, body)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

            // Last step, reached after paySuccess: it caches the config in Constants, posts payVip
            // with no payload, and closes the screen.
            mCommonViewModel.chatRatioData.observe(this@VipPrivilegeActivity) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        it.result?.run {
                            Constants.chatRatioBean = this

                            LiveEventBus.get<Any?>("payVip").post(null)

                            finish()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                // Each pay-method branch sets payType and swaps the two background drawables so
                // only the chosen row uses the first one.
                llWechat -> {
                    payType = 1

                    llWechat.setBackgroundResource(R.drawable.bg_ffffff_line_52d311_05_r12)
                    llAlipay.setBackgroundResource(R.drawable.bg_ffffff_line_dddddd_05_r12)
                }
                llAlipay -> {
                    payType = 2

                    llAlipay.setBackgroundResource(R.drawable.bg_ffffff_line_52d311_05_r12)
                    llWechat.setBackgroundResource(R.drawable.bg_ffffff_line_dddddd_05_r12)
                }
                tvQuestion -> ARouter.getInstance().build("/mine/HelpCenterActivity").navigation()
                // Starts checkout: builds SubPayParams from the user id, plan price and current
                // payType, then requests an order for the plan id. The vipCreateOrderData observer
                // continues the flow.
                tvRecharge -> {
                    setMealBean?.run {
                        subPayParams = SubPayParams(
                            loginInfo.userId, price, 2, "", this@VipPrivilegeActivity.payType
                        )

                        //创建充值会员订单
                        mViewModel.requestVipCreateOrder(id, this@VipPrivilegeActivity.payType)
                    } ?: kotlin.run {
                        // Reached only when no plan is selected, such as when the plan list came
                        // back empty.
                        showToast("请选择会员套餐")
                    }
                }
            }
        }
    }
}
