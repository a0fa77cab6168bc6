/*
 * Shows and edits the signed-in user's profile. It requests the user detail through
 * CommonViewModel, fills every row from the returned UserBean, and sends each edited field back
 * through MineViewModel. Avatar and photo-wall changes share one upload path: dealImgData starts
 * an upload, the result arrives on singleFileData or multipleFileData, and those observers turn
 * the returned keys into full image URLs and submit them as profile updates. The mutable fields
 * imagePath and imageType carry state between the picker callbacks, dealImgData and those
 * observers, so both must be set before dealImgData runs. After a successful update the detail is
 * requested again, which redraws the screen from the server copy.
 */
package com.zentalio.mine.ui.personalData

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.HeightJsonBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.bean.UserBean
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.support.locationInfo
import com.zentalio.common.support.loginInfo
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.ImageComparator
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.PhotoUtils.PhotoImagePicker
import com.zentalio.common.utils.PhotoUtils.PhotoPickCallback
import com.zentalio.common.utils.PhotoUtils.Uri2Path
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.convertIsToByteArray
import com.zentalio.common.utils.getInputStearmFormUrl
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.BirthdayBottomDialog
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.common.widget.dialog.ProvinceCityAreaSelectDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.bean.PerfectMyVideoOrAudioBean
import com.zentalio.mine.databinding.ActivityPersonalDataBinding
import com.zentalio.mine.ui.adapter.PersonalDateSelectPictureAdapter
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reached through this ARouter path. detailsBean stays null until the first successful detail
 * response, so row clicks that need the current values do nothing before then.
 */
@Route(path = "/mine/PersonalDataActivity")
class PersonalDataActivity : BaseActivity<ActivityPersonalDataBinding>() {

    /**
     * Holds the last UserBean from userDetailData. It is also patched locally when a new audio or
     * video URL is posted on the event bus.
     */
    private var detailsBean : UserBean? = null
    /**
     * Birthday text handed to BirthdayBottomDialog as its starting value. After a detail response
     * it is "yyyy-MM-dd" or empty; after a pick it holds the unpadded form, such as "2000-3-5".
     */
    private var time = "2000-01-01"

    override fun getLayoutId(): Int = R.layout.activity_personal_data

