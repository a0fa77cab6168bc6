/*
 * Binds a chat list header item that shows a mini profile card from a CustomTcrlMiniCardBean. The
 * caller first stores a loading flag and the card data with setLoadingStatus, and layoutViews then
 * reads those two fields, not its MessageInfo argument, to size the content frame and fill the
 * card. Rows are shown or hidden by the bean's sex, isReal, status and text fields. Audio length
 * is measured on a background thread and posted back through cwjHandler. Taps open other screens
 * through ARouter, play audio through AudioPlayer or preview images, and the private
 * downAnimationMp4 downloads a video into app storage and hands it to a GiftVideoView.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalio.common.R
import com.zentalio.common.bean.CustomTcrlMiniCardBean
import com.zentalio.common.ui.adapter.MiniCardPicAdapter
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.ImageUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.getRemark
import com.zentalio.common.widget.HorizontalPaddingDecoration
import com.zentalio.common.widget.giftPlayer.GiftVideoView
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every view is looked up once in init and reused each time the recycled holder is bound again.
 */
class MessageHeaderHolder2(itemView: View) : MessageBaseHolder(itemView) {
    /**
     * Written only by setLoadingStatus; when false, layoutViews collapses flContent to zero size.
     */
    private var mLoading = false
    /**
     * A null value hides the whole card; every card branch below dereferences it with !!, relying
     * on this check.
     */
    private var message: CustomTcrlMiniCardBean? = null
    private var flContent: FrameLayout
    private var clMiniCard: ConstraintLayout
    private var ivHeader: RoundedImageView
    private var tvName: TextView
    private var tvRealPeople: TextView
    private var tvRealName: TextView
    private var tvHomeTown: TextView
    private var tvIntroduction: TextView
    private var llAddress: LinearLayout
    private var llJob: LinearLayout
    private var tvDynamic: TextView
    private var llResources: LinearLayout
    private var tvTime: TextView
    private var llAudio: LinearLayout
    private var ivPlay: ImageView
    private var tvAddress: TextView
    private var tvJob: TextView
    private var recyclerView: RecyclerView

    private var mClGiftVideoView: ConstraintLayout
    private var mGiftVideoView: GiftVideoView

    /**
     * Milliseconds from MediaPlayer.duration, written by the background thread started in
     * layoutViews and reset to 0 on each bind when sex is 2.
     */
    private var duration = 0

    /**
     * A Handler built with no arguments uses the Looper of the thread that creates the holder; the
     * duration thread posts its text update through it.
     */
    val cwjHandler = Handler()

    init {
        flContent = itemView.findViewById(R.id.flContent)
        clMiniCard = itemView.findViewById(R.id.clMiniCard)
        ivHeader = itemView.findViewById(R.id.ivHeader)
        tvName = itemView.findViewById(R.id.tvName)
        tvRealPeople = itemView.findViewById(R.id.tvRealPeople)
        tvRealName = itemView.findViewById(R.id.tvRealName)
        tvHomeTown = itemView.findViewById(R.id.tvHomeTown)
        tvIntroduction = itemView.findViewById(R.id.tvIntroduction)
        llAddress = itemView.findViewById(R.id.llAddress)
        llJob = itemView.findViewById(R.id.llJob)
        tvDynamic = itemView.findViewById(R.id.tvDynamic)
        llResources = itemView.findViewById(R.id.llResources)
        tvTime = itemView.findViewById(R.id.tvTime)
        llAudio = itemView.findViewById(R.id.llAudio)
        ivPlay = itemView.findViewById(R.id.ivPlay)
        tvAddress = itemView.findViewById(R.id.tvAddress)
        tvJob = itemView.findViewById(R.id.tvJob)
        recyclerView = itemView.findViewById(R.id.recyclerView)
        mClGiftVideoView = itemView.findViewById(R.id.clGiftVideoView)
        mGiftVideoView = itemView.findViewById(R.id.giftVideoView)
    }

    /**
     * Only stores state, so it must run before layoutViews for the new values to show.
     */
    fun setLoadingStatus(loading: Boolean, data: CustomTcrlMiniCardBean?) {
        mLoading = loading
        message = data
    }

