package com.zentalio.quliaoba

import android.Manifest
import android.os.Handler
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.LocationInfo
import com.zentalio.common.network.DataState
import com.zentalio.common.params.MatchmakerDialog
import com.zentalio.common.support.Constants
import com.zentalio.common.support.locaInfo
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.logInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.home.ui.dialog.FirstRewardDialog
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.cydaLix.SpeedDatingUsersItemData
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.rtmp.TXLiveBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>() {
    companion object

    private var mySex = 0
    var isFirstShowGlodBuy = false
    override val layoutId: Int
        protected get() = R.layout.activity_main

    /**
     * 点击相关业务要和mDatabing取相同
     *
     */
    override fun click(view: View) {
        // showPermission is true only when the stored "permission_request" value is exactly "1";
        // the default is "0".
        val showPermission = SpUtils.getString("permission_request", "0") == "1"
        mBinding?.apply {
            if (view == laySpeeddatingTip) {
                //申请权限
                val permissList = PermissionUtils.checkPermissionWithDialog(
                    this@MainActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                ) as PermissInfoAlertDialog?
                RxPermissions(this@MainActivity)
                    .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ).subscribe { aBoolean ->
                        permissList?.dismiss()
                        if (aBoolean) {
                            LiveEventBus.get<Any>("getSDPermission").post(null)
                        }
                        // listUsers may still be null here; it is passed through as is.
                        showSpeedDatingListDialog(listUsers)
                    }
            } else if (view == imgCloseBanner) {
                layBannerMan.visibility = View.GONE
                // The close time is saved in milliseconds since the epoch, so later code can work
                // out how long ago the banner was dismissed.
                SpUtils.put("close_home_banner", System.currentTimeMillis())
            } else if (view == btn1) {
                RxPermissions(this@MainActivity)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    ).subscribe { aBoolean ->
                        if (aBoolean) {
                            ARouter.getInstance().build("/dynamic/TCVideoRecordActivity").navigation()
                        } else {
                            // On refusal, the dialog's isNeverAsk flag is pushed into
                            // activateEvent. This cast assumes mContext is this MainActivity.
                            OpenPermissionDialog(
                                mContext,
                                "需要读取储存卡权限"
                            ) { isNeverAsk ->
                                (mContext as MainActivity).mViewModel.activateEvent.value =
                                    isNeverAsk
                            }.show()
                        }
                    }
            } else if (view == btn2) {
                Log.d("liteavsdk", "liteav sdk version is : " + TXLiveBase.getSDKVersionStr())

            } else if (view == btn) {
            }
        }
    }

    /**
     * 请求推送消息详情
     */
    private fun requestUserMsgDetail(listId: String) {
        // trim() removes surrounding spaces from listId before parsing. A value that is still not
        // an integer, such as "12a", throws NumberFormatException.
        mViewModel.requestUserMsgDetailV3(listId.trim().toInt())
    }

    //测试网络速度
    fun testNetworkSpeed(url: String) {
        // GlobalScope is not cancelled with the activity, so the speed test keeps running on the
        // IO dispatcher after the screen closes.
        GlobalScope.launch(Dispatchers.IO) {
            measureNetworkSpeed(url)
        }
    }

    // 弹出红娘弹窗，选择后设置语音相亲开关
    private fun showMakerDialog() {
        MatchmakerDialog(mContext) { i ->
            val random = when (i) {
                // Options 1 and 2 map to 1 and 0; any other value also maps to 1, so an unexpected
                // choice turns the switch on rather than off.
                1 -> 1
                2 -> 0
                else -> 1
            }
            // Choosing option 2 stores the sentinel 1L instead of a timestamp, so a reader of
            // "HW_MatchMaker_Time" can tell "switched off" apart from "switched on at this moment"
            // by comparing against 1.
            SpUtils.put("HW_MatchMaker_Time", if (random == 0) 1L else System.currentTimeMillis())
            mViewModel.SetRandom(random, 0)
        }.show()
    }

    private fun initSignalr() {
    }

    private var listUsers: List<SpeedDatingUsersItemData>? = null
    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                //更新个人位置信息
                requestUpdatePosition()
                requestGetMyInfo(false)
                // The secondary requests wait 5000 ms so they are not sent together with the
                // position and profile requests above. The isDestroyed check stops them if the
                // activity closed during the wait.
                Handler().postDelayed(Runnable {
                    if (isDestroyed) {
                        return@Runnable

                    }
                    GetCustomerServiceUrl()
                    requestGetChatRatioConf()
                    requestGetMyMounts() // 请求我的坐骑
                    mViewModel.requestGetAgreement("31") // 请求协议
                }, 5000)

                loadingLiveData.observe(this@MainActivity) {
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                }
                //更新位置信息
                updatePositionLiveData.observe(this@MainActivity) {
                    // The code check runs before the null check, so a null value would fail on
                    // it.code before it != null is ever tested.
                    if (it.code == 200 && it != null) {
                        it.result?.run {
                            try {
                                // A missing coordinate becomes 0.0. A string that does not parse
                                // as a number throws, and the catch below drops the whole update,
                                // leaving both the stored and in-memory locations unchanged.
                                val lng = location.lng?.toDouble() ?: 0.toDouble()
                                val lat = location.lat?.toDouble() ?: 0.toDouble()
                                val province = ad_info?.province ?: ""
                                val city = ad_info?.city ?: ""
                                val district = ad_info?.district ?: ""
                                // City and nation codes are always stored as empty strings; only
                                // adcode comes from the response.
                                val city_code = ""
                                val nation_code = ""
                                val adcode = ad_info?.adcode ?: ""
                                val locationInfo = LocationInfo(
                                    lng,
                                    lat,
                                    province,
                                    city,
                                    district,
                                    city_code,
                                    nation_code,
                                    adcode
                                )
                                //保存本地
                                SpUtils.put("locationInfo", Gson().toJson(locationInfo))
                                // 内存保存
                                locaInfo = locationInfo
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                //批量打招呼
                sayBatchHelloManyTaskData.observe(this@MainActivity) {
                    // Every branch except the first "no bean" result posts "HW_User_SetRandom", so
                    // listeners get that event whether the batch greeting succeeded or failed.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        LiveEventBus.get<Any>("HW_User_SetRandom").post(null)
                    } else if (it.dataState == DataState.STATE_NO_BEAN) {
                        // The recharge prompt is shown only once per true value of
                        // isFirstShowGlodBuy: the flag is cleared before posting, so a second "no
                        // bean" result falls through to the same "HW_User_SetRandom" event as
                        // every other outcome.
                        if (isFirstShowGlodBuy) {
                            isFirstShowGlodBuy = false
                            LiveEventBus.get<Int>("showRechargeDialog").post(1)
                        } else {
                            LiveEventBus.get<Any>("HW_User_SetRandom").post(null)
                        }
                    } else {
                        LiveEventBus.get<Any>("HW_User_SetRandom").post(null)
                    }
                }

                //平台规则
                getRuleProfitData.observe(this@MainActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            // The map is cleared only after a successful response with a non-null
                            // result. The rules are keyed by ruleKey, so a later rule with the
                            // same key replaces an earlier one.
                            Constants.platformMap.clear()
                            forEach {
                                Constants.platformMap.put(it.ruleKey, it)
                            }
                        }
                    }
                }

                //客服地址
                getCustomerServiceUrl.observe(this@MainActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            // A blank URL is ignored, so the last non-blank customer-service
                            // address stays saved.
                            if (!data.isBlank()) {
                                SpUtils.put("custome_service_url", data)
                            }
                        }
                    }
                }

                //个人信息
                myInfoData.observe(this@MainActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            // The profile is saved only when userId is positive, but the loginInfo
                            // fields below are copied and saved whatever the userId is.
                            if (userId > 0) SpUtils.put("myInfo", Gson().toJson(this))
                            // This checks the sex already held in myInfo, not the sex in this
                            // response, which is only copied a few lines below.
                            if (myInfo.sex == 2) initSignalr()
                            loginInfo.status = status
                            loginInfo.headPortrait = headPortrait
                            loginInfo.nickName = nickName
                            loginInfo.sex = sex
                            loginInfo.lvMember = lvMember
                            mySex = sex
                            SpUtils.put("loginInfo", Gson().toJson(loginInfo))
                            // Clearing logInfo here happens after loginInfo has been refreshed and
                            // saved.
                            logInfo = null
                            SpUtils.put("lvMember", lvMember)
                            // Greeting templates are fetched only when the profile has no sayHi
                            // text of its own.
                            if (sayHi.isNullOrEmpty()) requestGetSendMsgTMP(2, false)
                        }
                    }
                }
                //sendMsgTMPData问候语数据
                sendMsgTMPData.observe(this@MainActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            // Clear-then-addAll replaces the whole greeting list, so repeated
                            // responses never accumulate duplicates.
                            Constants.greetingsList.clear()
                            Constants.greetingsList.addAll(this)
                        }
                    }
                }
                //首次登陆领取新人奖励
                taskConfigurationData.observe(this@MainActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            // firstLogin is cleared before the dialog appears, so the reward
                            // dialog is not shown again even if the user never taps it.
                            Constants.firstLogin = false
                            FirstRewardDialog(mContext) {
                                firstRewardAction(this@MainActivity, this)
                            }.show()
                        }
                    }
                }

                //首页更新弹窗
                versionData.observe(this@MainActivity) {
                    onVersionResponse(mContext as MainActivity, it)
                }

                //动态详情
                dynamicDetailData
                    .observe(this@MainActivity) {
                        onDynamicDetailResponse(it)
                    }

                //获取坐骑列表
                nyMountsData.observe(this@MainActivity) {
                    onNyMountsListResponse(it)
                }

                //佣金比例
                chatRatioData.observe(this@MainActivity) {
                    onGetChatRatioConfResponse(it)
                }

                //签到
                sigInData.observe(this@MainActivity) {
                    onSigInResponse(this@MainActivity, it)
                }

                //获取内部七牛单个文件token
                qiNiuTokenData.observe(this@MainActivity) {
                    onQiNiuTokenResponse(this@MainActivity.mViewModel, this@MainActivity, it)
                }

                //上传单个文件和更新个人初始信息
                singleFileData.observe(this@MainActivity) {
                    onSingleFileResponse(this@MainActivity, it)
                }
                //获取搭讪数据
                accostedDataData.observe(this@MainActivity) {
                    onAccostedDataResponse(this@MainActivity, it)
                }
                //获取协议
                agreementData.observe(this@MainActivity) {
                    onAgreementResponse(this@MainActivity, it)
                }
                //获取协议列表（关于我们）
                agreementListData.observe(this@MainActivity) {
                    onAgreementListResponse(this@MainActivity, it)
                }

                //平台开启语音相亲
                setRandomData.observe(this@MainActivity) {
                    onSetRandomResponse(it)
                }
                //发起语音相亲
                aVDialC2CData.observe(this@MainActivity) {
                    onAVDialC2CResponse(this@MainActivity.mViewModel, this@MainActivity, it)
                }

                // These four observers are registered with observeForever, so they are not tied to
                // this activity's lifecycle and keep receiving values after it is destroyed.
                // Nothing shown here removes them.
                aVDialC2CData2.observeForever {
                    onAVDialC2C2Response(this@MainActivity.mViewModel, this@MainActivity, it)
                }

                // 语音大厅数据刷新
                aVDialC2CData3.observeForever {
                    onAVDialC2C3Response(it)
                }

                // 红点刷新
                aVDialC2CData4.observeForever {
                    onAVDialC2C4Response(this@MainActivity, mViewModel, it)
                }

                // 聚合数据刷新
                aVDialC2CData5.observeForever {
                    onAVDialC2C5Response(this@MainActivity,this@MainActivity.mViewModel, it)
                }

                // 查询金额
                goldQueryListDataForMainBanner.observe(this@MainActivity) {
                    onGoldQueryResponse(this@MainActivity, it)
                }

                // 创建金额订单
                walletCreateOrderData.observe(this@MainActivity) {
                    onWalletCreateOrderResponse(this@MainActivity.mViewModel, this@MainActivity, it)
                }

                // 订阅支付
                subPayData.observe(this@MainActivity) {
                    onSubPayResponse(this@MainActivity, it)
                }
            }

            mMineViewModel.apply {
                loadingLiveData.observe(this@MainActivity){
                    onMineLoadingInfo(this@MainActivity, it)
                }

                updateDetailData.observe(this@MainActivity) {
                    onUpdateDetailResponse(this@MainActivity, this@MainActivity.mMineViewModel, it)
                }
            }

            mVMMessage.apply {
                quickLoot.observe(this@MainActivity) {
                    onQuickLootResponse(this@MainActivity.mVMMessage, this@MainActivity, it)
                }
                creatRoomData.observe(this@MainActivity, {
                    onCreatRoomResponse(this@MainActivity,it)
                })
            }
        }
    }

    private fun showSpeedDatingListDialog(users: List<SpeedDatingUsersItemData>?) {
    }

}
