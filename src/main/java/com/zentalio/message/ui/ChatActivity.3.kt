package com.zentalio.message.ui

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.bean.GetCpBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.helper.groupGift.CustomGroupGiftMessage
import com.zentalio.common.helper.inviteGift.CustomInviteGiftMessage
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.message.bean.CallSendMessageBean
import com.zentalio.message.databinding.ActivityChatBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * Chat screen that reacts to call tips, gift invitations, CP updates and input shortcuts for the
 * conversation in mChatInfo.
 */
class ChatActivity : BaseActivity<ActivityChatBinding>(){

    lateinit var mChatInfo: ChatInfo
    lateinit var userBean: UserBean
    var otherSex: Int = 0
    var mySex: Int = 0
    var currentCp = 0.0
    private var inviteSendGiftMessageInfo: MessageInfo? = null
    lateinit var groupGiftMessage: CustomGroupGiftMessage

    var callType=1
    private var userPriceBean:GetAnchorGoldBean?=null


    /**
     * Tip types "2", "4" and "9" dial with callType 2, "3" with callType 1; any other type does
     * nothing. No dial is attempted until userPriceBean has been loaded.
     */
    private fun handleCallTip(c:ChatActivity,message: CustomChatTipMessage){
        when(message.type){
            "2"->{
                if(c.userPriceBean == null){
                    c.showToast("暂未获取到该用户的数据")
                    return
                }
                callType = 2
                // mChatInfo.id must be numeric here; toInt throws NumberFormatException otherwise.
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

        // The cast throws ClassCastException if obj is not an Int; Int values other than 1 and 2
        // are ignored.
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
        val permiss = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        // The explanation dialog is shown before the system request and dismissed when the result
        // arrives, granted or not.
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
            // The result is true only if all four permissions are granted.
            if (permiss) {
                // getSDPermission is posted before avCallFromAct so storage-dependent listeners
                // get it before the call starts.
                LiveEventBus.get("getSDPermission").post(null)
                LiveEventBus.get(
                    "avCallFromAct",
                    AVCallBean::class.java
                ).post(avCallBean)
            } else {
                OpenPermissionDialog(
                    activity.mContext,
                    "音视频通话需要读取储存卡、相机、录音权限",
                    null,
                    OpenPermissionAction(activity)
                ).show()
            }
        }
    }

    private fun handleInvitePass(context:ChatActivity,giftMessage: CustomInviteGiftMessage) {
        // A null messageInfo keeps the previously stored one rather than clearing it.
        if (giftMessage.messageInfo != null) {
            inviteSendGiftMessageInfo = giftMessage.messageInfo
        }
        // The group gift message is built before the pass request so it is ready when the result
        // comes back. The receiver fields read userBean, which must already be initialized.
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

    private fun handleInviteRefuse(c:ChatActivity,obj: CustomInviteGiftMessage) {

        val inviteSendGiftMessage = obj
        // As with passing, a null messageInfo leaves the stored one unchanged.
        if (inviteSendGiftMessage.messageInfo != null) {
            c.inviteSendGiftMessageInfo = inviteSendGiftMessage.messageInfo
        }
        c.mViewModel?.requestRefusePreGiftOrder(inviteSendGiftMessage.orderNo)
    }

    private fun handleCallSendCp(c:ChatActivity,message: CallSendMessageBean) {

        // Returns early before mChatInfo is set. The update is applied only when the logged-in
        // user sent the CP and this chat's user received it.
        if(c::mChatInfo.isInitialized && message.sendUserId == loginInfo.userId){
            if(message.receiveUserId == Integer.parseInt(c.mChatInfo.id)){
                setCp(message.cp)
                // The CP bar is only shown between users of different sex values.
                if(c.mySex != c.otherSex){
                    c.mBinding?.apply {
                        val tipLayout2 = chatLayout.recyclerViewMoreChat
                        // The extra-chat list is hidden for chat id "101" or once currentCp
                        // exceeds 2, for example visible at 2.0 and hidden at 2.5.
                        tipLayout2.visibility = if ((c.mChatInfo.id == 101.toString() ||
                                !(c.currentCp <= 2))
                        ) View.GONE else View.VISIBLE
                        // Switching to the CP bar also hides the title; if the bar is already
                        // visible, the title is left as it is.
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
        if(!c::mChatInfo.isInitialized){
            return
        }
        // Accepts CP sent to the current user by this chat partner. In the other direction, it is
        // accepted only when mChatInfo.type is 1.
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
        // 15 is passed through as the second request argument unchanged.
        c.mViewModel?.requestGetChatText(c.otherSex, 15)
    }

    private fun sendInputText(c:ChatActivity,string: String) {
        c.mBinding?.apply {
            val mInputLayout = chatLayout.inputLayout
            mInputLayout.inputText.setText(string)
            // The cursor is moved to the end of the inserted text before the send button is
            // clicked, which sends the text.
            mInputLayout.inputText.setSelection(mInputLayout.inputText.text.length)
            mInputLayout.sendTextButton.performClick()
        }
    }

}
