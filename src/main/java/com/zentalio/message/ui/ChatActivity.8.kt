package com.zentalio.message.ui

import android.content.Intent
import android.graphics.Rect
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.FirstRechargeDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.message.databinding.ActivityChatBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//聊天
class ChatActivity :  BaseActivity<ActivityChatBinding>(){

    lateinit var mChatInfo: ChatInfo
    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    var mySex : Int = 0     //自己性别
    var myLv : Int = 0  //自己会员等级
    var callType : Int = 1 //语音通话:1  其他为视频通话
    var currentCp : Double = 0.0

    private var strMountsURL_Small = ""  //座驾

    var gson : Gson= Gson()
    private var chatJsonBean : ChatJsonBean= ChatJsonBean()


    private fun handleAvDialResult(viewModel: CommonViewModel, resp: BaseResp<AVDialBean>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.let { dialBean ->
                if (dialBean.status == 2) {
                    viewModel.showToast("金币余额不足")
                    // Low balance fetches the gold package list, which leads to the recharge flow.
                    mCommonViewModel.requestGoldQueryList(1)
                } else if (dialBean.status == 1 || dialBean.status == 2) {
                    val permissions = arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO"
                    )
                    var permissDialog: PermissInfoAlertDialog? = null
                    // The explanation dialog is kept so it can be dismissed once the system
                    // permission result arrives.
                    permissDialog = PermissionUtils.checkPermissionWithDialog(
                        this, permissions,
                        "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                    )
                    RxPermissions(this)
                        .request(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.CAMERA",
                            "android.permission.RECORD_AUDIO"
                        )
                        .subscribe { granted ->
                            permissDialog?.dismiss()
                            if (granted) {
                                // This broadcast is posted only after all four permissions are
                                // granted.
                                LiveEventBus.get<Any>("getSDPermission").post(null)
                                // 获取对方用户信息后发起通话
                                ProfileManager.getInstance().getUserInfoByUserId(mChatInfo.id,
                                    object : ProfileManager.GetUserInfoCallback {
                                        override fun onSuccess(model: UserModel) {
                                            checkNetWork(dialBean, model)
                                        }

                                        override fun onFailed(code: Int, msg: String?) {
                                        }
                                    })
                            } else {
                                // On denial, the user is sent to a dialog about enabling
                                // permissions and no call is attempted.
                                OpenPermissionDialog(mContext, "音视频通话需要读取储存卡、相机、录音权限") {
                                }.show()
                            }
                        }
                }
            }
        }
    }

    private fun handleMyInfoResult(binding: ActivityChatBinding, resp: BaseResp<MyInfoBean>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.let {
                mySex = it.sex
                myLv = it.lvMember
                binding.chatLayout.inputLayout.setMySex(mySex)
                // The profile is cached only when userId is positive, so a response with an empty
                // id cannot overwrite a stored profile.
                if (it.userId > 0) {
                    SpUtils.put("myInfo", Gson().toJson(it))
                }
                // This updates the same chatJsonBean that setCp fills. Any cp already set stays in
                // the custom data.
                chatJsonBean.lvmember = it.lvMember.toString()
                binding.chatLayout.chatManager.setCloudCustomData(gson.toJson(chatJsonBean))
            }
        }
    }

    private fun handleUserError(resp: BaseResp<*>) {
        // A user error closes the chat screen. Other failure states leave it open.
        if (resp.dataState == DataState.STATE_USER_ERROR) {
            finish()
        }
    }


    internal fun judgeShowMounts(){
        if(mBinding?.chatLayout?.messageLayout?.scrollState==0 && mBinding?.chatLayout?.messageLayout?.isScrollToTop == false && strMountsURL_Small.isBlank()){

        }
    }

    fun isCompletelyVisible(view: View): Boolean {
        var rect = Rect()
        // Returns false when any part is clipped or the view is off screen, because the visible
        // height must reach the full view height.
        return view.getGlobalVisibleRect(rect) && rect.bottom - rect.top >= view.height
    }



    private fun checkNetWork(model1: AVDialBean,model: UserModel){
        // The coroutine starts on IO but moves straight to Main, because Call2Other starts an
        // activity through ARouter.
        GlobalScope.launch(Dispatchers.IO){
            withContext(Dispatchers.Main) {
                Call2Other(model1, model)
            }
        }
    }


    /**
     * A null dial result does nothing. A null user model is still passed on in the route.
     */
    internal fun Call2Other(model1: AVDialBean?,model: UserModel?) {
        model1?.let {


            // 呼叫某一个用户
            val call: ITRTCAVCall = TRTCAVCallImpl.sharedInstance(mContext)
            (call as TRTCAVCallImpl).setWaitingLastActivityFinished(false)
            // callType 1 opens the audio call screen and any other value opens the video screen.
            // Both screens receive callType 2.
            if (callType == 1) {
                ARouter.getInstance().build("/message/TRTCAudioCallActivity")
                    .withString("price",it.voicePrice.toString())
                    .withInt("cardCount", it.cardCount)
                    .withInt("callType", 2)
                    .withSerializable("user_model", model)
                    .withBoolean("avCallMatching", false)
                    .navigation()

            } else {
                ARouter.getInstance().build("/message/TRTCVideoCallActivity")
                    .withString("price", it.videoPrice.toString())
                    .withInt("cardCount", it.cardCount)
                    .withInt("callType", 2)
                    .withSerializable("user_model", model)
                    .withString("chatVideo",it.chatVideo)
                    .withBoolean("avCallMatching", false)
                    .navigation()
            }
        }


    }

    private fun showFirstRechargeDialog(list: MutableList<GoldSetMealItemBean>) {
        var model: GoldSetMealItemBean? = null
        // The list is scanned to the end, so if several items match, the last one wins.
        list.forEach {
            if(it.saleType == 3 && it.isShowSale == 1){
                model = it
            }
        }
        // With no first-recharge offer, the normal recharge dialog opens at once. With an offer,
        // it opens from that dialog's callback.
        if(model!=null){
            FirstRechargeDialog(mContext,model!!) { _, _ ->
                showRechargeDialog(list)
            }.show()
        }else{
            showRechargeDialog(list)
        }
    }

    internal fun showRechargeDialog(list: MutableList<GoldSetMealItemBean>){
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(mContext,list,{ _, _ -> paySuccess() },{})
        // The balance is refreshed each time the dialog opens, so it shows the current gold.
        mCommonViewModel.requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     * After payment, both the balance and the profile are reloaded, which can change the member
     * level sent in custom data.
     */
    private fun paySuccess(){
        mCommonViewModel.requestCheckBalanceGold()
        mCommonViewModel.requestGetMyInfo(true)
    }



    private fun setCp(cp: Double) {
        mBinding?.let {
            this.currentCp = cp
            try {
                // The parser and its callback are built once and reused by whichever asset branch
                // runs. A decode error is ignored, so the old animation stays on screen.
                val svgaParser = SVGAParser(this)
                val decodeCompletion = object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        it.svgaCp.setVideoItem(videoItem)
                        it.svgaCp.startAnimation()
                    }

                    override fun onError() {
                    }
                }
                // Buckets are open below and closed above: 0.0 gives cp_0, 25.0 gives cp_0_30,
                // 60.0 gives cp_30_60 and 99.9 gives cp_60_90. Everything else lands on cp_100,
                // including 100.0 and any negative value.
                if (this.currentCp == 0.0) {
                    svgaParser.decodeFromAssets("cp_0.svga", decodeCompletion)
                } else if (this.currentCp > 0.0 && this.currentCp <= 30.0) {
                    svgaParser.decodeFromAssets("cp_0_30.svga", decodeCompletion)
                } else if (this.currentCp > 30.0 && this.currentCp <= 60.0) {
                    svgaParser.decodeFromAssets("cp_30_60.svga", decodeCompletion)
                } else if (this.currentCp > 60.0 && this.currentCp < 100.0) {
                    svgaParser.decodeFromAssets("cp_60_90.svga", decodeCompletion)
                } else {
                    svgaParser.decodeFromAssets("cp_100.svga", decodeCompletion)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            it.tvCp.text = "$currentCp℃"




            // Only one-to-one conversations get cp and lvmember written into message cloud custom
            // data.
            if (mChatInfo.type == V2TIMConversation.V2TIM_C2C) {

                // chatJsonBean is shared with handleMyInfoResult, so each write sends both the
                // latest cp and the latest member level.
                chatJsonBean.cp = this.currentCp.toString()
                chatJsonBean.lvmember = myLv.toString()
                it.chatLayout.chatManager.setCloudCustomData(gson.toJson(chatJsonBean))
            }
        }



    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused activity rebuilds the chat from the new intent instead of keeping the old
        // conversation.
        chat(intent)
    }






}
