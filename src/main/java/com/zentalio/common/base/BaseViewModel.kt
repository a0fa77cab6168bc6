/*
 * Turns a suspend call that returns a BaseResp into DataState values posted to a LiveData, so
 * screens react to loading, empty, success, error and server result codes without inspecting
 * responses themselves. Subclasses call one of three helpers from a coroutine. The flow-based
 * helper only tracks the call's lifecycle. The other two map result codes to states and side
 * effects such as logout, app-wide events and a punishment dialog, and one of them also returns
 * the originating request inside a ResultWithRequestBean. The code-based paths share global state:
 * SpUtils preference keys, the top-level logInfo, Constants.showPunishDialog and LiveEventBus
 * channels. Every update goes through postValue, so the helpers may run on any thread, but
 * LiveData delivers only the latest of several posts made before the main thread runs.
 */
package com.zentalio.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.PunishBean
import com.zentalio.common.bean.ResultWithRequestBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.network.net.StateLiveData
import com.zentalio.common.network.net.StateWithReuqestLiveData
import com.zentalio.common.params.GoldQueryListParams
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.logInfo
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.logd
import com.zentalio.common.widget.dialog.PunishDialog
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart

/**
 * Open so feature view models inherit the request helpers and the toast shortcut.
 */
open class BaseViewModel : ViewModel() {

    val loadingLiveData: MutableLiveData<LoadingInfo> = MutableLiveData()

    companion object {
        // Log tag passed to every logd call in the helpers below.
        private const val TAG = "BaseViewModel"
    }

    /**
     * Reports the lifecycle of block to stateLiveData through a cold flow. It does not look at the
     * response code, so any BaseResp that block returns is marked STATE_SUCCESS.
     */
    suspend fun <T> executeReqWithFlow(
        block: suspend () -> BaseResp<T>,
        stateLiveData: StateLiveData<T>
    ) {
        // Declared outside the flow so the onStart, catch and collect lambdas all see the same
        // variable. onStart posts this blank instance because block has not replaced it yet.
        var baseResp = BaseResp<T>()
        flow {
            // flowOn(Dispatchers.IO) below moves this upstream block, including the network call,
            // onto the IO pool.
            baseResp = block()
            logd(TAG, "executeReqWithFlow: $baseResp")
            baseResp.dataState = DataState.STATE_SUCCESS
            emit(baseResp)
        }.flowOn(Dispatchers.IO)
            .onStart {
                logd(TAG, "executeReqWithFlow:onStart")
                baseResp.dataState = DataState.STATE_LOADING
                stateLiveData.postValue(baseResp)
            }.onEmpty {
                logd(TAG, "executeReqWithFlow:onEmpty")
                baseResp.dataState = DataState.STATE_EMPTY
                stateLiveData.postValue(baseResp)
            }.catch {
                logd(TAG, "executeReqWithFlow:code  " + baseResp.code)
                it.printStackTrace()
                baseResp.dataState = DataState.STATE_ERROR
                baseResp.error = it
                stateLiveData.postValue(baseResp)
            }.collect {
                logd(TAG, "executeReqWithFlow: collect")
                stateLiveData.postValue(baseResp)
            }
    }

