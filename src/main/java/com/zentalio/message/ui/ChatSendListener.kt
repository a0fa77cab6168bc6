/*
 * Handles the chat input bar's send events for voice, text and custom emoji, checking each against
 * profile data cached on the ChatActivity before routing the content. A zero sex value triggers a
 * profile refresh, and in most cases the send stops. Sex 2 without userIsReal 1 and userStatus 2
 * opens an authentication dialog instead. Otherwise audio is uploaded, emoji goes through a fee
 * request, and text either goes through that request or is sent directly. Passing sends store
 * their content in fields on the activity, and a separate path requests storage and audio
 * permissions after recording fails.
 */
package com.zentalio.message.ui

import android.Manifest
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.helper.awardText.CustomAwardTextMessage
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tim.uikit.component.face.Emoji
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.tencent.qcloud_file.TecentQCloudUtils

/**
 * Keeps no state of its own; it reads and writes fields on the given activity.
 */
class ChatSendListener(
    private val activity: ChatActivity
) : InputLayout.SendMessageListener {

    override fun onSendAudio(audioRecordPath: String, duration: Int) {
        Log.d("chatlog", "--onSendAudio--")
        // The checks run in order: own sex, then the other user's sex, then authentication. Only
        // the first failing check acts, and then nothing is uploaded.
        if (activity.mySex == 0) { //未获取到自己的性别
            activity.showToast("暂未获取到数据，请稍后重试。")
            activity.mCommonViewModel.requestGetMyInfo(true)
        } else if (activity.otherSex == 0) {
            activity.showToast("暂未获取到数据，请稍后重试.");
            activity.mCommonViewModel.requestGetUserDetail(activity.mChatInfo.id.toInt(), "no-cache");
        } else if (activity.mySex == 2 && (activity.userIsReal != 1 || activity.userStatus != 2)) {
            // Sex 2 needs both userIsReal 1 and userStatus 2; if either is missing, the choice
            // from this dialog goes to AudioAuthChoiceLambda.
            CompleteAuthenticationDialog(activity.mContext) { AudioAuthChoiceLambda(activity).invoke(it) }.show()
        } else {
            // These values stay on the activity after the call returns, while the upload result
            // goes to AudioUploadCallBack, which is given the activity.
            activity.mediaUri = audioRecordPath
            activity.duration = duration
            activity.qiNiuType = 2
            TecentQCloudUtils.initTencentQCloud(activity).upLoadFile(2, activity.mediaUri, AudioUploadCallBack(activity), 2)
        }
    }

    override fun onSendText(content: String) {
        Log.d("chatlog", "--onSendText--")
        Log.e("--bugs"," --- otherSex:${activity.otherSex}  mySex:${activity.mySex}" )
        // Unlike the audio and emoji paths, a zero mySex first falls back to loginInfo.sex. The
        // refresh is requested either way, and the send stops only if the fallback is also 0.
        if (activity.mySex == 0) {
            activity.mySex = loginInfo.sex
            activity.mCommonViewModel.requestGetMyInfo(true)
            if (activity.mySex == 0) {
                activity.showToast("暂未获取到数据，请稍后重试!")
                return
            }
        }
        if (activity.otherSex == 0) {
            activity.showToast("暂未获取到数据，请稍后重试 ！  ")
            // Keeps the unsent text on the activity alongside the detail request.
            activity.strCurrentText = content
            activity.mCommonViewModel.requestGetUserDetailAutoSendMsg(activity.mChatInfo.id.toInt(), "no-cache")
            return
        } else if (activity.mySex == 2 && (activity.userIsReal != 1 || activity.userStatus != 2)) {

            CompleteAuthenticationDialog(activity.mContext) { TextAuthChoiceLambda(activity).invoke(it) }.show()
            return
        } else {
            // Stays 0.0 when txt_chat_cost is null or not a number, because the failed parse
            // throws and is caught here.
            var followSendChat = 0.0
            try {
                followSendChat = activity.userBean.txt_chat_cost.orEmpty().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.mediaContent = content;
            // For example, a sender with sex 2 and cost "0" skips the fee request and sends
            // directly. Sex 1, or any positive cost such as "0.5", goes through the fee request
            // with awardType 1.
            if (activity.mySex == 1 || followSendChat > 0) {
                activity.awardType = 1
                activity.mediaContent = content
                activity.mViewModel.requestChatBeforeSendMsgFee(activity.mChatInfo.id.toInt(), activity.userBean.nickName, activity.mediaContent, activity.myLv)
            } else {
                // The payload carries the text twice, as content and IMAuditContent, with string
                // fields typea "0", feegold "0" and isEquality "1".
                val dataBean = CustomAwardTextMessage()
                dataBean.content = activity.mediaContent
                dataBean.typea = "0"
                dataBean.feegold = "0"
                dataBean.sendUserID = myInfo.userId
                dataBean.isEquality = "1"
                dataBean.IMAuditContent = activity.mediaContent
                // The bean is serialized with the activity's Gson as the custom payload, and the
                // raw text is passed alongside it.
                val msgInfo = MessageInfoUtil.buildCustomMessage(activity.gson.toJson(dataBean), content, null)
                activity.publicSendMessage(msgInfo, false)
            }
        }
    }

    override fun onSendCustomEmoji(groupIndex: Int, emoji: Emoji) {
        Log.d("chatlog", "--onSendCustomEmoji--")
        if (activity.mySex == 0) { //未获取到自己的性别
            activity.showToast("暂未获取到数据，请稍后重试~")
            activity.mCommonViewModel.requestGetMyInfo(true)
        } else if (activity.otherSex == 0) {
            activity.showToast("暂未获取到数据，请稍后重试~~")
            activity.mCommonViewModel.requestGetUserDetail(activity.mChatInfo.id.toInt(), "no-cache");
        } else if (activity.mySex == 2 && (activity.userIsReal != 1 || activity.userStatus != 2)) {
            CompleteAuthenticationDialog(activity.mContext) { EmojiAuthChoiceLambda(activity).invoke(it) }.show()
            return
        } else {
            // Emoji always takes the fee-request path with awardType 2, unlike text, and its size
            // is fixed at 60 by 60.
            activity.imgWidth = 60
            activity.imgHeight = 60
            activity.awardType = 2
            // Joins group and filter with a bar; group 3 and filter "smile" give "3|smile".
            activity.mediaContent = "$groupIndex|${emoji.filter}"
            activity.mViewModel.requestChatBeforeSendMsgFee(activity.mChatInfo.id.toInt(), activity.userBean.nickName, activity.mediaContent, activity.myLv)
        }
    }

    override fun onVoiceFailByPermission() {
        val ss = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, // 允许一个程序写入外部存储，如SD卡上写文件
            Manifest.permission.READ_EXTERNAL_STORAGE,  //允许一个程序读取外部存储，如SD卡上读取
            Manifest.permission.RECORD_AUDIO
        ) //音频权限
        // The explanation dialog comes back typed Any?, so it is dismissed only if it is a
        // PermissInfoAlertDialog.
        val permissDialog: Any? = PermissionUtils.checkPermissionWithDialog(activity, ss, "存储权限:用于数据缓存和聊天数据的缓存； \n音频权限:用于聊天时发送语音消息和音视频通话时使用")//显示弹窗
        RxPermissions(activity).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, // 允许一个程序写入外部存储，如SD卡上写文件
            Manifest.permission.READ_EXTERNAL_STORAGE,  //允许一个程序读取外部存储，如SD卡上读取
            Manifest.permission.RECORD_AUDIO
        ) //音频权限
            .subscribe { aBoolean: Boolean ->
                if (permissDialog is PermissInfoAlertDialog) {
                    permissDialog.dismiss()
                }
                // RxPermissions emits true only when all three permissions are granted, and then a
                // "getSDPermission" event with a null payload is posted.
                if (aBoolean) {
                    LiveEventBus.get<Any>("getSDPermission").post(null)
                }
            }
    }
}
