/*
 * Lets the user view, replace or delete their greeting picture and save the choice. initData shows
 * the current picture from myInfo.sayHiImage. click() asks for permissions and picks a local image
 * into pictureUrl. The Save button starts an upload that continues through the observers in
 * initViewModel: a token result triggers uploadImage, and the uploaded file's key is sent with
 * requestUpdateChat. A successful update posts "updateChatSayHi" and closes the screen. The shared
 * isUpdate flag blocks closing, going back and clicking while an upload is running.
 */
package com.zentalio.mine.ui.chatSettings

import android.Manifest
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.PictureSelectorUtils
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityGreetingsPictureBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/GreetingsPictureActivity")
class GreetingsPictureActivity : BaseActivity<ActivityGreetingsPictureBinding>() {
    private val mViewModel: MineViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()

    /**
     * Holds the server URL loaded from myInfo, a local compressed path after picking, or empty
     * after a delete. The Save check tells these apart only by whether the value contains
     * NetWorkConstants.IM_IMAGE_HTTP.
     */
    var pictureUrl = ""

    /**
     * Set when Save starts an upload and cleared only when singleFileData emits. If no file result
     * ever arrives, close, back and clicks stay blocked.
     */
    private var isUpdate = false
    override fun getLayoutId() = R.layout.activity_greetings_picture

    override fun init() {
        initImmersionBar(false)
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.apply {
                toolbarLine.visibility = View.GONE
                titleBar(clToolbar)
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_close_white)
                    setNavigationOnClickListener {
                        // Closing mid-upload is refused with a toast, so the observers that finish
                        // the save still have a live activity.
                        if (isUpdate) {
                            showToast("正在上传图片")
                            return@setNavigationOnClickListener
                        }
                        this@GreetingsPictureActivity.finish()
                    }
                }

