/*
 * Lets an anchor choose a per-call video price in gold and save it. When the view models are set
 * up, it requests the anchor's current gold settings. The observer stores the returned bean, seeds
 * price from videoPrice and fills the duration and pending-price labels. The minus and plus
 * buttons step price between a floor of 20 and a ceiling set by videoMin. Save asks for
 * confirmation, then sends the price with videoMin, and a successful reply closes the screen.
 * Separately, call events from the event bus are forwarded only after camera, audio and storage
 * permissions are granted.
 */
package com.zentalio.mine.ui.anchor

import com.alibaba.android.arouter.facade.annotation.Route
import com.zentalio.common.support.loginInfo
import android.Manifest
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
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
import com.zentalio.mine.databinding.ActivityAnchorCoseVideoBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 主播端：设置视频通话费用
 */
@Route(path = "/mine/AnchorCostVideoActivity")
class AnchorCostVideoActivity : BaseActivity<ActivityAnchorCoseVideoBinding>() {

    val mViewModel by viewModel<MineViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()
    /**
     * Starts at 20, the same floor the minus button keeps, and is replaced by the server's
     * videoPrice once settings load.
     */
    var price = 20
    /**
     * Stays null until the first successful settings fetch; save, minus and plus each check it
     * before reading videoMin.
     */
    private var getAnchorGoldBean: GetAnchorGoldBean? =null

    override fun getLayoutId(): Int {
        return R.layout.activity_anchor_cose_video
    }

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
            .apply {
                // The toolbar is set up inside the ImmersionBar chain so titleBar(clToolbar) can
                // offset it below the status bar before init() applies the bar.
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
                        // With no loaded bean there is no videoMin to send, so the fetch is issued
                        // again and the user is asked to retry.
                        if (getAnchorGoldBean==null){
                            mCommonViewModel.requestGetAnchorGold(loginInfo.userId, true)
                            showToast("暂未获取到数据，请稍后重试")
                            return@onSingleClick
                        }
                        // The save runs only when the dialog callback gets 2. It sends the price
                        // on screen and the videoMin from the last fetch.
                        PublicDialog(mContext) {
                            if (it == 2) {
                                mViewModel.requestSetAnchorGold(
                                    "Video",
                                    price,
                                    getAnchorGoldBean!!.videoMin
                                )
                            }
                        }
                            .setTitle("确定将视频通话费用设置为${price}金币吗?").show()

                    }

                    tvTitle.text = getString(R.string.mine_anchor_cost_title)
                }
            }
            .init()
    }

    override fun initView() {
        mBinding?.activity = this
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.loadingLiveData.observe(this@AnchorCostVideoActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            // Only a success state shows the toast and closes the screen; any other state leaves
            // it open for another try.
            mViewModel.setAnchorGoldData.observe(this@AnchorCostVideoActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mViewModel.showToast("设置成功")
                    finish()
                }
            }

            // The fetch starts before its observers are attached. LiveData passes its latest value
            // to an observer added later, so an early result is still shown.
            mCommonViewModel.requestGetAnchorGold(loginInfo.userId, true)

            mCommonViewModel.loadingLiveData.observe(this@AnchorCostVideoActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            mCommonViewModel.getAnchorGoldData.observe(this@AnchorCostVideoActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let{
                        getAnchorGoldBean = it
                        price = it.videoPrice

                        tvDuration.text = "总视频通话时长:${it.strVideoMin}"
                        tvNumber.text = price.toString()
                        tvPrice.text = "即将生效价格：${it.videoPriceSet}"
                        // A videoPriceSet of 0 hides the pending-price line; any other value shows
                        // it.
                        if (it.videoPriceSet != 0){
                            tvPrice.visibility = View.VISIBLE
                        } else {
                            tvPrice.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.apply {
            if (view == flMinus) {

                if (getAnchorGoldBean==null){
                    mCommonViewModel.requestGetAnchorGold(loginInfo.userId, true)
                    showToast("暂未获取到数据，请稍后重试")
                    return
                }

                // At 20 a press does nothing, so price never drops below 20 through this button.
                if (price > 20) {
                    price -= 1
                    tvNumber.text = price.toString()
                }
            } else if (view == flPlus) {
                if (getAnchorGoldBean==null){
                    mCommonViewModel.requestGetAnchorGold(loginInfo.userId, true)
                    showToast("暂未获取到数据，请稍后重试")
                    return
                }
                // The cap depends on videoMin: below 3600 it is 50, from 3600 to 35999 it is 80,
                // and from 36000 up it is 100. For example, with videoMin 5000 and price 80, a
                // press leaves 80. A price already above its cap is not lowered.
                if (getAnchorGoldBean!!.videoMin<3600){
                    if (price < 50) {
                        price += 1
                    }
                }else if (getAnchorGoldBean!!.videoMin>=3600 && getAnchorGoldBean!!.videoMin<36000){
                    if (price < 80) {
                        price += 1
                    }
                }else{
                    if (price < 100) {
                        price += 1
                    }
                }


                // The label is rewritten even when the cap blocked the change.
                tvNumber.text = price.toString()

            }
        }


    }

    override fun initData() {
        super.initData()

        // Each avCall2ChatAct event, observed for this activity's lifecycle, starts a new
        // permission request.
        LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java)
            .observe(this) {
                RxPermissions(this as FragmentActivity)
                    .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                    .subscribe { isGrant ->
                        if (isGrant) {
                            // RxPermissions emits true only when all four permissions are granted;
                            // the same call bean is then re-posted on avCallFromAct.
                            LiveEventBus.get("avCallFromAct", AVCallBean::class.java)
                                .post(it)
                        } else {
                            OpenPermissionDialog(mContext, "音视频通话需要读取储存卡、相机、录音权限") {
                                // Choosing 2 in the dialog opens the app's system settings so the
                                // permissions can be granted there.
                                if (it == 2) AppUtil.toSettings(mContext)
                            }.show()
                        }
                    }

            }
    }

}
