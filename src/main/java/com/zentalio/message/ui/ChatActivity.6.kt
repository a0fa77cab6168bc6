/*
 * Runs a one-to-one instant-messaging chat screen: it reads the ChatInfo passed in the launch
 * intent, guesses the peer's sex as the opposite of the local user's, and then reacts to
 * view-model LiveData streams for the peer profile, chat cards, quick-reply texts, balance, gift
 * lists and rate coefficients. The profile response is the hub: it builds userBean, sets the
 * background, online dot and intro-video player, then asks for chat cards and balance and loads
 * quick replies from a cached JSON string or, after 1.5 s, from the server. The rate-coefficient
 * response caches values in preferences and requests seven days of chat log. Call buttons pick
 * contactType, and startCallPhone packs UserChatMgr state into a JSON invite sent through
 * REndCallManager.
 */
package com.zentalio.message.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Observer
import coil.load
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatRatioBean
import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.bean.UserMsgDetailBeanV3
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.widget.dialog.GiftBottomEqualDialog
import com.zentalio.common.widget.dialog.InviteGiftBottomDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityChatBinding
import com.zentalio.message.ui.dialog.ChatGoOnSendGiftDialog
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.LgU
import com.tencent.rtmp.TXVodPlayer

/**
 * 即时通信个人聊天界面
 */

class ChatActivity : BaseActivity<ActivityChatBinding>() {

    /**
     * Assigned only in attach0, so every reader depends on attach0 having run; its id is compared
     * with "101" and passed through toInt() for the log request, so it must be a numeric string.
     */
    lateinit var mChatInfo: ChatInfo  //获取ChatInfo
    /**
     * Built only by a successful profile response; the call handlers read its sysVoiceVideo, so
     * they rely on that response having arrived.
     */
    lateinit var userBean: UserBean
    /**
     * Starts at 0, is set in attach0 to the opposite of mySex when mySex is male or female, and is
     * then overwritten with the sex from the profile response.
     */
    var otherSex: Int = 0
    /**
     * Filled only for C2C conversations other than "101": gold is chatPrice as text and
     * anchorChatPrice is voicePrice truncated to an Int.
     */
    private var userPriceBean: GetAnchorGoldBean? = null
    /**
     * Balance text pushed into the recharge and gift dialogs; the balance observer falls back to
     * "0" when the response carries no data.
     */
    private var userBeanBalance: String = "0.0"
    var mySex: Int = 0

    //视频上传的地址
    lateinit var videoInfoUrl: String
    /**
     * -1 means no chat-card response yet, 0 comes from an empty count or a failed parse, and any
     * positive value is shown in the input hint.
     */
    private var chatCardCount: Int = -1
    /**
     * Copied from hisDynCount in the profile response and handed to sendMiniCard.
     */
    private var dynamicCount: Int = 0

    /**
     * Seconds since the epoch when the rate coefficients arrived; it is the upper bound of the
     * chat-log window.
     */
    private var lastStartTime = 0L

    /**
     * Muted player for the peer's intro video; every call on it uses ?., so nothing plays or stops
     * while it is null.
     */
    var mVodPlayer: TXVodPlayer? = null
    /**
     * Receives both the balance and the gift list whenever it is non-null at the time those
     * responses arrive.
     */
    var giftBottomDialog: GiftBottomEqualDialog? = null
    /**
     * Gets the same gift list as giftBottomDialog but not the balance.
     */
    var inviteGiftBottomDialog: InviteGiftBottomDialog? = null
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null
    private var chatGoOnSendGiftDialog: ChatGoOnSendGiftDialog? = null

    /**
     * If the "mChatInfo" bundle or its "data" entry is missing, the cast to non-null ChatInfo
     * throws; when mySex is neither constant, otherSex stays 0 until the profile arrives.
     */
    override fun attach0(binding: ActivityChatBinding) {
        view.publishViewModel(mViewModel)
        binding.lifecycleOwner = this
        val bundle: Bundle? = intent.getBundleExtra("mChatInfo");
        mChatInfo = bundle?.getSerializable("data") as ChatInfo
        Log.e("--bugs",
            "1--- otherSex:$otherSex  id:${mChatInfo.id}  name:${mChatInfo.chatName}  type:${mChatInfo.type}")
        mySex = myInfo.sex
        if (mySex == Constants.SEX_MALE) {
            otherSex = Constants.SEX_FEMALE
        }
        if (mySex == Constants.SEX_FEMALE){
            otherSex = Constants.SEX_MALE
        }
        Log.e("--bugs", "2--- otherSex:$otherSex")
        initTRTC(binding)
    }

