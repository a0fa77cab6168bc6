/*
 * Shows a modal dialog for one mount: it inflates a data-bound layout, plays the mount's animation
 * video in a looping GiftVideoView, and fills the name, price and two action buttons from the
 * item's lvNumber and the logged-in user's lvMember. Tapping a button calls the caller's
 * useListener or renewListener and then closes the dialog, while the close icon only dismisses it.
 * The video is fetched through DownloadUtil into the app's external files download folder. If that
 * fails, the code plays an earlier saved copy with the same name, or streams the URL itself.
 */
package com.zentalio.mine.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.giftPlayer.AlphaMode
import com.zentalio.common.widget.giftPlayer.GiftVideoView
import com.zentalio.mine.R
import com.zentalio.mine.bean.MountItemBean
import com.zentalio.mine.databinding.DialogSelectMountBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 选座骑乘弹窗
 */
class SelectMountDialog(context: Context, private val mountItemBean: MountItemBean, val useListener: () -> Unit, val renewListener: () -> Unit) : Dialog(context, R.style.StDialog) {

    /**
     * Set once in initViews; every later access asserts it is non-null with !!.
     */
    private var mBinding: DialogSelectMountBinding? = null

    /**
     * Runs during construction, so the whole UI and the video download are set up before show() is
     * called.
     */
    init {
        initViews()
    }

    /**
     * 页面配置
     */
    private fun initViews() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_mount, null, false)
        setContentView(mBinding!!.root)
        window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // Back presses and outside taps are both ignored, so the dialog closes only through its
        // buttons or the close icon.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        if (mBinding == null) {
            return
        }
        val mountItemBean = mountItemBean
        // The video is read with alpha in the left half and colour in the right half, so the asset
        // must be encoded that way.
        mBinding!!.giftVideoView.setAlphaMode(AlphaMode.LeftAlphaRightColor)
        downMountMp4(mountItemBean.mountsURL, mBinding!!.giftVideoView)
        // lvNumber 1 to 3 marks a tier-exclusive mount: no price is shown, and use or renew is
        // offered only when the user's lvMember reaches that tier, otherwise the left button
        // offers membership. 0 is an ordinary paid mount. Any other value leaves the text views as
        // the layout set them.
        when (mountItemBean.lvNumber) {
            1 -> { //子爵专属
                mBinding!!.tvName.text = "子爵专属"
                mBinding!!.tvPrice.text = ""
                if (loginInfo.lvMember >= 1) {
                    mBinding!!.tvLeft.text = "立即使用"
                    mBinding!!.tvRight.visibility = View.VISIBLE
                    mBinding!!.tvRight.text = "续费"
                } else {
                    mBinding!!.tvLeft.text = "开通会员"
                    mBinding!!.tvRight.visibility = View.GONE
                }
            }
            2 -> { //伯爵专属
                mBinding!!.tvName.text = "伯爵专属"
                mBinding!!.tvPrice.text = ""
                if (loginInfo.lvMember >= 2) {
                    mBinding!!.tvLeft.text = "立即使用"
                    mBinding!!.tvRight.visibility = View.VISIBLE
                    mBinding!!.tvRight.text = "续费"
                } else {
                    mBinding!!.tvLeft.text = "开通会员"
                    mBinding!!.tvRight.visibility = View.GONE
                }
            }
            3 -> { //侯爵专属
                mBinding!!.tvName.text = "侯爵专属"
                mBinding!!.tvPrice.text = ""
                // This tier checks equality, so only lvMember exactly 3 qualifies; for example,
                // lvMember 2 gets the membership prompt.
                if (loginInfo.lvMember == 3) {
                    mBinding!!.tvLeft.text = "立即使用"
                    mBinding!!.tvRight.visibility = View.VISIBLE
                    mBinding!!.tvRight.text = "续费"
                } else {
                    mBinding!!.tvLeft.text = "开通会员"
                    mBinding!!.tvRight.visibility = View.GONE
                }
            }
            0 -> {
                mBinding!!.tvName.text = mountItemBean.name
                // The price is formatted by showMoney, then the gold-per-30-days label is
                // appended.
                mBinding!!.tvPrice.text = showMoney(mountItemBean.price.toString()) + "金币/30天"
                // isBuy 0 means the mount is not owned, so only the buy-and-use button shows; any
                // other value shows use plus a 30-day renewal.
                if (mountItemBean.isBuy == 0) {
                    mBinding!!.tvLeft.text = "购买并使用"
                    mBinding!!.tvRight.visibility = View.GONE
                } else {
                    mBinding!!.tvLeft.text = "立即使用"
                    mBinding!!.tvRight.visibility = View.VISIBLE
                    mBinding!!.tvRight.text = "续费30天"
                }
            }
        }
        //立即使用/购买按钮
        mBinding!!.tvLeft.onSingleClick {
            // The listener runs before dismiss, so the caller acts while the dialog is still
            // showing.
            useListener.invoke()
            dismiss()
        }
        //续费
        mBinding!!.tvRight.onSingleClick {
            renewListener.invoke()
            dismiss()
        }
        //关闭
        mBinding!!.ivClose.onSingleClick {
            dismiss()
        }
    }
    /**
     * 下载坐骑mp4
     */
    private fun downMountMp4(mountLogo: String,videoview: GiftVideoView) {
        var destFileDir = "${context.getExternalFilesDir(null)}/download/"
        // getName derives the local file name from the URL with a .mp4 extension, and the failure
        // path reuses this name to find an earlier copy.
        var destFileName = getName(mountLogo,".mp4").toString()
        DownloadUtil.get().download(mountLogo,destFileDir,destFileName,object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                // View calls run on Dispatchers.Main, whichever thread DownloadUtil calls back on.
                GlobalScope.launch(Dispatchers.Main) {
                    videoview.setVideoFromSD(file.path)
                    // Reloading the same path when playback ends makes the animation loop.
                    videoview.setOnVideoEndedListener {
                        videoview.setVideoFromSD(file.path)
                    }
                }
            }
            override fun onDownloading(progress: Int) {}

            // Fallback order is a local file kept from an earlier successful download, else
            // streaming from mountLogo; both branches loop the same way as the success path.
            override fun onDownloadFailed(e: Exception) {
                GlobalScope.launch(Dispatchers.Main) {
                    var mFile = File(destFileDir)
                    if (mFile.exists()){
                        var storageFile = File(mFile,destFileName)
                        if (storageFile.exists()){
                            videoview.setVideoFromSD(storageFile.path)
                            videoview.setOnVideoEndedListener {
                                videoview.setVideoFromSD(storageFile.path)
                            }
                        }else{
                            videoview.setVideoByUrl(mountLogo)
                            videoview.setOnVideoEndedListener {
                                videoview.setVideoByUrl(mountLogo)
                            }
                        }
                    }else{
                        videoview.setVideoByUrl(mountLogo)
                        videoview.setOnVideoEndedListener {
                            videoview.setVideoByUrl(mountLogo)
                        }
                    }
                }
            }
        })
    }
}
