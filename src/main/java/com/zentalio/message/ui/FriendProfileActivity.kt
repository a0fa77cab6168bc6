/*
 * Shows the chat settings for one C2C contact and applies them through the Tencent IM SDK and a
 * Koin-provided CommonViewModel. initData reads the intent extra "content", which is either a
 * ChatInfo or a ContactItemBean, and uses it to fill mUserId and contactItemBean. It then starts
 * SDK queries and view-model requests, and their callbacks set the switches and labels.
 * initViewModel observes the view-model's LiveData so server results update the invisibility
 * label, the price text and agreement navigation, while click and the switch listeners send
 * changes back to the SDK or server. Effects on other screens go through LiveEventBus keys, and
 * conversation-level calls build the conversation ID as "c2c_" followed by mUserId.
 */
package com.zentalio.message.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.UserOnlineStateInfoBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityFriendProfileBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 好友信息界面
 */
@Route(path = "/message/FriendProfileActivity")
class FriendProfileActivity : BaseActivity<ActivityFriendProfileBinding>() {

    /**
     * View model whose requests are started from initData, the tvInvisible dialog and the
     * setVisibleToUserResultData observer. Their results come back through the observers
     * registered in initViewModel.
     */
    private val mViewModel: CommonViewModel by viewModel()
    /**
     * Holds the contact's nickname, avatar, remark and blacklist flag. For a ContactItemBean extra
     * initData replaces it wholesale; for a ChatInfo the getUsersInfo and getBlackList callbacks
     * fill it piece by piece. tvAdd reads remark, then nickname, from it to title the chat.
     */
    private var contactItemBean = ContactItemBean()
    /**
     * Server flag for hiding the current user's online state from this contact: 0 means not
     * hidden, any other value hidden. It is set from the first online-state result and read by
     * tvInvisible to pick the dialog text and the value to send (0 sends 1, anything else sends
     * 0).
     */
    private var isToItsHide = 0
    /**
     * Contact's IM user ID, empty until initData matches an extra. It must parse as an Int
     * wherever toInt() is applied: requestUserMsgDetailV3, PersonalDetailsActivity and
     * SetToItsHide.
     */
    var mUserId = ""

    override fun getLayoutId(): Int = R.layout.activity_friend_profile

