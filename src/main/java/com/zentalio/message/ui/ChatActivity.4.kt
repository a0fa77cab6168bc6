/*
 * Runs a one-to-one chat screen. It reads a ChatInfo from the launching intent, sets up the chat
 * layout and fires the first requests: message detail, call availability, CP value, the other
 * user's details and, after a delay, the gold list. initViewModel registers observers on
 * mViewModel and mCommonViewModel that turn each result into UI changes or further requests. One
 * chain is paid sending. awardType, mediaContent, duration, imgWidth and imgHeight are filled in
 * before the fee request, and the chatBeforeSendMsgFeeData observer reads them to build the custom
 * award message. Other chains cover gifts, balance top-up through order, sub-pay, then Alipay or
 * WeChat Pay, and image upload through a token request, then the upload, then the send.
 */
package com.zentalio.message.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.bean.ChatRatioBean
import com.zentalio.common.helper.awardAudio.CustomAwardAudioMessage
import com.zentalio.common.helper.awardImage.CustomAwardImageMessage
import com.zentalio.common.helper.awardText.CustomAwardTextMessage
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.loge
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityChatBinding
import com.zentalio.message.ui.adapter.ChatActivityAdapter
import com.zentalio.message.ui.dialog.ChatSmsDialog
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.LgU
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Beyond the binding, the fields below carry state between the moment a send or upload starts and
 * the observer that finishes it. Observers registered in initViewModel read and write these fields
 * whenever their LiveData emits.
 */
class ChatActivity : BaseActivity<ActivityChatBinding>() {
    /**
     * Assigned only in initData from the intent extras. Because it is lateinit, an observer that
     * fires and reads it before initData has run throws.
     */
    lateinit var mChatInfo: ChatInfo

    /** 当前用户手中拥有的聊天卡次数*/
    private var chatCardCount = -1

    /** 发送消息时记录的聊天卡次数*/
    private var currentChatCardCount = -1

    /**
     * Compared for exact Double equality with the gold value of a fee response. Only when the two
     * match is a send callback passed to publicSendMessage.
     */
    var currentCp = 0.0

    /**
     * Read in milliseconds and divided by 1000 with integer division when the audio award message
     * is built, so 4500 becomes 4 seconds.
     */
    var duration = 0

    /**
     * Copied into the image award message, together with imgWidth, only when awardType is 2.
     */
    var imgHeight = 0

    var imgWidth = 0

    /**
     * mySex and otherSex both come from mChatInfo. When they differ, a successful fee response
     * forces the CP panel to show and the title to hide.
     */
    var mySex = 0

    var otherSex = 0

    /**
     * One shared instance that serializes the award message objects into the JSON payload of
     * custom messages.
     */
    val gson = Gson()

    /**
     * The send payload set before the fee request. It becomes both content and IMAuditContent of
     * the award message, and for text it is also the message's display text.
     */
    var mediaContent = ""

    /** 发送的消息类型 1：文字 2：图片 3：语音*/
    var awardType = 1

