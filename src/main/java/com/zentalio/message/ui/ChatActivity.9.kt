package com.zentalio.message.ui

import android.app.NotificationManager
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.PlatformRuleBean
import com.zentalio.common.helper.IBaseLiveListener
import com.zentalio.common.helper.TUIKitLiveListenerManager
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.thirdpush.OfflineMessageDispatcher
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityChatBinding
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter
import kotlin.jvm.internal.Ref

/**
 * 功能：聊天界面
 *
 */
class ChatActivity : BaseActivity<ActivityChatBinding>() {
    lateinit var mChatInfo: ChatInfo

    /**
     * 消息适配器
     */
    private lateinit var messageAdapter: MessageListAdapter

    var otherSex = 0

    var gson = Gson()

    private var chatJsonBean = ChatJsonBean()

    private fun chat(intent: Intent) {
        Log.e("--bugs", "1--- otherSex:${otherSex}")
        val bundle = intent.extras
        // Without extras there is nothing to open, so the app restarts from the splash screen.
        if (bundle == null) {
            startSplashActivity(null)
            return
        }
        val message = OfflineMessageDispatcher.parseOfflineMessage(intent)
        //当用户点击推送通知进入app之后，撤回通知栏的通知
        if (message != null) {
            // cancelAll removes every notification this app has posted, not only the one that was
            // tapped.
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.cancelAll()
        }
        // Without an IM login the chat cannot load, so the extras are handed to the splash screen
        // instead, and this screen does no further setup.
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            startSplashActivity(bundle)
            return
        }
        var chatInfo: ChatInfo? = null
        if (message != null) {
            // A push for a call is passed to the call listener and this screen closes at once. If
            // no listener is registered, the screen simply closes.
            if (message.action == OfflineMessageBean.REDIRECT_ACTION_CALL) {
                val baseCallListener: IBaseLiveListener? =
                    TUIKitLiveListenerManager.getInstance()
                        .getBaseCallListener()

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
            // Without push data, the caller must have put a ChatInfo under the "chatInfo" key; the
            // cast gives null if the key is missing.
            chatInfo = bundle.getSerializable("chatInfo") as ChatInfo
        }
        if (chatInfo != null) {
            Log.e("--bugs", "2--- otherSex:${otherSex}")
            this@ChatActivity.mChatInfo = chatInfo
            // An empty id is replaced with "-1001" so that later id-based steps have a value to
            // work with.
            if (chatInfo.getId().isNullOrEmpty()) {
                chatInfo.setId("-1001")
            }
            // Tells subscribers of "cleanBoyNewMessage" which conversation was opened.
            LiveEventBus.get("cleanBoyNewMessage", String::class.java)
                .post(mChatInfo.id)

            mBinding?.apply {

                //绑定ChatLayout视图
                val mChatLayout = chatLayout.also {
                    it.initDefault()
                    //传入从上一个界面获取到的ChatInfo参数
                    it.setChatInfo(this@ChatActivity.mChatInfo)

                    // Stores the open conversation's id globally, using "" when the id is null.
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
                    messageAdapter = it.apply {
                        setOnGiftVideoCallBack(ChatGiftVideoCallBack())
                        setMyInfoBean(myInfo)
                    }
                    //数据源变化回调
                    it.setDataSourceChangedListener { dataList, lastUnreadPosition ->
                        onDataSourceChanged(
                            this@ChatActivity,
                            firstDataSourceChange,
                            dataList,
                            lastUnreadPosition
                        )
                    }
                }
                //设置长按消息事件
                mChatLayout.messageLayout.setOnItemClickListener(
                    ItemLongClickListener(
                        mChatLayout,
                        this@ChatActivity
                    )
                )
                //输入栏更多按钮点击
                mChatLayout.inputLayout.setMoreClickListener { type ->
                    onInputMoreClick(this@ChatActivity, type)
                }
                mChatLayout.inputLayout.setSendMessageListener(
                    SendMessageListener(this@ChatActivity)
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

                        (Constants.platformMap[PlatformRuleBean.riskTipsStatus] as PlatformRuleBean?)?.also {
                            mChatLayout.addFriendNoticeLayout.isVisible = it.ruleValue == 1.0
                        }

                        // This assignment decides the notice bar's final visibility for ordinary
                        // single chats: it is shown only when Constants.friendNotice holds
                        // non-blank text.
                        mChatLayout.addFriendNoticeLayout.isVisible =
                            !Constants.friendNotice.isNullOrBlank()
                        mChatLayout.addFriendNoticeLayout.marqueeView.setContent(
                            Constants.friendNotice ?: ""
                        )
                    }
                    //隐藏礼物视频视图
                    mChatLayout.clGiftVideoView.visibility = View.GONE
                    // Cloud custom data attached to outgoing single-chat messages: id "0", an
                    // empty name and the user's member level, serialized as JSON.
                    chatJsonBean.id = "0"
                    chatJsonBean.name = ""
                    chatJsonBean.lvmember = loginInfo.lvMember.toString()
                    mChatLayout.chatManager.setCloudCustomData(gson.toJson(chatJsonBean))
                    //消息数量回调
                    mChatLayout.chatManager.setMessageCountListener { messageCount ->
                        onMessageCountChanged(
                            this@ChatActivity,
                            this@apply,
                            messageCount
                        )
                    }
                    //获取对方个人信息
                    Log.e("--bugs", "3--- otherSex:${otherSex}")
                    if (mChatInfo.id != "101") {
                        Log.e("--bugs", "4--- otherSex:${otherSex}")
                        // The id is parsed with toInt, so the profile and CP requests expect a
                        // numeric peer id; they are skipped for the "101" conversation.
                        mCommonViewModel.requestUserMsgDetailV3(mChatInfo.id.toInt())

                        mCommonViewModel.requestGetUserCPV2(mChatInfo.id.toInt())
                    }
                }
            }
        } else {
            // Neither the push data nor the extras produced a ChatInfo, for example a push whose
            // action is neither call nor chat, so the screen closes.
            finish()
        }
    }

}
