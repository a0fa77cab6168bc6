/*
 * Lets the user upload a new avatar and run a real-person face check. In the face check, a
 * liveness photo is uploaded and compared with the current avatar. Both flows share
 * CommonViewModel's upload path and are told apart by qiniuType. The token and single-file
 * observers read qiniuType only when results arrive, so it must be set before each upload starts.
 * An avatar upload ends with requestUpdateDetail and an updateUserDetails broadcast; a liveness
 * upload ends with requestCompareFace and a jump to the result screen with type 1 or 2. The face
 * SDK is configured and initialized in initView and released in onDestroy.
 */
package com.zentalio.mine.ui.personalData

import android.Manifest
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.UploadType
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.MiscUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.facePlatform.QualityConfigManager
import com.zentalio.common.utils.loadImage
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityRealPeopleAuthenticationBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description: 真人头像认证
 */
@Route(path = "/mine/RealPeopleAuthenticationActivity")
class RealPeopleAuthenticationActivity : BaseActivity<ActivityRealPeopleAuthenticationBinding>() {
    /**
     * Written only on the main thread, by the face SDK init callbacks in initLicense.
     */
    private var mIsInitSuccess: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.activity_real_people_authentication
    }

    /**
     * Places the toolbar below the immersive status bar, hides its divider line and makes the back
     * arrow close the screen.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
            .apply {
                mBinding?.toolbarLayout?.run {
                    titleBar(clToolbar)
                    toolbarLine.visibility = View.GONE
                    toolbar.apply {
                        setNavigationIcon(R.drawable.ic_arrow_black)
                        setNavigationOnClickListener {
                            finish()
                        }
                    }
                    tvTitle.text = "真人头像认证"
                }
            }
            .init()
    }

    /**
     * Exposes this activity to the layout as its activity variable, then configures and
     * initializes the face SDK on every creation.
     */
    override fun initView() {
        mBinding?.run {
            this.activity = this@RealPeopleAuthenticationActivity
            initLicense()
        }
    }

    override fun initData() {
        mBinding?.run {
            // imagePath starts as the stored avatar URL; it is later the second argument of the
            // face comparison, so the liveness photo is matched against it.
            imagePath = myInfo.headPortrait
            loadImage(mContext, ivHeader, imagePath, R.drawable.ic_head_default)
            // The liveness result arrives as a string on the faceLivenessSuccess bus, observed for
            // this activity's lifecycle; it is turned into a bitmap and saved to a file so it can
            // be uploaded like a picked image.
            LiveEventBus.get("faceLivenessSuccess", String::class.java).observe(this@RealPeopleAuthenticationActivity){ it->
                val image = MiscUtil.convertStringToIcon(it)
                val file = MiscUtil.saveBitmapToFile(mContext, image)
                realImagePath = file ?: ""
                // Type 2 makes singleFileData send the uploaded file to the face comparison
                // instead of the avatar update.
                qiniuType = 2
                mCommonViewModel.loadingLiveData.postValue(LoadingInfo(true, true))
                // The upload starts 2500 ms later while loading is shown; the isDestroyed check
                // skips it if the screen was closed meanwhile, and an exception from the call is
                // only printed.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    if (!this@RealPeopleAuthenticationActivity.isDestroyed) {
                        try {
                            mCommonViewModel.uploadImage2(
                                this@RealPeopleAuthenticationActivity,
                                if (qiniuType == 1) imagePath else realImagePath,
                                UploadType.TYPE_0,
                                true,
                                3
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }, 2500)
            }
        }

    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                loadingLiveData.observe(this@RealPeopleAuthenticationActivity, Observer {
                    // A state without needLoading always hides the spinner, whatever its loading
                    // flag says.
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                })
                // Once the server has saved the avatar URL, other screens are told to reload user
                // details and the header shows the new remote image.
                updateDetailData.observe(this@RealPeopleAuthenticationActivity, Observer {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        LiveEventBus.get<Any>("updateUserDetails").post(null)
                        loadImage(mContext, ivHeader, imagePath, R.drawable.ic_head_default)
                    }
                })
                // A null result does nothing and keeps the screen open; otherwise success 1 opens
                // the result screen with type 1 and any other value with type 2, passing the local
                // liveness photo path, and this screen finishes either way.
                compareFaceData.observe(this@RealPeopleAuthenticationActivity, Observer {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        it.result?.run {
                            if (success == 1){
                                LiveEventBus.get<Any>("updateUserDetails").post(null)
                                ARouter.getInstance().build("/mine/RealPeopleAuthenticationResultActivity").withString("result",realImagePath).withInt("type",1).navigation()
                            }else{
                                ARouter.getInstance().build("/mine/RealPeopleAuthenticationResultActivity").withString("result",realImagePath).withInt("type",2).navigation()
                            }
                            finish()
                        }

                    }
                })
            }
            mCommonViewModel.run {
                loadingLiveData.observe(this@RealPeopleAuthenticationActivity, Observer {
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                })
                // The upload token is kept globally in Constants (empty if the response has no
                // data), then the upload continues with the file chosen by qiniuType; a failed
                // token request uploads nothing.
                qiNiuTokenData.observe(this@RealPeopleAuthenticationActivity, Observer {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        Constants.qiNiuToken = it.result?.data ?: ""
                        if (qiniuType == 1) mCommonViewModel.uploadImage(
                            imagePath,
                            UploadType.TYPE_0, true, mContext
                        ) else mCommonViewModel.uploadImage(realImagePath, UploadType.TYPE_0, true, mContext)
                    }
                })
                // it.key is the stored file key, so a key k gives the URL IMAGE_HTTP + k. Type 1
                // saves that URL as the avatar; type 2 compares it with imagePath, the current
                // avatar.
                singleFileData.observe(this@RealPeopleAuthenticationActivity, Observer {
                    if (qiniuType == 1){
                        imagePath = NetWorkConstants.IMAGE_HTTP + it.key
                        mViewModel.requestUpdateDetail(1,imagePath)
                    }else{
                        mViewModel.loadingLiveData.postValue(LoadingInfo(true, true,"正在处理"))
                        // A 2000 ms timer that ticks every 1000 ms with an empty onTick works as a
                        // plain 2 s delay: the processing message shows first, then the loading
                        // state is posted again and the comparison request goes out.
                        object : CountDownTimer(2000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {

                            }
                            // 结束时
                            override fun onFinish() {
                                mViewModel.loadingLiveData.postValue(LoadingInfo(false, true))
                                mViewModel.requestCompareFace(NetWorkConstants.IMAGE_HTTP + it.key, imagePath)
                            }
                        }.start()
                    }



                })
            }
        }
    }

    override fun click(v: View) {
        mBinding?.run {
            when (v) {
                // For an avatar upload, storage and camera permissions are requested, and the
                // explanation dialog from checkPermissionWithDialog is closed once the answer
                // comes; the user then chooses camera or album.
                tvUpload -> {
                    val permissions =
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )

                    val permissDialog = PermissionUtils.checkPermissionWithDialog(
                        this@RealPeopleAuthenticationActivity,
                        permissions,
                        "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于拍照和图片选取；"
                    )

                    RxPermissions(this@RealPeopleAuthenticationActivity)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .subscribe {
                            permissDialog?.dismiss()
                            // RxPermissions emits true only when every requested permission is
                            // granted; otherwise a dialog offers the app settings, opened when it
                            // reports 2.
                            if (it) {
                                val dataList = arrayListOf<DialogMenuBean>()
                                dataList.add(DialogMenuBean("拍照上传", 1))
                                dataList.add(DialogMenuBean("从相册选择", 2))
                                val dialog = MoreMenuDialog(mContext, dataList) {
                                    // Only menu type 1 (拍照上传) passes true here; one picture is
                                    // allowed, with a circular crop of width 200.
                                    PictureSelectorUtils().selectPic(
                                        this@RealPeopleAuthenticationActivity,
                                        it.clickType == 1,
                                        maxSelectNum = 1,
                                        isCrop = true,
                                        circleCrop = true,
                                        cropWidth = 200
                                    ) {
                                        imagePath = it[0].compressPath
                                        // qiniuType is set to 1 just before the call, so the
                                        // conditional below passes imagePath, the compressed local
                                        // file.
                                        qiniuType = 1
                                        mCommonViewModel.uploadImage2(
                                            this@RealPeopleAuthenticationActivity,
                                            if (qiniuType == 1) imagePath else realImagePath,
                                            UploadType.TYPE_0,
                                            true,
                                            3
                                        )
                                    }
                                }
                                dialog.show()
                            } else {
                                val dialog = OpenPermissionDialog(
                                    mContext,
                                    "选择图片需要读取储存卡、相机权限"
                                ) {
                                    if (it == 2) AppUtil.toSettings(mContext)
                                }
                                dialog.show()
                            }
                        }

                }
                // The face check needs an avatar on record: without myInfo.headPortrait it shows a
                // toast and stops before asking for permissions.
                tvSure->{
                    if (myInfo.headPortrait.isNullOrEmpty()){
                        showToast("请先上传头像")
                        return
                    }
                    val permissions =
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )

                    val permissDialog = PermissionUtils.checkPermissionWithDialog(
                        this@RealPeopleAuthenticationActivity,
                        permissions,
                        "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于拍照和图片选取；"
                    )
                    RxPermissions(this@RealPeopleAuthenticationActivity)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .subscribe {
                            permissDialog?.dismiss()
                            if (it) {
                                // The liveness screen reports back through the faceLivenessSuccess
                                // event observed in initData.
                                ARouter.getInstance().build("/mine/FaceLivenessActivity").navigation()
                            } else {
                                val dialog = OpenPermissionDialog(
                                    mContext,
                                    "人脸检测需要读取储存卡、相机权限"
                                ) {
                                    if (it == 2) AppUtil.toSettings(mContext)
                                }
                                dialog.show()
                            }
                        }

                }
            }
        }

    }

    /**
     * Holds the avatar: first the stored URL, then the compressed local path after picking, then
     * the remote URL after upload.
     */
    var imagePath = ""
    /**
     * Local file of the last liveness photo; it is uploaded for comparison and also handed to the
     * result screen.
     */
    var realImagePath = ""
    /**
     * 1 marks an avatar upload and 2 a liveness photo upload; the upload observers read it when
     * each result arrives.
     */
    var qiniuType = 1
    private val mViewModel by viewModel<MineViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()

    /**
     * 初始化证书
     */
    private fun initLicense() {
        // setFaceConfig returns false when the quality config could not be read, and then the SDK
        // is not initialized at all.
        var verificationSuccess = setFaceConfig()
        if (!verificationSuccess) {
            showToast("初始化失败 = json配置文件解析出错")
            return
        }
        // 应用上下文
        // 申请License取得的APPID
        // assets目录下License文件名
        FaceSDKManager.getInstance().initialize(
            this, "YOUR_FACE_LICENSE_ID",
            "idl-license.face-android",
            object : IInitCallback {
                // Both callbacks set the flag through runOnUiThread, so it changes only on the
                // main thread.
                override fun initSuccess() {
                    runOnUiThread(Runnable {
                        mIsInitSuccess = true
                    })
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    runOnUiThread(Runnable {
                        mIsInitSuccess = false
                    })
                }
            }
        )
    }

    private fun setFaceConfig(): Boolean {
        // Takes the SDK's current config object, overwrites its values and hands it back at the
        // end.
        val faceConfig = FaceSDKManager.getInstance().faceConfig
        val manager: QualityConfigManager? = QualityConfigManager.getInstance()
        if (manager != null) {
            // Loads the quality file into the manager with argument 0; if the manager or its
            // config is null, the method returns false and nothing is applied.
            manager.readQualityFile(this@RealPeopleAuthenticationActivity, 0)
        }
        val config = manager?.config ?: return false

        // 人脸模糊度判断阈值范围[0,1] ,越小越清晰
        faceConfig.setBlurnessValue(config.blur)
        // 最小光照阈值范围[0,255] ,越大光照要求越高
        faceConfig.setBrightnessValue(config.minIllum)
        // 最大光照阈值范围[0,255] ,越小光照要求越高
        faceConfig.setBrightnessMaxValue(config.maxIllum)
        // 左眼遮挡阈值范围[0,1] ,越小要求眼睛睁的越大
        faceConfig.setOcclusionLeftEyeValue(config.leftEyeOcclusion)
        // 右眼遮挡阈值范围[0,1] ,越小要求眼睛睁的越大
        faceConfig.setOcclusionRightEyeValue(config.rightEyeOcclusion)
        // 鼻子遮挡阈值范围[0,1] ,越小要求鼻子露的越多
        faceConfig.setOcclusionNoseValue(config.noseOcclusion)
        // 嘴巴遮挡阈值范围[0,1] ,越小要求嘴巴露的越多
        faceConfig.setOcclusionMouthValue(config.mouseOcclusion)
        // 左脸颊遮挡阈值范围[0,1] ,越小要求左脸露的越多
        faceConfig.setOcclusionLeftContourValue(config.leftContourOcclusion)
        // 右脸颊遮挡阈值范围[0,1] ,越小要求右脸露的越多
        faceConfig.setOcclusionRightContourValue(config.rightContourOcclusion)
        // 下巴遮挡阈值范围[0,1] ,越小要求下巴露的越多
        faceConfig.setOcclusionChinValue(config.chinOcclusion)
        // 人脸姿态角阈值范围[0,45] ,越小人脸越正
        faceConfig.setHeadPitchValue(config.pitch)
        // 人脸姿态角阈值范围[0,45] ,越小人脸越正
        faceConfig.setHeadYawValue(config.yaw)
        // 人脸姿态角阈值范围[0,45] ,越小人脸越正
        faceConfig.setHeadRollValue(config.roll)
        // 人脸检测大小阈值范围[80,200] ,越大要求人脸越大
        faceConfig.setMinFaceSize(200)
        // 非真人阈值范围[0,1] ,越大非真人概率越高
        faceConfig.setNotFaceValue(0.6f)
        // 闭眼阈值范围[0,1] ,越大要求眼睛眯的越小
        faceConfig.setEyeClosedValue(0.7f)
        // FaceSDK设置
        faceConfig.setCacheImageNum(3)
        // Liveness uses eye and mouth actions, with the random flag and sound turned on.
        faceConfig.setLivenessTypeList(
            arrayListOf(
                LivenessTypeEnum.Eye,
                LivenessTypeEnum.Mouth
            )
        )
        faceConfig.setLivenessRandom(true)
        faceConfig.setSound(true)
        faceConfig.setScale(1f)
        // The output crop is 480 wide by 640 high.
        faceConfig.setCropHeight(640)
        faceConfig.setCropWidth(480)
        faceConfig.setEnlargeRatio(1.5f)
        faceConfig.setSecType(0)
        faceConfig.setTimeDetectModule(15000)
        faceConfig.setFaceFarRatio(0.4f)
        faceConfig.setFaceClosedRatio(1.0f)
        // Writes the changed config back so the SDK uses it.
        FaceSDKManager.getInstance().setFaceConfig(faceConfig)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK that initLicense initialized, each time this screen is destroyed.
        FaceSDKManager.getInstance().release()
    }
}
