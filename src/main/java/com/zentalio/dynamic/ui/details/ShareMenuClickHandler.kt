/*
 * Handles share-menu choices for the dynamic shown by the activity. Index 1 sends the dynamic as a
 * custom IM message, and 2 to 5 share it to WeChat, WeChat Moments, QQ and Qzone. Index 6 collects
 * it, 7 downloads its images, 8 opens the report screen and 9 asks to delete it. Every branch
 * reads state from the activity, chiefly detailsBean and dynamicId, and some write back to it,
 * such as customDynamicMessage and downloadCount. Indices outside 1 to 9 do nothing.
 */
package com.zentalio.dynamic.ui.details

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.zentalio.common.helper.dynamic.CustomDynamicMessage
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.dynamic.databinding.ActivityDynamicDetailsBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.umeng.socialize.bean.SHARE_MEDIA

/** 分享菜单点击（index→method）：1=走IM发送CustomDynamicMessage；2-5=多平台分享；6=收藏；7=下载；8=举报；9=删除 */
class ShareMenuClickHandler(
    private val activity: DynamicDetailsActivity,
    private val binding: ActivityDynamicDetailsBinding
) : (Int, ConversationInfo?) -> Unit {

    override fun invoke(method: Int, conversationInfo: ConversationInfo?) {
        when (method) {
            1 -> {
                // 构建自定义动态消息并通过 MessageCustomUtils 发送给当前会话
                activity.customDynamicMessage = CustomDynamicMessage()
                activity.customDynamicMessage.dynamicName = activity.detailsBean.content
                activity.customDynamicMessage.dynamicCover = activity.detailsBean.coverUrl
                // The numeric id, user id and type are stored on the message as strings.
                activity.customDynamicMessage.dynamicId = activity.detailsBean.id.toString()
                activity.customDynamicMessage.dynamicUserId = activity.detailsBean.userId.toString()
                activity.customDynamicMessage.dynamicUserHeadPortrait = activity.detailsBean.headPortrait
                activity.customDynamicMessage.dynamicUserNickname = activity.detailsBean.nickName
                activity.customDynamicMessage.dynamicType = activity.detailsBean.type.toString()
                // The message is sent only when a conversation is given; with null it is built but
                // never sent.
                if (conversationInfo != null) {
                    MessageCustomUtils().sendCustomMessage(MessageInfoUtil.buildCustomMessage(Gson().toJson(activity.customDynamicMessage), "动态", null), "", conversationInfo, true)
                }
                // The share dialog, if there is one, is dismissed whether or not a message was
                // sent.
                activity.dynamicShareDialog?.dismiss()
            }
            2 -> activity.toShare(SHARE_MEDIA.WEIXIN)
            3 -> activity.toShare(SHARE_MEDIA.WEIXIN_CIRCLE)
            4 -> activity.toShare(SHARE_MEDIA.QQ)
            5 -> activity.toShare(SHARE_MEDIA.QZONE)
            6 -> activity.mCommonViewModel.requestDynamicCollects(activity.dynamicId)
            7 -> {
                val images = activity.detailsBean.images
                // With a null or empty image list this returns from invoke without asking for any
                // permission.
                if (images.isNullOrEmpty()) return
                val per = arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                // This is an explanation dialog for the storage permissions; it may be null, so it
                // is dismissed with a safe call below.
                val permissDialog = PermissionUtils.checkPermissionWithDialog(
                    activity, per, "存储权限:用于用户保存图片到本地；"
                )
                // RxPermissions emits one boolean, which is true only if both permissions are
                // granted.
                val permission = RxPermissions(activity)
                permission.request(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe {
                    // The explanation dialog closes on both grant and denial.
                    permissDialog?.dismiss()
                    if (it) {
                        binding.llProgress.visibility = android.view.View.VISIBLE
                        // The label always starts at image 1 of the list size, so three images
                        // show 1 of 3.
                        binding.tvDownload.text = "正在下载第1张图片,共${activity.detailsBean.images.size}张"
                        // downloadCount is reset to 0, so the first download uses the first image
                        // in the list.
                        activity.downloadCount = 0
                        val downloadUtil = DownloadUtil.get()
                        activity.download(downloadUtil, activity.detailsBean.images[activity.downloadCount])
                    } else {
                        // On denial, a dialog lets the user open settings through
                        // ToSettingsOnPermission.
                        OpenPermissionDialog(activity.mContext, "下载视频需要读取储存卡权限", listener = ToSettingsOnPermission(activity)).show()
                    }
                }
            }
            8 -> {
                // The report screen gets type 1, the author's name and id, and the dynamic id as a
                // string.
                ARouter.getInstance().build("/common/ReportActivity")
                    .withString("name", activity.detailsBean.nickName)
                    .withInt("type", 1)
                    .withString("detailsId", activity.dynamicId.toString())
                    .withInt("userId", activity.detailsBean.userId)
                    .navigation()
            }
            9 -> {
                // Deletion waits for confirmation; DeleteDynamicOnConfirm sends the request only
                // for index 2.
                PublicDialog(activity.mContext, DeleteDynamicOnConfirm(activity)).setTitle("删除后将不可恢复").show()
            }
        }
    }
}
