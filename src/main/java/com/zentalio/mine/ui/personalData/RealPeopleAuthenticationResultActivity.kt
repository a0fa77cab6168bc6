/*
 * Shows the outcome of a real-person avatar check and lets the user retry it or replace their own
 * avatar. The starting outcome and the captured face image arrive as intent extras. Retrying
 * restarts the face SDK and navigates to the liveness route, and a liveness image that later
 * arrives over the event bus is saved and uploaded. Every upload goes through CommonViewModel, and
 * the shared qiniuType field decides what happens once a file key comes back: 1 saves it as the
 * avatar, 2 compares it with the current avatar. An avatar update refreshes the profile, and
 * needCompare makes that refresh start exactly one comparison, whose result switches between the
 * success and failure panels.
 */
package com.zentalio.mine.ui.personalData

import android.Manifest
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.support.logInfo
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.GlideEngine
import com.zentalio.common.utils.MiscUtil
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.facePlatform.QualityConfigManager
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.mine.R
import com.zentalio.mine.bean.CompareFaceBean
import com.zentalio.mine.databinding.ActivityRealPeopleAuthenticationResultBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/RealPeopleAuthenticationResultActivity")
class RealPeopleAuthenticationResultActivity :
    BaseActivity<ActivityRealPeopleAuthenticationResultBinding>() {
    /**
     * Set true in initSuccess and false in initFailure, in both cases on the main thread.
     */
    private var mIsInitSuccess = false

    /**
     * Every upload path shares this flag, and it must be set before an upload starts. The
     * qiNiuTokenData and singleFileData observers read it only when the async upload returns: 1
     * sends the resulting key to requestUpdateDetail, 2 sends it to requestCompareFace.
     */
    var qiniuType = 1//1上传头像 2上传真人头像

    /**
     * Local compressed path of the picture chosen under tvSure; it is uploaded only while
     * qiniuType is 1.
     */
    var imagePath = ""//上传自己的头像图片路径
    /**
     * Holds the intent's result extra at first, then the file saved from a faceLivenessSuccess
     * event; this is the image shown in ivCover and the one compared after an avatar update.
     */
    var realImagePath = ""//上传真人的头像图片路径
    /**
     * Cleared by the first successful SDK init, which therefore only initializes; every later
     * successful init also navigates to the liveness route.
     */
    private var firstInit = true

    /**
     * Starts from the type extra and is overwritten by each successful comparison; it decides
     * which of clSuccess and clFail is visible.
     */
    private var type = 1//1成功 2失败

    /**
     * Set only after a successful avatar update and cleared by the next successful profile load,
     * so one comparison follows each update.
     */
    private var needCompare = false


    /**
     * Both view models come from Koin; here MineViewModel serves profile update and face
     * comparison, CommonViewModel serves uploads and profile loading.
     */
    val mViewModel: MineViewModel by viewModel()

    val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_real_people_authentication_result
    }

    /**
     * Pads the toolbar below the status bar through ImmersionBar.titleBar and makes its back arrow
     * finish the activity; the toolbar setup is skipped if the binding or clToolbar is null.
     */
    override fun init() {
        initImmersionBar()

        ImmersionBar.with(this).apply {
            mBinding?.apply {
                toolbarLayout?.apply {
                    clToolbar?.let {
                        titleBar(it)

                        toolbar.apply {
                            setNavigationIcon(R.drawable.ic_arrow_black)
                            setNavigationOnClickListener {
                                finish()
                            }
                        }

                        tvTitle.text = "真人头像认证"
                    }
                }
            }
        }.init()
    }

    override fun initView() {
        mBinding?.apply {
            // Binds this activity into the layout, then initializes the face SDK up front; because
            // firstInit is still true, this first success does not open the liveness screen.
            activity = this@RealPeopleAuthenticationResultActivity

            initLicense()
        }
    }

    /**
     * Registers the liveness listener, then fills the view from the intent: a missing type extra
     * counts as 1 (success), and a missing result extra becomes an empty path.
     */
    override fun initData() {
        mBinding?.apply {
            LiveEventBus
                .get("faceLivenessSuccess", String::class.java)
                .observe(this@RealPeopleAuthenticationResultActivity) {
                    // The event payload is a string-encoded image; it is decoded and written to a
                    // file, and a null path from the save becomes an empty string.
                    val bitmap = MiscUtil.convertStringToIcon(it)
                    realImagePath = MiscUtil.saveBitmapToFile(mContext, bitmap) ?: ""
                    qiniuType = 2
                    // Shows the loading indicator through the CommonViewModel observer before the
                    // delayed upload begins.
                    mCommonViewModel.loadingLiveData.postValue(LoadingInfo(true, true))

                    // The upload waits 2500 ms, and qiniuType is read again only when the delay
                    // ends, so a tvSure pick in between would switch this upload to imagePath.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // The posted runnable is not removed in onDestroy, so this check keeps
                            // it from uploading for a destroyed activity; an exception from the
                            // upload call is printed and dropped.
                            if (!isDestroyed) {
                                try {
                                    mCommonViewModel.uploadImage2(
                                        this@RealPeopleAuthenticationResultActivity,
                                        if (qiniuType == 1) imagePath else realImagePath,
                                        UploadType.TYPE_0,
                                        true, 3
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        },
                        2500
                    )
                }

            // Shows the cached avatar at once; the myInfoData observer reloads it when the fresh
            // profile arrives.
            loadImage(
                mContext,
                ivHead,
                myInfo.headPortrait,
                R.drawable.ic_head_default
            )

            type = intent?.extras?.getInt("type", 1) ?: 1

            realImagePath = intent?.extras?.getString("result", "") ?: ""

            GlideEngine().loadImage(
                mContext,
                realImagePath,
                ivCover
            )

            // Example: launched with type 2, clFail shows and clSuccess hides; type 1, or no extra
            // at all, shows the success panel.
            if (type == 1) {
                clFail.visibility = View.GONE
                clSuccess.visibility = View.VISIBLE
            } else {
                clFail.visibility = View.VISIBLE
                clSuccess.visibility = View.GONE
            }

            // Refreshes the profile at startup; needCompare is still false, so this load starts no
            // comparison.
            mCommonViewModel.requestGetMyInfo(true)
        }
    }

    /**
     * Wires the upload chain: picked or liveness image, upload, file key, then avatar update or
     * comparison, then profile refresh. Each step is an observer reacting to the LiveData of the
     * previous request, and qiniuType and needCompare choose the branch.
     */
    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.loadingLiveData.observe(
                this@RealPeopleAuthenticationResultActivity
            ) {
                // The spinner follows the loading value only when needLoading is set; otherwise it
                // is hidden.
                if (it.needLoading)
                    showLoading(it.loading)
                else
                    showLoading(false)
            }

            //头像更新结果
            mViewModel.updateDetailData.observe(
                this@RealPeopleAuthenticationResultActivity
            ) {
                // A successful avatar update notifies other screens through updateUserDetails and
                // reloads the profile; needCompare makes that reload compare realImagePath with
                // the new avatar.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    LiveEventBus.get<Any>("updateUserDetails").post(null)
                    needCompare = true
                    mCommonViewModel.requestGetMyInfo()
                }
            }

            // 比对真人头像与自己的头像
            mViewModel.compareFaceData.observe(
                this@RealPeopleAuthenticationResultActivity
            ) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // A null result is ignored and leaves both panels as they were.
                    val dataBean = it.result as CompareFaceBean?

                    dataBean?.let { _ ->
                        GlideEngine().loadImage(
                            mContext,
                            realImagePath,
                            ivCover
                        )

                        // Example: success 1 gives type 1 and the success panel; any other value,
                        // such as 0, gives type 2 and the failure panel.
                        type = if (dataBean.success == 1) 1 else 2

                        if (type == 1) {
                            clFail.visibility = View.GONE
                            clSuccess.visibility = View.VISIBLE
                            // Reloads the profile after a match; needCompare was already cleared,
                            // so this reload starts no further comparison.
                            mCommonViewModel.requestGetMyInfo()
                        } else {
                            clFail.visibility = View.VISIBLE
                            clSuccess.visibility = View.GONE
                        }
                    }
                }
            }

            mCommonViewModel.requestGetUserDetail(loginInfo.userId)

            // Applies the same show/hide rule to CommonViewModel, which also drives the indicator
            // posted before the 2500 ms liveness upload.
            mCommonViewModel.loadingLiveData.observe(
                this@RealPeopleAuthenticationResultActivity
            ) {
                if (it.needLoading)
                    showLoading(it.loading)
                else
                    showLoading(false)
            }

            mCommonViewModel.qiNiuTokenData.observe(
                this@RealPeopleAuthenticationResultActivity
            ) {
                // A token reply stores the token in Constants, then uploads the file that matches
                // qiniuType; a null result stores an empty token and still uploads.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val qiniuInfo = it.result as QiNiuInfo?
                    Constants.qiNiuToken = qiniuInfo?.data ?: ""

                    if (qiniuType == 1)
                        mCommonViewModel.uploadImage(imagePath, UploadType.TYPE_0, true, mContext)
                    else
                        mCommonViewModel.uploadImage(realImagePath, UploadType.TYPE_0, true, mContext)
                }
            }

            mCommonViewModel.singleFileData.observe(
                this@RealPeopleAuthenticationResultActivity
            ) {
                // Example: with qiniuType 1 and key abc, requestUpdateDetail receives IMAGE_HTTP +
                // abc; with qiniuType 2 the same URL goes to comparison after a two-second
                // processing indicator.
                if (qiniuType == 1)
                    mViewModel.requestUpdateDetail(
                        1,
                        NetWorkConstants.IMAGE_HTTP + it.key
                    )
                else {
                    mViewModel.loadingLiveData.postValue(LoadingInfo(true, true, "正在处理"))
                    // Only onFinish does work: after 2000 ms it hides the indicator and compares
                    // the uploaded face with the avatar cached in myInfo.
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            mViewModel.loadingLiveData.postValue(LoadingInfo(false, true))
                            mViewModel.requestCompareFace(
                                NetWorkConstants.IMAGE_HTTP + it.key,
                                myInfo.headPortrait
                            )
                        }
                    }.start()
                }
            }

            //获取个人信息
            mCommonViewModel.myInfoData.observe(
                this@RealPeopleAuthenticationResultActivity
            ) {
                // Each successful profile load updates preferences, the IM profile, the header
                // image and loginInfo, in that order, and finishes by starting the pending
                // comparison if there is one.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val mInfo = it.result as MyInfoBean?
                    mInfo?.let { info ->
                        if (info.userId > 0)
                            SpUtils.put("myInfo", Gson().toJson(info))

                        //同步个人信息到腾讯IM
                        V2TIMManager.getInstance().getUsersInfo(
                            arrayListOf(loginInfo.userId.toString()),
                            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                                // Takes the first IM profile returned, copies avatar, nickname and
                                // sex onto it and writes it back; the result of setSelfInfo is not
                                // acted on.
                                override fun onSuccess(v2TIMUserFullInfos: List<V2TIMUserFullInfo>) {
                                    val timUserInfo = v2TIMUserFullInfos[0]
                                    timUserInfo.setFaceUrl(info.headPortrait)
                                    timUserInfo.setNickname(info.nickName)
                                    timUserInfo.setGender(info.sex)
                                    V2TIMManager.getInstance().setSelfInfo(
                                        timUserInfo,
                                        object : V2TIMCallback {
                                            override fun onSuccess() {

                                            }

                                            override fun onError(code: Int, desc: String?) {

                                            }
                                        }
                                    )
                                }

                                override fun onError(code: Int, desc: String) {}
                            }
                        )

                        loadImage(
                            mContext,
                            ivHead,
                            info.headPortrait,
                            R.drawable.ic_head_default
                        )

                        // Copies the fields this profile can change into loginInfo, which is then
                        // saved to preferences under loginInfo.
                        loginInfo.apply {
                            this.status = info.status
                            this.headPortrait = info.headPortrait
                            this.nickName = info.nickName
                            this.sex = info.sex
                            this.lvMember = info.lvMember
                        }

                        SpUtils.put("loginInfo", Gson().toJson(loginInfo))

                        logInfo = null

                        if (needCompare) {
                            // Cleared before the request so the reload that follows a successful
                            // comparison cannot start another one.
                            needCompare = false
                            // Compares with info.headPortrait, the avatar just loaded, not the
                            // older value cached in myInfo.
                            mViewModel.requestCompareFace(
                                realImagePath,
                                info.headPortrait
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Both buttons request storage and camera permissions first; if they are refused,
     * OpenPermissionDialog is shown, and choice 2 there opens the app settings.
     */
    override fun click(view: View) {
        mBinding?.apply {
            when (view) {
                tvSure -> {
                    RxPermissions(this@RealPeopleAuthenticationResultActivity)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .subscribe { permission ->
                            if (permission) {
                                // Menu item 1 takes a photo and item 2 picks from the album;
                                // selectPic receives true only for item 1.
                                MoreMenuDialog(
                                    mContext,
                                    arrayListOf(
                                        DialogMenuBean("拍照上传", 1),
                                        DialogMenuBean("从相册选择", 2)
                                    )
                                ) {
                                    PictureSelectorUtils().selectPic(
                                        this@RealPeopleAuthenticationResultActivity,
                                        it.clickType == 1,
                                        0,
                                        1,
                                        true,
                                        true,
                                        0,
                                        200,
                                        0
                                    ) { paths ->
                                        imagePath = paths[0].compressPath

                                        // Set before the upload so the token and file observers
                                        // treat the result as a new avatar for the user.
                                        qiniuType = 1

                                        mCommonViewModel.uploadImage2(
                                            this@RealPeopleAuthenticationResultActivity,
                                            if (qiniuType == 1) imagePath else realImagePath,
                                            UploadType.TYPE_0,
                                            true, 3
                                        )
                                    }
                                }.show()
                            } else {
                                OpenPermissionDialog(
                                    mContext,
                                    "选择头像需要读取储存卡、相机权限"
                                ) { mutableList ->
                                    if (mutableList == 2) {
                                        AppUtil.toSettings(mContext)
                                    }
                                }.show()
                            }
                        }
                }
                tvAgain -> {
                    RxPermissions(this@RealPeopleAuthenticationResultActivity)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .subscribe { permission ->
                            if (permission) {
                                // Re-initializes the face SDK; once an earlier init has cleared
                                // firstInit, a successful init navigates to the liveness route.
                                initLicense()
                            } else {
                                OpenPermissionDialog(
                                    mContext,
                                    "人脸检测需要读取储存卡、相机权限"
                                ) { mutableList ->
                                    if (mutableList == 2) {
                                        AppUtil.toSettings(mContext)
                                    }
                                }.show()
                            }
                        }
                }
            }
        }
    }

    /**
     * sdk启动需要激活。
     */
    private fun initLicense() {
        // The quality config must be applied before initialize; if it is not, a toast is shown and
        // the SDK is left uninitialized.
        if (!setFaceConfig()) {//初始化 json工具类配置读取失败。配置信息出错
            showToast("初始化失败 = json配置文件解析出错")
            return
        }

        // 参数：上下文、License ID、assets目录下的License文件名
        FaceSDKManager.getInstance().initialize(this, "your-face-license-id", "idl-license.face-android",
            object : IInitCallback {
                override fun initSuccess() {
                    // The callback is moved onto the main thread before it touches activity state
                    // or navigates.
                    runOnUiThread {
                        mIsInitSuccess = true

                        // Example: the first success, from initView, only clears firstInit; a
                        // later success triggered by tvAgain navigates.
                        if (!firstInit) {
                            ARouter.getInstance().build("/mine/FaceLivenessActivity").navigation()
                        }
                        firstInit = false
                    }
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    runOnUiThread { mIsInitSuccess = false }
                }
            })
    }

    /**
     * 根据质量配置文件设置人脸检测参数
     *
     * @return 配置读取失败时返回 false
     */
    private fun setFaceConfig(): Boolean {
        // Edits the SDK's current config object and writes it back at the end; if the quality
        // manager or its config is null, it returns false with nothing applied.
        val config = FaceSDKManager.getInstance().getFaceConfig()

        // SDK初始化已经设置完默认参数，这里按质量配置文件调整
        val manager: QualityConfigManager? = QualityConfigManager.getInstance()
        // Loads the quality file into the manager so that its config can be read; a null manager
        // skips this step and leads to false.
        manager?.readQualityFile(this, 0)

        val faceConfig = manager?.config

        return if (faceConfig == null) {
            false
        } else {
            // 模糊度阈值
            config.blurnessValue = faceConfig.blur
            // 最小光照阈值
            config.brightnessValue = faceConfig.minIllum
            // 最大光照阈值
            config.brightnessMaxValue = faceConfig.maxIllum
            // 左眼遮挡阈值
            config.occlusionLeftEyeValue = faceConfig.leftEyeOcclusion
            // 右眼遮挡阈值
            config.occlusionRightEyeValue = faceConfig.rightEyeOcclusion
            // 鼻子遮挡阈值
            config.occlusionNoseValue = faceConfig.noseOcclusion
            // 嘴巴遮挡阈值
            config.occlusionMouthValue = faceConfig.mouseOcclusion
            // 左脸颊遮挡阈值
            config.occlusionLeftContourValue = faceConfig.leftContourOcclusion
            // 右脸颊遮挡阈值
            config.occlusionRightContourValue = faceConfig.rightContourOcclusion
            // 下颚遮挡阈值
            config.occlusionChinValue = faceConfig.chinOcclusion
            // 俯仰角度阈值
            config.headPitchValue = faceConfig.pitch
            // 偏航角度阈值
            config.headYawValue = faceConfig.yaw
            // 翻滚角度阈值
            config.headRollValue = faceConfig.roll
            // 最小人脸尺寸
            config.minFaceSize = 200
            // 人脸置信度筛选阈值
            config.notFaceValue = 0.6f

            // 睁闭眼阈值
            config.eyeClosedValue = 0.7f

            config.cacheImageNum = 3 // 配置缓存图片数量

            // The liveness list holds two action checks, eye and mouth.
            val livenessList = arrayListOf<LivenessTypeEnum>()
            livenessList.add(LivenessTypeEnum.Eye)

            livenessList.add(LivenessTypeEnum.Mouth)//张嘴

            config.livenessTypeList = livenessList // 设置动作活体
            config.isLivenessRandom = true // 动作活体，是否随机

            config.setSound(true)

            // 裁剪原图和人脸小图设置
            val CROP_HEIGHT = 640
            // Faces are cropped to 480 wide by 640 high at scale 1.0, after the face box is
            // enlarged by 1.5.
            val CROP_WIDTH = 480
            config.scale = 1.0f
            // 裁剪人脸大小
            config.cropHeight = CROP_HEIGHT
            config.cropWidth = CROP_WIDTH
            // 人脸框放大比例
            config.enlargeRatio = 1.5f

            config.secType = 0

            // 检测超时
            config.timeDetectModule = 15000

            // 人脸过远阈值
            config.faceFarRatio = 0.4f
            // 人脸过近阈值
            config.faceClosedRatio = 1f

            // Writes the edited config back to the SDK; initLicense calls initialize only after
            // this returns true.
            FaceSDKManager.getInstance().setFaceConfig(config)
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK that initLicense initializes; a delayed liveness upload that is still
        // pending is stopped by its isDestroyed check.
        FaceSDKManager.getInstance().release()
    }
}
