package com.zentalio.message.ui.call

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.google.gson.Gson
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.DialogPayBean
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.MsgBody
import com.zentalio.common.params.MsgContent
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.getName
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiftBottomEqualDialog
import com.zentalio.common.widget.dialog.InviteGiftBottomDialog
import com.zentalio.common.widget.dialog.PayBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.dialog.VipGiftTipDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.tencent.liteav.login.UserModel
import com.tencent.rtmp.TXVodPlayer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Random

class TRTCVideoCallActivity() : BaseActivity<ActivityTrtcVideoBinding>() {

    private var inviteGiftBottomDialog: InviteGiftBottomDialog? = null
    lateinit var mOppositeUserModel: UserModel
    private var mVodPlayer: TXVodPlayer? = null
    private var myGiftBean: GiftBean? = null
    private var myGiftNumber: Int = 0
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    //充值信息
    var subPayParams: SubPayParams? = null
    private var userBeanBalance: String = "0.0"

    //亲密度信息
    private val getCpBean = GetCpBean("", "", 0.0)

    private var gson = Gson()

    //亲密度提示
    private var chatJsonBean = ChatJsonBean()

    /**
     * 发送邀请礼物提示
     */
    private fun sendInviteGiftTip(giftBean: GiftBean, giftNumber: Int) {
        //消息体
        val customChatTipMessage = CustomChatTipMessage()
        customChatTipMessage.chatTip = ""
        customChatTipMessage.type = "5"
        customChatTipMessage.giftName = giftBean.name
        customChatTipMessage.giftNumber = giftNumber
        //自定义字段
        chatJsonBean.cp = getCpBean.cp.toString()
        val apiService = WebClient.getInstance()
        apiService?.sendmsg(
            "https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX,
            IMSendMsgParams(
                mOppositeUserModel.userId,
                loginInfo.userId.toString(),
                gson.toJson(chatJsonBean), arrayListOf(
                    MsgBody(
                        MsgContent(gson.toJson(customChatTipMessage), "", "", ""),
                        "TIMCustomElem"
                    )
                ), Random().nextInt(99999999), 2
            )
        )
            ?.enqueue(object : Callback<IMSendMsgBean> {
                override fun onResponse(call: Call<IMSendMsgBean>, response: Response<IMSendMsgBean>) {
                }

                override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {
                }
            })
    }

    //普通礼物dialog
    var giftBottomDialog: GiftBottomEqualDialog? = null
    private fun openSendGiftDialog() {
        giftBottomDialog = GiftBottomEqualDialog(mContext,
            userBeanBalance,
            false,
            action = { giftId ->
                mCommonViewModel.requestGetGiftConf(giftId)
            },
            confirmAction = { giftBean, giftNumber ->
                //保存赠送礼物信息
                myGiftBean = giftBean
                myGiftNumber = giftNumber
                //创建赠送礼物订单
                mCommonViewModel.requestCreateGiftOrder(
                    userId = mOppositeUserModel.userId.toInt(),
                    giftNumber = giftNumber,
                    payGold = (giftBean.goldCount * giftNumber),
                    payWay = 4,
                    giftId = giftBean.id,
                    isSelfDraw = 0
                )
            },
            dialogRefreshAction = {
                mCommonViewModel.requestGoldQueryList(payType = 1)
            },
            dialogItemClickAction = {},
            inviteGiftAction = {
                 if (getCpBean.cp<50){
                     showToast("亲密度不足50℃无法使用邀请送礼功能")
                     sendChatTip("亲密度不足50℃无法使用邀请送礼功能",
                         mOppositeUserModel.userId  ,loginInfo.userId.toString())
                     giftBottomDialog?.dismiss()
                 }else{
                     inviteGiftBottomDialog =
                         InviteGiftBottomDialog(mContext, inviteGiftAction =
                         {
                             sendInviteGiftTip(it, myGiftNumber)

                         },
                             //邀请礼物赠送数量
                             inviteGiftCountAction = { giftBean, giftNumber ->
                                 mCommonViewModel.requestCreateGiftOrder(
                                     userId = mOppositeUserModel.userId.toInt(),
                                     giftNumber = giftNumber,
                                     payGold = (giftBean.goldCount * giftNumber),
                                     payWay = 4,
                                     giftId = giftBean.id,
                                     isSelfDraw = 1
                                 )
                             })
                     inviteGiftBottomDialog?.show()
                 }
            },
            openVipAction = {
                VipGiftTipDialog(mContext, {}).show()
            })
        giftBottomDialog?.show()
    }

