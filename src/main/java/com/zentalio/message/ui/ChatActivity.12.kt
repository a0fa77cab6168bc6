package com.zentalio.message.ui

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.CustomTcrlMiniCardBean
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.helper.gift.CustomGiftMessage
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.MsgBody
import com.zentalio.common.params.MsgContent
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.BirthdayToAgeUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.getName
import com.zentalio.common.widget.dialog.GiftBottomEqualDialog
import com.zentalio.common.widget.dialog.ShowCPDialog
import com.zentalio.common.widget.giftPlayer.GiftVideoView
import com.zentalio.message.databinding.ActivityChatBinding
import com.zentalio.message.ui.dialog.ChatGoOnSendGiftDialog
import com.tencent.imsdk.v2.V2TIMGroupAtInfo
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.rtmp.TXVodPlayer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Random

/**
 * Message - ChatActivity
 */
class ChatActivity : BaseActivity<ActivityChatBinding>() {
    
    lateinit var userBean: UserBean                                     // 聊天对象用户信息
    val gson: Gson = Gson()
    var currentCp: Double = 0.00
    private var strMountsURL_Small: String = ""
    var myLv: Int = 0
    
    var userIsReal: Int = 0
    var userStatus: Int = 0
    lateinit var mChatInfo: ChatInfo

    private var chatJsonBean: ChatJsonBean = ChatJsonBean()
    var videoInfoUrl: String = ""
    var mVodPlayer: TXVodPlayer? = null                                 // 腾讯视频 播放器

    private lateinit var messageAdapter: MessageListAdapter
    var giftBottomDialog: GiftBottomEqualDialog? = null                 // 礼物 Dialog

    private var userBeanBalance: String = "0.0"

    /**
     * 未读消息监听
     */
    private var mUnreadWatcher: ConversationManagerKit.MessageUnreadWatcher? = null

    private fun sendInviteGift(giftBean: GiftBean, giftNumber: Int, orderNo: String) {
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
        
        chatJsonBean.cp = currentCp.toString()

        WebClient.instance?.sendmsg(
            url = "https://console.tim.qq.com/v4/openim/sendmsg${NetWorkConstants.IM_API_SUFFIX}",
            params = IMSendMsgParams(
                from_Account = loginInfo!!.userId.toString(),
                to_Account = mChatInfo.id,
                roomInfo = gson.toJson(chatJsonBean),
                msgBody = arrayListOf(MsgBody(MsgContent(gson.toJson(customInviteGiftMessage), "", "", ""), "TIMCustomElem")),
                msgRandom = Random().nextInt(99999999),
                msgTimeStamp = 2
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
        mCommonViewModel.requestCheckBalanceGold(isShowCustomDialog = false)
    }
    
    
    private var chatGoOnSendGiftDialog: ChatGoOnSendGiftDialog? = null
    
    private fun goOnSendGift(customGiftMessage: CustomGiftMessage) {
        chatGoOnSendGiftDialog = ChatGoOnSendGiftDialog(mContext, customGiftMessage) { _, _ ->
        }
        chatGoOnSendGiftDialog?.show()
    }
    
    private fun getAtInfoType(atInfoList: List<V2TIMGroupAtInfo>?): Int {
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
        
        judgeChatMoney()

        mBinding?.chatLayout?.chatManager?.setChatFragmentShow(false)
        
        if (videoInfoUrl.isNotBlank()) {
            if (myInfo?.sex == 1) {
                mBinding?.chatLayout?.gettXCloudVideoView()?.onResume()
                mVodPlayer?.resume()
                mVodPlayer?.setMute(true)
            }
        }
        
        if (this::mChatInfo.isInitialized) {
            userStatus = myInfo?.status ?: 0
            userIsReal = myInfo?.isReal ?: 0
            myLv = myInfo?.lvMember ?: 0
        }
    }

    private fun publicSendMessage(msg: MessageInfo, retry: Boolean, callBack: IUIKitCallBack? = null) {
        mBinding?.chatLayout?.sendMessage(msg, retry, callBack)
    }
    
    /**
     * 发送邀请礼物提示消息
     */
    private fun sendInviteGiftTip(giftBean: GiftBean, giftNumber: Int) {
        val customChatTipMessage: CustomChatTipMessage = CustomChatTipMessage().apply {
            chatTip = ""
            type = "5"
            giftName = giftBean.name
            this.giftNumber = giftNumber
        }

        chatJsonBean.cp = currentCp.toString()

        WebClient.instance?.sendmsg(
            url = "https://console.tim.qq.com/v4/openim/sendmsg${NetWorkConstants.IM_API_SUFFIX}",
            params = IMSendMsgParams(
                from_Account = mChatInfo.id,
                to_Account = loginInfo!!.userId.toString(),
                roomInfo = gson.toJson(chatJsonBean),
                msgBody = arrayListOf(MsgBody(MsgContent(gson.toJson(customChatTipMessage), "", "", ""), "TIMCustomElem")),        // 自定义消息
                msgRandom = Random().nextInt(99999999),
                msgTimeStamp = 2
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
        val customChatTipMessage: CustomChatTipMessage = CustomChatTipMessage().apply {
            chatTip = "视频通话可以更好表达你的想法和感受，赶快与TA视频畅聊吧~"
            type = "2"
            equality = "1"
        }

        chatJsonBean.cp = currentCp.toString()

        WebClient.instance?.sendmsg(
            url = "https://console.tim.qq.com/v4/openim/sendmsg${NetWorkConstants.IM_API_SUFFIX}",
            params = IMSendMsgParams(
                from_Account = loginInfo!!.userId.toString(),
                to_Account = mChatInfo.id,
                roomInfo = gson.toJson(chatJsonBean),
                msgBody = arrayListOf(MsgBody(MsgContent(gson.toJson(customChatTipMessage), "", "", ""), "TIMCustomElem")),        // 自定义消息
                msgRandom = Random().nextInt(99999999),
                msgTimeStamp = 2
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
        val customChatTipMessage: CustomChatTipMessage = CustomChatTipMessage().apply {
            chatTip = message
            type = "1"
        }

        chatJsonBean.cp = currentCp.toString()

        WebClient.instance?.sendmsg(
            url = "https://console.tim.qq.com/v4/openim/sendmsg${NetWorkConstants.IM_API_SUFFIX}",
            params = IMSendMsgParams(
                from_Account = fromAccount,
                to_Account = toAccount,
                roomInfo = gson.toJson(chatJsonBean),
                msgBody = arrayListOf(MsgBody(MsgContent(gson.toJson(customChatTipMessage), "", "", ""), "TIMCustomElem")),        // 自定义消息
                msgRandom = Random().nextInt(99999999),
                msgTimeStamp = 2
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
            customMiniCardMessage.txt_cost_money = if (userBean.txt_chat_cost.isNullOrEmpty()) "0" else userBean.txt_chat_cost
            customMiniCardMessage.video_cost_money = if (userBean.video_chat_cost.isNullOrEmpty()) "0" else userBean.video_chat_cost
            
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
        val saveFileDir = "${getExternalFilesDir(null)}/download/"
        val fileName = getName(animation, ".mp4").toString()
        DownloadUtil.get().download(
            animation, saveFileDir, fileName,
            object : DownloadUtil.OnDownloadListener {
                /**
                 * 下载成功
                 */
                override fun onDownloadSuccess() {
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
        return false
    }
}