    override fun initialize0(bindingView: ActivityChatBinding) {
        initSendCardListener()
    }

    var gson = Gson()
    private var chatTextList = arrayListOf<ChatTextBean>()
    override fun initData() {
        //继续聊天
        chatGoOnSendGiftDialog = ChatGoOnSendGiftDialog(mContext, mChatInfo).apply {
            // sendUserCard forwards the chosen index to the chat fragment, and updateRecentGift
            // triggers a refresh whose result reaches the recentMessage observer in bindEvent.
            sendUserGiftListener = object : ChatGoOnSendGiftDialog.SendUserGiftListener {
                override fun sendUserCard(index: Int) {
                    chatFragment.sendMiniCard(index)
                }

                override fun updateRecentGift() {
                    mViewModel.doRefreshChatMsg()
                }
            }
        }
    }

    /**
     * Only failure (toast) and completion (hide loading) are handled; every other state falls
     * through the when without effect.
     */
    private fun mExceptionHandle(dataState: DataState, result: Any?) {
        when (dataState) {
            DataState.STATE_FAILED -> showToast("网络错误")
            DataState.STATE_COMPLETED -> showLoading(false)
        }
    }

    override fun bindEvent() {
        // Both back buttons first quietly end any outgoing call, then close; the isFinishing check
        // stops a second tap from repeating the hang-up request.
        view.onClick(mBinding.ivBack, mBinding.ivBack2) {
            if (!isFinishing) {
                releaseCall()
                finishWithCheck()
            }
        }
        //最近消息
        mViewModel.recentMessage.observe(this) { bean ->
            bean?.let {
                // tvMsg visibility follows recentChatMsg, yet its text is recentGift, so tvMsg can
                // be shown with empty text when no gift is recorded.
                mBinding.tvName.text = it.recentChatMsg
                if (it.recentChatMsg.isNullOrEmpty()) mBinding.tvMsg.hide() else mBinding.tvMsg.show()
                mBinding.tvMsg.text = it.recentGift
            }
        }
    }

