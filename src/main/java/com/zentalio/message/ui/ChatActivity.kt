/*
 * Runs a chat screen on top of the IM UI kit. It resolves the conversation from the launch intent
 * or an offline push and binds the chat layout and its message adapter. It then routes gifts,
 * calls, paid media, quick replies and cp updates through two Koin view models. User actions and
 * LiveEventBus events become view-model requests, and the LiveData observers registered in
 * initViewModel turn the replies into sent messages, dialogs and view changes. Steps share state
 * through activity fields, so order matters: qiNiuType and mediaUri come before an upload,
 * awardType and mediaContent before the fee check whose reply builds the message, and
 * groupGiftMessage before a gift-order reply reads it. The award shown on the user's own paid
 * messages is computed locally from time windows and the ratio set that judgeChatMoney loads.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.SendMsgTMPBean
import com.zentalio.common.utils.loge
import com.zentalio.common.helper.awardText.CustomAwardTextMessage
import com.zentalio.common.helper.awardImage.CustomAwardImageMessage
import com.zentalio.common.helper.awardAudio.CustomAwardAudioMessage
import com.zentalio.common.bean.ChatRatioBean
import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupAtInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.LgU
import com.tencent.rtmp.TXVodPlayer
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.bean.AgreementBean
import com.zentalio.common.bean.ChatAwardCallBackBean
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.ChatMsgDetailBean
import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.bean.CpBeanV2
import com.zentalio.common.bean.CustomTcrlMiniCardBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.bean.GetChatMsgLogBean
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.bean.NewGiveGiftBean
import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.bean.RevokeMessageBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.TXCloudRequestInfo
import com.zentalio.common.bean.UploadType
import com.zentalio.common.bean.UserBean
import com.zentalio.common.bean.VideoShowBean
import com.zentalio.common.helper.IBaseLiveListener
import com.zentalio.common.helper.TUIKitLiveListenerManager
import com.zentalio.common.helper.awardGift.CustomAwardGiftMessage
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.helper.dynamic.CustomDynamicMessage
import com.zentalio.common.helper.gift.CustomGiftMessage
import com.zentalio.common.helper.groupGift.CustomGroupGiftMessage
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.helper.trueWords.CustomTrueWordsMessage
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.network.MsgRecallBean
import com.zentalio.common.network.MsgSeq
import com.zentalio.common.network.RecallBean
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.MsgBody
import com.zentalio.common.params.MsgContent
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.thirdpush.OfflineMessageDispatcher
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.BirthdayToAgeUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.ImageUtils
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.StatisticsUtil
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.HorizontalPaddingDecoration
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.GiftBottomEqualDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.InviteGiftBottomDialog
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.dialog.ShowCPDialog
import com.zentalio.common.widget.giftPlayer.GiftVideoView
import com.zentalio.message.R
import com.zentalio.message.bean.AwardMessageBean
import com.zentalio.message.bean.CallSendMessageBean
import com.zentalio.message.bean.InviteGiftBean
import com.zentalio.message.bean.RefuseInviteGiftBean
import com.zentalio.message.databinding.ActivityChatBinding
import com.zentalio.message.ui.FastReplyActivity
import com.zentalio.message.ui.adapter.MoreChatTrickAdapter
import com.zentalio.message.ui.dialog.ChatGoOnSendGiftDialog
import com.zentalio.message.ui.dialog.ChatTrueWordsDialog
import com.zentalio.message.viewModel.MessageViewModel
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The chat screen: it holds the screen's state fields, wires the
 * view models and the unread watcher, and sets up the
 * toolbar, the chat layout, the gift animation and the click handling.
 */
class ChatActivity : BaseActivity<ActivityChatBinding>() {

    /**
     * Mutual-follow flag copied from the cp reply in handleCpResult; the same value is handed to
     * the input layout through setIsFocus.
     */
    var bothIsFocus = 0
    /**
     * Follow-up gift dialog; a new one is built on each goOnSendGift call, and the user-detail
     * replies push the fresh userBean into whichever one is current.
     */
    private var chatGoOnSendGiftDialog: ChatGoOnSendGiftDialog? = null
    /**
     * Last cp value passed to setCp; it drives the cp animation, the badge text, the quick-phrase
     * row visibility and the cp written into cloud custom data.
     */
    var currentCp = 0.0
    /**
     * Time in milliseconds of the last invite-video tip; menu type 10 refuses a new tip until 60
     * 000 ms have passed since this value.
     */
    private var currentSendInviteVideoTime = 0L
    /**
     * Seconds between now and the send time of the message whose award is being computed; it
     * selects the ratio window and is reported with large awards.
     */
    private var difference = 0L
    /**
     * Voice clip length in milliseconds; the audio message stores it divided by 1000 with integer
     * division, so 4 500 becomes 4.
     */
    var duration = 0
    private var dynamicCount = 0
    /**
     * Gift sheet opened by openSendGiftDialog; it is rebuilt on every open rather than reused.
     */
    var giftBottomDialog: GiftBottomEqualDialog? = null
    /**
     * Gift that the pass-order and give-gift replies resend as a chat message; being lateinit,
     * handleInvitePass must fill it before either reply arrives or reading it throws.
     */
    lateinit var groupGiftMessage: CustomGroupGiftMessage
    var imgHeight = 0
    var imgWidth = 0
    /**
     * Gift whose invitation is sent when a pre-gift order succeeds; it and inviteGiftNumber must
     * hold the ordered gift before createPreGiveGiftOrderData reports success.
     */
    lateinit var inviteGiftBean: GiftBean
    var inviteGiftBottomDialog: InviteGiftBottomDialog? = null
    var inviteGiftNumber = 0
    /**
     * Invite message that the latest agree or refuse acts on; the order replies find the matching
     * adapter item by id and change its customInt.
     */
    private var inviteSendGiftMessageInfo: MessageInfo? = null
    /**
     * Unix seconds marking the end of the seven-day message-log window requested on the first data
     * change.
     */
    private var lastStartTime = 0L
    /**
     * Conversation on screen; chat() sets it, and the handlers that can run before chat() check
     * isInitialized before reading it.
     */
    lateinit var mChatInfo: ChatInfo
    var mVodPlayer: TXVodPlayer? = null
    /**
     * Adapter of the message list, captured in chat(); award updates write into its dataSource and
     * refresh single items with the "award" payload.
     */
    private lateinit var messageAdapter: MessageListAdapter
    var myLv = 0
    var mySex = 0
    var otherSex = 0
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    /**
     * Payment request data; the order and pay replies check isInitialized and reload the gold list
     * instead when it was never filled.
     */
    lateinit var subPayParams: SubPayParams
    /**
     * Partner profile, filled by the user-detail reply; gift messages, mini cards, fee requests
     * and the video-card tap read it.
     */
    lateinit var userBean: UserBean
    /**
     * Real-person flag from myInfo; with mySex and userStatus it gates calls and pictures: when
     * mySex is 2, isReal must be 1 and status 2 or the authentication dialog opens.
     */
    var userIsReal = 0
    /**
     * Partner price data; call entry points stop with a toast while it is null, and the call menu
     * reads voicePrice and videoPrice from it.
     */
    private var userPriceBean: GetAnchorGoldBean? = null
    /**
     * Account status from myInfo; status 2 also selects currency flag 1 in the locally stored
     * award data, and any other status selects 2.
     */
    var userStatus = 0
    var strCurrentText = ""
    /**
     * Call kind for the next dial: Call2Other opens the audio screen for 1 and the video screen
     * for anything else. It is set just before requestAVDialC2C so the reply matches it.
     */
    var callType = 1
    private var strMountsURL_Small = ""
    /**
     * Balance text handed to the gift sheet when it is built; it starts at "0.0".
     */
    private var userBeanBalance = "0.0"
    var role = "Member"
    /**
     * Chat-card count from the latest fee reply, -1 before any reply. currentChatCardCount copies
     * it before the reply overwrites it, so the chatcard flag reflects the previous reply's count.
     */
    private var chatCardCount = -1
    private var currentChatCardCount = -1
    /**
     * One Gson instance shared by message building, cloud custom data and award parsing.
     */
    var gson = Gson()
    /**
     * Kind of pending upload: 2 voice, 3 image. With the default 1 the token and upload replies do
     * nothing.
     */
    var qiNiuType = 1
    /**
     * mediaUri is the local file to upload; mediaContent is what the fee reply puts into the
     * message, the uploaded file's address for media.
     */
    var mediaUri = ""
    var mediaContent = ""
    /**
     * Last computed award as a decimal string; it is "0.0" when a message falls outside every time
     * window.
     */
    private var award = "0.0"
    /**
     * Selects the message the fee reply builds: 1 text, 2 image, 3 voice; any other value builds
     * nothing.
     */
    var awardType = 1
    /**
     * Serialized as the cloud custom data of outgoing messages; cp and lvmember are rewritten
     * right before each serialization so the data carries current values.
     */
    private var chatJsonBean = ChatJsonBean()
    /**
     * Full quick-reply list from the last reply, which can hold more than the five shown in the
     * chip row; quick-reply menu item 9 passes it to FastReplyActivity.
     */
    private var chatTextList = ArrayList<ChatTextBean>()

    /**
     * Lets click handlers check whether chat() has set mChatInfo before reading it.
     */
    val isChatInitialzed: Boolean
        get() = this::mChatInfo.isInitialized

    /**
     * Both view models are resolved lazily by Koin, so the first access creates or fetches them.
     */
    val mViewModel: MessageViewModel by viewModel()

    val mCommonViewModel: CommonViewModel by viewModel()

    /**
     * When this is not blank, onResume and onPause resume and pause the intro video, but only for
     * users whose own sex is 1.
     */
    var videoInfoUrl = ""

    // 未读消息数监听：显示下一个未读入口并更新未读数
    private var mUnreadWatcher: ConversationManagerKit.MessageUnreadWatcher =
        ConversationManagerKit.MessageUnreadWatcher { count ->
            mBinding?.chatLayout?.llNext?.visibility =
                if (count > 0 && mySex == 2) View.VISIBLE else View.GONE
            // The next-unread entry shows only for a positive count when mySex is 2; the badge
            // caps at "99+", so 150 shows "99+" and 7 shows "7".
            if (count > 99) {
                mBinding?.chatLayout?.unreadText?.text = "99+"
            } else {
                mBinding?.chatLayout?.unreadText?.text = count.toString()
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat
    }

    override fun init() {
        // FLAG_SECURE marks the window as secure, so Android blocks screenshots and hides its
        // content in screen recordings and the recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initImmersionBar(false)
        ImmersionBar.with(this).apply {
            mBinding?.run {
                // titleBar pads the toolbar by the status bar height so it is not drawn under the
                // status bar.
                titleBar(toolbar)
                // 返回
                ivBack.onSingleClick {
                    finish()
                }
                ivRight.run {
                    visibility = View.VISIBLE
                    onSingleClick {
                        // The profile opens only for one-to-one chats; in a group the button does
                        // nothing.
                        if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {
                            // 资料
                            ARouter.getInstance().build("/message/FriendProfileActivity").withSerializable("content", mChatInfo).navigation()
                        }
                    }
                }
            }
        }.init()
    }

    override fun initView() {
        // Wires the parts of the layout that do not depend on the conversation; chat() does the
        // conversation-specific binding.
        mBinding?.let {itemBinding->
            itemBinding.setActivity(this)
            // 消息列表
            itemBinding.chatLayout.messageLayout.run {
                // 设置字体颜色
                setRightChatContentFontColor(
                    ContextCompat.getColor(mContext, R.color.color_FFFFFF)
                )
                setLeftChatContentFontColor(
                    ContextCompat.getColor(mContext, R.color.color_FFFFFF)
                )
                // 聊天界面可见item监听
                setiVisualItems(VisibleItemsLogger())
            }
            // NoDataListener receives the layout's no-more-data callback when history loading
            // finds nothing.
            itemBinding.chatLayout.run {
                // 加载无数据监听
                setLoadNOdata(NoDataListener(this@ChatActivity))
            }
            // 快捷话术列表
            itemBinding.chatLayout.recyclerViewMoreChat.run {
                // Spacing of dp_4 between quick-phrase chips.
                addItemDecoration(HorizontalPaddingDecoration(mContext, R.dimen.dp_4))
                adapter = mChatTrickAdapter
                mChatTrickAdapter.addChildClickViewIds(R.id.clItem)
                // Tapping a phrase fills the input, moves the cursor to the end and clicks send,
                // so the phrase goes out through the same send listener as typed text.
                mChatTrickAdapter.setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            R.id.clItem -> {
                                val inputText = itemBinding.chatLayout.inputLayout.inputText
                                inputText.setText(mChatTrickAdapter.getItem(position).content)
                                //获取edittext的长度，将光标移至文字末尾
                                inputText.setSelection(inputText.text.length)
                                val sendText = itemBinding.chatLayout.inputLayout.sendTextButton
                                sendText.performClick()
                            }
                        }
                    }
                }
            }
            // 资料
            itemBinding.ivOther.onSingleClick {
                // The partner id is parsed with toInt, so a non-numeric id throws here; the
                // placeholder "-1001" set in chat() parses fine.
                ARouter.getInstance().build("/home/PersonalDetailsActivity").withInt("userId", mChatInfo.id.toInt()).navigation()
            }

