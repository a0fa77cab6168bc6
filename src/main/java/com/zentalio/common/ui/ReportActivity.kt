/*
 * Lets the user choose one reason, write text and attach pictures, then sends the report through
 * CommonViewModel. initView wires the reason list, the picture list and the text counter. submit
 * either sends at once or uploads the pictures first, and the upload result observed in
 * initViewModel triggers sendComplaints. The picture list and ReportActivityPickImageCallback keep
 * one rule: the add item (imageType 3) stays last and is present only while fewer than
 * maxImageCount pictures are attached.
 */
package com.zentalio.common.ui

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.R
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.ReportBean
import com.zentalio.common.bean.SelectPictureBean
import com.zentalio.common.databinding.ActivityReportBinding
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.ui.adapter.SelectPictureAdapter
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.PermissInfoAlertDialog
import com.zentalio.common.widget.dialog.adapter.ReportAdapter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import kotlin.jvm.internal.Ref

/**
 * Report a user (type 3) or a dynamic (type 1): pick a reason, describe it, add up to
 * maxImageCount pictures, and send it as Platform/Complaints. Extras: name (the reported nickname),
 * type, detailsId (the reported user or dynamic id) and, for a dynamic, userId of its author.
 */
@Route(path = Constants.PATH_REPORT)
class ReportActivity : BaseActivity<ActivityReportBinding>() {

    /**
     * Public because ReportActivityPickImageCallback reads it; at 3 the list holds up to 2
     * pictures plus the add item, or 3 pictures alone.
     */
    val maxImageCount = 3
    /**
     * Shown as the denominator of the character counter.
     */
    private val maxContentLength = 200

    /**
     * ViewModelLazy builds the view model on first use from this store and factory.
     */
    @OptIn(KoinInternalApi::class)
    private val mViewModel: CommonViewModel by ViewModelLazy(
        CommonViewModel::class,
        ReportActivityViewModelStore(this),
        ReportActivityViewModelFactory(ReportActivityViewModelOwner(this), null, null, getKoinScope())
    )

    /** The report reasons; none is chosen at first. */
    val mAdapter by lazy {
        ReportAdapter(
            arrayListOf("色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "诈骗信息", "侮辱谩骂", "其他")
                .map { ReportBean(it, false) }.toMutableList()
        )
    }

    /** The pictures, ending with the add item (type 3) while there is room. */
    val mPicAdapter by lazy { SelectPictureAdapter(arrayListOf(SelectPictureBean(3, ""))) }

    private val perms = Ref.ObjectRef<Array<String>?>()
    /**
     * Ref holders handed to the menu handler, so it can read and replace these values across menu
     * clicks.
     */
    private val permissDialog = Ref.ObjectRef<PermissInfoAlertDialog?>()

    override fun getLayoutId(): Int = R.layout.activity_report

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).run {
            mBinding?.toolbarLayout?.let {
                titleBar(it.clToolbar)
                it.toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
                it.toolbar.setNavigationOnClickListener { finish() }
                it.tvTitle.text = "举报"
            }
            // Inside run this call resolves to ImmersionBar's init, applying the bar settings, not
            // to the activity's own init.
            init()
        }
    }

    override fun initView() {
        mBinding?.run {
            activity = this@ReportActivity
            recyclerView.adapter = mAdapter
            mAdapter.addChildClickViewIds(R.id.clItem)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    // Keeps exactly one reason selected and repaints only rows whose state
                    // changes; picking row 2 while row 0 is selected notifies rows 0 and 2 with
                    // the "select" payload.
                    mAdapter.data.forEachIndexed { i, item ->
                        if (item.select != (i == position)) {
                            item.select = i == position
                            mAdapter.notifyItemChanged(i, "select")
                        }
                    }
                }
            }

            recyclerViewPic.adapter = mPicAdapter
            mPicAdapter.addChildClickViewIds(R.id.tvAddPicture, R.id.tvDelete)
            mPicAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        // Menu entries 1 and 2 go to ReportActivitySelectPictureHandler, which
                        // gets this activity and both Ref holders.
                        R.id.tvAddPicture -> MoreMenuDialog(
                            mContext,
                            arrayListOf(DialogMenuBean("拍照", 1), DialogMenuBean("从相册选择", 2)),
                            menuClickListener = ReportActivitySelectPictureHandler(perms, permissDialog, this@ReportActivity)
                        ).show()

                        R.id.tvDelete -> {
                            mPicAdapter.removeAt(position)
                            // Deleting at the limit brings back the add item; with 3 pictures and
                            // no add item, deleting one leaves 2 pictures and the add item
                            // appended last.
                            if (mPicAdapter.data.none { it.imageType == 3 }) {
                                mPicAdapter.addData(SelectPictureBean(3, ""))
                            }
                        }
                    }
                }
            }

            tvNumber.text = "0/$maxContentLength"
            etContent.doAfterTextChanged { tvNumber.text = "${it?.length ?: 0}/$maxContentLength" }

            tvReport.onSingleClick { submit() }
        }
    }

    override fun initViewModel() {
        mViewModel.run {
            loadingLiveData.observe(this@ReportActivity) {
                showLoading(it.needLoading && it.loading)
            }
            // Prefixes each uploaded key with IMAGE_HTTP and joins them with "|", so keys a and b
            // give "<IMAGE_HTTP>a|<IMAGE_HTTP>b".
            multipleFileData.observe(this@ReportActivity) { list ->
                sendComplaints(list.joinToString("|") { NetWorkConstants.IMAGE_HTTP + it.key })
            }
            complaintsData.observe(this@ReportActivity) {
                // Only success closes the screen; other states leave it open for another try.
                if (it.dataState == DataState.STATE_SUCCESS) {
                    showToast("举报成功")
                    finish()
                }
            }
        }
    }

    /** Refuses a report without a reason; uploads the pictures first when there are any. */
    private fun submit() {
        // This check lets sendComplaints call first { it.select } without failing.
        if (mAdapter.data.none { it.select }) {
            showToast("请选择举报原因")
            return
        }
        val paths = mPicAdapter.data.filter { it.imageType != 3 }.map { it.imagePath }.toMutableList()
        // Without pictures the report goes out at once with an empty imageUrl; otherwise it waits
        // for the upload result in multipleFileData.
        if (paths.isEmpty()) {
            sendComplaints("")
        } else {
            mViewModel.uploadMultiple2(this, paths)
        }
    }

    private fun sendComplaints(imageUrl: String) {
        val type = intent.getIntExtra("type", 0)
        val detailsId = intent.getStringExtra("detailsId") ?: ""
        // For a user report (type 3) the target is detailsId read as a number, or 0 if it is not
        // one, so "123" gives 123; other types use the userId extra.
        val destUserId = if (type == 3) detailsId.toIntOrNull() ?: 0 else intent.getIntExtra("userId", 0)
        mViewModel.requestComplaints(
            destUserId = destUserId,
            nickName = intent.getStringExtra("name") ?: "",
            type = type,
            busId = detailsId,
            busTitle = mAdapter.data.first { it.select }.name,
            content = mBinding?.etContent?.text?.toString() ?: "",
            imageUrl = imageUrl,
            needLoading = true
        )
    }
}
