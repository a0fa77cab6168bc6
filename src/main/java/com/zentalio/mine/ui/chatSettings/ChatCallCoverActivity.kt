/*
 * Lets the user record, preview, upload and delete a short video kept in the profile's chatVideo
 * field, starting from the value stored in myInfo. A recording arrives on the "finishRecordVideo"
 * event, is rejected if longer than 15 seconds, and is otherwise uploaded through CommonViewModel.
 * The resulting file key is sent to MineViewModel.requestUpdateChat, and a successful update posts
 * "updateChatCover" and closes the page. The isUpdate flag ties these steps together: it is raised
 * when an upload starts and cleared when singleFileData reports the file, and while it is set the
 * close button, back key and every click are refused.
 */
package com.zentalio.mine.ui.chatSettings

import android.Manifest
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.support.myInfo
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.TelephonyUtil
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.qiNiu.ProgressListener
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.TextureVideoViewOutlineProvider
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityChatCallCoverBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud_file.OnProgressCallBack
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 聊天通话封面
 */
@Route(path = "/mine/ChatCallCoverActivity")
class ChatCallCoverActivity : BaseActivity<ActivityChatCallCoverBinding>() {

    /**
     * Created in initView, given its listener in initListener and released and nulled in
     * onDestroy, so every other use goes through a null-safe call.
     */
    private var mVodPlayer: TXVodPlayer?=null
    /**
     * True only between starting an upload in the recording observer and the singleFileData
     * result; it gates closing, back and click.
     */
    private var isUpdate = false
    private val mViewModel by viewModel<MineViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()

    /**
     * Holds the profile URL, a local path from the recorder, or empty after a delete; play, upload
     * and the success toast all read it.
     */
    private var videoUrl = ""
    override fun getLayoutId(): Int = R.layout.activity_chat_call_cover

    override fun init() {
        initImmersionBar(false)
        val bar = ImmersionBar.with(this)
        // The close icon obeys the upload flag the same way onBackPressed does.
        mBinding?.toolbarLayout?.run {
            toolbarLine.visibility = View.GONE
            bar.titleBar(clToolbar)
            toolbar.run {
                setNavigationIcon(R.drawable.ic_close_white)
                setNavigationOnClickListener {
                    if(isUpdate){
                        showToast("正在上传视频")
                    }else{
                        finish()
                    }
                }
            }
        }
        // Applied after titleBar so the toolbar padding is part of the bar configuration.
        bar.init()
    }

    override fun initView() {

        mBinding?.run {
            activity = this@ChatCallCoverActivity

            //初始化视频播放器
            mVodPlayer = TXVodPlayer(mContext)
            // Must be bound before ivPlay calls startVodPlay, since the player renders into this
            // view.
            mVodPlayer?.setPlayerView(tXCloudVideoView)

            // Rounds the video corners by 4dp; the outline only clips because clipToOutline is
            // enabled on the next line.
            tXCloudVideoView.outlineProvider = TextureVideoViewOutlineProvider(SizeUtils.dp2px(mContext, 4f).toFloat())
            tXCloudVideoView.clipToOutline = true

        }

    }