    private fun initData() {
        // Precondition: the intent must carry a serializable ChatInfo under Constants.CHAT_INFO.
        // The hard cast fails on a missing or wrong-typed extra.
        mChatInfo = intent.extras?.getSerializable(Constants.CHAT_INFO) as ChatInfo

        otherSex = mChatInfo.ownerSex
        mySex = mChatInfo.mySex
        // An empty saved passport string selects the CP panel and a prompt hint. Any non-empty
        // value selects the title bar and clears the input text.
        val savePassportBeans = SpUtils.getString(SpUtils.SAVE_PASSPORT_BEANS, "")
        if (savePassportBeans.isEmpty()) {
            mBinding?.let { mBinding ->
                mBinding.tvTitle.visibility = View.GONE
                mBinding.clCp.visibility = View.VISIBLE
                // The hint tells the user that content becomes viewable only after sending a chat
                // message.
                mBinding.chatLayout.inputLayout.inputText.hint = "聊天发送消息后方可查看"
            }
        } else {
            mBinding?.let { mBinding ->
                mBinding.tvTitle.visibility = View.VISIBLE
                mBinding.clCp.visibility = View.GONE
            }

            mBinding?.chatLayout?.inputLayout?.inputText?.setText("")
        }

        //初始化其他聊天信息
        mBinding?.chatLayout?.initDefault()
        //传入聊天信息
        mBinding?.chatLayout?.setChatInfo(mChatInfo)

        // The detail request uses the numeric form of the chat id, like every other request keyed
        // by mChatInfo.id in this class.
        mViewModel.requestGetMessageDetail(mChatInfo.id.toInt())

        // If the call login has already finished, calls are set up at once. Otherwise the activity
        // waits on the login LiveData: state 1 sets up calls, and any other state shows a long
        // toast.
        if (CallLoginHelper.isIdledLogin) {
            initTRTCC2C()
        } else {
            // The observer is bound to this activity's lifecycle, so each later emission while the
            // screen is alive repeats the set-up or the failure toast.
            CallLoginHelper.liveData.observe(this) { state ->
                if (state == 1) {
                    initTRTCC2C()
                } else {
                    ToastUtils.showLong("登录失败，无法使用音视频功能")
                }
            }
        }


        // Exactly one of the two call-availability requests is sent. When appEnableAVCall is
        // false, the variant without the chat id is used.
        if (!appEnableAVCall) {
            mViewModel.requestGetMessageIsOpenAVCall23()
        } else {
            mViewModel.requestGetMessageIsOpenAVCall(mChatInfo.id.toInt())
        }

        // Shows a success toast only when the state is success and a result exists. Any
        // non-success state shows a failure toast with the state appended.
        mViewModel.loginData.observe(this) { resp ->

            if (resp.dataState == DataState.STATE_SUCCESS) {
                resp.result?.let { data ->
                    showToast("登录成功")
                }
            } else {
                showToast("登录失败 " + resp.dataState)
            }
        }



        // The adapter returns zero items and no holders. Its remaining methods only route the
        // layout's paging callbacks back into this activity.
        mBinding?.chatLayout?.messageLayout?.setMessageListAdapter(object : MessageListAdapter {

            override fun getItemCount(): Int {

                return 0
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): MessageListAdapter.ViewHolder? {

                return null
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            }

            // Load-more ignores the supplied callback and fetches messages for this chat id
            // through getMessage.
            override fun seLoadMoreMessages(getMsgCallBack: IUIKitCallBack?) {
                getMessage(mChatInfo.id)
            }

            // A pull-to-refresh is ended immediately, without loading anything.
            override fun onRefresh() {

                mBinding?.let { mBinding ->
                    mBinding.chatLayout.messageLayout.onRefreshCompleted()
                }
            }

            override fun setAdapter(adapter: MessageListAdapter.Adapter) {

            }
        })

        // Turns the loading indicator on. The loadingLiveData observers on either view model later
        // switch it off.
        showLoading(true)
        // 收到音视频通话信息后刷新CP值
        LiveEventBus.get(AVCallBean::class.java.simpleName, AVCallBean::class.java)
            .observe(this) { _ ->
                mCommonViewModel.requestGetUserCPV2(mChatInfo.id.toInt())
            }
        //刷新获取对方个人信息
        mCommonViewModel.requestGetOtherMsgDetail(mChatInfo.id.toInt())
        //余额为0的普通用户，延迟后请求金豆列表
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled if the activity is destroyed within the 3
            // seconds.
            delay(3000)
            // The gold list is requested only for a normal user whose bean balance is exactly 0
            // once the delay ends.
            if (myInfo.beanBalance == 0 && myInfo.isNormal) {
                mCommonViewModel.requestGetGoldList(this@ChatActivity, "chat")
            }
        }
    }

    /**
     * Repairs the global chat-rate configuration when it looks unset, either from preference cache
     * or by asking the server.
     */
    private fun judgeChatMoney() {
        // The check runs if any one of vipChatRate, chatA or chatB is 0.0. When all three are
        // non-zero, the method does nothing.
        if (Constants.chatRatioBean.vipChatRate == 0.0
            || Constants.chatRatioBean.chatA == 0.0
            || Constants.chatRatioBean.chatB == 0.0
        ) {
            // Each value is stored as a Long and converted to Double, so cached rates can only be
            // whole numbers.
            val spValue1 = SpUtils.getLong("IM_chatA", 0L).toDouble()
            val spValue2 = SpUtils.getLong("IM_chatB", 0L).toDouble()
            val spValue3 = SpUtils.getLong("IM_chatC", 0L).toDouble()
            val spValue4 = SpUtils.getLong("IM_chatRate", 0L).toDouble()
            val spValue5 = SpUtils.getLong("IM_chatCardGold", 0L).toDouble()
            val spValue6 = SpUtils.getLong("IM_vipChatRate", 0L).toDouble()
            // 本地缓存齐全时直接使用缓存，否则重新请求配置
            if (spValue1 != 0.0 && spValue2 != 0.0 && spValue3 != 0.0 && spValue4 != 0.0) {
                // Requires chatA, chatB, chatC and chatRate all to be non-zero, while chatCardGold
                // and vipChatRate may be 0. For example, a cached chatRate of 0 sends the flow to
                // the config request instead.
                Constants.chatRatioBean =
                    ChatRatioBean(spValue1, spValue2, spValue3, spValue4, spValue5, spValue6)
            } else {
                // Its result reaches the chatRatioData observer, which calls this method again.
                mCommonViewModel.requestGetChatRatioConf()
            }
            // Logs the six cached values and then the resulting global bean.
            DemoLog.d(
                "xxlfc",
                "spValue1：$spValue1,spValue2：$spValue2,spValue3：$spValue3,spValue4：$spValue4，spValue5：$spValue5，spValue6：$spValue6"
            )
            DemoLog.d("xxlfc", " Constants.chatRatioBean：" + Constants.chatRatioBean)
        }
    }

    /**
     * Everything below sits inside mBinding?.apply, so no observer is registered at all when the
     * binding is null.
     */
    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                // Shows the loading state only when the emission asks for it. Otherwise loading is
                // always switched off.
                mViewModel.loadingLiveData.observe(this@ChatActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                // On success with a non-null template list, a ChatSmsDialog opens for the other
                // user's name.
                mViewModel.feeMsgTmpData.observe(this@ChatActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.let { list ->
                            ChatSmsDialog(mContext, list, mChatInfo.chatName) {
                                // The inner it is the template the user picked, and it is passed
                                // as both arguments of the fee request.
                                requestChatBeforeSendMsgFeeByContent(it, it)
                            }.show()
                        }
                    }
                }
                // 发送短信toast
                mViewModel.feeSendPhoneMsgData.observe(this@ChatActivity) {
                    // Success shows a toast. STATE_NO_BEAN requests the gold list with 1, whose
                    // observer opens the recharge dialog. Other states are ignored.
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            showToast("发送成功")
                        }

                        DataState.STATE_NO_BEAN -> {
                            mCommonViewModel.requestGoldQueryList(1)
                        }

                        else -> {
                        }
                    }
                }



                // This observer completes a paid send. It applies the returned CP, snapshots the
                // chat card count, builds the custom award message for the current awardType,
                // sends it, and then stores the new card count.
                mViewModel.chatBeforeSendMsgFeeData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // A success with a null result ends handling without sending anything.
                            val data = it.result ?: return@observe

                            setCp(data.cp)
                            // The panel is revealed only for users of different sex and only when
                            // it is still hidden.
                            if (mySex != otherSex && !clCp.isVisible) {
                                clCp.visibility = View.VISIBLE
                                tvTitle.visibility = View.GONE
                            }
                            loge("11111111111111111", chatCardCount)
                            // The snapshot holds the count known before this send. For example,
                            // with chatCardCount 2 the message is flagged with chatcard "1", and
                            // the count is then replaced by data.cardCount. At the initial -1 or
                            // at 0 the flag stays unset.
                            currentChatCardCount = chatCardCount
                            // 1 is text, 2 is image and 3 is audio. Any other value builds and
                            // sends nothing but still updates the card count below.
                            when (awardType) {
                                1 -> {
                                    // Text award: content, audit content, sender id and the
                                    // equality marker, with the fee in both typea and feegold.
                                    val msgExt = CustomAwardTextMessage().apply {
                                        content = mediaContent
                                        // typea and feegold both carry the server fee as a string.
                                        // For example, a feeGold of 5 gives "5" for each.
                                        typea = "${data.feeGold}"
                                        feegold = "${data.feeGold}"
                                        IMAuditContent = mediaContent
                                        sendUserID = myInfo.userId
                                        equality = "1"
                                        if (currentChatCardCount > 0) chatcard = "1"
                                    }

                                    // The JSON payload goes in as custom data, and mediaContent
                                    // becomes the display text.
                                    val textInfo = MessageInfoUtil.buildCustomMessage(
                                        gson.toJson(msgExt),
                                        mediaContent,
                                        null
                                    )
                                    // The success callback is attached only on an exact match of
                                    // currentCp and data.gold. Otherwise the send proceeds without
                                    // one.
                                    val ratio = if (currentCp == data.gold) {
                                        TextSendCallback(this@ChatActivity, data)
                                    } else null
                                    // The second argument is false in every publicSendMessage call
                                    // in this class.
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
                                        equality = "1"
                                        if (currentChatCardCount > 0) chatcard = "1"
                                        // Integer seconds: 999 ms gives 0.
                                        duration = this@ChatActivity.duration / 1000
                                    }


                                    // An audio award uses the fixed label "语音" as its display text
                                    // instead of the payload.
                                    val voiceInfo = MessageInfoUtil.buildCustomMessage(
                                        gson.toJson(msgExt),
                                        "语音",
                                        null
                                    )

                                    val ratio = if (currentCp == data.gold) {
                                        AudioSendCallback(this@ChatActivity, data)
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
                                        equality = "1"
                                        if (currentChatCardCount > 0) chatcard = "1"
                                        // Both image dimensions are copied from the activity
                                        // fields set before the fee request.
                                        imgWidth = this@ChatActivity.imgWidth
                                        imgHeight = this@ChatActivity.imgHeight
                                    }

                                    // An image award uses the fixed label "图片" as its display
                                    // text.
                                    val imgInfo = MessageInfoUtil.buildCustomMessage(
                                        gson.toJson(msgExt),
                                        "图片",
                                        null
                                    )
                                    val ratio = if (currentCp == data.gold) {
                                        ImageSendCallback(this@ChatActivity, data)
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

                            // The count is updated only after the message has been built, so this
                            // send used the previous value.
                            chatCardCount = data.cardCount
                            // A positive count shows a hint offering a free chat with that many
                            // cards. Zero or less clears the hint. The same rule appears in the
                            // getChatMsgLogData and getUserChatCard observers.
                            if (data.cardCount > 0) {
                                chatLayout.inputLayout.inputText.hint =
                                    "聊天卡×${data.cardCount}张，点击免费聊天"
                            } else {
                                chatLayout.inputLayout.inputText.hint = ""
                            }
                        }

                        // Running out of beans opens the recharge path through the gold list
                        // request.
                        DataState.STATE_NO_BEAN -> {
                            mCommonViewModel.requestGoldQueryList(1)
                        }

                        else -> {
                        }
                    }
                }



                mViewModel.getChatMsgLogData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            val data = it.result ?: return@observe
                            // Takes chatCardNum from the message-log response, which is the field
                            // name this response uses for the card count.
                            chatCardCount = data.chatCardNum
                            if (data.chatCardNum > 0) {
                                mBinding?.chatLayout?.inputLayout?.inputText?.hint =
                                    "聊天卡×${data.chatCardNum}张，点击免费聊天"
                            } else {
                                mBinding?.chatLayout?.inputLayout?.inputText?.hint = ""
                            }
                        }

                        else -> {}
                    }
                }

                mViewModel.createPreGiveGiftOrderData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // A null result skips both the card refresh and the dialog.
                            val data = it.result ?: return@observe
                            //获取聊天卡次数
                            getChatMsgLog()
                            // The result dialog receives the fee outcome, the unpassed price and
                            // the free count straight from the response.
                            showGiftStateDialog(
                                this@ChatActivity,
                                data.feeSuccess,
                                data.unPassPrice,
                                data.freeCount
                            )
                        }

                        else -> {}
                    }
                }

                mViewModel.refusePreGiftOrderData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            //获取聊天卡次数
                            getChatMsgLog()
                        }

                        else -> {}
                    }
                }

                mViewModel.passPreGiftOrderData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            //获取聊天卡次数
                            getChatMsgLog()

                            //同意预存礼物
                            LiveEventBus.get(TagEvent.AcceptPreGiveGiftOrder).post(mChatInfo.id)
                            // After the pre-gift order is accepted, the acceptance is broadcast
                            // with the chat id and the gift bar is hidden.
                            rlGift.visibility = View.GONE
                        }

                        else -> {}
                    }
                }

                mViewModel.getChatTextData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // A server-supplied text is sent as a plain text message. A null
                            // result sends nothing.
                            it.result?.let {
                                publicSendMessage(
                                    MessageInfoUtil.buildTextMessage(
                                        it
                                    ), false
                                )
                            }

                        }

                        else -> {}
                    }
                }
            }


            // 初始化Banner广告
            mCommonViewModel.apply {

                // 获取banner配置
                if (Constants.bannerChatDetailJson.isNullOrEmpty()) {
                    // With no cached banner JSON, the placement config is requested after 1.5
                    // seconds on the main looper. The banner is not configured in this branch.
                    Handler(Looper.getMainLooper()).postDelayed({
                        requestGetPlacementConf("chat_detail", 0)
                    }, 1500)
                } else {
                    // banner有缓存的时候加载缓存，更新请求不影响
                    val listType = object : TypeToken<List<SourceItem>>() {}.type
                    // The TypeToken keeps the element type, so Gson builds SourceItem objects
                    // instead of generic maps.
                    val bannerListData: List<SourceItem> =
                        Gson().fromJson(Constants.bannerChatDetailJson, listType)
                    LgU.d("bannerListData", "local $bannerListData")
                    // 配置Banner
                    chatLayout.banner.apply {
                        // The banner is hidden when the cached list is empty but is still given an
                        // adapter and an indicator.
                        visibility = if (bannerListData.isNotEmpty()) View.VISIBLE else View.GONE
                        addBannerLifecycleObserver(this@ChatActivity)
                        setAdapter(
                            ChatActivityAdapter(
                                mContext,
                                bannerListData.toMutableList()
                            )
                        )
                        // Uses the layout's own indicator view. The normal and selected colours
                        // follow.
                        setIndicator(chatLayout.indicator, false)
                        setIndicatorNormalColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_C3C7D2
                            )
                        )
                        setIndicatorSelectedColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_FF2742
                            )
                        )
                        // The same 4dp size is used for both the normal and the selected indicator
                        // width.
                        setIndicatorWidth(
                            resources.getDimensionPixelOffset(R.dimen.dp_4),
                            resources.getDimensionPixelOffset(R.dimen.dp_4)
                        )
                    }

                }

                // Reacts to CP results, which are requested on entry and again whenever an
                // AVCallBean event arrives.
                mCommonViewModel.getUserCPV2Data.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {


                            // The result chooses one of three panel states. If autoMsg.cp is
                            // positive and autoMsg.time is in 1..59, the no-reply panel shows. If
                            // autoMsg.cp is negative, the offline panel shows. Otherwise the
                            // online panel shows. For example, cp 10 with time 30 gives no-reply,
                            // while cp 10 with time 60 gives online.
                            val cpData = it.result ?: return@observe

                            // Every CP success also refreshes the card count, which reaches the
                            // getUserChatCard observer and the input hint.
                            mCommonViewModel.requestGetUserChatCard()
                            // The chat card label shows only when VIP-free chatting is on and the
                            // user is VIP. A null chatRatio leaves its visibility unchanged.
                            it.result?.chatRatio?.let { chatRatio ->
                                tvChatCard.visibility =
                                    if (chatRatio.vipFree && myInfo.isVip) View.VISIBLE else View.GONE
                            }

                            // 根据条件判断CP值显示CP
                            if (cpData.autoMsg.cp > 0 && cpData.autoMsg.time in 1..59) {
                                // 展示只出不回的Ui
                                clCpNoReply.visibility = View.VISIBLE
                                // No-reply state: the reply label, content and divider are hidden.
                                // The estimated minutes are put into the notice, and the
                                // auto-message price and the gift bar are shown.
                                llReplyLabel.visibility = View.GONE
                                llContent.visibility = View.GONE
                                viewLineMsgOpen.visibility = View.GONE
                                tvQaAutoReply.text =
                                    "您发出的消息其实在被回复的路上~对方不在线（已通知对方），预计${cpData.autoMsg.time}分钟被回复"
                                tvQaAutoReply.setTextColor(getColor(R.color.color_BD9758))
                                tvQaGoldPrice.makeVisible(true)
                                tvQaGoldPrice.text = "${cpData.autoMsg.cp}"
                                rlGift.visibility = View.VISIBLE
                            } else {
                                // 展示回复专用Ui
                                clCpNoReply.visibility = View.GONE
                                llReplyLabel.visibility = View.VISIBLE
                                // A negative auto-message CP means the other user is offline.
                                // Content and the gift bar are hidden, and a waiting notice is
                                // shown.
                                if (cpData.autoMsg.cp < 0) {
                                    // 展示回复，但是对方不在线的UI
                                    llContent.visibility = View.GONE
                                    viewLineMsgOpen.visibility = View.GONE
                                    tvQaAutoReply.visibility = View.VISIBLE
                                    tvQaAutoReply.text = "对方人在路上呢，请稍微等待。您发送的消息，我们会在X分钟内，替您咨询对方并通知您～"
                                    tvQaAutoReply.setTextColor(getColor(R.color.color_white))
                                    rlGift.visibility = View.GONE
                                    changeListData(applicationContext, true)
                                } else {
                                    llContent.visibility = View.VISIBLE
                                    viewLineMsgOpen.visibility = View.VISIBLE
                                    // 展示回复，且对方在线的UI
                                    tvQaAutoReply.text =
                                        "您发出的消息其实在被回复的路上~"
                                    tvQaAutoReply.setTextColor(getColor(R.color.color_BD9758))
                                    tvQaAutoReply.visibility = View.GONE
                                    tvQaGoldPrice.makeVisible(false)
                                    // 获取cp标签
                                    if (cpData.diamondMemberCp.vip) {
                                        // Picks the label variant by the VIP flag of the diamond
                                        // member CP data: 0 for VIP, 1 otherwise.
                                        tvQaGold.showVipTv3(0)
                                    } else {
                                        tvQaGold.showVipTv3(1)
                                    }
                                    // 获取cp值
                                    if (cpData.cp < 0) {
                                        // Even in the online state, a negative CP hides the
                                        // content row and divider again.
                                        llContent.visibility = View.GONE
                                        viewLineMsgOpen.visibility = View.GONE
                                    }
                                    // 获取是否VIP
                                    if (cpData.diamondMemberCp.vip) {
                                        tvQaDiamondGoldPrice.text =
                                            "${cpData.diamondMemberCp.cp}"
                                    } else {
                                        // Non-VIP users see the three level prices, for example
                                        // "10/20" followed by "30" on the next line.
                                        tvQaDiamondGoldPrice.text =
                                            "${cpData.diamondMemberCp.cpLevel1}/${cpData.diamondMemberCp.cpLevel2}\n${cpData.diamondMemberCp.cpLevel3}"
                                    }
                                    // 拿CP值进行定格
                                    tvQaGoldPrice.text = "${cpData.cp}"
                                    // The price text is set to the CP value and the gift bar
                                    // becomes visible in every online case.
                                    rlGift.visibility = View.VISIBLE

                                }
                            }

                            // Set again on every success, each time replacing the earlier
                            // listener. A tap opens the template page in a web view and logs a
                            // click event.
                            clCpNoReply.setOnClickListener { view ->
                                var url = "https://app.example/smsTemplate.html"
                                RouterUtils.goToWebViewPage(url, 0)
                                "93public-Aget-4".gC(
                                    "给Ta发礼物Tab去设置",
                                    mutableMapOf("isRead" to "1")
                                )
                            }
                            "93public-Aget-3".gV("给Ta发礼物Tab去设置", mutableMapOf("isRead" to "1"))
                        }

                        else -> {

                        }
                    }
                }




                mCommonViewModel.getUserChatCard.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // Logs and stops when a success carries no data, leaving the current
                            // count and hint as they are.
                            val data = it.result ?: run {
                                loge("mCommonViewModel.getUserChatCard", "has failed")
                                return@observe
                            }

                            loge("mCommonViewModel.getUserChatCard", data)

                            // Card count from this endpoint overwrites chatCardCount, just like
                            // the fee and message-log responses, so the latest response to arrive
                            // sets the value.
                            chatCardCount = data.cardCount
                            if (data.cardCount > 0) {
                                chatLayout.inputLayout.inputText.hint =
                                    "聊天卡×${data.cardCount}张，点击免费聊天"
                            } else {
                                chatLayout.inputLayout.inputText.hint = ""
                            }
                        }

                        else -> {}
                    }
                }

                // The limit-state and block branches do nothing. The only visible effect is the
                // title text built from name, sex/age text and the message limit string.
                mCommonViewModel.userMsgDetailDataV3.observe(this@ChatActivity) { resp ->
                    when (resp.dataState) {
                        DataState.STATE_SUCCESS -> {
                            //您当前处于被管禁言中
                            if (resp.result?.isBlock == 1) {

                            }
                            //权限V2返回状态。0：需要黄钻（本人会员）；1：需要绿钻（好友会员钻）；2：需要好友关系；100：无需限制
                            when (resp.result?.limitState) {
                                0 -> {

                                }

                                1 -> {

                                }

                                2 -> {

                                }

                                100 -> {
                                    if (!limitNotice.isNullOrEmpty()) {

                                    }
                                }

                                else -> {

                                }
                            }
                            //更新导航栏连续聊天数量
                            tvTitle.text =
                                "${mChatInfo.chatName} ${LoginRepository.getSexAgeB(mChatInfo.ownerAge, mChatInfo.ownerSex)} ${resp.result?.msgLimitStr}"
                            if (resp.result?.daySendMsgCount == 0) {
                            } else {
                            }
                        }

                        else -> {}
                    }
                }

                mCommonViewModel.chatRatioData.observe(this@ChatActivity) { resp ->
                    when (resp.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // A successful config fetch re-runs the cache check and clears the
                            // input hint.
                            judgeChatMoney()
                            mBinding?.chatLayout?.inputLayout?.inputText?.hint = ""
                        }

                        else -> {}
                    }
                }


                mCommonViewModel.loadingLiveData.observe(this@ChatActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }

                // A successful balance check opens the item store. Once permissions are granted,
                // picking a gift creates a pre-gift order for this chat.
                mCommonViewModel.checkBalanceGoldData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            val data = it.result ?: return@observe

                            // 打开道具商城弹窗
                            checkGetSK1(this@ChatActivity, "gift", sk1) { url ->
                                if (initPermissions()) {
                                    // The store dialog opens only if initPermissions returns true.
                                    showGiveGiftDialog(
                                        this@ChatActivity, url
                                    ) { giftBean ->
                                        createPreGiveGiftOrder(
                                            mChatInfo.id,
                                            giftBean.id,
                                            1, "", 0
                                        )
                                        // The chosen gift is kept in the CurrentBean singleton.
                                        // The newGiveGiftOrderData observer reads it to build the
                                        // gift message or a later pre-order.
                                        CurrentBean.getInstance().currentGiveGiftBean = giftBean
                                    }
                                }
                            }
                        }

                        // A data error shows the result's text form as a toast.
                        DataState.STATE_DATA_ERROR -> {
                            showToast(it.result.toString())
                        }

                        else -> {}
                    }
                }
                mCommonViewModel.giftConfData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            val data = it.result ?: return@observe
                            // postValue hands the gift configuration to the input layout's
                            // LiveData for its gift list.
                            mBinding?.chatLayout?.inputLayout?.giftViewListLiveData?.postValue(data.conf)
                        }

                        else -> {}
                    }
                }

                // Handles a new gift order according to sendState: 1 sends at once, 2 sends first
                // and collects later, 3 collects first and sends later. Any other value does
                // nothing.
                mCommonViewModel.newGiveGiftOrderData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            val data = it.result ?: return@observe

                            when (data.sendState) {
                                // 普通发送
                                1 -> {
                                    // Each branch starts by sending command 1001 to the other
                                    // user's id.
                                    command.sendSpecialCustomCmdMsg(
                                        mChatInfo.id.toInt(),
                                        1001
                                    )
                                    // This local data shadows the response. It is the stored gift
                                    // serialized to JSON, which becomes the custom gift message.
                                    val data =
                                        CurrentBean.getInstance().currentGiveGiftBean.toJson()

                                    val giftInfo =
                                        MessageInfoUtil.buildCustomMessage(
                                            data,
                                            "礼物",
                                            null
                                        )
                                    // Sent through the message layout directly, not through
                                    // publicSendMessage.
                                    chatLayout.messageLayout.sendMessage(
                                        giftInfo,
                                        false
                                    )

                                    //重新获取余额
                                    mCommonViewModel.requestCheckBalanceGold()


                                    // 获取聊天卡余额
                                    mViewModel.requestGetChatMsgLog(mChatInfo.id.toInt())
                                }
                                //先送后收
                                2 -> {
                                    //直接打开预存礼物结果界面
                                    command.sendSpecialCustomCmdMsg(
                                        mChatInfo.id.toInt(),
                                        1001
                                    )
                                    // Opens the gift result dialog with fixed arguments 2 and 0
                                    // plus the response's free count, then refreshes balance and
                                    // chat cards.
                                    showGiftStateDialog(
                                        this@ChatActivity,
                                        2, 0,
                                        data.freeCount
                                    )

                                    //重新获取余额
                                    mCommonViewModel.requestCheckBalanceGold()

                                    // 获取聊天卡余额
                                    mViewModel.requestGetChatMsgLog(mChatInfo.id.toInt())
                                }
                                //先收后送
                                3 -> {
                                    //先收后送的显示预存礼物的界面
                                    showPreGiveGiftDailog(
                                        this@ChatActivity,
                                        data.price, data.freeCount
                                    ) { msg ->
                                        //传入送礼实体
                                        currentGiftOrder = data

                                        // An empty reply means a paid pre-order: it uses flag 0
                                        // and the order's gold, and posts the order id as a
                                        // send-gift event. A non-empty reply sends command 1001
                                        // and reports the message.
                                        if (msg.isEmpty()) {
                                            // Sets up the state the userDetailData observer relies
                                            // on: currentGiftOrder was assigned just above and is
                                            // cleared there.
                                            createPreGiveGiftOrder(
                                                mChatInfo.id,
                                                CurrentBean.getInstance().currentGiveGiftBean.id,
                                                0,
                                                "",
                                                data.gold
                                            )
                                            LiveEventBus.get(CStringString.SEND_GIFT)
                                                .post(data.id)
                                        } else {
                                            //如果有免费发言内容 发起的免费话术
                                            command.sendSpecialCustomCmdMsg(
                                                mChatInfo.id.toInt(),
                                                1001
                                            )

                                            // 上报 先聊后送的免费发言数据
                                            "93public-Aget-5".gV(msg)
                                        }
                                        // A text message is sent when the reply is non-empty or no
                                        // free sends remain. For example, an empty reply with
                                        // freeCount 2 sends nothing, while the same reply with
                                        // freeCount 0 sends an empty text.
                                        if (msg.isNotEmpty() || data.freeCount <= 0) {
                                            publicSendMessage(
                                                MessageInfoUtil.buildTextMessage(
                                                    msg
                                                ), false
                                            )
                                        }
                                    }
                                }
                            }

                        }

                        else -> {}
                    }
                }


                mCommonViewModel.agreementData.observe(this@ChatActivity) {
                }


                // The template the user picks is sent straight away as a plain text message, with
                // no fee request first.
                mCommonViewModel.sendMsgTMPData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            it.result?.let { list ->
                                ChatSmsDialog(mContext, list, mChatInfo.chatName) { content ->
                                    publicSendMessage(
                                        MessageInfoUtil.buildTextMessage(content),
                                        false
                                    )
                                }.show()
                            }
                        }

                        else -> {}
                    }
                }

                mCommonViewModel.chatMsgDetailData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            val data = it.result ?: return@observe
                            // Skips loading when the binding has gone.
                            val layout = mBinding?.chatLayout ?: return@observe


                            // The current user's head image goes into targetHead. The response's
                            // headImgUrl goes into myHead, as the code assigns them. Both use
                            // placeholder and error images.
                            Glide.with(mContext).load(myInfo?.headImg)
                                .apply(RequestOptions.placeholderOf(R.mipmap.default_head_sex_male))
                                .error(R.mipmap.default_head_sex_male)
                                .into(layout.targetHead)

                            Glide.with(mContext)
                                .load("${data.headImgUrl}")
                                .apply(RequestOptions.placeholderOf(R.mipmap.default_head_circle))
                                .error(R.mipmap.default_head_circle)
                                .into(layout.myHead)
                        }

                        else -> {}
                    }
                }

                mCommonViewModel.userDetailData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {

                            // If a gift order is pending from the collect-first flow, it is
                            // cleared first, so command 1001 is sent once per pending order.
                            val userDetailBean = it.result ?: return@observe
                            //在聊天会话中打开回复礼物
                            currentGiftOrder?.let { order ->
                                currentGiftOrder = null
                                //刷新数据
                                command.sendSpecialCustomCmdMsg(
                                    mChatInfo.id.toInt(),
                                    1001
                                )
                            }

                            // 获取是否VIP
                            if (userDetailBean.isVip) {
                                // VIP users get the diamond auto-reply notice request, and
                                // everyone else gets the king notice request.
                                mCommonViewModel.requestGetAutoReplyDiamondNotice()
                            } else {
                                mCommonViewModel.requestGetAutoReplyKingNotice()
                            }
                        }

                        else -> {}
                    }
                }


                mCommonViewModel.userDetailDataAutoSendMsg.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // Only when the user detail reports isAutoChat is the fixed prompt
                            // text sent into the conversation.
                            val userDetailBean = it.result ?: return@observe
                            // 获取是否需要发送自动回复
                            if (userDetailBean.isAutoChat) {
                                val sendMsg =
                                    "[提示：发消息恕难即所想必有得罪，故向谦谦君子自荐：扫描下方二维码、关注公众号、与管理沟通，解除妖妖灵残存封印。]"
                                // Sent through the message layout directly, so it does not pass
                                // through publicSendMessage.
                                chatLayout.messageLayout.sendMessage(
                                    MessageInfoUtil.buildTextMessage(sendMsg),
                                    false
                                )
                            }
                        }

                        else -> {}
                    }
                }


                // 七牛token上传后台
                mCommonViewModel.qiNiuTokenData.observe(this@ChatActivity) { resp ->
                    when (resp.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // The upload relies on uploadBizType and uploadFilePath already
                            // holding the pending upload when the token arrives.
                            val token = resp.result ?: return@observe
                            // 进行上传
                            when (uploadBizType) {
                                // Type 1 uploads the file at uploadFilePath with the image token,
                                // passing the type as a string. Type 2 and other values upload
                                // nothing.
                                1 -> {
                                    mCommonViewModel.uploadFiles(
                                        uploadBizType.toString(),
                                        token.imgToken,
                                        file = File(uploadFilePath),
                                    )
                                }

                                2 -> {}
                            }
                        }

                        else -> {}
                    }

                }



                // No data state is checked here. Each emission logs the raw response headers and
                // the returned URL.
                mCommonViewModel.singleFileData.observe(this@ChatActivity) { data ->
                    val originalResponse = data.originalResponse

                    loge("------FileUploadApi--data2", originalResponse.headers())
                    loge("------FileUploadApi--data1", data.url)
                    when (uploadBizType) {
                        1 -> {
                            // An empty URL counts as a rejected format, and nothing is sent.
                            if (data.url.isEmpty()) {
                                showToast("文件格式不支持")
                            } else {
                                // The image message is built from the local uploadFilePath, not
                                // the returned URL.
                                publicSendMessage(
                                    MessageInfoUtil.buildImageMessage(
                                        uploadFilePath,
                                        true
                                    ),
                                    false
                                )
                            }
                        }

                        else -> {

                        }
                    }
                }

                mCommonViewModel.goldQueryListData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // Only the first recharge option is used. An empty or null list opens
                            // no dialog.
                            val reChargeGoldList = it.result?.getOrNull(0) ?: return@observe


                            RechargeGoldDialog(mContext, reChargeGoldList,
                                dismissCallback = {

                                }
                            ) {

                                // Confirming creates a balance-type wallet order for this chat
                                // with that option.
                                mCommonViewModel.requestWalletCreateOrderV2(
                                    mChatInfo.id.toInt(),
                                    "balance",
                                    reChargeGoldList
                                )

                            }.show()

                        }

                        else -> {}
                    }
                }


                mCommonViewModel.walletCreateOrderData.observe(this@ChatActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        val walletOrderInfoBean = it.result ?: return@observe

                        // Alipay and WeChat results are checked separately. Each one with result 1
                        // triggers a sub-pay request, so both may be sent for one order.
                        val aliResBean = walletOrderInfoBean.aliRes
                        val weChatResBean = walletOrderInfoBean.weChatRes
                        when (aliResBean?.result) {
                            1 -> {
                                mCommonViewModel.requestSubPay(aliResBean.orderNo, walletOrderInfoBean)
                            }
                        }
                        when (weChatResBean?.result) {
                            1 -> {
                                mCommonViewModel.requestSubPay(
                                    weChatResBean.orderNo,
                                    walletOrderInfoBean
                                )
                            }
                        }
                    }
                }


                mCommonViewModel.subPayData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            val walletOrderInfoBean = it.result ?: return@observe

                            // Each non-null channel result starts that channel's payment, so two
                            // results start two payments one after the other.
                            val aliResBean = walletOrderInfoBean.aliRes
                            val weChatResBean = walletOrderInfoBean.weChatRes

                            //支付宝支付
                            aliResBean?.let { aliResBean ->
                                payByAli(
                                    mContext,
                                    AliOrderInfoBean(
                                        aliResBean.bean,
                                        aliResBean.nonceStr,
                                        aliResBean.orderNo,
                                        aliResBean.orderStr,
                                        walletOrderInfoBean.rechargeType
                                    )
                                )
                            }

                            //微信支付
                            weChatResBean?.let { weChatResBean ->
                                payByWeChat(
                                    mContext, WeChatParams(
                                        weChatResBean.appid,
                                        weChatResBean.mchId,
                                        weChatResBean.nonceStr,
                                        weChatResBean.orderStr,
                                        weChatResBean.orderNo,
                                        weChatResBean.bean.time,
                                        weChatResBean.bean.sign,
                                        weChatResBean.rechargeType
                                    )
                                )
                            }
                        }

                        else -> {}
                    }

                }

                mCommonViewModel.avDialC2CData.observe(this@ChatActivity) { resp ->
                    loge("avDialState：", "avDialC2CData：" + resp.result)
                    when (resp.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // On success, the IM authentication check runs. It is given one lambda
                            // that repeats the dial request with 3 and a trailing lambda that
                            // starts the audio call.
                            checkIMAuthentication(mChatInfo.id, it = {
                                mCommonViewModel.requestAVDialC2C(mChatInfo.id.toInt(), 3)
                            }) {
                                startAudioCall()
                            }
                        }

                        else -> {}
                    }
                }

                //获取我的信息
                mCommonViewModel.myInfoData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            val myInfoBean = it.result ?: return@observe
                        }

                        else -> {}
                    }
                }

                //获取个人主页信息
                mCommonViewModel.getHisPageData.observe(this@ChatActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            // The profile result is written into the cached current-user data
                            // through LoginRepository.
                            val myInfoBean = it.result ?: return@observe
                            //设置用户缓存数据
                            LoginRepository.setUserInfo2MyInfo(this@ChatActivity, myInfoBean)
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