    /**
     * Makes the included toolbar the immersion bar's title bar, gives it a back arrow that
     * finishes the activity, and sets the title. The ImmersionBar settings take effect only when
     * init() runs at the end of the apply chain.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.run {
                titleBar(clToolbar)
                toolbar.run {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener {
                        finish()
                    }
                }
                tvTitle.text = "聊天设置"
            }
        }.init()
    }

    override fun initView() {
        // Exposes this activity to the layout's data-binding variable named activity.
        mBinding?.activity = this
    }

    override fun initListener() {
        mBinding?.run {
            // A checked switch maps to receiving messages without notification; an unchecked
            // switch maps to normal receiving. The option is set for the single ID mUserId.
            switchDisturb.setOnCheckedChangeListener { p0, p1 ->
                val type =
                    if (p1) V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE else V2TIMMessage.V2TIM_RECEIVE_MESSAGE

                V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(
                    arrayListOf(mUserId),
                    type,
                    object : V2TIMCallback {
                        override fun onSuccess() {
                        }

                        override fun onError(code: Int, desc: String?) {
                            // On failure the switch is reset to unchecked, whatever state was
                            // requested.
                            p0.isChecked = false
                        }
                    }
                )

            }

            // The isPressed check limits pinning to user taps, so when initData sets isChecked
            // from conversationList, pinConversation is not called.
            switchTop.setOnCheckedChangeListener { p0, isChecked ->
                if (p0.isPressed) {
                    V2TIMManager.getConversationManager().pinConversation(
                        "c2c_$mUserId",
                        isChecked,
                        object : V2TIMCallback {
                            override fun onSuccess() {
                            }

                            override fun onError(code: Int, desc: String?) {
                                p0.isChecked = false
                            }
                        }
                    )
                }
            }

            // Checked adds the contact to the blacklist and unchecked removes it, again only for
            // user taps because of the isPressed check.
            switchBlack.setOnCheckedChangeListener { p0, isChecked ->
                if (p0.isPressed) {
                    if (isChecked)
                        // After blacklisting, deleteFriend is posted with the user ID and the c2c
                        // conversation is deleted with its result ignored. The activity finishes
                        // without waiting for that deletion callback.
                        V2TIMManager.getFriendshipManager().addToBlackList(arrayListOf(mUserId),
                            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                                override fun onSuccess(p0: List<V2TIMFriendOperationResult>?) {
                                    LiveEventBus.get("deleteFriend", String::class.java).post(mUserId)
                                    V2TIMManager.getConversationManager()
                                        .deleteConversation("c2c_$mUserId", object : V2TIMCallback {
                                            override fun onSuccess() {
                                            }

                                            override fun onError(p0: Int, p1: String?) {
                                            }
                                        })
                                    finish()
                                }

                                override fun onError(p0: Int, p1: String?) {
                                }

                            })
                    else {
                        // Removing from the blacklist changes nothing locally: both callbacks are
                        // empty and the switch stays where the user left it.
                        V2TIMManager.getFriendshipManager()
                            .deleteFromBlackList(arrayListOf(mUserId),
                                object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                                    override fun onSuccess(p0: List<V2TIMFriendOperationResult>?) {
                                    }

                                    override fun onError(p0: Int, p1: String?) {
                                    }

                                })
                    }
                }
            }
        }

    }

    override fun initData() {
        mBinding?.run {
            // The extra's type chooses the path below. A ChatInfo makes the screen fetch profile
            // and blacklist state from the SDK; a ContactItemBean already carries them. Any other
            // type leaves mUserId unchanged, so it stays empty on first entry.
            val data = intent.getSerializableExtra("content")
            contactItemBean = ContactItemBean()
            // The invisibility row and its divider are shown only when myInfo.sex equals 2.
            tvInvisible.visibility = if (myInfo.sex == 2) View.VISIBLE else View.GONE
            line1.visibility = if (myInfo.sex == 2) View.VISIBLE else View.GONE
            if (data is ChatInfo) {
                mUserId = data.id
                // Each time the screen is opened from a ChatInfo, a single-direction friend
                // request is sent to the chat partner; the outcome is only logged.
                addUserFriend()
                V2TIMManager.getInstance().getUsersInfo(arrayListOf(mUserId),
                    object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                        override fun onSuccess(p0: List<V2TIMUserFullInfo>?) {
                            // Only a result with exactly one element is used, matching the single
                            // ID requested. Nickname and avatar are copied into contactItemBean so
                            // tvAdd can title the chat.
                            if (p0 != null && p0.size == 1) {
                                val info = p0[0]
                                contactItemBean.nickname = info.nickName
                                contactItemBean.avatarurl = info.faceUrl
                                loadImage(mContext, ivHeader, info.faceUrl, R.drawable.ic_head_default)
                                tvName.text = info.nickName
                            }
                        }

                        override fun onError(p0: Int, p1: String?) {}

                    })

                V2TIMManager.getFriendshipManager()
                    .getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
                        // Scans the whole blacklist for mUserId. A match sets both the bean flag
                        // and the switch, and because the listener requires isPressed, this
                        // programmatic change does not call addToBlackList.
                        override fun onSuccess(p0: List<V2TIMFriendInfo>?) {
                            if (p0 != null && p0.size > 0) {
                                for (info in p0) {
                                    if (info.userID == mUserId) {
                                        contactItemBean.isBlackList = true
                                        switchBlack.isChecked = true
                                    }
                                }
                            }
                        }

                        override fun onError(p0: Int, p1: String?) {
                        }

                    })
            } else if (data is ContactItemBean) {
                contactItemBean = data
                mUserId = data.id
                // Opening from a ContactItemBean forces isFriend to true. Remark and blacklist
                // state come straight from the bean.
                contactItemBean.isFriend = true
                loadImage(mContext, ivHeader, data.avatarurl, R.drawable.ic_head_default)
                tvName.text = data.nickname
                tvRemark.text = data.remark
                switchBlack.isChecked = data.isBlackList
            }
            // Both requests are keyed by mUserId. Their results arrive at the userMsgDetailDataV3
            // and getOnlineStateResultData observers in initViewModel.
            mViewModel.requestUserMsgDetailV3(mUserId.toInt())
            mViewModel.GetUserOnlineList(mUserId)
            // The initial pin state comes from the cached Constants.conversationList, not from the
            // SDK. If no entry matches, switchTop keeps its layout default.
            Constants.conversationList.forEach {
                if (it.conversationId == "c2c_${mUserId}") {
                    switchTop.isChecked = it.isTop
                }
            }
            V2TIMManager.getMessageManager()
                .getC2CReceiveMessageOpt(
                    arrayListOf(mUserId),
                    object : V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> {
                        override fun onSuccess(p0: List<V2TIMReceiveMessageOptInfo>?) {
                            // Only the first entry is read because one ID was queried. The switch
                            // is checked only for the receive-without-notification option.
                            if (!p0.isNullOrEmpty()) {
                                val type = p0[0].c2CReceiveMessageOpt
                                switchDisturb.isChecked =
                                    type == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE
                            }
                        }

                        override fun onError(p0: Int, p1: String?) {
                            switchDisturb.isChecked = false
                        }

                    })

            // Remark text posted on editFriendRemark, whose editor llRemark opens, is first saved
            // to the SDK friend profile. tvRemark is updated only when that save succeeds, and the
            // observer follows this activity's lifecycle.
            LiveEventBus.get("editFriendRemark", String::class.java)
                .observe(this@FriendProfileActivity) {
                    val friendInfo = V2TIMFriendInfo()
                    friendInfo.userID = mUserId
                    friendInfo.friendRemark = it
                    V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo,
                        object : V2TIMCallback {
                            override fun onSuccess() {
                                tvRemark.text = it
                            }

                            override fun onError(p0: Int, p1: String?) {
                                DemoLog.d("xxlfc", "code $p0  desc:$p1")
                            }

                        })

                }

            (LiveEventBus.get<Any>("paySuccess")).observe(this@FriendProfileActivity) {
                // Only reads the current pay source; nothing is changed here
                Constants.wechatPay
                WechatPay.FriendProfileActivity
            }
        }
    }

    /**
     * Builds a friend-add application for mUserId with the single-direction type and submits it.
     * Both outcomes are only logged, and errors are logged with the text from
     * ErrorMessageConverter.
     */
    private fun addUserFriend() {
        val v2TIMFriendAddApplication = V2TIMFriendAddApplication(mUserId)
        v2TIMFriendAddApplication.addType = V2TIMFriendInfo.V2TIM_FRIEND_TYPE_SINGLE
        V2TIMManager.getFriendshipManager()
            .addFriend(v2TIMFriendAddApplication, object : V2TIMValueCallback<V2TIMFriendOperationResult> {
                override fun onSuccess(p0: V2TIMFriendOperationResult?) {
                    DemoLog.i("f_lfc","addFriend success")
                }

                override fun onError(p0: Int, p1: String?) {
                    DemoLog.e("f_lfc","addFriend err code = $p0, desc = ${ErrorMessageConverter.convertIMError(p0, p1)}")
                }

            })
    }

