/*
 * Screen for publishing a video post or saving it as a draft, either new or pre-filled from an
 * existing post passed in the intent. Topic, @-user and address choices come back from picker
 * screens through LiveEventBus events (and one static topic preset), and are held in lists or in
 * the address text view. Save and publish start a chain of callbacks: the video is uploaded first,
 * the singleFileData observer then uploads the cover, and the cover's result triggers
 * publishDynamic. The dynamicReleaseData observer ends the screen on success, using auditStatus to
 * pick the toast.
 */
package com.zentalio.dynamic.ui.publish

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.bean.UserCPBean
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.GlideEngine
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityPublishDynamicVideoBinding
import com.zentalio.dynamic.ui.dialog.RemindPublishDynamicDialog
import com.zentalio.dynamic.viewModel.DynamicViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/dynamic/PublishDynamicVideoActivity")
class PublishDynamicVideoActivity : BaseActivity<ActivityPublishDynamicVideoBinding>() {
    /**
     * Id of the post being edited, read from the "result" extra; stays null for a new post.
     */
    private var dynamicId: Int? = null
    /**
     * Local video file from the "mediaPath" extra; it is the first file uploaded on save or
     * publish.
     */
    private var mediaPath: String = ""
    /**
     * Local cover image, from the "coverPath" extra or replaced when the user picks a new cover.
     */
    var coverPath: String = ""
    /**
     * Remote cover URL, taken from an edited post or built as IMAGE_HTTP plus the uploaded key;
     * with resources also set, publish can skip uploading.
     */
    private var coverUrl: String = ""
    /**
     * Remote video URL, filled the same way as coverUrl.
     */
    private var resources: String = ""

    /**
     * These four builders are rebuilt on every publishDynamic call, so stale values from an
     * earlier attempt never leak into a request.
     */
    private var subjectId = StringBuilder()     // 话题id
    private var subjectText = StringBuilder()   // 话题内容
    private var relationUserIds = StringBuilder()// @用户id
    private var relationUsers = StringBuilder() // @用户内容

    /**
     * Set in click just before the upload chain starts; the release observer reads it to pick the
     * toast, and it is sent as the release status.
     */
    private var auditStatus: Int = -1           // -1：保存草稿  0：发布

    /**
     * Current selections; picker events replace each list as a whole, and they are sent as JSON to
     * the picker screens.
     */
    private var topicList = arrayListOf<TopicItemBean>()
    private var atPeopleList = arrayListOf<UserCPBean>()

    private val mViewModel by viewModel<DynamicViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_publish_dynamic_video

    /**
     * Sets up the status bar and toolbar; both the navigation icon and the hardware back key go
     * through onBackPressed's confirmation dialog.
     */
    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            titleBar(mBinding?.toolbarLayout?.clToolbar)
            mBinding?.toolbarLayout?.toolbar?.let {
                it.setNavigationIcon(R.drawable.ic_arrow_black)
                it.setNavigationOnClickListener {
                    onBackPressed()
                }
            }
            mBinding?.toolbarLayout?.tvTitle?.text = getString(R.string.publish_dynamic_title)
            mBinding?.toolbarLayout?.ivRight?.let {
                it.visibility = View.VISIBLE
                it.setImageResource(R.drawable.ic_publish_dynamic_tips)
                it.onSingleClick {
                    RemindPublishDynamicDialog(mContext).show()
                }
            }

