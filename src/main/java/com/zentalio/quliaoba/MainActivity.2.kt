package com.zentalio.quliaoba

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.support.Constants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.StatisticsUtil
import com.zentalio.common.utils.ViewUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.floatView.FloatViewManager
import com.zentalio.home.ui.dialog.SpeedDatingMenListDialog
import com.zentalio.message.viewModel.MessageViewModel
import com.zentalio.mine.viewModel.MineViewModel
import com.zentalio.quliaoba.adapter.viewpager.BnvVp2Mediator
import com.zentalio.quliaoba.adapter.viewpager.MainVpAdapter
import com.zentalio.quliaoba.databinding.ActivityMainBinding
import com.cydaLix.ReliableClient
import com.cydaLix.SpeedDatingUsersItemData
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import java.util.Timer
import org.json.JSONObject
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private var isFirstCreat = true
    private var mySex = 0
    private val mMineViewModel: MineViewModel by viewModels()

    val mViewModel: CommonViewModel by viewModels()
    val mVMMessage: MessageViewModel by viewModels()

    private lateinit var mITRTCAVCall: ITRTCAVCall

    //聊吧入口未读数
    lateinit var chatBadge: Badge
    lateinit var speedDatingBadge: Badge
    //连接信令
    var reliableClient: ReliableClient? = null
    var manListDialog: SpeedDatingMenListDialog? = null
    var timer_quickDating: Timer = Timer()
    var timer_CallQuickDating: Timer = Timer()
    var listUsers: MutableList<SpeedDatingUsersItemData> = mutableListOf()
    var judgeShowTeenDialog = false

    companion object

    override fun init() {
        isFirstCreat = true
        initImmersionBar()
        initConfig()
    }

    private var statusBarHeight = 0
    @SuppressLint("CheckResult")
    private fun initConfig() {
        // "permission_request" holds "1" when granted, "-1" when denied and "0" when never asked,
        // as written by initQCloud and the teen dialog handler.
        val strPermissioin = SpUtils.getString("permission_request", "0")
        DemoLog.d(TAG, "strPermissioin:$strPermissioin ${strPermissioin != "1"} && ${strPermissioin != "-1"}  ${strPermissioin != "1" && strPermissioin != "-1"}   Constants.channelCode=${Constants.channelCode}" )
        //-------------检测设备是否root-------------
        var isRoot = "0"
        try {
            val isRootBoolean = AppUtil.isPhoneRoot()
            // isRoot ends up as "1" when rooted, "2" when not rooted, and stays "0" if the root
            // check throws. Only "1" is reported to statistics.
            isRoot = if (isRootBoolean) "1" else "2"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        DemoLog.d("xxlfc", "initConfig--isRoot:$isRoot")
        try {
            if (isRoot == "1") {
                val jsonObj = JSONObject()
                val RootType = if (isRoot == "1") "已root手机" else if (isRoot == "2") "正常" else "未知"
                jsonObj.put("RootType", RootType)
                val myInfo = myInfo
                // A missing user info gives an empty userID and userName, so the report is still
                // sent.
                val userID: Any = myInfo?.userId ?: ""
                jsonObj.put("userID", userID)
                val userName = myInfo?.nickName ?: ""
                jsonObj.put("userName", userName)
                StatisticsUtil.uploadCLickCounts("RootTagTest", jsonObj)
                StatisticsUtil.uploadCLickDetail(jsonObj)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The call listener is registered on the shared call instance here, so it receives call
        // events from this point on.
        mITRTCAVCall = TRTCAVCallImpl.sharedInstance(mContext)
        mITRTCAVCall.addListener(mTRTCAudioCallListener)
        //-------------配置腾讯bugly-------------
        CrashReport.setUserId(myInfo.userId.toString())
        CrashReport.putUserData(this, "userID", myInfo.userId.toString());
        CrashReport.putUserData(this, "channelCode", Constants.channelCode.toString());
    }

    //-------------当前activity是否处于前台-------------
    fun isForeground(activity: Activity): Boolean {
        val className = activity.javaClass.name
        return isForeground(activity, className)
    }

    fun isForeground(context: Activity?, className: String): Boolean {
        if (context == null || TextUtils.isEmpty(className)) {
            return false
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getRunningTasks(1) returns at most the top task. On newer Android versions it may only
        // list this app's own tasks, so the result reflects only what the system exposes.
        val list = am.getRunningTasks(1)
        if (list != null && list.size > 0) {
            val cpn = list[0].topActivity
            // topActivity is asserted non-null. A task without a top activity makes this throw
            // instead of returning false.
            if (className == cpn!!.className) return true
        }
        return false
    }

    @SuppressLint("CheckResult")
    private fun initQCloud(){
        RxPermissions(this@MainActivity).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe {
                //it为true表示已授权
                if (it) {
                    try {
                        // A grant is stored before the file path setup, so it is recorded even if
                        // initPath throws.
                        SpUtils.put("permission_request","1")
                        FileUtil.initPath()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A denial is stored as "-1" and the user is sent to the permission dialog.
                    // QCloudPermissionCallback gets this activity.
                    SpUtils.put("permission_request","-1")
                    OpenPermissionDialog(
                        mContext, "为了更好的提供服务，应用需要读取储存卡权限，存储应用配置信息", null,
                        QCloudPermissionCallback(this)
                    ).show()
                }
            }
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        getMBinding()?.let { binding ->
            binding.setActivity(this@MainActivity)
            statusBarHeight = ImmersionBar.getStatusBarHeight(this)
            //去除底部导航栏ToolTipText
            ViewUtils.clearToast(binding.navView,
                arrayListOf(
                    R.id.navigation_home,
                    R.id.navigation_dynamic,
                    R.id.navigation_message,
                    R.id.navigation_mine
                )
            )

            binding.navView.setItemIconTintList(null)
            // Swiping is disabled so the pager only changes page through the bottom navigation,
            // which BnvVp2Mediator keeps in step with the selected item.
            binding.viewPager2.isUserInputEnabled = false//禁止手势滑动ViewPager2，就用点击操作
            // Every tab fragment stays cached, so switching tabs never recreates a page and each
            // page's LiveEventBus observers stay registered.
            binding.viewPager2.offscreenPageLimit = fragments.size//设置ViewPager最大缓存的页面个数
            binding.viewPager2.adapter = MainVpAdapter(this@MainActivity, fragments)
            BnvVp2Mediator(binding.navView, binding.viewPager2, BnvVp2Listener).attach()

            //添加badge
            val  tvCount = (((binding.navView.getChildAt(0) as BottomNavigationMenuView).getChildAt(2) as BottomNavigationItemView))
            // The badge layout is inflated with attachToRoot false and then added by hand, so the
            // item view owns it and the QBadgeView binds to its inner text view.
            val msgNumView = LayoutInflater.from(mContext).inflate(R.layout.msg_num, binding.navView,false)
            tvCount.addView(msgNumView)
            chatBadge = QBadgeView(mContext).bindTarget(msgNumView.findViewById(R.id.tv_msg_count))
                .setBadgeBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FF2742))
                .setShowShadow(false)
                .setGravityOffset(4f,true)
            speedDatingBadge = QBadgeView(mContext).bindTarget(getMBinding()?.imgBgSpeeddating)
                .setBadgeBackground(getDrawable(R.drawable.bg_ff67b3_r17))
                .setBadgeTextColor(Color.parseColor("#FF67B3"))
                .setBadgeTextSize(12f,true)
                .setShowShadow(false)
                .setGravityOffset(-3f,true)

            try {
                //activity已销毁时不再attach悬浮窗
                if(!isDestroyed){
                    FloatViewManager.getInstance().attach(this@MainActivity)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            initPush()
        }
    }

    override fun initData() {
        getMBinding()?.let { binding ->
            mySex = loginInfo.sex
            binding.laySpeeddatingTip.visibility = View.GONE
            mViewModel?.requestGoldQueryList(1,2)
            //-------------监听IM事件-------------
            TUIKit.addIMEventListener(imEventListener)
            updateProfile()
            val activity = this
            //-------------监听入口未读数-------------
            ConversationManagerKit.getInstance().addUnreadWatcher { count ->
                val first = count == 0
                if (first) {
                    chatBadge.setBadgeNumber(0);
                } else {
                    if(count>99) chatBadge.setBadgeText("99+")
                    else chatBadge.setBadgeText("${count}")
                }
            }
            //结束所有Activity
            LiveEventBus.get<Any>("finishAllActivity")
                .observe(this) {
                    AppUtil.finishAllActivity()
                }
            //接收语音视频邀请
            LiveEventBus.get<AVCallBean>("avCall", AVCallBean::class.java)
                .observe(this) {
                    AppUtil.runOnUiThread {
                        try {
                            //判断当前Activity 并且视频聊天页未打开
                            val manActiviy = AppUtil.getActivity("ManActivity") as? ManActivity
                            // A call invite is dropped if this activity is finishing or destroyed,
                            // or if a ManActivity is already in a call. The empty branch is the
                            // drop path.
                            if(activity==null || activity.isDestroyed || activity.isFinishing || (manActiviy!=null && manActiviy.isAVCall)){
                            }else{
                                try {
                                    //防止重复打开
                                    if(!activity.isFinishing &&!  activity.isDestroyed)
                                        startNewActivity<ManActivity>(
                                            bundleOf("RECEIVE_MESSAGE" to it, "IS_GET_AVCALL_BYACTIVITY" to false)
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            //接收语音视频邀请
            LiveEventBus.get<AVCallBean>("avCallFromAct", AVCallBean::class.java)
                .observe(this) {
                    AppUtil.runOnUiThread {
                        try {
                            //判断当前Activity 并且视频聊天页未打开
                            val manActiviy = AppUtil.getActivity("ManActivity") as? ManActivity
                            // This is the same gate as for "avCall". The only difference is that
                            // the extra "IS_GET_AVCALL_BYACTIVITY" is true, which tells
                            // ManActivity where the invite came from.
                            if(activity==null || activity.isDestroyed || activity.isFinishing || (manActiviy!=null && manActiviy.isAVCall)){
                            }else{
                                try {
                                    //防止重复打开
                                    if(!activity.isFinishing &&!  activity.isDestroyed)
                                        startNewActivity<ManActivity>(
                                            bundleOf("RECEIVE_MESSAGE" to it, "IS_GET_AVCALL_BYACTIVITY" to true)
                                        )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            //评论回复-------------跳转到任务中心--------------
            LiveEventBus.get<Any>("taskCenterComment").observe(this) {
                binding.navView.selectedItemId = R.id.navigation_mine
                startNewActivity<TaskCenterActivity2>(bundleOf("fromWhich" to "0"))
            }

            //招呼任务-------------跳转到任务中心--------------
            LiveEventBus.get<Any>("taskCenterGreetings").observe(this) {
                binding.navView.selectedItemId = R.id.navigation_mine
                startNewActivity<TaskCenterActivity2>(bundleOf("fromWhich" to "1"))
            }

            //加好友任务-------------跳转到任务中心--------------
            LiveEventBus.get<Any>("taskCenterFriend").observe(this) {
                binding.navView.selectedItemId = R.id.navigation_mine
                startNewActivity<TaskCenterActivity2>(bundleOf("fromWhich" to "2"))
            }

            //-------------我的 -》好友-------------
            LiveEventBus.get("mineToFriend", Int::class.java).observe(this, Observer {
                // The tab switch is handed to the "and" helper rather than done inline, and the
                // follow-up post tells the message page which sub-page to show: 0 means messages,
                // anything else means friend applications.
                and { binding.navView.selectedItemId = R.id.navigation_message }//点击导航栏切换fragment
                if(it == 0){//消息
                    LiveEventBus.get<Int>("go_to_friend_apply").post(ConstantsValues.to_message)
                }else{//好友申请
                    LiveEventBus.get<Int>("go_to_friend_apply").post(ConstantsValues.To_emiliang)
                }
            })

            //-------------跳转到附近-------------
            LiveEventBus.get<Any>("pushToNearby").observe(this) {
                binding.navView.selectedItemId = R.id.navigation_home
                LiveEventBus.get<String>("Nearby").post("push")
            }

            //-------------跳转到动态-------------
            LiveEventBus.get<String>("noticeToDynamic", String::class.java).observe(this) { key ->
                and { binding.navView.selectedItemId = R.id.navigation_dynamic }//点击导航栏切换fragment
                when(key){
                    "nearUsrCertification" -> {

                    }
                    "fromSendDyna_Forbidden" -> {
                        LiveEventBus.get<String>("Dynamic").post("push_latest")
                    }
                    "fromSendDyna_oK" -> {
                        LiveEventBus.get<String>("Dynamic").post("push_follow")
                    }
                }
            }

            //-------------获取忽略版本号-------------
            LiveEventBus.get<Any>("getVersion").observe(this) {
                val mSkipUpdateVersionCode = Constants.skipUpdateVersionCode
                // The skip code is only forwarded when it is positive. 0 or less means no version
                // is being skipped.
                if(mSkipUpdateVersionCode>0){
                    LiveEventBus.get<Int>("getSkipUpdateVersionCode").post(mSkipUpdateVersionCode)
                }
            }

            //-------------第一次请求打开时，只请求版本-------------
            LiveEventBus.get<Any>("firstGetVersion").observe(this) {
                mViewModel?.requestVersion("1",true)
            }

            //申请悬浮窗权限
            LiveEventBus.get<Any>("toApplyPermission").observe(this) {
                ViewUtils.and {
                    getMBinding()?.let {
                        // While the teen-mode dialog is pending and the speed-dating tip is
                        // visible, the request is answered with a dismiss event instead of a
                        // float-window permission prompt.
                        if (judgeShowTeenDialog && it.laySpeeddatingTip.visibility == View.VISIBLE)
                            LiveEventBus.get<Any>("dismissApplyPermission").post("")
                        else activity.applyFloatWindow()
                    }
                }
            }

            //申请权限
            LiveEventBus.get<Any>("getSDPermission").observe(this) {
                ViewUtils.and {
                    getMBinding()?.let {
                        if (judgeShowTeenDialog && it.laySpeeddatingTip.visibility == View.VISIBLE)
                            LiveEventBus.get<Any>("getSD_forward_teen").post("")
                        else activity.applyFloatWindow()
                    }
                }
            }


            //清除男神新消息
            LiveEventBus.get<String>("cleanBoyNewMessage", String::class.java).observe(this) {
                        // holderViewCount is moved from 0 to 1 before the reset, so the float view
                        // manager is only reset when no holder view was counted yet.
                        if (FloatBoyComing.holderViewCount == 0) {
                            FloatBoyComing.holderViewCount = 1
                            FloatViewManager.getInstance().reset()
                        }
                        FloatBoyComing.getInstance().isMute = false
                    }

            LiveEventBus.get<Any>("cleanAllBoyNewMessage").observe(this) {
                val list = FloatViewManager.getInstance().floatViewList
                var item: FloatViewItem
                // Every float view item in the manager's list is reset. An empty list does
                // nothing.
                for (i in list.indices) {
                    item = list[i]
                    item.reset()
                }
            }

            //点击跳转按钮
            LiveEventBus.get<Int>("clickBoyNewMessage", Int::class.java).observe(this) {
                and { binding.navView.selectedItemId = R.id.navigation_message }//点击导航栏切换fragment
                // The mapping is the reverse of "mineToFriend": here 1 means messages and every
                // other value means friend applications.
                if(it == 1){//消息
                    LiveEventBus.get<Int>("go_to_friend_apply").post(ConstantsValues.to_message)
                }else{//好友申请
                    LiveEventBus.get<Int>("go_to_friend_apply").post(ConstantsValues.To_emiliang)
                }
            }

            //动态-》我的心情动态
            LiveEventBus.get<Any>("mineToMyDynamic").observe(this) {
                and { binding.navView.selectedItemId = R.id.navigation_mine }//点击导航栏切换fragment
                LiveEventBus.get<String>("Mine").post("MyCommunityActivity")
            }

            //首次登录引导：当前在“我的”页时通知跳转认证
            LiveEventBus.get<Any>("firstSignOpenGuide").observe(this) {
                // The certification jump is only broadcast when the "mine" tab is the one
                // currently selected.
                val selectPosition = binding.navView.selectedItemId
                if(selectPosition==R.id.navigation_mine){
                    LiveEventBus.get<String>("toCertification_delayed").post("push")//广播进行跳转
                }
            }

            //设置随机推送
            LiveEventBus.get<Any>("HW_User_SetRandom").observe(this) {
                setUserSetRandom()
            }

            //处理回调结果
            LiveEventBus.get<Any>("Show_Teen_Dialog").observe(this) {
                // This only acts for channel 6. The event payload must be a Boolean, otherwise the
                // cast throws.
                if(Constants.channelCode == 6){
                    judgeShowTeenDialog = it as Boolean
                    // Only a user with sex 1 and a teen dialog to show starts speed dating, and
                    // the choice is stored as "permission_request" "1". Every other case hides the
                    // tip and stores "-1".
                    if(judgeShowTeenDialog && mySex == 1){
                        requestSpeedDating(null)
                        SpUtils.put("permission_request","1")
                    }else{
                        setMVisible(binding.laySpeeddatingTip, View.GONE,true)
                        SpUtils.put("permission_request","-1")
                    }
                }
            }

            //系统返回 取消相关信令
            LiveEventBus.get<Any>("exitIMRoom").observe(this) {
                // A connection state of 2 means connected. Cancelling the mating is only sent over
                // a live connection.
                if(reliableClient?.connectionState == 2){//连接状态
                    reliableClient?.cancelMating(-1)
                }
            }
            LiveEventBus.get<Any>("MAN_MEETING_EXITROOM").observe(this) {
                if(reliableClient?.connectionState == 2){//连接状态--已连接
                }else{//未连接，取消定时器
                    // The quick-dating timer is cancelled only when the client is not connected. A
                    // cancelled java.util.Timer cannot schedule again, so any later use needs a
                    // new Timer instance.
                    timer_quickDating.cancel()
                }
            }

            LiveEventBus.get<Any>("QuickMating_PollCall").observe(this) {
                if(mySex == 1){//轮询通话
                    reliableClient?.cmdQuickMating_PollCall()
                }
            }
            LiveEventBus.get<Any>("QuickMating_FINISH").observe(this) {
                // Finishing the match needs both a user with sex 1 and a live connection. The men
                // list dialog is closed in the same step.
                if(mySex == 1 && reliableClient?.connectionState == 2){//连接状态--已连接
                    reliableClient?.cmdQuickMating_FINISH()
                    manListDialog?.dismiss()
                }
            }

            LiveEventBus.get<Any>("paySuccess").observe(this){
                //支付成功，更新collection
                reliableClient?.cmdGetCollection(-1)
            }

            //速配用户列表
            LiveEventBus.get<Any>("SIGNALR_SPEED_LIST").observe(this){
                (it as? ((MutableList<SpeedDatingUsersItemData>))).run {
                    listUsers = this!!
                    CommonUtils.doWhetherShowPopGuide(listUsers.size,binding)
                    DemoLog.d(TAG,"listUsers:${listUsers}")
                    try {
                        //activity已销毁时不再分发
                        if(!isDestroyed){
                            LiveEventBus.get<MutableList<SpeedDatingUsersItemData>>("MAN_MEETING_Receive_List").post(this)
                            DemoLog.d(TAG, "-------MAN_MEETING_Receive_List:4----------")
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            //女用户收到结束通话
            LiveEventBus.get<Any>("Women_hangup_room").observe(this) {
                //更新钻石
                SpeedDatingUtil.updateCoins(false)
            }

            //限时钻石
            LiveEventBus.get<Any>("setYueLaoQianXian").observe(this) {
            }

            initIntent(intent)
            initIMListener()
        }
        // Empty oaid or imei values are filled from stored preferences. A missing stored value
        // leaves them as empty strings, never null.
        if(Constants.oaid.isNullOrEmpty()){
            Constants.oaid =  SpUtils.getString("OaidInfo","") ?: ""
        }
        if(Constants.imei.isNullOrEmpty()) {
            Constants.imei =  SpUtils.getString("ImeiInfo","") ?: ""
        }
        println("ovtag--- initData oaid: ${Constants.oaid} imei: ${Constants.imei}")
    }
}
