/*
 * Singleton helper that starts three independent requests in main-thread coroutines, each through
 * a CommonApi service obtained from RetrofitManager and each acting only on the response's result.
 * Task completion shows a loading dialog, posts the user id and task key, and may chain two prize
 * dialogs before dismissing the loader. The token request passes the returned data to OaidUtils
 * once for each non-empty device identifier. The download request sends device details, parses the
 * returned data as a Long, stores it and hands it to an optional callback. The loading dialog
 * field is the only shared state.
 */
package com.zentalio.common.network

import android.app.Activity
import com.zentalio.common.api.CommonApi
import com.zentalio.common.base.BaseRepository
import com.zentalio.common.bean.PlatformDownloadBean
import com.zentalio.common.bean.SignInBean
import com.zentalio.common.bean.TaskConfigurationBean
import com.zentalio.common.bean.VivoTokenBean
import com.zentalio.common.callback.OnCommonCallBack2
import com.zentalio.common.params.FinishTaskParams
import com.zentalio.common.params.PlatformDownParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.OaidUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.deviceBrand
import com.zentalio.common.utils.deviceIds
import com.zentalio.common.utils.deviceModel
import com.zentalio.common.widget.LoadingDialog
import com.zentalio.common.widget.dialog.SignPrizeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RequestUtils :BaseRepository(){
    /**
     * Holds only the dialog made by the latest finishTask call; each coroutine shows and dismisses
     * whatever this field holds at that moment.
     */
    private var mLoadingDialog: LoadingDialog?=null
    //完成任务
    fun finishTask(
        taskKey:String,
        activity: Activity
    ) {
        mLoadingDialog= LoadingDialog(activity,false,"加载中")
        GlobalScope.launch(Dispatchers.Main) {
            mLoadingDialog?.showDialog(activity,false,"加载中")
            //完成任务
            val finishTaskResponse: BaseResp<TaskConfigurationBean> =
                RetrofitManager.getService(CommonApi::class.java)
                    .requestFinishTask(
                        RequestParams(
                            FinishTaskParams(
                                userId = loginInfo.userId,
                                taskKey = taskKey)
                        ))
            val taskConfigurationBean= finishTaskResponse.result
            // A null result or an id of 0 shows no reward dialog, but the loading dialog is still
            // dismissed below.
            if (taskConfigurationBean == null || taskConfigurationBean.id == 0) {
            } else {
                /**
                 * 按奖励的货币类型展示任务完成的奖励弹窗
                 */
                if (!activity.isDestroyed && !activity.isFinishing) {
                    SignPrizeDialog(
                        activity,
                        SignInBean(
                            1, when (taskConfigurationBean.currencyType) {
                                1 -> {
                                    11
                                }
                                3 -> {
                                    12
                                }
                                else -> {
                                    1
                                }
                            }, taskConfigurationBean.rewardsGold.toInt()
                        )
                    ) {
                        // Runs from the first dialog's callback, so the second dialog (6 with
                        // rewardType) can appear only after that callback fires, and only when
                        // rewardType is at least 1.
                        if (taskConfigurationBean.rewardType >= 1) {
                            SignPrizeDialog(
                                activity,
                                SignInBean(1, 6, taskConfigurationBean.rewardType)
                            ) { }.apply {
                                show()
                            }
                        }
                    }.apply {
                        show()
                    }
                }
            }
            // Dismissed whether or not a prize dialog was shown; the prize dialogs stay open on
            // their own.
            mLoadingDialog?.dismissDialog()
        }
    }
    /**
     *  上报vivo的oaid和imei数据
     */

    fun getVivoToken(dataType: Int = 1, moneyValue: String) {
        GlobalScope.launch(Dispatchers.Main) {
            val vivoTokenRp = RetrofitManager.getService(CommonApi::class.java)
                .requestGetVivoToken()
            val vivoTokenBean = vivoTokenRp.result

            //上报oaid和imei
            if (vivoTokenBean != null) {
                // Each identifier is reported separately, so both, one or neither call runs
                // depending on which Constants values are non-empty; a null result skips both.
                if (!Constants.oaid.isNullOrEmpty()) {
                    OaidUtils.toVivoOaid(vivoTokenBean.data, dataType, moneyValue)
                }
                if (!Constants.imei.isNullOrEmpty()) {
                    OaidUtils.toVivoImei(vivoTokenBean.data, dataType, moneyValue)
                }
            }


        }
    }
    /**
     * 获取adId并保存
     */

    fun requestDownload(callBack: OnCommonCallBack2? = null) {
        GlobalScope.launch(Dispatchers.Main) {
            // mobile is always sent empty, while the other fields come from the device helpers and
            // the channel code.
            val platformDownResp =   RetrofitManager.getService(CommonApi::class.java)
                .requestDownload(
                    RequestParams(
                        PlatformDownParams(
                            equipmentId = deviceIds,
                                channelCode  =Constants.channelCode,
                                mobile =  "",
                            mobileBrand = deviceBrand,
                            mobileNo = deviceModel
                        )
                    )
                )
            val platformDown = platformDownResp.result
            if (null != platformDown) {
                    println("ovtag--- requestDownload adidValue: $platformDown")
                // Null data becomes "0", which parses to 0 and is saved; non-numeric text throws
                // and yields -10086L.
                val adIdValue = try {
                    (platformDown.data ?: "0").toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    -10086L
                }
                println("ovtag--- requestDownload adidValue: $adIdValue")
                // Only a parsed value is stored and passed on; for example "123" saves 123L, while
                // "abc" saves nothing.
                if(adIdValue!=-10086L){
                    SpUtils.put("oppo_adId", adIdValue)
                    // With no callback, the value is only stored.
                    callBack?.onAchieve(value = adIdValue)
                }

            }


        }
    }





}
