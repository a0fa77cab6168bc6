/*
 * Runs the identity check for real-name verification, from a live face capture through upload and
 * submission to a follow-up settings request. The face SDK is configured and licensed in initView,
 * and tapping tvStart, once permissions are granted, opens the liveness screen. The captured image
 * comes back as a string over the event bus and is saved to a file whose path is kept in
 * imagePath. The upload result is submitted together with the name, idCard and alipay extras. A
 * success dialog then updates the cached user status, and its dismissal requests the chat ratio,
 * after which the screen closes.
 */
package com.zentalio.mine.ui.personalData

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.LoadingInfo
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
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.facePlatform.QualityConfigManager
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityPersonalFaceRecognitionBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 人脸识别
 */
@Route(path = "/mine/PersonalFaceRecognitionActivity")
class PersonalFaceRecognitionActivity : BaseActivity<ActivityPersonalFaceRecognitionBinding>() {
    override fun getLayoutId() = R.layout.activity_personal_face_recognition
    /**
     * Both view models are used. mViewModel handles the real-name submission and mCommonViewModel
     * handles uploading and the chat ratio, and each has its own loading observer.
     */
    private val mViewModel: MineViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()
    //是否初始化过授权
    private var mIsInitSuccess = false
    //图片路径
    private var imagePath = ""
    //基础数据
    private var name = ""
    private var idCard = ""
    private var alipay = ""

    /**
     * Lays out the toolbar under the immersion bar. The back arrow only finishes this screen.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { finish() }
                }
                tvTitle.text = getString(R.string.mine_personal_face_recognition_title)
            }
        }.init()
    }

    /**
     * Sets up the face SDK here, so its configuration and license are requested before the user
     * can start a capture.
     */
    override fun initView() {
        mBinding?.apply {
            activity = this@PersonalFaceRecognitionActivity
            initLicense()
        }
    }

    /**
     * Missing extras fall back to empty strings, and those empty values are still sent on
     * submission.
     */
    override fun initData() {
        mBinding?.apply {
            intent?.apply {
                extras?.apply {
                    name = getString("name", "")
                    idCard = getString("idCard", "")
                    alipay = getString("alipay", "")
                }
            }

            //监听活体检测结果
            LiveEventBus.get("faceLivenessSuccess", String::class.java).observe(this@PersonalFaceRecognitionActivity, Observer {
                //把图片保存为本地文件
                val bitmap = MiscUtil.convertStringToIcon(it)
                // If saving fails, imagePath becomes an empty string, and it is still displayed
                // and uploaded.
                imagePath = MiscUtil.saveBitmapToFile(mContext, bitmap) ?: ""
                //展示图片到顶部
                GlideEngine().loadImage(mContext, imagePath, ivCover)
                //上传图片到七牛
                mCommonViewModel.loadingLiveData.postValue(LoadingInfo(true, true))
                // Waits 2500 ms with the loading view already up before starting the upload. The
                // isDestroyed check skips the upload if the screen closed during the wait.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isDestroyed) {
                        try {
                            mCommonViewModel.uploadImage2(this@PersonalFaceRecognitionActivity, imagePath, UploadType.TYPE_0, true, 3)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 2500)
            })
        }
    }