            // Hides the bottom bar while the soft keyboard is up and shows it again when the
            // keyboard closes.
            setOnKeyboardListener { isPopup, keyboardHeight ->
                mBinding?.clBottom?.visibility = if (!isPopup) View.VISIBLE else View.GONE
            }
        }.init()
    }

    override fun initView() {
        mBinding?.activity = this
    }

    override fun initData() {
        mBinding?.let { binding ->
            mediaPath = intent?.extras?.getString("mediaPath") ?: ""
            coverPath = intent?.extras?.getString("coverPath") ?: ""

            // Present only when an existing post is opened for editing; its fields pre-fill the
            // form.
            val mData =
                intent?.extras?.getSerializable("result") as DynamicItemBean?
            mData?.let {
                dynamicId = it.id
                resources = it.resources
                coverUrl = it.coverUrl

                GlideEngine().loadImage(mContext, it.resources, binding.ivVideo)
                Glide.with(mContext).load(it.coverUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivCover)
                binding.etContent.setText(it.content)

                val sb = StringBuilder()
                topicList = arrayListOf()
                // Ids and titles are paired by index, so subjectTextList must be at least as long
                // as subjectIdList and every id must parse with toInt. For example ids ["4","9"]
                // with titles ["a","b"] show "#a #b " and add two TopicItemBeans.
                it.subjectIdList.forEachIndexed { index, s ->
                    sb.append("#" + it.subjectTextList[index] + " ")
                    topicList.add(TopicItemBean(s.toInt(), it.subjectTextList[index]))
                }
                binding.tvTopic.text = sb.toString()

                val sb1 = StringBuilder()
                atPeopleList = arrayListOf()
                // Same index pairing for users: relationUserList must match relationUserIdList in
                // length and the ids must be numeric.
                it.relationUserIdList.forEachIndexed { index, s ->
                    sb1.append("@" + it.relationUserList[index] + " ")
                    atPeopleList.add(UserCPBean(
                        nickName = it.relationUserList[index],
                        userId = s.toInt(),
                    ))
                }
                binding.tvAt.text = sb1.toString()

                binding.tvAddress.text = it.locAddress
            }

            // Runs after the edited post's images, so a local video path in the extras overrides
            // the post's video preview.
            if (mediaPath.isNotEmpty()) {
                Glide.with(mContext).load(mediaPath).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivVideo)
            }

            if (coverPath.isNotEmpty()) {
                Glide.with(mContext).load(coverPath).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivCover)
            }

            // A topic preset through the static Constants.topicItemBean replaces any topics
            // restored from an edited post.
            Constants.topicItemBean?.let { // 话题选择过来
                topicList = arrayListOf(it)

                val sb = StringBuilder()
                topicList.forEach {
                    sb.append("#" + it.title + " ")
                }
                mBinding?.tvTopic?.text = sb.toString()
            }
            // Cleared right after reading, so the preset is used once and a later opening of this
            // screen starts without it.
            Constants.topicItemBean = null
            // Each event replaces the whole topic list with the picker's result; the cast assumes
            // the event carries an ArrayList of TopicItemBean.
            LiveEventBus.get("selectTopic", List::class.java).observe(this@PublishDynamicVideoActivity) {
                topicList = it as ArrayList<TopicItemBean>

                val sb = StringBuilder()
                topicList.forEach {
                    sb.append("#" + it.title + " ")
                }
                mBinding?.tvTopic?.text = sb.toString()
            }
            LiveEventBus.get("selectAtPeople", List::class.java).observe(this@PublishDynamicVideoActivity) {
                atPeopleList = it as ArrayList<UserCPBean>
                val sb = StringBuilder()
                atPeopleList.forEach {
                    sb.append("@" + it.nickName + " ")
                }
                mBinding?.tvAt?.text = sb.toString()
            }

            // The address is kept only as the text of tvAddress; publishDynamic reads it back from
            // there.
            LiveEventBus.get("selectAddress", String::class.java).observe(this@PublishDynamicVideoActivity) {
                mBinding?.tvAddress?.text = it.toString()
            }
        }
    }

    override fun initViewModel() {
        mBinding?.let { binding ->
            mViewModel.apply {
                // Both view models feed the same showLoading, so either one can show or hide the
                // shared loading state.
                loadingLiveData.observe(this@PublishDynamicVideoActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }

                // Only success is handled: it shows a publish or draft toast based on auditStatus
                // and closes the screen. Other states leave the form open.
                dynamicReleaseData.observe(this@PublishDynamicVideoActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            if (auditStatus == 0) {
                                showToast("发布成功")
                            } else {
                                showToast("保存草稿成功")
                            }
                            finish()
                        }
                        else -> {

                        }
                    }
                }
            }

            mCommonViewModel.apply {
                loadingLiveData.observe(this@PublishDynamicVideoActivity) {
                    if (it.needLoading) {
                        showLoading(it.loading)
                    } else {
                        showLoading(false)
                    }
                }

                // Stores the upload token in Constants for later uploads, then uploads the video
                // via uploadVideo.
                qiNiuTokenData.observe(this@PublishDynamicVideoActivity) {
                    when (it.dataState) {
                        DataState.STATE_SUCCESS -> {
                            Constants.qiNiuToken = (it.result as QiNiuInfo?)?.data ?: ""
                            mCommonViewModel.uploadVideo(mediaPath, "", true)
                        }
                        else -> {

                        }
                    }
                }

                // Drives the upload chain. A result with mediaType 1 is the cover: its URL is
                // saved and the release request is sent. Any other result is the video: its URL is
                // saved and the cover upload starts. For example, key "abc" becomes IMAGE_HTTP +
                // "abc".
                singleFileData.observe(this@PublishDynamicVideoActivity) {
                    if (it.mediaType == 1) { // 封面
                        coverUrl = NetWorkConstants.IMAGE_HTTP + it.key
                        publishDynamic()
                    } else {
                        resources = NetWorkConstants.IMAGE_HTTP + it.key
                        mCommonViewModel.uploadImage2(
                            this@PublishDynamicVideoActivity,
                            coverPath,
                            UploadType.TYPE_1,
                            true,
                            5
                        )
                    }
                }
            }
        }
    }

    /**
     * Receives clicks for the views that the layout binds to this activity through
     * mBinding.activity.
     */
    override fun click(view: View) {
        mBinding?.let { binding ->
            when (view) {
                binding.clCover -> {
                    // The explanation dialog stays visible while the system permission request
                    // runs and is dismissed once the result arrives.
                    val permissDialog1 = PermissionUtils.checkPermissionWithDialog(
                        mContext,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ),
                        "存储权限:用于读写设备的照片及文件；\n相机权限:用于聊天时拍照和视频通话；"
                    )
                    val rxPermissions6 = RxPermissions(this)
                    rxPermissions6
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .subscribe { granted ->
                            permissDialog1.dismiss()
                            if (granted) {
                                // Single image, gallery only, no crop, compressed; the compressed
                                // file path becomes the new cover.
                                PictureSelectorUtils().selectPic(
                                    this,
                                    isCamera = false,
                                    maxSelectNum = 1,
                                    isCrop = false,
                                    isCompress = true,
                                    minimumCompressSize = 200
                                ) { list ->
                                    coverPath = list[0].compressPath
                                    GlideEngine().loadImage(mContext, coverPath, binding.ivCover)
                                }
                            } else {
                                OpenPermissionDialog(
                                    context = mContext,
                                    title = "选择图片需要读取储存卡、相机权限",
                                ) {
                                    // Only choice 2 opens the app's settings page; any other
                                    // choice just closes the dialog.
                                    if (it == 2) AppUtil.toSettings(mContext)
                                }.show()
                            }
                        }
                }
                binding.llTopic -> {
                    // The current topics go to the picker as JSON in "result"; the new choice
                    // returns through the "selectTopic" event.
                    ARouter.getInstance().build("/dynamic/PublishDynamicSelectTopicActivity").withString("result", Gson().toJson(topicList)).navigation(mContext)
                }
                binding.llAt -> {
                    ARouter.getInstance().build("/dynamic/PublishDynamicSelectAtPeopleActivity").withString("result", Gson().toJson(atPeopleList)).navigation(mContext)
                }
                binding.llAddress -> {
                    // The chosen address returns through the "selectAddress" event.
                    ARouter.getInstance().build("/dynamic/PublishDynamicSelectAddressActivity").navigation(mContext)
                }
                binding.tvSaveDraft -> {
                    // A cover is required: either a newly picked local file or the remote URL of
                    // an edited post.
                    if (coverPath.isEmpty() && coverUrl.isEmpty()) {
                        showToast("请选择封面图片")
                        return
                    }
                    if (binding.etContent.text.toString().isEmpty()) {
                        showToast("请输入这一刻的想法")
                        return
                    }

                    // A draft always restarts the chain with the video upload, even when the
                    // edited post already has remote URLs.
                    auditStatus = -1

                    mCommonViewModel.uploadImage2(this, mediaPath, UploadType.TYPE_2, true, 5)
                }
                binding.tvPublish -> {
                    if (coverPath.isEmpty() && coverUrl.isEmpty()) {
                        showToast("请选择封面图片")
                        return
                    }
                    if (binding.etContent.text.toString().isEmpty()) {
                        showToast("请输入这一刻的想法")
                        return
                    }

                    auditStatus = 0

                    // When editing a post whose video and cover URLs are both already known, the
                    // release is sent straight away and no upload runs.
                    if (resources.isNotEmpty() && coverUrl.isNotEmpty()) {
                        publishDynamic()
                        return
                    }

                    mCommonViewModel.uploadImage2(this, mediaPath, UploadType.TYPE_2, true, 5)
                }
            }
        }
    }

    /**
     * Joins the topic and user selections into "|"-separated strings and sends the release
     * request. Topics (4,"a") and (9,"b") give subjectId "4|9" and subjectText "a|b". Empty lists
     * give empty strings.
     */
    private fun publishDynamic() {
        mBinding?.let { binding ->
            subjectId = StringBuilder()     // 话题id
            subjectText = StringBuilder()   // 话题内容
            relationUserIds = StringBuilder()// @用户id
            relationUsers = StringBuilder() // @用户内容
            topicList.forEach {
                subjectId.append("${it.id}|")
                subjectText.append(it.title +"|")
            }
            atPeopleList.forEach {
                relationUserIds.append("${it.userId}|")
                relationUsers.append(it.nickName +"|")
            }
            // Each loop leaves one trailing "|"; these checks remove it only when something was
            // appended, so empty builders are never trimmed.
            if (subjectId.isNotEmpty()) {
                subjectId = subjectId.deleteCharAt(subjectId.length-1)
            }
            if (subjectText.isNotEmpty()) {
                subjectText = subjectText.deleteCharAt(subjectText.length-1)
            }
            if (relationUserIds.isNotEmpty()) {
                relationUserIds = relationUserIds.deleteCharAt(relationUserIds.length-1)
            }
            if (relationUsers.isNotEmpty()) {
                relationUsers = relationUsers.deleteCharAt(relationUsers.length-1)
            }

            // The address sent is whatever tvAddress currently shows, whether it came from the
            // edited post or from the address picker.
            mViewModel.requestDynamicRelease(
                null,
                coverUrl,
                binding.etContent.text.toString(),
                3,
                resources,
                subjectId.toString(),
                subjectText.toString(),
                relationUserIds.toString(),
                relationUsers.toString(),
                auditStatus,
                locAddress = binding.tvAddress.text.toString(),
            )
        }
    }

    /**
     * Asks for confirmation before leaving; only choice 2 runs the normal back behaviour and
     * closes the screen. Any other choice keeps the form open.
     */
    override fun onBackPressed() {
        PublicDialog(mContext) {
            if (it == 2) {
                super.onBackPressed()
            }
        }.setTitle("是否放弃编辑？").show()
    }
}
