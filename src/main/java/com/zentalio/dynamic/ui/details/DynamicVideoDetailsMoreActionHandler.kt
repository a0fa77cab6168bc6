/*
 * Carries out the "more" action menu of a video dynamic, chosen by a position code, using the
 * activity's detailsBean and dynamicId. Code 1 builds a CustomDynamicMessage card and, when a
 * conversation is given, sends it as a custom IM message. Codes 2 to 5 share to WeChat, WeChat
 * Moments, QQ and Qzone. Code 6 requests a collect, and code 7 downloads the video once storage
 * permission is granted. Code 8 opens the report page, and code 9 deletes the dynamic after a
 * confirmation dialog. Any other code does nothing.
 */
package com.zentalio.dynamic.ui.details

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.zentalio.common.helper.dynamic.CustomDynamicMessage
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.MessageCustomUtils
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.dynamic.databinding.ActivityDynamicVideoDetailsBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.umeng.socialize.bean.SHARE_MEDIA

class DynamicVideoDetailsMoreActionHandler(
    private val activity: DynamicVideoDetailsActivity,
    private val binding: ActivityDynamicVideoDetailsBinding,
) : (Int, ConversationInfo?) -> Unit {
    override fun invoke(pos: Int, conve: ConversationInfo?) {
        when (pos) {
            1 -> {
                val card = CustomDynamicMessage()
                card.dynamicName = activity.detailsBean.content
                card.dynamicCover = activity.detailsBean.coverUrl
                card.dynamicId = activity.detailsBean.id.toString()
                card.dynamicUserId = activity.detailsBean.userId.toString()
                card.dynamicUserHeadPortrait = activity.detailsBean.headPortrait
                card.dynamicUserNickname = activity.detailsBean.nickName
                card.dynamicType = activity.detailsBean.type.toString()
                // The card is stored on the activity even when conve is null, and the JSON below
                // is read back from that activity field.
                activity.customDynamicMessage = card
                if (conve != null) {
                    val utils = MessageCustomUtils()
                    val json = Gson().toJson(activity.customDynamicMessage)
                    // The serialized card becomes a custom IM message with the description "动态".
                    // It is sent only when a target conversation was chosen.
                    val imMessage = MessageInfoUtil.buildCustomMessage(json, "动态", null)
                    utils.sendCustomMessage(imMessage, "", conve, true)
                }
            }
            2 -> activity.toShare(SHARE_MEDIA.WEIXIN)
            3 -> activity.toShare(SHARE_MEDIA.WEIXIN_CIRCLE)
            4 -> activity.toShare(SHARE_MEDIA.QQ)
            5 -> activity.toShare(SHARE_MEDIA.QZONE)
            6 -> activity.mCommonViewModel.requestDynamicCollects(activity.dynamicId)
            7 -> {
                // Shows an explanatory dialog about storage use while the system request runs. It
                // can be null, hence the safe-call dismiss once a result arrives.
                val permissDialog = PermissionUtils.checkPermissionWithDialog(activity,
                    arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    "存储权限:用于用户保存文件到本地；"
                )
                // RxPermissions emits a single Boolean that is true only when both read and write
                // storage permissions are granted.
                RxPermissions(activity).request(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe { hasPermission: Boolean ->
                    permissDialog?.dismiss()
                    if (hasPermission) {
                        // The progress row is made visible before downloading.
                        // DynamicVideoDetailsDownloadListener hides it again on success or
                        // failure.
                        binding.llProgress.visibility = View.VISIBLE
                        val util = DownloadUtil.get()
                        activity.download(util, activity.detailsBean)
                    } else {
                        // On denial, the user gets a dialog explaining the requirement. Option 2
                        // opens the app's system settings, and any other option does nothing
                        // further.
                        OpenPermissionDialog(activity.mContext,
                            "下载视频需要读取储存卡权限"
                        ) { option ->
                            when (option) {
                                2 -> {
                                    AppUtil.toSettings(activity.mContext)
                                }
                            }
                        }.show()
                    }
                }
            }
            8->{
                // Opens the report screen via ARouter with type 1. The dynamic id is passed as a
                // string, and the author's userId as an int.
                ARouter.getInstance().build("/common/ReportActivity").withString("name", activity.detailsBean.nickName)
                    .withInt("type", 1)
                    .withString("detailsId",activity.dynamicId.toString())
                    .withInt("userId", activity.detailsBean.userId).navigation()
            }
            9->{
                // The lambda's pos shadows the outer menu code. Only dialog option 2 confirms
                // deletion, and the title warns that it cannot be undone.
                val mDialog = PublicDialog(activity.mContext) { pos: Int ->
                    when (pos) {
                        2 -> {
                            activity.mCommonViewModel.requestDelMyDynamic(activity.dynamicId)
                        }
                    }
                }.setTitle("删除后将不可恢复")
                mDialog.show()
            }
        }
    }
}
