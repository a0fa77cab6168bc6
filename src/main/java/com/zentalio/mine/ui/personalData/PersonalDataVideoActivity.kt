/*
 * Edits the user's self-introduction video. It shows the existing video passed in the intent,
 * takes a newly recorded local file from a LiveEventBus event, rejects clips longer than 15
 * seconds, and uploads the rest through CommonViewModel while showing a progress bar. When the
 * upload reports its key, the key becomes a remote URL that is sent to
 * MineViewModel.requestUpdateUserDetail. A successful update is broadcast to other screens as a
 * PerfectMyVideoOrAudioBean. The isUpdate flag runs from the start of an upload until its result
 * arrives, and it blocks closing the screen and every click in that time.
 */
package com.zentalio.mine.ui.personalData

import android.Manifest
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.AppUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.TelephonyUtil
import com.zentalio.common.utils.qiNiu.ProgressListener
import com.zentalio.common.utils.qiNiu.QiNiuInfo
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.TextureVideoViewOutlineProvider
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.bean.PerfectMyVideoOrAudioBean
import com.zentalio.mine.databinding.ActivityBlindDateVideoBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud_file.OnProgressCallBack
import com.tencent.rtmp.TXVodPlayer
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description 编辑自我介绍
 */
@Route(path = "/mine/MyBlindDateVideoActivity")
class PersonalDataVideoActivity: BaseActivity<ActivityBlindDateVideoBinding>() {
    /**
     * mViewModel saves the profile change and mCommonViewModel does the file upload; init,
     * initView, initData and initViewModel observe both with this activity as lifecycle owner.
     */
    private val mViewModel by viewModel<MineViewModel>()
    private val mCommonViewModel by viewModel<CommonViewModel>()

    /**
     * Set true just before an upload starts and false only in the singleFileData observer, so the
     * close button, back press and click all refuse to act in between.
     */
    private var isUpdate: Boolean = false
    private var mVodPlayer: TXVodPlayer? = null

    /**
     * Holds the remote URL from the intent, then the local file path after recording, then the
     * remote URL built from the upload key; an empty value means no video and is also what a
     * delete sends to the server.
     */
    private var videoUrl: String = ""

    //本地路径
    private var localvideoUrl: String = ""

    override fun getLayoutId(): Int = R.layout.activity_blind_date_video

    /**
     * The navigation icon repeats the onBackPressed guard, so the screen can only be closed while
     * no upload is running.
     */
    override fun init() {
        initImmersionBar(false)
        val immersionBar = ImmersionBar.with(this)
        mBinding?.toolbarLayout?.run {
            toolbarLine.visibility = View.GONE
            // Offsets the toolbar by the status bar height; the settings take effect only when
            // immersionBar.init() runs at the end of this method.
            immersionBar.titleBar(clToolbar)

            toolbar.run {
                setNavigationIcon(R.drawable.ic_close_white)
                setNavigationOnClickListener {
                    if (isUpdate){
                        showToast("正在上传视频")
                    }else{
                        finish()
                    }
                }
            }
        }
        immersionBar.init()
    }


    override fun initView() {
        mBinding?.run {
            setActivity(this@PersonalDataVideoActivity)
            //播放器
            mVodPlayer = TXVodPlayer(mContext)
            // Binds the player to the on-screen video view; nothing plays until the play button
            // calls startVodPlay.
            mVodPlayer?.setPlayerView(tXCloudVideoView)
            // Clips the video view to an outline with 4dp corners; clipToOutline must be true for
            // the outline to apply.
            tXCloudVideoView.outlineProvider = TextureVideoViewOutlineProvider(SizeUtils.dp2px(mContext,4f).toFloat())
            tXCloudVideoView.clipToOutline = true
        }
    }