    override fun initViewModel() {
        mBinding?.run {
            // Shows the loading indicator only when the request asked for one; otherwise any
            // indicator is hidden.
            mViewModel.loadingLiveData.observe(this@FriendProfileActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            mViewModel.getOnlineStateResultData.observe(this@FriendProfileActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val result = (it.result as? List<UserOnlineStateInfoBean>) ?: arrayListOf()
                    if (result.isNotEmpty()) {
                        // Only the first online-state entry is used, and a null isToItsHide counts
                        // as "0". For example, "0" makes the label offer hiding, while "1" makes
                        // it offer cancelling. The string must be numeric for toInt().
                        isToItsHide = (result.first().isToItsHide ?: "0").toInt()
                        tvInvisible.text = if (isToItsHide == 0) "在线对其隐身" else "取消对其隐身"
                    }
                }
            }

            mViewModel.userMsgDetailDataV3.observe(this@FriendProfileActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val result = it.result
                    if (result != null) {
                        // chatPrice is turned into a string, an empty string becomes "0", and the
                        // result is formatted with showMoney and given the per-message coin
                        // suffix.
                        tvHomeTown.text = "${
                            result.chatPrice.toString().ifEmpty { "0" }.showMoney()
                        }金币/条"
                    }
                }
            }

