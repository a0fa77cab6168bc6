/*
 * Feedback form made of a text field and a picture grid whose add item opens a menu offering
 * camera or gallery. Submit checks the text, then sends at once when there are no pictures. When
 * there are pictures, it first uploads them through CommonViewModel, and the multipleFileData
 * result becomes the resource string for MineViewModel.requestSubFeedBack. The perms and
 * permissDialog holders are handed to every SelectPictureClickHandler the menu creates, so each
 * opening shares the same two holders. A successful subFeedBackData result shows a toast and
 * closes the screen.
 */
package com.zentalio.mine.ui.help

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityHelpFeedbackBinding
import com.zentalio.mine.ui.adapter.FeedbackPictureAdapter
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref

/**
 * 意见反馈: a text and up to maxImageCount pictures, sent as Platform/SubFeedBack once the pictures
 * are uploaded.
 */
@Route(path = Constants.PATH_MINE_HELP_FEEDBACK)
class FeedbackActivity : BaseActivity<ActivityHelpFeedbackBinding>() {

    /**
     * Public because CompressCallback reads it: once the grid holds this many pictures plus the
     * add item, the add item is removed.
     */
    val maxImageCount = 3

    private val mViewModel: MineViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()

    /** The pictures, ending with the add item (type 3) while there is room. */
    val mAdapter: FeedbackPictureAdapter by lazy {
        // Starts with only the add item, so the grid first shows just the add button.
        FeedbackPictureAdapter(arrayListOf(SelectPictureBean(3, "")))
    }

    /**
     * Ref.ObjectRef wrappers let SelectPictureClickHandler read and replace the values held by the
     * activity.
     */
    private val perms = Ref.ObjectRef<Array<String>>()
    private val permissDialog = Ref.ObjectRef<PermissInfoAlertDialog?>()

    override fun getLayoutId(): Int = R.layout.activity_help_feedback

    override fun init() {
        initImmersionBar()
        with(ImmersionBar.with(this)) {
            mBinding?.toolbarLayout?.let {
                titleBar(it.clToolbar)
                it.toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
                it.toolbar.setNavigationOnClickListener { finish() }
                it.tvTitle.text = "意见反馈"
            }
            // This is ImmersionBar's init, called on the receiver of with, not the activity's own
            // init.
            init()
        }
    }

    override fun initView() {
        mBinding?.run {
            recyclerView.adapter = mAdapter
            // Only clicks on these two child views reach the listener below.
            mAdapter.addChildClickViewIds(R.id.tvAddPicture, R.id.tvDelete)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        R.id.tvAddPicture -> MoreMenuDialog(
                            mContext,
                            arrayListOf(DialogMenuBean("拍照", 1), DialogMenuBean("从相册选择", 2)),
                            menuClickListener = SelectPictureClickHandler(perms, permissDialog, this@FeedbackActivity)
                        ).show()

                        R.id.tvDelete -> {
                            mAdapter.removeAt(position)
                            // Removing a picture frees a slot. If the add item had been dropped at
                            // the limit, it is appended at the end again. Example: three pictures
                            // with no add item; deleting one leaves two pictures, and the add item
                            // returns as the third entry.
                            if (mAdapter.data.none { it.imageType == 3 }) {
                                mAdapter.addData(SelectPictureBean(3, ""))
                            }
                        }
                    }
                }
            }
            tvSubmit.onSingleClick { submit() }
        }
    }

    override fun initViewModel() {
        mViewModel.loadingLiveData.observe(this) {
            showLoading(it.needLoading && it.loading)
        }
        // Both view models drive the same loading indicator, so whichever emits last decides
        // whether it is shown.
        mCommonViewModel.loadingLiveData.observe(this) {
            showLoading(it.needLoading && it.loading)
        }
        // Each uploaded key is prefixed with IMAGE_HTTP and the results are joined with |. For
        // example, keys a and b give IMAGE_HTTP+a|IMAGE_HTTP+b. The feedback is sent only once
        // this result arrives.
        mCommonViewModel.multipleFileData.observe(this) { list ->
            sendFeedback(list.joinToString("|") { NetWorkConstants.IMAGE_HTTP + it.key })
        }
        mViewModel.subFeedBackData.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                showToast("提交成功")
                finish()
            }
        }
    }

    /** Refuses an empty text; uploads the pictures first when there are any. */
    private fun submit() {
        // Blank text, or a missing binding, stops the submission with a toast.
        if (mBinding?.etContent?.text.isNullOrBlank()) {
            showToast("请输入反馈内容")
            return
        }
        // The add item has type 3 and holds no picture, so it is filtered out; every other entry
        // contributes its path.
        val paths = mAdapter.data.filter { it.imageType != 3 }.map { it.imagePath }.toMutableList()
        if (paths.isEmpty()) {
            // With no pictures, the upload is skipped and the feedback is sent with an empty
            // resource.
            sendFeedback("")
        } else {
            // The upload result comes back through multipleFileData, whose observer calls
            // sendFeedback.
            mCommonViewModel.uploadMultiple2(this, paths)
        }
    }

    private fun sendFeedback(resource: String) {
        // The content is sent untrimmed, since submit only rejected blank text. feedBackType is
        // fixed at 1.
        mViewModel.requestSubFeedBack(
            feedBackType = 1,
            content = mBinding?.etContent?.text?.toString() ?: "",
            resource = resource,
            needLoading = true
        )
    }
}