    /**
     * Sets up the immersion status bar with a white toolbar placed below it. The navigation icon
     * only finishes the activity.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this)
            .apply {
                mBinding?.apply {
                    toolbarLayout.apply {
                        clToolbar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF))
                        titleBar(clToolbar)
                        toolbar.apply {
                            setNavigationIcon(R.drawable.ic_arrow_black)
                            setNavigationOnClickListener {
                                finish()
                            }
                        }
                        tvTitle.text = getString(R.string.mine_personal_data_title)
                    }
                }
            }
            .init()
    }

    /**
     * Binds this activity to the layout so that rows route their clicks into click(view), and
     * wires the photo-wall adapter's child clicks.
     */
    override fun initView() {
        mBinding?.apply {
            activity = this@PersonalDataActivity

            recyclerView.apply {
                adapter = mAdapter
            }

            mAdapter.apply {
                // Child click ids must be registered here, or setOnItemChildClickListener receives
                // nothing for those views.
                addChildClickViewIds(R.id.ivCover,R.id.tvDelete,R.id.clAddPicture)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick{
                        when(view.id){
                            // Opens selectPicture, which inserts the picked photos just before
                            // this add tile.
                            R.id.clAddPicture -> {
                                selectPicture()
                            }
                            R.id.tvDelete -> {
                                // Removal happens only when the dialog callback reports 2. The
                                // item at the position captured at click time leaves the adapter
                                // locally; this branch sends no request.
                                PublicDialog(mContext) {
                                    if (it == 2) {
                                        mAdapter.removeAt(position)
                                    }
                                }.setTitle("确定删除这张照片?"
                                ).show()
                            }
                            R.id.ivCover -> {

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Subscribes to two event-bus channels tied to this activity's lifecycle. One re-requests the
     * detail; the other patches audio or video locally without a request.
     */
    override fun initData() {
        mBinding?.apply {
            //资料更新后刷新详情
            LiveEventBus.get<Any>("updateUserDetails")
                .observe(this@PersonalDataActivity) {
                    //再次调用请求详情接口刷新界面
                    mCommonViewModel.requestGetUserDetail(loginInfo.userId)
                }

            //完善视频或者录音后更新本地数据和界面
            LiveEventBus.get("perfectMyVideoOrAudio",PerfectMyVideoOrAudioBean::class.java)
                .observe(this@PersonalDataActivity) {
                    // Applies only when a detail has already loaded. Type 1 updates the audio URL
                    // and its row, and any other type updates the video URL and its row. An empty
                    // or null URL clears the row text.
                    detailsBean?.apply {
                        if (it.type == 1){
                            audioUrl = it.url
                            tvAudio.text = if (it.url.isNullOrEmpty()) "" else "已添加"
                        }else{
                            videoUrl = it.url
                            tvVideo.text = if (it.url.isNullOrEmpty()) "" else "已添加"
                        }
                    }
            }
        }
    }

    /**
     * Connects both view models. MineViewModel handles profile updates; CommonViewModel handles
     * the detail request, the upload token and the uploads. Both drive the same loading indicator.
     */
    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.apply {
                //监听loading的状态
                loadingLiveData.observe(this@PersonalDataActivity,{
                    // When needLoading is false the indicator is always hidden; otherwise the
                    // loading flag decides whether it shows.
                    if (it.needLoading) showLoading(it.loading)
                    else showLoading(false)
                })

                //监听单图片修改返回，因为是先调qiniu成功后调的此接口，所以图片为头像时响应返回时再更新一下本地缓存数据
                updateDetailData.observe(this@PersonalDataActivity,{
                    // This response serves requestUpdateDetail calls for the avatar (1), the
                    // location (3) and the hometown (4). Only the imagePath prefix check below
                    // decides whether the cached myInfo gets a new headPortrait.
                    if (it.dataState == DataState.STATE_SUCCESS){
                        if (imagePath.startsWith(NetWorkConstants.IMAGE_HTTP))
                            // Writes the whole myInfo object back to SpUtils under "myInfo" as
                            // JSON, with headPortrait replaced by the uploaded URL.
                            SpUtils.put("myInfo",Gson().toJson(myInfo.apply { headPortrait = imagePath }))
                        //发送编辑成功消息给上一个界面更新数据
                        LiveEventBus
                            .get<Any>("updateUserDetails")
                            .post(null)
                        // Reloads the detail so every row reflects the server copy after the edit.
                        mCommonViewModel.requestGetUserDetail(loginInfo.userId)
                    }
                })

                updateUserDetailData.observe(this@PersonalDataActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS){
                    }
                }

                // First detail request of the screen; its response drives userDetailData below.
                mCommonViewModel.requestGetUserDetail(loginInfo.userId)
            }

            mCommonViewModel.apply {
                loadingLiveData.observe(this@PersonalDataActivity){
                    if (it.needLoading) showLoading(it.loading)
                    else showLoading(false)
                }

                // Stores the received token in Constants.qiNiuToken, or an empty string when the
                // result data is null. It then starts the upload that matches imageType.
                qiNiuTokenData.observe(this@PersonalDataActivity,{
                    if (it.dataState == DataState.STATE_SUCCESS){
                        Constants.qiNiuToken = it.result?.data ?: ""
                        //存储token,执行图片上传
                        if (imageType == 1) {
                            // imageType 1 is the avatar flow: a single upload of imagePath.
                            mCommonViewModel.uploadImage(imagePath, UploadType.TYPE_0, true, mContext)
                        } else  {
                            // Any other imageType uploads only local wall items. The add tile
                            // (type 3) and entries already starting with IMAGE_HTTP are skipped,
                            // so photos already on the server are not sent again.
                            val list = mutableListOf<String>()
                            mAdapter.data.forEach {
                                if (it.imageType != 3 && !it.imagePath.startsWith(NetWorkConstants.IMAGE_HTTP)) {
                                    list.add(it.imagePath)
                                }
                            }
                            mCommonViewModel.uploadMultiple(list, UploadType.TYPE_0, true)
                        }
                    }
                })

                // A single upload has finished. imagePath switches from the local file path to
                // IMAGE_HTTP plus the returned key, and that URL is submitted as update kind 1,
                // whose response is handled by updateDetailData.
                singleFileData.observe(this@PersonalDataActivity,{
                    //头像则调用编辑，编辑成功后再调本地更新接口
                    imagePath = "${NetWorkConstants.IMAGE_HTTP}${it.key}"
                    mViewModel.requestUpdateDetail(1,imagePath)
                })

                // Builds the new resource string for the photo wall once the multi-upload returns.
                // Server photos still in the adapter come first, in adapter order, followed by the
                // new uploads sorted by ImageComparator, all joined by "|". For example, a wall of
                // one server photo U, one local photo and the add tile, with returned key k1,
                // gives U + "|" + IMAGE_HTTP + "k1" once the trailing separator is trimmed.
                multipleFileData.observe(this@PersonalDataActivity,{
                    //数组图片排序
                    Collections.sort(it, ImageComparator())
                    // Reset on every response so that an earlier result never leaks into this one.
                    imageResources = StringBuilder()
                    mAdapter.data.forEach {
                        if (it.imageType != 3 && it.imagePath.startsWith(NetWorkConstants.IMAGE_HTTP)) {
                            imageResources.append(it.imagePath + "|")
                        }
                    }
                    it.forEach {
                        imageResources.append("${NetWorkConstants.IMAGE_HTTP}${it.key}|")
                    }
                    // Removes the trailing "|" left by the loops. It is skipped when nothing was
                    // appended, so an empty builder is not touched.
                    if (imageResources.isNotEmpty()) { imageResources.deleteCharAt(imageResources.length - 1) }
                    mViewModel.requestUpdateUserDetail(resource = imageResources.toString())
                })

                // Redraws every row from a successful detail response and keeps the bean in
                // detailsBean for later clicks. A non-success state leaves the screen unchanged.
                userDetailData.observe(this@PersonalDataActivity,{
                    if (it.dataState == DataState.STATE_SUCCESS){
                        it.result?.let {bean ->
                            detailsBean = bean

                            loadImage(mContext,ivHeader,bean.headPortrait,R.drawable.ic_head_default)

                            // Real-name state comes from the cached loginInfo status, not from the
                            // fetched bean.
                            tvAuthentication.text = if (loginInfo.status == 2) "已实名" else "未实名"
                            tvRealPeople.text = if (bean.isReal == 1) "已认证" else "未认证"
                            tvSignature.text = bean.remark
                            // The resource string is a "|"-separated list of URLs, and each URL
                            // becomes a type 2 item. The add tile (type 3) is appended only while
                            // fewer than maxImageCount photos exist: 3 photos give 4 items, and 9
                            // photos give 9.
                            if (!bean.resource.isNullOrEmpty()){
                                val list = mutableListOf<SelectPictureBean>()
                                val paths = bean.resource.split("|")
                                for (path in paths) {
                                    list.add(SelectPictureBean(2, path))
                                }
                                mAdapter.setList(list)
                                if (list.size < maxImageCount) mAdapter.addData(
                                    SelectPictureBean(3)
                                )
                            } else {
                                // With no photos, the wall holds just the add tile.
                                mAdapter.setList(arrayListOf(SelectPictureBean(3)))
                            }
                            tvNickname.text = bean.nickName
                            tvSex.text = if (bean.sex == 1) "男" else "女"

                            // Region codes must be numeric strings, because each is passed through
                            // toInt. With an area set, the text is the city name plus the area
                            // name, without the province. With no area, it is the province name
                            // plus the city name when a city exists. With no province either, it
                            // is empty.
                            tvHomeTown.text = if (!bean.area.isNullOrEmpty()){
                                if (!bean.city.isNullOrEmpty()) Constants.getCityNameForCode(bean.city.toInt(),2) + Constants.getCityNameForCode(bean.area.toInt(),3) else ""
                            }else{
                                if (!bean.province.isNullOrEmpty()){
                                    Constants.getCityNameForCode(bean.province.toInt(),1) + if (bean.city.isNullOrEmpty()) "" else Constants.getCityNameForCode(bean.city.toInt(),2)
                                }else{
                                    ""
                                }
                            }


                            // When isDwell is 1, the text comes from the cached locationInfo
                            // rather than the bean; any other value shows the hidden-residence
                            // label.
                            tvLocation.text = if (bean.isDwell == 1) locationInfo.let { info -> info.province + info.city + info.district } else "不显示现居地"
                            // The birthdate is expected as "yyyy-MM-dd'T'HH:mm:ss". For example,
                            // "1995-06-08T00:00:00" becomes "1995-06-08 00:00:00" for parsing and
                            // is shown as "1995-06-08". A null birthdate leaves time empty.
                            time = if (bean.birthdate != null) {
                                val sd = SimpleDateFormat("yyyy-MM-dd")
                                val birthday = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bean.birthdate!!.replace("T", " "))
                                sd.format(birthday)
                            }else ""
                            tvBirthday.text = time
                            // A height or weight of 0 is treated as unset and shows an empty row.
                            if (bean.height == 0){
                                tvHeight.text = ""
                            }else{
                                tvHeight.text = "${bean.height}cm"
                            }
                            tvOccupation.text = bean.jobs ?: ""
                            tvEducation.text = bean.education ?: ""
                            // If both income bounds are 0, nothing is shown. A start of 50000
                            // shows the open-ended label "50000以上", and anything else shows
                            // "start~end", for example "5000~8000".
                            if(bean.salaryStart==0 && bean.salaryEnd==0){
                                tvIncome.text = ""
                            }else if(bean.salaryStart==50000){
                                tvIncome.text = "${bean.salaryStart}以上"
                            }else{
                                tvIncome.text = "${bean.salaryStart}~${bean.salaryEnd}"
                            }
                            if (bean.weight == 0){
                                tvWeight.text = ""
                            }else{
                                tvWeight.text = "${bean.weight.toString().showMoney()}kg"
                            }
                            tvVideo.text = if (bean.videoUrl.isNullOrEmpty()) "" else "已添加"
                            tvAudio.text = if (bean.audioUrl.isNullOrEmpty()) "" else "已添加"
                            // isHouse is compared against the string "1", while isCar is compared
                            // against the int 1. A null value leaves either row empty.
                            when(bean.isHouse){
                                null -> tvHouse.text = ""
                                "1" -> tvHouse.text = "已买房"
                                else -> tvHouse.text = "未买房"
                            }
                            when(bean.isCar){
                                null -> tvCar.text = ""
                                1 -> tvCar.text = "已买车"
                                else -> tvCar.text = "未买车"
                            }
                        }

                    }
                })
            }

        }
    }

    /**
     * Handles row clicks arriving from the layout through the bound activity. Each branch either
     * opens a picker dialog that submits one field, shows an information dialog, or navigates with
     * ARouter.
     */
    override fun click(view: View) {
        mBinding?.apply {
            when(view){
                // Avatar: menu choice 1 takes a photo with the camera, and any other choice picks
                // from the gallery.
                llHeader -> {
                    //头像
                    MoreMenuDialog(mContext, arrayListOf(
                        DialogMenuBean(
                            "拍照上传",
                            1
                        ), DialogMenuBean("从相册选择", 2)
                    )) {
                        val type = it.clickType

                        if (type == 1) {
                            // The explanation dialog stays up while RxPermissions asks the system.
                            // It is dismissed as soon as the request result arrives, granted or
                            // not.
                            val permissDialog = PermissionUtils.checkPermissionWithDialog(this@PersonalDataActivity,
                                arrayOf(Manifest.permission.CAMERA),"相机权限:用于拍照和选取图片；")
                            RxPermissions(this@PersonalDataActivity).request(Manifest.permission.CAMERA)
                                .subscribe {
                                    permissDialog?.dismiss()
                                    if (it) {
                                        // For the avatar, the camera result is handled through
                                        // PhotoPickCallbackImpl and the onActivityResult
                                        // forwarding below.
                                        PhotoImagePicker.getInstance()
                                            .startCamera(this@PersonalDataActivity, PhotoPickCallbackImpl(this@PersonalDataActivity))
                                    }
                                }
                        } else {
                            val permissDialog = PermissionUtils.checkPermissionWithDialog(this@PersonalDataActivity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE),"存储权限:用于读写设备的照片及文件；")
                            RxPermissions(this@PersonalDataActivity)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe { granted ->
                                    permissDialog?.dismiss()
                                    if (granted) {

                                        // Picks one image. Its compressPath becomes imagePath, and
                                        // imageType 1 sends dealImgData down the single-image
                                        // upload path, which ends in requestUpdateDetail(1, url).
                                        PictureSelectorUtils()
                                            .selectPic(
                                                this@PersonalDataActivity,
                                                type == 1,
                                                0,
                                                1,
                                                true,
                                                true,
                                                0,
                                                200,
                                                0,
                                                type == 1
                                            ) { result ->
                                                if (!result.isNullOrEmpty()) {
                                                    imageType = 1
                                                    imagePath = result[0].compressPath
                                                    dealImgData()
                                                }
                                            }
                                    } else {
                                        // On denial, the dialog offers to open this app's system
                                        // settings page so the permission can be granted there.
                                        OpenPermissionDialog(
                                            mContext,
                                            if (type == 1) "选择头像需要相机权限" else "选择头像需要读取储存卡权限"
                                        ) {
                                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", packageName, null)))
                                        }.show()
                                    }
                                }
                        }
                    }.show()
                }
                // Opens real-person verification only when isReal is not 1.
                llRealPeople -> {
                    //真人认证
                      if (detailsBean != null && detailsBean!!.isReal != 1)
                          ARouter.getInstance()
                              .build("/mine/RealPeopleAuthenticationActivity")
                              .navigation()
                }
                // Personal verification is offered only when loginInfo status is not 2, and it
                // requires isReal to be 1 first; otherwise a toast asks for real-person
                // verification.
                llAuthentication -> {
                    //个人认证
                    if (detailsBean != null && loginInfo.status != 2)
                        if (detailsBean!!.isReal == 1)
                            ARouter.getInstance()
                                .build("/mine/PersonalAuthenticationActivity")
                                .navigation()
                        else showToast("请先进行真人认证")
                }
                // The signature and nickname screens receive the current value as the "result"
                // extra.
                clSignature -> {
                    if (detailsBean != null)
                        ARouter.getInstance()
                            .build("/mine/PersonalSignatureActivity")
                            .withString("result", detailsBean!!.remark)
                            .navigation()
                }
                llNickname -> {
                    //昵称
                    if (detailsBean != null)
                        ARouter.getInstance()
                            .build("/mine/PersonalNicknameActivity")
                            .withString("result", detailsBean!!.nickName)
                            .navigation()
                }
                // Neither branch changes the sex. Both only show a single-button information
                // dialog whose callback does nothing.
                llSex -> {
                    //性别
                    if (loginInfo.status == 2) {
                        PublicDialog(mContext) {}
                            .setTitle("您的账户已实名，不可更改性别"
                        ).setCancelVisibility(false).show()
                    } else {
                        PublicDialog(mContext) {}
                            .setTitle("请实名认证").setContent("为了防范恶意用户冒用他人信息进行使用，确保您信息的真实性，请先完成实名认证，认证后系统会根据身份证信息自动修改。").setCancelVisibility(false).show()

                    }
                }
                // Hometown can be changed only while isUpCity is not 1. A confirm callback value
                // of 2 opens the region picker, and the chosen province, city and area ids are
                // sent as update kind 4, answered on updateDetailData.
                llHometown -> {
                    //故乡
                    if (detailsBean != null)
                        if (detailsBean!!.isUpCity == 1) {
                            //已修改过一次
                            PublicDialog(mContext) {}
                                .setTitle("故乡为关键信息，只允许修改1次！"
                            ).setCancelVisibility(false).show()
                        }else{
                            //未修改过
                            PublicDialog(mContext) {
                                if (it == 2) {
                                    ProvinceCityAreaSelectDialog(mContext) { province, city, area ->
                                        mViewModel.requestUpdateDetail(4, "", province = province.id, city = city.id, area = area.id)
                                    }.show()
                                }
                            }.setTitle("故乡为关键信息，只允许修改1次，请谨慎操作！").show()
                        }
                }
                // Menu click types 1 and 0 are sent as the strings "1" and "0" with update kind 3.
                // The row redraws after updateDetailData triggers a new detail request.
                llLocation -> {
                    //现居地
                    MoreMenuDialog(mContext, arrayListOf(
                        DialogMenuBean(
                            "跟随定位",
                            1
                        ), DialogMenuBean("不显示现居地", 0)
                    )) {
                        mViewModel.requestUpdateDetail(3,null,it.clickType.toString())
                    }.show()
                }
                // An empty time, which results from a null server birthdate, falls back to
                // "2000-01-01" as the dialog's starting value.
                llBirthday -> {
                    //生日
                    if (this@PersonalDataActivity.time.isNullOrEmpty()) this@PersonalDataActivity.time =
                        "2000-01-01"
                    BirthdayBottomDialog(mContext, this@PersonalDataActivity.time) {
                        // The callback month is incremented by one, so a callback month of 2
                        // becomes 3 in every string built here. time keeps unpadded numbers, while
                        // the row and the request use zero padding.
                        this@PersonalDataActivity.time = "${it.year}-${it.month + 1}-${it.dayOfMonth}"
                        tvBirthday.text = String.format(
                            Locale.getDefault(),
                            "%d-%02d-%02d",
                            it.year,
                            it.month + 1,
                            it.dayOfMonth
                        )

                        // The request carries the date with a fixed midnight time, e.g.
                        // "2000-03-05T00:00:00".
                        mViewModel.requestUpdateUserDetail(birthdate = "${String.format(
                            Locale.getDefault(),
                            "%d-%02d-%02d",
                            it.year,
                            it.month + 1,
                            it.dayOfMonth
                        )}T00:00:00")
                    }.show()
                }
                // Height options come from a JSON file fetched at runtime and kept in
                // Constants.heightJsonBean.
                llHeight -> {
                    //身高
                    Constants.heightJsonBean = HeightJsonBean()
                    if (Constants.heightJsonBean.height.isNullOrEmpty()){
                        mViewModel.loadingLiveData.postValue(LoadingInfo(true,true))

                        // The download and parse run on GlobalScope, off the main thread, with the
                        // loading indicator posted on. UI work returns to the main thread through
                        // runOnUiThread.
                        GlobalScope.launch {
                            val json = convertIsToByteArray(getInputStearmFormUrl(NetWorkConstants.HEIGHT_JSON_URL)).let {
                                    String(it)
                                }

                            // An empty body shows a failure toast instead of the dialog.
                            if (json.isEmpty()){
                                runOnUiThread { showToast("数据获取失败,请退出应用后重试或联系客服！") }
                            }else{
                                Constants.heightJsonBean = Gson().fromJson(json,HeightJsonBean::class.java)

                                // Loading is turned off with postValue because this code runs on a
                                // background thread.
                                mViewModel.loadingLiveData.postValue(LoadingInfo(false,true))
                                runOnUiThread { this@apply.showHeightDialog() }
                            }
                        }
                    }else showHeightDialog()
                }
                // Every occupation choice uses click type 0; only the name is shown and sent.
                llOccupation -> {
                    //职业
                    val result = mutableListOf<DialogMenuBean>()
                    Constants.positionJsonBean.position.forEach {
                        result.add(DialogMenuBean(it, 0))
                    }
                    // The current row text is passed to the menu as the preselected entry.
                    MoreMenuDialog(mContext, result, tvOccupation.text.toString()) {
                        tvOccupation.text = it.name
                        mViewModel.requestUpdateUserDetail(jobs = it.name)
                    }.show()
                }
                // Education options come from Constants.educationJsonBean. The id goes into the
                // menu item, but only the name is sent.
                llEducation -> {
                    //学历
                    val result = mutableListOf<DialogMenuBean>()
                    Constants.educationJsonBean.Education.forEach {
                        result.add(DialogMenuBean(it.name,it.id))
                    }
                    MoreMenuDialog(mContext, result, tvEducation.text.toString()) {
                        tvEducation.text = it.name
                        mViewModel.requestUpdateUserDetail(education = it.name)
                    }.show()
                }
                // Menu labels: a range starting at 0 reads "end以下", a range starting at 50000
                // reads "50000以上", and any other reads "start~end". The start is stored as the
                // click type.
                llIncome -> {
                    //收入
                    val result = mutableListOf<DialogMenuBean>()
                    Constants.salaryJsonBean.salary.forEach {
                        if(it.SalaryStart==0){
                            result.add(DialogMenuBean("${it.SalaryEnd}以下",it.SalaryStart,it.SalaryEnd))
                        }else if(it.SalaryStart==50000){
                            result.add(DialogMenuBean("${it.SalaryStart}以上",it.SalaryStart,it.SalaryEnd))
                        } else{
                            result.add(DialogMenuBean("${it.SalaryStart}~${it.SalaryEnd}",it.SalaryStart,it.SalaryEnd))
                        }
                    }
                    MoreMenuDialog(mContext, result, tvIncome.text.toString()) {
                        tvIncome.text = it.name
                        //按起始收入找回对应的收入区间
                        val salary = Constants.salaryJsonBean.salary.firstOrNull { bean -> bean.SalaryStart == it.clickType }
                        // For example, choosing a range that starts at 5000 finds the first salary
                        // entry with SalaryStart 5000 and sends its SalaryEnd. If none matches, 0
                        // is sent as the end.
                        mViewModel.requestUpdateUserDetail(salaryStart = it.clickType, salaryEnd = salary?.SalaryEnd ?: 0)
                    }.show()
                }
                // Offers 30 to 110 kg inclusive (81 entries), preselecting the current row, or
                // "50kg" when the row is empty. The chosen kg number is sent as a Double.
                llWeight -> {
                    //体重
                    val result = mutableListOf<DialogMenuBean>()
                    for (i in 30..110){
                        result.add(DialogMenuBean("${i}kg",i))
                    }
                    MoreMenuDialog(mContext, result, if (tvWeight.text.isNullOrEmpty()) "50kg" else tvWeight.text.toString()) {
                        tvWeight.text = it.name
                        mViewModel.requestUpdateUserDetail(weight = it.clickType.toDouble())
                    }.show()
                }
                // The audio and video screens receive the current URL, which may be null, as the
                // "result" extra.
                llAudio -> {
                    //录音
                    if (detailsBean != null)
                        ARouter.getInstance()
                            .build("/mine/MyBlindDateAudioActivity")
                            .withString("result", detailsBean!!.audioUrl)
                            .navigation()
                }
                llVideo -> {
                    //视频
                    if (detailsBean != null)
                        ARouter.getInstance()
                            .build("/mine/MyBlindDateVideoActivity")
                            .withString("result", detailsBean!!.videoUrl)
                            .navigation()
                }
                // House sends the click type 0 or 1 as a string, while car below sends it as an
                // int, matching how userDetailData compares the two.
                llHouse -> {
                    MoreMenuDialog(mContext, arrayListOf(
                        DialogMenuBean(
                            "未买房",0
                        ), DialogMenuBean("已买房", 1)
                    )) {
                        tvHouse.text = it.name
                        mViewModel.requestUpdateUserDetail(isHouse = it.clickType.toString())
                    }.show()
                }
                llCar -> {
                    MoreMenuDialog(mContext, arrayListOf(
                        DialogMenuBean(
                            "未买车",0
                        ), DialogMenuBean("已买车", 1)
                    )) {
                        tvCar.text = it.name
                        mViewModel.requestUpdateUserDetail(isCar = it.clickType)
                    }.show()
                }
            }
        }
    }

