package com.zentalio.message.ui.call

import android.content.ComponentName
import android.content.ServiceConnection
import android.media.MediaPlayer
import android.os.HandlerThread
import android.os.IBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tormeria.beauty.utils.MhDataManager
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.SubPayParams
import com.zentalio.common.support.Constants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.HomeWatcher
import com.zentalio.common.utils.StatisticsUtil
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallListener
import com.tencent.rtmp.TXVodPlayer
import org.json.JSONObject

class TRTCVideoCallActivity : BaseActivity<ActivityTrtcVideoBinding>() {
    lateinit var subPayParams: SubPayParams
    var noHaveMinute = false
    private var isPay = false
    lateinit var mITRTCAVCall : ITRTCAVCall
    var mCallType = 0
    private var mHomeWatcher: HomeWatcher? = null
    lateinit var mOppositeUserModel: UserModel
    private var mServiceBound = false
    private var mTimeHandlerThread: HandlerThread? = null
    private var mVodPlayer: TXVodPlayer? = null
    private var mediaPlayer: MediaPlayer? = null
    var roomId = 0
    private var tCallType = 4
    private val mVideoCallServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
    private val mTRTCAVCallListener: TRTCAVCallListener

    private fun paySuccess() {
        // A successful payment clears the out-of-minutes flag before logging the order and
        // refreshing the gold balance.
        noHaveMinute = false
        isPay = true
        val json = JSONObject()
        json.put("callType", "Video")
        json.put("userID", myInfo.userId)
        json.put("userName", myInfo.nickName)
        json.put("lvMember", myInfo.lvMember)
        json.put("CallUserName", mOppositeUserModel.userName)
        json.put("CallUserID", mOppositeUserModel.userId)

        json.put("Amt", subPayParams.amt)
        json.put("BuyType", subPayParams.buyType)
        json.put("MerchantOrderNo", subPayParams.merchantOrderNo)
        json.put("PayType", subPayParams.payType)

        StatisticsUtil.uploadCLickCounts("通话充值", json)
        StatisticsUtil.uploadCLickDetail(json)
        mCommonViewModel.requestCheckBalanceGold()
    }
    override fun finish() {
        DemoLog.d("xxlfc", "finish")
        try {
            // The current call user is cleared first, so the session ends even if later steps
            // fail.
            Constants.setCurrentAVCallUserID("")
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            // The inner try keeps a failure in call teardown, such as an uninitialized
            // mITRTCAVCall, from skipping the timer, player and event-bus cleanup below.
            try {
                mITRTCAVCall.closeCamera()
                mITRTCAVCall.hangup()
                mITRTCAVCall.removeListener(mTRTCAVCallListener);
                // The call object is destroyed and the room exit posted only when all three
                // conditions hold; in every other case it is only hung up and detached.
                if (myInfo.sex == 1 && tCallType == 2 && mCallType == 1) {
                    mITRTCAVCall.destroy();
                    LiveEventBus.get("MAN_MEETING_EXITROOM").post(roomId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            stopTimeCount()
            // The timer is stopped before its thread is quit so no tick is posted to a dead
            // looper.
            mTimeHandlerThread?.quit()
            mVodPlayer?.stopPlay(true)
            mVodPlayer = null
            LiveEventBus.get("refreshBalance").post(null)
            LiveEventBus.get("exitIMRoom").post(roomId)
            MhDataManager.getInstance().release()
        } catch (e: Exception) {
            e.printStackTrace()
            DemoLog.d("xxlfc", "finish Exception:$e")
        }
        // This is outside both try blocks, so the activity always finishes even if cleanup throws.
        super.finish()
    }

    override fun onDestroy() {
        DemoLog.d("xxlfc", "onDestroy")
        try {
            // The quick-dating winner id is reset only for call types 1 and 2.
            if (tCallType == 1 || tCallType == 2) {
                NetWorkConstants.setQuickDating_WINNER_Id(0)
            }
            // unbindService throws on a connection that is not bound, so the flag guards it and is
            // cleared to make a repeat call a no-op.
            if (mServiceBound) {
                this.unbindService(mVideoCallServiceConnection)
                mServiceBound = false
            }
            mHomeWatcher?.stopWatch()
        } catch (e: Exception) {
            e.printStackTrace()
            DemoLog.d("xxlfc", "onDestroy Exception:$e")
        }
        super.onDestroy()
    }
}
