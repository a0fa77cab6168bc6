/*
 * Lets the anchor set a chat price in gold coins and save it to the server. The shared `price`
 * field starts at 3. `initView` replaces it with `myInfo.chatPrice`, and the `getAnchorGoldData`
 * result replaces it again once that request succeeds. The minus and plus buttons step it within
 * 0..8, and save sends it only after a confirm dialog. The screen also receives incoming
 * audio/video call events, requests the call permissions and forwards the call on another bus key.
 */
package com.zentalio.mine.ui.anchor

import com.alibaba.android.arouter.facade.annotation.Route
import com.zentalio.common.support.loginInfo
import android.Manifest
import android.view.View
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityAnchorCoseChatBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/AnchorCostChatActivity")
class AnchorCostChatActivity : BaseActivity<ActivityAnchorCoseChatBinding>() {

    private val mViewModel: MineViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()
    /**
     * Current price shown in `tvNumber` and sent on save. Several places write it, so the value
     * saved is whatever was last loaded or stepped.
     */
    private var price = 3

    override fun getLayoutId(): Int {
        return R.layout.activity_anchor_cose_chat
    }

    override fun init() {
        initImmersionBar()
        val mImmersionBar = ImmersionBar.with(this)//toolbar设置
        mBinding?.toolbarLayout?.apply {
            mImmersionBar.titleBar(clToolbar)
            toolbarLine.visibility = View.GONE
            tvBack.run {
                visibility = View.VISIBLE
                text = getString(R.string.cancel)
                setTextColor(ContextCompat.getColor(mContext, R.color.color_ADB1BA))
                onSingleClick {
                    this@AnchorCostChatActivity.finish()
                }
            }
            tvSure.run {
                visibility = View.VISIBLE
                text = getString(R.string.save)
                setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2742))

                // The update request only goes out when the dialog callback reports 2. It sends
                // `price` as read at confirm time, as a string.
                onSingleClick {//确定修改
                    PublicDialog(mContext) {
                        if (it == 2) {
                            mViewModel.requestUpdateChat(5, price.toString(), true)
                        }
                    }.setTitle("确定将文字聊天费用设置为${price}金币吗?").show()
                }
            }
            tvTitle.text = getString(R.string.mine_anchor_cost_title)
        }
        mImmersionBar.init()
    }

    override fun initView() {
        mBinding?.apply {
            setActivity(this@AnchorCostChatActivity)
            // Shows the locally cached price first, so the number is visible before the server
            // response arrives.
            price = myInfo.chatPrice.toInt()
            tvNumber.text = "$price"
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.loadingLiveData.observe(this@AnchorCostChatActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            mViewModel.updateChatData.observe(this@AnchorCostChatActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mViewModel.showToast("修改成功")
                    // A null payload is posted only as a signal, so observers of
                    // "updateUserDetails" reload user data after a successful save.
                    LiveEventBus.get<Any?>("updateUserDetails").post(null)
                }
            }

            /** 获取主播收益数据 */
            mCommonViewModel.requestGetAnchorGold(loginInfo.userId, true)
            // Both view models drive the same `showLoading`, so whichever emits last decides
            // whether the spinner shows.
            mCommonViewModel.loadingLiveData.observe(this@AnchorCostChatActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            mCommonViewModel.getAnchorGoldData.observe(this@AnchorCostChatActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.apply {
                        tvDuration.text = "总在线时长:${this.strOnlineTime}"
                        // The server value is parsed through Double, so "3.5" becomes 3.5 and then
                        // 3. A null `chatPrice` falls back to 3. This value is not clamped to
                        // 0..8.
                        price = chatPrice?.toDouble()?.toInt() ?: 3
                        tvNumber.text = "$price"
                    }
                }
            }
        }

    }

    override fun click(view: View) {
        mBinding?.apply {
            when (view) {
                flMinus -> {
                    // Minus stops at 0. The text is refreshed even when the value did not change.
                    if (price > 0)
                        price--

                    tvNumber.text = "$price"
                }
                flPlus -> {
                    // Plus stops at 8. A server price above 8 cannot be raised further but can
                    // still be lowered one step at a time.
                    if (price < 8)
                        price++
                    tvNumber.text = "$price"
                }
            }

        }
    }

    override fun initData() {
        super.initData()
        //音视频邀请接受
        LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java)
            .observe(this@AnchorCostChatActivity) {
                // Permissions are requested again for every call event. RxPermissions emits true
                // only when all four permissions are granted.
                RxPermissions(this).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ).subscribe { aBoolean ->
                    if (aBoolean) {
                        // The call bean is forwarded unchanged on "avCallFromAct" once the
                        // permissions are granted.
                        LiveEventBus.get(
                            "avCallFromAct",
                            AVCallBean::class.java
                        ).post(it)
                    } else {
                        OpenPermissionDialog(
                            mContext,
                            "音视频通话需要读取储存卡、相机、录音权限"
                        ) {
                            // Here `it` is the dialog result, not the call bean. A value of 2
                            // opens the app settings through `AppUtil.toSettings`.
                            if (it == 2) {
                                AppUtil.toSettings(mContext)
                            }
                        }.show()
                    }
                }
            }

    }
}