                tvSure.apply {
                    visibility = View.VISIBLE
                    text = "保存"
                    setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))

                    onSingleClick {
                        // Save does nothing for an empty picture or for a value that already
                        // contains the IM_IMAGE_HTTP prefix. An unchanged server picture therefore
                        // sends no request, and the screen stays open.
                        if (pictureUrl.isNotEmpty() && !pictureUrl.contains(NetWorkConstants.IM_IMAGE_HTTP)) {
                            isUpdate = true
                            mCommonViewModel.uploadImage2(
                                this@GreetingsPictureActivity,
                                pictureUrl,
                                UploadType.TYPE_0,
                                true
                            )
                        }
                    }
                }

            }

        }.init()
    }

    override fun initView() {
        mBinding?.let {
            it.activity = this@GreetingsPictureActivity
        }
    }

    override fun initData() {
        // Starts from the saved picture. The upload prompt shows only when there is none;
        // otherwise the picture is loaded with its delete and replace icons.
        mBinding?.let { binding ->
            pictureUrl = myInfo.sayHiImage
            if (pictureUrl.isEmpty()) {
                binding.tvUpload.visibility = View.VISIBLE
                binding.ivDelete.visibility = View.GONE
                binding.ivRefresh.visibility = View.GONE
            } else {
                binding.tvUpload.visibility = View.GONE
                binding.ivDelete.visibility = View.VISIBLE
                binding.ivRefresh.visibility = View.VISIBLE
                Glide.with(mContext).load(pictureUrl).into(binding.ivPicture)
            }
        }
    }

    override fun initViewModel() {
        mBinding?.let {
            // The two loading observers apply the same rule: the loading flag is shown only when
            // needLoading is set, and the indicator is hidden otherwise.
            mViewModel.loadingLiveData.observe(this) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            mViewModel.updateChatData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Reached after both a saved upload and a delete. The event carries no payload
                    // and only signals listeners on "updateChatSayHi" to refresh before this
                    // screen finishes.
                    LiveEventBus.get<Any?>("updateChatSayHi").post(null)
                    mViewModel.showToast("修改成功")
                    finish()
                }
            }

            //公共ViewModel

            mCommonViewModel.loadingLiveData.observe(this) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            mCommonViewModel.qiNiuTokenData.observe(this) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Stores the token globally, using empty when the result has no data. The
                    // upload then uses whatever pictureUrl holds at that moment, so it must not
                    // change between Save and this callback.
                    Constants.qiNiuToken = it.result?.data ?: ""
                    //准备完毕开始上传
                    mCommonViewModel.uploadImage(pictureUrl, UploadType.TYPE_0, true, mContext)
                }
            }

            mCommonViewModel.singleFileData.observe(this) {
                // Clears the busy flag on any emission, before the update request runs. The stored
                // value is the prefix plus the returned key; for example, key "a.jpg" is saved as
                // IM_IMAGE_HTTP + "a.jpg".
                isUpdate = false
                mViewModel.requestUpdateChat(3, NetWorkConstants.IM_IMAGE_HTTP + it.key, true)
            }
        }
    }

    override fun click(view: View) {
        mBinding?.let { binding ->
            if (isUpdate) {
                return
            }
            if (view == binding.tvUpload || view == binding.ivRefresh) {
                //选取图片
                val permission = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                // Shows an explanation dialog next to the system prompt. It is dismissed in the
                // subscriber whatever the outcome.
                val permissDialog = PermissionUtils.checkPermissionWithDialog(
                    this, permission,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于拍照和获取照片；"
                )
                // RxPermissions emits a single boolean for this request, true only when all three
                // permissions are granted.
                RxPermissions(this)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .subscribe { granted ->
                        permissDialog?.dismiss()
                        if (granted) {
                            // Menu type 1 opens the camera and type 2 the album, because selectPic
                            // receives clickType == 1 as its camera flag. Only the first result's
                            // compressed path is kept.
                            MoreMenuDialog(
                                mContext,
                                arrayListOf(DialogMenuBean("拍照上传", 1), DialogMenuBean("从相册选择", 2))
                            ) { menu ->
                                PictureSelectorUtils().selectPic(
                                    this,
                                    menu.clickType == 1,
                                    0,
                                    1,
                                    false,
                                    true,
                                    0,
                                    200,
                                    0,
                                    false
                                ) { result ->
                                    pictureUrl = result[0].compressPath
                                    // Only previews the local file. Nothing is uploaded until Save
                                    // is pressed.
                                    Glide.with(mContext).load(pictureUrl).into(binding.ivPicture)
                                    binding.tvUpload.visibility = View.GONE
                                    binding.ivDelete.visibility = View.VISIBLE
                                    binding.ivRefresh.visibility = View.VISIBLE
                                }
                            }.show()
                        } else {
                            // A denial offers a dialog, and result 2 opens the system settings
                            // page for this app.
                            OpenPermissionDialog(
                                mContext,
                                "选择图片需要读取储存卡、相机权限",
                            ) { result ->
                                if (result == 2) {
                                    // 跳转到系统设置权限页面
                                    AppUtil.toSettings(mContext)
                                }
                            }.show()
                        }
                    }
            } else if (view == binding.ivDelete) {
                // Result 2 confirms the delete. The UI is cleared immediately, then an empty value
                // is sent. On success, the updateChatData observer posts the event and finishes.
                PublicDialog(mContext) { result ->
                    if (result == 2) {
                        pictureUrl = ""

                        Glide.with(mContext).load(pictureUrl).into(binding.ivPicture)
                        binding.tvUpload.visibility = View.VISIBLE
                        binding.ivDelete.visibility = View.GONE
                        binding.ivRefresh.visibility = View.GONE

                        mViewModel.requestUpdateChat(3, "", true)
                    }
                }.setTitle("确定删除图片打招呼消息?").show()
            }
        }
    }

    /**
     * Back is refused during an upload for the same reason as the close icon.
     */
    override fun onBackPressed() {
        if (isUpdate) {
            showToast("正在上传图片")
            return
        }
        super.onBackPressed()
    }

}
