package com.zentalio.quliaoba

import android.util.Log
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.bean.CancelQuickDatingBean
import com.zentalio.common.bean.DataBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.IMSendMsgBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.ResultWithRequestBean
import com.zentalio.common.bean.SubPayBean
import com.zentalio.common.bean.TodayFatePersonBean
import com.zentalio.common.callback.OnCommonCallBack
import com.zentalio.common.helper.chatTip.CustomChatTipMessage
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.AVDialC2CParams
import com.zentalio.common.params.IMSendMsgParams
import com.zentalio.common.params.MsgBody
import com.zentalio.common.params.MsgContent
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.WechatPay
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.DialogUitl
import com.zentalio.common.utils.alipayPay
import com.zentalio.common.utils.wxPay
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.ChatMessageDialog
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.home.ui.dialog.SpeedDatingMenListDialog
import com.zentalio.home.ui.dialog.TodayFateDialog
import com.zentalio.message.viewModel.MessageViewModel
import com.zentalio.mine.viewModel.MineViewModel
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.cydaLix.SpeedDatingUsersItemData
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Random

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private lateinit var subPayParams: SubPayParams
    private var chatMessageDialog: ChatMessageDialog? = null


    companion object

    private var statusBarHeight = 0


    var manListDialog: SpeedDatingMenListDialog? = null
    private var mySex = 0

    private fun onAVDialC2CResult(commonViewModel: CommonViewModel, bean: ResultWithRequestBean<*>) {
        if (bean.result.dataState == DataState.STATE_SUCCESS) {
            val request = bean.request as AVDialC2CParams
            if (request.enterType == 1) {
                bean.result?.let { result ->
                    if (result.status == 2 && mySex == 1) {
                        commonViewModel.showToast("金币余额不足")
                        commonViewModel.requestGoldQueryList(1)
                    } else if (result.status == 1 || result.status == 2) {
                        ProfileManager.getInstance().getUserInfoByUserId(
                            mVMMessage.quickDating_DestUserId.toString(),
                            object : ProfileManager.GetUserInfoCallback {
                                override fun onSuccess(model: UserModel?) {
                                    // A null or missing AVDialBean gives a card count of 0.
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
                // No break is used, so when several items are first-recharge packages (saleType 3,
                // shown) the last one in list order wins.
                for (item in result) {
                    if (item.saleType == 3 && item.isShowSale == 1) {
                        firstRecharge = item
                    }
                }
                // "1" is passed when a first-recharge package was found and "0" otherwise; the
                // full list is passed either way.
                showManBanner(if (firstRecharge != null) "1" else "0", firstRecharge, result)
            }
        }
    }

    private fun onMerchantOrderNoResult(commonViewModel: CommonViewModel, resp: BaseResp<DataBean>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.let { result ->
                subPayParams.merchantOrderNo = result.data
                commonViewModel.requestSubPay(subPayParams)
            }
        }
    }

    private fun onSubPayResult(resp: BaseResp<SubPayBean>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.let { result ->
                Constants.wechatPay = WechatPay.DynamicFocusFragment
                // payType 1 goes to WeChat and 2 to Alipay; any other value launches nothing.
                when (subPayParams.payType) {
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

    private fun onAuthenticationResult(mineViewModel: MineViewModel, resp: BaseResp<*>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            // A successful authentication refreshes user details through the event bus before the
            // completion dialog is shown.
            LiveEventBus.get<Any?>("updateUserDetails").post(null)
            CompleteAuthenticationDialog(mContext) { }.show()
        }
    }

    private fun onQuickDatingResult(messageViewModel: MessageViewModel, resp: BaseResp<*>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            // The old tag is read before it is reset to "0", so QuickMating_FINISH carries the
            // waiting tag that was active. A non-numeric tag makes toInt throw here.
            val waitingTag = NetWorkConstants.QUICK_DATING_WATING_TAG.toInt()
            NetWorkConstants.QUICK_DATING_WATING_TAG = "0"
            LiveEventBus.get<CancelQuickDatingBean>("QuickMating_FINISH").post(CancelQuickDatingBean(waitingTag, "1"))
            // A destination id of 0 means no partner was stored, so the call is not dialled. The
            // finish event above has still been posted and the tag cleared.
            if (messageViewModel.quickDating_DestUserId == 0) {
                messageViewModel.showToast("进入聊天失败！")
                return
            }
            mViewModel.requestAVDialC2C_VM5(messageViewModel.quickDating_DestUserId, messageViewModel.quickDating_RoomType)
        } else {
            messageViewModel.showToast(resp.msg ?: "")
        }
    }

    private fun onCreatRoomResult(bean: ResultWithRequestBean<*>) {
        DemoLog.d("xxlfc", "creatRoomData:${bean.result.msg}")
        // Only failures are surfaced, falling back to a default message when msg is null.
        if (bean.result.dataState != DataState.STATE_SUCCESS) {
            DialogUitl.showSimpleTipDialog(this, bean.result.msg ?: "创建失败！")
        }
    }

    private fun showAccostedDialog(result: List<TodayFatePersonBean>?) {
        val todayDialog = TodayFateDialog(mContext) {
            // A non-empty selection sends a batch greeting to the chosen user ids. An empty one
            // posts HW_User_SetRandom instead.
            if (it.isNotEmpty()) {
                val list = it.map { it2 -> it2.userId }
                mViewModel?.requestBatchManSayHello(list)
            } else {
                LiveEventBus.get<Boolean?>("HW_User_SetRandom").post(null)
            }
        }
        // A null list shows the dialog without setting any entries.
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
        manListDialog?.setCallBack(object : OnCommonCallBack {
            override fun onAchieve(strId: String, strType: String, type: Int) {
                var id = 0
                // A malformed id or type falls back to 0 instead of aborting. The quick loot
                // request is still sent with the 0 value.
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
                // The dialog is dismissed after the request is sent, whether or not the ids
                // parsed.
                manListDialog?.dismiss()
            }
        })
        manListDialog?.show()
    }

    private fun sendPhoneAlertTips(otherID: String) {
        //通过IM接口发送自定义提示消息
        val content = CustomChatTipMessage()
        content.chatTip = "风险提示：贸然添加联系方式可能存在风险，请注意防范。在${resources.getString(R.string.app_name)}聊天，安全有保障。《${resources.getString(R.string.app_name)}防诈骗指南》"
        content.type = "8"
        val msgContent = MsgContent(Gson().toJson(content), "", "", "")
        // The random number in the range 0..99999998 serves as the message random field. The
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
        if (mBinding == null) return
        // Own messages and msgType 100026 never raise the popup.
        if (messageInfo.isSelf || messageInfo.msgType == 100026) return
        // Drops messages whose msgTime is more than 10 seconds older than now; msgTime is in
        // seconds, so the current time is divided by 1000. For example, at now = 1000s a message
        // stamped 989 is skipped and one stamped 990 is shown.
        if (messageInfo.msgTime < System.currentTimeMillis() / 1000 - 10) return
        // For users whose sex is 1, the popup is suppressed while a ChatActivity is in front or
        // the main pager is on page 2. If there is no current activity, nothing is shown.
        if (loginInfo.sex == 1) {
            val activity = ActivityPageManager.getInstance().currentActivity ?: return
            val name = activity.localClassName
            if (name.contains("ChatActivity") || (mBinding != null && mBinding!!.viewPager2.currentItem == 2)) return
        }
        // Only one popup exists at a time; the previous one is closed before a new one replaces
        // it.
        chatMessageDialog?.dismiss()
        chatMessageDialog = null

        chatMessageDialog = ChatMessageDialog(ActivityPageManager.getInstance().currentActivity, statusBarHeight, messageInfo, ChatMessageInfoHandler())
        chatMessageDialog?.show()
    }
}

private class ChatMessageInfoHandler : Function1<MessageInfo?, Unit> {
    override fun invoke(messageInfo: MessageInfo?) {
        // msgType 16 opens the video chat screen and everything else opens text chat. A null
        // messageInfo or a non-numeric fromUser throws.
        if (messageInfo!!.msgType == 16) {
            AppViewManager.instance.toMain2VChatIMActivity(java.lang.Long.valueOf(messageInfo.fromUser))
        } else {
            AppViewManager.instance.toMain2ChatIMActivity(java.lang.Long.valueOf(messageInfo.fromUser))
        }
        // This assumes a current activity exists, which is also the one that hosted the popup.
        ActivityPageManager.getInstance().currentActivity!!.overridePendingTransition(R.anim.dialog_enter_anim, R.anim.dialog_exit_anim)
    }
}