    /**
     * Lists every entry of Constants.heightJsonBean.height as "<size>cm" with size as the click
     * type, and preselects the current row or "165cm". The chosen size is sent as the new height.
     * This must run on the main thread; the download path reaches it through runOnUiThread.
     */
    private fun ActivityPersonalDataBinding.showHeightDialog() {
        val result = mutableListOf<DialogMenuBean>()
        Constants.heightJsonBean.height.forEach {
            result.add(DialogMenuBean("${it.size}cm",it.size))
        }
        MoreMenuDialog(mContext, result, if (tvHeight.text.isNullOrEmpty()) "165cm" else tvHeight.text.toString()) {
            tvHeight.text = it.name
            mViewModel.requestUpdateUserDetail(height = it.clickType)
        }.show()
    }

    /**
     * Adds photos to the wall from the gallery (choice 2) or the camera (choice 1). New items are
     * local type 1 entries inserted at data.size - 1, just before the add tile, so [A, B, +]
     * becomes [A, B, new, +]. imageType 6 then sends dealImgData down the multi-upload path.
     */
    private fun selectPicture() {
        // permissions and permissDialog live outside the menu callback and are overwritten by
        // whichever branch runs.
        var permissions = arrayOf<String>()
        var permissDialog: PermissInfoAlertDialog? = null
        MoreMenuDialog(mContext, arrayListOf(
            DialogMenuBean(
                "拍照上传",
                1
            ), DialogMenuBean("从相册选择", 2)
        )) {
            val type = it.clickType

            if(type==2){
                permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                permissDialog = PermissionUtils.checkPermissionWithDialog(this@PersonalDataActivity,
                    permissions,"存储权限:用于读写设备的照片及文件；")
                RxPermissions(this@PersonalDataActivity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        permissDialog?.dismiss()
                        if (granted) {

                            // The compressPath of each result item becomes a local path inserted
                            // into the wall.
                            PictureSelectorUtils()
                                .selectSaM(
                                    this@PersonalDataActivity,
                                    type == 1,
                                    0,
                                    1,
                                    false,
                                    true,
                                    1200,
                                    1200,
                                    0,
                                    width = 3,
                                    height = 5,
                                    callback = { result ->
                                        if (!result.isNullOrEmpty()) {
                                            //新图片插在添加按钮之前，再上传本地图片
                                            imageType = 6
                                            mAdapter.addData(mAdapter.data.size - 1, result.map { media -> SelectPictureBean(1, media.compressPath) })
                                            dealImgData()
                                        }
                                    }
                                )
                        } else {
                            OpenPermissionDialog(mContext,"选择头像需要读取储存卡权限") {
                                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)))
                            }.show()
                        }
                    }
            }else if(type==1){
                permissions = arrayOf(Manifest.permission.CAMERA)
                permissDialog = PermissionUtils.checkPermissionWithDialog(this@PersonalDataActivity,
                    permissions,"相机权限:用于拍照和选取图片；")
                RxPermissions(this@PersonalDataActivity).request(Manifest.permission.CAMERA)
                    .subscribe {
                        permissDialog?.dismiss()
                        if (it) {
                            // The camera callback is an inline object here. The returned Uri is
                            // converted to a file path and inserted like a gallery pick; a cancel
                            // does nothing.
                            PhotoImagePicker.getInstance().startCamera(this@PersonalDataActivity, object : PhotoPickCallback {
                                override fun onCanceled() {}
                                override fun onPickImage(imageUri: Uri?) {
                                    val path = Uri2Path.convertUriToFilePath(this@PersonalDataActivity, imageUri)
                                    imageType = 6
                                    mAdapter.addData(mAdapter.data.size - 1, SelectPictureBean(1, path))
                                    dealImgData()
                                }
                            })
                        }
                    }
            }
        }.show()
    }

    /**
     * Rebuilt by the multipleFileData observer on each multi-upload result to hold the "|"-joined
     * resource string.
     */
    internal var imageResources = StringBuilder()

    /**
     * Starts the upload for the current imageType: 1 uploads the single imagePath, and any other
     * value uploads every local wall photo. Results come back on singleFileData or
     * multipleFileData in initViewModel.
     */
    internal fun dealImgData(){
        //上传图片 判断照片是否需要压缩然后执行照片上传操作
        if (imageType == 1) {
            mCommonViewModel.uploadImage2(this@PersonalDataActivity, imagePath, UploadType.TYPE_0,true, 3)
        } else  {
            val list = mutableListOf<String>()
            mAdapter.data.forEach {
                // A wall item counts as local when it is not the add tile and its path does not
                // start with IMAGE_HTTP. For example, a wall of [server U, local L, +] uploads
                // only L.
                if (it.imageType != 3 && !it.imagePath.startsWith(NetWorkConstants.IMAGE_HTTP)) {
                    list.add(it.imagePath)
                }
            }
            mCommonViewModel.uploadMultiple2(this@PersonalDataActivity, list, UploadType.TYPE_0,true, 6)
        }
    }

    /**
     * Each result is also passed to PhotoImagePicker after the base handling; the camera flows
     * started with startCamera rely on this to reach their callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PhotoImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data)
    }

    var haveAddPic = true
    /**
     * Upper bound on wall photos; at this count, userDetailData omits the add tile.
     */
    var maxImageCount = 9
    /**
     * Created lazily so that initView and the observers share one adapter. It stays empty until
     * the first detail response.
     */
    val mAdapter by lazy {
        PersonalDateSelectPictureAdapter(mutableListOf())
    }

    /**
     * Holds the local avatar file path before upload and the full IMAGE_HTTP URL afterwards.
     * updateDetailData checks the prefix to decide whether to refresh the cached avatar.
     */
    internal var imagePath: String = ""

    /**
     * Selects the upload path: 1 for the avatar and 6 for the wall. The pickers set it just before
     * calling dealImgData.
     */
    internal var imageType = 1

    /**
     * Both view models come from Koin. mViewModel carries profile updates and loading state;
     * mCommonViewModel carries the detail, token and upload results.
     */
    val mViewModel by viewModel<MineViewModel>()
    private val mCommonViewModel  : CommonViewModel by viewModel()

}
