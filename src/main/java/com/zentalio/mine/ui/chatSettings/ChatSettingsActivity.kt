/*
 * Runs the chat settings screen, where the user chooses which quick-match calls to accept and
 * opens the pages for greetings, beauty, call cover, pricing and invisible-online. The call-mode
 * label is first filled from the cached myInfo. It is filled again whenever CommonViewModel
 * delivers a fresh profile, and an "updateChatCover" bus event triggers that reload. A new call
 * mode picked in MoreMenuDialog goes to MineViewModel.requestUpdateChat, and a successful reply
 * posts "updateUserDetails". Greetings and pricing need myInfo.isReal == 1 and status == 2.
 * Beauty, call cover and forwarded call requests need storage, camera and audio permissions.
 */
package com.zentalio.mine.ui.chatSettings

import android.Manifest
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.AVCallBean
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.CompleteAuthenticationDialog
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityChatSettingsBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter opens this screen by this path string, so renaming it breaks every
 * build("/mine/ChatSettingsActivity") call elsewhere.
 */
@Route(path = "/mine/ChatSettingsActivity")
class ChatSettingsActivity : BaseActivity<ActivityChatSettingsBinding>() {

    /**
     * Handles the call-mode update request and its loading state. Koin supplies it lazily, scoped
     * to this activity.
     */
    private val mViewModel:MineViewModel by viewModel()
    /**
     * Reloads the user's own profile, so labels and the saved copy of myInfo follow changes made
     * on other screens.
     */
    private val mCommonViewModel:CommonViewModel by viewModel()

    override fun getLayoutId(): Int =R.layout.activity_chat_settings

