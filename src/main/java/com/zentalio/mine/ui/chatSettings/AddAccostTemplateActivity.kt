/*
 * Lets the user build or edit a greeting template made of text, a recorded voice clip and a
 * picture, then saves it through MineViewModel. When the intent carries a "result" JSON extra,
 * initData fills the fields from it, saving becomes an update instead of a create, and the delete
 * action is shown. Recording runs through the AudioPlayer singleton while a HandlerThread ticks a
 * seconds counter. recordComplete and the picture picker store a local path and start an upload,
 * and the singleFileData observer later swaps that path for the remote address. A successful
 * create, update or delete posts a LiveEventBus event and finishes the screen, and finish stops
 * any recording or playback.
 */
package com.zentalio.mine.ui.chatSettings

import com.alibaba.android.arouter.facade.annotation.Route
import com.zentalio.common.utils.PictureSelectorUtils
import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.HandlerThread
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.UploadType
import com.zentalio.common.network.DataState
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.PermissionUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.MoreMenuDialog
import com.zentalio.common.widget.dialog.OpenPermissionDialog
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.bean.AccostedTemplateBean
import com.zentalio.mine.databinding.ActivityAddAccostTemplateBinding
import com.zentalio.mine.viewModel.MineViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/AddAccostTemplateActivity")
class AddAccostTemplateActivity : BaseActivity<ActivityAddAccostTemplateBinding>() {

    /**
     * Parsed from the "result" extra. Non-null means edit mode, which routes the save to
     * requestUpdateTemplate and supplies the id for delete.
     */
    private var accostedTemplateBean: AccostedTemplateBean? = null
    /**
     * Holds either a local recording path or, after upload, the remote address. Empty means no
     * voice, which the save check, the audio button and back handling all test.
     */
    private var audioUrl = ""
    /**
     * Same as audioUrl but for the picture: a local picked path, then the remote address once the
     * upload reports back, or empty when none.
     */
    private var pictureUrl = ""
    /**
     * True while a recording is in progress, so the next tap on the audio area stops it instead of
     * starting another.
     */
    private var audioRecord = false
    /**
     * Length in milliseconds, from the template or from AudioPlayer. recordComplete rejects
     * anything under 1000.
     */
    private var audioDuration = 0
    /**
     * Set when playback starts and cleared by the playback completion callback. While true, the
     * clip cannot be removed.
     */
    private var isPlayAudio = false
    /**
     * 1 selects the voice upload and 2 the image upload when a token arrives on qiNiuTokenData.
     */
    private var uploadType = 1
    /**
     * Seconds elapsed in the current recording, shown in tvDuration.
     */
    private var mTimeCount = 0
    /**
     * Created and started in initView. Its looper backs mTimeHandler, so the counter ticks off the
     * main thread.
     */
    private var mTimeHandlerThread: HandlerThread? = null
    private var mTimeHandler: Handler? = null
    /**
     * Non-null exactly while the counter is scheduled. showTimeCount and stopTimeCount use it as
     * the running flag.
     */
    private var mTimeRunnable: Runnable? = null