    override fun initData() {
        mBinding?.run {
            // A missing extra gives an empty string, which selects the "upload" layout; any other
            // value shows delete and play and loads a thumbnail.
            videoUrl = intent?.extras?.getString("result") ?:""
            if(videoUrl.isEmpty()){
                tvUpload.visibility = View.VISIBLE
                ivDelete.visibility = View.GONE
                ivPlay.visibility = View.GONE
            }else{
                tvUpload.visibility = View.GONE
                ivDelete.visibility = View.VISIBLE
                ivPlay.visibility = View.VISIBLE
                Glide.with(mContext).load(videoUrl).into(ivVideo)
                tXCloudVideoView.visibility = View.VISIBLE
            }
        }

        //接受视频
        LiveEventBus.get<String>("finishRecordVideo").observe(this) {
            // Both fields take the local path; localvideoUrl keeps it after videoUrl is later
            // replaced by the remote URL, so play still uses the file on disk.
            videoUrl = it
            localvideoUrl = videoUrl
            Glide.with(mContext).load(videoUrl).into(mBinding?.ivVideo!!)
            mBinding?.tvUpload?.visibility = View.GONE
            mBinding?.ivDelete?.visibility = View.VISIBLE
            mBinding?.ivPlay?.visibility = View.VISIBLE
            // Whole seconds, truncated: a 15.9 s clip gives 15 and passes, while 16.2 s gives 16
            // and is rejected; an unreadable file gives 0 and passes.
            var time=getLocalVideoDuration(videoUrl)
            DemoLog.d("xxlfc","视频长度："+time)
            if (time>15){
                showToast("视频长度不能超过15秒！")
                return@observe
            }

            // Raised before the upload call so that the lock covers the whole transfer.
            isUpdate = true
            //开始上传文件
            mBinding?.llProgress?.visibility = View.VISIBLE
            mCommonViewModel.uploadImage2(this,videoUrl,"4",false,5,object:OnProgressCallBack{
                override fun onProgress(value: Long, value2: Long, info: Any?) {
                    DemoLog.d("xxlfc","value:$value  value2:$value2")
                    //上传进度事件回调，此回调不在主线程，请勿直接使用其更新UI，若需更新 UI 请在 runOnUiThread 处理
                    runOnUiThread {
                        // Ratio of the two progress values, for example 512 of 1024 gives 0.5 and
                        // a bar at 50; reaching 1 hides the progress row. The Double division
                        // throws nothing when value2 is 0.
                        var progress: Double = value.toDouble() / value2
                        mBinding?.progressBar?.progress = (progress * 100).toInt()
                        if(progress >= 1){
                            mBinding?.llProgress?.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            mViewModel.run {
                // Shows or hides the loading indicator only when the event asks for it; otherwise
                // it always hides it.
                loadingLiveData.observe(this@PersonalDataVideoActivity){
                    if (it.needLoading){
                        showLoading(it.loading)
                    }else{
                        showLoading(false)
                    }
                }
                updateUserDetailData.observe(this@PersonalDataVideoActivity){
                    // Runs after both an upload and a delete; the toast appears only for a
                    // non-blank URL, and the event carries type 2 with the URL, which is empty
                    // after a delete.
                    if (it.dataState == DataState.STATE_SUCCESS){
                        if (videoUrl.isNotBlank()){
                            showToast("修改成功，审核成功后自动替换！")
                        }

                        LiveEventBus.get("perfectMyVideoOrAudio", PerfectMyVideoOrAudioBean::class.java).post(
                            PerfectMyVideoOrAudioBean(2,videoUrl)
                        )
                    }
                }
            }

            mCommonViewModel.run {
                loadingLiveData.observe(this@PersonalDataVideoActivity){
                    if (it.needLoading){
                        showLoading(it.loading)
                    }else{
                        showLoading(false)
                    }
                }

                qiNiuTokenData.observe(this@PersonalDataVideoActivity){ it ->
                    if (it.dataState == DataState.STATE_SUCCESS){
                        // The token is stored in the shared Constants.qiNiuToken before
                        // uploadVideo starts on the current videoUrl; a null result stores an
                        // empty string.
                        val data = (it.result as QiNiuInfo?)?.data ?:""
                        Constants.qiNiuToken = data
                        uploadVideo(videoUrl,"",false,object : ProgressListener{
                            override fun progress(
                                key: String,
                                position: Int,
                                percent: Double,
                                type: String
                            ) {
                                // percent is scaled by 100 for the bar, so 0.42 shows 42, and the
                                // row is hidden once percent reaches 1.
                                progressBar.progress = (percent * 100).toInt()
                                if(percent >= 1){
                                    llProgress.visibility = View.GONE
                                }
                            }
                        })
                        // The row is made visible after the upload call, so it reappears even if a
                        // progress callback already hid it.
                        llProgress.visibility = View.VISIBLE
                    }
                }

                singleFileData.observe(this@PersonalDataVideoActivity){
                    // The upload key is joined to the VIDEO_HTTP prefix to form the URL saved in
                    // the profile, and the lock is released first so the user can act again.
                    isUpdate = false
                    videoUrl = NetWorkConstants.VIDEO_HTTP + it.key

                    mViewModel.requestUpdateUserDetail(videoUrl = videoUrl)
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.run {
            // Every click is ignored while an upload is in progress.
            if(isUpdate){
                return@run
            }
            when(view){
                tvUpload -> {
                    val permiss = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
                    // The explanation dialog stays open while the system request runs and is
                    // dismissed in the result callback, whatever the result.
                    val permissDialog = PermissionUtils.checkPermissionWithDialog(this@PersonalDataVideoActivity,permiss,"存储权限:用于数据缓存和聊天数据的缓存；\n相机权限:用于拍照和图片选取；\n音频权限:用于聊天时发送语音消息和音视频通话时使用。")
                    // RxPermissions emits a single boolean that is true only when all four
                    // permissions are granted.
                    RxPermissions(this@PersonalDataVideoActivity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO).subscribe {
                        permissDialog?.dismiss()
                        if (it) {
                            //进入视频录制
                            ARouter.getInstance().build("/dynamic/TCVideoRecordActivity").navigation()
                        } else {
                            // On denial the dialog offers a shortcut to the app settings; callback
                            // type 2 is the confirm button.
                            OpenPermissionDialog(
                                mContext,
                                "选择视频需要读取储存卡、相机、录音权限"
                            ) { type ->
                                if (type == 2) {//去开启
                                    AppUtil.toSettings(mContext)
                                }
                            }.show()
                        }
                    }
                }
                ivDelete -> {
                    //删除视频
                    PublicDialog(mContext){type->
                        if (type==2){
                            // Resets the screen to the upload state and sends an empty URL, so the
                            // profile is updated without a video.
                            videoUrl = ""
                            Glide.with(mContext).load(videoUrl).into(ivVideo)
                            tvUpload.visibility = View.VISIBLE
                            ivDelete.visibility = View.GONE
                            ivPlay.visibility = View.GONE
                            tXCloudVideoView.visibility = View.GONE
                            mViewModel.requestUpdateUserDetail(videoUrl = videoUrl)
                        }
                    }.setTitle("确定删除视频介绍?").show()
                }
                ivPlay -> {
                    tXCloudVideoView.visibility = View.VISIBLE
                    DemoLog.d("xxlfc","localvideoUrl："+localvideoUrl+" \n videoUrl:"+videoUrl)
                    // Prefers the recorded local file, so a fresh recording plays without waiting
                    // for the remote copy.
                    if (localvideoUrl.isNotBlank()){
                        mVodPlayer?.startVodPlay(localvideoUrl)
                    }else{
                        mVodPlayer?.startVodPlay(videoUrl)
                    }
                }
            }
        }
    }

    /**
     * Back press follows the same upload guard as the toolbar close button.
     */
    override fun onBackPressed() {
        if (isUpdate){
            showToast("正在上传视频")
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback and drops the player before the activity goes away, so no playback
        // continues after the screen is closed.
        mVodPlayer?.stopPlay(true)
        mVodPlayer = null
        TelephonyUtil.getInstance().uninitPhoneListener()
    }

    // 获取视频时长的方法
    private fun getDuration(filePath: String?): String {
        // Prepares the file with MediaPlayer, logs any failure, then reads the duration, releases
        // the player and returns whole seconds as text, for example 12500 ms gives "12".
        val mediaPlayer = MediaPlayer()
        var duration = 0
        try {
            mediaPlayer.setDataSource(filePath)
            mediaPlayer.prepare()
        } catch (e: Exception) {
            Log.d("PictureSelectorUtils", "getDuration: $e")
        }
        duration = mediaPlayer.duration
        Log.d(TAG, "getDuration: $duration")
        mediaPlayer.release()
        return (duration / 1000).toString()
    }


    /**
     * Reads the duration metadata in milliseconds and truncates it to seconds, for example "15800"
     * gives 15; any exception, including missing metadata or a bad number, gives 0.
     */
    fun getLocalVideoDuration(videoPath: String?): Int {
        try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(videoPath)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!! //时长，单位毫秒
            return duration.toInt() / 1000
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

}