    /**
     * The branch is chosen from otherSex at the moment of resume, so it depends on whether the
     * profile response has already replaced the guess made in attach0.
     */
    override fun onResume() {
        super.onResume()

        if (otherSex == Constants.SEX_MALE){
            mBinding.chatLayout.layVideoShow.setOnClickTooFastListener {
                Log.e("CacheInterceptor--","2 bean--- video")
                // Without an intro-video URL the click ends here.
                if (videoInfoUrl.isBlank()) return@setOnClickTooFastListener

            }
            mBinding.chatLayout.ivChatVideo.setOnClickTooFastListener {
                Log.e("CacheInterceptor--","2 bean--- video")
                if (videoInfoUrl.isBlank()) return@setOnClickTooFastListener

            }
        }else{
            //会话信息、点击头像进入对方的资料卡页面
            mBinding.chatLayout.titleLayout.layoutIcon.setOnClickTooFastListener {
                //点击时判断下如果是正在聊天时要弹窗提示，否则直接回主界面
                mBinding.chatLayout.inputLayout.getBottomLayout().isShowVideoTip({
                    if (otherSex == Constants.SEX_MALE) {
                        //男性
                    } else {
                        //是女性
                    }
                }, {

                })
            }
            // The first lambda checks, in order, the local system switch, the local sex and the
            // peer's sysVoiceVideo; for example myInfo.sysVoiceVideo == 0 shows a toast and stops
            // before anything else is read.
            mBinding.chatLayout.titleLayout.layVideoShow.setOnClickTooFastListener {
                mBinding.chatLayout.inputLayout.getBottomLayout().isShowVideoTip({
                    if (otherSex == Constants.SEX_MALE) {
                        //男性
                    } else {
                        //是女性
                        if (myInfo.sysVoiceVideo == 0){
                            //系统已关闭
                            ToastUtil.showMessage("系统已关闭该功能")
                            return@isShowVideoTip
                        }
                        // Only a male local account reaches the point of setting contactType; any
                        // other account just gets a toast.
                        if (myInfo.sex == Constants.SEX_MALE){
                            if (userBean.sysVoiceVideo == 0){
                                ToastUtil.showMessage("用户处于聊天中，无法呼叫")
                                return@isShowVideoTip
                            }
                            //对方是女性再次判断有没有开启语音接收
                            contactType = CallManager.CallType.VIDEO;
                        }else{
                            ToastUtil.showMessage("请进入男性账号拨打")
                        }
                    }
                }, {
                })
            }
            // Voice and video buttons from the input area use the same gate order as the title
            // button and differ only in the contactType they set; setting it does not dial, since
            // callBasicUserInfo and startCallPhone are what read it.
            mBinding.chatLayout.inputLayout.setMVDListener(object : MicroLayout.MVDListener {
                override fun startVoiceCall() {
                    if (otherSex == Constants.SEX_MALE) {
                    } else {
                        //是女性
                        if (myInfo.sysVoiceVideo == 0){
                            //系统已关闭
                            ToastUtil.showMessage("系统已关闭该功能")
                            return
                        }
                        if (myInfo.sex == Constants.SEX_MALE){
                            if (userBean.sysVoiceVideo == 0){
                                ToastUtil.showMessage("用户处于聊天中，无法呼叫")
                                return
                            }
                            //对方是女性再次判断有没有开启语音接收
                            contactType = CallManager.CallType.VOICE;
                        }else{
                            ToastUtil.showMessage("请进入男性账号拨打")
                        }
                    }
                }

                override fun startVideoCall() {
                    if (otherSex == Constants.SEX_MALE) {
                    } else {
                        //是女性
                        if (myInfo.sysVoiceVideo == 0){
                            //系统已关闭
                            ToastUtil.showMessage("系统已关闭该功能")
                            return
                        }
                        if (myInfo.sex == Constants.SEX_MALE){
                            if (userBean.sysVoiceVideo == 0){
                                ToastUtil.showMessage("用户处于聊天中，无法呼叫")
                                return
                            }
                            //对方是女性再次判断有没有开启视频接收
                            contactType = CallManager.CallType.VIDEO;
                        }else{
                            ToastUtil.showMessage("请进入男性账号拨打")
                        }
                    }
                }
            })

            // The extra-input button is wired only for conversations whose id is not "101".
            if (mChatInfo.id != "101") {
                mBinding.chatLayout.inputLayout.getMoreInputButton().setOnClickTooFastListener {
                }

            }
        }
    }

