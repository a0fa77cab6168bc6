package com.zentalio.message.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.ChatTextBean
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.bean.TXCloudRequestInfo
import com.zentalio.common.bean.UserBean
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.utils.AppUtils
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.showMoney
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.message.databinding.ActivityChatBinding
import com.zentalio.message.ui.FastReplyActivity
import com.zentalio.message.viewModel.MessageViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import io.reactivex.rxjava3.functions.Consumer

class ChatActivity : BaseActivity<ActivityChatBinding>() {


    private lateinit var userBean: UserBean
    private var mySex = 0
    private var otherSex = 0
    private var myLv = 0
    private var userIsReal = 0
    private var userStatus = 0
    private var currentSendInviteVideoTime: Long = 0//邀请视频发送时间
    private var currentCp = 0.0

    private lateinit var userPriceBean: GetAnchorGoldBean

    private var callType = 1
    private var qiNiuType = 1
    private var mediaContent = ""
    private var awardType = 1
    private var chatTextList = ArrayList<ChatTextBean>()

    lateinit var mChatInfo: ChatInfo

    private fun requestStoragePermission(context: ChatActivity, type: Int) {
        var permissDialog: PermissInfoAlertDialog? = null
        var permissionList = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // This default request covers storage only. It is used for any type without its own
        // branch, including 10, so type 10 runs after storage alone is granted, and no explanation
        // dialog is shown for it.
        var rxPermissions = RxPermissions(context).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // Each branch sets both the list that the explanation dialog shows and the list that is
        // actually requested. The two must name the same permissions, or the dialog will describe
        // something other than what the system prompt asks for.
        when (type) {
            1 -> {
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            }
            2 -> {
                /*存储权限和录音权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                );
            }
            3 -> {
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            }
            4 -> {
                /*相机权限和存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                );
            }
            5 -> {
                /*拍照权限和存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                );
            }
            6 -> {
                /*存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }
            7 -> {
                /*存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }
            8 -> {
                /*存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }
            9 -> {
                /*存储权限*/
                permissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                permissDialog = PermissionUtils.checkPermissionWithDialog(
                    context,
                    permissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；"
                )
                rxPermissions = RxPermissions(context).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                );
            }
        }