    override fun layoutViews(msg: MessageInfo, position: Int) {
        //消息布局
        val layoutParams = flContent.layoutParams as LinearLayout.LayoutParams
        // Loading gives the frame wrap-content height and full width; otherwise it gets 0 by 0 and
        // GONE so it takes no space.
        if (mLoading) {
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            flContent.visibility = VISIBLE
        } else {
            layoutParams.height = 0
            layoutParams.width = 0
            flContent.visibility = GONE
        }
        if (message == null) {
            clMiniCard.visibility = GONE
        } else {
            clMiniCard.visibility = VISIBLE
            clMiniCard.setOnClickListener {
                ARouter.getInstance()
                    .build("/home/PersonalDetailsActivity")
                    .withInt("userId", message!!.userId)
                    .navigation()
            }
            // The card fields are refilled on every bind because a recycled holder may still show
            // values from an earlier card.
            loadImage(rootView.context, ivHeader, message!!.headPortrait)
            tvName.text = message!!.nickName
            tvRealPeople.visibility = if (message!!.isReal == 1) VISIBLE else GONE
            tvRealName.visibility = if (message!!.status == 2) VISIBLE else GONE
            val remark = getRemark(
                message!!.age,
                message!!.height,
                message!!.weight
            )
            // When getRemark returns an empty result from age, height and weight, the bean's
            // remark moves up into the hometown line and the introduction is hidden; otherwise the
            // computed text goes on top and the bean's remark below it.
            if (TextUtils.isEmpty(remark)){
                tvHomeTown.text = message!!.remark
                tvIntroduction.visibility = View.GONE
            } else {
                tvHomeTown.text = remark
                tvIntroduction.text = message!!.remark
                tvIntroduction.visibility = View.VISIBLE
            }

            // For sex 1, the city and job rows show only when non-empty; a null value makes "" +
            // produce the text "null", but TextUtils.isEmpty treats null as empty, so that row is
            // hidden.
            if (message!!.sex == 1) {
                //地址
                llAddress.visibility =
                    if (TextUtils.isEmpty(message!!.city)) GONE else VISIBLE
                tvAddress.text = "" + message!!.city
                //工作
                llJob.visibility =
                    if (TextUtils.isEmpty(message!!.jobs)) GONE else VISIBLE
                tvJob.text = "" + message!!.jobs
                //语音留言（女）
                llAudio.visibility = GONE
            } else {
                // For every other sex value, address and job are hidden and the audio row shows
                // only if audioUrl is non-empty.
                llAddress.visibility = GONE
                llJob.visibility = GONE
                if (!TextUtils.isEmpty(message!!.audioUrl)) {
                    llAudio.visibility = VISIBLE
                } else {
                    llAudio.visibility = GONE
                }
            }

            //获取语音文件的总时长（女）
            val thread = Thread {
                try {
                    if (message!!.sex == 2){
                        duration = 0
                        if (!TextUtils.isEmpty(message!!.audioUrl)) {
                            val mediaPlayer = MediaPlayer()
                            mediaPlayer.setDataSource(
                                message!!.audioUrl
                            )
                            mediaPlayer.prepare()
                            duration = mediaPlayer.duration
                            if (duration > 0) {
                                // Integer division drops the fraction, for example 12500 ms
                                // becomes 12''; a zero duration leaves the earlier text in place.
                                cwjHandler.post { tvTime.text = "${duration / 1000}''" }
                            }
                        }
                    }
                } catch (e: IOException) {

                }
            }
            // A new thread starts on every bind of a card.
            thread.start()
            llAudio.setOnClickListener{
                // Any ongoing AudioPlayer playback is stopped first and the tap ends there, so a
                // tap while audio plays stops it and does not restart it.
                if (AudioPlayer.getInstance().isPlaying) {
                    AudioPlayer.getInstance().stopPlay()
                    return@setOnClickListener
                }
                ivPlay.setImageResource(R.drawable.play_voice_message_white)
                ivPlay.rotation = 180f
                // The cast needs the resource set just above to be an AnimationDrawable; the
                // animation runs until the completion callback stops it and sets a still frame.
                val drawable = ivPlay.drawable as AnimationDrawable
                drawable.start()
                AudioPlayer.getInstance().startPlay(
                    message!!.audioUrl
                ) { mp ->
                    drawable.stop()
                    ivPlay.setImageResource(R.drawable.voice_msg_playing_white_3)
                    ivPlay.rotation = 180f
                }
            }
            //动态
            tvDynamic.text = "Ta有${message!!.dynamicCount}条动态"
            // The count text is always set, but the row shows only when the count is above zero.
            tvDynamic.visibility = if(message!!.dynamicCount > 0)  VISIBLE else  GONE
            // Sex 1 picks one gradient background and every other value picks the other.
            tvDynamic.setBackgroundResource(
                if (message!!.sex == 1) R.drawable.bg_gradient_s_4493f9_e_dff1ff_a90_top_r12  else R.drawable.bg_gradient_s_ff596e_e_ffdfe3_a90_top_r12
            )
            tvDynamic.setOnClickListener{
                ARouter.getInstance()
                    .build("/home/PersonalDynamicActivity")
                    .withInt("userId", message!!.userId)
                    .navigation()
            }
            //展示相册
            if (TextUtils.isEmpty(message!!.resource)){
                // With no resource string the gallery row is hidden and its RecyclerView is not
                // touched.
                llResources.visibility = GONE
            } else {
                llResources.visibility = VISIBLE
                //添加分割线
                val mHorizontalSpaceItemDecoration = HorizontalPaddingDecoration(
                    rootView.context, R.dimen.dp_6
                )
                // A spacing decoration is added only when none exists, so binding the same
                // recycled view again does not stack extra spacing.
                if (recyclerView.itemDecorationCount > 0) {
                    recyclerView.getItemDecorationAt(0)
                } else {
                    recyclerView.addItemDecoration(mHorizontalSpaceItemDecoration)
                }
                //适配展示Resources
                val miniCardPicAdapter = MiniCardPicAdapter(null)
                recyclerView.adapter = miniCardPicAdapter
                val resources =
                    message!!.resource!!.split("\\|").toTypedArray()

                // Each piece of the split resource string becomes one item of the adapter's list.
                miniCardPicAdapter.setList(listOf(*resources))
                // Only taps on clItem inside an image item reach the listener below.
                miniCardPicAdapter.addChildClickViewIds(R.id.clItem)
                miniCardPicAdapter.setOnItemChildClickListener(object :
                    OnItemChildClickListener {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        when (view.id) {
                            R.id.clItem -> {
                                //查看大图
                                if (ActivityPageManager.getInstance().currentActivity == null){
                                    // With no tracked current activity the preview cannot open,
                                    // and the tap is ignored.
                                    return
                                }
                                // The preview gets the adapter's full list and opens at the tapped
                                // position.
                                ImageUtils().showImagePreview(
                                    ActivityPageManager.getInstance().currentActivity,
                                    miniCardPicAdapter.data,
                                    position
                                )
                            }
                            else -> {}
                        }
                    }
                })
            }
        }
    }

    /**
     * 下载mp4
     * @param giftVideoView GiftVideoView
     */
    private fun downAnimationMp4(
        animation: String,
        giftVideoView: GiftVideoView
    ){
        // Files go into a download folder under the app's external files directory.
        var destFileDir = "${rootView.context.getExternalFilesDir(null)}/download/"
        // The file name is taken from the animation URL through getName with an .mp4 suffix, so
        // the same URL maps to the same cached file.
        var destFileName = animation.getName(".mp4").toString()
        DownloadUtil.get().download(
            animation, destFileDir,
            destFileName,
            object : DownloadUtil.OnDownloadListener {
                /**
                 * 下载成功
                 * @param file File
                 */
                override fun onDownloadSuccess(file: File) {
                    // The view update is launched on the Main dispatcher so the GiftVideoView is
                    // touched on the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        giftVideoView.setVideoFromSD(file.path)
                    }
                }
                /**
                 * 下载进度
                 * @param progress Int
                 */
                override fun onDownloading(progress: Int) {

                }
                /**
                 * 下载异常
                 * @param e Exception
                 */
                override fun onDownloadFailed(e: Exception) {
                    //无网络也播放sd中的缓存
                    GlobalScope.launch(Dispatchers.Main) {
                        // After a failed download, a cached file from an earlier download is
                        // played if both the folder and the file exist; otherwise the view streams
                        // straight from the URL.
                        val file = File(destFileDir)
                        if (file.exists()) {
                            val file1 = File(file, destFileName)
                            if (file1.exists()) {
                                giftVideoView.setVideoFromSD(file1.path)
                            } else {
                                giftVideoView.setVideoByUrl(animation)
                            }
                        } else {
                            giftVideoView.setVideoByUrl(animation)
                        }
                    }
                }
            }
        )
    }
}