    override fun initViewModel() {
        mViewModel.taskList.observe(this, Observer(fun(resp) {
            //任务列表
            Log.e("--bugs", "3--- otherSex:$otherSex")
        }))

        mViewModel.myInvitationGiftList.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
            }
        })
        //可使用的聊天卡
        mViewModel.chatCard.observe(this, Observer(fun(resp) {
            // Untyped numbers arrive as Double, so 3.0 becomes 3 and the hint reads
            // "聊天卡×3张，点击免费聊天"; a result of another type throws inside the try, sets the count to 0
            // and clears the hint.
            if (resp.dataState == DataState.STATE_SUCCESS) {
                try {
                    chatCardCount = (resp.result as Double).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    chatCardCount = 0
                }
                if (chatCardCount > 0) {
                    mBinding.chatLayout.inputLayout.getInputText().setHint("聊天卡×$chatCardCount" + "张，" + "点击免费聊天")
                } else {
                    mBinding.chatLayout.inputLayout.getInputText().setHint("")
                }
            }
        }))

        mViewModel.userDetailResp.observe(this, Observer(fun(resp) {
            Log.e("--bugs", "5--- otherSex:$otherSex")
            System.out.println("CacheInterceptor-- 1  userMsgDetailDataV3 " + resp.result + " ")
            // finish() does not return from the lambda, but the success check below cannot match
            // the same state, so nothing further runs.
            if (resp.dataState == DataState.STATE_USER_ERROR) {
                //权限认证失败
                finish()
            }
            Log.e("--bugs", "6--- otherSex:$otherSex")
            if (resp.dataState == DataState.STATE_SUCCESS) {
                Log.e("--bugs", "7--- otherSex:$otherSex")
                //初始化会话信息
                (resp.result as UserMsgDetailBeanV3?)?.let {
                    // Assigned before anything reads it, which initialises the lateinit field; a
                    // missing URL becomes an empty string.
                    videoInfoUrl = resp.result?.videoUrl ?: ""
                    // The intro video autoplays muted only when a URL exists and myInfo.sex equals
                    // 1; otherwise the card is hidden and any playback is stopped.
                    if (videoInfoUrl.isNotBlank() && myInfo.sex == 1) {
                        mBinding.chatLayout.layVideoShow.show()
                        mVodPlayer?.setMute(true)
                        mVodPlayer?.startVodPlay(videoInfoUrl)
                    } else {
                        mBinding.chatLayout.layVideoShow.hide()
                        //停止点播播放
                        mVodPlayer?.stopPlay(true)
                    }
                    Log.e("--bugs", "8--- otherSex:$otherSex")
                    // Replaces the guessed sex from attach0 with the value the server reports.
                    otherSex = resp.result!!.sex
                    Log.e("--bugs", "9--- otherSex:$otherSex")
                    System.out.println("CacheInterceptor-- 1  otherSex: $otherSex ")
                    // Nullable strings are turned into empty strings and the prices into text, so
                    // userBean fields can be read without null checks.
                    userBean = UserBean(
                        id = resp.result!!.userId, city = resp.result!!.dwellCity ?: "", headPortrait = resp.result!!.headPortrait ?: "", lvMember = resp.result!!.lvMember,
                        nickName = resp.result!!.nickName ?: "", remark = resp.result!!.remark ?: "", sex = resp.result!!.sex,
                        status = resp.result!!.status, birthDate = resp.result!!.birthdate ?: "", dwellCity = resp.result!!.dwellCity ?: "", height = resp.result!!.height,
                        jobs = resp.result!!.jobs ?: "",
                        videoUrl = resp.result!!.videoUrl ?: "", audioUrl = resp.result!!.audioUrl ?: "", playBackUrl = resp.result!!.resource
                            ?: "", price = resp.result!!.chatPrice, voiceSystem = resp.result!!.isReal, chatVideo = resp.result!!.chatVideo ?: "",
                        onLine = resp.result!!.isOnLine, chatPrice = resp.result!!.chatPrice.toString(), videoPrice = resp.result!!.videoPrice.toString()
                    )
                    dynamicCount = resp.result!!.hisDynCount

                    // Conversations with id "101" get no mini card.
                    if (mChatInfo.id != "101") {
                        sendMiniCard(dynamicCount)
                    }
                    //单聊会话
                    if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {

                        if (mChatInfo.id != "101"){
                            // voicePrice.toInt() drops any fraction, for example 12.9 becomes 12.
                            userPriceBean = GetAnchorGoldBean(
                                gold = resp.result!!.chatPrice.toString(),
                                anchorChatPrice = resp.result!!.voicePrice.toInt()
                            )
                        }
                        //和目标对象聊天
                        // 记住当前聊天用户的性别
                        mBinding.chatLayout.inputLayout.otherSex = otherSex
                        // Both sexes are handed to the input layout, which keeps its own copies.
                        mBinding.chatLayout.inputLayout.mySex = mySex
                        // 加载对方头像
                        loadImage(mContext, mBinding.ivOther, userBean.headPortrait, R.drawable.ic_head_default)
                        if (mChatInfo.id == "101") {
                            //系统消息会话隐藏聊天背景图
                            mBinding.ivBg.hide()
                            mBinding.vBg.hide()
                        } else {
                            // The default background drawable is loaded when the head portrait is
                            // empty or contains "man.jpg"; otherwise the views are shown without a
                            // new image being loaded here.
                            if ((userBean.headPortrait.isNullOrEmpty()) || userBean.headPortrait.contains("man.jpg")) {
                                mBinding.ivBg.show()
                                mBinding.vBg.show()
                                mBinding.ivBg.load(R.drawable.bg_chat)
                            } else {
                                mBinding.ivBg.show()
                                mBinding.vBg.show()
                            }
                        }
                        // The online dot shows only when isOnLine is exactly 1.
                        if (resp.result!!.isOnLine == 1) {
                            mBinding.viewOnline.show()
                        } else {
                            mBinding.viewOnline.hide()
                        }
                    }
                    // Keeps the continue-chat dialog in step with the latest profile.
                    chatGoOnSendGiftDialog?.setUserBean(userBean)
                }

                // Runs after every successful profile response, even when its result is null,
                // because it sits outside the let block.
                mViewModel.GetUserChatCard(myInfo.userId)
                mViewModel.requestCheckBalanceGold(false)
                // With no cached quick replies, the server request is delayed 1500 ms and skipped
                // if the activity has been destroyed by then; it passes otherSex, 15 and false.
                if (Constants.fastReplayInfo.isNullOrEmpty()){

                    //延迟1.5s加载
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!isDestroyed){
                            mViewModel.requestGetChatText(
                                otherSex,
                                15,
                                false
                            )
                        }
                    }, 1500)
                }else{
                    // The cached JSON is parsed back into a list, kept whole in chatTextList, and
                    // the adapter shows at most five items: 8 cached items display indices 0 to 4,
                    // while 3 items display all three.
                    val listType = object : TypeToken<ArrayList<ChatTextBean>>() {}.type
                    val list = Gson().fromJson<ArrayList<ChatTextBean>>(Constants.fastReplayInfo, listType)
                    LgU.d("fastReplayListData", "local $list")
                    chatTextList.clear()
                    if (list.isNotEmpty()) {
                        chatTextList.addAll(list)
                    }
                    if (list.size >= 5) {
                        mChatTrickAdapter.setList(list.subList(0, 5))
                    }else{
                        mChatTrickAdapter.setList(list)
                    }
                }
            }
        }))

        // The server returns the quick replies as a JSON string; an empty list still clears
        // chatTextList but leaves the adapter showing its previous items.
        mViewModel.dataState.observe(this, Observer(fun(it) {
            //快捷包含
            if (it.dataState == DataState.STATE_SUCCESS) {
                val fastReplayListData = gson.fromJson<ArrayList<ChatTextBean>>(it.result as String, FastReplayListType().type)
                LgU.e("fastReplayListData", "$fastReplayListData")
                chatTextList.clear()
                if (fastReplayListData.isNotEmpty()) {
                    chatTextList.addAll(fastReplayListData)
                    if (fastReplayListData.size >= 5) {
                        mChatTrickAdapter.setList(fastReplayListData.subList(0, 5))
                    }else{
                        mChatTrickAdapter.setList(fastReplayListData)
                    }

                    // The cache and preferences are rewritten only when the new serialised list
                    // differs from the cached string, so an identical response costs no write.
                    if (!Constants.fastReplayInfo.equals(gson.toJson(fastReplayListData, FastReplayListType().type))) {
                        // chatTextList holds exactly the items just parsed, so serialising it
                        // gives the same text that was compared.
                        Constants.fastReplayInfo = gson.toJson(chatTextList, FastReplayListType().type)
                        SpUtils.put(Constants.FAST_REPLAY_INFO, "${Constants.fastReplayInfo}")
                    }
                }
            }
        }))

        //充值成功
        LiveDataBus.get().with(Constants.INTENT_KEY_PAY_SUCCESS).observe(this, {
            // Only a payment result of 200 refreshes the balance.
            if (it == 200) {
                mViewModel.requestCheckBalanceGold(false)
            }
        })
        mViewModel.chatRatioBean.observe(this, Observer(fun(resp) {
            //翻倍系数
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // Each coefficient is stored both in Constants and, converted to Long, in
                // preferences.
                val it = resp.result as ChatRatioBean?
                if (it != null) {
                    Constants.chatRatioBean = it
                    SpUtils.put("IM_chatA", it.chatA.toLong())
                    SpUtils.put("IM_chatB", it.chatB.toLong())
                    SpUtils.put("IM_chatC", it.chatC.toLong())
                    SpUtils.put("IM_chatRate", it.chatRate.toLong())
                    SpUtils.put("IM_chatCardGold", it.chatCardGold.toLong())
                    SpUtils.put("IM_vipChatRate", it.vipChatRate.toLong())
                    // With a current time of 1,700,000,000 s, the log window runs from
                    // 1,700,000,000 − 604,800 (seven days of 86,400 s) = 1,699,395,200 up to
                    // 1,700,000,000.
                    lastStartTime = System.currentTimeMillis() / 1000
                    mViewModel.requestGetChatMsgLog(lastStartTime - 86400 * 7, lastStartTime, mChatInfo.id.toInt())
                }
            }
        }))

        //加载中弹窗
        mViewModel.showLoadingDialog.observe(this, {
            // needLoading false always hides the dialog, whatever loading says.
            if (it.needLoading) {
                showLoading(it.loading)
            } else {
                showLoading(false)
            }
        })

        mViewModel.balance.observe(this, Observer(fun(it) {
            //余额
            if (it.dataState == DataState.STATE_SUCCESS) {
                // The fallback here is "0", while the field starts as "0.0".
                userBeanBalance = (it.result as DataBean?)?.data ?: "0"
                rechargeBeanBottomDialog?.setBalance(userBeanBalance)
                giftBottomDialog?.setBalance(userBeanBalance)
            }
        }))

        mViewModel.giftList.observe(this, Observer(fun(it) {
            //礼物列表
            if (it.dataState == DataState.STATE_SUCCESS) {
                // The same list object is given to both gift dialogs.
                giftBottomDialog?.setGiftList((it.result as List<*>?))
                inviteGiftBottomDialog?.setGiftList((it.result as List<*>?))
            }
        }))
    }



    /**
     * Defaults to VOICE until a call button sets it; it decides phoneType and the business id of
     * the invite.
     */
    private var contactType = CallManager.CallType.VOICE;//拨打类型



    //静默挂断电话
    private fun releaseCall(){
        // Nothing happens when the peer is female or no call is in progress; otherwise ringing
        // stops and a hang-up report carrying uid, token and the receivers is sent.
        if (otherSex == Constants.SEX_FEMALE) return;
        if (!REndCallManager.getInstance().isCalling) return
        //校验为能挂断
        REndCallManager.getInstance().stopCalling()

        val requestCodeInfo2 = JsonObject().apply {
            addProperty("uid", myInfo.userId)
            addProperty("token", GlobalActivityManager.userToken)
            addProperty("user_id", REndCallManager.getInstance().receivers)
        }
        val requestBody2 = requestCodeInfo2.toString().toRequestJson()
        // The JSON object is converted to a request body and sent as a PERSON hang-up.
        mViewModel.GetCallQueryHangUp(requestBody2, SHangUpType.PERSON)
    }


    //接听/拨打
    private fun callBasicUserInfo(){
        // UserChatMgr is reset first, then filled and dialed only when the peer is female; number
        // is -1, balance comes from gold and vipState is true when photoDate is greater than 0.
        UserChatMgr.initialState();

        if (otherSex == Constants.SEX_FEMALE){
            UserChatMgr.number = -1
            UserChatMgr.balance = myInfo!!.gold.toDouble()
            UserChatMgr.vipState = myInfo!!.vipMember!!.photoDate > 0
            UserChatMgr.phoneSystem = myInfo!!.sysVoiceVideo
            UserChatMgr.phoneType = contactType.value
            UserChatMgr.oid = mChatInfo.id.toString()
            startCallPhone()
        }
    }

    //拨打电话
    fun startCallPhone(){
        //授权回来后可以拨号了标记为true
        UserChatMgr.alloWRequest = true

        // Millisecond timestamp used as the code field of the invite payload.
        val code = System.currentTimeMillis().toString()
        // 自定义消息体，主要用于发送方信息的传递
        val signGson = JsonObject().apply {
            addProperty("alloWRequest", true)//先要押金权限
            addProperty("number", UserChatMgr.number);
            addProperty("balance", UserChatMgr.balance);
            addProperty("vipState", UserChatMgr.vipState);
            addProperty("phoneType", UserChatMgr.phoneType);
            addProperty("phoneSystem", UserChatMgr.phoneSystem);
            addProperty("oid", UserChatMgr.oid);
            addProperty("code", code);
        }
        // A new integer room id is generated for each call, a user signature is derived from it,
        // and both are configured on the manager before the invite is created.
        val roomIdInt: Int = TencentUtils.generateIntegerID()
        val userSig = TencentUtils.genUserSig(roomIdInt.toString())
        REndCallManager.getInstance().initConfig(ChatActivity::class.java, roomIdInt, userSig)

        //数据初始化完成后调用拨打电话逻辑
        // 创建邀请
        var inviteID: String = REndCallManager.getInstance().invite(receiver.toString(), if (contactType == CallManager.CallType.VOICE) CallManager.BUSINESSID_VOICE else CallManager.BUSINESSID_VIDEO, signGson.toString())

        // The id returned by invite is stored on the manager; the invite uses the voice business
        // id when contactType is VOICE and the video one otherwise.
        REndCallManager.getInstance().inviteID = inviteID
    }
    /**
     * 更新MiniCard消息显示
     * @param count 对方动态数量
     */
    private fun sendMiniCard(count: Int){
    }
}
