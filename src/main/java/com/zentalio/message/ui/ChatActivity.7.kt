package com.zentalio.message.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AgreementBean
import com.zentalio.common.bean.ChatMsgDetailBean
import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.bean.UserBean
import com.zentalio.common.helper.groupGift.CustomGroupGiftMessage
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityChatBinding
import com.zentalio.message.ui.dialog.ChatGoOnSendGiftDialog
import com.zentalio.message.ui.dialog.ChatTrueWordsDialog
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

class ChatActivity : BaseActivity<ActivityChatBinding>() {
    /**
     * 继续送礼弹框
     */
    private var chatGoOnSendGiftDialog: ChatGoOnSendGiftDialog? = null

    /**
     * 群礼物 数据
     */
    private lateinit var groupGiftMessage:CustomGroupGiftMessage
    /**
     * 聊天信息
     */
    private lateinit var mChatInfo:ChatInfo

    /**
     * 对方信息
     */
    private lateinit var userBean:UserBean

    /**
     * 对方性别
     */
    var otherSex = 0
    /**
     * 自己的性别
     */
    var mySex = 0
    /**
     * 等级
     */
    var myLv = 0
    /**
     * 支付参数
     */
    lateinit var subPayParams: SubPayParams






    private fun onGiveGiftResponse(
        activity: ChatActivity, binding: ActivityChatBinding, commonViewModel: CommonViewModel, it: BaseResp
    ) {
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                (it.result as NewGiveGiftBean?)?.apply {
                    //通知刷新金额信息
                    LiveEventBus.get<Any>("Refresh_User_MoneyInfo").post(null)
                    // When cp is 0.0, the shown value is left unchanged.
                    if (cp!=0.0){
                        activity.setCp(cp)
                        // The CP panel is shown only when the two sexes differ. It replaces the
                        // title and is never hidden again here.
                        if (activity.mySex!=activity.otherSex) {
                            if (binding.clCp.visibility != View.VISIBLE) {
                                binding.clCp.visibility = View.VISIBLE
                                binding.tvTitle.visibility = View.GONE
                            }
                        }
                    }
                    // This builds the gift message the peer sees. It is copied from
                    // groupGiftMessage, so groupGiftMessage must be assigned before a gift
                    // response arrives or reading it throws. The receiver fields come from
                    // userBean, which has the same requirement.
                    val new = CustomNoAwardGiftMessage()
                    new.giftId = activity.groupGiftMessage.giftId
                    new.giftType = activity.groupGiftMessage.giftType
                    new.giftName = activity.groupGiftMessage.groupGiftName
                    new.giftAnimation = activity.groupGiftMessage.groupGiftAnimation
                    new.giftNumber = activity.groupGiftMessage.giftNumber
                    new.giftImage = activity.groupGiftMessage.giftImage
                    new.giftNumber = activity.groupGiftMessage.giftNumber
                    new.sendUserId = loginInfo.userId.toString()
                    new.receiveUserName = activity.userBean.nickName
                    new.receiveUserId = activity.userBean.userId.toString()
                    new.receiveUserFaceUrl = activity.userBean.headPortrait
                    new.giftCover = loginInfo.lvMember
                    new.orderNo = this.orderNo
                    new.giftGold = activity.groupGiftMessage.giftGold
                    new.giftAmt = activity.groupGiftMessage.giftAmt
                    // This marks the message as having been sent from the chat screen, with the
                    // value 2.
                    new.sendType = "2"
                    // The whole gift object is sent as JSON in the custom message. The gift name
                    // serves as its description.
                    val info = MessageInfoUtil.buildCustomMessage(activity.gson.toJson(new), new.giftName, null)
                    activity.publicSendMessage(info,false)

                    GiveGiftPlayDialog(activity.getMContext(), activity.groupGiftMessage.groupGiftAnimation) { }.show()

                    //刷新金额
                    commonViewModel.requestCheckBalanceGold()
                }
            }
            // When the balance is too low, the gold package list is loaded so the user can
            // recharge.
            DataState.STATE_NO_BEAN -> {
                activity.getMCommonViewModel().requestGoldQueryList(1)
            }
        }
    }

    private fun onAgreementResponse(it: BaseResp) {
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                (it.result as AgreementBean?)?.let { agreementBean ->
                    //跳转协议内容页面
                    ARouter.getInstance().build("/common/WebViewContentActivity")
                        .withString("KEY_WEBVIEW_PATH", agreementBean.content)
                        .withString("KEY_WEBVIEW_TITLE", agreementBean.title).navigation()
                }
            }
        }
    }

    private fun onTrueWordsResponse(activity: ChatActivity, it: BaseResp) {
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                (it.result as List<String?>?)?.let {
                    ChatTrueWordsDialog(activity.getMContext(), it) { }.show()
                }
            }
        }
    }

    private fun onChatTextResponse(activity: ChatActivity, it: BaseResp) {
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                (it.result as ChatMsgDetailBean?)?.let {
                    // The cached list is cleared first, so an empty or null reply leaves it empty
                    // rather than stale.
                    activity.chatTextList.clear()
                    if (it.getChatText != null && it.getChatText.isNotEmpty()) {
                        activity.chatTextList.addAll(it.getChatText)
                    }
                    // When the list holds five or more entries, only the first five go to the
                    // adapter; chatTextList still keeps the full list.
                    if (it.getChatText.size >= 5) {
                        activity.getMChatTrickAdapter().setList(it.getChatText.subList(0, 5))
                    } else {
                        activity.getMChatTrickAdapter().setList(it.getChatText)
                    }
                }
            }
        }
    }

    private fun onOtherUserResponse(activity: ChatActivity, it: BaseResp) {
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                (it.result as UserBean?)?.apply {
                    // This replaces the peer data and also passes it to the follow-up gift dialog,
                    // if that dialog exists, so later gifts go to the current peer.
                    activity.userBean = this
                    activity.otherSex = sex
                    activity.chatGoOnSendGiftDialog?.userBean = activity.userBean
                }
            }
        }
    }

    private fun onOtherUserWithAvatarResponse(activity: ChatActivity, binding: ActivityChatBinding, it: BaseResp) {
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                (it.result as UserBean?)?.apply {
                    activity.userBean = this
                    activity.otherSex = sex
                    activity.chatGoOnSendGiftDialog?.userBean = activity.userBean
                    //加载聊天头像
                    activity.getMContext().loadImage(
                        binding.ivOther, activity.userBean.headPortrait, R.drawable.ic_head_default
                    )
                    //清空当前文本
                    activity.strCurrentText = ""
                }
            }
        }
    }

    private fun onQiNiuTokenResponse(activity: ChatActivity, it: BaseResp) {
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                // A missing token is stored as an empty string. The upload is still attempted.
                Constants.qiNiuToken = (it.result as QiNiuInfo?)?.data ?: ""
                // qiNiuType selects the upload once the token is ready: 2 uploads voice and 3
                // uploads an image. Any other value, including the default of 1, uploads nothing.
                if (activity.qiNiuType == 2) {
                    //语音
                    activity.getMCommonViewModel().uploadVoice(activity.mediaUri, UploadType.TYPE_VOICE)
                } else if (activity.qiNiuType == 3) {
                    //图片
                    activity.getMCommonViewModel().uploadImage(activity.mediaUri, UploadType.TYPE_0)
                }
            }
        }
    }

    /**
     * This runs after the upload finishes. It sets awardType and builds the remote URL from the
     * returned key, then asks for the sending fee before the message is sent. awardType must match
     * the media: 3 is audio and 2 is an image.
     */
    private fun onQiNiuInfoResult(activity: ChatActivity, it: QiNiuInfo) {
        if (activity.qiNiuType == 2) {
            //语音
            //发送语音消息前请求费用
            activity.awardType = 3
            activity.mediaContent = NetWorkConstants.IM_OSS_HTTP + it.key
            // Both mChatInfo and userBean must already be assigned here. mChatInfo.id must also
            // parse as an Int, or toInt throws.
            activity.getMViewModel().requestChatBeforeSendMsgFee(
                activity.mChatInfo.id.toInt(),
                activity.userBean.nickName,
                activity.mediaContent,
                activity.myLv
            )
        } else if (activity.qiNiuType == 3) {
            //图片
            //发送图片消息前请求费用
            activity.awardType = 2
            activity.mediaContent = NetWorkConstants.IM_OSS_HTTP + it.key
            DemoLog.d("xxlfc", "----mediaContent1:" + activity.mediaContent)
            activity.getMViewModel().requestChatBeforeSendMsgFee(
                activity.mChatInfo.id.toInt(),
                activity.userBean.nickName,
                activity.mediaContent,
                activity.myLv
            )
        }
    }

    private fun onFirstRechargeResponse(activity: ChatActivity, it: BaseResp) {
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                (it.result as List<GoldSetMealItemBean>?)?.let {
                    activity.showFirstRechargeDialog(it)
                }
            }
        }
    }

    private fun onSubPayOrderResponse(activity: ChatActivity, it: BaseResp) {
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                (it.result as DataBean?)?.apply {
                    // Before setting the order number, check that subPayParams has been assigned,
                    // because reading the lateinit property before then throws. Without it, the
                    // gold package list is requested again.
                    if (activity::subPayParams.isInitialized) {
                        activity.subPayParams.merchantOrderNo = this.data
                        //订单创建成功，请求进行支付
                        activity.getMCommonViewModel().requestSubPay(activity.subPayParams)
                    } else {
                        activity.getMCommonViewModel().requestGoldQueryList(1)
                    }
                }
            }
        }
    }

    private fun onSubPayResponse(activity: ChatActivity, it: BaseResp) {
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                (it.result as SubPayBean?)?.apply {
                    // This is set before any payment call starts, so the payment result can be
                    // traced back to this screen.
                    Constants.wechatPay = WechatPay.ChatActivity
                    // The same check as in the order step. payType 1 sends the WeChat fields and
                    // payType 2 sends the Alipay body; any other value starts no payment.
                    if (activity::subPayParams.isInitialized) {
                        when (activity.subPayParams.payType) {
                            1 -> {
                                wxPay(activity.getMContext(), partnerid, prepayid, noncestr, timestamp, sign)
                            }
                            2 -> {
                                alipayPay(activity, body)
                            }
                        }
                    } else {
                        activity.getMCommonViewModel().requestGoldQueryList(1)
                    }
                }
            }
        }
    }


    /**
     * This holds the draft text currently typed in the input box.
     */
    var strCurrentText = ""

    /**
     * 1 is the default, 2 is voice and 3 is an image. This value decides which upload and fee
     * request run.
     */
    var qiNiuType = 1
    var gson = Gson()
    var mediaUri: String = ""
    var mediaContent = ""
    var awardType = 1  //1：文字  2：图片  3：音频
    private val chatTextList = ArrayList<ChatTextBean>()
}