    /**
     * 处理请求，按返回码分发状态，可附带请求参数
     */
    suspend fun <T> executeResp(
        block: suspend () -> BaseResp<T>,
        stateLiveData: StateLiveData<T>,
        isShowErrorMsg: Boolean = true,
        objRequest: Any? = null
    ) {
        // Starts as a blank response so the catch and finally blocks have something to post if
        // block throws before returning.
        var resp: BaseResp<T> = BaseResp()
        try {
            logd(TAG, resp.toString())
            // There is no dispatcher switch here, so block runs in the caller's coroutine context.
            resp = block()
            //根据不同的状态码返回不同的结果
            when {
                // Checked first, so a successful response never reaches the code-specific branches
                // below, whatever its code.
                resp.isSuccess -> {
                    // A result counts as empty when it is null or is a List of size 0. For
                    // example, emptyList() gives STATE_EMPTY, while a non-list result is always a
                    // success.
                    if (resp.result == null || ((resp.result is List<*>) && (resp.result as List<*>).size == 0)) {
                        resp.dataState = DataState.STATE_EMPTY
                        stateLiveData.postValue(resp)
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                        stateLiveData.postValue(resp)
                        //支付请求成功时保存订单金额
                        if (objRequest is SubPayParams) {
                            // Runs only after a non-empty success, so a failed or empty pay
                            // response leaves any previously stored amount in place.
                            SpUtils.put("Order_Pay_Money", objRequest.amt.toFloat())
                        }
                        //套餐列表中存在saleType为3且展示特惠的项时保存"0"，否则保存"1"
                        if (objRequest is GoldQueryListParams) {
                            val type = objRequest.type
                            // Only type 1 updates the flag. Other types leave "PayAfterRegister"
                            // unchanged.
                            if (type == 1) {
                                // Generic erasure means this cast checks only that the result is a
                                // MutableList. A non-list result throws ClassCastException here,
                                // which the catch turns into STATE_ERROR after STATE_SUCCESS was
                                // already posted.
                                val resultList = resp.result as MutableList<GoldSetMealItemBean>
                                // Because the cast cannot verify element types, the first
                                // element's class is checked before any item is read as
                                // GoldSetMealItemBean. For example, a list of String fails this
                                // check and logs instead.
                                if (resultList.size > 0 && GoldSetMealItemBean::class.java.isAssignableFrom(resultList[0].javaClass)) {
                                    val isNewUserSpecialPackage =
                                        resultList.any { it.saleType == 3 && it.isShowSale == 1 }
                                    SpUtils.put(
                                        "PayAfterRegister",
                                        if (isNewUserSpecialPackage) "0" else "1"
                                    )
                                } else {
                                    println("The list does not contain GoldSetMealItemBean instances.")
                                }
                            }
                        }
                    }
                }

                //登陆过期或互踢需要重新登陆
                resp.code == 401 || resp.code == 10004 -> {
                    // This branch sets no dataState and posts nothing itself. Observers get only
                    // the finally post of the response as block returned it.
                    showToast(resp.msg)
                    // Both IM calls have empty callbacks, so execution moves straight on to the
                    // event post without waiting for logout to finish or checking whether it
                    // failed.
                    TUIKit.logout(object : IUIKitCallBack {
                        override fun onSuccess(data: Any?) {
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        }
                    })
                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null,object :V2TIMCallback{
                        override fun onSuccess() {
                        }

                        override fun onError(code: Int, desc: String) {
                        }

                    })
                    // Subscribers to the "finishAllActivity" channel do the actual teardown. The
                    // payload is null.
                    LiveEventBus.get<Any>("finishAllActivity").post(null)
                }
                //跳转升级页面,直接返回弹框提示用户
                resp.code == 20000 -> {
                    // Notifies "getVersion" subscribers, then also posts STATE_GET_VERSION so the
                    // calling screen can react.
                    LiveEventBus.get<Any>("getVersion").post(null)
                    resp.dataState = DataState.STATE_GET_VERSION
                    showToast(resp.msg)
                    stateLiveData.postValue(resp)
                }

                resp.code == 30001 -> {//泡泡不足
                    // The server's msg is shown as the toast text, and the distinct state lets
                    // screens tell this case apart from STATE_NO_MONEY below.
                    resp.dataState = DataState.STATE_NO_BEAN
                    showToast(resp.msg)
                    stateLiveData.postValue(resp)
                }

                resp.code == 30000 -> {//余额不足
                    resp.dataState = DataState.STATE_NO_MONEY
                    showToast(resp.msg)
                    stateLiveData.postValue(resp)
                }

                resp.code == 10008 -> {//次数上限警告
                    resp.dataState = DataState.STATE_USER_ERROR
                    // The toast needs both a non-null result and isShowErrorMsg. For example,
                    // isShowErrorMsg = false posts STATE_USER_ERROR silently.
                    if (resp.result != null && isShowErrorMsg) {
                        showToast(resp.msg)
                    }
                    stateLiveData.postValue(resp)
                }

                resp.code == 10007 -> {//小黑屋弹框
                    // The dialog needs a live current activity, and Constants.showPunishDialog
                    // must be false. This code only reads the flag. When no dialog is shown,
                    // observers get only the finally post.
                    val currentActivity = ActivityPageManager.getInstance().currentActivity
                    if (currentActivity != null && !Constants.showPunishDialog) {
                        val punishBean: PunishBean =
                            Gson().fromJson(resp.msg, PunishBean::class.java)
                        // The callback gets the chosen action and the punishment id. Only actions
                        // 1, 2 and 4 are handled, and any other value does nothing.
                        PunishDialog(currentActivity, punishBean) { coll, punishId ->
                            when (coll) {
                                1 -> {//联系客服
                                    val api = WXAPIFactory.createWXAPI(
                                        currentActivity,
                                        "YOUR_WX_APP_ID"
                                    )
                                    // Opens the support chat only when the installed WeChat
                                    // reports at least this API level. Otherwise choosing action 1
                                    // does nothing.
                                    val supportsAPI: Boolean = api.wxAppSupportAPI >= 0x2800073A
                                    if (supportsAPI) {
                                        val req = WXOpenCustomerServiceChat.Req().apply {
                                            corpId = NetWorkConstants.WXAPP_CORPID
                                            // The stored "custome_service_url" takes precedence,
                                            // and the literal link is used only when that key is
                                            // absent.
                                            url = SpUtils.getString(
                                                "custome_service_url",
                                                "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                                            )
                                        }
                                        api.sendReq(req)
                                    }
                                }

                                2 -> {//去登录
                                    TUIKit.logout(object : IUIKitCallBack {
                                        override fun onSuccess(data: Any?) {
                                        }

                                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                                        }
                                    })

                                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null,object :V2TIMCallback{
                                        override fun onSuccess() {
                                        }

                                        override fun onError(code: Int, desc: String) {
                                        }

                                    })


                                    // Clears the stored session keys and then the in-memory
                                    // logInfo, so later reads of either find no logged-in user.
                                    SpUtils.remove("token")
                                    SpUtils.remove("myInfo")
                                    SpUtils.remove("loginInfo")
                                    SpUtils.remove("lvMember")
                                    logInfo = null
                                    val localClassName = currentActivity.localClassName
                                    // Matches by substring of the activity's local class name.
                                    // When the dialog was raised on the login screen itself, the
                                    // stack is kept and the login route is not pushed a second
                                    // time.
                                    if (!localClassName.contains("LoginActivity")) {
                                        ActivityPageManager.getInstance().finishAllActivity()
                                        ARouter.getInstance().build("/login/LoginActivity").navigation()
                                    }
                                }

                                4 -> {//申请解封
                                    // The punishment id is passed to the appeal screen under the
                                    // extra "detailsId".
                                    ARouter.getInstance().build("/mine/AppealUnsealActivity").withInt("detailsId", punishId).navigation()
                                }
                            }
                        }.show()
                    }
                }

                else -> {
                    // Any code not matched above ends up STATE_FAILED. No toast appears when
                    // result is null. A DynamicItemBean result shows the fixed "post has been
                    // deleted" text instead of msg.
                    resp.dataState = DataState.STATE_FAILED
                    if (resp.result != null) {
                        if (resp.result is DynamicItemBean) {
                            showToast("该动态已被删除")
                        } else {
                            showToast(resp.msg)
                        }
                    }
                    stateLiveData.postValue(resp)
                }
            }
        } catch (e: Exception) {
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
            stateLiveData.postValue(resp)
        } finally {
            // Runs after every path, including the 401/10004 and 10007 branches that post nothing
            // themselves. Where a branch or the catch already posted, this posts the same object
            // again.
            stateLiveData.postValue(resp)
        }

    }

    /**
     * 处理请求，结果附带请求参数
     */
    suspend fun <T> executeWithRequest(
        block: suspend () -> BaseResp<T>,
        stateLiveData: StateWithReuqestLiveData<T>,
        request: Any?
    ) {
        // Blank response used by the catch and finally posts if block throws before returning.
        var resp: BaseResp<T> = BaseResp()
        // The bean captures the blank response. Since resp is reassigned, every post below must
        // first set bean.result, or observers would get the blank instance.
        val bean = ResultWithRequestBean(resp, request)
        try {
            logd(TAG, resp.toString())
            resp = block()
            //根据不同的状态码返回不同的结果
            when {
                // Same emptiness rule as executeResp, but a success here writes no SpUtils keys,
                // whatever request is passed.
                resp.isSuccess -> {
                    if (resp.result == null || ((resp.result is List<*>) && (resp.result as List<*>).size == 0)) {
                        resp.dataState = DataState.STATE_EMPTY
                        bean.result = resp
                        stateLiveData.postValue(bean)
                    } else {
                        resp.dataState = DataState.STATE_SUCCESS
                        bean.result = resp
                        stateLiveData.postValue(bean)
                    }
                }

                //登陆过期或互踢需要重新登陆
                resp.code == 401 || resp.code == 10004 -> {
                    showToast(resp.msg)
                    TUIKit.logout(object : IUIKitCallBack {
                        override fun onSuccess(data: Any?) {
                        }

                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        }
                    })
                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null,object :V2TIMCallback{
                        override fun onSuccess() {
                        }

                        override fun onError(code: Int, desc: String) {
                        }

                    })
                    LiveEventBus.get<Any>("finishAllActivity").post(null)
                }
                //跳转升级页面,直接返回弹框提示用户
                resp.code == 20000 -> {
                    // Notifies "getVersion" subscribers and also posts STATE_GET_VERSION with the
                    // request attached.
                    LiveEventBus.get<Any>("getVersion").post(null)
                    resp.dataState = DataState.STATE_GET_VERSION
                    showToast(resp.msg)
                    bean.result = resp
                    stateLiveData.postValue(bean)
                }

                resp.code == 30001 -> {//泡泡不足
                    resp.dataState = DataState.STATE_NO_BEAN
                    showToast(resp.msg)
                    bean.result = resp
                    stateLiveData.postValue(bean)
                }

                resp.code == 30000 -> {//余额不足
                    resp.dataState = DataState.STATE_NO_MONEY
                    showToast(resp.msg)
                    bean.result = resp
                    stateLiveData.postValue(bean)
                }

                resp.code == 10008 -> {//次数上限警告
                    resp.dataState = DataState.STATE_USER_ERROR
                    // Unlike executeResp, there is no isShowErrorMsg switch: any non-null result
                    // shows msg.
                    if (resp.result != null) {
                        showToast(resp.msg)
                    }
                    bean.result = resp
                    stateLiveData.postValue(bean)
                }

                resp.code == 10007 -> {//小黑屋弹框
                    val currentActivity = ActivityPageManager.getInstance().currentActivity
                    // Same punishment dialog and actions as in executeResp. When it is not shown,
                    // only the finally post reaches observers.
                    if (currentActivity != null && !Constants.showPunishDialog) {
                        val punishBean: PunishBean =
                            Gson().fromJson(resp.msg, PunishBean::class.java)
                        PunishDialog(currentActivity, punishBean) { coll, punishId ->
                            when (coll) {
                                1 -> {//联系客服
                                    val api = WXAPIFactory.createWXAPI(
                                        currentActivity,
                                        "YOUR_WX_APP_ID"
                                    )
                                    val supportsAPI: Boolean = api.wxAppSupportAPI >= 0x2800073A
                                    if (supportsAPI) {
                                        val req = WXOpenCustomerServiceChat.Req().apply {
                                            corpId = NetWorkConstants.WXAPP_CORPID
                                            url = SpUtils.getString(
                                                "custome_service_url",
                                                "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                                            )
                                        }
                                        api.sendReq(req)
                                    }
                                }

                                2 -> {//去登录
                                    TUIKit.logout(object : IUIKitCallBack {
                                        override fun onSuccess(data: Any?) {
                                        }

                                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                                        }
                                    })

                                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null,object :V2TIMCallback{
                                        override fun onSuccess() {
                                        }

                                        override fun onError(code: Int, desc: String) {
                                        }

                                    })

                                    SpUtils.remove("token")
                                    SpUtils.remove("myInfo")
                                    SpUtils.remove("loginInfo")
                                    SpUtils.remove("lvMember")
                                    logInfo = null
                                    val localClassName = currentActivity.localClassName
                                    if (!localClassName.contains("LoginActivity")) {
                                        ActivityPageManager.getInstance().finishAllActivity()
                                        ARouter.getInstance().build("/login/LoginActivity").navigation()
                                    }
                                }

                                4 -> {//申请解封
                                    ARouter.getInstance().build("/mine/AppealUnsealActivity").withInt("detailsId", punishId).navigation()
                                }
                            }
                        }.show()
                    }
                }

                else -> {
                    // Same fallback as executeResp: STATE_FAILED, with the deleted-post text for a
                    // DynamicItemBean result.
                    resp.dataState = DataState.STATE_FAILED
                    if (resp.result != null) {
                        if (resp.result is DynamicItemBean) {
                            showToast("该动态已被删除")
                        } else {
                            showToast(resp.msg)
                        }
                    }
                    bean.result = resp
                    stateLiveData.postValue(bean)
                }
            }
        } catch (e: Exception) {
            // Cancellation of the caller also lands here as STATE_ERROR, because it is an
            // Exception.
            resp.dataState = DataState.STATE_ERROR
            resp.error = e
            bean.result = resp
            stateLiveData.postValue(bean)
        } finally {
            // Re-points the bean at the final resp and posts it on every path, so even branches
            // without their own post reach observers.
            bean.result = resp
            stateLiveData.postValue(bean)
        }

    }

    fun showToast(msg: String?) {
        // Kotlin's toString on a null String? gives the text "null", so a null msg is still shown,
        // as that word.
        ToastUtil.show(msg.toString())
    }
}
