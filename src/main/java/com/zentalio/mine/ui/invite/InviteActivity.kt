/*
 * Shows the signed-in user's invite screen: their id as the invite code, their nickname, a QR code
 * for an invite URL, and a two-page pager for awards and invited users. initView builds qrCodeUrl,
 * draws the QR code and schedules a capture of clShareBg into shareBitmap, which the WeChat and QQ
 * share actions then send. initViewModel requests the invite data and, on success, fills the
 * reward amounts and creates both fragments and the pager adapter. The page-change callback
 * restyles the two tab labels and resizes the pager to fit the selected page. click handles
 * copying, tab switching, sharing, the rule page and the extra-award rule request, whose result
 * arrives through getUserInviteRuleData.
 */
package com.zentalio.mine.ui.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.ImageUtils
import com.zentalio.common.utils.QrCodeUtils
import com.zentalio.common.utils.ShareUtils
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.showMoney
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.dialog.ShowExAwardRuleDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityInviteBinding
import com.zentalio.mine.ui.adapter.viewpager.InviteVpAdapter
import com.zentalio.mine.ui.dialog.InviteDialog
import com.zentalio.mine.viewModel.MineViewModel
import com.umeng.socialize.bean.SHARE_MEDIA
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered under this path so other modules can open the screen through ARouter by string
 * instead of by class.
 */
@Route(path = "/mine/InviteActivity")
class InviteActivity : BaseActivity<ActivityInviteBinding>() {

    /**
     * Snapshot of clShareBg used for sharing; it stays null until the posted capture in initView
     * runs, and toShare retries the capture while it is null.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Minimum pager height in pixels, set to 280dp in initView and used as the floor when the
     * pager is resized.
     */
    var viewPagerHeight = 0
    /**
     * Empty until initView builds it; the QR image, both copy actions and InviteDialog all use
     * this same string.
     */
    private var qrCodeUrl = ""
    /**
     * Indexed by page position in onPageSelected, so its order must match the adapter's pages; it
     * is cleared and refilled on every successful invite response.
     */
    val fragmentList = arrayListOf<Fragment>()
    /**
     * Lets the first page selection keep the starting height; later selections resize the pager.
     */
    var isFirst = true
    private val mViewModel by viewModel<MineViewModel>()

    override fun getLayoutId() = R.layout.activity_invite