            // A successful agreement result opens the common web view with the returned content
            // and title.
            mViewModel.agreementData.observe(this@FriendProfileActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val result = it.result
                    if (result != null) {
                        ARouter.getInstance()
                            .build("/common/WebViewContentActivity")
                            .withString("KEY_WEBVIEW_PATH", result.content)
                            .withString("KEY_WEBVIEW_TITLE", result.title).navigation()
                    }
                }
            }


            // After a hide or unhide succeeds, restUserVisible is posted and the online list is
            // fetched again, so getOnlineStateResultData refreshes isToItsHide and the label. A
            // toast is then shown.
            mViewModel.setVisibleToUserResultData.observe(this@FriendProfileActivity) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    if (it.result != null) {
                        LiveEventBus.get<Any>("restUserVisible").post(null)
                        mViewModel.GetUserOnlineList(mUserId)
                        mViewModel.showToast("设置成功！")
                    }
                }
            }
        }
    }


    /**
     * Matches the clicked view by identity against the binding's views; views not listed do
     * nothing.
     */
    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                clFriendDetails -> {
                    ARouter.getInstance()
                        .build("/home/PersonalDetailsActivity")
                        .withInt("userId", mUserId.toInt()).navigation()
                }
                llRemark -> {
                    ARouter.getInstance()
                        .build("/message/EditFriendRemarkActivity")
                        .withString("result", tvRemark.text.toString())
                        .navigation()
                }
                // Opens the report screen with type 3, the shown name and the contact ID as
                // detailsId.
                tvReport -> {
                    ARouter.getInstance().build("/common/ReportActivity")
                        .withString("name", tvName.text.toString())
                        .withInt("type", 3)
                        .withString("detailsId", mUserId)
                        .navigation()
                }
                tvInvisible -> {
                    // An empty mUserId means initData matched no extra, so the action stops with a
                    // toast before toInt() is applied to an empty string.
                    if (mUserId.isEmpty()) {
                        showToast("用户信息获取失败，请刷新会话列表后重新进入！")
                        return
                    }
                    val title = if (isToItsHide == 0) "在线对其隐身" else "取消在线对其隐身"
                    val content =
                        if (isToItsHide == 0) "选择在线对其隐身后，对方无法查看你的在线状态，可在聊天设置内取消对其隐身。" else "取消在线对其隐身后，对方可以查看你的在线状态，可在聊天设置内再次设置对其隐身。"
                    PublicDialog(mContext) {
                        // The dialog callback value 2 is treated as confirmation, and only then is
                        // the flipped flag sent. The label does not change here; it updates when
                        // the setVisibleToUserResultData observer fetches the online list again.
                        if (it == 2) {
                            mViewModel.SetToItsHide(myInfo.userId, mUserId.toInt(), if (isToItsHide == 0) 1 else 0)
                        }
                    }.setTitle(title).setContent(content).show()
                }
                // After confirmation (callback value 2), the C2C history for mUserId is cleared.
                // cleanChatHistory listeners are notified only on success.
                tvCleanRecord -> {
                    PublicDialog(mContext) {
                        if (it == 2) {
                            V2TIMManager.getMessageManager()
                                .clearC2CHistoryMessage(mUserId, object : V2TIMCallback {
                                    override fun onSuccess() {
                                        LiveEventBus.get<Any>("cleanChatHistory").post(null)
                                    }

                                    override fun onError(p0: Int, p1: String?) {
                                    }

                                })
                        }
                    }.setTitle("清空后将不可恢复").show()
                }
                // After confirmation, the friend is deleted in both directions. On success this
                // follows the blacklist path: post deleteFriend, delete the c2c conversation
                // without waiting for it, and finish. On failure nothing changes and the screen
                // stays open.
                tvDelete -> {
                    PublicDialog(mContext) {
                        if (it == 2) {
                            V2TIMManager.getFriendshipManager()
                                .deleteFromFriendList(arrayListOf(mUserId),
                                    V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH,
                                    object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                                        override fun onSuccess(p0: List<V2TIMFriendOperationResult>?) {
                                            LiveEventBus.get("deleteFriend", String::class.java).post(mUserId)
                                            V2TIMManager.getConversationManager()
                                                .deleteConversation("c2c_$mUserId",
                                                    object : V2TIMCallback {
                                                        override fun onSuccess() {
                                                        }

                                                        override fun onError(p0: Int, p1: String?) {
                                                        }

                                                    })
                                            finish()
                                        }

                                        override fun onError(p0: Int, p1: String?) {
                                        }

                                    })
                        }
                    }.setTitle("确定删除该好友?").show()
                }
                tvAdd -> {
                    val chatInfo = ChatInfo()
                    chatInfo.type = V2TIMConversation.V2TIM_C2C
                    chatInfo.id = mUserId
                    // The chat title prefers the remark, then the nickname, and falls back to the
                    // raw user ID. For example, an empty remark with nickname "N" gives "N", and
                    // both empty gives mUserId.
                    var chatName = mUserId
                    if (!TextUtils.isEmpty(contactItemBean.remark)) {
                        chatName = contactItemBean.remark
                    } else if (!TextUtils.isEmpty(contactItemBean.nickname)) {
                        chatName = contactItemBean.nickname
                    }
                    chatInfo.chatName = chatName
                    ARouter.getInstance().build("/message/ChatActivity")
                        .withSerializable("chatInfo", chatInfo).navigation()
                    // The activity finishes right after launching the chat, so this settings
                    // screen leaves the back stack.
                    finish()
                }
            }
        }
    }
}
