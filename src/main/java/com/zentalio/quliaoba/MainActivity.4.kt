package com.zentalio.quliaoba

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.GoldSetMealItemBean
import com.zentalio.common.network.AndroidScheduler
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.widget.dialog.RechargeBeanBottomDialog
import com.zentalio.message.bean.QuickDatingBinderBean
import com.zentalio.message.bean.QuickDatingUsersRootBean
import com.zentalio.quliaoba.adapter.HomeBannerAdapter
import com.zentalio.quliaoba.bean.HomeBannerBean
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.qcloud.tim.uikit.TUIKit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object

    private var rechargeBeanBottomDialog: RechargeBeanBottomDialog? = null

    internal var subPayParams: SubPayParams? = null
    /**
     * 刷新金币套餐列表
     */
    private fun refreshGoldList(mActivity: MainActivity, any: Any?) {
        mActivity.getMViewModel()?.requestGoldQueryList(1, 2)
    }

    private var disposable: Disposable? = null
    var pollCallUserID = 0
    private var timer_quickDating = Timer()
    private lateinit var mITRTCAVCall: ITRTCAVCall
    var pollCallType: Int = 0//轮询时候的主叫频道 1=语音 2=视频

    private var mySex: Int = 0
    private fun scheduleManBannerTask(activity: MainActivity, binding: ActivityMainBinding, it: Any?) {
        // The task is skipped for sex 1 and runs immediately for everyone else, on the Timer's
        // background thread.
        if (myInfo.sex == 1)
            return
        Timer().schedule(ManBannerTask(activity, it, binding), 0)
    }

    private fun closeRoomFromEvent(activity: MainActivity, it: Any?) {
        // The event payload is expected to be an Int room ID. Anything else, including null,
        // becomes -1 and no close request is sent.
        val roomID = try {
            it as Int
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        if (roomID == -1)
            return
        activity.getMVMMessage().requestCloseRoomEvent( myInfo.userId, roomID)
    }
    private fun cancelQuickDatingCall(activity: MainActivity, it: Any?) {
        if (NetWorkConstants.QUICK_DATING_WATING_TAG == "0") {
            activity.timer_quickDating.cancel()
            activity.closeTimer()
            // The call is only hung up if it is still the one started by the poll. A call the user
            // placed or received in the meantime is left alone.
            if (activity.pollCallID == activity.mITRTCAVCall.callId) {
                if (!ActivityPageManager.getInstance().currentActivity
                        .localClassName
                        .contains("TRTCAudioCallActivity") &&
                    !ActivityPageManager.getInstance().currentActivity
                        .localClassName
                        .contains("TRTCVideoCallActivity")
                ) {//如果当前在音视频通话页，则不去挂断电话
                    activity.mITRTCAVCall.hangup()
                }
            }
        }
    }

    private fun setRandomByYueLao(activity: MainActivity, it: Any?) {
        // The stored flag is inverted before being sent. With the flag set the request carries 0,
        // and without it the request carries 1.
        val type = if (SpUtils.getBoolean("IsYueLaoLine", false))
            1
        else
            0

        activity.getMViewModel().SetRandom(type.xor(1), 0)
    }

    private fun imLogin() {
        com.google.android.exoplayer2.util.Log.d("xxlfc", "TUIKit.login  111  ")
        TUIKit.login(
            "${SpUtils.getInt("userId")}",
            SpUtils.getString("imLoginSign"),
            ImLoginCallBack()
        )
    }

    private fun showManBanner(
        strFirstRecharge: String,
        firstGoldSetMealItemBean: GoldSetMealItemBean? = null,
        list: List<GoldSetMealItemBean>
    ) {
        // Only users with sex 1 see this banner. For everyone else the whole layout is hidden.
        if (mySex != 1) {
            mBinding?.layBannerMan?.visibility = View.GONE
            return
        }
        val listBanners = ArrayList<HomeBannerBean>()

        if (strFirstRecharge == "1") {
            listBanners.add(HomeBannerBean("recharge", 1))
        }

        if (myInfo.lvMember == 0) {//判断当前是否是VIP
            listBanners.add(HomeBannerBean("vip", 2))
        }
        Log.d(TAG, "listBanners: $listBanners")

        mBinding?.banner?.let {
            val longTime = SpUtils.getLong("close_home_banner", 0L)//关闭轮播图时的时间戳


            val itIsToday = TimeUtils.isToday(
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(longTime)),
                2
            )//判断是否是今天
            // The banner is shown only if at least one item applies (first recharge available or
            // not a member) and it was not closed today. A stored timestamp of 0 is the default,
            // meaning it was never closed.
            if (listBanners.size > 0 && !itIsToday)
                it.visibility = View.VISIBLE
            else
                it.visibility = View.GONE
            // The outer container follows the banner's visibility, so an empty or dismissed banner
            // leaves no blank space.
            mBinding?.layBannerMan?.visibility =
                if (it.visibility == View.VISIBLE) View.VISIBLE else View.GONE


            it.addBannerLifecycleObserver(this)//添加生命周期观察者
            //设置Banner
            val bannerAdapter =
                HomeBannerAdapter<HomeBannerBean>(mContext, listBanners)
            bannerAdapter.setCommonCallBack2(ManBannerCommonCallBack(firstGoldSetMealItemBean, this))
            it.setAdapter(bannerAdapter)
            //设置指示器
            it.setIndicator(mBinding?.indicator, false)

            it.setIndicatorNormalColor(ContextCompat.getColor(mContext, R.color.color_C3C7D2))
            it.setIndicatorSelectedColor(ContextCompat.getColor(mContext, R.color.color_FF2742))
            it.setIndicatorWidth(
                it.resources.getDimensionPixelOffset(R.dimen.dp_4),
                it.resources.getDimensionPixelOffset(R.dimen.dp_4)
            )

        }
    }

    private fun showRechargeDialog(list: List<GoldSetMealItemBean>) {
        rechargeBeanBottomDialog = RechargeBeanBottomDialog(
            mContext, list, callBackPay = { goldSetMealItemBean, payType ->
                subPayParams = SubPayParams(loginInfo.userId, goldSetMealItemBean.price, 1, "", payType)
                getMViewModel().requestWalletCreateOrder(goldSetMealItemBean.id, payType)
            }, dismissBlock = {
            RechargeDismissCallback()
            })
           // The balance is requested as the dialog opens, so it can show the current gold amount.
           getMViewModel().requestCheckBalanceGold()
        rechargeBeanBottomDialog?.show()
    }

    /**
     *  更新个人信息
     */
    private fun updateProfile() {
        val v2TIMUserFullInfo = V2TIMUserFullInfo()
        // 允许任何人添加好友
        v2TIMUserFullInfo.allowType = V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, ProfileUpdateCallback())
    }

    fun closeTimer() {
        disposable?.dispose()//关闭定时器
    }

    var pollCallID = ""//发起呼叫id

    private fun dealPollCall(objInfo: QuickDatingUsersRootBean) {
        // Any earlier polling stream is disposed first, so two polls never dial in parallel.
        closeTimer()
        var listUsers = objInfo.list
        var counts = 4
        if (listUsers.size == 4) {
            counts = listUsers.size
        }

        DemoLog.d("poll_lfc", " listUsers " + listUsers.size + " counts :" + counts)

        // Emits indices 0..counts at 15-second intervals, starting immediately. counts is 4 in
        // every case, so five ticks are produced (0..4) and the sequence spans 60 seconds. Tick 4
        // is reserved for the final hang-up.
        Observable
            .intervalRange(
                0,
                (1 * (counts + 1)).toLong(),
                0,
                15,//以秒时长作为间隔
                TimeUnit.SECONDS
            )
            .observeOn(AndroidScheduler.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    DemoLog.d(
                        "poll_lfc",
                        "onNext: " + t + " QUICK_DATING_WATING_TAG " + NetWorkConstants.QUICK_DATING_WATING_TAG
                    )
                    // Ticks arriving after the activity is destroyed, or after the waiting flag
                    // has been reset to "0", do nothing. This lets a cancel take effect between
                    // ticks without disposing the stream.
                    if (isDestroyed || NetWorkConstants.QUICK_DATING_WATING_TAG == "0") {
                        return
                    }
                    val indexValue = t

                    // The last tick of the five hangs up whatever call is ringing, clears the
                    // waiting flag, and notifies listeners that quick dating ended without a
                    // match.
                    if (indexValue == 4L) {//轮询结束则自动挂断电话
                        mITRTCAVCall.hangup()
                        NetWorkConstants.QUICK_DATING_WATING_TAG = "0"
                        LiveEventBus.get("QuickMating_USER").post("")
                    } else {
                        DemoLog.d("xxlfc", "mITRTCAVCall.roomId : " + mITRTCAVCall.roomId)
                        if (ActivityPageManager.getInstance().currentActivity
                                .localClassName
                                .contains("TRTCAudioCallActivity") ||
                            ActivityPageManager.getInstance().currentActivity
                                .localClassName
                                .contains("TRTCVideoCallActivity")
                        ) {

                            return //如果在通话中，则取消轮询请求
                        }
                        val index = indexValue.toInt()
                        // The list may hold fewer than four users. Ticks past its end are skipped
                        // rather than dialing, so no index goes out of bounds.
                        if (index > listUsers.size - 1) {//如果轮询次数超过了用户列表，则取消轮询
                            return
                        }
                        val strOtherID = listUsers[index].userId.toString()

                        DemoLog.d("xxlfc", "indexValue: $indexValue 拨打用户id: $strOtherID")

                        call2OtherUser(strOtherID, objInfo.callType)//调用拨打接口

                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })

        // A Timer cannot be reused after cancel(), so a fresh one is created for each poll. Sixty
        // seconds later, it reports state "2" to listeners, matching the length of the five-tick
        // poll.
        timer_quickDating.cancel()
        timer_quickDating = Timer()
        timer_quickDating.schedule(object : TimerTask() {
            override fun run() {
                if (isDestroyed){
                    return
                }
                LiveEventBus.get("QuickMating_CALL_STATE").post(QuickDatingBinderBean("2"))
            }
        }, (60 * 1000).toLong())
    }

    private fun call2OtherUser(strOtherID: String = "", callType: Int) {

                // Any previous outgoing call is hung up before dialing the next user, so only one
                // poll call rings at a time.
                mITRTCAVCall.hangup()

        mITRTCAVCall.call(strOtherID, callType)
        DemoLog.d("xxlfc", "轮询拨打 call2OtherUser 1  roomId: ${mITRTCAVCall.roomId}  callType $callType")
        // strOtherID must be numeric. A non-numeric ID throws here, after the call has already
        // been placed.
        pollCallUserID = strOtherID.toInt()//发起拨打id
        pollCallType = callType//轮询主叫频道 1=语音 2=视频
        // The call ID is recorded so that a later cancel only hangs up the call this poll started.
        pollCallID = mITRTCAVCall.callId ?: ""//发起呼叫id


        getMViewModel().requestAVDialC2C_VM4(pollCallUserID,
            pollCallType, 2, mITRTCAVCall.roomId)
    }

    /**
     * 发起创建房间请求
     */
    private fun dealCreatRoomRequest(strID: String?, callType: Int, cardCount: Int, roomID: Int) {

        getMVMMessage().requestCreateRoomEvent(
            myInfo.userId, cardCount, callType, (strID ?: "").toInt(), roomID)

    }
}