    override fun init() {

        initImmersionBar(false)
        // ImmersionBar settings only take effect when init() is called at the end of this method,
        // so titleBar has to be set before that call.
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        mBinding?.apply {
            toolbarLayout.apply {
                toolbarLine.visibility = View.GONE
                immersionBar.titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_gray)
                    setNavigationOnClickListener { finish() }
                }
            }
        }
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.apply {
            setActivity(this@InviteActivity)

            tvInviteCode.text = loginInfo.userId.toString()
            tvInviteName.text = loginInfo.nickName.toString()
            // Gives INVITE_URL?inviCode=<userId>&date=<TimeUtils value>&channelCode=22, so the
            // link carries both the user's id and the current date.
            qrCodeUrl = "${NetWorkConstants.INVITE_URL}?" +
                    "inviCode=${loginInfo.userId}" +
                    "&date=${TimeUtils.getCurrentDateNoTV3()}" +
                    "&channelCode=22"
            // Draws a 220 by 220 pixel QR code of qrCodeUrl in black on the color_00000000
            // background.
            ivQrcode.setImageBitmap(
                QrCodeUtils().createQRCodeBitmap(
                    qrCodeUrl, 220, 220,
                    "UTF-8", "L", "1",
                    Color.BLACK, ContextCompat.getColor(mContext, R.color.color_00000000)
                )
            )
            // Converts 280dp to pixels; at a density of 3 this is 840 px.
            viewPagerHeight = SizeUtils.dp2px(mContext, 280f)
            // Posting waits until the view hierarchy has been laid out, so clShareBg has a real
            // size when it is captured.
            ivQrcode.post {
                val imageUtils = ImageUtils()
                shareBitmap = imageUtils.captureView(clShareBg)
            }
        }
    }

    override fun initListener() {
        mBinding?.apply {
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Only pages 0 and 1 are restyled; the selected tab gets the white background
                    // and red text.
                    when (position) {
                        0 -> {
                            tvAward.apply {
                                setTextColor(ContextCompat.getColor(mContext, R.color.color_FE4C4D))
                                setBackgroundResource(R.drawable.bg_ffffff_top_r12)
                            }
                            tvInvite.apply {
                                setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                                setBackgroundResource(R.drawable.bg_dd4b3c_top_r12)
                            }
                        }
                        1 -> {
                            tvAward.apply {
                                setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                                setBackgroundResource(R.drawable.bg_dd4b3c_top_r12)
                            }
                            tvInvite.apply {
                                setTextColor(ContextCompat.getColor(mContext, R.color.color_FE4C4D))
                                setBackgroundResource(R.drawable.bg_ffffff_top_r12)
                            }
                        }
                    }
                    // If the fragment has not created its view yet, view is null and no resize
                    // happens for this selection.
                    fragmentList[position].view?.let {
                        // The first selection keeps the initial pager height
                        if (isFirst) {
                            isFirst = false
                            return@let
                        }
                        // Called for every selection after the first, including selections caused
                        // by tapping the tabs in click.
                        updatePagerHeightForChild(it, viewPager2)
                    }
                }

                // Resizes the pager to the page's measured height, never below viewPagerHeight
                private fun updatePagerHeightForChild(
                    view: View,
                    pager: ViewPager2
                ) {
                    // Posted so view.width already holds the laid-out width when it is used in the
                    // measure spec.
                    view.post {
                        // Measuring at the exact page width with an unbounded height gives the
                        // page's full content height.
                        val wMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
                        val hMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        view.measure(wMeasureSpec, hMeasureSpec)
                        // Assigning layoutParams again requests a new layout. For example, with
                        // viewPagerHeight 840, a page measuring 600 sets the height to 840, and
                        // one measuring 1200 sets it to 1200.
                        if (pager.layoutParams.height != view.measuredHeight) {
                            pager.layoutParams = (pager.layoutParams)
                                .also { lp ->
                                    lp.height = viewPagerHeight.coerceAtLeast(view.measuredHeight)
                                }
                        }
                    }
                }
            })
        }
    }

    override fun initViewModel() {
        mBinding?.apply {
            // The request is sent before the observers are attached; the results are handled only
            // by the observers registered below.
            mViewModel.requestGetNewUserInvite()
            mViewModel.loadingLiveData.observe(this@InviteActivity) {
                // When needLoading is false the loader is hidden, whatever the value of loading.
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            mViewModel.newUserInviteData.observe(this@InviteActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { inviteData ->
                        tvAwardOne.text = showMoney(inviteData.inviteTopup.toString())
                        tvAwardTwo.text = showMoney(inviteData.inviteRebate.toString())
                        // Clearing first keeps the list at exactly two pages when the response
                        // arrives again.
                        fragmentList.clear()
                        fragmentList.add(InviteAwardFragment())
                        fragmentList.add(
                            InviteMyInvitedFragment().apply {
                                arguments = Bundle().apply {
                                    // The second page gets the whole invite result as a
                                    // Serializable under the key "result".
                                    putSerializable("result", inviteData)
                                }
                            }
                        )
                        // A new adapter is set on every success, so the pages are rebuilt from the
                        // new fragments.
                        viewPager2.adapter = InviteVpAdapter(this@InviteActivity, fragmentList)
                    }
                }
            }
            mViewModel.getUserInviteRuleData.observe(this@InviteActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    it.result?.let { data ->
                        if (data.isShow == 1) {
                            ShowExAwardRuleDialog(mContext, data.ruleImgUrl ?: "") {

                            }.show()
                        } else {
                            PublicDialog(mContext) {
                            }.apply {
                                setCancelVisibility(false)
                                setTitle("您当前权限不足，邀请50人以上可享受额外奖励，请继续努力。")
                            }.show()
                        }
                    }
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.apply {
            // Each branch matches the clicked view against a binding view by equality; views not
            // listed here are ignored.
            when (view) {
                tvCopyCode -> {
                    val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData = ClipData.newPlainText(null, tvInviteCode.text)
                    cm.setPrimaryClip(mClipData)
                    showToast("复制成功")
                }
                tvCopyCodeName -> {
                    val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData = ClipData.newPlainText(null, tvInviteName.text)
                    cm.setPrimaryClip(mClipData)
                    showToast("复制成功")
                }
                tvAward -> {
                    // Returning exits click, so tapping the tab that is already shown does
                    // nothing. Otherwise, setting currentItem below also fires onPageSelected,
                    // which restyles the tabs again with its own colors.
                    if (viewPager2.currentItem == 0) {
                        return
                    }
                    tvAward.apply {
                        setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2742))
                        setBackgroundResource(R.drawable.bg_ffffff_top_r12)
                    }
                    tvInvite.apply {
                        setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                        setBackgroundResource(R.drawable.bg_dd4b3c_top_r12)
                    }
                    viewPager2.currentItem = 0
                }
                tvInvite -> {
                    if (viewPager2.currentItem == 1) {
                        return
                    }
                    tvAward.apply {
                        setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                        setBackgroundResource(R.drawable.bg_dd4b3c_top_r12)
                    }
                    tvInvite.apply {
                        setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2742))
                        setBackgroundResource(R.drawable.bg_ffffff_top_r12)
                    }
                    viewPager2.currentItem = 1
                }
                tvWechat -> {
                    // Sharing needs shareBitmap; see toShare for what happens before the capture
                    // has finished.
                    toShare(SHARE_MEDIA.WEIXIN)
                }
                tvQQ -> {
                    toShare(SHARE_MEDIA.QQ)
                }
                tvQrCode -> {
                    showInviteDialog()
                }
                tvCopy -> {
                    val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText(null, qrCodeUrl))
                    showToast("复制成功")
                }
                imgInviteRule -> {
                    // Opens the common WebView screen on COMMON_URL with 46 appended, along with a
                    // title.
                    ARouter.getInstance().build("/common/WebViewActivity")
                        .withString("KEY_WEBVIEW_PATH", "${NetWorkConstants.COMMON_URL}46")
                        .withString("KEY_WEBVIEW_TITLE", "邀请活动规则")
                        .navigation()
                }
                ivBgAward3 -> {
                    // Only sends the request; the resulting dialog is shown by the
                    // getUserInviteRuleData observer in initViewModel.
                    mViewModel.getUserInviteRule()
                }
            }
        }
    }

    private fun showInviteDialog() {
        // The dialog reports its actions as codes: 1 shares to WeChat, 2 shares to QQ, 3 copies
        // qrCodeUrl, and any other value is ignored.
        InviteDialog(mContext, qrCodeUrl) {
            when (it) {
                1 -> {
                    toShare(SHARE_MEDIA.WEIXIN)
                }
                2 -> {
                    toShare(SHARE_MEDIA.QQ)
                }
                3 -> {
                    val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText(null, qrCodeUrl))
                    showToast("复制成功")
                }
            }
        }.show()
    }

    private fun toShare(share: SHARE_MEDIA) {
        mBinding?.apply {
            // When no snapshot exists yet, this shows a toast, captures clShareBg immediately and
            // returns without sharing, so the user has to tap again.
            if (shareBitmap == null) {
                showToast("暂未获取到图片，请稍后重试")
                val imageUtils = ImageUtils()
                shareBitmap = imageUtils.captureView(clShareBg)
                return
            }
            // The null case returned above, so shareBitmap is set when this line runs.
            ShareUtils.toShare(this@InviteActivity, share, shareBitmap!!)
        }
    }

}
