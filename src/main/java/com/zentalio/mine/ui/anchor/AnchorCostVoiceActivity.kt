/*
 * Lets an anchor set their voice-call price in gold coins. The screen fetches the anchor's gold
 * data, then uses it to seed the price and fill the labels. The minus and plus buttons step the
 * price inside limits. Save asks for confirmation and sends the price together with the fetched
 * voiceMin. If no data has arrived yet, every action fetches it again and shows a toast instead.
 * Separately, the screen listens for call events, checks permissions, and passes each event on.
 */
package com.zentalio.mine.ui.anchor

import com.alibaba.android.arouter.facade.annotation.Route
import com.zentalio.common.support.loginInfo
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityAnchorCoseVoiceBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 主播 语音设置
 */
@Route(path = "/mine/AnchorCostVoiceActivity")
class AnchorCostVoiceActivity :
    BaseActivity<ActivityAnchorCoseVoiceBinding>() {

    private val mViewModel: MineViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()
    /**
     * Assigned only when a fetch succeeds; the isInitialized checks keep each button from reading
     * voiceMin before then.
     */
    private lateinit var getAnchorGoldBean: GetAnchorGoldBean

    /**
     * Starts at 10, which is the lowest value the minus button steps down to; each successful
     * fetch replaces it with the server's voicePrice.
     */
    private var price = 10

    override fun getLayoutId(): Int {
        return R.layout.activity_anchor_cose_voice
    }

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
            .apply {
                // The cancel and save actions sit on the shared toolbar layout, so this screen
                // restyles and wires them here.
                mBinding?.toolbarLayout?.run {
                    titleBar(clToolbar)

                    toolbarLine.visibility = View.GONE

                    tvBack.visibility = View.VISIBLE
                    tvBack.text = getString(R.string.cancel)
                    tvBack.setTextColor(ContextCompat.getColor(mContext, R.color.color_ADB1BA))
                    tvBack.onSingleClick {
                        finish()
                    }

                    tvSure.visibility = View.VISIBLE
                    tvSure.text = getString(R.string.save)
                    tvSure.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2742))
                    tvSure.onSingleClick {
                        // Saving needs the bean because the request sends voiceMin along with the
                        // price.
                        if (::getAnchorGoldBean.isInitialized) {
                            PublicDialog(mContext) {
                                //2 为确定  1 为取消
                                if (it == 2) {
                                    // Sends the price as it stands when confirmed; the
                                    // setAnchorGoldData observer reacts to a success by closing
                                    // the screen.
                                    mViewModel.requestSetAnchorGold(
                                        "Voice",
                                        price,
                                        getAnchorGoldBean.voiceMin
                                    )
                                }
                            }.setTitle("确定将语音通话费用设置为${price}金币吗?").show()
                        } else {
                            // Fetches the data again so that a later tap can work; the toast tells
                            // the user to retry.
                            mCommonViewModel.requestGetAnchorGold(loginInfo.userId, true)
                            showToast("暂未获取到数据，请稍后重试")
                        }
                    }

                    tvTitle.text = getString(R.string.mine_anchor_cost_title)
                }
            }
            .init()
    }

    override fun initView() {
        mBinding?.run {
            activity = this@AnchorCostVoiceActivity
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                // Both view models drive the same loading indicator; a state with needLoading
                // false always hides it.
                loadingLiveData.observe(this@AnchorCostVoiceActivity) {
                    if (it.needLoading) {
                        this@AnchorCostVoiceActivity.showLoading(it.loading)
                    } else {
                        this@AnchorCostVoiceActivity.showLoading(false)
                    }
                }

                // Only a success is handled; any other state leaves the screen open with no
                // message.
                setAnchorGoldData.observe(this@AnchorCostVoiceActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            showToast("设置成功")
                            finish()
                        }

                        else -> {}
                    }
                }
            }

            mCommonViewModel.run {

                // Starts the first fetch while the observers are being set up; the buttons trigger
                // the same fetch again when the bean is still missing.
                mCommonViewModel.requestGetAnchorGold(loginInfo.userId, true)
                loadingLiveData.observe(this@AnchorCostVoiceActivity) {
                    if (it.needLoading) {
                        this@AnchorCostVoiceActivity.showLoading(it.loading)
                    } else {
                        this@AnchorCostVoiceActivity.showLoading(false)
                    }
                }

                getAnchorGoldData.observe(this@AnchorCostVoiceActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // A null result is ignored. A later successful fetch overwrites price,
                            // which throws away any unsaved changes made with the buttons.
                            it.result?.let { bean ->
                                getAnchorGoldBean = bean
                                price = bean.voicePrice
                                tvDuration.text = "总语音通话时长:${bean.strVoiceMin}"
                                tvNumber.text = price.toString()
                                tvPrice.text = "即将生效价格：${bean.voicePriceSet}"
                                // Shows the pending price only when it is non-zero; for example,
                                // voicePriceSet 0 hides the label and 25 shows it.
                                if (bean.voicePriceSet != 0) {
                                    tvPrice.visibility = View.VISIBLE
                                } else {
                                    tvPrice.visibility = View.GONE
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                // Steps down by one but not below 10; for example, 11 becomes 10, and 10 stays at
                // 10.
                flMinus -> {
                    if (::getAnchorGoldBean.isInitialized) {
                        when {
                            price > 10 -> {
                                price--
                                tvNumber.text = price.toString()
                            }

                            else -> {

                            }
                        }
                    } else {
                        mCommonViewModel.requestGetAnchorGold(loginInfo.userId, true)
                        showToast("暂未获取到数据，请稍后重试")
                    }
                }

                flPlus -> {
                    if (::getAnchorGoldBean.isInitialized) {
                        when {
                            // The upper limit depends on voiceMin: below 3600 it is 30, from 3600
                            // up to 35999 it is 40, and otherwise 50. For example, with voiceMin
                            // 5000 a price of 40 stays at 40.
                            getAnchorGoldBean.voiceMin < 3600 -> {
                                if (price < 30) {
                                    price++
                                }
                            }

                            getAnchorGoldBean.voiceMin >= 3600 && getAnchorGoldBean.voiceMin < 36000 -> {
                                if (price < 40) {
                                    price++
                                }
                            }

                            else -> {
                                if (price < 50) {
                                    price++
                                }
                            }
                        }

                        // The label is rewritten even when the limit blocked the change.
                        tvNumber.text = price.toString()
                    } else {
                        mCommonViewModel.requestGetAnchorGold(loginInfo.userId, true)
                        showToast("暂未获取到数据，请稍后重试")
                    }
                }

                else -> {}
            }
        }
    }

    override fun initData() {
        super.initData()
        // Each event received under this key asks for storage, camera and microphone permissions
        // before anything else happens.
        LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java)
            .observe(this) { bean ->
                RxPermissions(this).request(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"
                ).subscribe {
                    // RxPermissions request emits true only when all four permissions are granted;
                    // in that case the same bean is reposted under a second key.
                    if (it) {
                        LiveEventBus.get("avCallFromAct", AVCallBean::class.java)
                            .post(bean)
                    } else {
                        // Any denied permission opens a dialog; choosing option 2 opens the app's
                        // system settings.
                        OpenPermissionDialog(
                            mContext,
                            "音视频通话需要读取储存卡、相机、录音权限"
                        ) { which ->
                            if (which == 2) {
                                AppUtil.toSettings(mContext)
                            }
                        }.show()
                    }
                }
            }
    }
}
