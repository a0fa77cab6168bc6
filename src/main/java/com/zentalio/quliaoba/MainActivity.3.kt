package com.zentalio.quliaoba

import android.Manifest
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.network.WebClient
import com.zentalio.common.support.Constants
import com.zentalio.common.support.logInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.DateFormatUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.logd
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.TencentCloudAPITC3Demo
import com.zentalio.common.utils.TimeUtils
import com.zentalio.common.utils.isUpdateVersionShow
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.TeenagersAlertDialog
import com.zentalio.common.widget.floatView.FloatViewManager
import com.zentalio.message.bean.QuickDatingUsersRootBean
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.zentalio.quliaoba.service.HUAWEIHmsMessageService
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

import java.util.Timer
import java.util.TimerTask

import pub.devrel.easypermissions.EasyPermissions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : BaseActivity<ActivityMainBinding>() {

  companion object

  private var messageList = ArrayList<V2TIMMessage>()
  private lateinit var timer_quickDating: Timer

  private fun updateChatBadge(count: Int) {
    chatBadge.setBadgeNumber(count)
    //华为设置 角标数量
    HUAWEIHmsMessageService.updateBadge(mContext, count)
  }

  private fun notice_LogoutIM() {
    // Stored session data is cleared before activities are finished, so the login page opens with
    // no saved token or user info.
    SpUtils.remove("token")
    SpUtils.remove("myInfo")
    SpUtils.remove("loginInfo")
    SpUtils.remove("lvMember")
    logInfo = null
    //清空各种设置
    ActivityPageManager.getInstance().finishAllActivity();
    //退出登录到登录页面
    ARouter.getInstance()
      .build("/login/LoginActivity")
      .navigation()
  }

  private fun notice_AVCall(avCallBean: AVCallBean?) {
    logd("xxlfc", "currentActivity: "+ ActivityPageManager.getInstance().currentActivity.javaClass.simpleName)
    // Routing goes by substring of the current activity's simple class name, so any class whose
    // name contains one of these words gets the call through "avCall2ChatAct" and handles the
    // dialog itself.
    if (ActivityPageManager.getInstance().getCurrentActivity().javaClass.simpleName.contains("ChatActivity")
      || ActivityPageManager.getInstance().getCurrentActivity().javaClass.simpleName.contains("PersonalDetailsActivity")
      || ActivityPageManager.getInstance().getCurrentActivity().javaClass.simpleName.contains("MyIntegralBillsRecordActivity")
      || ActivityPageManager.getInstance().getCurrentActivity().javaClass.simpleName.contains("MyIntegralActivity")
      || ActivityPageManager.getInstance().getCurrentActivity().javaClass.simpleName.contains("ChatSettingsActivity")
      || ActivityPageManager.getInstance().getCurrentActivity().javaClass.simpleName.contains("SettingsActivity")
      || ActivityPageManager.getInstance().getCurrentActivity().javaClass.simpleName.contains("MyWalletBillsRecordActivity")) {
      //当前在聊天详情等页面
      LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java).post(avCallBean)
    } else if (ActivityPageManager.getInstance().getCurrentActivity().javaClass.simpleName.contains("MainActivity")) {
      // Only MainActivity asks for the four permissions at runtime; other pages below only check
      // them and never prompt.
      RxPermissions(this)
        .request(
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA,
          Manifest.permission.RECORD_AUDIO
        )
        .subscribe { granted ->
          if (granted) {
            // The bean is forced non-null, so a null call notice throws here once permissions are
            // granted.
            showCallDialog(avCallBean!!)
          } else {
            OpenPermissionDialog(
              mContext, "音视频通话需要读取储存卡、相机、录音权限"
            ) {
              when (it) {
                1 -> { //取消
                }
                2 -> { //开启权限
                  openPermission(this@MainActivity)
                }
              }
            }.show()
          }
        }
    } else { //其他页面 直接弹窗
      // Same four permissions as the request above; both lists must change together.
      val perms =
        arrayOf(
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.CAMERA,
          Manifest.permission.RECORD_AUDIO
        )
      // hasPermissions is true only when every listed permission is already granted.
      if (EasyPermissions.hasPermissions(
          this,
          *perms
        )
      ) {
        showCallDialog(avCallBean!!)
      } else {
        OpenPermissionDialog(
          mContext, "音视频通话需要读取储存卡、相机、录音权限"
        ) {
          when (it) {
            1 -> { //取消
            }
            2 -> { //开启权限
              openPermission(this@MainActivity)
            }
          }
        }.show()
      }
    }
  }

  // 延迟切换底部导航到指定位置
  private fun selectNavItemDelayed(binding: ActivityMainBinding, index: Int) {
    // The 100 ms post lets the navigation view finish its layout first. The index must be within
    // the menu's item count.
    binding.navView.postDelayed({
      binding.navView.selectedItemId = binding.navView.menu.getItem(index).itemId
    }, 100L)
  }

  private fun requestDynamicDetail(dynamicId: String) {
    // The id must be numeric; toInt throws NumberFormatException otherwise.
    mViewModel.requestGetDynamicDetail(dynamicId.toInt(), false)
  }

  private fun checkNewVersion() {
    if (!isUpdateVersionShow()) {
      mViewModel.requestGetNewVersion()
    }
  }

  private fun removeFloatMessages(userId: String?) {
    // Removing through the iterator avoids a ConcurrentModificationException while scanning the
    // list.
    val iterator = messageList.iterator()
    while (iterator.hasNext()) {
      if (iterator.next().userID == userId) {
        iterator.remove()
      }
    }
    // The float view gets the same list instance again after each change, so it reflects removals
    // and clears.
    FloatViewManager.getInstance().setList(messageList)
  }

  private fun clearFloatMessages() {
    messageList.clear()
    FloatViewManager.getInstance().setList(messageList)
  }

  private fun openFloatMessageChat(index: Int) {
    logd("float", "index:$index  messageList.size:${messageList.size}")
    // Taps on an index past the end are ignored, for example when the list shrank after the view
    // was drawn.
    if (index >= messageList.size) {
      return
    }
    val message = messageList[index]
    val chatInfo = ChatInfo()
    chatInfo.type = 1
    chatInfo.id = message.userID
    chatInfo.chatName = message.nickName
    logd("float", "chatInfo:$chatInfo")
    ARouter.getInstance().build("/message/ChatActivity")
      .withSerializable("chatInfo", chatInfo)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .navigation()
  }

  private fun requestDayFate() {
    if (TimeUtils.isTodayFirstTodayFate()) {
      mViewModel.requestDayFateData()
    } else {
      // On any launch after the first one that day, no fate data is requested and the random-user
      // event fires instead.
      LiveEventBus.get<Any>("HW_User_SetRandom").post(null)
    }
  }

  private fun checkMakerDialog() {
    if (myInfo.sex == 1) {
      // Only channel codes 2 and 21 can see the maker dialog. Every other path falls through to
      // the teen dialog event.
      if (Constants.channelCode != 2 && Constants.channelCode != 21) {
        LiveEventBus.get<Any>("Show_Teen_Dialog").post(null)
      } else {
        val makerTime = SpUtils.getLong("HW_MatchMaker_Time", 0L)
        // A stored value of 1 suppresses the maker dialog for good, and the default 0 means it was
        // never shown. Otherwise it is shown once per calendar day, compared against the current
        // time.
        if (makerTime != 1L && !DateFormatUtil.isSameData(System.currentTimeMillis().toString(), makerTime.toString())) {
          showMakerDialog()
        } else {
          LiveEventBus.get<Any>("Show_Teen_Dialog").post(null)
        }
      }
    } else {
      LiveEventBus.get<Any>("Show_Teen_Dialog").post(null)
    }
  }

  private fun showTeenDialog() {
    // The flag is written before the dialog is shown, so it appears at most once per install even
    // if the user leaves it open.
    if (SpUtils.getString("HasShowTeenDialog", "0") != "1") {
      SpUtils.put("HasShowTeenDialog", "1")
      TeenagersAlertDialog(this, { }, { }).show()
    }
  }

  private fun MAN_MEETING_EXITROOM(msg: Any) {
    //请求退出房间的接口
    val strRoomID = msg.toString();
    DemoLog.d("xxlfc","OVER_IM_FOR_EXITROOM--strRoomID:"+strRoomID);
    // A blank room id or the value "-1" means there is no room to exit, so no request is sent.
    if (strRoomID.isNotBlank() && !strRoomID.equals("-1")) {
      val tmpParams = TencentCloudAPITC3Demo.initAuthDataV1(strRoomID)
      val urlParams = TencentCloudAPITC3Demo.changeJsonToArguments(tmpParams)
      DemoLog.d("tx_api", "urlParams:$urlParams")
      // The result is only logged. A failed exit is not retried and does not change local state.
      WebClient.instance?.exitIMRoom("https://trtc.tencentcloudapi.com$urlParams")
        ?.enqueue(object : Callback<Any> {
          override fun onResponse(call: Call<Any>, response: Response<Any>) {
            DemoLog.d("tx_api", "onResponse-- " + " response body :" + response.body().toString() + " \n" + " response errorBody :" + response.errorBody())
          }
          override fun onFailure(call: Call<Any>, t: Throwable) {
            DemoLog.d("tx_api", "onFailure:" + t.toString())
          }
        })
    }
  }

  private fun MAN_MEETING_EXITROOM_RE_LOGIN(msg: Any) {
    DemoLog.d("xxlfc","MAN_MEETING_EXITROOM--strRoomID:"+msg.toString());
    // The room id is only logged here; handling this case just logs in to IM again.
    imLogin()
  }

  private fun deal_QUICK_DATING_LIST(json: Any?) {
    val objInfo = json as QuickDatingUsersRootBean
    val listData = objInfo.list
    DemoLog.d("xxlfc", "listData:"+listData.size)
    if(listData.size == 0){
      DemoLog.d("xxlfc", "非白名单 空页面展示:")
      // A cancelled Timer cannot be scheduled again, so a fresh one replaces it. The field must
      // already be initialised before an empty list arrives, or lateinit access throws.
      timer_quickDating.cancel()
      timer_quickDating = Timer()
      // Waits 60 * 1000 = 60000 ms, which is one minute.
      timer_quickDating.schedule(object : TimerTask() {
        override fun run() {
        }
      }, 60 * 1000)
    } else {
      DemoLog.d("xxlfc", "白名单 准备拨打")
      dealPollCall(objInfo)
    }
  }

}