    override fun initListener() {
        mBinding?.run {
            mVodPlayer?.setVodListener(object : ITXVodPlayListener{
                override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
                    // 2004: 播放开始
                    if(event == 2004){
                        // Ends the spinner that ivPlay started, posting to the same
                        // loadingLiveData with only the first argument changed.
                        mViewModel.loadingLiveData.postValue(LoadingInfo(false, true))
                    }
                }

                override fun onNetStatus(player: TXVodPlayer, param: Bundle) {

                }

            })
        }
    }

    override fun initData() {
        mBinding?.run {
            val info = myInfo
            videoUrl = info.chatVideo
            // With no stored video only the upload entry is shown, and the player view keeps its
            // layout visibility.
            if (info.chatVideo.isNullOrEmpty()) {
                tvUpload.visibility = View.VISIBLE
                ivDelete.visibility = View.GONE
                ivPlay.visibility = View.GONE
            } else {
                tvUpload.visibility = View.GONE
                ivDelete.visibility = View.VISIBLE
                ivPlay.visibility = View.VISIBLE
                // Loads the video address into ivVideo as its preview image.
                Glide.with(mContext).load(info.chatVideo).into(ivVideo)
                tXCloudVideoView.visibility = View.VISIBLE
            }
        }

        // The payload is cast to String and treated as the recorded file path; the preview and
        // delete controls are shown before the length check.
        LiveEventBus.get<Any?>("finishRecordVideo").observe(this) { it ->
            videoUrl = it as String
            Glide.with(mContext).load(videoUrl).into(mBinding?.ivVideo!!)
            mBinding?.tvUpload?.visibility = View.GONE
            mBinding?.ivDelete?.visibility = View.VISIBLE
            mBinding?.ivPlay?.visibility = View.VISIBLE
            // Whole seconds from getLocalVideoDuration, for example 15.9 s gives 15 and passes,
            // 16.2 s gives 16 and is rejected; a failed read gives 0, which passes.
            val localVideoDuration = getLocalVideoDuration(videoUrl)
            DemoLog.d("xxlfc", "视频长度：$localVideoDuration")
            // A rejected video only shows a toast: the flag stays false and nothing is uploaded.
            if(localVideoDuration>15){
                showToast("视频长度不能超过15秒！")
            }else{
                // Raised before the upload starts so the controls lock at once.
                isUpdate = true
                mBinding?.llProgress?.visibility = View.VISIBLE
                mCommonViewModel.uploadImage2(this, videoUrl, "4", false,5,object : OnProgressCallBack{
                    override fun onProgress(value: Long, value2: Long, info: Any?) {
                        DemoLog.d("xxlfc","value:$value  value2:$value2")
                        // View changes are posted to the main thread because the progress callback
                        // is not assumed to run there.
                        runOnUiThread {
                            // value divided by value2, e.g. 512 and 2048 give 0.25, so the bar
                            // shows 25.
                            val progress: Double = value.toDouble() / value2.toDouble()

                            mBinding?.progressBar?.progress = (progress*100).toInt()
                            // The progress row hides once the ratio reaches 1.
                            if(progress>=1){
                                mBinding?.llProgress?.visibility = View.GONE
                            }
                        }
                    }
                })
            }
        }
    }


    override fun initViewModel() {
        // Shadows the nullable property with a non-null local for the lambdas below; with no
        // binding, no observer is registered at all.
        val mBinding = mBinding?:return
        mViewModel.run {
            loadingLiveData.observe(this@ChatCallCoverActivity) {
                if (it.needLoading) {
                    showLoading(it.loading, it.content)
                } else {
                    showLoading(false)
                }
            }

            updateChatData.observe(this@ChatCallCoverActivity) {
                when (it.dataState) {
                    // On success other screens are notified and the page closes; the toast appears
                    // only when a video is set, so a delete closes silently. Other states are
                    // ignored and the page stays open.
                    DataState.STATE_SUCCESS -> {
                        LiveEventBus.get<Any?>("updateChatCover").post(null)
                        if (videoUrl.isNotBlank()){
                            mViewModel.showToast("修改成功，审核成功后自动替换！")
                        }
                        finish()
                    }
                    else -> {

                    }
                }
            }
        }

        mCommonViewModel.run {
            loadingLiveData.observe(this@ChatCallCoverActivity){
                if(it.needLoading){
                    showLoading(it.loading)
                }else{
                    showLoading(false)
                }
            }


            // Stores the returned token (empty if absent) in Constants.qiNiuToken, then uploads
            // videoUrl and reveals the progress row.
            qiNiuTokenData.observe(this@ChatCallCoverActivity){
                if(it.dataState== DataState.STATE_SUCCESS){
                    val info = it.result as QiNiuInfo?
                    Constants.qiNiuToken = info?.data ?: ""

                    uploadVideo(videoUrl, "", false, object : ProgressListener {
                        override fun progress(key: String, position: Int, percent: Double, type: String) {
                            // percent is a fraction, so 0.6 shows as 60, and the row hides at 1 or
                            // more.
                            mBinding.progressBar.progress = (percent*100).toInt()
                            if(percent >= 1){
                                mBinding.llProgress.visibility = View.GONE
                            }
                        }
                    })
                    mBinding.llProgress.visibility = View.VISIBLE
                }
            }

            // Clears the upload lock, then saves the uploaded key prefixed with VIDEO_HTTP to the
            // profile.
            singleFileData.observe(this@ChatCallCoverActivity){
                isUpdate = false
                mViewModel.requestUpdateChat(6, NetWorkConstants.VIDEO_HTTP + it.key, true)
            }
        }

    }

    override fun click(view: View) {
        mBinding?.run {


            // While uploading, every click is swallowed.
            if(isUpdate){
                return  //更新视频时，不能操作
            }

            when (view) {


                tvUpload -> {
                    val rxPermissions = RxPermissions(this@ChatCallCoverActivity)
                    // The subscriber receives one combined boolean, which is true only when all
                    // four permissions are granted.
                    rxPermissions
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                        .subscribe {
                            if (it) {
                                ARouter.getInstance().build("/dynamic/TCVideoRecordActivity")
                                    .navigation()
                            } else {
                                OpenPermissionDialog(
                                    mContext,
                                    "拍摄视频封面需要读取储存卡、相机、录音权限"
                                ) {
                                    // Only a dialog result of 2 opens the app settings; any other
                                    // result just dismisses.
                                    if (it == 2) {
                                        AppUtil.toSettings(mContext)
                                    }
                                }.show()
                            }
                        }

                }


                ivDelete -> {
                    // After the dialog reports 2, the local state is reset and an empty value is
                    // sent, so the success observer closes the page without a toast.
                    PublicDialog(mContext) {
                        if (it == 2) {
                            videoUrl = ""
                            Glide.with(mContext).load(videoUrl).into(ivVideo)
                            tvUpload.visibility = View.VISIBLE
                            ivDelete.visibility = View.GONE
                            ivPlay.visibility = View.GONE
                            tXCloudVideoView.visibility = View.GONE
                            mViewModel.requestUpdateChat(6, "", true)
                        }
                    }.setTitle("确定删除视频介绍?").show()
                }

                ivPlay -> {
                    // The spinner stays up until the player reports playback start in
                    // initListener.
                    mViewModel.loadingLiveData.postValue(LoadingInfo(true, true))
                    tXCloudVideoView.visibility = View.VISIBLE
                    mVodPlayer?.startVodPlay(videoUrl)
                    // Only http addresses are also saved to local storage; local recorder paths
                    // are just played.
                    if(videoUrl.startsWith("http"))downChatVideoMp4(videoUrl)
                }

            }
        }
    }


    private fun downChatVideoMp4(chatVideo: String) {
        // Saves into a download folder under the app's external files directory, named from the
        // URL with getName and an ".mp4" suffix.
        val destFileDir = mContext.getExternalFilesDir(null).toString() + "/download/"
        val destFileName = getName(chatVideo, ".mp4")
        DownloadUtil.get().download(chatVideo,
            destFileDir,
            destFileName.toString(),
            object : DownloadUtil.OnDownloadListener {
                // The outcome is not used by this page; the download runs without feedback.
                override fun onDownloadSuccess(file: File) {}
                override fun onDownloading(progress: Int) {}
                override fun onDownloadFailed(e: Exception) {}
            })
    }

    /**
     * 获取本地视频的时长
     *
     * @param videoPath 视频的路径
     * @return 视频时长（秒），获取失败返回 0
     */
    fun getLocalVideoDuration(videoPath: String?): Int {
        // Stays 0 if any step throws, such as an unreadable path or missing duration metadata.
        var time = 0
        try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(videoPath)
            //获得视频时长
            val duration: String = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
            // Milliseconds to whole seconds by integer division, e.g. 15999 gives 15.
            time = duration.toInt() / 1000
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return time
    }

    override fun onBackPressed() {
       // Back is blocked with a toast for as long as the upload lock is held.
       if(isUpdate){
           showToast("正在上传视频")
           return
       }
        super.onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and dropped after the base cleanup, and the phone listener is
        // unregistered.
        mVodPlayer?.stopPlay(true)
        mVodPlayer = null
        TelephonyUtil.getInstance().uninitPhoneListener()
    }
}
