package com.zentalio.quliaoba

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.IMUtils
import com.zentalio.common.utils.logd
import com.zentalio.common.utils.containsConsecutiveDigitsWithLength
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.ChatMessageDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.floatView.FloatViewManager
import com.zentalio.dynamic.ui.DynamicFragment
import com.zentalio.home.ui.HomeFragment
import com.zentalio.home.ui.dialog.SpeedDatingMenListDialog
import com.zentalio.message.ui.MessageFragment
import com.zentalio.message.viewModel.MessageViewModel
import com.zentalio.mine.ui.MineFragment
import com.zentalio.mine.viewModel.MineViewModel
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.cydaLix.ReliableClient
import com.cydaLix.SpeedDatingUsersItemData
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallListener
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tuikit.TUICommonDefine
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Timer
import org.koin.androidx.viewmodel.ext.android.viewModel
import q.rorbin.badgeview.Badge

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        private const val AUDIO_RECORD_REQUEST_CODE = 1081
        const val INDEX_HOME = 0
        const val INDEX_DYNAMIC = 1
        const val INDEX_MESSAGE = 2
        const val INDEX_MINE = 3
    }

    private var reliableClient: ReliableClient? = null

    lateinit var chatBadge: Badge
    lateinit var speedDatingBadge: Badge
    var openSettings = false
    private var judgeShowTeenDialog = false
    private var mySex = 0
    private var statusBarHeight = 0
    private var disposable: Disposable? = null
    private var isNewIntent = false
    /**
     * The keys match the INDEX_* constants, and each fragment is created once with the activity.
     */
    private val fragments = mapOf(
        INDEX_HOME to HomeFragment(),
        INDEX_DYNAMIC to DynamicFragment(),
        INDEX_MESSAGE to MessageFragment(),
        INDEX_MINE to MineFragment()
    )
    var imagePath = ""
    private var firstGetVersion = true
    private var isFirstCreat = true
    private val mMineViewModel: MineViewModel by viewModel()
    private val mViewModel by viewModel<CommonViewModel>()
    private val mVMMessage by viewModel<MessageViewModel>()
    var subPayParams: SubPayParams? = null
    /**
     * Holds the time of the first back press and starts at 0, meaning none yet.
     */
    private var firstPressedTime: Long = 0
    private var messageList = ArrayList<V2TIMMessage>()
    private lateinit var manListDialog: SpeedDatingMenListDialog
    /**
     * Both timers are created when the activity is built, even if quick dating never starts.
     */
    private var timer_quickDating = Timer()
    private var timer_CallQuickDating = Timer()

    private var listUsers: MutableList<SpeedDatingUsersItemData> = ArrayList()
    private lateinit var mITRTCAVCall: ITRTCAVCall
    private val mTRTCAudioCallListener: TRTCAVCallListener = object : TRTCAVCallListener() {
        override fun onError(code: Int, msg: String) {
            showToast("${getString(R.string.error)}[$code]:$msg")
            // Any call error stops the quick-dating timer. A cancelled java.util.Timer cannot be
            // scheduled again, so a new Timer is needed before reuse.
            timer_quickDating.cancel()
            DemoLog.d("qcall", "onError！")
        }

        override fun onInvited(
            sponsor: String,
            userIdList: MutableList<String?>,
            isFromGroup: Boolean,
            callType: Int
        ) {
            DemoLog.d("qcall", "收到邀请！")

        }

        override fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {
            DemoLog.d("qcall", "接受邀请！inviteID：$inviteID invitee:$invitee data:$data")
            // A null waiting tag counts as "0", which means no speed-dating wait is active and an
            // accepted invite is ignored. Otherwise the invitee id and the tag are sent as
            // integers, so both must be numeric.
            if ((NetWorkConstants.QUICK_DATING_WATING_TAG ?: "0") != "0") {
                // The accepting man's id is stored even when invitee is null, and "0" stands in
                // for it in that case.
                mViewModel.setStrQuickDating_Accept_ManID(invitee ?: "0")
                if (invitee != null) {
                    mViewModel.requestAVDialC2C_VM2(
                        invitee.toInt(),
                        (NetWorkConstants.QUICK_DATING_WATING_TAG ?: "0").toInt()
                    )
                }
            }
        }

        override fun onUserEnter(userId: String) {
            DemoLog.d("qcall", "用户进入？！userId $userId")
            DemoLog.d("--lfc", "用户进入？！userId $userId")

        }

        override fun onUserLeave(userId: String) {
            DemoLog.d("qcall", "用户离开？！")
        }

        override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String?>) {

        }

        override fun onReject(userId: String) {

        }

        override fun onNoResp(userId: String) {
            DemoLog.d("qcall", "onNoResp！")

        }

        override fun onLineBusy(userId: String) {
            DemoLog.d("qcall", "onLineBusy！")

        }

        override fun onCallingCancel() {
            DemoLog.d("qcall", "onCallingCancel！")

        }

        override fun onCallingTimeout() {
            DemoLog.d("qcall", "onCallingTimeout！")


        }

        override fun onCallEnd() {
            DemoLog.d("qcall", "onCallEnd！")
        }

        override fun onExitRoom() {
            // Leaving the room also hangs up the call, so the call state does not outlive the
            // room.
            mITRTCAVCall.hangup()
            DemoLog.d("qcall", "onExitRoom！")

        }

        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {
            DemoLog.d("qcall", "onUserAudioAvailable！")
        }

        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
            DemoLog.d("qcall", "onUserVideoAvailable！")

        }

        override fun onUserVoiceVolume(volumeMap: MutableMap<String?, Int?>) {
            // This is called on every volume update, so it runs often during a call.
            isForeground(this@MainActivity)
        }

        override fun onRecvCustomCmdMsg(userId: String, cmdID: Int, seq: Int, message: ByteArray) {
            Log.d("qcall", "1 onRecvCustomCmdMsg userId:$userId, seq:$seq, message:$message")
            // Command id 5 is only logged separately here and gets no other handling.
            if (cmdID == 5) {
                Log.d("qcall", "2 onRecvCustomCmdMsg userId:$userId, seq:$seq, message:$message")
            }
        }

        override fun onUserNetworkQualityChanged(networkQualityList: MutableList<TUICommonDefine.NetworkQualityInfo>?) {
            Log.d(
                "qcall",
                "onUserNetworkQualityChanged  networkQualityList:$networkQualityList"
            )
        }


    }
    /**
     * "0" means no polling call is active. The same sentinel convention is used for the
     * quick-dating tag.
     */
    private var pollCallID = "0"

    var pollCallUserID = 0
    private val PERMISSIONS_REQUEST_CODE = 100
    private var pollCallType = 0
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    private var chatMessageDialog: ChatMessageDialog? = null

    private var selectData = 1992
    private var isFirstShowGlodBuy = true


    //    IM消息监听器
    private var imEventListener = object : IMEventListener() {
        override fun onRefreshConversation(conversations: List<V2TIMConversation?>?) {
            super.onRefreshConversation(conversations)

        }

        override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
            super.onNewMessage(v2TIMMessage)
            if (v2TIMMessage == null) return
            var data = ""
            try {
                if (v2TIMMessage.customElem != null) {
                    data = v2TIMMessage.customElem.description ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The check reads only the custom element's description. It stays empty when there is
            // no custom element or reading it throws.
            if (containsConsecutiveDigitsWithLength(data)) {
                logd(
                    "MainActivity",
                    "问题数据-v2TIMMessage:  " + v2TIMMessage.customElem.description
                )
                IMUtils.sendPhoneAlertTips(v2TIMMessage.userID)
            }

            // When mySex is 1, the floating view gets messages from other users. A message is
            // added only if no C2C chat is open or the open chat is with someone else. Own
            // messages are never added. messageList keeps growing, and the whole list is passed on
            // each time.
            if (mySex == 1) {
                if (!v2TIMMessage.userID.isNullOrEmpty()) {
                    var currentChatInfo = C2CChatManagerKit.getInstance().currentChatInfo

                    if (currentChatInfo == null && !v2TIMMessage.isSelf) {
                        messageList.add(v2TIMMessage)
                        FloatViewManager.getInstance().setList(messageList)
                    } else {
                        if (!v2TIMMessage.isSelf) {
                            if (currentChatInfo != null && v2TIMMessage.userID != currentChatInfo.id) {
                                messageList.add(v2TIMMessage)
                                FloatViewManager.getInstance().setList(messageList)
                            }
                        }

                    }
                }
            }
            // The animation gets the custom payload decoded from bytes. This runs before the info
            // conversion, so it also happens for messages that return early below.
            if (v2TIMMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val customElem = v2TIMMessage.customElem
                val data = String(customElem.data)
                playAnimation(data, v2TIMMessage)
            }
            var info: MessageInfo? = null
            info = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage)
            if (info != null) {
                // A message whose extra is the string "发起通话" ends handling here, so it never
                // reaches the chat-tip parsing or the popup below.
                if (info.extra is String && info.extra == "发起通话") {
                    return
                }
                if (v2TIMMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    val customElem = v2TIMMessage.customElem
                    if (customElem.data == null) {
                        return
                    }
                    val data = String(customElem.data)
                    // A plain substring test picks the candidates cheaply. The Gson parse below
                    // still rechecks businessID before the data is used.
                    if (data.contains("\"businessID\":\"chat_tip\"")) {
                        var customChatTipMessage: CustomChatTipMessage? = null
                        try {
                            val gson = Gson()
                            customChatTipMessage = gson.fromJson(
                                String(customElem.data),
                                CustomChatTipMessage::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Only chat_tip messages of type "7" carry the speed-dating winner. A
                        // message that fails to parse leaves customChatTipMessage null and is
                        // skipped.
                        if (customChatTipMessage != null && TextUtils.equals(
                                customChatTipMessage.businessID,
                                "chat_tip"
                            ) && customChatTipMessage.type == "7"
                        ) {
                            if (!customChatTipMessage.giftName.isNullOrEmpty()) {
                                // giftName is expected as "<id>!!<roomType>", e.g. "123!!2" gives
                                // winner id 123 and room type 2. Any other number of parts is
                                // ignored, and both parts must parse as integers or toInt()
                                // throws.
                                val matchList = customChatTipMessage.giftName.split("!!".toRegex()).toTypedArray()
                                if (matchList.size == 2) {
                                    val id = matchList[0]
                                    val roomType = matchList[1]
                                    DemoLog.d("xxlfc", "速配 接单方id $id 通话类型 $roomType")
                                    NetWorkConstants.quickDating_WINNER_Id = id.toInt()
                                    NetWorkConstants.quickDating_WINNER_RoomType = roomType.toInt()
                                    // Subscribers to "QuickMating_USER" get the raw giftName
                                    // string, and NetWorkConstants already holds the parsed winner
                                    // id and room type when they run.
                                    LiveEventBus.get("QuickMating_USER")
                                        .post(customChatTipMessage.giftName)
                                }
                            }
                        }
                    }
                }

                // No popup is shown while the current page is a CallActivity or ChatActivity, or
                // when no activity is tracked.
                if (ActivityPageManager.getInstance()
                        .currentActivity != null && !ActivityPageManager.getInstance()
                        .currentActivity.javaClass.simpleName.contains(
                            "CallActivity"
                        ) && !ActivityPageManager.getInstance().currentActivity.javaClass.simpleName
                        .contains(
                            "ChatActivity"
                        )
                ) {

                    // An empty userID marks a group message, so the open group chat is compared by
                    // groupID. Otherwise the open C2C chat is compared by userID. The popup
                    // appears only when the message belongs to a conversation that is not open.
                    if (v2TIMMessage.userID.isNullOrEmpty()) {
                        var currentChatInfo = GroupChatManagerKit.getInstance().currentChatInfo
                        if (currentChatInfo == null || v2TIMMessage.groupID != currentChatInfo.id) {

                            showChatMessageDialog(info)
                        }
                    } else {
                        var currentChatInfo = C2CChatManagerKit.getInstance().currentChatInfo
                        if (currentChatInfo == null || v2TIMMessage.userID != currentChatInfo.id) {

                            showChatMessageDialog(info)
                        }
                    }
                }
            }
        }


        // The order is logout, clear the offline push config, then close every activity through
        // "finishAllActivity". The results of logout and push reset are ignored, so the activities
        // close whether or not either call succeeds.
        override fun onForceOffline() {
            super.onForceOffline()
            showToast("您的帐号已在其它终端登录")
            TUIKit.logout(object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                }
            })
            V2TIMManager.getOfflinePushManager()
                .setOfflinePushConfig(null, object : V2TIMCallback {
                    override fun onSuccess() {
                    }

                    override fun onError(code: Int, desc: String?) {
                    }
                })
            // finishAllActivity is posted right after the two async calls start, without waiting
            // for their callbacks.
            LiveEventBus.get("finishAllActivity").post(null)
        }

        // An expired UserSig gets the same teardown as a forced offline, with only a different
        // toast.
        override fun onUserSigExpired() {
            super.onUserSigExpired()
            showToast("帐号已过期，请重新登录")
            TUIKit.logout(object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                }
            })
            V2TIMManager.getOfflinePushManager()
                .setOfflinePushConfig(null, object : V2TIMCallback {
                    override fun onSuccess() {
                    }

                    override fun onError(code: Int, desc: String?) {
                    }
                })
            LiveEventBus.get("finishAllActivity").post(null)
        }

        override fun onConnected() {
            super.onConnected()
            DemoLog.d("im---lfc", "建立连接...")
        }
    }

}
