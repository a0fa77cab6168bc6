/*
 * Runs a liveness-based real-person check. When the view is built it configures and licenses the
 * face SDK, and once storage and camera permissions are granted it opens a liveness screen. That
 * screen posts the captured face on the "faceLivenessSuccess" bus event; the face is decoded,
 * saved to a file whose path goes in realImagePath, shown, and uploaded after a delay. The upload
 * observer compares the uploaded key with the user's stored head portrait, and the result opens
 * the result page with type 1 or 2 and closes this one. realImagePath is shared state: the bus
 * observer writes it, and the upload, token and compare paths read it, so it must be set before
 * any of them run.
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
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.UploadType
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.GlideEngine
import com.zentalio.common.utils.MiscUtil
import com.zentalio.common.utils.facePlatform.QualityConfigManager
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityPersonalRealPeopleFaceRecognitionBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.zentalio.common.network.config.NetWorkConstants
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/PersonalRealPeopleFaceRecognitionActivity")
class PersonalRealPeopleFaceRecognitionActivity : BaseActivity<ActivityPersonalRealPeopleFaceRecognitionBinding>() {


    private val mViewModel by viewModel<MineViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()
    /**
     * Set on the UI thread by the SDK init callbacks; it is true only after initSuccess.
     */
    private var mIsInitSuccess = false
    /**
     * Path of the saved liveness face. It stays empty until a face arrives, and becomes empty
     * again if saving the bitmap returns null.
     */
    private var realImagePath = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_real_people_face_recognition
    }

    /**
     * The toolbar back arrow only finishes the activity; no result is returned to the caller.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
                .apply {
                    mBinding?.toolbarLayout?.let { toolbarLayout ->
                        titleBar(toolbarLayout.clToolbar)
                        toolbarLayout.toolbar.let {
                            it.setNavigationIcon(R.drawable.ic_arrow_black)
                            it.setNavigationOnClickListener {
                                finish()
                            }
                        }

                        toolbarLayout.tvTitle.text = getString(R.string.mine_personal_face_recognition_title)
                    }
                }
                .init()
    }

    override fun initView() {
        mBinding?.run {
            this.activity = this@PersonalRealPeopleFaceRecognitionActivity
            // SDK setup starts as soon as the view is bound, so the quality config and license are
            // applied while the user is still on this page.
            initLicense()
        }
    }

    override fun initData() {


        mBinding?.let {
            // The observer is tied to this activity's lifecycle. Each event carries one captured
            // face encoded as a string, which is decoded to a bitmap and written to a file before
            // anything is shown or uploaded.
            LiveEventBus.get<String>("faceLivenessSuccess").observe(this@PersonalRealPeopleFaceRecognitionActivity) { str ->
                val bitmap = MiscUtil.convertStringToIcon(str)
                realImagePath = MiscUtil.saveBitmapToFile(mContext, bitmap) ?: ""

                GlideEngine().loadImage(mContext, realImagePath, it.ivCover)
                // Shows the loading state through the common view model, whose observer in
                // initViewModel calls showLoading.
                mCommonViewModel.loadingLiveData.postValue(LoadingInfo(true, true))
                var handler = Handler(Looper.getMainLooper())
                // The upload is delayed by 2500 ms. The isDestroyed check skips it if the page has
                // been destroyed in the meantime, and any exception thrown by the upload call is
                // only printed.
                handler.postDelayed({
                    if(!isDestroyed){
                        try {
                            mCommonViewModel.uploadImage2(this, realImagePath, UploadType.TYPE_0, true, 3)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }, 2500)

            }
        }
    }

    override fun initViewModel() {
        mBinding?.let { it ->

            //我的
            mViewModel.run {
                loadingLiveData.observe(this@PersonalRealPeopleFaceRecognitionActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }

                // Only a successful state with a non-null result ends this page. success == 1
                // refreshes user details over the bus and opens the result page with type 1; any
                // other value opens it with type 2. Both pass the local image path.
                compareFaceData.observe(this@PersonalRealPeopleFaceRecognitionActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.let { result ->
                            if (result.success == 1) { //通过
                                LiveEventBus.get<Any>("updateUserDetails").post(null)
                                ARouter.getInstance().build("/mine/RealPeopleAuthenticationResultActivity").withString("result", realImagePath).withInt("type", 1).navigation()
                                // 通过人脸
                            } else {
                                // 不通过人脸
                                ARouter.getInstance().build("/mine/RealPeopleAuthenticationResultActivity").withString("result", realImagePath).withInt("type", 2).navigation()
                            }
                            // Finish runs in both branches, so going back from the result page
                            // does not return here.
                            finish()
                        }
                    }
                }

            }

            mCommonViewModel.run {
                loadingLiveData.observe(this@PersonalRealPeopleFaceRecognitionActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }
                // When a token arrives it is stored globally in Constants.qiNiuToken, and the
                // upload of realImagePath starts with it. A null data field stores an empty token.
                qiNiuTokenData.observe(this@PersonalRealPeopleFaceRecognitionActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        Constants.qiNiuToken = it.result?.data ?: ""
                        uploadImage(realImagePath, UploadType.TYPE_0, true, mContext)

                    }
                }
                // Each uploaded file starts a 2000 ms countdown whose one-second ticks do nothing.
                // In onFinish the loading state is cleared, and the full image URL (IMAGE_HTTP
                // plus the returned key) is sent with the profile portrait to the compare request,
                // whose answer arrives in compareFaceData.
                singleFileData.observe(this@PersonalRealPeopleFaceRecognitionActivity) {
                    mViewModel.loadingLiveData.postValue(LoadingInfo(true,true,"正在处理"))
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}

                        override fun onFinish() {
                            mViewModel.loadingLiveData.postValue(LoadingInfo(false,true))
                            mViewModel.requestCompareFace(NetWorkConstants.IMAGE_HTTP + it.key, myInfo.headPortrait)
                        }
                    }.start()
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.let {
            when (view) {
                it.tvStart -> {
                    // Storage and camera permissions are requested together. This request emits a
                    // single boolean that is true only if every listed permission is granted.
                    RxPermissions(this)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ).subscribe { granted ->
                            if (granted) {
                                ARouter.getInstance().build("/mine/FaceLivenessActivity").navigation()
                            } else {
                                // On denial a dialog explains why the permissions are needed. Its
                                // listener value 2 opens the app's system settings; any other
                                // value does nothing here.
                                OpenPermissionDialog(mContext, "人脸检测需要读取储存卡、相机权限", listener = { first ->
                                    //跳转权限设置页面
                                    if (first == 2) {
                                        AppUtil.toSettings(mContext)
                                    }
                                }).show()
                            }

                        }
                }

            }
        }
    }

    /**
     * If the quality config can't be read, a toast is shown and the SDK is never initialized.
     * Otherwise initialization runs with the license name and file and reports back
     * asynchronously. Both callbacks switch to the UI thread before touching mIsInitSuccess.
     */
    private fun initLicense() {
        if (!setFaceConfig()){
            showToast("初始化失败 = json配置文件解析出错")
            return
        }
        FaceSDKManager.getInstance().initialize(this, "qlb-face-android",
            "idl-license.face-android", object : IInitCallback {
                override fun initSuccess() {
                    runOnUiThread { mIsInitSuccess = true }
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    runOnUiThread {
                        mIsInitSuccess = false
                    }
                }
            })
    }

    /**
     * Reads the quality thresholds (index 0) into the SDK's face config and writes the config
     * back. It returns false only when the manager or its parsed config is null. Blur,
     * illumination, occlusion and head pose come from the file. Minimum face size, closed-eye and
     * non-face thresholds, crop size and the timeout are fixed here.
     */
    private fun setFaceConfig():Boolean{
        val config = FaceSDKManager.getInstance().faceConfig
        val manager = QualityConfigManager.getInstance()
        manager?.readQualityFile(this, 0)
        val bean = manager?.config ?: return false

        config.setBlurnessValue(bean.blur)
        config.setBrightnessValue(bean.minIllum)
        config.setBrightnessMaxValue(bean.maxIllum)
        config.setOcclusionLeftEyeValue(bean.leftEyeOcclusion)
        config.setOcclusionRightEyeValue(bean.rightEyeOcclusion)
        config.setOcclusionNoseValue(bean.noseOcclusion)
        config.setOcclusionMouthValue(bean.mouseOcclusion)
        config.setOcclusionLeftContourValue(bean.leftContourOcclusion)
        config.setOcclusionRightContourValue(bean.rightContourOcclusion)
        config.setOcclusionChinValue(bean.chinOcclusion)
        config.setHeadPitchValue(bean.pitch)
        config.setHeadYawValue(bean.yaw)
        config.setHeadRollValue(bean.roll)
        config.minFaceSize = 200
        config.notFaceValue = 0.6f
        config.eyeClosedValue = 0.7f
        config.cacheImageNum = 3

        // Liveness asks for blink and mouth actions in random order, with voice prompts turned on.
        config.setLivenessTypeList(arrayListOf(LivenessTypeEnum.Eye,LivenessTypeEnum.Mouth))
        config.isLivenessRandom = true
        config.isSound = true
        config.scale = 1.0f //页面缩放
        config.cropHeight = 640 //抠图高
        config.cropWidth = 480 //抠图宽
        config.enlargeRatio = 1.5f //抠图时的人脸大小比例
        config.secType = 0 //防劫持

        // Detection times out after 15000 ms, which is 15 seconds.
        config.timeDetectModule = 15000L //最大超时
        config.faceFarRatio = 0.4f
        config.faceClosedRatio = 1.0f
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK set up in initLicense, so a new instance of this page has to initialize
        // it again.
        FaceSDKManager.getInstance().release();
    }
}