        // The dialog shown by checkPermissionWithDialog is dismissed as soon as the request
        // resolves, whether it was granted or not. The branch taken afterwards uses the same type
        // that chose the permissions, so the two when blocks must keep their numbering in step.
        rxPermissions.subscribe(Consumer<Boolean> { hasPermissions ->
            permissDialog?.dismiss()
            if (hasPermissions) {
                LiveEventBus.get<Any>("getSDPermission").post(null)
                when (type) {
                    1 -> {
                        // A user with mySex 2 must have userIsReal 1 and userStatus 2 before
                        // calling or sending pictures. Otherwise the authentication dialog is
                        // shown, and nothing else happens.
                        if (mySex == 2 && (userIsReal != 1 || userStatus != 2)) {
                            CompleteAuthenticationDialog(mContext, authResult = {
                                goAuthAct(false)
                            }).show()
                        } else {
                            // The prices come from userPriceBean. Until it has been loaded, the
                            // menu cannot show a price, so a toast is shown instead.
                            if (!::userPriceBean.isInitialized) {
                                showToast("暂未获取到该用户的数据")
                                return@Consumer
                            }
                            var items = ArrayList<DialogMenuBean>().apply {
                                // Prices are formatted per minute through showMoney. The menu id
                                // picks the call kind: 1 is voice, 2 is video.
                                add(DialogMenuBean("语音通话(${showMoney(userPriceBean.voicePrice.toString())}金币/分钟)", 1))
                                add(DialogMenuBean("视频通话(${showMoney(userPriceBean.videoPrice.toString())}金币/分钟)", 2))
                            }
                            MoreMenuDialog(mContext, items = items, menuSelected = { dataBean ->
                                when (dataBean.id) {
                                    1 -> inputlayoutClick2CallAudio()
                                    2 -> inputLayoutClick2Video()
                                }
                            }).show()
                        }
                    }
                    2 -> {
                        /*语音通话*/
                        if (inputlayoutClick2CallAudio()) return@Consumer
                    }
                    3 -> {
                        /*视频通话*/
                        if (inputLayoutClick2Video()) return@Consumer
                    }
                    4 -> {
                        if (mySex == 2 && (userIsReal != 1 || userStatus != 2)) {
                            CompleteAuthenticationDialog(mContext, authResult = {
                                goAuthAct(false)
                            }).show()
                        } else {
                            PictureSelectorUtils().selectPic(
                                this,
                                true,
                                maxSelectNum = 1,
                                isCrop = false,
                                isCompress = true,
                                minimumCompressSize = 200,
                                selected = {
                                    if (it != null) {
                                        /*获取qiniu Token*/
                                        qiNiuType = 1
                                        // The extension defaults to "jpg" and is replaced by the
                                        // text after the last dot in the path. For example,
                                        // "/a/b.c/img.png" gives "png". A path with no dot keeps
                                        // "jpg".
                                        var fileType = "jpg"
                                        if (it.isNotEmpty()) {
                                            if (it[0].absolutePath.contains(".")) {
                                                var resultSplit =
                                                    it[0].absolutePath.split(".")
                                                if (resultSplit.isNotEmpty()) {
                                                    fileType = resultSplit[resultSplit.size - 1]
                                                }
                                            }
                                        }

                                        // qiNiuType is set to 1 before the upload key is
                                        // requested. SendMsg2S only acts on types 2 and 3, so a
                                        // picture upload with this type sends no fee check from
                                        // there.
                                        mCommonViewModel.requestOssKey(
                                            1,
                                            1,
                                            it[0].absolutePath,
                                            fileType
                                        )
                                    }
                                })
                        }
                    }
                    5 -> {
                        /*拍照*/
                        if (mySex == 2 && (userIsReal != 1 || userStatus != 2)) {
                            CompleteAuthenticationDialog(mContext, authResult = {
                                goAuthAct(false)
                            }).show()
                        } else {
                            PictureSelectorUtils().selectPic(
                                this,
                                false,
                                maxSelectNum = 1,
                                isCrop = false,
                                isCompress = true,
                                minimumCompressSize = 200,
                                selected = {
                                    /*获取qiniu Token*/
                                    qiNiuType = 1
                                    var fileType = "jpg"
                                    if (it.isNotEmpty()) {
                                        // Unlike the album branch, this one does not check it for
                                        // null. If the result list is empty, it[0] below throws.
                                        if (it[0].absolutePath.contains(".")) {
                                            var resultSplit =
                                                it[0].absolutePath.split(".")
                                            if (resultSplit.isNotEmpty()) {
                                                fileType = resultSplit[resultSplit.size - 1]
                                            }
                                        }
                                    }

                                    mCommonViewModel.requestOssKey(1, 1, it[0].absolutePath, fileType)
                                })
                        }
                    }
                    6 -> {
                        /*送礼物*/
                        if (mChatInfo.type == 1) {
                            sendGift()
                        } else {
                            return@Consumer
                        }
                    }
                    7 -> {
                        /*索取私人图片*/
                        mViewModel.requestGetFeeMsgTmp()
                    }
                    8 -> {
                        /*我要说话*/
                        mCommonViewModel.requestGetSendMsgTMP(3)
                    }
                    9 -> {
                        /*快捷回复*/
                        val bundle = Bundle()
                        // FastReplyActivity receives the other user's sex under the key "sex" and
                        // the current chatTextList under the key "result". The list is passed as
                        // Serializable, so ChatTextBean must be serializable.
                        bundle.putInt("sex", otherSex)
                        bundle.putSerializable("result", chatTextList)
                        startActivity(Intent(mContext, FastReplyActivity::class.java).putExtras(bundle))
                    }
                    10 -> {
                        /*视频*/
                        if (System.currentTimeMillis() - currentSendInviteVideoTime >= 60 * 1000) {
                            currentSendInviteVideoTime = System.currentTimeMillis()
                            sendInviteVideoTip()
                        } else {
                            showToast("你点的太快了，请一分钟后重试!")
                        }
                    }
                    else -> {
                        /*其他*/
                    }
                }
            } else {
                // Any refusal of the requested permissions ends up here. This happens even when
                // only one permission in the group was denied.
                OpenPermissionDialog(mContext, "更多功能需要读取储存卡、相机、录音权限", sureListener = {
                    AppUtils.navigationAppList(
                        mContext
                    )
                }).show()
            }
        })
    }

    private fun updateChatLayoutVisibility(
        context: ChatActivity,
        binding: ActivityChatBinding,
        sex: Int
    ) {
        // The layout only changes when the two users' sexes differ. With the same sex,
        // recyclerViewMoreChat keeps whatever visibility it had. The sex parameter is not read.
        if (mySex != otherSex) {
            // The extra chat list is hidden for the conversation id "101" or when currentCp is
            // above 2. For example, currentCp 2.0 keeps it visible and 2.5 hides it.
            var isVideo = if (mChatInfo.id == "101" || currentCp > 2) {
                1
            } else {
                0
            }
            binding.chatLayout.recyclerViewMoreChat.isVisible = isVideo == 0
        }
    }

    /**
     * This returns true only when the price data is missing. The authentication path and a placed
     * call both return false.
     */
    private fun inputlayoutClick2CallAudio(): Boolean {
        if (mySex == 2 && (userIsReal != 1 || userStatus != 2)) {
            CompleteAuthenticationDialog(mContext, authResult = {
                goAuthAct(false)
            }).show()
        } else {
            if (!::userPriceBean.isInitialized) {
                showToast("暂未获取到该用户的数据")
                return true
            }
            callType = 1
            // mChatInfo.id must be numeric. toInt throws on ids that are not numbers.
            mCommonViewModel.requestAVDialC2C(mChatInfo.id.toInt(), callType)
        }
        return false
    }

    private fun inputLayoutClick2Video(): Boolean {
        if (mySex == 2 && (userIsReal != 1 || userStatus != 2)) {

            CompleteAuthenticationDialog(mContext, authResult = {
                goAuthAct(false)
            }).show()
        } else {
            if (!::userPriceBean.isInitialized) {
                showToast("暂未获取到该用户的数据")
                return true
            }
            // callType 2 marks a video call and 1 marks a voice call. The same value is passed to
            // requestAVDialC2C.
            callType = 2
            mCommonViewModel.requestAVDialC2C(mChatInfo.id.toInt(), callType)
        }
        return false
    }

    /**
     * 用上传后的 key 拼出媒体地址，再请求发送前的计费校验
     */
    fun SendMsg2S(txCloudRequestInfo: TXCloudRequestInfo) {
        // qiNiuType must be set to 2 or 3 before the upload result arrives. Any other value drops
        // the key without a fee check. awardType records the media kind: 3 for type 2 and 2 for
        // type 3.
        when (qiNiuType) {
            2 -> {
                awardType = 3
                // The media URL is IM_OSS_HTTP followed directly by the returned key, with no
                // separator added. The key is therefore expected to carry its own path.
                mediaContent = NetWorkConstants.IM_OSS_HTTP + txCloudRequestInfo.key
                // The fee check uses userBean and mChatInfo, so both must be initialised before
                // any upload completes.
                mViewModel.requestChatBeforeSendMsgFee(
                    mChatInfo.id.toInt(),
                    userBean.nickName,
                    mediaContent,
                    myLv
                )
            }
            3 -> {
                awardType = 2
                mediaContent = NetWorkConstants.IM_OSS_HTTP + txCloudRequestInfo.key
                DemoLog.d("xxlfc", "----mediaContent1:" + mediaContent)
                mViewModel.requestChatBeforeSendMsgFee(
                    mChatInfo.id.toInt(),
                    userBean.nickName,
                    mediaContent,
                    myLv
                )
            }
        }
    }


    private fun startSplashActivity(bundle: Bundle?) {
        // Any extras from bundle are forwarded to the splash route. A null bundle navigates with
        // none.
        val postcard = ARouter.getInstance().build("/app/SplashActivity")
        if (bundle != null) {
            postcard.with(bundle)
        }
        postcard.navigation()
    }

    fun sendGift() {
        openSendGiftDialog()
    }
}