    private fun downChatVideoMp4(chatVideo: String) {
        // getExternalFilesDir can return null, and then the path becomes "null/download/".
        val target = mContext.getExternalFilesDir(null).toString() + "/download/"
        val filename: String = getName(chatVideo, ".mp4").toString()
        DownloadUtil.get().download2(chatVideo, target, filename,
            object : DownloadUtil.OnDownloadListener2 {
                override fun onDownloadSuccess(file: File?, strType: String?) {
                    // Type "1" plays at once. Any other type waits 3 s on the main looper before
                    // playing. If file is null, a null path is passed to the player.
                    if (strType == "1") {
                        mVodPlayer?.startVodPlay(file?.absolutePath)
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({
                            mVodPlayer?.startVodPlay(file?.absolutePath)
                        }, 3000)
                    }
                }

                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadFailed(e: Exception) {

                }
            })
    }

    private fun showFirstRechargeDialog(dataList: List<GoldSetMealItemBean>) {
        // The last package with saleType 3 that is also flagged for display is treated as the
        // first-recharge offer. If there is none, the normal recharge dialog opens instead.
        val firstRechargeBean: GoldSetMealItemBean? = dataList.lastOrNull {
            (it.saleType == 3 && it.isShowSale == 1)
        }
        firstRechargeBean?.let {
            FirstRechargeDialog(mContext, firstRechargeBean) { firstRechargeDialog, postion ->
                when (postion) {
                    // Position 1 pays for the first-recharge package, with WeChat Pay preselected.
                    // Position 2 falls back to the full recharge list.
                    1 -> {
                        PayBottomDialog(
                            mContext,
                            firstRechargeBean.price.toString(),
                            arrayListOf(
                                DialogPayBean("微信支付", R.drawable.ic_pay_wechat, 1, true),
                                DialogPayBean("支付宝", R.drawable.ic_pay_alipay, 2, false)
                            ),
                            payAction = FirstRechargePayAction(firstRechargeDialog, this, firstRechargeBean)
                        ).show()
                    }

                    2 -> {
                        showRechargeDialog(dataList)
                    }
                }
            }.show()
        } ?: run {
            showRechargeDialog(dataList)
        }
    }

    private fun showRechargeDialog(dataList: List<GoldSetMealItemBean>) {
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext,
            dataList,
            confirmAction = { goldSetMealItemBean, postion ->
                subPayParams = SubPayParams(
                    loginInfo.userId,
                    goldSetMealItemBean.price,
                    1,
                    "",
                    postion
                )
                mCommonViewModel.requestWalletCreateOrder(
                    goldSetMealItemBean.id, postion
                )
            }, dismissAction = {}
        )
        // The balance is requested each time the dialog opens, so the dialog can show a current
        // gold amount.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    //对方头像1动画
    fun r1Animation() {

        mBinding?.apply {
            // The view grows from 0 to full size around its own centre (pivot 0.5, 0.5 relative to
            // itself) over 400 ms. R1AnimationListener then starts the slide stage.
            val animationSet = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animationSet.duration = 400
            animationSet.repeatCount = 0
            animationSet.repeatMode = Animation.RESTART
            animationSet.setAnimationListener(
                R1AnimationListener(this, this@TRTCVideoCallActivity)
            )
            // r1 is made visible before it starts animating, because OtherAnimationEndListener
            // sets it back to GONE at the end of the sequence.
            r1.visibility = View.VISIBLE
            r1.startAnimation(animationSet)
        }
    }