    /**
     * Registers observers that chain the steps: upload token, file upload, real-name submission,
     * success dialog, then the chat ratio request.
     */
    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                loadingLiveData.observe(this@PersonalFaceRecognitionActivity, Observer {
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                })
                // Only a success state reacts; any other state is ignored here.
                submitRealAuthData.observe(this@PersonalFaceRecognitionActivity, Observer {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        //认证成功
                        PublicDialog(mContext, {
                            // The cached status is changed only when the dialog reports 2.
                            if (it == 2) {
                                // Sets status to 2 on both loginInfo and myInfo and stores each as
                                // JSON, so the persisted copies match the in-memory ones. logInfo
                                // is cleared as well.
                                loginInfo.status = 2
                                SpUtils.put("loginInfo", Gson().toJson(loginInfo))
                                logInfo = null
                                val info = myInfo
                                info.status = 2
                                SpUtils.put("myInfo", Gson().toJson(info))
                                // Posts to two event keys with no payload, so any screen observing
                                // them can refresh the user's details.
                                LiveEventBus.get<Any?>("updateUserDetails").post(null)
                                LiveEventBus.get<Any?>("userRealNameOrCompleteBlindDate").post(null)
                            }
                        }).run {
                            setTitle("认证成功").setCancelVisibility(false)
                            // The chat ratio is requested only when the dialog is dismissed, so
                            // chatRatioData fires after the user leaves the dialog.
                            setOnDismissListener {
                                mCommonViewModel.requestGetChatRatioConf(true)
                            }
                            show()
                        }
                    }
                })
            }
            mCommonViewModel.apply {
                loadingLiveData.observe(this@PersonalFaceRecognitionActivity, Observer {
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                })
                // When a token arrives, it is stored globally and the upload is retried with the
                // current imagePath, so the path must already be set by the liveness result.
                qiNiuTokenData.observe(this@PersonalFaceRecognitionActivity, Observer {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        Constants.qiNiuToken = it.result?.data ?: ""
                        //获取token成功并上传图片
                        uploadImage(imagePath, UploadType.TYPE_0, true, mContext)
                    }
                })
                singleFileData.observe(this@PersonalFaceRecognitionActivity, Observer {
                    // Every upload result triggers a submission, and the image URL is built by
                    // prefixing IMAGE_HTTP to the returned key.
                    mViewModel.requestSubmitRealAuth(name, idCard, alipay, NetWorkConstants.IMAGE_HTTP + it.key)
                })
                chatRatioData.observe(this@PersonalFaceRecognitionActivity, Observer {
                    //性别为2时跳转聊天价格设置
                    if (myInfo.sex == 2) {
                        ARouter.getInstance().build("/mine/JumpChatSettingDialogActivity").navigation()
                    }
                    // Only a successful, non-null result is stored, and then the screen closes
                    // after 1500 ms unless it was already destroyed.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.let { bean ->
                            Constants.chatRatioBean = bean
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (!isDestroyed) {
                                    finish()
                                }
                            }, 1500)
                        }
                    }
                })
            }
        }
    }

    override fun click(view: View) {
        mBinding?.apply {
            when (view) {
                //开始识别
                tvStart -> {
                    // The subscriber receives true only when all three permissions are granted;
                    // otherwise a dialog offers to open the app settings.
                    RxPermissions(this@PersonalFaceRecognitionActivity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe {
                            if (it) {
                                ARouter.getInstance().build("/mine/FaceLivenessActivity").navigation()
                            } else {
                                // A dialog result of 2 sends the user to the system settings.
                                OpenPermissionDialog(mContext, "人脸检测需要读取储存卡、相机权限") {
                                    if (it == 2) AppUtil.toSettings(mContext)
                                }.show()
                            }
                        }
                }
            }
        }
    }

    /*******************人脸代码****************************/
    /**
     * 初始化人脸识别授权
     */
    private fun initLicense() {
        // 初始化人脸识别
        if (!setFaceConfig()) {
            // If the quality configuration cannot be loaded, the SDK is never initialized and only
            // a toast is shown.
            showToast("初始化失败 = json配置文件解析出错")
            return
        }
        // Initialization reports back through the callback, and both outcomes record the result on
        // the UI thread in mIsInitSuccess.
        FaceSDKManager.getInstance()
            .initialize(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", object : IInitCallback {
                override fun initSuccess() {
                    runOnUiThread { mIsInitSuccess = true }
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    runOnUiThread { mIsInitSuccess = false }
                }
            })
    }

    /**
     * 初始化SDK参数配置
     */
    private fun setFaceConfig(): Boolean {
        // Edits the SDK's current config object and assigns it back at the end, so the values
        // below take effect for the next liveness session.
        val config = FaceSDKManager.getInstance().faceConfig
        //获取清晰度配置文件
        val configManager = QualityConfigManager.getInstance()
        configManager?.readQualityFile(this, 0)
        // Returns false when either the manager or its loaded config is null, which makes
        // initLicense stop.
        val qualityConfig = configManager?.config ?: return false

        // 设置活体动作，通过设置list LivenessTypeEunm.Eye, LivenessTypeEunm.Mouth,LivenessTypeEunm.HeadUp, LivenessTypeEunm.HeadDown,
        // LivenessTypeEunm.HeadLeft, LivenessTypeEunm.HeadRight
        config.apply {

            // 模糊度范围 (0-1) 推荐小于0.7
            blurnessValue = qualityConfig!!.blur
            //设置最小光照阈值（0-255）
            brightnessValue = qualityConfig.minIllum
            //设置最大光照阈值（0-255）
            brightnessMaxValue = qualityConfig.maxIllum

            // 设置左眼遮挡阈值
            occlusionLeftEyeValue = qualityConfig.leftEyeOcclusion
            // 设置右眼遮挡阈值
            occlusionRightEyeValue = qualityConfig.rightEyeOcclusion
            // 设置鼻子遮挡阈值
            occlusionNoseValue = qualityConfig.noseOcclusion
            // 设置嘴巴遮挡阈值
            occlusionMouthValue = qualityConfig.mouseOcclusion
            // 设置左脸颊遮挡阈值
            occlusionLeftContourValue = qualityConfig.leftContourOcclusion
            // 设置右脸颊遮挡阈值
            occlusionRightContourValue = qualityConfig.rightContourOcclusion
            // 设置下颚遮挡阈值
            occlusionChinValue = qualityConfig.chinOcclusion

            // 设置头部姿态角,抬头低头阈值，范围(-30, 30)
            headPitchValue = qualityConfig.pitch
            // 设置头部姿态角，左右摇头阈值，范围(-30, 30)
            headYawValue = qualityConfig.yaw
            // 设置头部姿态角，左右偏头阈值，范围(-30, 30)
            headRollValue = qualityConfig.roll

            // 设置人眼间距阈值，人脸与摄像头距离，大于这个值提示人脸离摄像头太近
            minFaceSize = 200

            // Per the comment beside it, a smaller value is stricter, within the range 0 to 1.
            notFaceValue = 0.6f //设置小阀值，严格的防止翻拍攻击，可调范围（0-1）小阀值更严格
            eyeClosedValue = 0.7f //设置睁眼，闭眼的阀值

            // Keeps three captured frames.
            cacheImageNum = 3 // 设置截取个数
            // Only blink and mouth actions are requested, and isLivenessRandom shuffles their
            // order.
            setLivenessTypeList(arrayListOf(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth))
            isLivenessRandom = true
            isSound = true
            scale = 1.0f
            // The cropped face is 480 wide by 640 high, enlarged by the 1.5 ratio on the following
            // line.
            cropHeight = 640
            cropWidth = 480
            enlargeRatio = 1.5f // 设置抠图宽高比例
            secType = 0 // 设置加密类型，0：Base64加密，上传百度后，找百度解密
            // 15 * 1000 gives a detection timeout of 15000 ms.
            timeDetectModule = 15 * 1000L // 设置超时时间，单位为毫秒
            faceFarRatio = 0.4f
            faceClosedRatio = 1.0f
        }
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the face SDK when this screen is destroyed, after the base class cleanup.
        FaceSDKManager.getInstance().release()
    }

}