            // 下一个未读私信人
            itemBinding.chatLayout.llNext.onSingleClick {
                // Picks the first conversation in Constants.conversationList with unread messages
                // other than this one; for [A with 0, B with 3, this with 2] it opens B, and with
                // none it does nothing.
                if (isChatInitialzed) {
                    var info: ConversationInfo? = null
                    for (conversationInfo in Constants.conversationList) {
                        if (conversationInfo.unRead > 0 && conversationInfo.id != mChatInfo.id) {
                            info = conversationInfo
                            break
                        }
                    }
                    if (info != null) {
                        val chatInfo = ChatInfo()
                        // A fresh ChatInfo is built so that only group conversations carry a group
                        // type; one-to-one chats get an empty one.
                        chatInfo.type = if (info.isGroup) V2TIMConversation.V2TIM_GROUP else V2TIMConversation.V2TIM_C2C
                        chatInfo.groupType = if (info.isGroup) info.groupType else ""
                        chatInfo.id = info.id
                        chatInfo.chatName = info.title
                        chatInfo.draft = info.draft
                        // Reopens this chat route with the ChatInfo under the "chatInfo" key that
                        // chat() reads from the extras.
                        ARouter.getInstance().build("/message/ChatActivity")
                            .withSerializable("chatInfo", chatInfo)
                            .navigation()
                    }
                }
            }
            // 礼物动画
            val svgaC2CGift = itemBinding.chatLayout.inputLayout.svgaC2CGift
            try {
                // Any exception thrown while starting the decode of the gift animation is printed
                // and ignored.
                SVGAParser(this).decodeFromAssets("chat_gift.svga", SvgaParseCompletion(this, svgaC2CGift))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 视屏播放器
            mVodPlayer = TXVodPlayer(mContext)
            mVodPlayer?.setPlayerView(itemBinding.chatLayout.gettXCloudVideoView())
            mVodPlayer?.let {
                it.setVodListener(VodPlayListener(this, itemBinding))
            }
            // 点击音视频卡片进入详情
            itemBinding.chatLayout.gettXCloudVideoView().setOnClickListener {
                // The detail payload is copied from userBean, which the user-detail reply sets;
                // missing strings become empty strings.
                val videoShowBean = VideoShowBean()
                videoShowBean.headPortrait = userBean.headPortrait ?: ""
                videoShowBean.nickName = userBean.nickName ?: ""
                videoShowBean.userId = userBean.userId
                videoShowBean.videoPrice = userBean.video_chat_cost ?: ""
                videoShowBean.videoUrl = userBean.videoUrl ?: ""
                videoShowBean.isOnLine = userBean.isOnLine
                ARouter.getInstance().build("/videoshow/VideoShowDetailsActivity").withSerializable("UserInfo", videoShowBean).navigation()
            }
        }
    }

    /**
     * Created on first access, which is the adapter assignment in initView; reply handlers later
     * replace its list.
     */
    private val mChatTrickAdapter: MoreChatTrickAdapter by lazy { MoreChatTrickAdapter(null) }


    // ---- from ChatActivity.2.kt
    override fun initData() {
        // Loads the award ratios from cache, or requests them, before the conversation is bound,
        // since award calculation reads Constants.chatRatioBean.
        judgeChatMoney()
        val activity = this
        mBinding?.apply {
            // Copies the user's own profile into fields that the gates and message payloads read
            // later.
            val info = myInfo
            mySex = info.sex
            myLv = info.lvMember
            loadImage(mContext, ivMy, info.headPortrait, R.drawable.ic_head_default)
            userStatus = info.status
            userIsReal = info.isReal
            val addFriendLayout = chatLayout.addFriendNoticeLayout
            addFriendLayout.marqueeView.text = ("严禁涉黄，诈骗等违法行为，不要相信转账返现等诱导，如遇到对方涉嫌违规，请及时举报")
            // Tapping the notice hides it for the rest of this screen's life.
            addFriendLayout.setOnNoticeClickListener {
                addFriendLayout.visibility = View.GONE
            }
            // chat() binds the conversation; the unread watcher is added after it and removed
            // again in onDestroy.
            chat(intent)
            ConversationManagerKit.getInstance().addUnreadWatcher(mUnreadWatcher)
            // Reassigns the current ChatInfo to the layout after another screen clears this chat's
            // history.
            LiveEventBus.get<Any>("cleanChatHistory")
                .observe(this@ChatActivity) { chatLayout.chatInfo = activity.mChatInfo }
            // Leaves the chat when the deleted friend is this one-to-one partner, first posting
            // refreshFriendList so the list updates.
            LiveEventBus.get("deleteFriend", String::class.java)
                .observe(this@ChatActivity) {
                    if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {
                        if (mChatInfo.id == it) {
                            LiveEventBus.get<Any>("refreshFriendList").post(null)
                            finish()
                        }
                    }
                }
            LiveEventBus.get<Any>("friendRelationship")
                .observe(this@ChatActivity) {
                    // The dialog callback opens the gift sheet only when it receives 1; other
                    // values just close it.
                    PublicDialog(mContext) { if (it == 1) sendGift() }
                        .setTitle("温馨提示")
                        .setTitle("亲密度大于10℃才能解锁该功能，文字聊和送礼物可提高亲密度")
                        .setCancelText("文字聊")
                        .setConfirmText("送礼物")
                        .show()
                }
            LiveEventBus.get("clickTrueWordsOption", CustomTrueWordsMessage::class.java)
                .observe(
                    this@ChatActivity
                ) {
                    // In one-to-one chats the answer goes out as text of the form "【question】
                    // newline answer"; in groups the sender's name is put in front.
                    if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {
                        val message =
                            MessageInfoUtil.buildTextMessage("【" + it.trueWordsName + "】\n答：" + it.trueWordsSelect)
                        publicSendMessage(message, false)
                    } else {
                        val message =
                            MessageInfoUtil.buildTextMessage(it.trueWordsSendUserName + "的真心话【" + it.trueWordsName + "】\n答：" + it.trueWordsSelect)
                        publicSendMessage(message, false)
                    }
                }
            LiveEventBus.get<Any>("paySuccess").observe(
                this@ChatActivity
            ) {
                // Constants.wechatPay is set in onSubPayResponse, so only payments started from
                // this screen refresh balance and profile here.
                if (Constants.wechatPay == WechatPay.ChatActivity) {
                    paySuccess()
                }
            }
            LiveEventBus.get(
                "clickChatDynamic",
                CustomDynamicMessage::class.java
            ).observe(this@ChatActivity) {
                // dynamicType "3" opens the video detail screen and anything else the regular
                // detail screen; a non-numeric dynamicId makes toInt throw.
                if ("3" == it.dynamicType) {
                    ARouter.getInstance().build("/dynamic/DynamicVideoDetailsActivity")
                        .withInt("detailsId", it.dynamicId.toInt())
                        .navigation()
                } else {
                    ARouter.getInstance().build("/dynamic/DynamicDetailsActivity")
                        .withInt("detailsId", it.dynamicId.toInt())
                        .navigation()
                }
            }
            LiveEventBus.get(
                "click_group_gift_look",
                CustomGroupGiftMessage::class.java
            ).observe(this@ChatActivity) {
                // Both gift-look events open the receiver's profile.
                ARouter.getInstance().build("/home/PersonalDetailsActivity")
                    .withInt("userId", it.receiveUserId.toInt())
                    .navigation()
            }
            LiveEventBus.get(
                "click_gift_message_look",
                CustomGiftMessage::class.java
            ).observe(this@ChatActivity) {
                ARouter.getInstance().build("/home/PersonalDetailsActivity")
                    .withInt("userId", it.receiveUserId.toInt())
                    .navigation()
            }
            LiveEventBus.get(
                "click_gift_message_tip",
                CustomGiftMessage::class.java
            ).observe(this@ChatActivity) {
                // Only gift messages of type "1" react. When BigDecimalUtils.compareZero(giftGold)
                // is true the follow-up dialog opens for the same gift, otherwise the general gift
                // sheet opens.
                if ("1" == it.type) {
                    if (BigDecimalUtils.compareZero(it.giftGold)) {
                        goOnSendGift(it)
                    } else {
                        sendGift()
                    }
                    // Fetches the partner's details: the sender when the gift came from someone
                    // else to this user, otherwise the receiver.
                    if (it.sender != loginInfo.userId.toString() && it.receiveUserId == loginInfo.userId.toString()) {
                        mCommonViewModel.requestGetUserDetail(it.sender.toInt())
                    } else {
                        mCommonViewModel.requestGetUserDetail(it.receiveUserId.toInt())
                    }
                }
            }
            // A tapped gift animation is skipped while Constants.giftPlaying is set, so two
            // animations do not overlap.
            LiveEventBus.get("click_gift_play", String::class.java).observe(
                this@ChatActivity
            ) { url ->
                if (Constants.giftPlaying) return@observe
                GiveGiftPlayDialog(mContext, url) {}.show()
            }
            LiveEventBus.get(
                "click_chat_award_gift",
                CustomAwardGiftMessage::class.java
            ).observe(this@ChatActivity) {
                // The award gift's fields are copied into a plain CustomGiftMessage, the type
                // goOnSendGift takes.
                val giftMessage = CustomGiftMessage()
                giftMessage.giftId = it.giftId
                giftMessage.giftName = it.giftName
                giftMessage.giftAnimation = it.giftAnimation
                giftMessage.giftNumber = it.giftNumber
                giftMessage.giftImage = it.giftImage
                giftMessage.giftNumber = it.giftNumber
                giftMessage.giftGold = it.giftGold
                giftMessage.giftAmt = it.giftAmt
                if (BigDecimalUtils.compareZero(it.giftGold)) {
                    goOnSendGift(giftMessage)
                } else {
                    sendGift()
                }
                if (it.sender != loginInfo.userId.toString() && it.receiveUserId == loginInfo.userId.toString()) {
                    mCommonViewModel.requestGetUserDetail(it.sender.toInt())
                } else {
                    mCommonViewModel.requestGetUserDetail(it.receiveUserId.toInt())
                }
            }
            // Recalls a group message by sequence number through the IM REST recall call; both
            // callbacks are empty, so the reply changes nothing on screen.
            LiveEventBus.get("revokeMessage", RevokeMessageBean::class.java)
                .observe(this@ChatActivity) { bean ->
                    val call2 = WebClient.getInstance().group_msg_recall(
                        "https://console.tim.qq.com/v4/group_open_http_svc/group_msg_recall" + NetWorkConstants.IM_API_SUFFIX,
                        RecallBean(bean.groupId, arrayListOf(MsgSeq(bean.messageInfo.timMessage.seq)))
                    )
                    call2?.enqueue(object : Callback<MsgRecallBean> {
                        override fun onResponse(call: Call<MsgRecallBean>, response: Response<MsgRecallBean>) {
                        }

                        override fun onFailure(call: Call<MsgRecallBean>, t: Throwable) {
                        }
                    })
                }
            // Shows a one-image preview starting at index 0.
            LiveEventBus.get("clickMessagePicture", String::class.java).observe(this@ChatActivity) { url ->
                ImageUtils().showImagePreview(mContext, arrayOf(url).toCollection(ArrayList()), 0)
            }
            // Incoming cp broadcasts are filtered to this conversation in handleGetCp.
            LiveEventBus.get("messageGetCp", GetCpBean::class.java).observe(this@ChatActivity) {
                handleGetCp(activity, it)
            }
            // A send refused for lack of coins opens the recharge flow by loading the gold list.
            LiveEventBus.get<Any>("messageSendFailNoBean").observe(this@ChatActivity) {
                requestGoldList(activity)
            }
            LiveEventBus.get<Any>("closeChatActivity").observe(this@ChatActivity) {
                // Lets other screens close this chat by posting closeChatActivity.
                finishActivity(activity)
            }
            LiveEventBus.get("callSendGift", CallSendMessageBean::class.java)
                .observe(this@ChatActivity) { bean ->
                    handleCallSendCp(activity, bean)
                }
            // A reply chosen in FastReplyActivity comes back here and is sent like typed text.
            LiveEventBus.get("sendFastReply", String::class.java)
                .observe(this@ChatActivity) { s ->
                    sendInputText(activity, s)
                }
            // After a reply is added, the quick-reply list is reloaded.
            LiveEventBus.get<Any>("addFastReply").observe(this@ChatActivity) {
                requestChatText(activity)
            }
            LiveEventBus.get<Any>("refreshUserInfoAfterLottery").observe(this@ChatActivity) {
                requestUserChatCard(activity)
            }
            LiveEventBus.get(
                "click_chat_tip_call",
                CustomChatTipMessage::class.java
            ).observe(this@ChatActivity) {
                handleCallTip(activity, it)
            }
            LiveEventBus.get<Any>("refreshBalance").observe(this@ChatActivity) {
                requestCheckBalance(activity)
            }
            LiveEventBus.get("inviteGiftRefuse", CustomInviteGiftMessage::class.java).observe(
                this@ChatActivity
            ) {
                handleInviteRefuse(activity, it)
            }
            LiveEventBus.get("inviteGiftAgree", CustomInviteGiftMessage::class.java)
                .observe(this@ChatActivity) {
                    handleInvitePass(activity, it)
                }
            // The payload must be an Int: 1 starts a voice call, 2 a video call, other values do
            // nothing.
            LiveEventBus.get<Any>("Click_TIME_MSG").observe(activity) {
                handleInputLayoutClick(activity, it)
            }
            LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java).observe(activity) {
                requestAvCall(activity, it)
            }
            // Reloads the cp for this chat; the posted AVCallBean itself is not read.
            LiveEventBus.get("refreshUserCpValue", AVCallBean::class.java)
                .observe(activity) { info ->
                    mCommonViewModel.requestGetUserCPV2(mChatInfo.id.toInt())
                }
        }
        V2TIMManager.getConversationManager()
            .getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
                override fun onSuccess(t: Long?) {
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
    }

    // ---- from ChatActivity.3.kt
    private fun handleCallTip(c:ChatActivity,message: CustomChatTipMessage){
        // Tip types "2", "4" and "9" dial video (callType 2) and "3" dials voice (callType 1).
        // Each first needs userPriceBean, else a toast; other types are ignored.
        when(message.type){
            "2"->{
                if(c.userPriceBean == null){
                    c.showToast("暂未获取到该用户的数据")
                    return
                }
                callType = 2
                c.mCommonViewModel?.requestAVDialC2C(c.mChatInfo.id.toInt(),callType)
            }
            "3"->{
                if(c.userPriceBean == null){
                    c.showToast("暂未获取到该用户的数据")
                    return
                }
                callType = 1
                c.mCommonViewModel?.requestAVDialC2C(c.mChatInfo.id.toInt(),callType)
            }
            "4"->{
                if(c.userPriceBean == null){
                    c.showToast("暂未获取到该用户的数据")
                    return
                }
                callType = 2
                c.mCommonViewModel?.requestAVDialC2C(c.mChatInfo.id.toInt(),callType)
            }
            "9"->{
                if(c.userPriceBean == null){
                    c.showToast("暂未获取到该用户的数据")
                    return
                }
                callType = 2
                c.mCommonViewModel?.requestAVDialC2C(c.mChatInfo.id.toInt(),callType)
            }
        }
    }

    private fun handleInputLayoutClick(c:ChatActivity,obj:Any){

        // The cast expects an Int; any other payload throws ClassCastException.
        when(obj as Int){
            1->{
                inputlayoutClick2CallAudio()
            }
            2->{
                inputLayoutClick2Video()
            }

        }

    }

    @SuppressLint("CheckResult")
    private fun requestAvCall(activity:ChatActivity,avCallBean: AVCallBean) {
        // Shows a rationale dialog for storage, camera and microphone, then asks for all four
        // permissions. On grant it re-posts the AVCallBean on "avCallFromAct" for the call module;
        // on refusal it offers the settings screen.
        val permiss = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        val permissDialog = PermissionUtils.checkPermissionWithDialog(
            activity,
            permiss,
            "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
        )
        RxPermissions(activity).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        ).subscribe { permiss ->
            permissDialog?.dismiss()
            // The rationale dialog is dismissed as soon as the user answers, whatever the answer.
            if (permiss) {
                LiveEventBus.get<Any>("getSDPermission").post(null)
                LiveEventBus.get(
                    "avCallFromAct",
                    AVCallBean::class.java
                ).post(avCallBean)
            } else {
                OpenPermissionDialog(
                    activity.mContext,
                    "音视频通话需要读取储存卡、相机、录音权限",
                    listener = ToSettingsPermissionCallback(activity)
                ).show()
            }
        }
    }

    private fun handleInvitePass(context:ChatActivity,giftMessage: CustomInviteGiftMessage) {
        // Records the invite message and copies the invited gift into groupGiftMessage with the
        // partner as receiver, then asks the server to pass the order. handleGiftSentResult reads
        // groupGiftMessage when that reply arrives.
        if (giftMessage.messageInfo != null) {
            inviteSendGiftMessageInfo = giftMessage.messageInfo
        }
        groupGiftMessage = CustomGroupGiftMessage()
        groupGiftMessage.giftId = giftMessage.giftId.toString()
        groupGiftMessage.giftImage = giftMessage.giftImage
        groupGiftMessage.giftNumber = giftMessage.giftNumber.toString()
        groupGiftMessage.groupGiftName = giftMessage.giftName
        groupGiftMessage.groupGiftAnimation = giftMessage.giftAnimation
        groupGiftMessage.receiveUserName = userBean.nickName
        groupGiftMessage.receiveUserFaceUrl = userBean.headPortrait
        groupGiftMessage.receiveUserId = userBean.userId.toString()
        groupGiftMessage.giftGold = giftMessage.giftGold
        groupGiftMessage.giftAmt = giftMessage.giftAmt
        mViewModel?.requestPassPreGiftOrder(giftMessage.orderNo)
    }

    /**
     * Records the invite message and asks the server to refuse the order;
     * handleInviteSendGiftResult marks the message and notifies the partner when the reply
     * succeeds.
     */
    private fun handleInviteRefuse(c:ChatActivity,obj: CustomInviteGiftMessage) {

        val inviteSendGiftMessage = obj
        if (inviteSendGiftMessage.messageInfo != null) {
            c.inviteSendGiftMessageInfo = inviteSendGiftMessage.messageInfo
        }
        c.mViewModel?.requestRefusePreGiftOrder(inviteSendGiftMessage.orderNo)
    }

    private fun handleCallSendCp(c:ChatActivity,message: CallSendMessageBean) {

        // Reacts only to this user's own call gift to this partner, and shows the badge only when
        // the two users' sexes differ.
        if(c::mChatInfo.isInitialized && message.sendUserId == loginInfo.userId){
            if(message.receiveUserId == Integer.parseInt(c.mChatInfo.id)){
                setCp(message.cp)
                if(c.mySex != c.otherSex){
                    c.mBinding?.apply {
                        val tipLayout2 = chatLayout.recyclerViewMoreChat
                        // The quick-phrase row stays visible only for partners other than "101"
                        // with cp at most 2: cp 2.0 keeps it and 2.5 hides it.
                        tipLayout2.visibility = if ((c.mChatInfo.id == 101.toString() ||
                                !(c.currentCp <= 2))
                        ) View.GONE else View.VISIBLE
                        if (clCp.visibility != View.VISIBLE){
                            clCp.visibility = View.VISIBLE
                            tvTitle.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun handleGetCp(c:ChatActivity,message: GetCpBean) {
        // Broadcasts can arrive before chat() sets the conversation, hence the early return.
        if(!c::mChatInfo.isInitialized){
            return
        }
        // Accepts cp for either direction of this pair: partner to this user, or this user to the
        // partner in a type 1 (one-to-one) chat. Only a positive cp is applied.
        if((message.receiverUserID == loginInfo.userId.toString() && message.senderUserID == c.mChatInfo.id) ||
            (message.receiverUserID == c.mChatInfo.id && message.senderUserID == loginInfo.userId.toString() &&
                    c.mChatInfo.type == 1)){
            //回调该CP值
            if(message.cp > 0.0){
                setCp(message.cp)
                if(c.mySex != c.otherSex){
                    c.mBinding?.apply {
                        val tipLayout2 = chatLayout.recyclerViewMoreChat
                        tipLayout2.visibility = if ((c.mChatInfo.id == 101.toString() ||
                                !(c.currentCp <= 2))
                        ) View.GONE else View.VISIBLE
                        if (clCp.visibility != View.VISIBLE){
                            clCp.visibility = View.VISIBLE
                            tvTitle.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun finishActivity(c:ChatActivity) {
        c.finish()
    }

    private fun requestGoldList(c:ChatActivity) {
        //请求金币列表
        c.mCommonViewModel?.requestGoldQueryList(1)
    }

    private  fun requestUserChatCard(c:ChatActivity) {
        //查询当前用户聊天卡
        c.mCommonViewModel?.GetUserChatCard(myInfo.userId)
    }

    private fun requestCheckBalance(c:ChatActivity) {
        c.mCommonViewModel?.requestCheckBalanceGold(false)
    }

    private fun requestChatText(c:ChatActivity) {
        // Requests 15 quick phrases matching the partner's sex.
        c.mViewModel?.requestGetChatText(c.otherSex, 15)
    }

    private fun sendInputText(c:ChatActivity,string: String) {
        // Fills the input, moves the cursor to the end and presses send, so the text takes the
        // normal send path.
        c.mBinding?.apply {
            val mInputLayout = chatLayout.inputLayout
            mInputLayout.inputText.setText(string)
            mInputLayout.inputText.setSelection(mInputLayout.inputText.text.length)
            mInputLayout.sendTextButton.performClick()
        }
    }

    // ---- from ChatActivity.5.kt
    companion object {
        // 处理消息奖励记录响应
        private fun handleAwardMessages(activity: ChatActivity, resp: BaseResp<*>) {
            // Messages still at customInt 0 are matched by seq against the log's msgSeq strings; a
            // match with award above 0 moves to state 1 and gets a ChatAwardCallBackBean JSON in
            // localCustomData. A result that is not a list ends the handler.
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val contentList = resp.result as? List<GetChatMsgLogBean> ?: return

                // 找到对应的消息信息并更新
                activity.messageAdapter?.dataSource?.forEachIndexed { idx, msgInfo ->
                    val msg = msgInfo.timMessage

                    // Only untouched messages change, so each message gets its logged award once.
                    if (msgInfo.customInt == 0) {
                        contentList.forEach {
                            if (msg.seq.toString() == it.msgSeq && it.award > 0) {
                                msgInfo.customInt = 1
                                msg.localCustomData = activity.gson.toJson(
                                    ChatAwardCallBackBean(
                                        it.award.toString(),
                                        it.currencyType
                                    )
                                )
                                msgInfo.timMessage = msg

                                // Any exception from the single-item refresh is printed so the
                                // loop carries on with the rest.
                                try {
                                    activity.messageAdapter?.notifyItemChanged(idx, "award")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }

        // 处理邀请礼物相关响应
        private fun handleInviteGiftResult(activity: ChatActivity, resp: BaseResp<InviteGiftBean>) {
            // On success the invitation goes to the partner with the new order number, and a tip
            // goes to this user. The non-null assertion throws if a success arrives without data.
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // 发送礼物邀请

                activity.sendInviteGift(
                    activity.inviteGiftBean,
                    activity.inviteGiftNumber,
                    resp.result!!.orderNo
                )

                activity.sendInviteGiftTip(activity.inviteGiftBean, activity.inviteGiftNumber)
            } else {
                // On failure the server's message is sent as a tip addressed from the partner's id
                // to this user's id.
                activity.sendChatTip(resp.msg, activity.mChatInfo.id, loginInfo.userId.toString())
            }
        }

        // 处理发送礼物相关响应
        private fun handleInviteSendGiftResult(activity: ChatActivity, resp: BaseResp<*>) {
            // After a refuse succeeds, the stored invite message moves from 0 to 2 and a tip goes
            // from this user to the partner.
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // 更新消息状态
                activity.inviteSendGiftMessageInfo?.let { messageInfo ->
                    activity.messageAdapter?.let { adapter ->
                        for (msgInfo in adapter.dataSource) {
                            // The whole list is scanned; each match triggers a full refresh.
                            if (msgInfo.customInt == 0 && messageInfo.id == msgInfo.id) {
                                msgInfo.customInt = 2
                                try {
                                    adapter.notifyDataSetChanged()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                // 发送拒绝提示

                activity.sendChatTip("对方已经拒绝您的礼物邀请", loginInfo.userId.toString(), activity.mChatInfo.id)
            }
        }

        // 处理聊天礼物发送结果
        private fun handleGiftSentResult(activity: ChatActivity, binding: ActivityChatBinding, resp: BaseResp<*>) {
            // After a pass succeeds, the invite moves from 0 to 1, the returned cp is applied, and
            // the gift is resent as a chat message with its animation. A lack of coins instead
            // opens recharge.
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // 更新消息状态
                if (activity.inviteSendGiftMessageInfo != null) {
                    activity.messageAdapter?.let { adapter ->
                        for (msgInfo in adapter.dataSource) {
                            if (msgInfo.customInt == 0 && activity.inviteSendGiftMessageInfo!!.id == msgInfo.id) {
                                msgInfo.customInt = 1
                                try {
                                    adapter.notifyDataSetChanged()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                val refuseInviteGiftBean = resp.result as? RefuseInviteGiftBean
                if (refuseInviteGiftBean != null) {
                    if (refuseInviteGiftBean.data.toDouble() != 0.0) {
                        activity.setCp(refuseInviteGiftBean.data.toDouble())

                        if (activity.mySex != activity.otherSex) {
                            if (binding.clCp.visibility != View.VISIBLE) {
                                binding.clCp.visibility = View.VISIBLE
                                binding.tvTitle.visibility = View.GONE
                            }
                        }

                    }
                }

                // 创建并发送礼物消息
                val customNoAwardGiftMessage = CustomNoAwardGiftMessage()
                // The message mirrors groupGiftMessage, which handleInvitePass filled, with the
                // partner as receiver.
                activity.groupGiftMessage.let { groupGift ->
                    customNoAwardGiftMessage.giftId = groupGift.giftId
                    customNoAwardGiftMessage.giftType = groupGift.giftType
                    customNoAwardGiftMessage.giftName = groupGift.groupGiftName
                    customNoAwardGiftMessage.giftAnimation = groupGift.groupGiftAnimation
                    customNoAwardGiftMessage.giftNumber = groupGift.giftNumber
                    customNoAwardGiftMessage.giftImage = groupGift.giftImage
                    customNoAwardGiftMessage.giftNumber = groupGift.giftNumber
                    customNoAwardGiftMessage.sendUserId = loginInfo.userId.toString()
                    customNoAwardGiftMessage.receiveUserName = activity.userBean.nickName
                    customNoAwardGiftMessage.receiveUserId = activity.userBean.userId.toString()
                    customNoAwardGiftMessage.receiveUserFaceUrl = activity.userBean.headPortrait
                    // giftCover carries the sender's member level, and sendType is fixed to "2"
                    // here and in onGiveGiftResponse.
                    customNoAwardGiftMessage.giftCover = loginInfo.lvMember
                    customNoAwardGiftMessage.giftGold = groupGift.giftGold
                    customNoAwardGiftMessage.giftAmt = groupGift.giftAmt
                    customNoAwardGiftMessage.sendType = "2"
                }

                val customGiftMessage = MessageInfoUtil.buildCustomMessage(
                    activity.gson.toJson(customNoAwardGiftMessage),
                    customNoAwardGiftMessage.giftName, null
                )

                // 发送消息
                activity.publicSendMessage(customGiftMessage, false)

                // 播放礼物动画

                GiveGiftPlayDialog(
                    activity.mContext,
                    activity.groupGiftMessage.groupGiftAnimation
                ) {
                }.show()

                // 刷新余额
                activity.mCommonViewModel.requestCheckBalanceGold()
            } else if (resp.dataState == DataState.STATE_NO_BEAN) {
                // 余额不足时请求金币列表
                activity.mCommonViewModel.requestGoldQueryList(1)
            }
        }

        private fun handleChatTricksResult(activity: ChatActivity, resp: BaseResp<List<ChatTextBean>>) {
            // All results are kept in chatTextList and cached as JSON in Constants.fastReplayInfo,
            // while the chip row gets at most five: eight results show items 0 to 4. A null result
            // clears the row.
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // 清空当前列表
                activity.chatTextList.clear()

                // 确保结果不为空
                if (resp.result != null && resp.result!!.isNotEmpty()) {
                    // 使用 addAll 将整个 List 添加到现有的列表中
                    activity.chatTextList.addAll(resp.result!!)

                    // 缓存快捷回复数据
                    if ((resp.result?.size ?: 0) > 0) {
                            val json = Gson().toJson(resp.result)
                            LgU.d("fastReplayListData",json)
                            Constants.fastReplayInfo = json
                    }

                }

                // 如果列表大小大于等于5，只显示前5条
                if (resp.result?.size ?: 0 >= 5) {
                    activity.mChatTrickAdapter.setList(resp.result?.subList(0, 5))
                } else {
                    activity.mChatTrickAdapter.setList(resp.result)
                }
            }
        }

        // 页面未销毁时刷新横幅列表
        private fun refreshBannerListIfAlive(activity: ChatActivity, commonViewModel: CommonViewModel) {
            // Asks for banner list 2 only while the activity is not destroyed.
            if (!activity.isDestroyed) {
                commonViewModel.requestGetBannerList(2)
            }
        }

        // 处理CP值相关响应
        private fun handleCpResult(activity: ChatActivity, binding: ActivityChatBinding, resp: BaseResp<*>) {
            // Applies cp and the follow flag, then sets the views. When the sexes differ, the
            // badge shows for positive cp (not for "101") and otherwise the title shows. Same-sex
            // pairs always show the title.
            if (resp.dataState == DataState.STATE_SUCCESS) {
                val cpBeanV2 = resp.result as? CpBeanV2
                if (cpBeanV2 != null) {
                    activity.setCp(cpBeanV2.cp)
                    activity.bothIsFocus = cpBeanV2.isFocus
                    binding.chatLayout.inputLayout.setIsFocus(cpBeanV2.isFocus)

                    // 更新CP显示
                    if (activity.mySex != activity.otherSex) {
                        if (cpBeanV2.cp > 0) {
                            binding.clCp.visibility = if ((activity.mChatInfo.id ?: "") != "101")
                                View.VISIBLE else View.GONE
                            binding.tvTitle.visibility = View.GONE
                        } else {
                            binding.clCp.visibility = View.GONE
                            binding.tvTitle.visibility = View.VISIBLE
                        }

                        // The quick-phrase row hides for "101" or cp above 2: cp 3 hides it and cp
                        // 1.5 shows it.
                        binding.chatLayout.recyclerViewMoreChat.visibility =
                            if (activity.mChatInfo.id == "101" || activity.currentCp > 2)
                                View.GONE else View.VISIBLE
                    } else {
                        binding.clCp.visibility = View.GONE
                        binding.tvTitle.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    // ---- from ChatActivity.7.kt
    private fun onGiveGiftResponse(
        activity: ChatActivity, binding: ActivityChatBinding, commonViewModel: CommonViewModel, it: BaseResp<*>
    ) {
        // On success it announces the new balance, applies a non-zero cp, sends groupGiftMessage
        // as a chat message carrying the order number, plays the animation and refreshes the
        // balance.
        when (it.dataState) {
            DataState.STATE_SUCCESS -> {
                (it.result as NewGiveGiftBean?)?.apply {
                    //通知刷新金额信息
                    LiveEventBus.get<Any>("Refresh_User_MoneyInfo").post(null)
                    if (cp!=0.0){
                        activity.setCp(cp)
                        if (activity.mySex!=activity.otherSex) {
                            if (binding.clCp.visibility != View.VISIBLE) {
                                binding.clCp.visibility = View.VISIBLE
                                binding.tvTitle.visibility = View.GONE
                            }
                        }
                    }
                    // The receiver comes from userBean and the gift from groupGiftMessage, so both
                    // must be set before the give-gift request.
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
                    new.sendType = "2"
                    val info = MessageInfoUtil.buildCustomMessage(activity.gson.toJson(new), new.giftName, null)
                    activity.publicSendMessage(info,false)

                    GiveGiftPlayDialog(activity.mContext, activity.groupGiftMessage.groupGiftAnimation) { }.show()

                    //刷新金额
                    commonViewModel.requestCheckBalanceGold()
                }
            }
            DataState.STATE_NO_BEAN -> {
                // Lack of coins opens the recharge flow through the gold list.
                activity.mCommonViewModel.requestGoldQueryList(1)
            }
            else -> {}
        }
    }

    private fun onAgreementResponse(it: BaseResp<*>) {
        when (it.dataState) {
            // Opens the web view with the agreement content passed as the page path and its title.
            DataState.STATE_SUCCESS -> {
                (it.result as AgreementBean?)?.let { agreementBean ->
                    //跳转协议内容页面
                    ARouter.getInstance().build("/common/WebViewContentActivity")
                        .withString("KEY_WEBVIEW_PATH", agreementBean.content)
                        .withString("KEY_WEBVIEW_TITLE", agreementBean.title).navigation()
                }
            }
            else -> {}
        }
    }

    private fun onTrueWordsResponse(activity: ChatActivity, it: BaseResp<*>) {
        when (it.dataState) {
            // Shows the returned questions in the truth-words dialog.
            DataState.STATE_SUCCESS -> {
                (it.result as List<SendMsgTMPBean>?)?.let {
                    ChatTrueWordsDialog(activity.mContext, it) { }.show()
                }
            }
            else -> {}
        }
    }

    private fun onChatTextResponse(activity: ChatActivity, it: BaseResp<*>) {
        when (it.dataState) {
            // The whole list is stored and at most five entries are shown, like in
            // handleChatTricksResult.
            DataState.STATE_SUCCESS -> {
                (it.result as ChatMsgDetailBean?)?.let {
                    activity.chatTextList.clear()
                    if (it.getChatText != null && it.getChatText.isNotEmpty()) {
                        activity.chatTextList.addAll(it.getChatText)
                    }
                    if (it.getChatText.size >= 5) {
                        activity.mChatTrickAdapter.setList(it.getChatText.subList(0, 5))
                    } else {
                        activity.mChatTrickAdapter.setList(it.getChatText)
                    }
                }
            }
            else -> {}
        }
    }

    private fun onOtherUserResponse(activity: ChatActivity, it: BaseResp<*>) {
        when (it.dataState) {
            // Stores the partner's profile and sex and hands the profile to the follow-up dialog
            // if one is open.
            DataState.STATE_SUCCESS -> {
                (it.result as UserBean?)?.apply {
                    activity.userBean = this
                    activity.otherSex = sex
                    activity.chatGoOnSendGiftDialog?.setUserBean(activity.userBean)
                }
            }
            else -> {}
        }
    }

    private fun onOtherUserWithAvatarResponse(activity: ChatActivity, binding: ActivityChatBinding, it: BaseResp<*>) {
        when (it.dataState) {
            // Same as onOtherUserResponse, plus loading the partner's avatar and clearing
            // strCurrentText.
            DataState.STATE_SUCCESS -> {
                (it.result as UserBean?)?.apply {
                    activity.userBean = this
                    activity.otherSex = sex
                    activity.chatGoOnSendGiftDialog?.setUserBean(activity.userBean)
                    //加载聊天头像
                    loadImage(activity.mContext,
                        binding.ivOther, activity.userBean.headPortrait, R.drawable.ic_head_default
                    )
                    //清空当前文本
                    activity.strCurrentText = ""
                }
            }
            else -> {}
        }
    }

    private fun onQiNiuTokenResponse(activity: ChatActivity, it: BaseResp<*>) {
        when (it.dataState) {
            // The upload token is stored globally, then the pending file is uploaded by kind: 2
            // voice, 3 image. Other kinds upload nothing.
            DataState.STATE_SUCCESS -> {
                Constants.qiNiuToken = (it.result as QiNiuInfo?)?.data ?: ""
                if (activity.qiNiuType == 2) {
                    //语音
                    activity.mCommonViewModel.uploadVoice(activity.mediaUri, UploadType.TYPE_VOICE, true)
                } else if (activity.qiNiuType == 3) {
                    //图片
                    activity.mCommonViewModel.uploadImage(activity.mediaUri, UploadType.TYPE_0, true, activity)
                }
            }
            else -> {}
        }
    }

    private fun onQiNiuInfoResult(activity: ChatActivity, it: QiNiuInfo) {
        // The uploaded key becomes the message content and awardType is set before the fee
        // request, because the fee reply reads both to build the message.
        if (activity.qiNiuType == 2) {
            //语音
            //发送语音消息前请求费用
            activity.awardType = 3
            activity.mediaContent = NetWorkConstants.IM_OSS_HTTP + it.key
            activity.mViewModel.requestChatBeforeSendMsgFee(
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
            activity.mViewModel.requestChatBeforeSendMsgFee(
                activity.mChatInfo.id.toInt(),
                activity.userBean.nickName,
                activity.mediaContent,
                activity.myLv
            )
        }
    }

    private fun onFirstRechargeResponse(activity: ChatActivity, it: BaseResp<*>) {
        when (it.dataState) {
            // The returned meal list goes to the first-recharge offer or straight to the recharge
            // sheet.
            DataState.STATE_SUCCESS -> {
                (it.result as List<GoldSetMealItemBean>?)?.let {
                    activity.showFirstRechargeDialog(it.toMutableList())
                }
            }
            else -> {}
        }
    }

    private fun onSubPayOrderResponse(activity: ChatActivity, it: BaseResp<*>) {
        when (it.dataState) {
            // The created order number is written into subPayParams and payment is requested;
            // without params the gold list is reloaded.
            DataState.STATE_SUCCESS -> {
                (it.result as DataBean?)?.apply {
                    if (activity::subPayParams.isInitialized) {
                        activity.subPayParams.merchantOrderNo = this.data
                        //订单创建成功，请求进行支付
                        activity.mCommonViewModel.requestSubPay(activity.subPayParams)
                    } else {
                        activity.mCommonViewModel.requestGoldQueryList(1)
                    }
                }
            }
            else -> {}
        }
    }

    private fun onSubPayResponse(activity: ChatActivity, it: BaseResp<*>) {
        when (it.dataState) {
            // Marks this screen as the payment origin, then payType 1 goes to wxPay and 2 to
            // alipayPay; other types do nothing.
            DataState.STATE_SUCCESS -> {
                (it.result as SubPayBean?)?.apply {
                    Constants.wechatPay = WechatPay.ChatActivity
                    if (activity::subPayParams.isInitialized) {
                        when (activity.subPayParams.payType) {
                            1 -> {
                                wxPay(activity.mContext, partnerid, prepayid, noncestr, timestamp, sign)
                            }
                            2 -> {
                                alipayPay(activity, body)
                            }
                        }
                    } else {
                        activity.mCommonViewModel.requestGoldQueryList(1)
                    }
                }
            }
            else -> {}
        }
    }

    // ---- from ChatActivity.8.kt
    private fun handleAvDialResult(viewModel: CommonViewModel, resp: BaseResp<AVDialBean>) {
        // Status 2 means too few coins and opens recharge. Status 1 asks for permissions, then
        // fetches the partner's call profile and calls through checkNetWork.
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.let { dialBean ->
                if (dialBean.status == 2) {
                    viewModel.showToast("金币余额不足")
                    mCommonViewModel.requestGoldQueryList(1)
                } else if (dialBean.status == 1 || dialBean.status == 2) {
                    val permissions = arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO"
                    )
                    var permissDialog: PermissInfoAlertDialog? = null
                    permissDialog = PermissionUtils.checkPermissionWithDialog(
                        this, permissions,
                        "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                    )
                    RxPermissions(this)
                        .request(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.CAMERA",
                            "android.permission.RECORD_AUDIO"
                        )
                        .subscribe { granted ->
                            permissDialog?.dismiss()
                            if (granted) {
                                LiveEventBus.get<Any>("getSDPermission").post(null)
                                // 获取对方用户信息后发起通话
                                ProfileManager.getInstance().getUserInfoByUserId(mChatInfo.id,
                                    object : ProfileManager.GetUserInfoCallback {
                                        override fun onSuccess(model: UserModel) {
                                            checkNetWork(dialBean, model)
                                        }

                                        override fun onFailed(code: Int, msg: String?) {
                                        }
                                    })
                            } else {
                                // Refused permissions end the call attempt with a dialog pointing
                                // to settings.
                                OpenPermissionDialog(mContext, "音视频通话需要读取储存卡、相机、录音权限") {
                                }.show()
                            }
                        }
                }
            }
        }
    }

    private fun handleMyInfoResult(binding: ActivityChatBinding, resp: BaseResp<MyInfoBean>) {
        // Refreshes sex and level, tells the input layout the sex, and rewrites lvmember into the
        // cloud custom data.
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.let {
                mySex = it.sex
                myLv = it.lvMember
                binding.chatLayout.inputLayout.setMySex(mySex)
                // The profile is cached under "myInfo" only when it has a positive user id.
                if (it.userId > 0) {
                    SpUtils.put("myInfo", Gson().toJson(it))
                }
                chatJsonBean.lvmember = it.lvMember.toString()
                binding.chatLayout.chatManager.setCloudCustomData(gson.toJson(chatJsonBean))
            }
        }
    }

    private fun handleUserError(resp: BaseResp<*>) {
        // A user error on the partner lookup closes the chat.
        if (resp.dataState == DataState.STATE_USER_ERROR) {
            finish()
        }
    }

    internal fun judgeShowMounts(){
        if(mBinding?.chatLayout?.messageLayout?.scrollState==0 && mBinding?.chatLayout?.messageLayout?.isScrollToTop == false && strMountsURL_Small.isBlank()){

        }
    }

    fun isCompletelyVisible(view: View): Boolean {
        // True only when the view is on screen and its visible height reaches its full height: a
        // 200 px view showing 150 px returns false.
        var rect = Rect()
        return view.getGlobalVisibleRect(rect) && rect.bottom - rect.top >= view.height
    }

    private fun checkNetWork(model1: AVDialBean,model: UserModel){
        // Starts on the IO dispatcher and switches straight to Main, so Call2Other runs on the
        // main thread.
        GlobalScope.launch(Dispatchers.IO){
            withContext(Dispatchers.Main) {
                Call2Other(model1, model)
            }
        }
    }

    internal fun Call2Other(model1: AVDialBean?,model: UserModel?) {
        // Nothing happens without dial data. callType 1 opens the audio screen with voicePrice,
        // and any other value opens the video screen with videoPrice and chatVideo; both pass the
        // card count and a callType extra of 2.
        model1?.let {

            // 呼叫某一个用户
            val call: ITRTCAVCall = TRTCAVCallImpl.sharedInstance(mContext)
            (call as TRTCAVCallImpl).setWaitingLastActivityFinished(false)
            if (callType == 1) {
                ARouter.getInstance().build("/message/TRTCAudioCallActivity")
                    .withString("price",it.voicePrice.toString())
                    .withInt("cardCount", it.cardCount)
                    .withInt("callType", 2)
                    .withSerializable("user_model", model)
                    .withBoolean("avCallMatching", false)
                    .navigation()

            } else {
                ARouter.getInstance().build("/message/TRTCVideoCallActivity")
                    .withString("price", it.videoPrice.toString())
                    .withInt("cardCount", it.cardCount)
                    .withInt("callType", 2)
                    .withSerializable("user_model", model)
                    .withString("chatVideo",it.chatVideo)
                    .withBoolean("avCallMatching", false)
                    .navigation()
            }
        }

    }

    private fun showFirstRechargeDialog(list: MutableList<GoldSetMealItemBean>) {
        var model: GoldSetMealItemBean? = null
        // Later matches overwrite earlier ones, so the last item with saleType 3 and isShowSale 1
        // is offered; with no match the full sheet opens directly.
        list.forEach {
            if(it.saleType == 3 && it.isShowSale == 1){
                model = it
            }
        }
        if(model!=null){
            FirstRechargeDialog(mContext,model!!) { _, _ ->
                showRechargeDialog(list)
            }.show()
        }else{
            showRechargeDialog(list)
        }
    }

    internal fun showRechargeDialog(list: MutableList<GoldSetMealItemBean>){
        // A finished recharge triggers paySuccess; the balance is requested as the sheet opens.
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(mContext,list,{ _, _ -> paySuccess() },{})
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    private fun paySuccess(){
        // Refreshes the balance and the user's own profile after payment.
        mCommonViewModel.requestCheckBalanceGold()
        mCommonViewModel.requestGetMyInfo(true)
    }

    private fun setCp(cp: Double) {
        mBinding?.let {
            // Only runs while the binding exists; the value is stored before choosing the
            // animation.
            this.currentCp = cp
            try {
                val svgaParser = SVGAParser(this)
                val decodeCompletion = object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        it.svgaCp.setVideoItem(videoItem)
                        it.svgaCp.startAnimation()
                    }

                    override fun onError() {
                    }
                }
                // Animation by range: 0 uses cp_0, up to 30 cp_0_30, up to 60 cp_30_60, below 100
                // cp_60_90, and 100 or more cp_100. A negative value also falls to cp_100.
                if (this.currentCp == 0.0) {
                    svgaParser.decodeFromAssets("cp_0.svga", decodeCompletion)
                } else if (this.currentCp > 0.0 && this.currentCp <= 30.0) {
                    svgaParser.decodeFromAssets("cp_0_30.svga", decodeCompletion)
                } else if (this.currentCp > 30.0 && this.currentCp <= 60.0) {
                    svgaParser.decodeFromAssets("cp_30_60.svga", decodeCompletion)
                } else if (this.currentCp > 60.0 && this.currentCp < 100.0) {
                    svgaParser.decodeFromAssets("cp_60_90.svga", decodeCompletion)
                } else {
                    svgaParser.decodeFromAssets("cp_100.svga", decodeCompletion)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Shows the raw Double: 12.5 becomes "12.5℃" and 40.0 becomes "40.0℃".
            it.tvCp.text = "$currentCp℃"

            // Only one-to-one chats write cp into the cloud custom data.
            if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {

                chatJsonBean.cp = this.currentCp.toString()
                chatJsonBean.lvmember = myLv.toString()
                it.chatLayout.chatManager.setCloudCustomData(gson.toJson(chatJsonBean))
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent rebinds the screen through the same path as the first start.
        chat(intent)
    }

    // ---- from ChatActivity.9.kt
    private fun chat(intent: Intent) {
        Log.e("--bugs", "1--- otherSex:${otherSex}")
        val bundle = intent.extras
        // Without extras there is nothing to open, so the app goes to the splash screen.
        if (bundle == null) {
            startSplashActivity(null)
            return
        }
        val message = OfflineMessageDispatcher.parseOfflineMessage(intent)
        //当用户点击推送通知进入app之后，撤回通知栏的通知
        if (message != null) {
            // cancelAll removes all of the app's shown notifications once a push has been opened.
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.cancelAll()
        }
        // When the IM SDK is not logged in, the extras go to the splash screen so it can continue
        // after login.
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            startSplashActivity(bundle)
            return
        }
        var chatInfo: ChatInfo? = null
        if (message != null) {
            // A call push is handed to the call listener and this screen closes; a chat push
            // builds a ChatInfo from the push sender.
            if (message.action == OfflineMessageBean.REDIRECT_ACTION_CALL) {
                val baseCallListener: IBaseLiveListener? =
                    TUIKitLiveListenerManager.getInstance()
                        .baseCallListener

                baseCallListener?.handleOfflinePushCall(message)
                finish()
                return
            } else if (message.action == OfflineMessageBean.REDIRECT_ACTION_CHAT) {
                chatInfo = ChatInfo()
                chatInfo.setType(message.chatType)
                chatInfo.setId(message.sender)
                chatInfo.setChatName(message.nickname)
            }
        } else {
            // A normal start reads the ChatInfo from the "chatInfo" extra; a push whose action is
            // neither call nor chat leaves it null and the screen closes.
            chatInfo = bundle.getSerializable("chatInfo") as ChatInfo
        }
        if (chatInfo != null) {
            Log.e("--bugs", "2--- otherSex:${otherSex}")
            this@ChatActivity.mChatInfo = chatInfo
            // An empty id becomes "-1001" so the later toInt calls have a number.
            if (chatInfo.getId().isNullOrEmpty()) {
                chatInfo.setId("-1001")
            }
            LiveEventBus.get("cleanBoyNewMessage", String::class.java)
                .post(mChatInfo.id)

            mBinding?.apply {

                //绑定ChatLayout视图
                val mChatLayout = chatLayout.also {
                    // initDefault runs before setChatInfo so the layout is set up before it loads
                    // the conversation.
                    it.initDefault()
                    //传入从上一个界面获取到的ChatInfo参数
                    it.setChatInfo(this@ChatActivity.mChatInfo)

                    // Constants.currentChatID records which chat is open, empty when the id is
                    // null.
                    Constants.currentChatID = this@ChatActivity.mChatInfo.id ?: ""

                    tvTitle.text = this@ChatActivity.mChatInfo.chatName
                }
                // 菜单点击，类型6打开帮助中心
                mChatLayout.setMoreClickListener { type ->
                    if (type == 6) {
                        ARouter.getInstance().build("/mine/HelpCenterActivity").navigation()
                    }
                }
                //标记是否为首次数据源变化
                val firstDataSourceChange = Ref.BooleanRef().apply {
                    element = true
                }
                // 设置消息列表适配器
                mChatLayout.messageLayout.adapter?.also {
                    // The adapter is stored for award updates and gets the gift-video callback and
                    // the user's own profile.
                    messageAdapter = it.apply {
                        setOnGiftVideoCallBack(ChatGiftVideoCallBack())
                        setMyInfoBean(myInfo)
                    }
                    //数据源变化回调
                    it.setDataSourceChangedListener { dataList, lastUnreadPosition ->
                        onDataSourceChanged(
                            firstDataSourceChange,
                            dataList,
                            lastUnreadPosition
                        )
                    }
                }
                //设置长按消息事件
                mChatLayout.messageLayout.setOnItemClickListener(
                    ChatMessageLongClickListener(
                        mChatLayout,
                        this@ChatActivity
                    )
                )
                //输入栏更多按钮点击
                mChatLayout.inputLayout.setMoreClickListener { type ->
                    requestStoragePermission(this@ChatActivity, type)
                }
                // ChatSendListener receives the sends from the input layout.
                mChatLayout.inputLayout.setSendMessageListener(
                    ChatSendListener(this@ChatActivity)
                )
                if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {
                    //单聊
                    if (mChatInfo.id == "101") {
                        initImmersionBar(true)
                        mChatLayout.llCenter.visibility = View.VISIBLE
                        mChatLayout.inputLayout.visibility = View.GONE
                        ivRight.visibility = View.GONE
                        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                        ivBg.visibility = View.GONE
                        vBg.visibility = View.GONE
                        ivBack.setImageResource(R.drawable.ic_arrow_black)
                        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_212121))
                        ivRight.setImageResource(R.drawable.ic_chat_more_black)
                        toolbarLine.visibility = View.VISIBLE
                        chatLayout.addFriendNoticeLayout.isVisible = false
                    } else {
                        initImmersionBar(false)
                        mChatLayout.llCenter.visibility = View.GONE
                        mChatLayout.inputLayout.visibility = View.VISIBLE
                        ivRight.visibility = View.VISIBLE
                        toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000))
                        ivBack.setImageResource(R.drawable.ic_arrow_white)
                        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                        ivRight.setImageResource(R.drawable.ic_chat_more_gray)
                        toolbarLine.visibility = View.GONE

                        (Constants.platformMap[PlatformRuleBean.RiskTipsStatus] as PlatformRuleBean?)?.also {
                            mChatLayout.addFriendNoticeLayout.isVisible = it.ruleValue == 1.0
                        }

                        mChatLayout.addFriendNoticeLayout.isVisible =
                            !Constants.friendNotice.isNullOrBlank()
                        mChatLayout.addFriendNoticeLayout.marqueeView.text = (
                            Constants.friendNotice ?: ""
                        )
                    }
                    //隐藏礼物视频视图
                    mChatLayout.clGiftVideoView.visibility = View.GONE
                    // Resets the cloud custom data for this chat to id "0", an empty name and the
                    // login level.
                    chatJsonBean.id = "0"
                    chatJsonBean.name = ""
                    chatJsonBean.lvmember = loginInfo.lvMember.toString()
                    mChatLayout.chatManager.setCloudCustomData(gson.toJson(chatJsonBean))
                    //消息数量回调
                    mChatLayout.chatManager.setMessageCountListener { messageCount ->
                        updateChatLayoutVisibility(
                            this@ChatActivity,
                            this@apply,
                            messageCount
                        )
                    }
                    //获取对方个人信息
                    Log.e("--bugs", "3--- otherSex:${otherSex}")
                    // Partner details and cp are fetched for every one-to-one chat except "101".
                    if (mChatInfo.id != "101") {
                        Log.e("--bugs", "4--- otherSex:${otherSex}")
                        mCommonViewModel.requestUserMsgDetailV3(mChatInfo.id.toInt())

                        mCommonViewModel.requestGetUserCPV2(mChatInfo.id.toInt())
                    }
                }
            }
        } else {
            // No usable conversation, so the screen closes.
            finish()
        }
    }

    // ---- from ChatActivity.10.kt
    // Reacts to changes in the chat message data source: loads older messages when the list is
    // first filled, and works out and records the award for gift and chat messages.
    private fun onDataSourceChanged(isFirstFlag: Ref.BooleanRef, dataSource: List<MessageInfo?>, code: Int) {
        if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {
            // The first change asks for the message log from seven days (604 800 s) before a
            // point: now when the list is empty, else the last message's time. For 1 000 000 the
            // window starts at 395 200.
            if (isFirstFlag.element) {
                isFirstFlag.element = false
                if (dataSource.isEmpty()) {
                    lastStartTime = System.currentTimeMillis() / 1000
                    mViewModel.requestGetChatMsgLog(lastStartTime - 7 * 24 * 3600, lastStartTime, mChatInfo.id.toInt())
                } else {
                    lastStartTime = dataSource[dataSource.size - 1]!!.msgTime
                    mViewModel.requestGetChatMsgLog(lastStartTime - 7 * 24 * 3600, lastStartTime, mChatInfo.id.toInt())
                }
            }
            // Award calculation runs only for callback code 8 and a non-empty list.
            if (code == 8) {
                if (dataSource.size <= 0) return
                val lastMsg = dataSource[dataSource.size - 1]
                /**
                 * 当前最后一条消息是自己发的，才继续执行发言奖励逻辑
                 */
                if (lastMsg!!.fromUser == loginInfo.userId.toString()) {
                    // The list is rescanned only when the last message is the user's own and of
                    // types 100017–100022.
                    if (lastMsg.msgType == 100020 || lastMsg.msgType == 100021 || lastMsg.msgType == 100022 ||
                        lastMsg.msgType == 100017 || lastMsg.msgType == 100018 || lastMsg.msgType == 100019
                    ) {
                        for (i in dataSource) {
                            if (i!!.msgType == 100017 || i.msgType == 100018 || i.msgType == 100019) {
                                val chat = i.timMessage
                                // An empty localCustomData means no award has been stored yet, so
                                // each message is computed once.
                                if (chat.localCustomData.isNullOrEmpty() && chat.customElem != null) {
                                    /**
                                     *  发言时间差
                                     */
                                    difference = (System.currentTimeMillis() / 1000) - i.msgTime
                                    /**
                                     * 解析数据
                                     */
                                    val message = gson.fromJson<AwardMessageBean>(String(chat.customElem.data), AwardMessageBean::class.java)
                                    // Windows in seconds: up to 600 (including negatives) uses
                                    // chatA, 601–21600 chatB, 21601–43200 chatC. Beyond that the
                                    // state is 2 with award "0.0".
                                    when {
                                        difference <= (10 * 60) -> {
                                            i.customInt = 1

                                            // base × factor × chatRate ÷ 1000, where the base is
                                            // chatCardGold for card messages and typea otherwise:
                                            // typea "20", chatA 5, chatRate 10 gives 20 × 5 × 10 ÷
                                            // 1000 = 1.
                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        when {
                                                            (message.chatcard == "1") -> {
                                                                Constants.chatRatioBean.chatCardGold.toString()
                                                            }

                                                            else -> message.typea
                                                        },
                                                        Constants.chatRatioBean.chatA.toString()
                                                    ),
                                                    Constants.chatRatioBean.chatRate.toString()
                                                ), "1000"
                                            )
                                        }

                                        difference in 601L..21600L -> {
                                            i.customInt = 1

                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        when {
                                                            (message.chatcard == "1") -> {
                                                                Constants.chatRatioBean.chatCardGold.toString()
                                                            }

                                                            else -> message.typea
                                                        },
                                                        Constants.chatRatioBean.chatB.toString()
                                                    ),
                                                    Constants.chatRatioBean.chatRate.toString()
                                                ), "1000"
                                            )
                                        }

                                        difference in 21601L..43200L -> {
                                            i.customInt = 1

                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        when {
                                                            (message.chatcard == "1") -> {
                                                                Constants.chatRatioBean.chatCardGold.toString()
                                                            }

                                                            else -> message.typea
                                                        },
                                                        Constants.chatRatioBean.chatC.toString()
                                                    ),
                                                    Constants.chatRatioBean.chatRate.toString()
                                                ), "1000"
                                            )
                                        }

                                        else -> {
                                            // State 2 is stored with a zero award so the message
                                            // is not recomputed.
                                            i.customInt = 2
                                            award = "0.0"
                                        }
                                    }
                                    Log.d(TAG, "chat: award：$award")
                                    // The award and currency flag (1 for status 2, else 2) are
                                    // stored on the message so the adapter can show them.
                                    chat.localCustomData = gson.toJson(ChatAwardCallBackBean(award, if (userStatus == 2) 1 else 2))
                                    // The adapter's copy with the same msgID gets the updated
                                    // message and is refreshed with the "award" payload.
                                    for ((position, bean) in messageAdapter.dataSource.withIndex()) {
                                        if (bean.timMessage.msgID == i.timMessage.msgID) {
                                            bean.timMessage = chat
                                            try {
                                                messageAdapter.notifyItemChanged(position, "award")
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    /**
                                     * 3.存储
                                     */
                                    i.timMessage = chat

                                    // An unparsable award counts as 0.0 and is not reported.
                                    val parseDouble = try {
                                        award.toDouble()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        0.0
                                    }
                                    // Awards above 5.0 go to umengEvent as a map and to the
                                    // click-count and detail uploads as JSON, with the time gap
                                    // and ratio set.
                                    if (parseDouble > 5.0) {
                                        val map = mutableMapOf<String, Any>()
                                        map["Time"] = TimeUtils.getCurrentDateNoT()
                                        map["userID"] = myInfo?.userId ?: ""
                                        map["userName"] = myInfo?.nickName ?: ""
                                        map["OtherUserID"] = userBean.userId
                                        map["OtherUserName"] = userBean.nickName ?: ""
                                        map["msgTime"] = TimeUtils.formattedTime(i.msgTime)
                                        map["differenceTime"] = difference.toString()
                                        map["chatRatioBean"] = Constants.chatRatioBean.toString()
                                        map["award"] = award
                                        StatisticsUtil.umengEvent(this, map)
                                    }
                                    if (parseDouble > 5.0) {
                                        val jsonObject = JSONObject()
                                        jsonObject.put("Time", TimeUtils.getCurrentDateNoT())
                                        jsonObject.put("userID", myInfo?.userId ?: "")
                                        jsonObject.put("userName", myInfo?.nickName ?: "")
                                        jsonObject.put("OtherUserID", userBean.userId)
                                        jsonObject.put("OtherUserName", userBean.nickName ?: "")
                                        jsonObject.put("msgTime", TimeUtils.formattedTime(i.msgTime))
                                        jsonObject.put("differenceTime", difference.toString())
                                        jsonObject.put("chatRatioBean", Constants.chatRatioBean.toString())
                                        jsonObject.put("award", award)
                                        StatisticsUtil.uploadCLickCounts("AwardCalc", jsonObject)
                                        StatisticsUtil.uploadCLickDetail(jsonObject)
                                    }
                                }
                            } else if (i.msgType == 100025) {
                                // Gift award: giftGold × window factor × rate ÷ 10000, using
                                // vipChatRate only for giftType "2" senders with isReal 1 and
                                // status 2. For giftGold "100", chatA 5, chatRate 20: 100 × 5 × 20
                                // ÷ 10000 = 1.
                                val chat = i.timMessage
                                if (chat.localCustomData.isNullOrEmpty() && chat.customElem != null) {
                                    /**
                                     *  发言时间差
                                     */
                                    difference = (System.currentTimeMillis() / 1000) - i.msgTime
                                    /**
                                     * 解析数据
                                     */
                                    val message = gson.fromJson(String(chat.customElem.data), CustomAwardGiftMessage::class.java)
                                    when {
                                        difference <= (10 * 60) -> {
                                            i.customInt = 1

                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        message.giftGold,
                                                        Constants.chatRatioBean.chatA.toString()
                                                    ),
                                                    if (message.giftType == "2" && userIsReal == 1 && userStatus == 2) {
                                                        Constants.chatRatioBean.vipChatRate.toString()
                                                    } else {
                                                        Constants.chatRatioBean.chatRate.toString()
                                                    }
                                                ), "10000"
                                            )
                                        }

                                        difference in 601L..21600L -> {
                                            i.customInt = 1

                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        message.giftGold,
                                                        Constants.chatRatioBean.chatB.toString()
                                                    ),
                                                    if (message.giftType == "2" && userIsReal == 1 && userStatus == 2) {
                                                        Constants.chatRatioBean.vipChatRate.toString()
                                                    } else {
                                                        Constants.chatRatioBean.chatRate.toString()
                                                    }
                                                ), "10000"
                                            )
                                        }

                                        difference in 21601L..43200L -> {
                                            i.customInt = 1

                                            award = BigDecimalUtils.div(
                                                BigDecimalUtils.mul(
                                                    BigDecimalUtils.mul(
                                                        message.giftGold,
                                                        Constants.chatRatioBean.chatC.toString()
                                                    ),
                                                    if (message.giftType == "2" && userIsReal == 1 && userStatus == 2) {
                                                        Constants.chatRatioBean.vipChatRate.toString()
                                                    } else {
                                                        Constants.chatRatioBean.chatRate.toString()
                                                    }
                                                ), "10000"
                                            )
                                        }

                                        else -> {
                                            i.customInt = 2
                                            award = "0.0"
                                        }
                                    }

                                    chat.localCustomData = gson.toJson(ChatAwardCallBackBean(award, if (userStatus == 2) 1 else 2))
                                    for ((position, bean) in messageAdapter.dataSource.withIndex()) {
                                        if (bean.timMessage.msgID == i.timMessage.msgID) {
                                            bean.timMessage = chat
                                            try {
                                                messageAdapter.notifyItemChanged(position, "award")
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    /**
                                     * 3.存储
                                     */
                                    i.timMessage = chat
                                }
                            }
                        }
                    }
                }
            }

            if (code == 8) {
                // Marks the conversation read on code 8 once mChatInfo is set.
                if (this::mChatInfo.isInitialized) {
                    ChatManagerKit.markMessageAsRead(mChatInfo)
                }
            }
        }
    }

    // ---- from ChatActivity.11.kt
    private fun requestStoragePermission(context: ChatActivity, type: Int) {
        // Builds a rationale dialog and a permission request for each menu type, then one
        // subscriber runs the chosen action once the user answers.
        var permissDialog: PermissInfoAlertDialog? = null
        var permissionList = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The default covers storage only; a type without a case, such as 10, keeps it and shows
        // no rationale dialog.
        var rxPermissions = RxPermissions(context).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        when (type) {
            1 -> {
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            }
            2 -> {
                /*存储权限和录音权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                );
            }
            3 -> {
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            }
            4 -> {
                /*相机权限和存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                );
            }
            5 -> {
                /*拍照权限和存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                );
            }
            6 -> {
                /*存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }
            7 -> {
                /*存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }
            8 -> {
                /*存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }
            9 -> {
                /*存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }
        }

        // Only the last assigned request is subscribed.
        rxPermissions.subscribe(Consumer<Boolean> { hasPermissions ->
            permissDialog?.dismiss()
            if (hasPermissions) {
                LiveEventBus.get<Any>("getSDPermission").post(null)
                when (type) {
                    1 -> {
                        // Women who are not both real-person verified and in status 2 get the
                        // authentication dialog instead of the call menu.
                        if (mySex == 2 && (userIsReal != 1 || userStatus != 2)) {
                            CompleteAuthenticationDialog(mContext) { goAuthAct(it) }.show()
                        } else {
                            if (userPriceBean == null) {
                                showToast("暂未获取到该用户的数据")
                                return@Consumer
                            }
                            // The menu shows prices per minute from userPriceBean: 1 starts voice
                            // and 2 video.
                            var items = ArrayList<DialogMenuBean>().apply {
                                add(DialogMenuBean("语音通话(${showMoney(userPriceBean!!.voicePrice.toString())}金币/分钟)", 1))
                                add(DialogMenuBean("视频通话(${showMoney(userPriceBean!!.videoPrice.toString())}金币/分钟)", 2))
                            }
                            MoreMenuDialog(mContext, items, menuClickListener = { dataBean ->
                                when (dataBean.clickType) {
                                    1 -> inputlayoutClick2CallAudio()
                                    2 -> inputLayoutClick2Video()
                                }
                            }).show()
                        }
                    }
                    2 -> {
                        /*语音通话*/
                        if (inputlayoutClick2CallAudio()) return@Consumer
                    }
                    3 -> {
                        /*视频通话*/
                        if (inputLayoutClick2Video()) return@Consumer
                    }
                    4 -> {
                        if (mySex == 2 && (userIsReal != 1 || userStatus != 2)) {
                            CompleteAuthenticationDialog(mContext) { goAuthAct(it) }.show()
                        } else {
                            // Picks one image with compression above 200 (min size) and hands it
                            // to ChatImagePickHandler; type 5 uses false for the second argument
                            // and ChatImagePickHandler2.
                            PictureSelectorUtils().selectPic(
                                this,
                                true,
                                maxSelectNum = 1,
                                isCrop = false,
                                isCompress = true,
                                minimumCompressSize = 200,
                                selected = ChatImagePickHandler(this))
                        }
                    }
                    5 -> {
                        /*拍照*/
                        if (mySex == 2 && (userIsReal != 1 || userStatus != 2)) {
                            CompleteAuthenticationDialog(mContext) { goAuthAct(it) }.show()
                        } else {
                            PictureSelectorUtils().selectPic(
                                this,
                                false,
                                maxSelectNum = 1,
                                isCrop = false,
                                isCompress = true,
                                minimumCompressSize = 200,
                                selected = ChatImagePickHandler2(this))
                        }
                    }
                    6 -> {
                        /*送礼物*/
                        if (mChatInfo.type == 1) {
                            sendGift()
                        } else {
                            return@Consumer
                        }
                    }
                    7 -> {
                        /*索取私人图片*/
                        mViewModel.requestGetFeeMsgTmp()
                    }
                    8 -> {
                        /*我要说话*/
                        mCommonViewModel.requestGetSendMsgTMP(3)
                    }
                    9 -> {
                        /*快捷回复*/
                        val bundle = Bundle()
                        bundle.putInt("sex", otherSex)
                        bundle.putSerializable("result", chatTextList)
                        startActivity(Intent(mContext, FastReplyActivity::class.java).putExtras(bundle))
                    }
                    10 -> {
                        /*视频*/
                        if (System.currentTimeMillis() - currentSendInviteVideoTime >= 60 * 1000) {
                            currentSendInviteVideoTime = System.currentTimeMillis()
                            sendInviteVideoTip()
                        } else {
                            showToast("你点的太快了，请一分钟后重试!")
                        }
                    }
                    else -> {
                        /*其他*/
                    }
                }
            } else {
                // Any refusal shows a dialog that leads to the settings screen.
                OpenPermissionDialog(mContext, "更多功能需要读取储存卡、相机、录音权限", listener = PermissionSettingsLambda(this)).show()
            }
        })
    }

    private fun updateChatLayoutVisibility(
        context: ChatActivity,
        binding: ActivityChatBinding,
        sex: Int
    ) {
        // Only for different-sex pairs: the row shows when the partner is not "101" and cp is at
        // most 2. The message count passed in is not read.
        if (mySex != otherSex) {
            var isVideo = if (mChatInfo.id == "101" || currentCp > 2) {
                1
            } else {
                0
            }
            binding.chatLayout.recyclerViewMoreChat.isVisible = isVideo == 0
        }
    }

    private fun inputlayoutClick2CallAudio(): Boolean {
        // Returns true only when the partner's price is missing. The authentication dialog and a
        // successful dial both return false.
        if (mySex == 2 && (userIsReal != 1 || userStatus != 2)) {
            CompleteAuthenticationDialog(mContext) { goAuthAct(it) }.show()
        } else {
            if (userPriceBean == null) {
                showToast("暂未获取到该用户的数据")
                return true
            }
            callType = 1
            mCommonViewModel.requestAVDialC2C(mChatInfo.id.toInt(), callType)
        }
        return false
    }

    private fun inputLayoutClick2Video(): Boolean {
        if (mySex == 2 && (userIsReal != 1 || userStatus != 2)) {

            CompleteAuthenticationDialog(mContext) { goAuthAct(it) }.show()
        } else {
            if (userPriceBean == null) {
                showToast("暂未获取到该用户的数据")
                return true
            }
            callType = 2
            mCommonViewModel.requestAVDialC2C(mChatInfo.id.toInt(), callType)
        }
        return false
    }

    /**
     * 用上传后的 key 拼出媒体地址，再请求发送前的计费校验
     */
    fun SendMsg2S(txCloudRequestInfo: TXCloudRequestInfo) {
        // The same step as onQiNiuInfoResult for the other upload service: the key becomes the
        // content, then the fee check is requested.
        when (qiNiuType) {
            2 -> {
                awardType = 3
                mediaContent = NetWorkConstants.IM_OSS_HTTP + txCloudRequestInfo.key
                mViewModel.requestChatBeforeSendMsgFee(
                    mChatInfo.id.toInt(),
                    userBean.nickName,
                    mediaContent,
                    myLv
                )
            }
            3 -> {
                awardType = 2
                mediaContent = NetWorkConstants.IM_OSS_HTTP + txCloudRequestInfo.key
                DemoLog.d("xxlfc", "----mediaContent1:" + mediaContent)
                mViewModel.requestChatBeforeSendMsgFee(
                    mChatInfo.id.toInt(),
                    userBean.nickName,
                    mediaContent,
                    myLv
                )
            }
        }
    }

    private fun startSplashActivity(bundle: Bundle?) {
        // Passes the original extras along when there are any, so the splash screen can forward
        // them.
        val postcard = ARouter.getInstance().build("/app/SplashActivity")
        if (bundle != null) {
            postcard.with(bundle)
        }
        postcard.navigation()
    }

    fun sendGift() {
        openSendGiftDialog()
    }

    // ---- from ChatActivity.12.kt
    
    

    private fun sendInviteGift(giftBean: GiftBean, giftNumber: Int, orderNo: String) {
        // Sends the invitation through the IM REST sendmsg call from this user to the partner as a
        // custom element; only failures are logged.
        val customInviteGiftMessage: CustomInviteGiftMessage = CustomInviteGiftMessage().apply {
            giftId = giftBean.id
            giftType = giftBean.type.toString()
            giftName = giftBean.name
            giftAnimation = giftBean.animation
            giftImage = giftBean.iconUrl
            this.giftNumber = giftNumber
            giftGold = giftBean.goldCount.toString()
            giftAmt = giftBean.amt.toString()
            sendUserId = loginInfo!!.userId.toString()
            this.orderNo = orderNo
        }
        
        // Writes the current cp into the cloud custom data before it is serialized.
        chatJsonBean.cp = currentCp.toString()

        WebClient.getInstance().sendmsg(
            fUrl = "https://console.tim.qq.com/v4/openim/sendmsg${NetWorkConstants.IM_API_SUFFIX}",
            params = IMSendMsgParams(
                From_Account = loginInfo!!.userId.toString(),
                To_Account = mChatInfo.id,
                CloudCustomData = gson.toJson(chatJsonBean),
                MsgBody = arrayListOf(MsgBody(MsgContent(gson.toJson(customInviteGiftMessage), "", "", ""), "TIMCustomElem")),
                MsgRandom = Random().nextInt(99999999),
                SyncOtherMachine = 2
            )
        )?.enqueue(object : Callback<IMSendMsgBean?> {
            override fun onFailure(call: Call<IMSendMsgBean?>, t: Throwable) {
                Log.e("giftlog", "ChatActivity-sendInviteGift: ${t.localizedMessage}")
            }

            override fun onResponse(
                call: Call<IMSendMsgBean?>,
                response: Response<IMSendMsgBean?>
            ) {

            }
        })
    }

    private fun openSendGiftDialog() {
        // Builds a fresh gift sheet with the last known balance; its callbacks are empty.
        giftBottomDialog = GiftBottomEqualDialog(
            mContext,
            userBeanBalance,
            false,
            { _ ->
            },
            { _, _ ->
            },
            {
            },
            {
            },
            {
            },
            {
            }
        )
        giftBottomDialog?.show()
        
        // 请求用户余额数据
        mCommonViewModel.requestCheckBalanceGold(needLoading = false)
    }
    
    
    
    private fun goOnSendGift(customGiftMessage: CustomGiftMessage) {
        // Opens a follow-up dialog for the given gift; its result callback is empty.
        chatGoOnSendGiftDialog = ChatGoOnSendGiftDialog(mContext, customGiftMessage) { _, _ ->
        }
        chatGoOnSendGiftDialog?.show()
    }
    
    private fun getAtInfoType(atInfoList: List<V2TIMGroupAtInfo>?): Int {
        // Combines at-types: 1 is me, 2 is all, 3 is both. [1, 2] returns 3, [2] returns 2, [1]
        // returns 1, and null or empty returns 0.
        var atMeType: Int = 0
        if (atInfoList.isNullOrEmpty()) {
            return 0
        }
        
        var isAtMe: Boolean = false
        var isAtAll: Boolean = false
        atInfoList.forEach {
            when(it.atType) {
                1 -> {
                    isAtMe = true
                }
                2 -> {
                    isAtAll = true
                }
                3 -> {
                    isAtAll = true
                    isAtMe = true
                }
            }
        }
        
        if (isAtAll && isAtMe) {
            atMeType = 3
        } else if (isAtAll) {
            atMeType = 2
        } else if (isAtMe) {
            atMeType = 1
        }
        
        return atMeType
    }

    override fun onResume() {
        super.onResume()
        
        // Ratios are rechecked on every resume in case they were still missing.
        judgeChatMoney()

        mBinding?.chatLayout?.chatManager?.setChatFragmentShow(false)
        
        // The intro video resumes muted only when a URL is set and the user's own sex is 1.
        if (videoInfoUrl.isNotBlank()) {
            if (myInfo?.sex == 1) {
                mBinding?.chatLayout?.gettXCloudVideoView()?.onResume()
                mVodPlayer?.resume()
                mVodPlayer?.setMute(true)
            }
        }
        
        // Refreshes the gate flags from the latest myInfo once a conversation is bound.
        if (this::mChatInfo.isInitialized) {
            userStatus = myInfo?.status ?: 0
            userIsReal = myInfo?.isReal ?: 0
            myLv = myInfo?.lvMember ?: 0
        }
    }

    fun publicSendMessage(msg: MessageInfo, retry: Boolean, callBack: IUIKitCallBack? = null) {
        // Sends through the chat layout; nothing happens while the binding is null.
        mBinding?.chatLayout?.sendMessage(msg, retry, callBack)
    }
    
    /**
     * 发送邀请礼物提示消息
     */
    private fun sendInviteGiftTip(giftBean: GiftBean, giftNumber: Int) {
        // Tip type "5" with the gift name and count, sent from the partner's id to this user's id.
        val customChatTipMessage: CustomChatTipMessage = CustomChatTipMessage().apply {
            chatTip = ""
            type = "5"
            giftName = giftBean.name
            this.giftNumber = giftNumber
        }

        chatJsonBean.cp = currentCp.toString()

        WebClient.getInstance().sendmsg(
            fUrl = "https://console.tim.qq.com/v4/openim/sendmsg${NetWorkConstants.IM_API_SUFFIX}",
            params = IMSendMsgParams(
                From_Account = mChatInfo.id,
                To_Account = loginInfo!!.userId.toString(),
                CloudCustomData = gson.toJson(chatJsonBean),
                MsgBody = arrayListOf(MsgBody(MsgContent(gson.toJson(customChatTipMessage), "", "", ""), "TIMCustomElem")),        // 自定义消息
                MsgRandom = Random().nextInt(99999999),
                SyncOtherMachine = 2
            )
        )?.enqueue(object : Callback<IMSendMsgBean?> {
            override fun onFailure(call: Call<IMSendMsgBean?>, t: Throwable) {
                Log.e("tiplog", "ChatActivity 发送邀请礼物提示消息中的 onFailure: ${t.localizedMessage}")
            }

            override fun onResponse(
                call: Call<IMSendMsgBean?>,
                response: Response<IMSendMsgBean?>
            ) {
                Log.e("tiplog", "ChatActivity 发送邀请礼物提示消息中的 onResponse: ${response.errorBody()}\n${response.message()}")
            }
        })
    }
    
    /**
     * 发送邀请视频提示消息
     */
    private fun sendInviteVideoTip() {
        // Tip type "2" with isEquality "1", sent from this user to the partner.
        val customChatTipMessage: CustomChatTipMessage = CustomChatTipMessage().apply {
            chatTip = "视频通话可以更好表达你的想法和感受，赶快与TA视频畅聊吧~"
            type = "2"
            isEquality = "1"
        }

        chatJsonBean.cp = currentCp.toString()

        WebClient.getInstance().sendmsg(
            fUrl = "https://console.tim.qq.com/v4/openim/sendmsg${NetWorkConstants.IM_API_SUFFIX}",
            params = IMSendMsgParams(
                From_Account = loginInfo!!.userId.toString(),
                To_Account = mChatInfo.id,
                CloudCustomData = gson.toJson(chatJsonBean),
                MsgBody = arrayListOf(MsgBody(MsgContent(gson.toJson(customChatTipMessage), "", "", ""), "TIMCustomElem")),        // 自定义消息
                MsgRandom = Random().nextInt(99999999),
                SyncOtherMachine = 2
            )
        )?.enqueue(object : Callback<IMSendMsgBean?> {
            override fun onFailure(call: Call<IMSendMsgBean?>, t: Throwable) {
                Log.e("tiplog", "ChatActivity 发送邀请视频提示消息中的 onFailure: ${t.localizedMessage}")
            }

            override fun onResponse(
                call: Call<IMSendMsgBean?>,
                response: Response<IMSendMsgBean?>
            ) {
                Log.e("tiplog", "ChatActivity 发送邀请视频提示消息中的 V2TIMSendCallback-onSuccess")
            }
        })
    }

    /**
     * 发送聊天提示消息
     */
    fun sendChatTip(message: String, fromAccount: String, toAccount: String) {
        // Tip type "1" between the given accounts; callers choose the direction.
        val customChatTipMessage: CustomChatTipMessage = CustomChatTipMessage().apply {
            chatTip = message
            type = "1"
        }

        chatJsonBean.cp = currentCp.toString()

        WebClient.getInstance().sendmsg(
            fUrl = "https://console.tim.qq.com/v4/openim/sendmsg${NetWorkConstants.IM_API_SUFFIX}",
            params = IMSendMsgParams(
                From_Account = fromAccount,
                To_Account = toAccount,
                CloudCustomData = gson.toJson(chatJsonBean),
                MsgBody = arrayListOf(MsgBody(MsgContent(gson.toJson(customChatTipMessage), "", "", ""), "TIMCustomElem")),        // 自定义消息
                MsgRandom = Random().nextInt(99999999),
                SyncOtherMachine = 2
            )
        )?.enqueue(object : Callback<IMSendMsgBean?> {
            override fun onFailure(call: Call<IMSendMsgBean?>, t: Throwable) {
                Log.e("giftlog", "ChatActivity-sendChatTip: ${t.localizedMessage}")
            }

            override fun onResponse(
                call: Call<IMSendMsgBean?>,
                response: Response<IMSendMsgBean?>
            ) {

            }
        })
    }

    /**
     * 发动态 MiniCard
     *
     * @param count 动态数量
     */
    private fun sendMiniCard(count: Int) {
        val customMiniCardMessage: CustomTcrlMiniCardBean = CustomTcrlMiniCardBean()
        
        try {
            // A profile with user id 0 produces no card.
            if (userBean.userId == 0) return
            
            customMiniCardMessage.userId = userBean.userId
            customMiniCardMessage.headPortrait = userBean.headPortrait
            customMiniCardMessage.nickName = userBean.nickName
            customMiniCardMessage.sex = userBean.sex
            customMiniCardMessage.status = userBean.status
            customMiniCardMessage.isReal = userBean.isReal
            customMiniCardMessage.age = BirthdayToAgeUtil.birthdayToAge(userBean.birthdate)
            customMiniCardMessage.height = userBean.height
            customMiniCardMessage.weight = userBean.weight
            
            customMiniCardMessage.remark = userBean.remark
            // The city code becomes its name with "市" removed; a non-numeric code throws, which
            // the catch prints, and no card is set.
            customMiniCardMessage.city = userBean.dwellCity.run {
                if (isNullOrEmpty()) {
                    ""
                } else {
                    Constants.getCityNameForCode(userBean.dwellCity.toInt(), 2).replace("市", "")
                }
            }
            customMiniCardMessage.jobs = userBean.jobs
    
            customMiniCardMessage.videoUrl = userBean.videoUrl
            customMiniCardMessage.audioUrl = userBean.audioUrl
            customMiniCardMessage.resource = userBean.resource
            customMiniCardMessage.dynamicCount = count
            
            customMiniCardMessage.mountsURL_Small = strMountsURL_Small
            // Missing text and video prices are sent as "0".
            customMiniCardMessage.txt_cost_money = if (userBean.txt_chat_cost.isNullOrEmpty()) "0" else userBean.txt_chat_cost
            customMiniCardMessage.video_cost_money = if (userBean.video_chat_cost.isNullOrEmpty()) "0" else userBean.video_chat_cost
            
            // The card reaches the adapter only after chat() has stored it.
            if (this::messageAdapter.isInitialized) {
                messageAdapter.setCustomTcrlMiniCardMessage(customMiniCardMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()

        mBinding?.chatLayout?.let {
            // Saves the draft, pauses the intro video under the same conditions as onResume, and
            // stops any voice playback.
            it.inputLayout?.setDraft()
            if (videoInfoUrl.isNotBlank()) {
                if (myInfo?.sex == 1) {
                    it.gettXCloudVideoView().onPause()
                    mVodPlayer?.pause()
                }
            }
            it.chatManager?.setChatFragmentShow(false)
        }
        AudioPlayer.getInstance().stopPlay()
    }

    override fun onDestroy() {
        // Leaves the chat, destroys the video view and removes the unread watcher before the base
        // class tears down.
        mBinding?.chatLayout?.exitChat()
        mBinding?.chatLayout?.gettXCloudVideoView()?.onDestroy()
        ConversationManagerKit.getInstance().removeUnreadWatcher(mUnreadWatcher)

        super.onDestroy()

        try {
            // 未初始化时抛出异常
            mChatInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun click(view: View) {
        mBinding?.let {
            // Tapping the cp badge opens the cp dialog.
            when (view) {
                it.clCp -> {
                    ShowCPDialog(mContext) { _ ->
                    }.show()
                }
            }
        }
    }
    
    /**
     * 下载并播放礼物动画
     */
    private fun downAnimationMp4(animation: String, giftVideoView: GiftVideoView) {
        DemoLog.d("giftlog", "---- ChatActivity---downAnimationMp4   animation:$animation  giftVideoView:${giftVideoView.isReleased}")
        // Saves the file under the app's external files directory in download, named from the
        // animation address with ".mp4".
        val saveFileDir = "${getExternalFilesDir(null)}/download/"
        val fileName = getName(animation, ".mp4").toString()
        DownloadUtil.get().download(
            animation, saveFileDir, fileName,
            object : DownloadUtil.OnDownloadListener {
                /**
                 * 下载成功
                 */
                override fun onDownloadSuccess(file: File) {
                    // On success startPlay is called twice with the same file, first with false
                    // and then with true.
                    DemoLog.d("giftlog", "---- ChatActivity---onDownloadSuccess  ${saveFileDir}/${fileName}")
                    // 下载完成进行相关逻辑操作
                    giftVideoView.startPlay(false, "${saveFileDir}/${fileName}", true) {
                    
                    }

                    // 播放一遍成功后再播放如果没有被销毁
                    giftVideoView.startPlay(true, "${saveFileDir}/${fileName}", true) {
                        DemoLog.d("giftlog", "---- ChatActivity---startPlayGiftAnimation  一遍成功后播放循环")
                    }
                }

                override fun onDownloading(progress: Int) {
                    DemoLog.d("giftlog", "---- ChatActivity---onDownloading  $progress%")
                }

                override fun onDownloadFailed(e: Exception) {
                    // 下载异常进行相关提示操作
                    DemoLog.d("giftlog", "---- ChatActivity---onDownloadFailed ${e.localizedMessage}")
                }
            })
    }

    override fun needHideSoftInput(): Boolean {
        // Tells the base activity not to hide the soft keyboard.
        return false
    }

    // ---- from ChatActivity.4.kt (the parts that fit this design: judgeChatMoney, initViewModel's loading and fee-check observers)
    override fun initViewModel() {
        // All observers are bound to this activity's lifecycle; nothing is registered without a
        // binding.
        val binding = mBinding ?: return
        binding.apply {
            mViewModel.apply {
                mViewModel.loadingLiveData.observe(this@ChatActivity) {
                    // The spinner shows only when the event asks for loading.
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }

                mViewModel.chatBeforeSendMsgFeeData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            val data = it.result ?: return@observe

                            // The fee reply first applies the returned cp, showing the badge for
                            // different-sex pairs, then builds the message chosen by awardType.
                            setCp(data.cp)
                            if (mySex != otherSex && !clCp.isVisible) {
                                clCp.visibility = View.VISIBLE
                                tvTitle.visibility = View.GONE
                            }
                            loge("11111111111111111", chatCardCount)
                            // Snapshot of the previous reply's card count: with 3 before, this
                            // message gets chatcard "1"; with -1 or 0, no flag.
                            currentChatCardCount = chatCardCount
                            when (awardType) {
                                1 -> {
                                    val msgExt = CustomAwardTextMessage().apply {
                                        content = mediaContent
                                        typea = "${data.feeGold}"
                                        feegold = "${data.feeGold}"
                                        IMAuditContent = mediaContent
                                        sendUserID = myInfo.userId
                                        isEquality = "1"
                                        if (currentChatCardCount > 0) chatcard = "1"
                                    }

                                    val textInfo = MessageInfoUtil.buildCustomMessage(
                                        gson.toJson(msgExt),
                                        mediaContent,
                                        null
                                    )
                                    // The fee-tip callback is attached only when the new cp equals
                                    // data.gold; otherwise the message is sent without one.
                                    val ratio = if (currentCp == data.gold) {
                                        SendFeeTipCallback1(this@ChatActivity, data)
                                    } else null
                                    publicSendMessage(
                                        textInfo,
                                        false,
                                        ratio
                                    )
                                }

                                3 -> {
                                    val msgExt = CustomAwardAudioMessage().apply {
                                        content = mediaContent
                                        typea = "${data.feeGold}"
                                        feegold = "${data.feeGold}"
                                        IMAuditContent = mediaContent
                                        sendUserID = myInfo.userId
                                        isEquality = "1"
                                        if (currentChatCardCount > 0) chatcard = "1"
                                        duration = this@ChatActivity.duration / 1000
                                    }


                                    val voiceInfo = MessageInfoUtil.buildCustomMessage(
                                        gson.toJson(msgExt),
                                        "语音",
                                        null
                                    )

                                    val ratio = if (currentCp == data.gold) {
                                        SendFeeTipCallback2(this@ChatActivity, data)
                                    } else {
                                        null
                                    }
                                    publicSendMessage(
                                        voiceInfo, false,
                                        ratio
                                    )
                                }

                                2 -> {
                                    val msgExt = CustomAwardImageMessage().apply {
                                        content = mediaContent
                                        typea = "${data.feeGold}"
                                        feegold = "${data.feeGold}"
                                        sendUserID = myInfo.userId
                                        IMAuditContent = mediaContent
                                        isEquality = "1"
                                        if (currentChatCardCount > 0) chatcard = "1"
                                        // Image size is sent as doubles taken from the picked
                                        // image's dimensions.
                                        imgWidth = this@ChatActivity.imgWidth.toDouble()
                                        imgHeight = this@ChatActivity.imgHeight.toDouble()
                                    }

                                    val imgInfo = MessageInfoUtil.buildCustomMessage(
                                        gson.toJson(msgExt),
                                        "图片",
                                        null
                                    )
                                    val ratio = if (currentCp == data.gold) {
                                        SendFeeTipCallback3(this@ChatActivity, data)
                                    } else {
                                        null
                                    }
                                    publicSendMessage(
                                        imgInfo,
                                        false,
                                        ratio
                                    )
                                }

                                else -> {

                                }
                            }

                            // After sending, the count is stored and the hint reads, for 2 cards,
                            // "聊天卡×2张，点击免费聊天". With none the hint is empty.
                            chatCardCount = data.cardCount
                            if (data.cardCount > 0) {
                                chatLayout.inputLayout.inputText.hint =
                                    "聊天卡×${data.cardCount}张，点击免费聊天"
                            } else {
                                chatLayout.inputLayout.inputText.hint = ""
                            }
                        }

                        DataState.STATE_NO_BEAN -> {
                            // Lack of coins opens the recharge flow instead of sending.
                            mCommonViewModel.requestGoldQueryList(1)
                        }

                        else -> {
                        }
                    }
                }


                // These observers hand each reply to the companion handlers above.
                getChatMsgLogData.observe(this@ChatActivity) { handleAwardMessages(this@ChatActivity, it) }
                createPreGiveGiftOrderData.observe(this@ChatActivity) { handleInviteGiftResult(this@ChatActivity, it) }
                refusePreGiftOrderData.observe(this@ChatActivity) { handleInviteSendGiftResult(this@ChatActivity, it) }
                passPreGiftOrderData.observe(this@ChatActivity) { handleGiftSentResult(this@ChatActivity, binding, it) }
                getChatTextData.observe(this@ChatActivity) { handleChatTricksResult(this@ChatActivity, it) }
            }
            mCommonViewModel.apply {
                getUserCPV2Data.observe(this@ChatActivity) { handleCpResult(this@ChatActivity, binding, it) }
                newGiveGiftOrderData.observe(this@ChatActivity) { onGiveGiftResponse(this@ChatActivity, binding, this, it) }
                agreementData.observe(this@ChatActivity) { onAgreementResponse(it) }
                sendMsgTMPData.observe(this@ChatActivity) { onTrueWordsResponse(this@ChatActivity, it) }
                chatMsgDetailData.observe(this@ChatActivity) { onChatTextResponse(this@ChatActivity, it) }
                userDetailData.observe(this@ChatActivity) {
                    // The user detail is applied first; a user error then closes the screen.
                    onOtherUserWithAvatarResponse(this@ChatActivity, binding, it)
                    handleUserError(it)
                }
                qiNiuTokenData.observe(this@ChatActivity) { onQiNiuTokenResponse(this@ChatActivity, it) }
                singleFileData.observe(this@ChatActivity) { onQiNiuInfoResult(this@ChatActivity, it) }
                goldQueryListData.observe(this@ChatActivity) { onFirstRechargeResponse(this@ChatActivity, it) }
                walletCreateOrderData.observe(this@ChatActivity) { onSubPayOrderResponse(this@ChatActivity, it) }
                subPayData.observe(this@ChatActivity) { onSubPayResponse(this@ChatActivity, it) }
                // A successful dial reply starts the permission and call flow.
                aVDialC2CData.observe(this@ChatActivity) { handleAvDialResult(this, it) }
                myInfoData.observe(this@ChatActivity) { handleMyInfoResult(binding, it) }
            }
        }
    }

    /** status from CompleteAuthenticationDialog: 1 real-person check, 2 real-name check (needs the first). */
    private fun goAuthAct(status: Int) {
        when (status) {
            1 -> ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
            2 -> {
                // The real-name step is refused until real-person verification is done: with
                // isReal 0 a toast shows and nothing opens.
                if (userIsReal != 1) {
                    showToast("请先进行真人认证")
                    return
                }
                ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
            }
        }
    }

    private fun judgeChatMoney() {
        // Runs only when vipChatRate, chatA or chatB is 0.0. Six cached values are read as Long,
        // so they are whole numbers. If the first four are non-zero they become the ratio set;
        // otherwise the set is requested from the server.
        if (Constants.chatRatioBean.vipChatRate == 0.0
            || Constants.chatRatioBean.chatA == 0.0
            || Constants.chatRatioBean.chatB == 0.0
        ) {
            val spValue1 = SpUtils.getLong("IM_chatA", 0L).toDouble()
            val spValue2 = SpUtils.getLong("IM_chatB", 0L).toDouble()
            val spValue3 = SpUtils.getLong("IM_chatC", 0L).toDouble()
            val spValue4 = SpUtils.getLong("IM_chatRate", 0L).toDouble()
            val spValue5 = SpUtils.getLong("IM_chatCardGold", 0L).toDouble()
            val spValue6 = SpUtils.getLong("IM_vipChatRate", 0L).toDouble()
            // 本地缓存齐全时直接使用缓存，否则重新请求配置
            if (spValue1 != 0.0 && spValue2 != 0.0 && spValue3 != 0.0 && spValue4 != 0.0) {
                Constants.chatRatioBean =
                    ChatRatioBean(spValue1, spValue2, spValue3, spValue4, spValue5, spValue6)
            } else {
                mCommonViewModel.requestGetChatRatioConf()
            }
            DemoLog.d(
                "xxlfc",
                "spValue1：$spValue1,spValue2：$spValue2,spValue3：$spValue3,spValue4：$spValue4，spValue5：$spValue5，spValue6：$spValue6"
            )
            DemoLog.d("xxlfc", " Constants.chatRatioBean：" + Constants.chatRatioBean)
        }
    }
}