    //对方头像2动画
    fun r2Animation() {
        mBinding?.apply {
            val animationSet = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animationSet.duration = 400
            animationSet.repeatCount = 0
            animationSet.repeatMode = Animation.RESTART
            animationSet.setAnimationListener(
                R2AnimationListener(this, this@TRTCVideoCallActivity)
            )
            r2.visibility = View.VISIBLE
            r2.startAnimation(animationSet)
        }
    }

    //对方头像3动画
    fun r3Animation() {
        mBinding?.apply {
            val animationSet = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animationSet.duration = 400
            animationSet.repeatCount = 0
            animationSet.repeatMode = Animation.RESTART
            animationSet.setAnimationListener(
                R3AnimationListener(this, this@TRTCVideoCallActivity)
            )
            r3.visibility = View.VISIBLE
            r3.startAnimation(animationSet)
        }
    }

    //其它动画
    fun otherAnimation() {
        mBinding?.apply {
            val animationSet = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animationSet.duration = 400
            animationSet.repeatCount = 0
            animationSet.repeatMode = Animation.RESTART
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Offsets here go through dp2px: ivMyHead moves 100 dp to the left and
                    // ivOtherHead moves 50 dp up. A 3.0 density screen gives -300 px and -150 px.
                    val myAnimationSet = TranslateAnimation(
                        Animation.ABSOLUTE,
                        0f,
                        Animation.ABSOLUTE,
                        -SizeUtils.dp2px(mContext, 100f).toFloat(),
                        Animation.ABSOLUTE,
                        0f,
                        Animation.ABSOLUTE,
                        0f
                    )
                    myAnimationSet.duration = 400
                    myAnimationSet.fillAfter = true
                    myAnimationSet.repeatCount = 0
                    myAnimationSet.repeatMode = Animation.RESTART
                    //对方头像1动画
                    val myAnimationSet2 = TranslateAnimation(
                        Animation.ABSOLUTE,
                        0f,
                        Animation.ABSOLUTE,
                        0f,
                        Animation.ABSOLUTE,
                        0f,
                        Animation.ABSOLUTE,
                        -SizeUtils.dp2px(mContext, 50f).toFloat()
                    )
                    myAnimationSet2.duration = 400
                    myAnimationSet2.fillAfter = true
                    myAnimationSet2.repeatCount = 0
                    myAnimationSet2.repeatMode = Animation.RESTART
                    val animationSet3 = ScaleAnimation(
                        0f,
                        1f,
                        0f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    animationSet3.duration = 400
                    animationSet3.repeatCount = 0
                    animationSet3.repeatMode = Animation.RESTART

                    // The listener sits on ivOtherHead's slide, so the cleanup and the countdown
                    // check run once, after the 400 ms slide.
                    myAnimationSet2.setAnimationListener(
                        OtherAnimationEndListener(
                            this@apply,
                            this@TRTCVideoCallActivity
                        )
                    )

                    ivOtherHead.startAnimation(myAnimationSet2)
                    ivMyHead.startAnimation(myAnimationSet)
                    ivMatching.startAnimation(animationSet3)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            // ivOtherHead must be visible before it starts, or the scale-in draws nothing. The
            // slide stage begins only when this first 400 ms scale ends.
            ivOtherHead.visibility = View.VISIBLE
            ivOtherHead.startAnimation(animationSet)
        }
    }

}

class R1AnimationListener(
    val viewBinding: ActivityTrtcVideoBinding,
    val trtcVideoCallActivity: TRTCVideoCallActivity
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        viewBinding.apply {
            // These are raw pixel offsets: 150 px to the left for ivMyHead and 100 px down for
            // ivOtherHead. They are not converted from dp, so the visible distance changes with
            // screen density, unlike the dp2px values used in otherAnimation.
            val myAnimationSet = TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -150f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f
            )
            myAnimationSet.duration = 400
            myAnimationSet.fillAfter = true
            myAnimationSet.repeatCount = 0
            // repeatMode has no effect while repeatCount is 0, so REVERSE here behaves the same as
            // RESTART.
            myAnimationSet.repeatMode = Animation.REVERSE

            //对方头像1动画
            val myAnimationSet2 = TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 100f
            )
            myAnimationSet2.duration = 400
            myAnimationSet2.fillAfter = true
            myAnimationSet2.repeatCount = 0
            myAnimationSet2.repeatMode = Animation.REVERSE

