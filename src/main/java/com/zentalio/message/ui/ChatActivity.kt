package com.zentalio.message.ui

import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGAParser
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.bean.VideoShowBean
import com.zentalio.common.helper.groupGift.CustomGroupGiftMessage
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.HorizontalPaddingDecoration
import com.zentalio.common.widget.dialog.GiftBottomEqualDialog
import com.zentalio.common.widget.dialog.InviteGiftBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityChatBinding
import com.zentalio.message.ui.adapter.MoreChatTrickAdapter
import com.zentalio.message.ui.dialog.ChatGoOnSendGiftDialog
import com.zentalio.message.viewModel.MessageViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.rtmp.TXVodPlayer
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chat screen: it holds the screen's state fields, wires the
 * view models and the unread watcher, and sets up the
 * toolbar, the chat layout, the gift animation and the click handling.
 */
class ChatActivity : BaseActivity<ActivityChatBinding>() {

    var bothIsFocus = 0
    private var chatGoOnSendGiftDialog: ChatGoOnSendGiftDialog? = null
    var currentCp = 0.0
    private var currentSendInviteVideoTime = 0L
    private var difference = 0L
    var duration = 0
    private var dynamicCount = 0
    var giftBottomDialog: GiftBottomEqualDialog? = null
    var groupGiftMessage: CustomGroupGiftMessage? = null
    private var imgHeight = 0
    private var imgWidth = 0
    var inviteGiftBean: GiftBean? = null
    var inviteGiftBottomDialog: InviteGiftBottomDialog? = null
    var inviteGiftNumber = 0
    private var inviteSendGiftMessageInfo: MessageInfo? = null
    private var lastStartTime = 0L
    lateinit var mChatInfo: ChatInfo
    var mVodPlayer: TXVodPlayer? = null
    private var messageAdapter: MessageListAdapter? = null
    var myLv = 0
    var mySex = 0
    var otherSex = 0
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    var subPayParams: SubPayParams? = null
    lateinit var userBean: UserBean
    var userIsReal = 0
    private var userPriceBean: GetAnchorGoldBean? = null
    var userStatus = 0
    var strCurrentText = ""
    var callType = 1
    private var strMountsURL_Small = ""
    private var userBeanBalance = "0.0"
    var role = "Member"
    private var chatCardCount = -1
    private var currentChatCardCount = -1
    var gson = Gson()
    var qiNiuType = 1
    var mediaUri = ""
    var mediaContent = ""
    private var award = "0.0"
    var awardType = 1
    private var chatJsonBean = ChatJsonBean()
    private var chatTextList = ArrayList<ChatTextBean>()

    val isChatInitialzed: Boolean
        get() = this::mChatInfo.isInitialized

    val mViewModel: MessageViewModel by viewModel()

    val mCommonViewModel: CommonViewModel by viewModel()

    var videoInfoUrl = ""

    // 未读消息数监听：显示下一个未读入口并更新未读数
    private var mUnreadWatcher: ConversationManagerKit.MessageUnreadWatcher =
        ConversationManagerKit.MessageUnreadWatcher { count ->
            mBinding?.chatLayout?.llNext?.visibility =
                if (count > 0 && mySex == 2) View.VISIBLE else View.GONE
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
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initImmersionBar(false)
        ImmersionBar.with(this).apply {
            mBinding?.run {
                titleBar(toolbar)
                // 返回
                ivBack.onSingleClick {
                    finish()
                }
                ivRight.run {
                    visibility = View.VISIBLE
                    onSingleClick {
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
                setiVisualItems(visibleItemsListener())
            }
            itemBinding.chatLayout.run {
                // 加载无数据监听
                setLoadNOdata(loadNoDataListener(this@ChatActivity))
            }
            // 快捷话术列表
            itemBinding.chatLayout.recyclerViewMoreChat.run {
                addItemDecoration(HorizontalPaddingDecoration(mContext, R.dimen.dp_4))
                adapter = mChatTrickAdapter
                mChatTrickAdapter.addChildClickViewIds(R.id.clItem)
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
                ARouter.getInstance().build("/home/PersonalDetailsActivity").withInt("userId", mChatInfo.id.toInt()).navigation()
            }

            // 下一个未读私信人
            itemBinding.chatLayout.llNext.onSingleClick {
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
                        chatInfo.type = if (info.isGroup) V2TIMConversation.V2TIM_GROUP else V2TIMConversation.V2TIM_C2C
                        chatInfo.groupType = if (info.isGroup) info.groupType else ""
                        chatInfo.id = info.id
                        chatInfo.chatName = info.title
                        chatInfo.draft = info.draft
                        ARouter.getInstance().build("/message/ChatActivity")
                            .withSerializable("chatInfo", chatInfo)
                            .navigation()
                    }
                }
            }
            // 礼物动画
            val svgaC2CGift = itemBinding.chatLayout.inputLayout.svgaC2CGift
            try {
                SVGAParser(this).decodeFromAssets("chat_gift.svga", giftParseCompletion(this, svgaC2CGift))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 视屏播放器
            mVodPlayer = TXVodPlayer(mContext)
            mVodPlayer?.setPlayerView(itemBinding.chatLayout.gettXCloudVideoView())
            mVodPlayer?.let {
                it.setVodListener(vodPlayListener(this, itemBinding))
            }
            // 点击音视频卡片进入详情
            itemBinding.chatLayout.gettXCloudVideoView().setOnClickListener {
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

    private val mChatTrickAdapter: MoreChatTrickAdapter by lazy { MoreChatTrickAdapter() }

}
