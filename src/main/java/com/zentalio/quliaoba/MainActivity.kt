package com.zentalio.quliaoba

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.cydaLix.ReliableClient
import com.cydaLix.SpeedDatingUsersItemData
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.heytap.msp.push.HeytapPushManager
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.CallModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.liteav.model.TRTCAVCallListener
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.util.TUIBuild
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.rtmp.TXLiveBase
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.bean.AgreementBean
import com.zentalio.common.bean.CancelQuickDatingBean
import com.zentalio.common.bean.ChatRatioBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.LocationInfo
import com.zentalio.common.bean.MyMountsBean
import com.zentalio.common.bean.ResultWithRequestBean
import com.zentalio.common.bean.SigInBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.TodayFatePersonBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.bean.VersionBean
import com.zentalio.common.callback.OnCommonCallBack
import com.zentalio.common.helper.IBaseLiveListener
import com.zentalio.common.helper.TUIKitLiveListenerManager
import com.zentalio.common.helper.accostedMsg.CustomChatUpMessage
import com.zentalio.common.helper.awardGift.CustomAwardGiftMessage
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.helper.gift.CustomGiftMessage
import com.zentalio.common.helper.groupGift.CustomGroupGiftMessage
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.helper.noAwardGift.CustomNoAwardGiftMessage
import com.zentalio.common.helper.xxySecretary.CustomXxySecretaryMessage
import com.zentalio.common.network.AndroidScheduler
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.AVDialC2CParams
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.MatchmakerDialog
import com.zentalio.common.params.MsgBody
import com.zentalio.common.params.MsgContent
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.PrivateConstants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.locaInfo
import com.zentalio.common.support.logInfo
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.BrandUtil
import com.zentalio.common.utils.Constents
import com.zentalio.common.utils.DateFormatUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.DialogUitl
import com.zentalio.common.utils.IMUtils
import com.zentalio.common.utils.LocalLogUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.ViewUtils
import com.zentalio.common.utils.StatisticsUtil
import com.zentalio.common.utils.TencentCloudAPITC3Demo
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.containsConsecutiveDigitsWithLength
import com.zentalio.common.utils.getVersion
import com.zentalio.common.utils.isUpdateVersionShow
import com.zentalio.common.utils.logd
import com.zentalio.common.utils.loge
import com.zentalio.common.utils.push.TUIUtils
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.ChatMessageDialog
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.GiveGiftPlayDialog
import com.zentalio.common.widget.dialog.HeartbeatPlayDialog
import com.zentalio.common.widget.dialog.InviteGiftDialog
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.NewUploadHeadTipDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.common.widget.dialog.SignDialog
import com.zentalio.common.widget.dialog.TeenagersAlertDialog
import com.zentalio.common.widget.floatView.FloatViewManager
import com.zentalio.dynamic.ui.DynamicFragment
import com.zentalio.home.ui.HomeFragment
import com.zentalio.home.ui.dialog.FirstRewardDialog
import com.zentalio.home.ui.dialog.SpeedDatingMenListDialog
import com.zentalio.home.ui.dialog.TodayFateDialog
import com.zentalio.message.bean.QuickDatingBinderBean
import com.zentalio.message.bean.QuickDatingUsersRootBean
import com.zentalio.message.ui.MessageFragment
import com.zentalio.message.viewModel.MessageViewModel
import com.zentalio.mine.ui.MineFragment
import com.zentalio.mine.viewModel.MineViewModel
import com.zentalio.quliaoba.adapter.HomeBannerAdapter
import com.zentalio.quliaoba.adapter.viewpager.BnvVp2Mediator
import com.zentalio.quliaoba.adapter.viewpager.MainVpAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zentalio.quliaoba.bean.CallDataBean
import com.zentalio.quliaoba.bean.CallMessageBean
import com.zentalio.quliaoba.bean.GtServicePayloadBean
import com.zentalio.quliaoba.bean.HomeBannerBean
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.zentalio.quliaoba.service.HUAWEIHmsMessageService
import com.zentalio.quliaoba.service.OPPOPushImpl
import com.zentalio.quliaoba.service.ThirdPushTokenMgr
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer as RxObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The ARouter path lets other modules open this screen by the string "/app/MainActivity" without a
 * compile-time dependency on the class.
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * The INDEX_* values are the keys of the fragments map and follow the order of the bottom
     * navigation items, so index 2 is the message tab that also carries the unread badge.
     */
    companion object {
        private const val AUDIO_RECORD_REQUEST_CODE = 1081
        const val INDEX_HOME = 0
        const val INDEX_DYNAMIC = 1
        const val INDEX_MESSAGE = 2
        const val INDEX_MINE = 3
    }

    /**
     * Created only by initSignalr and never replaced afterwards; every use goes through ?. so
     * while it is null all quick-match commands (cancelMating, cmdQuickMating_*, cmdGetCollection)
     * are silently skipped. onDestroy logs it out.
     */
    var reliableClient: ReliableClient? = null

    /**
     * Assigned in initView; the unread watcher registered in initData and updateChatBadge write to
     * it, so it must be assigned before either runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatBadge: Badge
    /**
     * Bound to imgBgSpeeddating in initView; SIGNALR_SPEED_LIST sets its number to the size of the
     * latest speed-dating user list.
     */
    lateinit var speedDatingBadge: Badge
    /**
     * Set true when the user leaves for system settings from the avatar-permission dialog in
     * boyAndGirlDialog; onResume then calls boyAndGirlDialog again and clears the flag.
     */
    var openSettings = false
    /**
     * Raised when the user goes to an authentication page or overwritten by the Show_Teen_Dialog
     * payload. onResume consumes it once by posting Show_Teen_Dialog and resetting it. The
     * toApplyPermission and getSDPermission observers also read it.
     */
    var judgeShowTeenDialog = false
    /**
     * Copied from loginInfo in initData and refreshed from every myInfoData success; the
     * floating-message queue, quick-dating commands, the banner and the low-balance toast all only
     * act when it is 1.
     */
    private var mySex = 0
    /**
     * Read once in initView and handed to ChatMessageDialog so the popup can place itself below
     * the status bar.
     */
    private var statusBarHeight = 0
    /**
     * Holds the running RxJava polling subscription of dealPollCall; closeTimer disposes it, which
     * is a no-op while it is null.
     */
    private var disposable: Disposable? = null
    /**
     * Becomes true only after the offline-call permission request succeeds in initIntent; it lets
     * showCallDialog pass its foreground check once, and showCallDialog resets it at once.
     */
    private var isNewIntent = false
    /**
     * Built eagerly once per activity instance and shared by MainVpAdapter; because
     * offscreenPageLimit equals its size (4), every tab fragment stays created after first
     * display.
     */
    private val fragments = mapOf(
        INDEX_HOME to HomeFragment(),
        INDEX_DYNAMIC to DynamicFragment(),
        INDEX_MESSAGE to MessageFragment(),
        INDEX_MINE to MineFragment()
    )
    /**
     * Holds the local image path before upload and is overwritten with the remote URL by
     * handleUploadedImage; handleQiNiuTokenResult uploads whatever it holds at that moment.
     */
    var imagePath = ""
    /**
     * Makes the sign-in and avatar flow in boyAndGirlDialog run only on its first call;
     * boyAndGirlDialog sets it false on every path.
     */
    private var firstGetVersion = true
    /**
     * Stays true until the end of the first onResume, so the reconnect check for the quick-match
     * client is skipped on the first resume after creation.
     */
    private var isFirstCreat = true
    val mMineViewModel: MineViewModel by viewModel()
    val mViewModel by viewModel<CommonViewModel>()
    val mVMMessage by viewModel<MessageViewModel>()
    var subPayParams: SubPayParams? = null
    /**
     * Time of the last back press; onBackPressed exits only when the next press comes within 2000
     * ms of this value.
     */
    private var firstPressedTime: Long = 0
    /**
     * Queue of received one-to-one messages shown by the floating view; every change is followed
     * by FloatViewManager.setList so the view always gets the current list.
     */
    private var messageList = ArrayList<V2TIMMessage>()
    /**
     * Kept as a field so the QuickMating_FINISH observer and the onAchieve callback can dismiss
     * the dialog opened by showSpeedDatingListDialog.
     */
    var manListDialog: SpeedDatingMenListDialog? = null
    /**
     * A java.util.Timer cannot be rescheduled after cancel(), so every path that reschedules first
     * cancels it and replaces it with a new Timer.
     */
    private var timer_quickDating = Timer()
    private var timer_CallQuickDating = Timer()

    /**
     * Replaced wholesale by each SIGNALR_SPEED_LIST event and passed to the speed-dating list
     * dialog when the tip layout is clicked.
     */
    var listUsers: MutableList<SpeedDatingUsersItemData> = ArrayList()
    /**
     * Assigned in initConfig from the engine singleton; call2OtherUser, dealPollCall, onExitRoom
     * and the vivo offline-call path all touch it, so they require initConfig to have run first.
     */
    private lateinit var mITRTCAVCall: ITRTCAVCall
    /**
     * Receives engine callbacks for the whole activity; most only log, while onError, onInvited,
     * onInviteeAccepted and onExitRoom change state or post events.
     */
    private val mTRTCAudioCallListener: TRTCAVCallListener = object : TRTCAVCallListener {
        override fun onError(code: Int, msg: String) {
            showToast("${getString(R.string.error)}[$code]:$msg")
            // Stops the pending 60-second quick-dating task so no QuickMating_CALL_STATE event
            // follows a failed call; a later dealPollCall replaces the cancelled Timer before
            // scheduling again.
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
            // Turns the invitation into an AVCallBean with the sponsor as user id and the engine's
            // current room id; the avCall observer in initData picks it up and routes it through
            // notice_AVCall.
            LiveEventBus.get<AVCallBean>("avCall").post(AVCallBean(UserModel().apply { userId = sponsor }, callType, mITRTCAVCall.roomId))

        }

        // Only matters while a quick-dating wait is active; the accepted invitee id is saved so
        // handleDialRequestResult can later look up that user.
        override fun onInviteeAccepted(inviteID: String?, invitee: String?, data: String?) {
            DemoLog.d("qcall", "接受邀请！inviteID：$inviteID invitee:$invitee data:$data")
            // A null tag is treated like "0", meaning no wait. Otherwise both ids are parsed as
            // numbers, e.g. tag "57" and invitee "1001" give requestAVDialC2C_VM2(1001, 57); a
            // non-numeric value throws NumberFormatException.
            if ((NetWorkConstants.QUICK_DATING_WATING_TAG ?: "0") != "0") {
                mViewModel.strQuickDating_Accept_ManID = invitee ?: "0"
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
            // Leaving the room also hangs the engine up, so its call state is ended together with
            // the room.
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
            isForeground(this@MainActivity)
        }

        override fun onRecvCustomCmdMsg(userId: String, cmdID: Int, seq: Int, message: ByteArray) {
            Log.d("qcall", "1 onRecvCustomCmdMsg userId:$userId, seq:$seq, message:$message")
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
     * callId of the last call placed by call2OtherUser; cancelQuickDatingCall hangs up only while
     * the engine's callId still equals it, so a call started another way is left alone.
     */
    private var pollCallID = "0"

    /**
     * Target user id of the latest poll call, parsed from the string id in call2OtherUser and sent
     * with pollCallType to requestAVDialC2C_VM4.
     */
    var pollCallUserID = 0
    private val PERMISSIONS_REQUEST_CODE = 100
    private var pollCallType = 0
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    /**
     * At most one message popup exists: showChatMessageDialog dismisses and drops the previous one
     * before building the next.
     */
    private var chatMessageDialog: ChatMessageDialog? = null

    private var selectData = 1992
    /**
     * Only the first STATE_NO_BEAN result of a batch greeting opens the recharge dialog; later
     * ones go straight on to HW_User_SetRandom.
     */
    private var isFirstShowGlodBuy = true


    //    IM消息监听器
    private var imEventListener = object : IMEventListener() {
        override fun onRefreshConversation(conversations: List<V2TIMConversation?>?) {
            super.onRefreshConversation(conversations)

        }

        // Order matters here. Phone-number screening and float-queue updates run first, then
        // playAnimation for every custom element, then conversion to MessageInfo. After that come
        // chat_tip type 7 parsing and finally the popup. An early return after playAnimation does
        // not undo the animation work.
        override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
            super.onNewMessage(v2TIMMessage)
            if (v2TIMMessage == null) return
            // The description of a custom element is screened; a message without one leaves data
            // empty and any exception while reading is swallowed.
            var data = ""
            try {
                if (v2TIMMessage.customElem != null) {
                    data = v2TIMMessage.customElem.description ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When the description passes containsConsecutiveDigitsWithLength,
            // IMUtils.sendPhoneAlertTips is sent to the sender's userID; the message itself is
            // still processed normally.
            if (containsConsecutiveDigitsWithLength(data)) {
                logd(
                    "MainActivity",
                    "问题数据-v2TIMMessage:  " + v2TIMMessage.customElem.description
                )
                IMUtils.sendPhoneAlertTips(v2TIMMessage.userID)
            }

            // When mySex is 1, others' one-to-one messages are queued for the floating view unless
            // they come from the chat currently open. Example: while chatting with A, a message
            // from B is queued and one from A is not.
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
            // customElem.data is decoded with the platform default charset and checked by
            // playAnimation for gift, call and secretary payloads before any filtering below.
            if (v2TIMMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val customElem = v2TIMMessage.customElem
                val data = String(customElem.data)
                playAnimation(data, v2TIMMessage)
            }
            var info: MessageInfo? = null
            // Messages that cannot be converted give null, and then neither quick-dating parsing
            // nor a popup happens.
            info = MessageInfoUtil.TIMMessage2MessageInfo(v2TIMMessage)
            if (info != null) {
                // Messages tagged with the "发起通话" extra end processing here, so call-start notices
                // never open the popup dialog.
                if (info.extra is String && info.extra == "发起通话") {
                    return
                }
                if (v2TIMMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    val customElem = v2TIMMessage.customElem
                    // A custom element without data has nothing to parse, so processing stops and
                    // no popup is shown for it.
                    if (customElem.data == null) {
                        return
                    }
                    val data = String(customElem.data)
                    // A substring test on the raw JSON avoids a Gson parse for most messages; a
                    // parse failure leaves customChatTipMessage null and the block is skipped.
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
                        if (customChatTipMessage != null && TextUtils.equals(
                                customChatTipMessage.businessID,
                                "chat_tip"
                            ) && customChatTipMessage.type == "7"
                        ) {
                            if (!customChatTipMessage.giftName.isNullOrEmpty()) {
                                // giftName uses the "id!!roomType" form built by sendChatTip with
                                // strType "7", and only exactly two parts are accepted. Example:
                                // "2048!!1" sets the winner id to 2048 and the room type to 1.
                                // Both parts must be numeric or toInt throws.
                                val matchList = customChatTipMessage.giftName.split("!!".toRegex()).toTypedArray()
                                if (matchList.size == 2) {
                                    val id = matchList[0]
                                    val roomType = matchList[1]
                                    DemoLog.d("xxlfc", "速配 接单方id $id 通话类型 $roomType")
                                    NetWorkConstants.quickDating_WINNER_Id = id.toInt()
                                    NetWorkConstants.quickDating_WINNER_RoomType = roomType.toInt()
                                    // Subscribers get the raw giftName; showCallDialog later
                                    // compares the stored winner id and room type with an incoming
                                    // call.
                                    LiveEventBus.get<Any?>("QuickMating_USER")
                                        .post(customChatTipMessage.giftName)
                                }
                            }
                        }
                    }
                }

                // The popup is allowed only when some activity is current and its simple name
                // contains neither "CallActivity" nor "ChatActivity"; the substring test also
                // matches names such as TRTCAudioCallActivity.
                if (ActivityPageManager.getInstance()
                        .currentActivity != null && !ActivityPageManager.getInstance()
                        .currentActivity.javaClass.simpleName.contains(
                            "CallActivity"
                        ) && !ActivityPageManager.getInstance().currentActivity.javaClass.simpleName
                        .contains(
                            "ChatActivity"
                        )
                ) {

                    // An empty userID marks a group message, so the group chat currently open is
                    // compared by groupID instead of the C2C chat.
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


        // When another device takes the account, the user is logged out of TUIKit and the offline
        // push config is cleared. Then finishAllActivity is posted, and its observer in initData
        // calls notice_LogoutIM. Callback results are ignored.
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
            LiveEventBus.get<Any?>("finishAllActivity").post(null)
        }

        // Same teardown as onForceOffline, triggered when the login signature expires instead of
        // by another device.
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
            LiveEventBus.get<Any?>("finishAllActivity").post(null)
        }

        override fun onConnected() {
            super.onConnected()
            DemoLog.d("im---lfc", "建立连接...")
        }
    }

    // ---- from MainActivity.2.kt

    override fun init() {
        // Set again on each init, so the reconnect check in onResume always skips the first resume
        // after creation.
        isFirstCreat = true
        initImmersionBar()
        initConfig()
    }

    @SuppressLint("CheckResult")
    private fun initConfig() {
        // permission_request holds "1" after storage permission was granted or the teen flow
        // enabled, and "-1" after refusal; "0" is the default when the key is missing. Here it is
        // only logged.
        val strPermissioin = SpUtils.getString("permission_request", "0")
        DemoLog.d(TAG, "strPermissioin:$strPermissioin ${strPermissioin != "1"} && ${strPermissioin != "-1"}  ${strPermissioin != "1" && strPermissioin != "-1"}   Constants.channelCode=${Constants.channelCode}" )
        //-------------检测设备是否root-------------
        var isRoot = "0"
        // isRoot stays "0" when the check throws, becomes "1" for a rooted device and "2"
        // otherwise.
        try {
            val isRootBoolean = AppUtil.isPhoneRoot()
            isRoot = if (isRootBoolean) "1" else "2"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DemoLog.d("xxlfc", "initConfig--isRoot:$isRoot")
        try {
            // Only rooted devices are reported; inside this branch isRoot is "1", so RootType
            // always takes its first label here.
            if (isRoot == "1") {
                val jsonObj = JSONObject()
                val RootType = if (isRoot == "1") "已root手机" else if (isRoot == "2") "正常" else "未知"
                jsonObj.put("RootType", RootType)
                val myInfo = myInfo
                val userID: Any = myInfo?.userId ?: ""
                jsonObj.put("userID", userID)
                val userName = myInfo?.nickName ?: ""
                jsonObj.put("userName", userName)
                // The same JSON goes to both statistics calls, a counter under "RootTagTest" and a
                // detail upload.
                StatisticsUtil.uploadCLickCounts("RootTagTest", jsonObj)
                StatisticsUtil.uploadCLickDetail(jsonObj)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fetches the shared call engine and registers mTRTCAudioCallListener; this must run
        // before any code touches the lateinit mITRTCAVCall.
        mITRTCAVCall = TRTCAVCallImpl.sharedInstance(mContext)
        mITRTCAVCall.addListener(mTRTCAudioCallListener)
        //-------------配置腾讯bugly-------------
        CrashReport.setUserId(myInfo.userId.toString())
        // Crash reports are tagged with the user id and channel code so reports can be grouped per
        // user and channel.
        CrashReport.putUserData(this, "userID", myInfo.userId.toString());
        CrashReport.putUserData(this, "channelCode", Constants.channelCode.toString());
    }

    //-------------当前activity是否处于前台-------------
    fun isForeground(activity: Activity): Boolean {
        // Compares this activity's full class name with the top activity of the running task.
        val className = activity.javaClass.name
        return isForeground(activity, className)
    }

    /**
     * Returns true only when the top activity of the first task from getRunningTasks(1) has
     * exactly className; a null activity or empty name returns false at once.
     */
    fun isForeground(context: Activity?, className: String): Boolean {
        if (context == null || TextUtils.isEmpty(className)) {
            return false
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningTasks is deprecated on newer platforms and there returns at least the caller's
        // own tasks.
        val list = am.getRunningTasks(1)
        if (list != null && list.size > 0) {
            val cpn = list[0].topActivity
            if (className == cpn!!.className) return true
        }
        return false
    }

    @SuppressLint("CheckResult")
    private fun initQCloud(){
        // RxPermissions emits true only when both storage permissions are granted. Then
        // permission_request becomes "1" and FileUtil.initPath runs. Otherwise it becomes "-1" and
        // an explanation dialog offers the settings route through QCloudSettingsHandler.
        RxPermissions(this@MainActivity).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe {
                //it为true表示已授权
                if (it) {
                    try {
                        SpUtils.put("permission_request","1")
                        FileUtil.initPath()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    SpUtils.put("permission_request","-1")
                    OpenPermissionDialog(
                        mContext, "为了更好的提供服务，应用需要读取储存卡权限，存储应用配置信息",
                        listener = QCloudSettingsHandler(this)
                    ).show()
                }
            }
    }

    /**
     * initView wires the pager, the badges and the floating view, then registers push; everything
     * inside is skipped when mBinding is null.
     */
    @SuppressLint("WrongConstant")
    override fun initView() {
        mBinding?.let { binding ->
            binding.setActivity(this@MainActivity)
            statusBarHeight = ImmersionBar.getStatusBarHeight(this)
            //去除底部导航栏ToolTipText
            ViewUtils.clearToast(binding.navView,
                arrayListOf(
                    R.id.navigation_home,
                    R.id.navigation_dynamic,
                    R.id.navigation_message,
                    R.id.navigation_mine
                )
            )

            // A null tint list keeps the icons' own drawable colors instead of tinting them with
            // the theme color.
            binding.navView.setItemIconTintList(null)
            binding.viewPager2.isUserInputEnabled = false//禁止手势滑动ViewPager2，就用点击操作
            // Caching all four pages keeps every tab's state when switching; combined with
            // disabled swiping, tabs change only through the navigation view.
            binding.viewPager2.offscreenPageLimit = fragments.size//设置ViewPager最大缓存的页面个数
            binding.viewPager2.adapter = MainVpAdapter(this@MainActivity, fragments)
            // The mediator keeps navigation selection and pager position in step, which is why
            // many observers below switch tabs just by setting navView.selectedItemId.
            BnvVp2Mediator(binding.navView, binding.viewPager2, BottomNavPagerHandler).attach()

            //添加badge
            val  tvCount = (((binding.navView.getChildAt(0) as BottomNavigationMenuView).getChildAt(2) as BottomNavigationItemView))
            // Reaches the third item view (child index 2, the message tab) of the navigation menu
            // view and adds the inflated count holder to it; the cast chain relies on the menu
            // view being the navigation view's first child.
            val msgNumView = LayoutInflater.from(mContext).inflate(R.layout.msg_num, binding.navView,false)
            tvCount.addView(msgNumView)
            // The QBadgeView is bound to tv_msg_count inside the inflated holder, and the unread
            // watcher in initData updates it.
            chatBadge = QBadgeView(mContext).bindTarget(msgNumView.findViewById(R.id.tv_msg_count))
                .setBadgeBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FF2742))
                .setShowShadow(false)
                .setGravityOffset(4f,true)
            // The speed-dating badge is bound to the separate imgBgSpeeddating view rather than to
            // a navigation item.
            speedDatingBadge = QBadgeView(mContext).bindTarget(mBinding?.imgBgSpeeddating)
                .setBadgeBackground(getDrawable(R.drawable.bg_ff67b3_r17))
                .setBadgeTextColor(Color.parseColor("#FF67B3"))
                .setBadgeTextSize(12f,true)
                .setShowShadow(false)
                .setGravityOffset(-3f,true)

            // A destroyed activity must not get the floating view attached; any exception from
            // attaching is only printed.
            try {
                //activity已销毁时不再attach悬浮窗
                if(!isDestroyed){
                    FloatViewManager.getInstance().attach(this@MainActivity)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            // Push registration runs here and again from onNewIntent.
            initPush()
        }
    }

    /**
     * Registers all LiveEventBus observers with this activity as lifecycle owner, so they are
     * removed when it is destroyed. It also starts the unread watcher and handles the launch
     * intent.
     */
    override fun initData() {
        mBinding?.let { binding ->
            mySex = loginInfo.sex
            binding.laySpeeddatingTip.visibility = View.GONE
            mViewModel?.requestGoldQueryList(1,2)
            //-------------监听IM事件-------------
            TUIKit.addIMEventListener(imEventListener)
            // Publishes a profile allowing anyone to add this user as a friend; the result goes to
            // ModifyProfileCallback.
            updateProfile()
            val activity = this
            //-------------监听入口未读数-------------
            ConversationManagerKit.getInstance().addUnreadWatcher { count ->
                val first = count == 0
                if (first) {
                    chatBadge.setBadgeNumber(0);
                } else {
                    if(count>99) chatBadge.setBadgeText("99+")
                    else chatBadge.setBadgeText("${count}")
                }
            }
            //结束所有Activity
            LiveEventBus.get<Any>("finishAllActivity")
                .observe(this) {
                    // Both onForceOffline and onUserSigExpired post this topic, so either one ends
                    // in a full logout to the login page.
                    notice_LogoutIM()
                }
            //接收语音视频邀请
            LiveEventBus.get<AVCallBean>("avCall", AVCallBean::class.java)
                .observe(this) {
                    // The work is moved onto the UI thread. It is skipped while this activity is
                    // destroyed or finishing, or while a CallActivity instance already exists, so
                    // a second invitation does not open a second call screen.
                    AppUtil.runOnUiThread {
                        try {
                            //判断当前Activity 并且视频聊天页未打开
                            val manActiviy = AppUtil.getActivity("CallActivity")
                            // The empty first branch is the "do nothing" case; the real work sits
                            // in the else branch.
                            if(activity==null || activity.isDestroyed || activity.isFinishing || manActiviy != null){
                            }else{
                                try {
                                    //防止重复打开
                                    if(!activity.isFinishing &&!  activity.isDestroyed)
                                        notice_AVCall(it)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            //接收语音视频邀请
            LiveEventBus.get<AVCallBean>("avCallFromAct", AVCallBean::class.java)
                .observe(this) {
                    // Same handling as the avCall topic, for invitations posted under
                    // avCallFromAct.
                    AppUtil.runOnUiThread {
                        try {
                            //判断当前Activity 并且视频聊天页未打开
                            val manActiviy = AppUtil.getActivity("CallActivity")
                            if(activity==null || activity.isDestroyed || activity.isFinishing || manActiviy != null){
                            }else{
                                try {
                                    //防止重复打开
                                    if(!activity.isFinishing &&!  activity.isDestroyed)
                                        notice_AVCall(it)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            //评论回复-------------跳转到任务中心--------------
            LiveEventBus.get<Any>("taskCenterComment").observe(this) {
                // The three task-center topics differ only in fromWhich ("0", "1", "2"); the mine
                // tab is selected first so going back from TaskCenterActivity lands on it.
                binding.navView.selectedItemId = R.id.navigation_mine
                ARouter.getInstance().build("/mine/TaskCenterActivity").with(bundleOf("fromWhich" to "0")).navigation()
            }

            //招呼任务-------------跳转到任务中心--------------
            LiveEventBus.get<Any>("taskCenterGreetings").observe(this) {
                binding.navView.selectedItemId = R.id.navigation_mine
                ARouter.getInstance().build("/mine/TaskCenterActivity").with(bundleOf("fromWhich" to "1")).navigation()
            }

            //加好友任务-------------跳转到任务中心--------------
            LiveEventBus.get<Any>("taskCenterFriend").observe(this) {
                binding.navView.selectedItemId = R.id.navigation_mine
                ARouter.getInstance().build("/mine/TaskCenterActivity").with(bundleOf("fromWhich" to "2")).navigation()
            }

            //-------------我的 -》好友-------------
            LiveEventBus.get("mineToFriend", Int::class.java).observe(this, Observer {
                // Switches to the message tab, then forwards a target: payload 0 sends
                // ConstantsValues.to_message and any other value sends To_emiliang.
                AppUtil.runOnUiThread { binding.navView.selectedItemId = R.id.navigation_message }//点击导航栏切换fragment
                if(it == 0){//消息
                    LiveEventBus.get<Int>("go_to_friend_apply").post(ConstantsValues.to_message)
                }else{//好友申请
                    LiveEventBus.get<Int>("go_to_friend_apply").post(ConstantsValues.To_emiliang)
                }
            })

            //-------------跳转到附近-------------
            LiveEventBus.get<Any>("pushToNearby").observe(this) {
                // Switches to the home tab and tells the home page through the "Nearby" topic that
                // the request came from a push.
                binding.navView.selectedItemId = R.id.navigation_home
                LiveEventBus.get<String>("Nearby").post("push")
            }

            //-------------跳转到动态-------------
            LiveEventBus.get<String>("noticeToDynamic", String::class.java).observe(this) { key ->
                AppUtil.runOnUiThread { binding.navView.selectedItemId = R.id.navigation_dynamic }//点击导航栏切换fragment
                // Unknown keys, and "nearUsrCertification", only switch to the dynamic tab. Push
                // types 1004, 106 and 107 post their data under this topic, so their data reaches
                // this switch as the key.
                when(key){
                    "nearUsrCertification" -> {

                    }
                    "fromSendDyna_Forbidden" -> {
                        LiveEventBus.get<String>("Dynamic").post("push_latest")
                    }
                    "fromSendDyna_oK" -> {
                        LiveEventBus.get<String>("Dynamic").post("push_follow")
                    }
                }
            }

            //-------------获取忽略版本号-------------
            LiveEventBus.get<Any>("getVersion").observe(this) {
                // Only a positive skip version is forwarded; 0 or less means nothing was skipped
                // and no event is posted.
                val mSkipUpdateVersionCode = Constants.skipUpdateVersionCode
                if(mSkipUpdateVersionCode>0){
                    LiveEventBus.get<Int>("getSkipUpdateVersionCode").post(mSkipUpdateVersionCode)
                }
            }

            //-------------第一次请求打开时，只请求版本-------------
            LiveEventBus.get<Any>("firstGetVersion").observe(this) {
                // Requests the version with true, the first-open variant; other call sites call
                // requestGetNewVersion without an argument.
                mViewModel?.requestGetNewVersion(true)
            }

            //申请悬浮窗权限
            LiveEventBus.get<Any>("toApplyPermission").observe(this) {
                AppUtil.runOnUiThread {
                    mBinding?.let {
                        // While the teen flow is pending and the tip layout is visible,
                        // dismissApplyPermission is posted instead of opening overlay settings.
                        // Otherwise applyFloatWindow opens settings only if overlays are not
                        // allowed.
                        if (judgeShowTeenDialog && it.laySpeeddatingTip.visibility == View.VISIBLE)
                            LiveEventBus.get<Any>("dismissApplyPermission").post("")
                        else applyFloatWindow()
                    }
                }
            }

            //申请权限
            LiveEventBus.get<Any>("getSDPermission").observe(this) {
                AppUtil.runOnUiThread {
                    mBinding?.let {
                        // Same decision as toApplyPermission, but posts getSD_forward_teen in the
                        // teen case.
                        if (judgeShowTeenDialog && it.laySpeeddatingTip.visibility == View.VISIBLE)
                            LiveEventBus.get<Any>("getSD_forward_teen").post("")
                        else applyFloatWindow()
                    }
                }
            }


            //清除男神新消息
            LiveEventBus.get<String>("cleanBoyNewMessage", String::class.java).observe(this) {
                        // Drops every queued floating message from the given user id.
                        removeFloatMessages(it)
                    }

            // Empties the whole floating queue.
            LiveEventBus.get<Any>("cleanAllBoyNewMessage").observe(this) {
                clearFloatMessages()
            }

            //点击跳转按钮
            LiveEventBus.get<Int>("clickBoyNewMessage", Int::class.java).observe(this) {
                AppUtil.runOnUiThread { binding.navView.selectedItemId = R.id.navigation_message }//点击导航栏切换fragment
                // The payload meaning is inverted compared with mineToFriend: here 1 sends
                // to_message and any other value sends To_emiliang.
                if(it == 1){//消息
                    LiveEventBus.get<Int>("go_to_friend_apply").post(ConstantsValues.to_message)
                }else{//好友申请
                    LiveEventBus.get<Int>("go_to_friend_apply").post(ConstantsValues.To_emiliang)
                }
            }

            //动态-》我的心情动态
            LiveEventBus.get<Any>("mineToMyDynamic").observe(this) {
                AppUtil.runOnUiThread { binding.navView.selectedItemId = R.id.navigation_mine }//点击导航栏切换fragment
                LiveEventBus.get<String>("Mine").post("MyCommunityActivity")
            }

            //首次登录引导：当前在“我的”页时通知跳转认证
            LiveEventBus.get<Any>("firstSignOpenGuide").observe(this) {
                // The guide is forwarded only while the mine tab is selected; on any other tab the
                // event is dropped.
                val selectPosition = binding.navView.selectedItemId
                if(selectPosition==R.id.navigation_mine){
                    LiveEventBus.get<String>("toCertification_delayed").post("push")//广播进行跳转
                }
            }

            //设置随机推送
            LiveEventBus.get<Any>("HW_User_SetRandom").observe(this) {
                // Several startup steps (sign-in, today fate, batch greeting, authentication
                // choice 3) post HW_User_SetRandom as their final step, and each arrival applies
                // setRandomByYueLao once.
                setRandomByYueLao(this, it)
            }

            //处理回调结果
            LiveEventBus.get<Any>("Show_Teen_Dialog").observe(this) {
                // Acts only for channelCode 6. The payload must be a Boolean. True together with
                // mySex 1 starts the quick-match client and stores "1". Anything else hides the
                // speed-dating tip and stores "-1".
                if(Constants.channelCode == 6){
                    judgeShowTeenDialog = it as Boolean
                    if(judgeShowTeenDialog && mySex == 1){
                        initSignalr()
                        SpUtils.put("permission_request","1")
                    }else{
                        binding.laySpeeddatingTip.visibility = View.GONE
                        SpUtils.put("permission_request","-1")
                    }
                }
            }

            //系统返回 取消相关信令
            LiveEventBus.get<Any>("exitIMRoom").observe(this) {
                // connectionState 2 is treated as connected; only then is the pending match
                // cancelled with -1.
                if(reliableClient?.connectionState == 2){//连接状态
                    reliableClient?.cancelMating(-1)
                }
            }
            LiveEventBus.get<Any>("MAN_MEETING_EXITROOM").observe(this) {
                // While connected the event is ignored; only a disconnected client cancels the
                // local quick-dating timer.
                if(reliableClient?.connectionState == 2){//连接状态--已连接
                }else{//未连接，取消定时器
                    timer_quickDating.cancel()
                }
            }

            LiveEventBus.get<Any>("QuickMating_PollCall").observe(this) {
                // Only when mySex is 1 is the poll command sent and the payload treated as a
                // QuickDatingUsersRootBean for deal_QUICK_DATING_LIST; any other payload type
                // throws ClassCastException there.
                if(mySex == 1){//轮询通话
                    reliableClient?.cmdQuickMating_PollCall()
                    deal_QUICK_DATING_LIST(it)
                }
            }
            LiveEventBus.get<Any>("QuickMating_FINISH").observe(this) {
                // Finishing requires mySex 1 and a connected client; the open speed-dating list
                // dialog is then dismissed too.
                if(mySex == 1 && reliableClient?.connectionState == 2){//连接状态--已连接
                    reliableClient?.cmdQuickMating_FINISH()
                    manListDialog?.dismiss()
                }
            }

            // A successful payment asks the quick-match client for the collection again; nothing
            // happens while the client is null.
            LiveEventBus.get<Any>("paySuccess").observe(this){
                //支付成功，更新collection
                reliableClient?.cmdGetCollection(-1)
            }

            //速配用户列表
            LiveEventBus.get<Any>("SIGNALR_SPEED_LIST").observe(this){
                (it as? ((MutableList<SpeedDatingUsersItemData>))).run {
                    // The payload must be the user list. Its size becomes the badge, e.g. three
                    // users show "3", and the list is re-posted to MAN_MEETING_Receive_List unless
                    // this activity is destroyed.
                    listUsers = this!!
                    speedDatingBadge.setBadgeNumber(listUsers.size)
                    DemoLog.d(TAG,"listUsers:${listUsers}")
                    try {
                        //activity已销毁时不再分发
                        if(!isDestroyed){
                            LiveEventBus.get<MutableList<SpeedDatingUsersItemData>>("MAN_MEETING_Receive_List").post(this)
                            DemoLog.d(TAG, "-------MAN_MEETING_Receive_List:4----------")
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            //女用户收到结束通话
            LiveEventBus.get<Any>("Women_hangup_room").observe(this) {
                //更新钻石
                mViewModel.requestCheckBalanceGold()
            }

            //限时钻石
            LiveEventBus.get<Any>("setYueLaoQianXian").observe(this) {
            }

            // The launch intent's extras are routed here, the same way onNewIntent routes later
            // intents.
            initIntent(intent)
            initIMListener()
        }
        // In-memory oaid and imei are restored from storage only when empty; a missing key leaves
        // "".
        if(Constants.oaid.isNullOrEmpty()){
            Constants.oaid =  SpUtils.getString("OaidInfo","") ?: ""
        }
        if(Constants.imei.isNullOrEmpty()) {
            Constants.imei =  SpUtils.getString("ImeiInfo","") ?: ""
        }
        println("ovtag--- initData oaid: ${Constants.oaid} imei: ${Constants.imei}")
    }
    // ---- from MainActivity.3.kt

  private fun updateChatBadge(count: Int) {
    // Updates the in-app badge and forwards the same count to the Huawei launcher badge helper.
    chatBadge.setBadgeNumber(count)
    //华为设置 角标数量
    HUAWEIHmsMessageService.updateBadge(mContext, count)
  }

  /**
   * Stored session keys and the cached logInfo are cleared before all activities finish and the
   * login route opens, so no trace of the old session stays in storage.
   */
  private fun notice_LogoutIM() {
    SpUtils.remove("token")
    SpUtils.remove("myInfo")
    SpUtils.remove("loginInfo")
    SpUtils.remove("lvMember")
    logInfo = null
    //清空各种设置
    ActivityPageManager.getInstance().finishAllActivity();
    //退出登录到登录页面
    ARouter.getInstance()
      .build("/login/LoginActivity")
      .navigation()
  }

  /**
   * Routing depends on the current screen. Chat and similar detail screens get the invitation via
   * avCall2ChatAct. MainActivity itself asks for permissions before showCallDialog. Any other
   * screen only checks the permissions it already has.
   */
  private fun notice_AVCall(avCallBean: AVCallBean?) {
    logd("xxlfc", "currentActivity: "+ ActivityPageManager.getInstance().currentActivity.javaClass.simpleName)
    // These are substring tests on the simple class name, so "SettingsActivity" also matches
    // ChatSettingsActivity and any other name ending that way.
    if (ActivityPageManager.getInstance().currentActivity.javaClass.simpleName.contains("ChatActivity")
      || ActivityPageManager.getInstance().currentActivity.javaClass.simpleName.contains("PersonalDetailsActivity")
      || ActivityPageManager.getInstance().currentActivity.javaClass.simpleName.contains("MyIntegralBillsRecordActivity")
      || ActivityPageManager.getInstance().currentActivity.javaClass.simpleName.contains("MyIntegralActivity")
      || ActivityPageManager.getInstance().currentActivity.javaClass.simpleName.contains("ChatSettingsActivity")
      || ActivityPageManager.getInstance().currentActivity.javaClass.simpleName.contains("SettingsActivity")
      || ActivityPageManager.getInstance().currentActivity.javaClass.simpleName.contains("MyWalletBillsRecordActivity")) {
      //当前在聊天详情等页面
      LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java).post(avCallBean)
    } else if (ActivityPageManager.getInstance().currentActivity.javaClass.simpleName.contains("MainActivity")) {
      // All four permissions must be granted; RxPermissions emits false if any is refused, and
      // then the settings dialog appears.
      RxPermissions(this)
        .request(
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA,
          Manifest.permission.RECORD_AUDIO
        )
        .subscribe { granted ->
          if (granted) {
            // avCallBean must be non-null here; a null bean throws at the !! cast.
            showCallDialog(avCallBean!!)
          } else {
            OpenPermissionDialog(
              mContext, "音视频通话需要读取储存卡、相机、录音权限"
            ) {
              // In the dialog callback, 1 is cancel and does nothing, while 2 opens the app's
              // settings page.
              when (it) {
                1 -> { //取消
                }
                2 -> { //开启权限
                  AppUtil.toSettings(this@MainActivity)
                }
              }
            }.show()
          }
        }
    } else { //其他页面 直接弹窗
      // When another screen is in front, permissions are only checked, not requested, since a
      // request would need this activity in the foreground.
      val perms =
        arrayOf(
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA,
          Manifest.permission.RECORD_AUDIO
        )
      if (EasyPermissions.hasPermissions(
          this,
          *perms
        )
      ) {
        showCallDialog(avCallBean!!)
      } else {
        OpenPermissionDialog(
          mContext, "音视频通话需要读取储存卡、相机、录音权限"
        ) {
          when (it) {
            1 -> { //取消
            }
            2 -> { //开启权限
              AppUtil.toSettings(this@MainActivity)
            }
          }
        }.show()
      }
    }
  }

  // 延迟切换底部导航到指定位置
  private fun selectNavItemDelayed(binding: ActivityMainBinding, index: Int) {
    // The switch happens 100 ms later on the view's queue; index must be within 0..3, e.g. 2
    // selects the message item, or menu.getItem throws.
    binding.navView.postDelayed({
      binding.navView.selectedItemId = binding.navView.menu.getItem(index).itemId
    }, 100L)
  }

  /**
   * The id must be numeric; the detail arrives through dynamicDetailData and
   * handleDynamicDetailsResult opens the matching detail page.
   */
  private fun requestDynamicDetail(dynamicId: String) {
    mViewModel.requestGetDynamicDetail(dynamicId.toInt(), false)
  }

  /**
   * Skips the request while an update dialog is already showing, as marked by isUpdateVersionShow.
   */
  private fun checkNewVersion() {
    if (!isUpdateVersionShow()) {
      mViewModel.requestGetNewVersion()
    }
  }

  /**
   * An explicit iterator allows removal during the walk without ConcurrentModificationException.
   * Every message of that user is dropped, e.g. [A, B, A] becomes [B].
   */
  private fun removeFloatMessages(userId: String?) {
    val iterator = messageList.iterator()
    while (iterator.hasNext()) {
      if (iterator.next().userID == userId) {
        iterator.remove()
      }
    }
    FloatViewManager.getInstance().setList(messageList)
  }

  /**
   * Clears the queue and pushes the now-empty list so the floating view shows nothing.
   */
  private fun clearFloatMessages() {
    messageList.clear()
    FloatViewManager.getInstance().setList(messageList)
  }

  /**
   * Opens the one-to-one chat for the queued message at index, using its userID and nickName; an
   * index at or beyond the queue size is ignored.
   */
  private fun openFloatMessageChat(index: Int) {
    logd("float", "index:$index  messageList.size:${messageList.size}")
    if (index >= messageList.size) {
      return
    }
    val message = messageList[index]
    val chatInfo = ChatInfo()
    chatInfo.type = 1
    chatInfo.id = message.userID
    chatInfo.chatName = message.nickName
    logd("float", "chatInfo:$chatInfo")
    // NEW_TASK is added because the floating view may start this navigation outside the normal
    // activity stack.
    ARouter.getInstance().build("/message/ChatActivity")
      .withSerializable("chatInfo", chatInfo)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .navigation()
  }

  /**
   * The daily fate request runs only on the first check of the day; otherwise the chain moves
   * straight on to HW_User_SetRandom.
   */
  private fun requestDayFate() {
    if (TimeUtils.isTodayFirstTodayFate()) {
      mViewModel.requestDayFateData()
    } else {
      LiveEventBus.get<Any>("HW_User_SetRandom").post(null)
    }
  }

  /**
   * For sex 1 on channel 2 or 21 the matchmaker dialog may appear; every other case posts
   * Show_Teen_Dialog directly.
   */
  private fun checkMakerDialog() {
    if (myInfo.sex == 1) {
      if (Constants.channelCode != 2 && Constants.channelCode != 21) {
        LiveEventBus.get<Any>("Show_Teen_Dialog").post(null)
      } else {
        val makerTime = SpUtils.getLong("HW_MatchMaker_Time", 0L)
        // A stored value of 1 means the user once chose 0 in showMakerDialog and is never asked
        // again. A timestamp from today also suppresses it. A stored 0 or an older day shows the
        // dialog.
        if (makerTime != 1L && !DateFormatUtil.isSameData(System.currentTimeMillis().toString(), makerTime.toString())) {
          showMakerDialog()
        } else {
          LiveEventBus.get<Any>("Show_Teen_Dialog").post(null)
        }
      }
    } else {
      LiveEventBus.get<Any>("Show_Teen_Dialog").post(null)
    }
  }

  /**
   * The flag is written before showing, so the teen dialog appears once per install even if the
   * user never answers.
   */
  private fun showTeenDialog() {
    if (SpUtils.getString("HasShowTeenDialog", "0") != "1") {
      SpUtils.put("HasShowTeenDialog", "1")
      TeenagersAlertDialog(this, { }, { }).show()
    }
  }

  /**
   * Builds a signed query with TencentCloudAPITC3Demo and calls the exit-room endpoint; a blank id
   * or "-1" sends nothing, and the response is only logged.
   */
  private fun MAN_MEETING_EXITROOM(msg: Any) {
    //请求退出房间的接口
    val strRoomID = msg.toString();
    DemoLog.d("xxlfc","OVER_IM_FOR_EXITROOM--strRoomID:"+strRoomID);
    if (strRoomID.isNotBlank() && !strRoomID.equals("-1")) {
      val tmpParams = TencentCloudAPITC3Demo.initAuthDataV1(strRoomID)
      val urlParams = TencentCloudAPITC3Demo.changeJsonToArguments(tmpParams)
      DemoLog.d("tx_api", "urlParams:$urlParams")
      WebClient.getInstance().exitIMRoom("https://trtc.tencentcloudapi.com$urlParams")
        ?.enqueue(object : Callback<Any> {
          override fun onResponse(call: Call<Any>, response: Response<Any>) {
            DemoLog.d("tx_api", "onResponse-- " + " response body :" + response.body().toString() + " \n" + " response errorBody :" + response.errorBody())
          }
          override fun onFailure(call: Call<Any>, t: Throwable) {
            DemoLog.d("tx_api", "onFailure:" + t.toString())
          }
        })
    }
  }

  /**
   * Logs the message, then logs back in to IM with the stored credentials.
   */
  private fun MAN_MEETING_EXITROOM_RE_LOGIN(msg: Any) {
    DemoLog.d("xxlfc","MAN_MEETING_EXITROOM--strRoomID:"+msg.toString());
    imLogin()
  }

  /**
   * The payload must be a QuickDatingUsersRootBean. An empty list replaces the quick-dating timer,
   * so any pending 60-second task from dealPollCall no longer fires. A non-empty list starts
   * polling calls.
   */
  private fun deal_QUICK_DATING_LIST(json: Any?) {
    val objInfo = json as QuickDatingUsersRootBean
    val listData = objInfo.list
    DemoLog.d("xxlfc", "listData:"+listData.size)
    if(listData.size == 0){
      DemoLog.d("xxlfc", "非白名单 空页面展示:")
      timer_quickDating.cancel()
      timer_quickDating = Timer()
      timer_quickDating.schedule(object : TimerTask() {
        override fun run() {
        }
      }, 60 * 1000)
    } else {
      DemoLog.d("xxlfc", "白名单 准备拨打")
      dealPollCall(objInfo)
    }
  }
    // ---- from MainActivity.4.kt
    /**
     * 刷新金币套餐列表
     */
    private fun refreshGoldList(mActivity: MainActivity, any: Any?) {
        // The mActivity and any parameters allow it to be used as an event handler; it only asks
        // for the gold package list with 1 and 2.
        mActivity.mViewModel?.requestGoldQueryList(1, 2)
    }

    /**
     * Returns at once for sex 1; otherwise SpeedDatingUsersLoadTask runs at once on a new Timer's
     * background thread.
     */
    private fun scheduleManBannerTask(activity: MainActivity, binding: ActivityMainBinding, it: Any?) {
        if (myInfo.sex == 1)
            return
        Timer().schedule(SpeedDatingUsersLoadTask(activity, it, binding), 0)
    }

    /**
     * The payload must be an Int room id; anything else becomes -1 and is ignored, as is an
     * explicit -1.
     */
    private fun closeRoomFromEvent(activity: MainActivity, it: Any?) {
        val roomID = try {
            it as Int
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        if (roomID == -1)
            return
        activity.mVMMessage.requestCloseRoomEvent( myInfo.userId, roomID)
    }
    /**
     * Acts only when no quick-dating wait is active. It stops the quick-dating timer and the
     * polling subscription, and hangs up only the call that polling itself placed.
     */
    private fun cancelQuickDatingCall(activity: MainActivity, it: Any?) {
        if (NetWorkConstants.QUICK_DATING_WATING_TAG == "0") {
            activity.timer_quickDating.cancel()
            activity.closeTimer()
            if (activity.pollCallID == activity.mITRTCAVCall.callId) {
                // Uses localClassName, so a package-relative name such as one containing
                // TRTCAudioCallActivity is enough to leave an ongoing call alone.
                if (!ActivityPageManager.getInstance().currentActivity
                        .localClassName
                        .contains("TRTCAudioCallActivity") &&
                    !ActivityPageManager.getInstance().currentActivity
                        .localClassName
                        .contains("TRTCVideoCallActivity")
                ) {//如果当前在音视频通话页，则不去挂断电话
                    activity.mITRTCAVCall.hangup()
                }
            }
        }
    }

    /**
     * The stored IsYueLaoLine flag is inverted with xor before sending: true gives 1 xor 1 = 0 and
     * false gives 0 xor 1 = 1.
     */
    private fun setRandomByYueLao(activity: MainActivity, it: Any?) {
        val type = if (SpUtils.getBoolean("IsYueLaoLine", false))
            1
        else
            0

        activity.mViewModel.SetRandom(type.xor(1), 0)
    }

    /**
     * Logs in with the stored userId (as text) and imLoginSign; the outcome goes to
     * ImLoginCallback.
     */
    private fun imLogin() {
        com.google.android.exoplayer2.util.Log.d("xxlfc", "TUIKit.login  111  ")
        TUIKit.login(
            "${SpUtils.getInt("userId")}",
            SpUtils.getString("imLoginSign"),
            ImLoginCallback()
        )
    }

    /**
     * Shows the banner strip only when mySex is 1. Up to two banners are built: "recharge" when
     * strFirstRecharge is "1" and "vip" when lvMember is 0.
     */
    private fun showManBanner(
        strFirstRecharge: String,
        firstGoldSetMealItemBean: GoldSetMealItemBean? = null,
        list: List<GoldSetMealItemBean>
    ) {
        if (mySex != 1) {
            mBinding?.layBannerMan?.visibility = View.GONE
            return
        }
        val listBanners = ArrayList<HomeBannerBean>()

        // strFirstRecharge is "1" only when onGoldQueryListForMainBanner found a visible
        // first-recharge package.
        if (strFirstRecharge == "1") {
            listBanners.add(HomeBannerBean("recharge", 1))
        }

        if (myInfo.lvMember == 0) {//判断当前是否是VIP
            listBanners.add(HomeBannerBean("vip", 2))
        }
        Log.d(TAG, "listBanners: $listBanners")

        mBinding?.banner?.let {
            // close_home_banner holds the millisecond time of the last close click; the default 0
            // formats to a date far in the past, so the banner is shown.
            val longTime = SpUtils.getLong("close_home_banner", 0L)//关闭轮播图时的时间戳


            val itIsToday = TimeUtils.isToday(
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(longTime)),
                2
            )//判断是否是今天
            // Example: closed yesterday with one banner available, the banner is visible; closed
            // earlier today, it stays hidden whatever the list holds.
            if (listBanners.size > 0 && !itIsToday)
                it.visibility = View.VISIBLE
            else
                it.visibility = View.GONE
            mBinding?.layBannerMan?.visibility =
                if (it.visibility == View.VISIBLE) View.VISIBLE else View.GONE


            // The lifecycle observer lets the Banner start and stop its own auto-scroll with this
            // activity.
            it.addBannerLifecycleObserver(this)//添加生命周期观察者
            //设置Banner
            val bannerAdapter =
                HomeBannerAdapter(mContext, listBanners)
            // The callback receives the first-recharge package so a tap on the recharge banner can
            // act on it.
            bannerAdapter.commonCallBack2 = MainActivityShowManBanner111(firstGoldSetMealItemBean, this)
            it.setAdapter(bannerAdapter)
            //设置指示器
            it.setIndicator(mBinding?.indicator, false)

            it.setIndicatorNormalColor(ContextCompat.getColor(mContext, R.color.color_C3C7D2))
            it.setIndicatorSelectedColor(ContextCompat.getColor(mContext, R.color.color_FF2742))
            it.setIndicatorWidth(
                it.resources.getDimensionPixelOffset(R.dimen.dp_4),
                it.resources.getDimensionPixelOffset(R.dimen.dp_4)
            )

        }
    }

    /**
     * Starts the payment chain: a choice stores subPayParams and creates an order.
     * onMerchantOrderNoResult then adds the order number and requests the payment. onSubPayResult
     * finally opens WeChat or Alipay according to payType.
     */
    private fun showRechargeDialog(list: List<GoldSetMealItemBean>) {
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext, list.toMutableList(), rechargeListener = { goldSetMealItemBean, payType ->
                subPayParams = SubPayParams(loginInfo.userId, goldSetMealItemBean.price, 1, "", payType)
                mViewModel.requestWalletCreateOrder(goldSetMealItemBean.id, payType)
            }, cancelListener = MainActivityShowRechargeDialog2)
           // The balance is refreshed before the dialog is shown.
           mViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     *  更新个人信息
     */
    private fun updateProfile() {
        val v2TIMUserFullInfo = V2TIMUserFullInfo()
        // 允许任何人添加好友
        v2TIMUserFullInfo.allowType = V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, ModifyProfileCallback())
    }

    /**
     * Safe to call repeatedly: dispose is a no-op on an already disposed or null subscription.
     */
    fun closeTimer() {
        disposable?.dispose()//关闭定时器
    }


    /**
     * Uses intervalRange(0, 5, 0, 15 s), which emits ticks 0 to 4 at 0, 15, 30, 45 and 60 seconds.
     * Ticks 0 to 3 each call the user at that list index. Tick 4 hangs up and ends the wait. Any
     * earlier polling is disposed first.
     */
    private fun dealPollCall(objInfo: QuickDatingUsersRootBean) {
        closeTimer()
        // This local list shadows the listUsers field, so polling works on the payload and leaves
        // the badge list untouched.
        var listUsers = objInfo.list
        // counts is 4 whatever the list size, so polling always runs five ticks.
        var counts = 4
        if (listUsers.size == 4) {
            counts = listUsers.size
        }

        DemoLog.d("poll_lfc", " listUsers " + listUsers.size + " counts :" + counts)

        Observable
            .intervalRange(
                0,
                (1 * (counts + 1)).toLong(),
                0,
                15,//以秒时长作为间隔
                TimeUnit.SECONDS
            )
            .observeOn(AndroidScheduler.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : RxObserver<Long> {
                // Storing the Disposable lets closeTimer and cancelQuickDatingCall stop polling
                // early.
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    DemoLog.d(
                        "poll_lfc",
                        "onNext: " + t + " QUICK_DATING_WATING_TAG " + NetWorkConstants.QUICK_DATING_WATING_TAG
                    )
                    // Each tick stops once this activity is destroyed or the wait tag is "0", for
                    // example after someone accepted the quick-dating call.
                    if (isDestroyed || NetWorkConstants.QUICK_DATING_WATING_TAG == "0") {
                        return
                    }
                    val indexValue = t

                    // The fifth tick at 60 seconds ends polling: the call is hung up, the wait tag
                    // reset and an empty QuickMating_USER event posted.
                    if (indexValue == 4L) {//轮询结束则自动挂断电话
                        mITRTCAVCall.hangup()
                        NetWorkConstants.QUICK_DATING_WATING_TAG = "0"
                        LiveEventBus.get<Any?>("QuickMating_USER").post("")
                    } else {
                        DemoLog.d("xxlfc", "mITRTCAVCall.roomId : " + mITRTCAVCall.roomId)
                        // A tick is skipped while an audio or video call screen is in front, but
                        // the next tick checks again.
                        if (ActivityPageManager.getInstance().currentActivity
                                .localClassName
                                .contains("TRTCAudioCallActivity") ||
                            ActivityPageManager.getInstance().currentActivity
                                .localClassName
                                .contains("TRTCVideoCallActivity")
                        ) {

                            return //如果在通话中，则取消轮询请求
                        }
                        val index = indexValue.toInt()
                        // With fewer users than ticks the extra ticks do nothing. Example: two
                        // users are called at 0 and 15 seconds, ticks 2 and 3 are idle, and tick 4
                        // still hangs up.
                        if (index > listUsers.size - 1) {//如果轮询次数超过了用户列表，则取消轮询
                            return
                        }
                        val strOtherID = listUsers[index].userId.toString()

                        DemoLog.d("xxlfc", "indexValue: $indexValue 拨打用户id: $strOtherID")

                        call2OtherUser(strOtherID, objInfo.callType)//调用拨打接口

                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })

        // A separate 60-second Timer posts QuickMating_CALL_STATE with "2" on its own thread;
        // onError, deal_QUICK_DATING_LIST and cancelQuickDatingCall can cancel it first.
        timer_quickDating.cancel()
        timer_quickDating = Timer()
        timer_quickDating.schedule(object : TimerTask() {
            override fun run() {
                if (isDestroyed){
                    return
                }
                LiveEventBus.get<Any?>("QuickMating_CALL_STATE").post(QuickDatingBinderBean("2"))
            }
        }, (60 * 1000).toLong())
    }

    /**
     * Each poll first hangs up the previous call, then dials the next user; strOtherID must be
     * numeric because it is parsed into pollCallUserID.
     */
    private fun call2OtherUser(strOtherID: String = "", callType: Int) {

                mITRTCAVCall.hangup()

        mITRTCAVCall.call(strOtherID, callType)
        DemoLog.d("xxlfc", "轮询拨打 call2OtherUser 1  roomId: ${mITRTCAVCall.roomId}  callType $callType")
        pollCallUserID = strOtherID.toInt()//发起拨打id
        pollCallType = callType//轮询主叫频道 1=语音 2=视频
        // A null callId is stored as "", which never matches a real callId in
        // cancelQuickDatingCall.
        pollCallID = mITRTCAVCall.callId ?: ""//发起呼叫id


        // The server is told about the poll call with the target id, the call type, the fixed
        // value 2 and the engine's room id.
        mViewModel.requestAVDialC2C_VM4(pollCallUserID,
            pollCallType, 2, mITRTCAVCall.roomId)
    }

    /**
     * 发起创建房间请求
     */
    private fun dealCreatRoomRequest(strID: String?, callType: Int, cardCount: Int, roomID: Int) {

        // A null id becomes "" and must still parse as a number; the outcome arrives in
        // creatRoomData, and onCreatRoomResult shows a dialog only on failure.
        mVMMessage.requestCreateRoomEvent(
            myInfo.userId, cardCount, callType, (strID ?: "").toInt(), roomID)

    }
    // ---- from MainActivity.5.kt

    //来电弹窗显示
    private fun showCallDialog(avCallBean: AVCallBean){
        // Call invitations pass several gates in turn: no popup showing yet, no pending cancel,
        // and either a fresh offline-call intent or a foreground activity. Only then does the
        // delayed permission check run.
        LocalLogUtil.writerlog("showCallDialog--- Constents.isShow :${Constents.isShow}")
        //为了防止弹出多个来电弹窗，需要检查当前页面是否已经有存在通话弹窗了
        if (Constents.isShow) return

        LocalLogUtil.writerlog("showCallDialog--- Constants.needCloseCallDialog :${Constants.needCloseCallDialog}  callID: ${TRTCAVCallImpl.sharedInstance(mContext).callId}")
        // needCloseCallDialog is set by playAnimation when a cancel signal for the last invitation
        // arrived; the stale callId is cleared and only a toast appears.
        if (Constants.needCloseCallDialog){
            //需要关闭来电弹窗时，callId 存在则直接清除
            if (TRTCAVCallImpl.sharedInstance(mContext).callId?.isNotEmpty() == true) {
                TRTCAVCallImpl.sharedInstance(mContext).callId = ""
            }
            showToast("通话已结束")
            return
        }

        LocalLogUtil.writerlog("showCallDialog---isNewIntent :$isNewIntent  callID: ${TRTCAVCallImpl.sharedInstance(mContext).callId}  MainApp.instance.foregroundActivities ${MainApp.instance.foregroundActivities}")
        // Without a new intent and with no foreground activity the invitation is dropped before
        // isShow is set.
        if (!isNewIntent && MainApp.instance.foregroundActivities<=0 ) return

        isNewIntent = false
        // isShow is raised before the 800 ms delay, so a second invitation during that window
        // returns at the first check.
        Constents.isShow = true
        Log.e("CallActivityListener", "**************************MainActivity --showCallDialog********************* ")
        // The delayed block rechecks isDestroyed, because the activity may close within the 800
        // ms.
        Handler().postDelayed({
            if (this.isDestroyed) return@postDelayed

            if (NetWorkConstants.quickDating_WINNER_Id.toString() == avCallBean.userModel?.userId &&
                avCallBean.callType == NetWorkConstants.quickDating_WINNER_RoomType ) {
                if (NetWorkConstants.QUICK_DATING_WATING_TAG == "0"){
                }
            }
            DemoLog.d(
                "xxlfc",
                "222 速配 接单方id ${NetWorkConstants.quickDating_WINNER_Id} " +
                        "通话类型 ${NetWorkConstants.quickDating_WINNER_RoomType} QUICK_DATING_WATING_TAG: " +
                        "${NetWorkConstants.QUICK_DATING_WATING_TAG} isAutoAccept: false"
            )
            LocalLogUtil.writerlog(
                "222 速配 接单方id ${NetWorkConstants.quickDating_WINNER_Id} " +
                        "通话类型 ${NetWorkConstants.quickDating_WINNER_RoomType} QUICK_DATING_WATING_TAG: " +
                        "${NetWorkConstants.QUICK_DATING_WATING_TAG} isAutoAccept: false mySex: $mySex"
            )
            LocalLogUtil.writerlog("222  去跳转！ CallActivity")

            val permissions =
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            // All four call permissions must already be granted; missing ones lead to a dialog
            // that opens the app's details settings page.
            if (EasyPermissions.hasPermissions(this, *permissions)) {
                // Below API 26 the three key permissions are checked again one by one before
                // navigating; from API 26 on, the call screen opens directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    checkPermissionForVivo26(avCallBean)
                } else {
                    jump2CallAct(avCallBean)
                }
            } else {
                // Any dialog result opens the app's details settings page.
                OpenPermissionDialog(
                    mContext,
                    "音视频通话需要读取储存卡、相机、录音权限"
                ) {
                    //打开应用权限设置
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                }.show()
            }
        }, 800)
    }


    /**
     * Passes the caller's UserModel, the call type and the room id to the call screen under the
     * keys it reads.
     */
    private fun jump2CallAct(avCallBean: AVCallBean) {
        ARouter.getInstance().build("/message/CallActivity")
            .withSerializable("result", avCallBean.userModel)
            .withInt("type", avCallBean.callType)
            .withInt("CallRoomID", avCallBean.roomID)
            .navigation()
    }


    /**
     * Collects every permission not yet granted; if any remain, they are requested with
     * PERMISSIONS_REQUEST_CODE and the call screen is not opened in this call.
     */
    private fun checkPermissionForVivo26(avCallBean: AVCallBean) {
        val permissions =
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        val mPermissionList = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionList.add(permission)
            }
        }
        if (mPermissionList.isNotEmpty()) { //未授予的权限为empty表示全部以及授权
            //请求权限方法
            ActivityCompat.requestPermissions(
                this,
                mPermissionList.toTypedArray(),
                PERMISSIONS_REQUEST_CODE
            )
        } else { //全部权限均已获取
            jump2CallAct(avCallBean)
        }
    }



    /**
     * Results are also handed to EasyPermissions with this activity as the receiver of its
     * callbacks.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions,
            grantResults, this
        )
    }


    /**
     * The new intent goes straight to initIntent; the activity's intent property keeps the
     * original, and handleOfflinePush in onResume reads that property.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initPush()
        initIntent(intent)
    }

    /**
     * 跳转
     */
    private fun initIntent(intent: Intent?) {
        /**
         * 聊天跳转
         */
        intent?.extras?.run {
            // A serializable chatInfo extra opens that chat directly.
            getSerializable("chatInfo")?.run {
                ARouter.getInstance().build("/message/ChatActivity")
                    .withSerializable("chatInfo", this)
                    .navigation()
            }
        }

        /**
         * 离线通话推送跳转
         */
        intent?.extras?.getSerializable("result")?.run {

            //去申请权限
            val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            // The explanation dialog shown by PermissionUtils stays up while RxPermissions asks
            // and is dismissed when the answer arrives.
            var dialog: PermissInfoAlertDialog? = null
            dialog = PermissionUtils.checkPermissionWithDialog(
                this@MainActivity,
                permissions,
                "相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
            )
            RxPermissions(this@MainActivity)
                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe { aBoolean ->
                        dialog?.dismiss()
                        if (aBoolean) {
                            // Marks the coming showCallDialog as coming from a push, so it passes
                            // the foreground check even while no activity is counted in the
                            // foreground.
                            isNewIntent = true
                            // On vivo the call is rebuilt from the OfflineMessageBean here; other
                            // brands hand the whole bean to the registered base call listener.
                            if (BrandUtil.isBrandVivo()){
                                intent!!.extras!!.getSerializable("result")!!.run {
                                    val offlineMessageBean = this as OfflineMessageBean
                                    val callModel = Gson().fromJson(offlineMessageBean.content, CallModel::class.java)
                                    val serverTime = V2TIMManager.getInstance().serverTime
                                    // An invitation older than its timeout is refused. Example:
                                    // sendTime 1000, serverTime 1040 and timeout 30 gives 40 >=
                                    // 30, so only a timeout toast appears.
                                    if (serverTime - offlineMessageBean.sendTime >= callModel.timeout) {
                                        showToast(getString(R.string.call_time_out))
                                        return@subscribe
                                    }
                                    val userModel = UserModel()
                                    userModel.userId = offlineMessageBean.sender
                                    userModel.userName = offlineMessageBean.nickname
                                    userModel.userAvatar = offlineMessageBean.faceUrl
                                    loge("notication_lfc","showCallDialog：showCallDialog")
                                    showCallDialog(AVCallBean(userModel, callModel.callType, mITRTCAVCall.roomId))
                                }
                            }else{
                                // When no base call listener is registered nothing happens for
                                // non-vivo devices.
                                TUIKitLiveListenerManager.getInstance().baseCallListener?.run {
                                    handleOfflinePushCall(intent?.extras?.getSerializable("result") as OfflineMessageBean)
                                }
                            }
                        } else {
                            OpenPermissionDialog(
                                mContext,
                                "音视频通话需要读取储存卡、相机、录音权限"
                            ) {
                                //打开应用权限设置
                                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                            }.show()
                        }
                    }
        }

        /**
         * 个推非聊天跳转
         */
        intent?.extras?.getSerializable("pushBean")?.run {
            // The pushBean extra must be a GtServicePayloadBean. Its numeric type picks a
            // destination. 101/111, 102/112, 103/113, 104 and 992 open the interactive message
            // page with types 0, 1, 3, 4 and 2. 991 opens its data in a web view. Listed message
            // types open MessageActivity. Unknown types also fall back to MessageActivity.
            this as GtServicePayloadBean
            when(this.type){
                 // Types 990, 1002 and 1003 have empty branches and do nothing, unlike unknown
                 // types, which open MessageActivity.
                 990 -> {
                 }
                101 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 0).navigation()
                }
                102 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 1).navigation()
                }
                 103 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 3).navigation()
                }
                 104 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 4).navigation()
                }
                 111 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 0).navigation()
                }
                 112 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 1).navigation()
                }
                 113 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 3).navigation()
                }
                 // The web view opens only when data is non-empty, and its title is left blank.
                 991 -> {
                    if(this.data?.isNotEmpty()==true){
                        ARouter.getInstance()
                            .build("/common/WebViewActivity")
                            .withString("KEY_WEBVIEW_PATH", this.data)
                            .withString("KEY_WEBVIEW_TITLE","")
                            .navigation()
                    }
                }
                992 -> {
                    ARouter.getInstance().build("/message/InteractiveMessageActivity")
                        .withInt("type", 2).navigation()
                }
                // Posts pushToNearby, whose observer in initData switches to the home tab.
                1001 -> {
                    LiveEventBus.get<Any?>("pushToNearby").post(null)
                }
                 // 1004, like 106 and 107, forwards its data as the noticeToDynamic key, so the
                 // dynamic tab opens and the key decides any further action.
                 1004 -> {
                    if(this.data?.isNotEmpty()==true){
                        LiveEventBus.get<String>("noticeToDynamic").post(this.data)
                    }
                }
                1002, 1003 -> {
                }
                // All of these types open the message list screen.
                121, 211, 212, 203, 204, 213, 214, 215, 993, 994, 201, 221, 202, 223,231 -> {
                    ARouter.getInstance().build("/message/MessageActivity").navigation()
                }
                // Posts mineToFriend with 0, so the observer in initData switches to the message
                // tab and forwards to_message.
                271,261->{
                    LiveEventBus.get("mineToFriend",Int::class.java).post(0)
                }
                251 -> {
                    ARouter.getInstance().build("/mine/MyBeanActivity").navigation()
                }
                252 -> {//积分
                    ARouter.getInstance().build("/mine/MyIntegralActivity").navigation()
                }
                106,107 -> {
                    if(this.data?.isNotEmpty()==true){
                        LiveEventBus.get<String>("noticeToDynamic").post(this.data)
                    }
                }
                // VIP到期
                 241 -> {
                    // Only broadcasts vipExpire; whoever observes that topic decides what to show.
                    LiveEventBus.get<Any?>("vipExpire").post(null)
                }
                else -> ARouter.getInstance().build("/message/MessageActivity").navigation()
            }
        }
    }
    // ---- from MainActivity.6.kt

    /**
     * 点击相关业务要和mDatabing取相同
     *
     */
    override fun click(view: View) {
        val showPermission = SpUtils.getString("permission_request", "0") == "1"
        // Views are compared by identity against the binding's views, so the binding must be the
        // one that inflated the clicked view.
        mBinding?.apply {
            // The tip asks for four permissions with an explanation dialog; on success
            // getSDPermission is posted. The speed-dating list dialog opens either way, with the
            // current listUsers.
            if (view == laySpeeddatingTip) {
                //申请权限
                val permissList = PermissionUtils.checkPermissionWithDialog(
                    this@MainActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                ) as PermissInfoAlertDialog?
                RxPermissions(this@MainActivity)
                    .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ).subscribe { aBoolean ->
                        permissList?.dismiss()
                        if (aBoolean) {
                            LiveEventBus.get<Any>("getSDPermission").post(null)
                        }
                        showSpeedDatingListDialog(listUsers)
                    }
            } else if (view == imgCloseBanner) {
                // Hiding the banner writes the current millisecond time, which showManBanner
                // compares with today to keep it hidden for the rest of the day.
                layBannerMan.visibility = View.GONE
                SpUtils.put("close_home_banner", System.currentTimeMillis())
            } else if (view == btn1) {
                // Video recording needs storage, audio and camera. If refused, the dialog result
                // sets activateEvent to true only when the dialog reports 2.
                RxPermissions(this@MainActivity)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    ).subscribe { aBoolean ->
                        if (aBoolean) {
                            ARouter.getInstance().build("/dynamic/TCVideoRecordActivity").navigation()
                        } else {
                            OpenPermissionDialog(
                                mContext,
                                "需要读取储存卡权限"
                            ) { isNeverAsk ->
                                (mContext as MainActivity).mViewModel.activateEvent.value =
                                    isNeverAsk == 2
                            }.show()
                        }
                    }
            } else if (view == btn2) {
                // Only logs the media SDK version string.
                Log.d("liteavsdk", "liteav sdk version is : " + TXLiveBase.getSDKVersionStr())

            } else if (view == btn) {
            }
        }
    }

    /**
     * 请求推送消息详情
     */
    private fun requestUserMsgDetail(listId: String) {
        // Whitespace is trimmed before parsing; the id must then be numeric or toInt throws.
        mViewModel.requestUserMsgDetailV3(listId.trim().toInt())
    }

    //测试网络速度
    fun testNetworkSpeed(url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            this.testNetworkSpeed(url)
        }
    }

    // 弹出红娘弹窗，选择后设置语音相亲开关
    private fun showMakerDialog() {
        // The matchmaker choice maps 1 to 1, 2 to 0 and anything else to 1, then sends it with
        // SetRandom.
        MatchmakerDialog(mContext) { i ->
            val random = when (i) {
                1 -> 1
                2 -> 0
                else -> 1
            }
            // Choosing 0 stores the marker 1L, which checkMakerDialog treats as "never ask again";
            // any other choice stores now, suppressing the dialog for the rest of the day.
            SpUtils.put("HW_MatchMaker_Time", if (random == 0) 1L else System.currentTimeMillis())
            mViewModel.SetRandom(random, 0)
        }.show()
    }

    /**
     * Position and own profile are requested at once, while service URL, chat ratio, mounts and
     * agreement "31" wait 5 seconds and are skipped if the activity is gone by then.
     */
    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                //更新个人位置信息
                requestUpdatePosition()
                requestGetMyInfo(false)
                Handler().postDelayed(Runnable {
                    if (isDestroyed) {
                        return@Runnable

                    }
                    GetCustomerServiceUrl()
                    requestGetChatRatioConf()
                    requestGetMyMounts() // 请求我的坐骑
                    mViewModel.requestGetAgreement("31") // 请求协议
                }, 5000)

                // needLoading false always hides the loading view; otherwise its loading flag
                // decides.
                loadingLiveData.observe(this@MainActivity) {
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                }
                //更新位置信息
                updatePositionLiveData.observe(this@MainActivity) {
                    // Only a code of 200 is stored. Missing coordinates become 0.0 and missing
                    // region fields become "". city_code and nation_code are always empty. A parse
                    // error leaves the stored and in-memory location unchanged.
                    if (it.code == 200 && it != null) {
                        it.result?.run {
                            try {
                                val lng = location.lng?.toDouble() ?: 0.toDouble()
                                val lat = location.lat?.toDouble() ?: 0.toDouble()
                                val province = ad_info?.province ?: ""
                                val city = ad_info?.city ?: ""
                                val district = ad_info?.district ?: ""
                                val city_code = ""
                                val nation_code = ""
                                val adcode = ad_info?.adcode ?: ""
                                val locationInfo = LocationInfo(
                                    lng,
                                    lat,
                                    province,
                                    city,
                                    district,
                                    city_code,
                                    nation_code,
                                    adcode
                                )
                                //保存本地
                                SpUtils.put("locationInfo", Gson().toJson(locationInfo))
                                // 内存保存
                                locaInfo = locationInfo
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                //批量打招呼
                sayBatchHelloManyTaskData.observe(this@MainActivity) {
                    // STATE_SUCCESS and any unexpected state both continue the startup chain via
                    // HW_User_SetRandom; STATE_NO_BEAN opens the recharge dialog only once.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        LiveEventBus.get<Any>("HW_User_SetRandom").post(null)
                    } else if (it.dataState == DataState.STATE_NO_BEAN) {
                        if (isFirstShowGlodBuy) {
                            isFirstShowGlodBuy = false
                            LiveEventBus.get<Int>("showRechargeDialog").post(1)
                        } else {
                            LiveEventBus.get<Any>("HW_User_SetRandom").post(null)
                        }
                    } else {
                        LiveEventBus.get<Any>("HW_User_SetRandom").post(null)
                    }
                }

                //平台规则
                getRuleProfitData.observe(this@MainActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            // The map is cleared and refilled by ruleKey, so rules missing from
                            // the response disappear and a duplicate key keeps the last entry.
                            Constants.platformMap.clear()
                            forEach {
                                Constants.platformMap.put(it.ruleKey, it)
                            }
                        }
                    }
                }

                //客服地址
                getCustomerServiceUrl.observe(this@MainActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            // A blank URL never overwrites a stored one.
                            if (!data.isBlank()) {
                                SpUtils.put("custome_service_url", data)
                            }
                        }
                    }
                }

                //个人信息
                myInfoData.observe(this@MainActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            // The profile is stored only for a positive userId; the quick-match
                            // client starts when the global myInfo reports sex 2, and initSignalr
                            // ignores repeat calls.
                            if (userId > 0) SpUtils.put("myInfo", Gson().toJson(this))
                            if (myInfo.sex == 2) initSignalr()
                            // loginInfo is patched field by field, saved as JSON, and logInfo is
                            // set to null after the save.
                            loginInfo.status = status
                            loginInfo.headPortrait = headPortrait
                            loginInfo.nickName = nickName
                            loginInfo.sex = sex
                            loginInfo.lvMember = lvMember
                            mySex = sex
                            SpUtils.put("loginInfo", Gson().toJson(loginInfo))
                            logInfo = null
                            SpUtils.put("lvMember", lvMember)
                            // An empty greeting triggers loading the greeting templates, which
                            // sendMsgTMPData stores in Constants.greetingsList.
                            if (sayHi.isNullOrEmpty()) requestGetSendMsgTMP(2, false)
                        }
                    }
                }
                //sendMsgTMPData问候语数据
                sendMsgTMPData.observe(this@MainActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            // The greeting list is replaced, not merged.
                            Constants.greetingsList.clear()
                            Constants.greetingsList.addAll(this)
                        }
                    }
                }
                //首次登陆领取新人奖励
                taskConfigurationData.observe(this@MainActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            // The first-login flag is cleared before the reward dialog, so a later
                            // result does not show it again; the dialog's action runs
                            // SignPrizeAction.
                            Constants.firstLogin = false
                            FirstRewardDialog(mContext) {
                                SignPrizeAction(this@MainActivity, this)()
                            }.show()
                        }
                    }
                }

                //首页更新弹窗
                versionData.observe(this@MainActivity) {
                    // Version results feed handleVersionResult, which may continue the startup
                    // chain with boyAndGirlDialog.
                    handleVersionResult(mContext as MainActivity, it)
                }

                //动态详情
                dynamicDetailData
                    .observe(this@MainActivity) {
                        handleDynamicDetailsResult(it)
                    }

                //获取坐骑列表
                nyMountsData.observe(this@MainActivity) {
                    handleMyMountsResult(it)
                }

                //佣金比例
                chatRatioData.observe(this@MainActivity) {
                    handleChatRatioResult(it)
                }

                //签到
                sigInData.observe(this@MainActivity) {
                    handleSignInResult(this@MainActivity, it)
                }

                //获取内部七牛单个文件token
                qiNiuTokenData.observe(this@MainActivity) {
                    handleQiNiuTokenResult(this@MainActivity.mViewModel, this@MainActivity, it)
                }

                //上传单个文件和更新个人初始信息
                singleFileData.observe(this@MainActivity) {
                    handleUploadedImage(this@MainActivity, it)
                }
                //获取搭讪数据
                accostedDataData.observe(this@MainActivity) {
                    handleTodayFateResult(this@MainActivity, it)
                }
                //获取协议
                agreementData.observe(this@MainActivity) {
                    handleAgreementResult(this@MainActivity, it)
                }
                //获取协议列表（关于我们）
                agreementListData.observe(this@MainActivity) {
                    handleAgreementListResult(this@MainActivity, it)
                }

                //平台开启语音相亲
                setRandomData.observe(this@MainActivity) {
                    handleResultState(it)
                }
                //发起语音相亲
                aVDialC2CData.observe(this@MainActivity) {
                    handleDialResult(this@MainActivity.mViewModel, this@MainActivity, it)
                }

                // observeForever observers stay active whatever this activity's lifecycle state
                // is, so they fire even while it is stopped.
                aVDialC2CData2.observeForever {
                    handleDialRequestResult(this@MainActivity.mViewModel, this@MainActivity, it)
                }

                // 语音大厅数据刷新
                aVDialC2CData3.observeForever {
                    handleDialResultStatus(it)
                }

                // 红点刷新
                aVDialC2CData4.observeForever {
                    handleRequestBeanResult(this@MainActivity, mViewModel, it)
                }

                // 聚合数据刷新
                aVDialC2CData5.observeForever {
                    // aVDialC2CData5 results carry their request too, so onAVDialC2CResult can
                    // branch on enterType.
                    onAVDialC2CResult(this@MainActivity.mViewModel, it)
                }

                // 查询金额
                goldQueryListDataForMainBanner.observe(this@MainActivity) {
                    onGoldQueryListForMainBanner(it)
                }

                // 创建金额订单
                walletCreateOrderData.observe(this@MainActivity) {
                    onMerchantOrderNoResult(this@MainActivity.mViewModel, it)
                }

                // 订阅支付
                subPayData.observe(this@MainActivity) {
                    onSubPayResult(it)
                }
            }

            mMineViewModel.apply {
                // The mine ViewModel has its own loading LiveData, which drives the same loading
                // view through onLoadingInfo.
                loadingLiveData.observe(this@MainActivity){
                    onLoadingInfo(it)
                }

                updateDetailData.observe(this@MainActivity) {
                    onAuthenticationResult(this@MainActivity.mMineViewModel, it)
                }
            }

            mVMMessage.apply {
                // A quick-loot answer ends the wait and may start a dial request; creatRoomData
                // reports the room creation that follows.
                quickLoot.observe(this@MainActivity) {
                    onQuickDatingResult(this@MainActivity.mVMMessage, it)
                }
                creatRoomData.observe(this@MainActivity, {
                    onCreatRoomResult(it)
                })
            }
        }
    }
    // ---- from MainActivity.7.kt

    private fun handleVersionResult(
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<*>
    ) {
        // A main page already closed (e.g. by a forced logout) shows no update dialog.
        if (activity.isFinishing) return
        // A successful result marks the update dialog as handled, so onResume and checkNewVersion
        // stop requesting versions.
        if (resp.dataState == DataState.STATE_SUCCESS) {
            (resp.result as VersionBean?)?.apply {
                isUpdateVersionShow = true
                //判断版本
                if (!getVersion(
                        ActivityPageManager.getInstance().currentActivity,
                        this
                    )
                ) {
                    // When getVersion returns false for the current activity, startup continues
                    // with the sign-in and avatar flow.
                    activity.boyAndGirlDialog()
                }
            }
        }
    }

    /**
     * Wraps handleStoragePermission as a function value so the dialog callback can call it again.
     */
    private fun createStoragePermissionCallback(activity: MainActivity): (Boolean) -> Unit {
        return { b: Boolean -> handleStoragePermission(activity, b) }
    }

    private fun handleStoragePermission(
        activity: MainActivity,
        b: Boolean
    ) {
        // Refusal shows the dialog again through the callback. Result 2 maps to true and ends the
        // loop; any other result maps to false and shows the dialog once more.
        if (!b) {
            //去开启读取内存卡的权限
            val openPermissionDialog = OpenPermissionDialog(
                activity.mContext,
                "版本更新需要读取储存卡权限"
            ) { createStoragePermissionCallback(activity)(it == 2) }
            openPermissionDialog.show()
        }
    }

    private fun handleDynamicDetailsResult(resp: com.zentalio.common.network.BaseResp<*>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            (resp.result as DynamicItemBean?)?.apply {
                // Type 3 opens the video detail page; every other type opens the normal detail
                // page, both with the item id.
                if (type == 3) {
                    ARouter.getInstance()
                        .build("/dynamic/DynamicVideoDetailsActivity")
                        .withInt("detailsId", id)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/dynamic/DynamicDetailsActivity")
                        .withInt("detailsId", id)
                        .navigation()
                }
            }
        }
    }

    private fun handleMyMountsResult(resp: com.zentalio.common.network.BaseResp<*>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            (resp.result as MyMountsBean?)?.apply {
                // Kept globally in Constants so any screen can read the user's mounts without
                // another request.
                Constants.myMountsBean = this
            }
        }
    }

    private fun handleChatRatioResult(resp: com.zentalio.common.network.BaseResp<*>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            (resp.result as ChatRatioBean?)?.apply {
                Constants.chatRatioBean = this
                // Rates are stored as Long, and toLong drops fractions, e.g. 12.5 is stored as 12;
                // the full values stay in Constants.chatRatioBean.
                SpUtils.put("IM_chatA", chatA.toLong())
                SpUtils.put("IM_chatB", chatB.toLong())
                SpUtils.put("IM_chatC", chatC.toLong())
                SpUtils.put("IM_chatRate", chatRate.toLong())
                SpUtils.put("IM_chatCardGold", chatCardGold.toLong())
                SpUtils.put("IM_vipChatRate", vipChatRate.toLong())
            }
        }
    }

    private fun handleSignInResult(
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<*>
    ) {
        // Every path ends by posting firstSignOpenGuide, whether a sign-in dialog is shown first
        // or not.
        if (resp.dataState == DataState.STATE_SUCCESS) {

            DemoLog.d("xxlfc", "sigInData 11  " + resp.result)

            (resp.result as MutableList<SigInBean>?)?.let {
                DemoLog.d("xxlfc", "sigInData 12")

                // One pass collects day 1's sign-in time, day 2's status, the number of days with
                // status 0 and day 7's sign-in time.
                var twoDayUpLevelData = -1
                var isOneLogin = ""
                var seventhDay = ""
                var errorCount = 0
                for (bean in it) {
                    if (bean.singInDay == 1) {
                        isOneLogin = bean.signInTime
                    }
                    if (bean.singInDay == 2) {
                        twoDayUpLevelData = bean.status
                    }
                    if (bean.status == 0) {
                        errorCount++
                    }

                    if (bean.singInDay == 7) {
                        seventhDay = bean.signInTime
                    }
                }
                // Today's date is stored before the decision, so the sign-in check counts today as
                // seen even if the dialog is closed.
                val lastTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
                SpUtils.put(
                    "lastLoginTimeSign",
                    lastTime
                )

                // Example: one day still at status 0 shows the dialog; all signed but day 7's time
                // contains today's date also shows it; otherwise the guide event is posted
                // directly.
                if (errorCount > 0 || seventhDay.contains(lastTime)) {
                    //还有未签到的天数，或第七天的签到时间是今天，弹出签到框
                    SignDialog(activity.mContext, it) {
                        if (twoDayUpLevelData == 0 && !isOneLogin.isNullOrEmpty()) {
                            LiveEventBus.get<Any?>("firstSignOpenGuide").post(null)
                        } else {
                            DemoLog.d("xxlfc", "发送请求今日缘分1")
                            LiveEventBus.get<Any?>("firstSignOpenGuide").post(null)
                        }
                    }.show()
                } else {
                    DemoLog.d("xxlfc", "发送请求今日缘分2")
                    LiveEventBus.get<Any?>("firstSignOpenGuide").post(null)
                }
            }
        } else {
            // A failed request also posts the guide event so the startup chain does not stop here.
            DemoLog.d("xxlfc", "发送请求今日缘分02")
            //未通过也需要发送
            LiveEventBus.get<Any?>("firstSignOpenGuide").post(null)
        }
    }

    private fun handleQiNiuTokenResult(
        viewModel: CommonViewModel,
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<*>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            Constants.qiNiuToken = (resp.result as QiNiuInfo?)?.data ?: ""
            // The token is stored globally first, then activity.imagePath is uploaded, so
            // imagePath must already hold the local file.
            viewModel.uploadImage(activity.imagePath, UploadType.TYPE_0, true, activity)
        }
    }

    private fun handleUploadedImage(
        activity: MainActivity,
        info: QiNiuInfo
    ) {

        // The remote URL replaces the local path in imagePath and is then sent as the new detail
        // value with type 1.
        activity.imagePath =
            NetWorkConstants.IMAGE_HTTP + info.key
        activity.mMineViewModel.requestUpdateDetail(
            1,
            activity.imagePath
        )
    }

    private fun handleTodayFateResult(
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<*>
    ) {
        // The date is recorded before checking the result, so even a failed or empty answer counts
        // as today's fate check.
        val lastTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
        SpUtils.put(
            "lastLoginTimeTodayFate",
            lastTime
        )


        // A non-empty list opens the accost dialog; an empty list or a failure continues the chain
        // with HW_User_SetRandom.
        if (resp.dataState == DataState.STATE_SUCCESS) {
            if ((resp.result as MutableList<TodayFatePersonBean>?)?.size!! > 0){
                activity.showAccostedDialog(resp.result as MutableList<TodayFatePersonBean>)
            } else {
                DemoLog.d("mainlfc","数据为空")
                //未通过也需要发送
                LiveEventBus.get<Any?>("HW_User_SetRandom").post(null)
            }
        } else {
            DemoLog.d("mainlfc","数据为空")
            //未通过也需要发送
            LiveEventBus.get<Any?>("HW_User_SetRandom").post(null)
        }
    }

    private fun handleAgreementResult(
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<*>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            // Codes "100041" and "100042" set URL globals and their fetched flags, which onResume
            // checks before requesting again; "31" fills the friend notice text.
            when ((resp.result as AgreementBean?)?.code) {

                "100041" -> {
                    NetWorkConstants.IS_GET_TENCENT_HEADER = true
                    NetWorkConstants.COMMON_OSS_HTTP = (resp.result as AgreementBean?)?.content ?: ""
                }

                "100042" -> {
                    NetWorkConstants.IS_GET_TENCENT2_HEADER = true
                    NetWorkConstants.IM_OSS_HTTP = (resp.result as AgreementBean?)?.content ?: ""

                }

                "31" -> {
                    Constants.friendNotice = (resp.result as AgreementBean?)?.content ?: ""
                }
            }
        } else {
            // A failure retries 3 seconds later with the combined list request rather than the
            // single code.
            Handler().postDelayed({
                retryAgreementList(activity)
            }, 3000)
        }
    }

    private fun retryAgreementList(activity: MainActivity) {
        activity.mViewModel.requestGetAgreementList("100041,100042")
    }

    /**
     * Each known code in the list updates the same URL globals and flags as handleAgreementResult.
     */
    private fun handleAgreementListResult(
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<*>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            (resp.result as MutableList<AgreementBean?>?)?.apply {
                for (bean in this) {
                    when (bean?.code) {
                        "100041" -> {
                            NetWorkConstants.IS_GET_TENCENT_HEADER = true
                            NetWorkConstants.COMMON_OSS_HTTP = bean?.content ?: ""
                        }
                        "100042" -> {
                            NetWorkConstants.IS_GET_TENCENT2_HEADER = true
                            NetWorkConstants.IM_OSS_HTTP = bean?.content ?: ""
                        }
                    }
                }
            }
        } else {
            // A failure retries after 3 seconds with retryAgreementListWithSpace.
            Handler().postDelayed({
                retryAgreementListWithSpace(activity)
            }, 3000)
        }
    }

    private fun retryAgreementListWithSpace(activity: MainActivity) {
        // The only difference from retryAgreementList is the leading space in the code string.
        activity.mViewModel.requestGetAgreementList(" 100041,100042")
    }

    private fun handleResultState(
        resp: com.zentalio.common.network.BaseResp<*>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
        }

    }

    private fun handleDialResult(
        viewModel: CommonViewModel,
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<*>
    ) {

        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.apply {
                val avDialBean = resp.result as AVDialBean?
                avDialBean?.apply {
                    // Status 2 shows the low-balance toast and reloads the gold list; the else
                    // branch reaches the user lookup only for status 1.
                    if (status == 2) { //系统提示
                        viewModel.showToast("金币余额不足")
                        viewModel.requestGoldQueryList(1)
                    } else {
                        if (status == 1 || status == 2) {
                            val strFateUserID =
                                activity.mVMMessage.QuickDating_DestUserId.toString()
                            ProfileManager.getInstance().getUserInfoByUserId(
                                strFateUserID, createDialUserInfoCallback(activity, avDialBean)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun createDialUserInfoCallback(
        activity: MainActivity,
        avDialBean: AVDialBean
    ): ProfileManager.GetUserInfoCallback {

        return object : ProfileManager.GetUserInfoCallback {
            override fun onSuccess(model: UserModel?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        }
    }

    private fun createQuickDatingUserInfoCallback(
        activity: MainActivity,
        avDialBean: AVDialBean
    ): ProfileManager.GetUserInfoCallback {

        return object : ProfileManager.GetUserInfoCallback {
            override fun onSuccess(model: UserModel?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        }
    }

    private fun createRequestUserInfoCallback(
        activity: MainActivity,
        request: AVDialC2CParams,
        result: BaseResp<*>
    ): ProfileManager.GetUserInfoCallback {

        return object : ProfileManager.GetUserInfoCallback {
            override fun onSuccess(model: UserModel?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        }
    }

    private fun handleDialRequestResult(
        viewModel: CommonViewModel,
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<*>
    ) {
        DemoLog.d("--lfc", "0 str_UserID")
        if (resp.dataState == DataState.STATE_SUCCESS) {
            DemoLog.d("--lfc", "00 str_UserID")
            resp.result?.apply {
                val avDialBean = resp.result as AVDialBean?
                avDialBean?.apply {
                    if (status == 2) { //系统提示
                        viewModel.showToast("金币余额不足")
                        viewModel.requestGoldQueryList(1)
                    } else {
                        DemoLog.d("--lfc", "000 str_UserID")
                        if (status == 1 || status == 2) {
                            // The id saved by onInviteeAccepted is the user looked up here.
                            activity.mViewModel.strQuickDating_Accept_ManID.let {

                                val strFateUserID = it
                                ProfileManager.getInstance().getUserInfoByUserId(
                                    strFateUserID,
                                    createQuickDatingUserInfoCallback(activity, this)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleDialResultStatus(
        resp: com.zentalio.common.network.BaseResp<*>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.apply {

            }
        }
    }

    private fun handleRequestBeanResult(
        activity: MainActivity,
        viewModel: CommonViewModel,
        bean: ResultWithRequestBean<*>
    ) {
        if (bean.result.dataState == DataState.STATE_SUCCESS) {
            val request = bean.request as AVDialC2CParams
            // enterType 1 follows the balance and user-lookup path; enterType 2 creates the room
            // directly with the card count or 0.
            if (request.enterType == 1) {
                val result = bean.result
                result?.apply {
                    if (status == 2) { //系统提示
                        viewModel.showToast("金币余额不足")
                        viewModel.requestGoldQueryList(1)
                    } else {
                        if (status == 1 || status == 2) {
                            val strFateUserID =
                                activity.mVMMessage.QuickDating_DestUserId.toString()
                            ProfileManager.getInstance().getUserInfoByUserId(
                                strFateUserID,
                                createRequestUserInfoCallback(activity, request, this)
                            )
                        }
                    }
                }
            } else if (request.enterType == 2) {
                // The room is created for the request's target, type and room id, with the card
                // count from the response or 0.
                bean?.let {
                    activity.dealCreatRoomRequest(
                        request.destUserId.toString(),
                        request.type,
                        (bean.result.result as AVDialBean?)?.cardCount ?: 0,
                        request.enterRoomID
                    )
                }

            }
        }
    }
    // ---- from MainActivity.8.kt

    private fun onAVDialC2CResult(commonViewModel: CommonViewModel, bean: ResultWithRequestBean<*>) {
        if (bean.result.dataState == DataState.STATE_SUCCESS) {
            val request = bean.request as AVDialC2CParams
            if (request.enterType == 1) {
                bean.result?.let { result ->
                    if (result.status == 2 && mySex == 1) {
                        // The low-balance toast appears only when mySex is 1; status 2 with any
                        // other value falls through to the user-lookup branch and creates the
                        // room.
                        commonViewModel.showToast("金币余额不足")
                        commonViewModel.requestGoldQueryList(1)
                    } else if (result.status == 1 || result.status == 2) {
                        // The room is created only after the profile lookup succeeds; a failed
                        // lookup is only logged.
                        ProfileManager.getInstance().getUserInfoByUserId(
                            mVMMessage.QuickDating_DestUserId.toString(),
                            object : ProfileManager.GetUserInfoCallback {
                                override fun onSuccess(model: UserModel?) {
                                    val avDialBean = result.result as AVDialBean?
                                    dealCreatRoomRequest(request.destUserId.toString(), request.type, avDialBean?.cardCount ?: 0, request.enterRoomID)
                                }

                                override fun onFailed(code: Int, msg: String?) {
                                    Log.e(TAG, "getUserInfoByUserId: $code $msg")
                                }
                            })
                    }
                }
            } else if (request.enterType == 2) {
                // enterType 2 skips the lookup and creates the room at once.
                val avDialBean = bean.result.result as AVDialBean?
                dealCreatRoomRequest(request.destUserId.toString(), request.type, avDialBean?.cardCount ?: 0, request.enterRoomID)
            }
        }
    }

    private fun onGoldQueryListForMainBanner(resp: BaseResp<List<GoldSetMealItemBean>>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.let { result ->
                Log.d(TAG, "goldQueryListDataForMainBanner: $result")
                // 取最后一个展示中的首充套餐
                var firstRecharge: GoldSetMealItemBean? = null
                // The loop keeps the last visible first-recharge item. Example: items [sale 3
                // shown, sale 1, sale 3 shown] pick the third.
                for (item in result) {
                    if (item.saleType == 3 && item.isShowSale == 1) {
                        firstRecharge = item
                    }
                }
                // The banner gets "1" and that item when one was found, otherwise "0" and null.
                showManBanner(if (firstRecharge != null) "1" else "0", firstRecharge, result)
            }
        }
    }

    private fun onMerchantOrderNoResult(commonViewModel: CommonViewModel, resp: BaseResp<DataBean>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.let { result ->
                subPayParams?.let {
                    // The order number is put on the stored subPayParams before requesting
                    // payment; nothing happens if no recharge choice was recorded.
                    it.merchantOrderNo = result.data
                    commonViewModel.requestSubPay(it)
                }
            }
        }
    }

    private fun onSubPayResult(resp: BaseResp<SubPayBean>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.let { result ->
                Constants.wechatPay = WechatPay.DynamicFocusFragment
                // payType 1 opens WeChat Pay and 2 opens Alipay; any other value starts no
                // payment.
                when (subPayParams?.payType) {
                    1 -> wxPay(mContext, result.partnerid, result.prepayid, result.noncestr, result.timestamp, result.sign)
                    2 -> alipayPay(this, result.body)
                }
            }
        }
    }

    private fun onLoadingInfo(info: LoadingInfo) {
        if (info.needLoading) {
            showLoading(info.loading)
        } else {
            showLoading(false)
        }
    }

    /**
     * Success tells profile screens to refresh via updateUserDetails and shows the completion
     * dialog.
     */
    private fun onAuthenticationResult(mineViewModel: MineViewModel, resp: BaseResp<*>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            LiveEventBus.get<Any?>("updateUserDetails").post(null)
            CompleteAuthenticationDialog(mContext) { }.show()
        }
    }

    private fun onQuickDatingResult(messageViewModel: MessageViewModel, resp: BaseResp<*>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            // The waiting tag is read as a number before being reset to "0", so the FINISH event
            // carries the id of the wait that just ended.
            val waitingTag = NetWorkConstants.QUICK_DATING_WATING_TAG.toInt()
            NetWorkConstants.QUICK_DATING_WATING_TAG = "0"
            LiveEventBus.get<CancelQuickDatingBean>("QuickMating_FINISH").post(CancelQuickDatingBean(waitingTag, "1"))
            // A destination id of 0 means no partner was set, and only a failure toast is shown.
            if (messageViewModel.QuickDating_DestUserId == 0) {
                messageViewModel.showToast("进入聊天失败！")
                return
            }
            mViewModel.requestAVDialC2C_VM5(messageViewModel.QuickDating_DestUserId, messageViewModel.QuickDating_RoomType)
        } else {
            messageViewModel.showToast(resp.msg ?: "")
        }
    }

    /**
     * Only failures are surfaced, with the server message or a default text.
     */
    private fun onCreatRoomResult(bean: ResultWithRequestBean<*>) {
        DemoLog.d("xxlfc", "creatRoomData:${bean.result.msg}")
        if (bean.result.dataState != DataState.STATE_SUCCESS) {
            DialogUitl.showSimpleTipDialog(this, bean.result.msg ?: "创建失败！")
        }
    }

    private fun showAccostedDialog(result: List<TodayFatePersonBean>?) {
        val todayDialog = TodayFateDialog(mContext) {
            // Chosen users get a batch greeting whose result continues the chain; choosing none
            // continues at once via HW_User_SetRandom.
            if (it.isNotEmpty()) {
                val list = it.map { it2 -> it2.userId }
                mViewModel?.requestBatchManSayHello(list, true)
            } else {
                LiveEventBus.get<Boolean?>("HW_User_SetRandom").post(null)
            }
        }
        result?.let { todayDialog.setDialogList(it) }
        todayDialog.show()
    }


    private fun showSpeedDatingListDialog(result: List<SpeedDatingUsersItemData>?) {
        manListDialog = SpeedDatingMenListDialog(mContext) {
            showToast("接听?$it")
        }
        result?.let {
            manListDialog?.setDialogList(it)
        }
        manListDialog?.callBack = object : OnCommonCallBack {
            // Non-numeric ids or types fall back to 0 after printing the exception; the quick-loot
            // request is sent either way.
            override fun onAchieve(strId: String, strType: String, type: Int) {
                var id = 0
                try {
                    id = strId.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var t = 0
                try {
                    t = strType.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mVMMessage.requestQuickLoot(myInfo.userId, id, t)
                manListDialog?.dismiss()
            }
        }
        manListDialog?.show()
    }

    private fun sendPhoneAlertTips(otherID: String) {
        //通过IM接口发送自定义提示消息
        val content = CustomChatTipMessage()
        content.chatTip = "风险提示：贸然添加联系方式可能存在风险，请注意防范。在${resources.getString(R.string.app_name)}聊天，安全有保障。《${resources.getString(R.string.app_name)}防诈骗指南》"
        // Type "8" marks a risk notice; it is sent through the REST send endpoint as a custom
        // element.
        content.type = "8"
        val msgContent = MsgContent(Gson().toJson(content), "", "", "")
        // The message random field is Random().nextInt(99999999), a value from 0 to 99999998; the
        // response and any failure are ignored.
        WebClient.getInstance()?.sendmsg("https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX, IMSendMsgParams(otherID, loginInfo.userId.toString(), "", arrayListOf(MsgBody(msgContent, "TIMCustomElem")), Random().nextInt(99999999), 2))?.enqueue(object :
            Callback<IMSendMsgBean> {
            override fun onResponse(call: Call<IMSendMsgBean>, response: Response<IMSendMsgBean>) {}
            override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {}
        })
    }

    /**
     * 显示聊天消息弹窗
     */
    private fun showChatMessageDialog(messageInfo: MessageInfo) {
        // A popup is skipped for own messages, for msgType 100026, and for messages older than 10
        // seconds.
        if (mBinding == null) return
        if (messageInfo.isSelf || messageInfo.msgType == 100026) return
        // Times are in seconds. Example: at now = 1000 s, a message at 989 is dropped because 989
        // < 990, while one at 991 is kept.
        if (messageInfo.msgTime < System.currentTimeMillis() / 1000 - 10) return
        // For loginInfo.sex 1 the popup also stays hidden inside a chat screen or while the
        // message tab is showing.
        if (loginInfo.sex == 1) {
            val activity = ActivityPageManager.getInstance().currentActivity ?: return
            val name = activity.localClassName
            if (name.contains("ChatActivity") || (mBinding != null && mBinding!!.viewPager2.currentItem == 2)) return
        }
        chatMessageDialog?.dismiss()
        chatMessageDialog = null

        // The dialog is attached to whichever activity is current, not necessarily this one, and
        // placed using statusBarHeight.
        chatMessageDialog = ChatMessageDialog(ActivityPageManager.getInstance().currentActivity, statusBarHeight, messageInfo, MainActivityShowChatMessageDialog11)
        chatMessageDialog?.show()
    }
    // ---- from MainActivity.9.kt

    private fun playAnimation(data: String, v2TIMMessage: V2TIMMessage) {
        // The payload JSON is dispatched by substring on businessID. While Constants.giftPlaying
        // is set, most gift types are ignored, and the current activity decides whether an
        // animation may play.
        if (data.contains("\"businessID\":\"gift\"")) {
            // 礼物消息
            if (Constants.giftPlaying) {
                return
            }
            val giftMessage = Gson().fromJson(data, CustomGiftMessage::class.java)
            // As receiver, the animation only plays inside chat or call screens; as sender it
            // plays on any screen.
            if (giftMessage.receiveUserId == loginInfo.userId.toString()) {
                if (ActivityPageManager.getInstance().currentActivity == null) {
                    return
                }
                if (!ActivityPageManager.getInstance().currentActivity.localClassName.contains("ChatActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCAudioCallActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCVideoCallActivity")
                ) {
                    return
                }
                // Type "4" plays the heartbeat animation; every other type plays the gift
                // animation named in the message.
                if (giftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, giftMessage.giftAnimation) {
                    }.show()
                }
            } else if (giftMessage.sendUserId == loginInfo.userId.toString()) {
                if (ActivityPageManager.getInstance().currentActivity == null) {
                    return
                }
                if (giftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, giftMessage.giftAnimation) {
                    }.show()
                }
            }
        } else if (data.contains("\"businessID\":\"award_gift\"")) {
            // 奖励礼物消息
            if (Constants.giftPlaying) {
                // Award gifts follow the same rules as plain gifts, except that the sender skips
                // the animation when sendType is "1".
                return
            }
            if (ActivityPageManager.getInstance().currentActivity == null) {
                return
            }
            // The current-activity check comes before parsing in this branch, so later calls on it
            // cannot see null.
            val awardGiftMessage = Gson().fromJson(data, CustomAwardGiftMessage::class.java)
            if (awardGiftMessage.receiveUserId == loginInfo.userId.toString()) {
                if (!ActivityPageManager.getInstance().currentActivity.localClassName.contains("ChatActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCAudioCallActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCVideoCallActivity")
                ) {
                    return
                }
                if (awardGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, awardGiftMessage.giftAnimation) {
                    }.show()
                }
            } else if (awardGiftMessage.sendUserId == loginInfo.userId.toString()) {
                // The sender branch returns for sendType "1", so only the receiver sees those
                // animations.
                if (awardGiftMessage.sendType == "1") {
                    return
                }
                if (awardGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, awardGiftMessage.giftAnimation) {
                    }.show()
                }
            }
        } else if (data.contains("\"businessID\":\"no_award_gift\"")) {
            // 非奖励礼物消息
            if (Constants.giftPlaying) {
                return
            }
            if (ActivityPageManager.getInstance().currentActivity == null) {
                return
            }
            // No-award gifts add one rule: during a call, a non-heartbeat gift plays only if it
            // comes from the current call partner.
            val noAwardGiftMessage = Gson().fromJson(data, CustomNoAwardGiftMessage::class.java)
            if (noAwardGiftMessage.receiveUserId == loginInfo.userId.toString()) {
                if (!ActivityPageManager.getInstance().currentActivity.localClassName.contains("ChatActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCAudioCallActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCVideoCallActivity")
                ) {
                    return
                }
                if (noAwardGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    //通话中只播放当前通话对象送的礼物
                    if (ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCAudioCallActivity") ||
                        ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCVideoCallActivity")
                    ) {
                        // Example: in a call with user 42, a gift from 42 plays; one from user 7
                        // is dropped without animation.
                        if (noAwardGiftMessage.sendUserId == Constants.currentAVCallUserID) {
                            GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, noAwardGiftMessage.giftAnimation) {
                            }.show()
                        }
                        return
                    }
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, noAwardGiftMessage.giftAnimation) {
                    }.show()
                }
            } else if (noAwardGiftMessage.sendUserId == loginInfo.userId.toString()) {
                if (noAwardGiftMessage.sendType == "1") {
                    return
                }
                if (noAwardGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, noAwardGiftMessage.giftAnimation) {
                    }.show()
                }
            }
        } else if (data.contains("\"businessID\":\"group_gift\"")) {
            // 群礼物消息
            if (Constants.giftPlaying) {
                return
            }
            if (ActivityPageManager.getInstance().currentActivity == null) {
                return
            }
            // Group gifts use groupGiftAnimation, and the sender is checked through the IM
            // message's sender instead of a field in the payload.
            val groupGiftMessage = Gson().fromJson(data, CustomGroupGiftMessage::class.java)
            if (groupGiftMessage.receiveUserId == loginInfo.userId.toString()) {
                if (!ActivityPageManager.getInstance().currentActivity.localClassName.contains("ChatActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCAudioCallActivity") &&
                    !ActivityPageManager.getInstance().currentActivity.localClassName.contains("TRTCVideoCallActivity")
                ) {
                    return
                }
                if (groupGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, groupGiftMessage.groupGiftAnimation) {
                    }.show()
                }
            } else if (v2TIMMessage.sender == loginInfo.userId.toString()) {
                // The null check repeats here because the sender branch calls getCurrentActivity
                // again.
                if (ActivityPageManager.getInstance().currentActivity == null) {
                    return
                }
                if (groupGiftMessage.type == "4") {
                    HeartbeatPlayDialog(ActivityPageManager.getInstance().currentActivity) {
                    }.show()
                } else {
                    GiveGiftPlayDialog(ActivityPageManager.getInstance().currentActivity, groupGiftMessage.groupGiftAnimation) {
                    }.show()
                }
            }
        }else if(data.contains("\"businessID\":\"xxy_secretary\"")){
            // 秘书消息
            if (ActivityPageManager.getInstance().currentActivity == null) {
                return
            }
            // Secretary messages do not depend on giftPlaying; only type "1" tasks younger than 10
            // seconds open a dialog, and only while none is showing.
            val secretaryMessage = Gson().fromJson(data, CustomXxySecretaryMessage::class.java)
            val msgTimestamp = v2TIMMessage.timestamp
            // 只处理10秒内的任务消息
            if(secretaryMessage.type=="1" && !Constants.isTaskDialogShow && msgTimestamp >= System.currentTimeMillis() / 1000 - 10){
                // Overlay permission is asked for only from API 23; older systems are passed true,
                // and a failing check keeps true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
                    var canDrawOverlays = true
                    try {
                        canDrawOverlays = Settings.canDrawOverlays(ActivityPageManager.getInstance().currentActivity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showCompleteTaskDialog(ActivityPageManager.getInstance().currentActivity,secretaryMessage,canDrawOverlays)
                }else{
                    showCompleteTaskDialog(ActivityPageManager.getInstance().currentActivity,secretaryMessage,true)
                }
            }
        }
        else if (data.contains("\"businessID\":\"invite_gift\"")) {
            if (Constants.giftPlaying) {
                return
            }
            val inviteGiftMessage = Gson().fromJson(data, CustomInviteGiftMessage::class.java)
            // Invite gifts are shown only when sent by the current call partner, not echoed from
            // self, and only on an audio or video call screen.
            if (inviteGiftMessage.sendUserId == Constants.currentAVCallUserID && !v2TIMMessage.isSelf) {
                val currentActivity = ActivityPageManager.getInstance().currentActivity ?: return
                if (!currentActivity.localClassName.contains("TRTCAudioCallActivity") && !currentActivity.localClassName.contains("TRTCVideoCallActivity")) {
                    return
                }
                InviteGiftDialog(currentActivity, inviteGiftMessage) { type: Int ->
                    when (type) {
                        0 -> {
                            // Choosing 0 records this message id as the last invite, which later
                            // call signals compare against.
                            Constants.lastInviteID = v2TIMMessage.msgID
                        }
                    }
                }.show()
            }
        } else if (data.contains("\"businessID\":\"red_packet_message\"")) {
            // Accost messages are only logged; own messages return early and others reach no
            // further handling.
            val chatUpMessage = Gson().fromJson(data, CustomChatUpMessage::class.java)
            val strFromID = if (chatUpMessage.sendUserId != null) {
                chatUpMessage.sendUserId!!
            } else {
                ""
            }
            val strIntegral = if (chatUpMessage.integral != null) {
                chatUpMessage.integral!!
            } else {
                "0"
            }
            loge(
                "xxlfc", "playAnimation 收到 搭讪消息 strFromID:" +
                        strFromID + " strIntegral: " + strIntegral + "time:" + v2TIMMessage.timestamp
            )
            if (strFromID == loginInfo.userId.toString()) {
                return
            }
        } else if (data.contains("av_call") && data.contains("call_type")) {
            // Call signaling is parsed twice: the outer message and then its data string as
            // CallDataBean.
            var callMessageBean = Gson().fromJson(data, CallMessageBean::class.java)
            var callDataBean = Gson().fromJson(callMessageBean.data, CallDataBean::class.java)
            callDataBean.room_id

            loge("notication_lfc", "callMessageBean.actionType：" + callMessageBean.actionType + "--Constants.lastInviteID: " + Constants.lastInviteID + "--callMessageBean.inviteID: " + callMessageBean.inviteID)
            Constants.lastInviteID.isBlank()
            // A cancel (actionType 2) for the last recorded invite clears a matching engine
            // callId, sets needCloseCallDialog and posts avCallCancel with the inviter. Any other
            // signal clears the flag.
            if (callMessageBean.actionType == 2 && Constants.lastInviteID == callMessageBean.inviteID) {
                if (TRTCAVCallImpl.sharedInstance(mContext).callId == callMessageBean.inviteID) {
                    TRTCAVCallImpl.sharedInstance(mContext).callId = ""
                }
                //呼叫已取消,通知关闭呼叫弹窗
                loge("custom data", "需要关闭呼叫弹窗")
                // showCallDialog reads this flag and shows "call ended" instead of a popup for the
                // cancelled invitation.
                Constants.needCloseCallDialog = true
                LiveEventBus.get<Any?>("avCallCancel").post(callMessageBean.inviter)
            } else {
                Constants.needCloseCallDialog = false
            }
            //应用在后台时收到他人的新呼叫邀请,弹出来电通知
            if (MainApp.instance.foregroundActivities <= 0
                && v2TIMMessage.sender != loginInfo.userId.toString()
                && !BrandUtil.isBrandXiaoMi() && callMessageBean.actionType == 1
                && Constants.lastInviteID != callMessageBean.inviteID
            ) {
                // In the background, a new actionType 1 invitation from someone else (not on
                // Xiaomi) is turned into a notification via MainActivityPlayAnimation19 after
                // fetching the sender profile.
                Constants.isIntentMain = false
                ProfileManager.getInstance().getUserInfoByUserId(v2TIMMessage.sender,object : ProfileManager.GetUserInfoCallback{
                    override fun onSuccess(model: UserModel?) {
                        var message: V2TIMMessage = v2TIMMessage
                        // The room id travels in the message's nameCard and the avatar in faceUrl;
                        // the received message object itself is modified.
                        message.nameCard = callDataBean.room_id.toString()
                        message.faceUrl = model?.userAvatar
                        MainActivityPlayAnimation19(message, callDataBean, this@MainActivity).onSuccess(model ?: UserModel())
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        // A failed profile fetch still shows the notification, with an empty
                        // UserModel.
                        MainActivityPlayAnimation19(v2TIMMessage, callDataBean, this@MainActivity).onSuccess(UserModel())

                    }

                })
            } else {
                // Outside that background case the invite id is remembered, so a later cancel with
                // the same id can be matched.
                Constants.lastInviteID = callMessageBean.inviteID
            }
        }
    }
    // ---- from MainActivity.10.kt

    private val mAdapter by lazy {
        MainVpAdapter(this, fragments)
    }

    //背景白色按钮显示
    private val showMineColor by lazy {
        Color.parseColor("#f7f6f6")
    }
    private val showGrateColor by lazy {
        Color.parseColor("#f4f5f6")
    }
    //按钮显示黑色
    private val showBlackColor by lazy {
        Color.parseColor("#222222")
    }
    //按钮显示灰色
    private val showGrayColor by lazy {
        Color.parseColor("#A3A3A3")
    }

    /**
     * 发送msg
     */
    internal fun sendChatTip(
        message: String,
        userId: String,
        strIDFrom: String = loginInfo.userId.toString(),
        strType: String = "1",
        integral: String = "",
        strTime: String = ""
    ) {
        // type "6" puts the integral in giftName; type "7" builds "from!!integral", e.g. "123!!2",
        // which onNewMessage splits into winner id and room type.
        val messag = CustomChatTipMessage()
        messag.chatTip = message
        messag.type = strType
        if (strType == "6") {
            messag.giftName = integral
        }
        if (strType == "7") {
            messag.giftName = "$strIDFrom!!$integral"
        }
        // strIDFrom is the first party and userId the second, the reverse of the order used in
        // sendPhoneAlertTips; delivery results are ignored.
        WebClient.getInstance()?.sendmsg(
            "https://console.tim.qq.com/v4/openim/sendmsg" + NetWorkConstants.IM_API_SUFFIX,
            IMSendMsgParams(
                strIDFrom, userId,
                "",
                arrayListOf(MsgBody(MsgContent(Gson().toJson(messag), "", strTime, ""), "TIMCustomElem")),
                Random().nextInt(99999999), 2
            )
        )?.enqueue(object : Callback<IMSendMsgBean> {
            override fun onResponse(
                call: Call<IMSendMsgBean>,
                response: Response<IMSendMsgBean>
            ) {

            }
            override fun onFailure(call: Call<IMSendMsgBean>, t: Throwable) {

            }
        })
    }

    /**
     * Runs the sign-in, avatar and authentication flow only on its first call, and only on the
     * first qualifying check of the day; every other path posts HW_User_SetRandom.
     */
    internal fun boyAndGirlDialog() {
        DemoLog.d("xxlfc", "sigInData 01  "+firstGetVersion)
        if (firstGetVersion) {
            // The update dialog mark is cleared, so a later onResume asks for the version again.
            isUpdateVersionShow = false
            DemoLog.d("xxlfc", "sigInData 02   ")
            if (TimeUtils.isTodayFirstSignOrHead()) {
                DemoLog.d("xxlfc", "sigInData 04")
                myInfo.apply {
                    if (sex == 1) {
                        DemoLog.d("xxlfc", "sigInData 05")
                        // For sex 1 the sign-in request runs, and handleSignInResult decides on
                        // the sign-in dialog and the next event.
                        mViewModel.requestSigIn()
                    } else {
                        // For other users the sign-in date is written here, since no sign-in
                        // request is made for them.
                        SpUtils.put("lastLoginTimeSign", SimpleDateFormat("yyyy-MM-dd").format(Date()))
                        // An avatar counts as set when non-empty and not containing "man.jpg";
                        // without one, the upload tip opens instead.
                        if (!headPortrait.isNullOrEmpty() && !headPortrait.contains(
                                "man.jpg"
                            )
                        ) {
                            // A real-person check of 1 with status 2 skips the authentication
                            // dialog and goes straight to the guide event.
                            if (isReal==1 && status==2) {
                                LiveEventBus.get<Any?>("firstSignOpenGuide").post(null)
                            } else {
                                CompleteAuthenticationDialog(mContext) {
                                    when (it) {
                                        1 -> {
                                            // judgeShowTeenDialog is raised so onResume posts
                                            // Show_Teen_Dialog after returning from
                                            // authentication.
                                            judgeShowTeenDialog = true
                                            ARouter.getInstance()
                                                .build("/mine/RealPeopleAuthenticationActivity")
                                                .navigation()
                                        }
                                        2 -> {
                                            // Choice 2 needs the real-person check first;
                                            // otherwise a toast shows and the guide event follows
                                            // 1.5 seconds later on the main looper.
                                            if (isReal!=1){
                                                showToast("请先进行真人认证")
                                                Handler(Looper.getMainLooper()).postDelayed({
                                                    LiveEventBus.get<Any?>("firstSignOpenGuide").post(null)
                                                                                            },1500)
                                            } else {
                                                judgeShowTeenDialog=true
                                                ARouter.getInstance()
                                                    .build("/mine/PersonalAuthenticationActivity")
                                                    .navigation()
                                            }
                                        }
                                        3 -> {
                                            // Choice 3 skips authentication and continues the
                                            // chain.
                                            LiveEventBus.get<Any?>("HW_User_SetRandom").post(null)
                                        }
                                        else -> {

                                        }
                                    }
                                }.show()
                            }
                        } else {
                            NewUploadHeadTipDialog(mContext, {
                                var permissDialog: PermissInfoAlertDialog? = null
                                permissDialog = PermissionUtils.checkPermissionWithDialog(
                                    this@MainActivity,
                                    arrayOf(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                    ),
                                    "存储权限:用于用户选取本地图片上传头像；\n相机权限:用于拍照上传头像；"
                                )
                                RxPermissions(this@MainActivity)
                                    .request(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                    ).subscribe {
                                        permissDialog?.dismiss()
                                        // On success storage access is announced via
                                        // getSDPermission and the camera-or-album menu opens;
                                        // PictureMenuClickHandler handles the choice.
                                        if (it) {
                                            LiveEventBus.get<Any?>("getSDPermission").post(null)
                                            MoreMenuDialog(
                                                mContext,
                                                arrayListOf<DialogMenuBean>(
                                                    DialogMenuBean("拍照上传", 1),
                                                    DialogMenuBean("从相册选择", 2)
                                                ),
                                                menuClickListener = PictureMenuClickHandler(this@MainActivity)
                                            ).show()
                                        } else {
                                            // Refusal sets openSettings, so onResume calls this
                                            // method again after the user returns.
                                            OpenPermissionDialog(
                                                mContext,
                                                "选择头像需要读取储存卡、相机权限"
                                            ) {
                                                // 从系统设置返回后在 onResume 中重新弹出
                                                openSettings = true
                                            }.show()
                                        }
                                    }
                            }, {}).show()
                        }
                    }
                }
            } else {
                LiveEventBus.get<Any?>("HW_User_SetRandom").post(null)
            }
        } else {
            LiveEventBus.get<Any?>("HW_User_SetRandom").post(null)
        }
        // Cleared on every path, so later calls go straight to HW_User_SetRandom.
        firstGetVersion = false
    }

    override fun onResume() {
        super.onResume()
        Log.d("xxx-onResume", "onResume")
        // While the stored teens switch is "1", every resume opens the teen settings screen.
        if ((SpUtils.getString("teens_switch", "2") ?: "2") == "1") {
            ARouter.getInstance().build("/mine/TeensSettingActivity").navigation()
        }
        LiveEventBus.get<Any?>("ReGetPmActivity").post(null)
        // Versions are requested again until a successful version result marks the dialog as
        // handled.
        if (!isUpdateVersionShow) {
            mViewModel.requestGetNewVersion()
        }
        // Chat ratio settings are reloaded while any of vipChatRate, chatA or chatB is still 0.0.
        if (Constants.chatRatioBean.vipChatRate==0.0 || Constants.chatRatioBean.chatA==0.0 || Constants.chatRatioBean.chatB==0.0) mViewModel.requestGetChatRatioConf()
        if (openSettings) {
            // firstGetVersion is already false after the first call, so this call takes the branch
            // that posts HW_User_SetRandom.
            boyAndGirlDialog()
            openSettings = false
        }

        // Each agreement code is requested until its handler sets the matching fetched flag.
        if (!NetWorkConstants.IS_GET_TENCENT_HEADER) {
            mViewModel.requestGetAgreement("100041", false)
        }
        if (!NetWorkConstants.IS_GET_TENCENT2_HEADER) {
            mViewModel.requestGetAgreement("100042", false)
        }
        // The teen flag is consumed once: reset first, then the event is posted.
        if (judgeShowTeenDialog) {
            judgeShowTeenDialog = false
            LiveEventBus.get<Any?>("Show_Teen_Dialog").post(null)
        }
        //通知栏点击处理
        handleOfflinePush()

        // 快速会更新信号监测
        if (myInfo.sex == 2 && !isFirstCreat) {
            try {
                LocalLogUtil.writerlogHeart("!reliableClient?.isConected!! ${!reliableClient?.isConected()!!}  是否断开: ${reliableClient != null && !reliableClient!!.isConected()}  \n${reliableClient?.getLastReceiveTime()}-- lastReceive  msg time ： ${dateToStrLong(reliableClient?.getLastReceiveTime()?.let { Date(it*1000) })}")
            } catch (ex: Exception) {
                ex.printStackTrace();
            }
            try {
                // For sex 2, from the second resume on, a client that exists but is disconnected
                // is told to reconnect; errors are only printed.
                if (reliableClient != null && !reliableClient!!.isConected()) {
                    LocalLogUtil.writerlogHeart(" reConnect ");
                    reliableClient?.reConnect()
                }
            } catch (ex: Exception) {
                ex.printStackTrace();
            }
        }
        isFirstCreat = false
        // Every resume, including the first, posts Quick_Dating_Check after isFirstCreat is
        // cleared.
        LiveEventBus.get<Any?>("Quick_Dating_Check").post(null)
    }
    /**
     * Formats as "yyyy-MM-dd HH:mm:ss" in the default locale and time zone.
     */
    fun dateToStrLong(dateDate: Date?): String? {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simpleDateFormat.format(dateDate)
    }
    private fun handleOfflinePush() {
        // Reads the activity's current intent property, so only an offline-push flag on that
        // intent is handled, and only when a base call listener is registered.
        if (intent.getBooleanExtra("is_offline_push", false)) {
            val listener: IBaseLiveListener? = TUIKitLiveListenerManager.getInstance().baseCallListener
            if (listener != null) {
                listener.handleOfflinePushCall(intent)
            }
        }
    }
    private fun initPush() {
        // The OPPO push SDK is initialized on every device before the brand-specific branch and
        // again in prepareOEMPushToken.
        HeytapPushManager.init(this, true)
        setOfflinePunshCallBack()
        // Brand checks pick the registration: Xiaomi registers with its app id and key, Huawei
        // turns push on, vivo initializes its client, and any other brand reaches the OPPO support
        // check.
        if(BrandUtil.isBrandXiaoMi()) {
            // 小米离线推送
            MiPushClient.registerPush(
                this,
                PrivateConstants.XM_PUSH_APPID,
                PrivateConstants.XM_PUSH_APPKEY
            )
        } else if(BrandUtil.isBrandHuawei()) {
            //华为离线推送
            HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener { }
        } else if(BrandUtil.isBrandVivo()) {
            // vivo离线推送
            PushClient.getInstance(applicationContext).initialize()
        } else {
            // OPPO离线推送
            HeytapPushManager.isSupportPush(this)
        }
        // Token preparation runs after registration on every call, including calls from
        // onNewIntent.
        prepareOEMPushToken()
    }
    // 离线推送点击回调
    private fun setOfflinePunshCallBack() {
        // The callback passes the "ext" string of a tapped offline notification to
        // TUIUtils.handleOfflinePush with SplashActivity as the target class; other keys or a null
        // param map are ignored.
        TUICore.registerEvent(
            "offlinePushNotifyEvent",
            "notifyNotificationEvent"
        ) { key: String, subKey: String, param: Map<String, Any?>? ->
            LocalLogUtil.d("push_lfc", "onNotifyEvent key = $key" + "subKey = $subKey")
            if ("offlinePushNotifyEvent" == key && "notifyNotificationEvent" == subKey && param != null) {
                TUIUtils.handleOfflinePush(
                    param["ext"] as String?,
                    this@MainActivity,
                    SplashActivity::class.java,
                    null
                )
            }
        }
    }
    // ---- from MainActivity.11.kt

    private fun prepareOEMPushToken() {
        LocalLogUtil.writerlog("push_lfc   : isBrandHuawei: " + BrandUtil.isBrandHuawei() + " isBrandVivo: " + BrandUtil.isBrandVivo() + "   getBrand " + TUIBuild.getBrand()+ "  getManufacturer " + TUIBuild.getManufacturer() +" ")
        logd("push_lfc","   : isBrandHuawei: " + BrandUtil.isBrandHuawei() + " isBrandVivo: " + BrandUtil.isBrandVivo() + "   getBrand " + TUIBuild.getBrand()+ "  getManufacturer " + TUIBuild.getManufacturer() +" ")
        //设置三方推送回调
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()

        // The stored token is pushed to IM first; each brand branch then fetches a fresh token and
        // pushes it again.
        if (BrandUtil.isBrandHuawei()) {
            //华为离线推送
            logd("push_lfc","huawei get token: 111 ")
            // The HMS getToken call blocks, so it runs on a new Thread; only ApiException is
            // caught and logged.
            object : Thread() {
                override fun run() {
                    try {
                        val appId = AGConnectServicesConfig.fromContext(this@MainActivity).getString("client/app_id")
                        val token = HmsInstanceId.getInstance(this@MainActivity).getToken(appId, "HCM");
                        logd("push_lfc","huawei get token:$token")
                        LocalLogUtil.writerlog("push_lfc华为 prepareOEMPushToken  : appId: $appId token: $token")
                        System.out.print("华为 prepareOEMPushToken  : appId: $appId token: $token")
                        // An empty token is neither stored nor sent to IM.
                        if (!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token)
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
                        }
                    } catch (e: ApiException) {
                        logd("push_lfc","华为 e   : $e  ")
                        LocalLogUtil.writerlog("push_lfc华为 e   : $e  ")
                        System.out.print("华为 e   : $e  ")
                    }
                }
            }.start()
        } else if (BrandUtil.isBrandVivo()) {
            //vivo离线推送
            val pushClient: PushClient = PushClient
                .getInstance(this)
            pushClient.turnOnPush(object : IPushActionListener {
                override fun onStateChanged(state: Int) {
                    // State 0 means push was turned on, and the regId is then stored and sent; any
                    // other state is only logged.
                    if (state == 0) {
                        val regId = pushClient.regId
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId)
                        LocalLogUtil.writerlog("push_lfcvivo prepareOEMPushToken  : regId: $regId  ")
                        System.out.println("push_lfcvivo prepareOEMPushToken  : regId: $regId  ")
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()

                    } else {
                        LocalLogUtil.writerlog("push_lfcvivo prepareOEMPushToken  : 不支持离线推送！  ")
                    }
                }
            })
        } else if (HeytapPushManager.isSupportPush(this)) {
            //OPPO离线推送
            val oppoPushImpl = OPPOPushImpl()
            //创建OPPO的NotificationChanel
            oppoPushImpl.createNotificationChannel(this)
            // An OPPO notification channel is created before registration, with the OPPOPushImpl
            // instance receiving registration callbacks.
            HeytapPushManager.init(this, false)
            HeytapPushManager.register(
                this,
                PrivateConstants.OPPO_PUSH_APPKEY,
                PrivateConstants.OPPO_PUSH_APPSECRET,
                oppoPushImpl
            )
        }
    }

    override fun onBackPressed() {
        // Two presses within 2000 ms exit; e.g. presses at 0 and 1500 ms exit, while presses at 0
        // and 2500 ms only show the toast again and restart the window.
        if (System.currentTimeMillis() - firstPressedTime < 2000L) {
            super.onBackPressed()
            ActivityPageManager.getInstance().finishAllActivity()
            // After all activities finish, the process is killed, so nothing stays running in the
            // background.
            Process.killProcess(Process.myPid())
        } else {
            showToast("再按一次退出")
            firstPressedTime = System.currentTimeMillis()
        }
    }

    private fun initIMListener() {}

    /** Connects the quick-match channel and logs in once the hub is up; its messages refresh the speed-dating list. */
    private fun initSignalr() {
        // Only the first call builds a client; later calls from the Show_Teen_Dialog and
        // myInfoData observers return here, and a missing binding also stops it.
        if (reliableClient != null) return
        val binding = mBinding ?: return
        // The hub lives at HTTP_HOST + "chatHub". Handler messages arrive on the main looper; only
        // what == 1002 reloads the speed-dating users, and every message is reported as handled.
        reliableClient = ReliableClient(NetWorkConstants.HTTP_HOST + "chatHub", Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 1002) Timer().schedule(SpeedDatingUsersLoadTask(this, msg.obj, binding), 0)
            true
        })
        // The auth task runs at once on a new Timer thread right after the client is created.
        Timer().schedule(SignalrAuthTimerTask(this), 0)
    }

    /**
     * Opens settings through AppUtil.toSettings only while overlay drawing is not allowed.
     */
    private fun applyFloatWindow() {
        if (!Settings.canDrawOverlays(this)) AppUtil.toSettings(this)
    }

    fun getUserAgentAndIP(): String = ""


    override fun getLayoutId(): Int = R.layout.activity_main
    /**
     * The quick-match client logs out before the base class tears down the activity.
     */
    override fun onDestroy() {
        reliableClient?.LogOut()
        super.onDestroy()
    }
}