            val animationSet3 = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animationSet3.duration = 400
            animationSet3.repeatCount = 0
            animationSet3.repeatMode = Animation.REVERSE

            // This listener ends the whole sequence. It hangs on the vertical slide of ivOtherHead
            // only, because all three animations last 400 ms and start together, and one end
            // callback is enough.
            myAnimationSet2.setAnimationListener(
                OtherAnimationEndListener(
                    viewBinding = this,
                    trtcVideoCallActivity
                )
            )

            ivOtherHead.startAnimation(myAnimationSet2)
            ivMyHead.startAnimation(myAnimationSet)
            ivMatching.startAnimation(animationSet3)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}

}

class R2AnimationListener(
    val viewBinding: ActivityTrtcVideoBinding,
    val trtcVideoCallActivity: TRTCVideoCallActivity
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        viewBinding.apply {
            // Same as R1AnimationListener, but ivMyHead moves only 50 px and ivMatching is not
            // scaled in.
            val myAnimationSet = TranslateAnimation(
                Animation.ABSOLUTE, 0F,
                Animation.ABSOLUTE, -50f,
                Animation.ABSOLUTE, 0F,
                Animation.ABSOLUTE, 0F
            )
            myAnimationSet.duration = 400
            myAnimationSet.fillAfter = true
            myAnimationSet.repeatCount = 0
            myAnimationSet.repeatMode = Animation.REVERSE

            //对方头像1动画
            val myAnimationSet2 = TranslateAnimation(
                Animation.ABSOLUTE, 0F,
                Animation.ABSOLUTE, 0F,
                Animation.ABSOLUTE, 0F,
                Animation.ABSOLUTE, 100F
            )
            myAnimationSet2.duration = 400
            myAnimationSet2.fillAfter = true
            myAnimationSet2.repeatCount = 0
            myAnimationSet2.repeatMode = Animation.REVERSE

            myAnimationSet2.setAnimationListener(
                OtherAnimationEndListener(
                    viewBinding = this,
                    trtcVideoCallActivity
                )
            )
            ivOtherHead.startAnimation(myAnimationSet2)
            ivMyHead.startAnimation(myAnimationSet)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

class OtherAnimationEndListener(
    val viewBinding: ActivityTrtcVideoBinding,
    val trtcVideoCallActivity: TRTCVideoCallActivity
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        viewBinding.apply {
            //关闭动画移除头像并匹配
            r1.visibility = View.GONE
            r2.visibility = View.GONE
            r3.visibility = View.GONE
            ivOtherHead.visibility = View.GONE
            // clearAnimation drops the fillAfter offsets, so the heads snap back to their layout
            // positions before the next step. Visibility is set to GONE first so that snap is not
            // visible.
            ivMatching.clearAnimation()
            ivMyHead.clearAnimation()
            ivOtherHead.clearAnimation()
            r1.clearAnimation()
            r2.clearAnimation()
            r3.clearAnimation()
            //判断是否为vip和是否性别相同
            if ((!MMKVUtil.decodeBoolean(MMKVConstants.isVip) || loginInfo.sex.toString() == trtcVideoCallActivity.mOppositeUserModel.sex)
                && !MMKVUtil.decodeBoolean(MMKVConstants.isMatchingVideo)
            ){
                //vip环形倒计时
                SenseVideo14ViewClickAction(trtcVideoCallActivity).invoke()
            }else{
                //0：非视频匹配界面，1：表示是视频匹配
                if (MMKVUtil.decodeBoolean(MMKVConstants.isMatchingVideo)){
                    // Clearing the flag here means the next end-of-animation on a matching screen
                    // falls into the countdown branch only if the vip/sex condition also holds;
                    // the flag is consumed once.
                    MMKVUtil.encode(MMKVConstants.isMatchingVideo, false)
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