    private val mViewModel : MineViewModel by viewModel()
    private val mCommonViewModel : CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_accost_template
    }

    override fun init() {
        initImmersionBar()
        // The title bar and keyboard listener are configured on this builder first, and
        // mImmersionBar.init() at the end applies them together.
        val mImmersionBar = ImmersionBar.with(this)
        mBinding?.run {
            toolbarLayout.run {
                mImmersionBar.titleBar(this.clToolbar)
                toolbar.run {
                    setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                    setNavigationIcon(R.drawable.ic_arrow_black)
                    setNavigationOnClickListener {
                       onBackPressed()
                    }
                }
                tvTitle.text = "添加模板"
                tvSure.run {
                    // The toolbar's confirm button is reused as the delete action. It stays hidden
                    // unless initData finds a template to edit.
                    text = "删除"
                    onSingleClick {
                        PublicDialog(mContext) {
                            if (it == 2) {
                                // Only the dialog callback value 2 sends the request. The !!
                                // relies on this button being made visible only in initData, where
                                // the template bean is parsed.
                                mViewModel.requestDeleteTemplate(accostedTemplateBean!!.id)
                            }
                        }.setTitle("请再次确认删除此搭讪模板").show()
                    }
                }
            }
            // Hides the bottom bar while the soft keyboard is up and shows it again when the
            // keyboard closes.
            mImmersionBar.setOnKeyboardListener { isPopup, _ ->
                mBinding?.llBottom?.visibility = if(isPopup) View.GONE else View.VISIBLE
            }
        }
        mImmersionBar.init()
    }

    override fun initView() {
        mBinding?.run {
            // Hands the activity to the layout's data binding variable.
            activity = this@AddAccostTemplateActivity
            // mTimeHandler exists only after this runs. showTimeCount posts nothing while it is
            // null, so the timer depends on initView having run.
            mTimeHandlerThread = HandlerThread("time-count-thread").apply {
                start()
                mTimeHandler = Handler(looper)
            }
        }
    }

    override fun initListener() {
        mBinding?.run {
            etSayHi.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    override fun initData() {
        mBinding?.run {
            intent?.run {
                extras?.run {
                    // The extra's presence alone switches the screen to edit mode: delete becomes
                    // visible and the fields are filled from the JSON.
                    this.getString("result")?.let {
                        toolbarLayout.tvSure.visibility = View.VISIBLE
                        accostedTemplateBean = Gson().fromJson(it, AccostedTemplateBean::class.java)
                        accostedTemplateBean?.run {
                            etSayHi.setText(contentText)
                            audioUrl = accostedTemplateBean!!.voiceUrl
                            audioDuration = accostedTemplateBean!!.voiceLength
                            if (!audioUrl.isNullOrEmpty()){
                                // Stored milliseconds are shown as whole seconds, for example
                                // 65000 gives 65 and displays "01:05″".
                                tvDuration.text = getShowTime(audioDuration/1000)
                                ivDeleteAudio.visibility = View.VISIBLE
                            }
                            pictureUrl = accostedTemplateBean!!.imageUrl
                            if (!pictureUrl.isNullOrEmpty()){
                                // An existing image replaces the add placeholder and reveals the
                                // delete icon, the same state the picker leaves behind.
                                loadImage(mContext,ivCover,pictureUrl)
                                ivPictureAdd.visibility = View.GONE
                                ivDelete.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViewModel() {
        mBinding?.run {
            // The loading overlay follows the view model's state only when needLoading is set.
            // Otherwise it is forced off.
            mViewModel.loadingLiveData.observe(this@AddAccostTemplateActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }.also {
                mViewModel.createTemplateData.observe(this@AddAccostTemplateActivity){
                    if (it.dataState == DataState.STATE_SUCCESS){
                        // A null payload on "refreshAccostTemplate" tells any observer to reload
                        // the template list.
                        LiveEventBus.get<Any?>("refreshAccostTemplate").post(null)
                        mViewModel.showToast("模板添加完成")
                        finish()
                    }
                }
                mViewModel.updateTemplateData.observe(this@AddAccostTemplateActivity){
                    if (it.dataState == DataState.STATE_SUCCESS){
                        LiveEventBus.get<Any?>("refreshAccostTemplate").post(null)
                        mViewModel.showToast("模板编辑完成")
                        finish()
                    }
                }
                mViewModel.deleteTemplateData.observe(this@AddAccostTemplateActivity){
                    if (it.dataState == DataState.STATE_SUCCESS){
                        // Posts the removed template's id as an Int. The bean is non-null here
                        // because delete can only be triggered in edit mode.
                        LiveEventBus.get("deleteAccostTemplate", Int::class.java).apply {
                            post(accostedTemplateBean!!.id)
                        }
                        finish()
                    }
                }
            }
            mCommonViewModel.loadingLiveData.observe(this@AddAccostTemplateActivity) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }.also {
                // Stores the returned token in Constants.qiNiuToken, then starts the upload chosen
                // by uploadType using the current local path.
                mCommonViewModel.qiNiuTokenData.observe(this@AddAccostTemplateActivity) {
                    if (it.dataState == DataState.STATE_SUCCESS) {
                        Constants.qiNiuToken = it.result?.data ?: ""
                        if (uploadType == 1){
                            mCommonViewModel.uploadVoice(audioUrl, UploadType.TYPE_VOICE, true)
                        }else{
                            mCommonViewModel.uploadImage(pictureUrl, UploadType.TYPE_0, true, mContext)
                        }
                    }
                }
                mCommonViewModel.singleFileData.observe(this@AddAccostTemplateActivity) {
                    if (it.type == UploadType.TYPE_VOICE){
                        // The key is appended to IMAGE_HTTP, so a save after this point sends the
                        // remote address. A save made before it arrives sends whatever path is
                        // stored then.
                        audioUrl = NetWorkConstants.IMAGE_HTTP + it.key
                        DemoLog.d("xxlfc","audioUrl:$audioUrl")
                    }else{
                        pictureUrl = NetWorkConstants.IMAGE_HTTP + it.key
                        DemoLog.d("xxlfc","pictureUrl:$pictureUrl")
                    }
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.run {
            // Save needs at least two of text, voice and picture. For example, text plus picture
            // gives count 2 and saves, while text alone gives 1 and shows a toast.
            if (view == tvAdd){
                val sayHi = etSayHi.text.toString()
                var count = 0
                if (sayHi.isNotEmpty()){
                    count += 1
                }
                if (audioUrl.isNotEmpty()){
                    count += 1
                }
                if (pictureUrl.isNotEmpty()){
                    count += 1
                }
                if (count > 1){
                    // With a loaded template, the update is sent with its id. Without one, a new
                    // template is created.
                    accostedTemplateBean?.run {
                        mViewModel.requestUpdateTemplate(id,sayHi,audioDuration,audioUrl,pictureUrl)
                    } ?: mViewModel.requestCreateTemplate(sayHi,audioDuration,audioUrl,pictureUrl)
                }else{
                    showToast("至少要完善两项")
                }
            }else if (view == llAudio) { // 录音
                // RxPermissions emits a single Boolean here, true only when every requested
                // permission is granted.
                RxPermissions(this@AddAccostTemplateActivity).request(
                    /*需要申请的权限 后面可以添加多个权限*/
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ).subscribe { granted: Boolean ->
                    if (granted) {
                        // With no clip yet, the audio area records. Once a clip exists, it plays
                        // the clip instead.
                        if (audioUrl.isEmpty()) {
                            // The second tap stops the recorder. The result arrives through the
                            // startRecord callback, which calls recordComplete.
                            if (audioRecord) {
                                audioRecord = false
                                llAudio.setBackgroundResource(R.drawable.bg_ffffff_r20)
                                AudioPlayer.getInstance().stopRecord()
                            } else {
                                audioRecord = true
                                // Starts the on-screen seconds counter at 00:00. The real duration
                                // is read later from AudioPlayer, not from this counter.
                                showTimeCount()
                                llAudio.setBackgroundResource(R.drawable.bg_ffe9e9_r20)
                                ivAudio.setImageResource(R.drawable.ic_add_accost_audio_pause)
                                ivDeleteAudio.visibility = View.GONE
                                tvAudioTip.visibility = View.VISIBLE
                                tvDuration.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF7B8B))
                                AudioPlayer.getInstance().startRecord { success: Boolean ->
                                    recordComplete(
                                        success
                                    )
                                }
                            }
                        }else{
                            // Any current playback is stopped first, so repeated taps restart the
                            // clip from the beginning.
                            if (AudioPlayer.getInstance().isPlaying){
                                AudioPlayer.getInstance().stopPlay()
                            }
                            ivAudio.setImageResource(R.drawable.play_voice_add_accost_template)
                            // Assumes the play_voice resource is an animation list, because the
                            // cast fails otherwise.
                            val drawable = ivAudio.drawable as AnimationDrawable
                            drawable.start()
                            AudioPlayer.getInstance().startPlay(audioUrl
                            ) {
                                isPlayAudio = false
                                // The completion callback's UI work is posted to the view, so it
                                // runs on the main thread even if AudioPlayer calls back on
                                // another one.
                                ivAudio.post {
                                    drawable.stop()
                                    ivAudio.setImageResource(R.drawable.voice_msg_playing_black_3)
                                }
                            }
                            isPlayAudio = true
                        }
                    } else {
                        // 已拒绝权限 弹权限提示框
                        OpenPermissionDialog(mContext,"设置美颜需要读取储存卡、录音、摄像头权限") {
                            mBinding?.run {
                                ivPictureAdd.visibility = View.VISIBLE
                                ivDelete.visibility = View.GONE
                            }
                        }.show()
                    }
                }
            } else if (view == ivDeleteAudio){
                // Removal is refused during playback. isPlayAudio is only cleared by the
                // completion callback.
                if (isPlayAudio){
                    showToast("正在播放语音")
                    return
                }
                // Clearing audioUrl returns the audio area to recording mode on the next tap.
                audioUrl = ""
                ivDeleteAudio.visibility = View.GONE
                tvDuration.text = "点击录制语音"
                tvDuration.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                ivAudio.setImageResource(R.drawable.playing_add_accost_audio_3)
            } else if (view == ivCover) {
                // 头像
                val mPermissionList = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, //存储
                    Manifest.permission.READ_EXTERNAL_STORAGE, //存储
                    Manifest.permission.CAMERA
                )
                // An explanation dialog is shown while the system request is pending and dismissed
                // as soon as the result arrives.
                val dialog = PermissionUtils.checkPermissionWithDialog(
                    this@AddAccostTemplateActivity, mPermissionList,
                    "存储权限:用于数据缓存和聊天数据的缓存；\n" +
                            "相机权限:用于聊天时拍照和视频通话；"
                )
                RxPermissions(this@AddAccostTemplateActivity).request(
                    /*需要申请的权限 后面可以添加多个权限*/
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ).subscribe { granted: Boolean ->
                    dialog?.dismiss()
                    if (granted) {
                        // 已同意
                        val list = arrayListOf<DialogMenuBean>().apply {
                            add(DialogMenuBean("拍照上传",1))
                            add(DialogMenuBean("从相册选择",2))
                        }
                        // Menu item 1 passes true, which is the camera path. Item 2 passes false,
                        // which picks from the album.
                        MoreMenuDialog(mContext,list, menuClickListener = { actionValue ->
                            uploadType = 2
                            PictureSelectorUtils().selectPic(
                                this@AddAccostTemplateActivity,
                                actionValue.clickType == 1,
                                0,
                                1,
                                false,
                                true,
                                0,
                                200,
                                0,
                                false
                            ) { result ->
                                val path = result[0].compressPath ?: result[0].realPath
                                pictureUrl = path
                                loadImage(mContext, ivCover, path)
                                ivPictureAdd.visibility = View.GONE
                                ivDelete.visibility = View.VISIBLE
                                // The upload starts at once, and the singleFileData observer later
                                // overwrites pictureUrl with the remote address.
                                mCommonViewModel.uploadImage2(this@AddAccostTemplateActivity, path, UploadType.TYPE_0, true)
                            }
                        }).show()
                    } else {
                        // 已拒绝权限 弹权限提示框
                        OpenPermissionDialog(mContext,"选择头像需要读取储存卡、相机权限") {
                            mBinding?.run {
                                ivPictureAdd.visibility = View.VISIBLE
                                ivDelete.visibility = View.GONE
                            }
                        }.show()
                    }
                }
            } else if (view == ivDelete){
                // Empties pictureUrl and loads that empty value into ivCover so the old image is
                // replaced, then restores the add placeholder.
                pictureUrl = ""
                Glide.with(mContext).load(pictureUrl).into(ivCover)
                ivPictureAdd.visibility = View.VISIBLE
                ivDelete.visibility = View.GONE
            }
        }
    }

    // region 录音
    private fun recordComplete(success: Boolean) {
        // Called from the startRecord callback. A failure or zero duration ends with status 5, and
        // under 1000 ms ends with status 4. Otherwise it keeps the file path, sets uploadType to 1
        // and starts the voice upload.
        mBinding?.run {
            tvAudioTip.visibility = View.GONE
            stopTimeCount()
            // AudioPlayer reports the length in milliseconds. That value is what save later sends
            // as the voice length.
            audioDuration = AudioPlayer.getInstance().duration
            if (!success || audioDuration == 0) {
                stopAbnormally(5) // 录音失败
                return
            }
            // 最小时长是1秒
            if (audioDuration < 1000) {
                stopAbnormally(4) // 录音太短
                return
            }
            ivAudio.setImageResource(R.drawable.playing_add_accost_audio_3)
            llAudio.setBackgroundResource(R.drawable.bg_ffffff_r20)
            tvDuration.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
            audioRecord = false
            ivDeleteAudio.visibility = View.VISIBLE
            audioUrl = AudioPlayer.getInstance().getPath()
            uploadType = 1
            mCommonViewModel.uploadVoice2(mContext, audioUrl, UploadType.TYPE_VOICE, true, 6)
        }
    }

    /**
     * 录制异常停止
     */
    private fun stopAbnormally(status: Int) {
        // UI updates are posted to the root view so they reach the main thread. Status 4 shows the
        // too-short message, and any other status shows the failure message.
        mBinding?.run {
            root.post(Runnable {
                if (status == 4) {
                    showToast(getString(R.string.say_time_short))
                } else {
                    showToast(getString(R.string.record_fail))
                }
                audioRecord = false
                tvDuration.text = "点击录制语音"
            })
        }
    }

    private fun showTimeCount() { // 计时
        // Prevents a second runnable from being scheduled while one is already ticking.
        if (mTimeRunnable != null) {
            return
        }
        mTimeCount = 0
        mBinding?.tvDuration?.text = getShowTime(mTimeCount)
        if (mTimeRunnable == null) {
            // Runs on the timer thread: it increments the count, pushes the text to the UI thread
            // and reschedules itself every second until stopTimeCount removes it.
            mTimeRunnable = object : Runnable {
                override fun run() {
                    mTimeCount++
                    runOnUiThread(Runnable {
                        mBinding?.tvDuration?.text = getShowTime(mTimeCount)
                    })
                    mTimeHandler!!.postDelayed(mTimeRunnable!!, 1000)
                }
            }
        }
        if (mTimeRunnable != null && mTimeHandler != null) {
            mTimeHandler?.postDelayed(mTimeRunnable!!, 1000) //开始计时
        }
    }

    /**
     * Removing the callback and nulling the runnable lets the next showTimeCount start again from
     * zero.
     */
    private fun stopTimeCount() {
        if (mTimeRunnable != null && mTimeHandler != null) {
            mTimeHandler?.removeCallbacks(mTimeRunnable!!)
        }
        mTimeRunnable = null
    }


    private fun getShowTime(count: Int): String {
        // Splits seconds into minutes and seconds, for example 125 gives "02:05″". Minutes are not
        // capped, so 3600 gives "60:00″".
        return String.format("%02d:%02d″", count / 60, count % 60)
    }
    // endregion

    override fun onBackPressed() {
        mBinding?.run {
            // Leaves at once when nothing has been entered. Otherwise a confirm dialog appears,
            // and only its value 2 leaves.
            if (audioUrl.isEmpty() && pictureUrl.isEmpty() && etSayHi.text.toString().isEmpty()){
                super.onBackPressed()
            }else{
                PublicDialog(mContext){
                    if (it == 2){
                        super.onBackPressed()
                    }
                }.setTitle("是否放弃编辑？").show()
            }
        }
    }
    override fun finish() {
        // Both the recording and playback on the shared AudioPlayer singleton are stopped before
        // the screen closes, whatever path led to finish.
        AudioPlayer.getInstance().stopRecord()
        AudioPlayer.getInstance().stopPlay()
        super.finish()
    }
}
