/*
 * Shows the task centre: two lists of tasks for the logged-in user's sex, with a button on each
 * row that either starts the task or claims its reward. The task list comes from MineViewModel and
 * is split by each task's taskType into the newcomer adapter and the regular adapter. A row click
 * first records which list and row were clicked in taskType and currentPosition. For a task still
 * to be done, the click dispatches on its taskKey to a screen route, an event-bus post or a
 * permission request. For a task ready to claim, it asks CommonViewModel to finish the task, and
 * the finishTaskData observer later reads those two fields to show reward dialogs and update that
 * row.
 */
package com.zentalio.mine.ui.task

import android.Manifest
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVDialBean
import com.zentalio.common.bean.SignInBean
import com.zentalio.common.bean.TaskConfigurationBean
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.SignPrizeDialog
import com.zentalio.mine.R
import com.zentalio.mine.bean.TaskBean
import com.zentalio.mine.databinding.ActivityTaskCenterBinding
import com.zentalio.mine.ui.adapter.TaskAdapter
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opened through the "/mine/TaskCenterActivity" route; BaseActivity calls init, initView and
 * initViewModel, and routes data-binding clicks to click.
 */
@Route(path = "/mine/TaskCenterActivity")
class TaskCenterActivity : BaseActivity<ActivityTaskCenterBinding>() {

    /**
     * 是否签到了
     */
    private var isSignIn = 0

    /**
     * Index of the row last clicked in the list chosen by taskType; stays -1 until a row button is
     * pressed, and the finishTaskData observer uses it to find the row to mark as claimed.
     */
    private var currentPosition = -1

    /**
     * Which list the last click came from: 1 for mNewAdapter, 2 for mTaskAdapter. This is separate
     * from TaskBean.taskType, which uses 0 and 1 to decide which list a task is placed in.
     */
    private var taskType = 1

    /**
     * 1：语音通话 2：视频通话
     */
    private var callType = 1

    /**
     * Adapter for tasks whose taskType is 0 (newcomer tasks). It starts with no data and is filled
     * by the task list observer.
     */
    private val mNewAdapter by lazy { TaskAdapter(null) }

    /**
     * Adapter for tasks whose taskType is 1 (regular tasks). It is filled together with
     * mNewAdapter from the same response.
     */
    private val mTaskAdapter by lazy { TaskAdapter(null) }

    /**
     * Koin-provided view model that loads the task list and reports its loading state.
     */
    private val mViewModel by viewModel<MineViewModel>()

    /**
     * Koin-provided view model that handles finishing tasks and the audio/video dial result, each
     * with its own loading state.
     */
    private val mCommonViewModel by viewModel<CommonViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_task_center

    /**
     * Sets up the status bar and toolbar. The ImmersionBar builder is configured first, and the
     * settings take effect only when init() is called at the end.
     */
    override fun init() {
        initImmersionBar()
        val immersionBar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.let {
            it.toolbarLine.visibility = View.GONE
            // Makes the toolbar container act as the title bar, so its height and padding follow
            // the status bar.
            immersionBar.titleBar(it.clToolbar)
            with(it.toolbar) {
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener {
                    finish()
                }
            }
            it.tvTitle.text = getString(R.string.mine_task_center_title)
        }
        immersionBar.init()
    }

