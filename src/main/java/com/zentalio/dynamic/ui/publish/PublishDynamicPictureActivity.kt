/*
 * Runs the compose screen for a picture post: the user picks up to maxImageCount pictures, writes
 * text, and can attach topics, mentioned users and an address, then publishes or saves a draft.
 * Pictures live in mAdapter, whose last item is an add placeholder (imageType 3) whenever fewer
 * than maxImageCount pictures are present. Topic, mention and address choices come from other
 * routed screens and arrive back through LiveEventBus. On publish or draft, any local picture
 * paths are handed to CommonViewModel for upload; otherwise the remote URLs are joined with "|"
 * and passed on. publishDynamic then flattens everything into pipe-joined strings for
 * DynamicViewModel.requestDynamicRelease, and the screen finishes when that request succeeds.
 */
package com.zentalio.dynamic.ui.publish

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.bean.TopicItemBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.bean.UserCPBean
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.ImageComparator
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.dynamic.R
import com.zentalio.dynamic.databinding.ActivityPublishDynamicPictureBinding
import com.zentalio.dynamic.ui.adapter.PublishDynamicPictureAdapter
import com.zentalio.dynamic.ui.dialog.RemindPublishDynamicDialog
import com.zentalio.dynamic.viewModel.DynamicViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import java.util.Collections
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/dynamic/PublishDynamicPictureActivity")
class PublishDynamicPictureActivity : BaseActivity<ActivityPublishDynamicPictureBinding>(
) {
    /**
     * Set by click() just before DealImgOrPublish, so the success observer reads the value of the
     * latest request when choosing its toast; it is also sent as a request argument.
     */
    private var auditStatus = -1//0发布 -1保存草稿
    /**
     * The adapter holds at most maxImageCount + 1 items, the extra one being the placeholder;
     * selectPicture drops the placeholder once the pictures reach this limit.
     */
    var maxImageCount = 9//最多添加多少张图
    /**
     * Recomputed after every delete by scanning the adapter for a type 3 item.
     */
    private var haveAddPic = true//是否有添加+号的图片
    private var subjectId = StringBuilder()//话题id
    private var subjectText = StringBuilder()//话题名字
    private var relationUserIds = StringBuilder()//@的人id
    private var relationUsers = StringBuilder()//@的人名字
    /**
     * Pipe-joined picture URLs with no trailing "|"; publishDynamic takes its first segment as
     * picUrl.
     */
    private var resources = StringBuilder()//存放多张图片地址
    private var topicList = arrayListOf<TopicItemBean>()//话题实体对象列表
    private var atPeopleList = arrayListOf<UserCPBean>()//@人实体对象列表
    /**
     * Stays null for a new post; in edit mode it is set from the DynamicItemBean extra and passed
     * back so the request targets that post.
     */
    private var dynamicId:Int?=null

    /**
     * Created lazily with no data; initView fills it with the single placeholder.
     */
    val mAdapter:PublishDynamicPictureAdapter by lazy { PublishDynamicPictureAdapter(null) }

    private val mViewModel: DynamicViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_publish_dynamic_picture

    override fun init() {
        initImmersionBar()
        // titleBar pads the custom toolbar below the status bar; the navigation icon is routed
        // through onBackPressed, so it shows the same discard confirmation as the system back key.
        ImmersionBar.with(this)?.run {
            mBinding?.toolbarLayout?.run {
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener { onBackPressed() }
                }
                tvTitle.text = getString(R.string.publish_dynamic_title)
                ivRight.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_publish_dynamic_tips)
                    onSingleClick {
                        RemindPublishDynamicDialog(mContext).show()
                    }
                }
            }
            // Hides the bottom bar while the soft keyboard is open and shows it again when the
            // keyboard closes.
            setOnKeyboardListener { isShow, _ -> mBinding?.clBottom?.visibility = if (isShow) View.GONE else View.VISIBLE }
        }?.init()
    }

    override fun initView() {
        mBinding?.run {
            activity = this@PublishDynamicPictureActivity
            recyclerView.adapter = mAdapter
            mAdapter.addChildClickViewIds(R.id.ivCover,R.id.tvDelete,R.id.tvAddPicture)
            // ivCover is registered but its branch does nothing; delete and add-picture taps go
            // through determineTriggerSingleClick.
            mAdapter.setOnItemChildClickListener { _, view, i ->
                view.determineTriggerSingleClick{
                    when(view.id) {
                        R.id.ivCover->{}
                        R.id.tvDelete->{
                            // If the first picture is removed and pictures remain, the new head is
                            // retagged as type 1, since type 1 marks the first picture. With one
                            // picture plus placeholder, removing it leaves only the placeholder
                            // (itemCount 1), so nothing is retagged.
                            mAdapter.removeAt(i)
                            if (i == 0 && mAdapter.itemCount > 1) {
                                mAdapter.getItem(0).imageType = 1
                                mAdapter.notifyItemChanged(0,"change")
                            }
                            // Restores the placeholder when the grid was full. Example: 9 pictures
                            // and no placeholder, delete one → 8 items, no type 3 found →
                            // SelectPictureBean(3) appended.
                            haveAddPic = false
                            mAdapter.data.forEach {
                                if (it.imageType == 3) {
                                    haveAddPic = true
                                }
                            }
                            if (!haveAddPic)
                                mAdapter.addData(SelectPictureBean(3))
                        }
                        R.id.tvAddPicture->{
                            selectPicture()
                        }
                    }
                }
            }
            // Starting with only the placeholder means itemCount == 1 stands for "no pictures",
            // which click() and selectPicture rely on.
            mAdapter.setList(arrayListOf(SelectPictureBean(3)))
        }
    }

    override fun initData() {
        mBinding?.run {
            // Paths passed in from a previous picker step become the first picture (type 1) and
            // the rest (type 2). Example: 3 paths → they are inserted before the placeholder,
            // giving types [1, 2, 2, 3]. A full list instead replaces the contents, so no
            // placeholder remains.
            intent?.extras?.getStringArrayList("resultList")?.let {
                val mList = ArrayList<SelectPictureBean>()
                var isEmpty = 0
                it.forEach { s ->
                    isEmpty++
                    mList.add(SelectPictureBean(if (isEmpty == 1) 1 else 2, s))
                }
                if (mList.size >= maxImageCount)
                    mAdapter.setList(mList)
                else
                    mAdapter.addData(0,mList)
            }
            // Edit mode: refills pictures, text, topics, mentions and address from an existing
            // post.
            val item = intent?.extras?.getSerializable("result") as DynamicItemBean?
            item?.let {
                //取出dynamicId 给到最后发布保存草稿的时候使用
                dynamicId = it.id
                val mList = ArrayList<SelectPictureBean>()

                var isEmpty = 0
                it.resources.let {
                    // Stored resources are split on the same "|" separator that DealImgOrPublish
                    // and the upload observer use to join them.
                    val split = it.split("|")
                    split.forEach { s ->
                        isEmpty++
                        mList.add(SelectPictureBean(if (isEmpty == 1) 1 else 2, s))
                    }
                }
                if (mList.size >= maxImageCount)
                    mAdapter.setList(mList)
                else
                    mAdapter.addData(0,mList)
                etContent.setText(it.content)

                val sb = StringBuilder()
                topicList = arrayListOf()
                // subjectIdList and subjectTextList are read as parallel lists by index, so they
                // must have equal length; each id must parse as Int or toInt() throws.
                it.subjectIdList.forEachIndexed { index, s ->
                    sb.append("#${it.subjectTextList[index] } ")
                    topicList.add(TopicItemBean(s.toInt(),it.subjectTextList[index]))
                }
                tvTopic.text = sb.toString()

                val sb2 = StringBuilder()
                atPeopleList = arrayListOf()
                // Same parallel-list rule for relationUserIdList and relationUserList; ids must
                // parse as Int.
                it.relationUserIdList.forEachIndexed { index, s ->
                    sb2.append("@${it.relationUserList[index] } ")
                    atPeopleList.add(UserCPBean(userId =s.toInt(), nickName = it.relationUserList[index]))
                }
                tvAt.text = sb2.toString()
                tvAddress.text = it.locAddress
            }
            // A topic preset in the global Constants overrides any topics taken from an edited
            // post.
            if (Constants.topicItemBean != null) {
                topicList = arrayListOf(Constants.topicItemBean!!)
                val sb = StringBuilder()
                topicList.forEach {
                    sb.append("#${it.title } ")
                }
                mBinding?.tvTopic?.text = sb.toString()
            }
            // Cleared after use so a later opening of this screen does not inherit the same preset
            // topic.
            Constants.topicItemBean = null
            // The topic picker posts the whole selection; it replaces topicList outright through
            // an unchecked cast to ArrayList, and the label is rebuilt as "#title " per topic.
            LiveEventBus.get("selectTopic", List::class.java)
                    .observe(this@PublishDynamicPictureActivity) {
                        topicList = it as ArrayList<TopicItemBean>
                        val sb = StringBuilder()
                        topicList.forEach {
                            sb.append("#${it.title } ")
                        }
                        tvTopic.text = sb.toString()
                    }
            LiveEventBus.get("selectAtPeople", List::class.java)
                    .observe(this@PublishDynamicPictureActivity) {
                        // The mention picker posts the whole selection, which replaces
                        // atPeopleList through an unchecked cast to ArrayList.
                        atPeopleList = it as ArrayList<UserCPBean>
                        val sb = StringBuilder()
                        atPeopleList.forEach {
                            sb.append("@${it.nickName } ")
                        }
                        tvAt.text = sb.toString()
                    }
            LiveEventBus.get("selectAddress", String::class.java)
                    .observe(this@PublishDynamicPictureActivity) {
                        // The address is kept only as the label text; publishDynamic reads it back
                        // from tvAddress.
                        tvAddress.text = "$it"
                    }
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                loadingLiveData.observe(this@PublishDynamicPictureActivity) {
                    // Shows or hides the loading indicator, but only when the emitted state asks
                    // for loading; otherwise it is hidden.
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                }
                dynamicReleaseData.observe(this@PublishDynamicPictureActivity) {
                    // Only success is handled; any other state leaves the screen open so the user
                    // can retry.
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        if (auditStatus == 0) {
                            showToast("发布成功")
                        } else {
                            showToast("保存草稿成功")
                        }
                        finish()
                    }
                }
            }

            mCommonViewModel.run {
                loadingLiveData.observe(this@PublishDynamicPictureActivity){
                    if (it.needLoading) showLoading(it.loading) else showLoading(false)
                }
                qiNiuTokenData.observe(this@PublishDynamicPictureActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        // Stores the token globally, then splits the pictures exactly as
                        // DealImgOrPublish does: local paths go to uploadMultiple, and if there
                        // are none, the remote URLs are joined and published directly.
                        Constants.qiNiuToken = it.result?.data ?: ""
                        val uploadList = ArrayList<String>()
                        mAdapter.data.forEach {
                            if (it.imageType != 3 && !it.imagePath.startsWith(NetWorkConstants.IMAGE_HTTP)) {
                                uploadList.add(it.imagePath)
                            }
                        }
                        if (uploadList.size > 0)
                            uploadMultiple(uploadList, UploadType.TYPE_0, true)
                        else {
                            resources = StringBuilder()
                            mAdapter.data.forEach {
                                if (it.imageType != 3 && it.imagePath.startsWith(NetWorkConstants.IMAGE_HTTP)) {
                                    resources.append("${it.imagePath}|")
                                }
                            }
                            if (resources.isNotEmpty())
                                resources.deleteCharAt(resources.length - 1)
                            publishDynamic()
                        }
                    }
                }
                // Single-file uploads are not used by this screen; the observer is empty.
                singleFileData.observe(this@PublishDynamicPictureActivity) {
                }
                multipleFileData.observe(this@PublishDynamicPictureActivity) {
                    // Results are sorted with ImageComparator before joining, so the stored URL
                    // order follows that comparator's ordering. Each key is then prefixed with
                    // IMAGE_HTTP.
                    Collections.sort(it, ImageComparator())
                    resources = StringBuilder()
                    it.forEach {
                        resources.append("${NetWorkConstants.IMAGE_HTTP}${it.key }|")
                    }
                    if (resources.isNotEmpty())
                        resources.deleteCharAt(resources.length - 1)
                    publishDynamic()
                }
            }
        }
    }

    /**
     * Draft and publish run the same checks and differ only in the auditStatus they set.
     */
    override fun click(view: View) {
        mBinding?.run {
            when (view) {
                //话题
                llTopic -> {
                    // The current topic selection is passed as JSON so the picker receives it; the
                    // new selection comes back through the "selectTopic" event.
                    ARouter.getInstance().build("/dynamic/PublishDynamicSelectTopicActivity")
                            .withString("result",Gson().toJson(topicList))
                            .navigation(mContext)
                }
                llAt -> {
                    ARouter.getInstance().build("/dynamic/PublishDynamicSelectAtPeopleActivity")
                            .withString("result",Gson().toJson(atPeopleList))
                            .navigation(mContext)
                }
                llAddress -> {
                    ARouter.getInstance().build("/dynamic/PublishDynamicSelectAddressActivity")
                            .navigation(mContext)
                }
                tvSaveDraft -> {
                    //检查发布动态必需条件
                    when {
                        // Fewer than 2 items means only the placeholder is present. A full grid of
                        // 9 pictures with no placeholder still passes this check.
                        mAdapter.itemCount < 2 -> {
                            showToast("至少要添加一张图片")
                        }
                        etContent.text.toString().isEmpty() -> {
                            showToast("请输入这一刻的想法")
                        }
                        else -> {
                            auditStatus = -1
                            DealImgOrPublish()
                        }
                    }
                }
                tvPublish -> {
                    //检查发布动态必需条件
                    when {
                        mAdapter.itemCount < 2 -> {
                            showToast("至少要添加一张图片")
                        }
                        etContent.text.toString().length == 0 -> {
                            showToast("请输入这一刻的想法")
                        }
                        else -> {
                            auditStatus = 0
                            DealImgOrPublish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Local paths are those not starting with IMAGE_HTTP; if any exist, the whole set goes to
     * uploadMultiple2 and publishDynamic is not called here. With no local paths, the remote URLs
     * are joined directly.
     */
    private fun DealImgOrPublish() {
        val uploadList = arrayListOf<String>()
        mAdapter.data.forEach {
            if (it.imageType != 3 && !it.imagePath.startsWith(NetWorkConstants.IMAGE_HTTP)) {
                uploadList.add(it.imagePath)
            }
        }
        if (uploadList.size > 0) {
            mCommonViewModel.uploadMultiple2(this@PublishDynamicPictureActivity,uploadList, UploadType.TYPE_0, true)
        } else {
            // Example: remote URLs a and b → "a|b|" → the trailing "|" is deleted → "a|b".
            resources = StringBuilder()
            mAdapter.data.forEach {
                if (it.imageType != 3 && it.imagePath.startsWith(NetWorkConstants.IMAGE_HTTP)) {
                    resources.append("${it.imagePath}|")
                }
            }
            if (resources.isNotEmpty()) {
                resources.deleteCharAt(resources.length - 1)
            }
            publishDynamic()
        }
    }

    private fun publishDynamic() {
        mBinding?.run {
            // The builders are recreated on every call so that repeated publish attempts do not
            // append onto the previous strings.
            subjectId = StringBuilder()
            subjectText = StringBuilder()
            relationUserIds = StringBuilder()
            relationUsers = StringBuilder()
            topicList.forEach {
                subjectId.append("${it.id}|")
                subjectText.append("${it.title }|")
            }
            atPeopleList.forEach {
                relationUserIds.append("${it.userId}|")
                relationUsers.append("${it.nickName }|")
            }
            // Each trailing "|" is stripped only when something was appended, so empty lists yield
            // empty strings.
            if (subjectId.isNotEmpty())
                subjectId.deleteCharAt(subjectId.length - 1)
            if (subjectText.isNotEmpty())
                subjectText.deleteCharAt(subjectText.length - 1)
            if (relationUserIds.isNotEmpty())
                relationUserIds.deleteCharAt(relationUserIds.length - 1)
            if (relationUsers.isNotEmpty())
                relationUsers.deleteCharAt(relationUsers.length - 1)
            // With resources "a|b", picUrl is "a"; an empty resources string splits to a single ""
            // element, so picUrl becomes "".
            val picUrl = resources.toString().split("|")[0]
            mViewModel.requestDynamicRelease(
                dynamicId,
                picUrl,
                etContent.text.toString(),
                2,
                resources.toString(),
                subjectId.toString(),
                subjectText.toString(),
                relationUserIds.toString(),
                relationUsers.toString(),
                auditStatus,
                "",
                "",
                "",
                tvAddress.text.toString()
            )
        }
    }

    private fun selectPicture() {
        val permiss = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // The explanation dialog is shown before the system prompt and dismissed as soon as the
        // permission result arrives, whether granted or not.
        val permissDialog = PermissionUtils.checkPermissionWithDialog(mContext, permiss, "存储权限:用于读写设备的照片及文件；\n" +
                "相机权限:用于聊天时拍照和视频通话；")
        val rxPermissions = RxPermissions(this)
        // RxPermissions emits a single true only if all three permissions are granted.
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )
                .subscribe {
                    permissDialog.dismiss()
                    if (it) {
                        val pictureSelectorUtils = PictureSelectorUtils()
                        pictureSelectorUtils.selectPic(
                                this@PublishDynamicPictureActivity,
                                false,
                                maxSelectNum = maxImageCount + 1 - mAdapter.itemCount,
                                isCrop = true,
                                minimumCompressSize = 200
                        ) {
                            // With only the placeholder present, the first picked image becomes
                            // type 1 and the batch is inserted at index 0, ahead of the
                            // placeholder.
                            if (mAdapter.itemCount == 1) {
                                val mList = ArrayList<SelectPictureBean>()
                                var isEmpty = 0
                                it.forEach { media ->
                                    isEmpty++
                                    mList.add(SelectPictureBean(if (isEmpty == 1) 1 else 2, media.compressPath))
                                }
                                mAdapter.addData(0, mList)
                            } else {
                                val mList = ArrayList<SelectPictureBean>()
                                it.forEach { media ->
                                    mList.add(SelectPictureBean(2, media.compressPath))
                                }
                                // Otherwise new pictures are all type 2 and go just before the
                                // placeholder, which is the last item at itemCount − 1.
                                mAdapter.addData(mAdapter.itemCount - 1, mList)
                            }
                            // Example: 3 pictures + placeholder, pick 6 → 10 items, so the
                            // placeholder at index 9 is removed and the grid is full.
                            if (mAdapter.itemCount == maxImageCount + 1)
                                mAdapter.removeAt(maxImageCount)
                        }
                    } else {
                        // On denial, a dialog result of 2 opens the app's settings page; any other
                        // result just closes the dialog.
                        OpenPermissionDialog(mContext, "选择图片需要读取储存卡、相机权限") {
                            when (it) {
                                2 -> {
                                    AppUtil.toSettings(mContext)
                                }
                            }
                        }.show()
                    }
                }
    }

    override fun onBackPressed() {
        // Back navigation only happens when the confirmation dialog reports 2; any other choice
        // keeps the user on the screen.
        PublicDialog(mContext) {
            when(it) {
                2->{
                    super.onBackPressed()
                }
            }
        }.setTitle("是否放弃编辑？").show()
    }

}
