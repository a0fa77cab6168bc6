package com.zentalio.quliaoba

import android.os.Handler
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.bean.AgreementBean
import com.zentalio.common.bean.ChatRatioBean
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.MyMountsBean
import com.zentalio.common.bean.ResultWithRequestBean
import com.zentalio.common.bean.SigInBean
import com.zentalio.common.bean.TodayFatePersonBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.bean.VersionBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.AVDialC2CParams
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.getVersion
import com.zentalio.common.utils.updateVersionShow
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.SignDialog
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.tencent.liteav.login.ProfileManager
import com.tencent.liteav.login.UserModel
import java.text.SimpleDateFormat
import java.util.Date

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object

    private var imagePath=""

    private fun handleVersionResult(
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<Any?>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            (resp.result as VersionBean?)?.apply {
                updateVersionShow = true
                //判断版本
                if (!getVersion(
                        ActivityPageManager.getInstance().currentActivity,
                        this
                    )
                ) {
                    activity.boyAndGirlDialog()
                }
            }
        }
    }

    private fun createStoragePermissionCallback(activity: MainActivity): (Boolean) -> Unit {
        return { b: Boolean -> handleStoragePermission(activity, b) }
    }

    private fun handleStoragePermission(
        activity: MainActivity,
        b: Boolean
    ) {
        // On denial the dialog's callback calls this same handler again, so it keeps showing the
        // prompt until permission is granted.
        if (!b) {
            //去开启读取内存卡的权限
            val openPermissionDialog = OpenPermissionDialog(
                activity.mContext,
                "版本更新需要读取储存卡权限"
            ) { createStoragePermissionCallback(activity)(it) }
            openPermissionDialog.show()
        }
    }

    private fun handleDynamicDetailsResult(resp: com.zentalio.common.network.BaseResp<Any?>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            (resp.result as DynamicItemBean?)?.apply {
                // Type 3 opens the video detail page and every other type opens the regular page,
                // with the same id passed to both.
                if (type == 3) {
                    ARouter.getInstance()
                        .build("/dynamic/DynamicVideoDetailsActivity")
                        .withInt("detailsId", id)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/dynamic/DynamicDetailsActivity")
                        .withInt("detailsId", id)
                        .navigation()
                }
            }
        }
    }

    private fun handleMyMountsResult(resp: com.zentalio.common.network.BaseResp<Any?>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            (resp.result as MyMountsBean?)?.apply {
                Constants.myMountsBean = this
            }
        }
    }

    private fun handleChatRatioResult(resp: com.zentalio.common.network.BaseResp<Any?>) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            (resp.result as ChatRatioBean?)?.apply {
                Constants.chatRatioBean = this
                // Each rate is stored as a Long under an "IM_" key, so anything that reads these
                // keys has to read them as Long.
                SpUtils.put("IM_chatA", chatA.toLong())
                SpUtils.put("IM_chatB", chatB.toLong())
                SpUtils.put("IM_chatC", chatC.toLong())
                SpUtils.put("IM_chatRate", chatRate.toLong())
                SpUtils.put("IM_chatCardGold", chatCardGold.toLong())
                SpUtils.put("IM_vipChatRate", vipChatRate.toLong())
            }
        }
    }

    private fun handleSignInResult(
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<Any?>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {

            DemoLog.d("xxlfc", "sigInData 11  " + resp.result)

            (resp.result as MutableList<SigInBean>?)?.let {
                DemoLog.d("xxlfc", "sigInData 12")

                var twoDayUpLevelData = -1
                var isOneLogin = ""
                var seventhDay = ""
                var errorCount = 0
                // Each pass overwrites the values it sets, so if a day number repeats in the list,
                // the last entry wins. If no entry has day 2, twoDayUpLevelData stays -1.
                for (bean in it) {
                    if (bean.singInDay == 1) {
                        isOneLogin = bean.signInTime
                    }
                    if (bean.singInDay == 2) {
                        twoDayUpLevelData = bean.status
                    }
                    if (bean.status == 0) {
                        errorCount++
                    }

                    if (bean.singInDay == 7) {
                        seventhDay = bean.signInTime
                    }
                }
                // This stores only the calendar day in "yyyy-MM-dd" form, in the device's default
                // time zone, and it is written on every successful response whether or not the
                // dialog opens.
                val lastTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
                SpUtils.put(
                    "lastLoginTimeSign",
                    lastTime
                )

                // The dialog shows if any day has status 0 or the seventh day's sign-in time
                // contains today's date. With lastTime "2024-05-07", a signInTime of "2024-05-07
                // 09:00" matches.
                if (errorCount > 0 || seventhDay.contains(lastTime)) {
                    //还有未签到的天数，或第七天的签到时间是今天，弹出签到框
                    SignDialog(activity.mContext, it) {
                        // Both branches post the same "firstSignOpenGuide" event, so the event
                        // fires when the dialog's callback runs, whichever branch is taken.
                        if (twoDayUpLevelData == 0 && !isOneLogin.isNullOrEmpty()) {
                            LiveEventBus.get("firstSignOpenGuide").post(null)
                        } else {
                            DemoLog.d("xxlfc", "发送请求今日缘分1")
                            LiveEventBus.get("firstSignOpenGuide").post(null)
                        }
                    }.show()
                } else {
                    DemoLog.d("xxlfc", "发送请求今日缘分2")
                    LiveEventBus.get("firstSignOpenGuide").post(null)
                }
            }
        } else {
            DemoLog.d("xxlfc", "发送请求今日缘分02")
            //未通过也需要发送
            LiveEventBus.get("firstSignOpenGuide").post(null)
        }
    }

    private fun handleQiNiuTokenResult(
        viewModel: CommonViewModel,
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<Any?>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            // A missing result or data value leaves the token as an empty string, and the upload
            // still starts with the current imagePath.
            Constants.qiNiuToken = (resp.result as QiNiuInfo?)?.data ?: ""
            viewModel.uploadImage(activity.imagePath, UploadType.TYPE_0)
        }
    }

    private fun handleUploadedImage(
        activity: MainActivity,
        info: QiNiuInfo
    ) {

        // The stored image key is joined to the IMAGE_HTTP prefix with no separator added, and the
        // full URL replaces imagePath before the profile update.
        activity.imagePath =
            NetWorkConstants.IMAGE_HTTP + info.key
        activity.mMineViewModel.requestUpdateDetail(
            1,
            activity.imagePath
        )
    }

    private fun handleTodayFateResult(
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<Any?>
    ) {
        // The date is stored before the result is checked, so the "lastLoginTimeTodayFate" key is
        // updated on both success and failure.
        val lastTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
        SpUtils.put(
            "lastLoginTimeTodayFate",
            lastTime
        )


        if (resp.dataState == DataState.STATE_SUCCESS) {
            // The `!!` throws a NullPointerException when a successful response carries a null
            // list; an empty list falls through to the else branch, which still posts
            // "HW_User_SetRandom".
            if ((resp.result as MutableList<TodayFatePersonBean>?)?.size!! > 0){
                activity.showAccostedDialog(resp.result as MutableList<TodayFatePersonBean>)
            } else {
                DemoLog.d("mainlfc","数据为空")
                //未通过也需要发送
                LiveEventBus.get("HW_User_SetRandom").post(null)
            }
        } else {
            DemoLog.d("mainlfc","数据为空")
            //未通过也需要发送
            LiveEventBus.get("HW_User_SetRandom").post(null)
        }
    }

    private fun handleAgreementResult(
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<Any?>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            // Only codes "100041", "100042" and "31" are handled, and any other code is ignored. A
            // null content value is stored as an empty string.
            when ((resp.result as AgreementBean?)?.code) {

                "100041" -> {
                    NetWorkConstants.IS_GET_TENCENT_HEADER = true
                    NetWorkConstants.COMMON_OSS_HTTP = (resp.result as AgreementBean?)?.content ?: ""
                }

                "100042" -> {
                    NetWorkConstants.IS_GET_TENCENT2_HEADER = true
                    NetWorkConstants.IM_OSS_HTTP = (resp.result as AgreementBean?)?.content ?: ""

                }

                "31" -> {
                    Constants.friendNotice = (resp.result as AgreementBean?)?.content ?: ""
                }
            }
        } else {
            // On failure this retries after 3000 ms on a Handler bound to the calling thread's
            // Looper. The retry asks for the list of codes 100041 and 100042, not the single code
            // that failed.
            Handler().postDelayed({
                retryAgreementList(activity)
            }, 3000)
        }
    }

    private fun retryAgreementList(activity: MainActivity) {
        activity.mViewModel.requestGetAgreementList("100041,100042")
    }

    private fun handleAgreementListResult(
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<Any?>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            (resp.result as MutableList<AgreementBean?>?)?.apply {
                for (bean in this) {
                    // Null entries and unknown codes in the list are skipped. Each matching code
                    // sets its header flag to true before its URL is stored.
                    when (bean?.code) {
                        "100041" -> {
                            NetWorkConstants.IS_GET_TENCENT_HEADER = true
                            NetWorkConstants.COMMON_OSS_HTTP = bean?.content ?: ""
                        }
                        "100042" -> {
                            NetWorkConstants.IS_GET_TENCENT2_HEADER = true
                            NetWorkConstants.IM_OSS_HTTP = bean?.content ?: ""
                        }
                    }
                }
            }
        } else {
            // This keeps retrying every 3000 ms for as long as requests fail, with no limit on
            // attempts. The code string sent here begins with a space.
            Handler().postDelayed({
                retryAgreementListWithSpace(activity)
            }, 3000)
        }
    }

    private fun retryAgreementListWithSpace(activity: MainActivity) {
        activity.mViewModel.requestGetAgreementList(" 100041,100042")
    }

    private fun handleResultState(
        resp: com.zentalio.common.network.BaseResp<Any?>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
        }

    }

    private fun handleDialResult(
        viewModel: CommonViewModel,
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<Any?>
    ) {

        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.apply {
                val avDialBean = resp.result as AVDialBean?
                avDialBean?.apply {
                    // The branch below also tests status == 2, but status 2 is already caught
                    // here, so only status 1 reaches the user lookup.
                    if (status == 2) { //系统提示
                        viewModel.showToast("金币余额不足")
                        viewModel.requestGoldQueryList(1)
                    } else {
                        if (status == 1 || status == 2) {
                            val strFateUserID =
                                activity.mVMMessage.quickDating_DestUserId.toString()
                            ProfileManager.getInstance().getUserInfoByUserId(
                                strFateUserID, createDialUserInfoCallback(activity, avDialBean)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun createDialUserInfoCallback(
        activity: MainActivity,
        avDialBean: AVDialBean
    ): ProfileManager.GetUserInfoCallback {

        return object : ProfileManager.GetUserInfoCallback {
            override fun onSuccess(model: UserModel?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        }
    }

    private fun createQuickDatingUserInfoCallback(
        activity: MainActivity,
        avDialBean: AVDialBean
    ): ProfileManager.GetUserInfoCallback {

        return object : ProfileManager.GetUserInfoCallback {
            override fun onSuccess(model: UserModel?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        }
    }

    private fun createRequestUserInfoCallback(
        activity: MainActivity,
        request: AVDialC2CParams,
        result: BaseResp<*>
    ): ProfileManager.GetUserInfoCallback {

        return object : ProfileManager.GetUserInfoCallback {
            override fun onSuccess(model: UserModel?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        }
    }

    private fun handleDialRequestResult(
        viewModel: CommonViewModel,
        activity: MainActivity,
        resp: com.zentalio.common.network.BaseResp<Any?>
    ) {
        DemoLog.d("--lfc", "0 str_UserID")
        if (resp.dataState == DataState.STATE_SUCCESS) {
            DemoLog.d("--lfc", "00 str_UserID")
            resp.result?.apply {
                val avDialBean = resp.result as AVDialBean?
                avDialBean?.apply {
                    // Status 2 shows the balance toast and refreshes the gold list. Any status
                    // other than 1 or 2 does nothing.
                    if (status == 2) { //系统提示
                        viewModel.showToast("金币余额不足")
                        viewModel.requestGoldQueryList(1)
                    } else {
                        DemoLog.d("--lfc", "000 str_UserID")
                        if (status == 1 || status == 2) {
                            activity.mViewModel.strQuickDating_Accept_ManID.let {

                                val strFateUserID = it
                                ProfileManager.getInstance().getUserInfoByUserId(
                                    strFateUserID,
                                    createQuickDatingUserInfoCallback(activity, this)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleDialResultStatus(
        resp: com.zentalio.common.network.BaseResp<Any?>
    ) {
        if (resp.dataState == DataState.STATE_SUCCESS) {
            resp.result?.apply {

            }
        }
    }

    private fun handleRequestBeanResult(
        activity: MainActivity,
        viewModel: CommonViewModel,
        bean: ResultWithRequestBean
    ) {
        if (bean.result.dataState == DataState.STATE_SUCCESS) {
            // This is an unchecked cast, so a request of any other type throws ClassCastException.
            // It runs only after the response succeeded.
            val request = bean.request as AVDialC2CParams
            // enterType 1 looks up the quick-dating destination user, and enterType 2 creates the
            // room directly. Any other value is ignored.
            if (request.enterType == 1) {
                val result = bean.result
                result?.apply {
                    // This result is the BaseResp itself, so status here is read from the
                    // response, not from an AVDialBean.
                    if (status == 2) { //系统提示
                        viewModel.showToast("金币余额不足")
                        viewModel.requestGoldQueryList(1)
                    } else {
                        if (status == 1 || status == 2) {
                            val strFateUserID =
                                activity.mVMMessage.quickDating_DestUserId.toString()
                            ProfileManager.getInstance().getUserInfoByUserId(
                                strFateUserID,
                                createRequestUserInfoCallback(activity, request, this)
                            )
                        }
                    }
                }
            } else if (request.enterType == 2) {
                bean?.let {
                    activity.dealCreatRoomRequest(
                        request.destUserId.toString(),
                        request.type,
                        (bean.result.result as AVDialBean?)?.cardCount ?: 0,
                        request.enterRoomID
                    )
                }

            }
        }
    }

}