    /**
     * Binds both RecyclerViews and installs one row-button handler per list. The two handlers are
     * identical except for the taskType value they record and the adapter they read the item from.
     */
    override fun initView() {
        mBinding?.let {
            // Exposes this activity to the layout's data binding, which is how clicks on clInvite,
            // imgTop and clLottery reach click().
            it.activity = this
            it.recyclerViewNew.adapter = mNewAdapter
            // Only the tvState view in each row raises child clicks; any other view id never
            // reaches the when below.
            mNewAdapter.addChildClickViewIds(R.id.tvState)
            mNewAdapter.setOnItemChildClickListener { _, view, i ->
                view.determineTriggerSingleClick {
                    // Records the list and row before anything else, because a claim request sent
                    // from this click is answered asynchronously and the finishTaskData observer
                    // relies on these values.
                    taskType = 1
                    currentPosition = i
                    val item = mNewAdapter.getItem(i)
                    when (view.id) {
                        R.id.tvState -> {
                            // receiveStatus 0 means the task still has to be done, so the click
                            // starts it. 3 means it can be claimed, so the click requests the
                            // reward. Any other value, including the 1 set after a claim, does
                            // nothing.
                            when (item.receiveStatus) {
                                0 -> {
                                    when (item.taskKey) {
                                        "Register" -> {}
                                        "Dynamic" -> {
                                            // The Dynamic task needs storage access before the
                                            // publish screen can open.
                                            val permission = arrayOf(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                            )
                                            // May return a dialog that explains the storage
                                            // permission. It is kept so it can be dismissed once
                                            // the system request below answers.
                                            var permissDialog = PermissionUtils.checkPermissionWithDialog(
                                                this,
                                                permission,
                                                "存储权限:用于数据缓存和聊天数据的缓存；"
                                            )
                                            val rxPermissions = RxPermissions(this)
                                            // RxPermissions emits true only when every requested
                                            // permission is granted; false if any one is refused.
                                            rxPermissions.request(
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            )
                                                .subscribe { aBoolean ->
                                                    permissDialog?.dismiss()
                                                    if (aBoolean) {
                                                        ARouter.getInstance()
                                                            .build("/dynamic/PublishDynamicMenuActivity").navigation()
                                                        finish()
                                                    } else {
                                                        // Shown when storage access is refused. A callback
                                                        // value of 2 sends the user to the app's system
                                                        // settings; other values just close the dialog.
                                                        OpenPermissionDialog(mContext, "发布动态需要读取储存卡、录音、相机权限") {
                                                            if (it == 2) {
                                                                AppUtil.toSettings(mContext)
                                                            }
                                                        }.show()
                                                    }
                                                }
                                        }
                                        "SayHi" -> {
                                            //发送私信
                                            LiveEventBus.get<Any?>("taskCenterGreetings").post(null)
                                            // Closes the task centre after posting, so that
                                            // whatever observes "taskCenterGreetings" is what the
                                            // user returns to.
                                            finish()
                                        }
                                        "10CP", "30CP" -> {
                                            // Both CP tasks post the same event as SayHi and close
                                            // this screen the same way.
                                            LiveEventBus.get<Any?>("taskCenterGreetings").post(null)
                                            finish()
                                        }
                                        "Comment" -> {
                                            //去评论
                                            LiveEventBus.get<Any?>("taskCenterComment").post(null)
                                            finish()
                                        }
                                        "Video" -> {
                                            //视频速配
                                            val info = myInfo
                                            // For a user with sex 2, the dialog is shown unless
                                            // isReal is 1 and status is 2. For example, sex 2 with
                                            // isReal 1 and status 0 sees the dialog. Any user
                                            // whose sex is not 2 goes straight to jump2VideoCp.
                                            if (info.sex == 2 && (info.isReal != 1 || info.status != 2)) {
                                                //展示完善真人认证弹窗
                                                CompleteAuthenticationDialog(mContext) { status ->
                                                    when (status) {
                                                        // Dialog choice 1 opens the real-person
                                                        // authentication screen.
                                                        1 -> {
                                                            ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
                                                        }
                                                        2 -> {
                                                            // Choice 2 opens personal authentication only once
                                                            // isReal is 1; otherwise a toast is shown and
                                                            // nothing opens.
                                                            if (info.isReal != 1) {
                                                                showToast("请先进行真人认证")
                                                                return@CompleteAuthenticationDialog
                                                            }
                                                            ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
                                                        }
                                                    }
                                                }.show()
                                            } else {
                                                // Reached by users who are not sex 2, or sex 2 users
                                                // with isReal 1 and status 2.
                                                jump2VideoCp()
                                            }
                                        }
                                        "Voice" -> {
                                            //语音速配
                                            val info = myInfo
                                            // Same check and dialog as the Video branch, but a
                                            // passing user goes to jump2AudioCp instead.
                                            if (info.sex == 2 && (info.isReal != 1 || info.status != 2)) {
                                                //展示完善真人认证弹窗
                                                CompleteAuthenticationDialog(mContext) { status ->
                                                    when (status) {
                                                        1 -> {
                                                            ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
                                                        }
                                                        2 -> {
                                                            if (info.isReal != 1) {
                                                                showToast("请先进行真人认证")
                                                                return@CompleteAuthenticationDialog
                                                            }
                                                            ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
                                                        }
                                                    }
                                                }.show()
                                            } else {
                                                jump2AudioCp()
                                            }
                                        }
                                        "HeadPortraits", "RealAuth", "VoiceRemark" -> {
                                            // All three profile-related tasks open the personal
                                            // data screen and then close this one.
                                            ARouter.getInstance().build("/mine/PersonalDataActivity").navigation()
                                            finish()
                                        }
                                    }
                                }
                                3 -> {
                                    // The reward dialogs and the row update happen in the
                                    // finishTaskData observer, not here.
                                    mCommonViewModel.requestFinishTask(item.taskKey)
                                }
                                else -> {

                                }
                            }
                        }
                    }
                }
            }
            it.recyclerViewTask.adapter = mTaskAdapter
            mTaskAdapter.addChildClickViewIds(R.id.tvState)
            // Mirror of the newcomer handler above; only the recorded taskType (2) and the adapter
            // differ. A change to one block usually needs the same change in the other.
            mTaskAdapter.setOnItemChildClickListener { _, view, i ->
                view.determineTriggerSingleClick {
                    taskType = 2
                    currentPosition = i
                    val item = mTaskAdapter.getItem(i)
                    when (view.id) {
                        R.id.tvState -> {
                            when (item.receiveStatus) {
                                0 -> {
                                    when (item.taskKey) {
                                        "Register" -> {}
                                        "Dynamic" -> {
                                            val permission = arrayOf(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                            )
                                            var permissDialog = PermissionUtils.checkPermissionWithDialog(
                                                this,
                                                permission,
                                                "存储权限:用于数据缓存和聊天数据的缓存；"
                                            )
                                            val rxPermissions = RxPermissions(this)
                                            rxPermissions.request(
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            )
                                                .subscribe { aBoolean ->
                                                    permissDialog?.dismiss()
                                                    if (aBoolean) {
                                                        ARouter.getInstance()
                                                            .build("/dynamic/PublishDynamicMenuActivity").navigation()
                                                        finish()
                                                    } else {
                                                        OpenPermissionDialog(mContext, "发布动态需要读取储存卡、录音、相机权限") {
                                                            if (it == 2) {
                                                                AppUtil.toSettings(mContext)
                                                            }
                                                        }.show()
                                                    }
                                                }
                                        }
                                        "SayHi" -> {
                                            //发送私信
                                            LiveEventBus.get<Any?>("taskCenterGreetings").post(null)
                                            finish()
                                        }
                                        "10CP", "30CP" -> {
                                            LiveEventBus.get<Any?>("taskCenterGreetings").post(null)
                                            finish()
                                        }
                                        "Comment" -> {
                                            //去评论
                                            LiveEventBus.get<Any?>("taskCenterComment").post(null)
                                            finish()
                                        }
                                        "Video" -> {
                                            //视频速配
                                            val info = myInfo
                                            if (info.sex == 2 && (info.isReal != 1 || info.status != 2)) {
                                                //展示完善真人认证弹窗
                                                CompleteAuthenticationDialog(mContext) { status ->
                                                    when (status) {
                                                        1 -> {
                                                            ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
                                                        }
                                                        2 -> {
                                                            if (info.isReal != 1) {
                                                                showToast("请先进行真人认证")
                                                                return@CompleteAuthenticationDialog
                                                            }
                                                            ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
                                                        }
                                                    }
                                                }.show()
                                            } else {
                                                jump2VideoCp()
                                            }
                                        }
                                        "Voice" -> {
                                            //语音速配
                                            val info = myInfo
                                            if (info.sex == 2 && (info.isReal != 1 || info.status != 2)) {
                                                //展示完善真人认证弹窗
                                                CompleteAuthenticationDialog(mContext) { status ->
                                                    when (status) {
                                                        1 -> {
                                                            ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
                                                        }
                                                        2 -> {
                                                            if (info.isReal != 1) {
                                                                showToast("请先进行真人认证")
                                                                return@CompleteAuthenticationDialog
                                                            }
                                                            ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
                                                        }
                                                    }
                                                }.show()
                                            } else {
                                                jump2AudioCp()
                                            }
                                        }
                                        "HeadPortraits", "RealAuth", "VoiceRemark" -> {
                                            ARouter.getInstance().build("/mine/PersonalDataActivity").navigation()
                                            finish()
                                        }
                                    }
                                }
                                3 -> {
                                    mCommonViewModel.requestFinishTask(item.taskKey)
                                }
                                else -> {

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the task list request and observes all four LiveData sources with this activity as
     * lifecycle owner. Each observer therefore receives the latest value only while the activity
     * is at least started.
     */
    override fun initViewModel() {
        mBinding?.let {
            mViewModel.requestGetTaskList()
            // When needLoading is false the loader is hidden, whatever value it.loading holds.
            mViewModel.loadingLiveData.observe(this) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            // Only successful results are handled. A null result leaves both lists as they were.
            mViewModel.taskListData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as List<TaskBean>?)?.let { resp ->
                        val list0 = arrayListOf<TaskBean>()
                        val list1 = arrayListOf<TaskBean>()
                        // Example: with loginInfo.sex 2, a task with sexType 1 is skipped. A task
                        // with sexType 2 and taskType 0 goes to the newcomer list, and one with
                        // taskType 1 goes to the regular list. Tasks with any other taskType are
                        // dropped.
                        for (task in resp) {
                            if (loginInfo.sex == task.sexType) {
                                if (0 == task.taskType) {
                                    //新手任务
                                    list0.add(task)
                                } else if (1 == task.taskType) {
                                    //任务
                                    list1.add(task)
                                }
                            }
                        }
                        // setList replaces each adapter's contents, so a reload does not append
                        // duplicates.
                        mNewAdapter.setList(list0)
                        mTaskAdapter.setList(list1)
                    }
                }
            }

            // CommonViewModel's loading state drives the same loader, with the same rule as above.
            mCommonViewModel.loadingLiveData.observe(this) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            // A dial result with status 1 opens a call screen and passes along cardCount. Any
            // other status opens nothing.
            mCommonViewModel.aVDialData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as AVDialBean?)?.let { resp ->
                        if (resp.status == 1) {
                            // callType starts at 1, which selects the audio call route; any other
                            // value would select the video call route.
                            if (callType == 1) {
                                // Both call routes receive callType 2 and avCallMatching true,
                                // whichever screen is chosen.
                                ARouter.getInstance().build("/message/TRTCAudioCallActivity")
                                    .withInt("cardCount", resp.cardCount)
                                    .withInt("callType", 2)
                                    .withBoolean("avCallMatching", true).navigation()
                            } else {
                                ARouter.getInstance().build("/message/TRTCVideoCallActivity")
                                    .withInt("cardCount", resp.cardCount)
                                    .withInt("callType", 2)
                                    .withBoolean("avCallMatching", true).navigation()
                            }
                        } else {
                            //余额不足
                            if (myInfo.sex == 1) {
                                // A toast is shown only when the user's sex is 1 and the status is
                                // 2. Every other non-1 status ends silently.
                                if (resp.status == 2) {
                                    mCommonViewModel.showToast("金币余额不足")
                                }
                            }
                        }
                    }
                }
            }
            // Handles a successful claim: shows the reward, then marks the clicked row as
            // received.
            mCommonViewModel.finishTaskData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    (it.result as TaskConfigurationBean?)?.let { running ->
                        //领取成功
                        val rewardType = when (running.currencyType) {
                            // currencyType maps to the dialog's reward type: 1 becomes 11, 3
                            // becomes 12, and anything else becomes 1. For example, currencyType 3
                            // with rewardsGold 50 shows SignInBean(1, 12, 50).
                            1 -> 11
                            3 -> 12
                            else -> 1
                        }
                        // rewardsGold is converted with toInt before being passed as the amount.
                        SignPrizeDialog(
                            mContext,
                            SignInBean(1, rewardType, running.rewardsGold.toInt())
                        ) {
                            // In the first dialog's callback, a second dialog with type 6 is shown
                            // whenever rewardType is 1 or more, using rewardType itself as the
                            // amount.
                            if (running.rewardType >= 1) {
                                SignPrizeDialog(mContext, SignInBean(1, 6, running.rewardType)) {

                                }.show()
                            }
                        }.show()
                        // The row updated is whichever list and position were clicked last. If
                        // another row was clicked before this response arrived, that later row is
                        // the one changed.
                        if (taskType == 1) {
                            // Setting receiveStatus to 1 takes the row out of both the 0 and 3
                            // branches, so pressing it again does nothing.
                            mNewAdapter.getItem(currentPosition).receiveStatus = 1
                            // The "finishTask" payload lets the adapter do a partial rebind of the
                            // row instead of a full one.
                            mNewAdapter.notifyItemChanged(currentPosition, "finishTask")
                        } else {
                            mTaskAdapter.getItem(currentPosition).receiveStatus = 1
                            mTaskAdapter.notifyItemChanged(currentPosition, "finishTask")
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives clicks from the data-bound layout. Views are matched by identity against the
     * binding, and unmatched views are ignored.
     */
    override fun click(view: View) {
        mBinding?.let {
            when (view) {
                // The invite card and the top image both open the invite screen.
                it.clInvite, it.imgTop -> {
                    ARouter.getInstance().build("/mine/InviteActivity").navigation()
                }
                it.clLottery -> {
                    ARouter.getInstance().build("/mine/LotteryActivity").navigation()
                }
            }
        }
    }

    /**
     * 语音
     */
    private fun jump2AudioCp() {
        // NetWorkConstants.QUICK_DATING_WATING_TAG is "2" while video matching is running, so
        // audio matching is refused then. jump2VideoCp uses "1" for the reverse case.
        if (NetWorkConstants.QUICK_DATING_WATING_TAG == "2") {
            showToast("您已经在视频速配中,不能同时音频和视频速配。")
            return
        }
        // Storage, camera and microphone are all requested before matching. The dialog text lists
        // why each one is needed.
        val permission = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        var permissDialog = PermissionUtils.checkPermissionWithDialog(
            this,
            permission,
            "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
        )
        val rxPermissions = RxPermissions(this)
        // The permissions are requested in the same order as the array passed to the explanation
        // dialog.
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
            .subscribe {
                // The result is not checked, so the matching screen opens with type 1 once the
                // request answers, whether or not permission was granted.
                permissDialog?.dismiss()
                ARouter.getInstance().build("/message/CallQuickMatingActivity")
                    .withInt("type", 1)
                    .navigation()
            }
    }

    /**
     * 视频
     */
    private fun jump2VideoCp() {
        // Mirror of jump2AudioCp: it is refused while audio matching ("1") is running, and it
        // opens the matching screen with type 2.
        if (NetWorkConstants.QUICK_DATING_WATING_TAG == "1") {
            showToast("您已经在音频速配中,不能同时音频和视频速配。")
            return
        }
        val permission = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        var permissDialog = PermissionUtils.checkPermissionWithDialog(
            this,
            permission,
            "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
        )
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
            .subscribe {
                permissDialog?.dismiss()
                // As in the audio path, navigation does not depend on the permission result; type
                // 2 selects video matching.
                ARouter.getInstance().build("/message/CallQuickMatingActivity")
                    .withInt("type", 2)
                    .navigation()
            }
    }

}
