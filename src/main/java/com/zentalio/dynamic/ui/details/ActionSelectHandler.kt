/*
 * Carries out the action picked for the dynamic shown by DynamicNewDetailsActivity, chosen by an
 * integer code with an optional chat conversation. The actions are: send the dynamic as a custom
 * chat message, share it to one of four platforms, collect it, download its images, report it, or
 * delete it. The handler keeps no state of its own. It reads detailsBean and dynamicId from the
 * activity and writes customDynamicMessage and downloadCount back into it. As a Function2 it can
 * be passed wherever an (Int, ConversationInfo?) -> Unit callback is expected.
 */
package com.zentalio.dynamic.ui.details

import android.Manifest
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.zentalio.common.helper.dynamic.CustomDynamicMessage
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.dynamic.databinding.ActivityDynamicNewDetailsBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.umeng.socialize.bean.SHARE_MEDIA

internal class ActionSelectHandler(
    private val activity: DynamicNewDetailsActivity,
    private val binding: ActivityDynamicNewDetailsBinding,
) : Function2<Int, ConversationInfo?, Unit> {

    override fun invoke(type: Int, conversationInfo: ConversationInfo?) {
        // Codes outside 1 to 9 match no branch and do nothing.
        when (type) {
            1 -> {                                                      // 私信
                // A new message object replaces the activity's previous one on each send; the
                // numeric id, userId and type are stored as strings.
                activity.customDynamicMessage = CustomDynamicMessage()
                val detailsBean = activity.detailsBean
                activity.customDynamicMessage.run {
                    dynamicName = detailsBean.content
                    dynamicCover = detailsBean.coverUrl
                    dynamicId = detailsBean.id.toString()
                    dynamicUserId = detailsBean.userId.toString()
                    dynamicUserHeadPortrait = detailsBean.headPortrait
                    dynamicUserNickname = detailsBean.nickName
                    dynamicType = detailsBean.type.toString()
                }
                // With a null conversation nothing is sent, but the share dialog below is still
                // dismissed.
                conversationInfo?.apply {
                    MessageCustomUtils().sendCustomMessage(
                        MessageInfoUtil.buildCustomMessage(Gson().toJson(activity.customDynamicMessage), "动态", null), "",
                        this, true)
                }
                activity.dynamicShareDialog?.dismiss()
            }
            // Codes 2 to 5 differ only in the platform passed to toShare.
            2 -> {
                activity.toShare(SHARE_MEDIA.WEIXIN)
            }
            3 -> {
                activity.toShare(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            4 -> {
                activity.toShare(SHARE_MEDIA.QQ)
            }
            5 -> {
                activity.toShare(SHARE_MEDIA.QZONE)
            }
            6 -> {          // 收藏
                activity.mCommonViewModel.requestDynamicCollects(activity.dynamicId)
            }
            7 -> {          // 下载
                val detailsBean = activity.detailsBean
                // Returns before any permission prompt when the image list is null or empty.
                detailsBean.images?.takeIf { it.isNotEmpty() } ?: return
                val permissions = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                // This dialog may be null; it is dismissed as soon as the RxPermissions request
                // emits, whether granted or not.
                val dialog = PermissionUtils.checkPermissionWithDialog(
                    activity, permissions, "存储权限:用于用户保存图片到本地；")
                val rxPermissions = RxPermissions(activity)
                rxPermissions.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .subscribe({ result ->
                        dialog?.dismiss()
                        // RxPermissions emits true here only when every requested permission is
                        // granted.
                        if (result) {
                            binding.llProgress.visibility = View.VISIBLE
                            binding.tvDownload.text = "正在下载第1张图片,共${activity.detailsBean.images.size}张"
                            // The counter is reset before the first download, so fetching starts
                            // at index 0; for example, with 3 images the label's total shows 3 and
                            // images[0] is fetched first.
                            activity.downloadCount = 0
                            activity.download(DownloadUtil.get(), activity.detailsBean.images[activity.downloadCount])
                        } else {
                            // On denial, the dialog offers a retry through
                            // ToSettingsCallback.
                            val openPermissionDialog = OpenPermissionDialog(
                                activity.mContext, "下载视频需要读取储存卡权限") {
                                ToSettingsCallback(activity)(it)
                            }
                            openPermissionDialog.show()
                        }
                    })
            }
            8 -> {
                // Opens the report screen by route with the author's nickname, a fixed type of 1,
                // the dynamic id as a string and the author's user id.
                ARouter.getInstance().build("/common/ReportActivity")
                    .withString("name", activity.detailsBean.nickName)
                    .withInt("type", 1)
                    .withString("detailsId", activity.dynamicId.toString())
                    .withInt("userId", activity.detailsBean.userId)
                    .navigation()
            }
            9 -> {
                // Nothing is deleted here; the confirmation dialog is handed DelDynamicCallback
                // built from this activity.
                val publicDialog =
                    PublicDialog(activity.mContext, DelDynamicCallback(activity))
                publicDialog.setTitle("删除后将不可恢复").show()
            }
        }
    }
}