    /**
     * Makes the status bar immersive and binds it to the toolbar container. The toolbar's back
     * arrow closes the screen and its title is set from resources.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
            .apply {
                mBinding?.let {
                    it.toolbarLayout?.let { tb ->
                        titleBar(tb.clToolbar)//设置toolbar
                        tb.toolbar.apply {
                            setNavigationIcon(R.drawable.ic_arrow_black)
                            setNavigationOnClickListener {
                                finish()
                            }
                        }
                        tb.tvTitle.text = getString(R.string.mine_chat_settings_title)
                    }
                }
            }.init()
    }

    /**
     * Passes the activity to the binding so layout click handlers can reach click(). Users whose
     * myInfo.sex is 2 also see the invisible-online entry and its divider.
     */
    override fun initView() {
        mBinding?.let {
            it.activity = this
            // For any other sex value the row keeps the visibility set in the layout.
            if (myInfo.sex == 2){
                it.vIsvisiableOnline.visibility = View.VISIBLE
                it.tvIsVisiableOnline.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        mBinding?.let {
            // Maps callSet 0 to 3 to its label. Any other value matches no branch, so the layout's
            // default text remains.
            when (myInfo.callSet) {
                0 -> it.tvAVCall.text = "接听音视频速配"
                1 -> it.tvAVCall.text = "仅接听语音速配"
                2 -> it.tvAVCall.text = "仅接听视频速配"
                3 -> it.tvAVCall.text = "暂不接听"
            }
            // The price row is shown to every user. Whether it can be opened is checked only on
            // click.
            it.tvPrice.visibility = View.VISIBLE
            it.vPrice.visibility = View.VISIBLE

            // Any post on this channel, whatever its payload, starts a profile reload. The
            // reload's result is handled by the myInfoData observer in initViewModel.
            LiveEventBus.get<Any?>("updateChatCover").observe(this){
                mCommonViewModel.requestGetMyInfo()
            }
            // Receives a call request and forwards the same AVCallBean to "avCallFromAct" only
            // once all four permissions are granted. RxPermissions emits true only when every
            // permission is granted.
            LiveEventBus.get("avCall2ChatAct", AVCallBean::class.java).observe(this){data ->
                RxPermissions(this@ChatSettingsActivity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                    .subscribe { granted ->
                        if (granted) {
                            LiveEventBus.get("avCallFromAct", AVCallBean::class.java).post(data)
                        } else {
                            // Shown when any permission is refused. Choice 2 in the dialog opens
                            // the app's system settings, and any other choice just closes it.
                            OpenPermissionDialog(
                                mContext,
                                "音视频通话需要读取储存卡、相机、录音权限"
                            ) {
                                if (it == 2) {
                                    AppUtil.toSettings(mContext)
                                }
                            }.show()
                        }
                    }
            }
        }
    }

    /**
     * The loading indicator is shared by both view models, so whichever emits last decides whether
     * it is visible. needLoading == false always hides it, whatever the loading flag says.
     */
    override fun initViewModel() {
        mBinding?.let {
            mViewModel.loadingLiveData.observe(this){
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            // Only STATE_SUCCESS gets a reaction. Other states show nothing, and the label already
            // set in click() stays as it is.
            mViewModel.updateChatData.observe(this){
                if (it.dataState == DataState.STATE_SUCCESS){
                    mViewModel.showToast("修改成功")
                    // A null payload is enough, because listeners only need the signal to refresh
                    // user details.
                    LiveEventBus.get<Any?>("updateUserDetails").post(null)
                }
            }

            mCommonViewModel.loadingLiveData.observe(this){
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }
            // Runs after each profile reload started by "updateChatCover".
            mCommonViewModel.myInfoData.observe(this){
                if (it.dataState == DataState.STATE_SUCCESS){
                    val result = it.result as MyInfoBean?
                    result?.let {m ->
                        if (m.userId > 0){
                            SpUtils.put("myInfo", Gson().toJson(m))
                        }
                        // Same mapping as in initData, but read from the reloaded profile rather
                        // than the cached myInfo.
                        when (m.callSet) {
                            0 -> mBinding?.tvAVCall?.text = "接听音视频速配"
                            1 -> mBinding?.tvAVCall?.text = "仅接听语音速配"
                            2 -> mBinding?.tvAVCall?.text = "仅接听视频速配"
                            3 -> mBinding?.tvAVCall?.text = "暂不接听"
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the tapped view by comparing it with the binding's views. A view that matches no
     * branch is ignored.
     */
    override fun click(view: View) {
        mBinding?.let {
            when(view){
                it.llAVCall ->{
                    val list = arrayListOf<DialogMenuBean>(
                        DialogMenuBean("接听音视频速配",0),
                        DialogMenuBean("仅接听语音速配",1),
                        DialogMenuBean("仅接听视频速配",2),
                        DialogMenuBean("暂不接听",3)
                    )
                    // The label is changed at once, before the request replies. The menu's
                    // clickType (0 to 3) is sent as a string, so choosing "仅接听视频速配" sends "2".
                    MoreMenuDialog(mContext,list,menuClickListener = { it1 ->
                        it.tvAVCall.text = it1.name
                        mViewModel.requestUpdateChat(1,it1.clickType.toString(), true)
                    }).show()
                }
                it.tvGreetings ->{
                    // Both conditions must hold. For example, isReal 1 with status 1 still gets
                    // the authentication dialog instead of the template page.
                    if (myInfo.isReal==1 && myInfo.status==2){
                        ARouter.getInstance()
                            .build("/mine/AccostTemplateActivity")
                            .navigation()
                    }else{
                        // Option 1 opens real-person authentication. Option 2 opens personal
                        // authentication, but only once isReal == 1. Otherwise it shows a toast
                        // and returns from the lambda without navigating.
                        CompleteAuthenticationDialog(mContext,listener = {v->
                            when(v){
                                1 ->{
                                    ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
                                }
                                2 ->{
                                    if (myInfo.isReal!=1){
                                        showToast("请先进行真人认证")
                                        return@CompleteAuthenticationDialog
                                    }
                                    ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
                                }
                            }
                        }
                        ).show()
                    }

                }
                // Beauty settings need all four permissions, requested in the same way as the
                // call-cover entry.
                it.tvBeauty ->{
                    val permission = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                    // Shows a dialog explaining why storage, camera and audio access is needed.
                    // The result is nullable and is dismissed with ?. once the request settles.
                    val permissDialog =
                        PermissionUtils.checkPermissionWithDialog(
                            this,
                            permission,
                            "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                        )
                    // The explanation dialog is dismissed whether the request succeeds or not.
                    // Beauty settings open only when all permissions are granted.
                    RxPermissions(this@ChatSettingsActivity)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO)
                        .subscribe(
                            { b: Boolean ->
                                permissDialog?.dismiss()
                                if (b) {
                                    ARouter.getInstance()
                                        .build("/mine/BeautySettingsActivity")
                                        .navigation()
                                } else {
                                    // Choice 2 sends the user to system settings so they can grant
                                    // the refused permissions.
                                    OpenPermissionDialog(mContext,"设置美颜需要读取储存卡、录音、摄像头权限"){ i ->
                                        if (i == 2) {
                                            AppUtil.toSettings(mContext)
                                        }
                                    }.show()
                                }
                            }
                        )

                }
                // Follows the same explain, request and dismiss steps as the beauty entry, but
                // leads to the call-cover page. The "updateChatCover" observer in initData then
                // reloads the profile when that channel is posted.
                it.tvCallCover ->{
                    val permission = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    )
                    val permissDialog =
                        PermissionUtils.checkPermissionWithDialog(
                            this,
                            permission,
                            "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于聊天时拍照和视频通话；\n音频权限:用于聊天时发送语音消息和音视频通话时使用"
                        )
                    // The explanation dialog is closed before branching. Refusal shows a dialog
                    // naming the storage, audio and camera permissions needed to pick a video
                    // cover.
                    RxPermissions(this@ChatSettingsActivity)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO)
                        .subscribe(
                            { b: Boolean ->
                                permissDialog?.dismiss()
                                if (b) {
                                    ARouter.getInstance()
                                        .build("/mine/ChatCallCoverActivity")
                                        .navigation()
                                } else {
                                    OpenPermissionDialog(mContext,"选择视频封面需要读取储存卡、录音、相机权限"){ i ->
                                        if (i == 2) {
                                            AppUtil.toSettings(mContext)
                                        }
                                    }.show()
                                }
                            }
                        )
                }

                // Price settings use the same authentication gate and dialog handling as the
                // greetings entry.
                it.tvPrice ->{
                    if (myInfo.isReal==1 && myInfo.status==2){
                        ARouter.getInstance()
                            .build("/mine/AnchorCostSettingsActivity")
                            .navigation()
                    }else{
                        CompleteAuthenticationDialog(mContext,listener = {v->
                            when(v){
                                1 ->{
                                    ARouter.getInstance().build("/mine/RealPeopleAuthenticationActivity").navigation()
                                }
                                2 ->{
                                    // Personal authentication cannot be opened until real-person
                                    // authentication is done.
                                    if (myInfo.isReal!=1){
                                        showToast("请先进行真人认证")
                                        return@CompleteAuthenticationDialog
                                    }
                                    ARouter.getInstance().build("/mine/PersonalAuthenticationActivity").navigation()
                                }
                            }
                        }
                        ).show()
                    }
                }
                // This row is visible only when initView found sex == 2, so only those users can
                // reach this page from here.
                it.tvIsVisiableOnline ->{
                    ARouter.getInstance().build("/mine/InvisibleOnLineListActivity").navigation()
                }
            }
        }
    }
}
