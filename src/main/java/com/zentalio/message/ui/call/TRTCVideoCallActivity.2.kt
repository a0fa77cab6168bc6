package com.zentalio.message.ui.call

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.Constents
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.HomeWatcher
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.giftPlayer.AlphaMode
import com.zentalio.message.R
import com.zentalio.message.databinding.ActivityTrtcVideoBinding
import com.zentalio.message.service.FloatVideoWindowService
import com.tencent.liteav.demo.beauty.utils.ResourceUtils
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.ui.videolayout.TRTCVideoLayout
import com.tencent.rtmp.TXVodPlayer
import java.util.Random

class TRTCVideoCallActivity : BaseActivity<ActivityTrtcVideoBinding>() {
    override fun getLayoutId() = R.layout.activity_trtc_video

    private lateinit var bottomCameraClose: Drawable
    private lateinit var bottomCameraOpen: Drawable
    private lateinit var cameraClose: Drawable
    private lateinit var cameraOpen: Drawable
    private var isRemoteUserEnterRoom = 0
    var mCallType = 0
    private var mHomeWatcher: HomeWatcher? = null
    lateinit var mITRTCAVCall: ITRTCAVCall
    private var mVodPlayer: TXVodPlayer? = null
    private lateinit var micClose: Drawable
    private lateinit var micOpen: Drawable
    private lateinit var speakerClose: Drawable
    private lateinit var speakerOpen: Drawable

    /**
     * --------------------------后台服务------------------------------------
     */
    private var mServiceBound: Boolean = false
    private val mVideoCallServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun init() {
        //保持屏幕常量
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //禁止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        initImmersionBar(false)
        ImmersionBar.with(this).apply {
            mBinding?.let {
                titleBar(it.toolbar)
                //默认外放
                it.ivRight.apply {
                    setImageResource(R.drawable.ic_call_mute_nor)
                    onSingleClick {
                        isSpeaker = !isSpeaker
                        // mITRTCAVCall is lateinit and is not set here; tapping before it has been
                        // assigned throws.
                        mITRTCAVCall.setHandsFree(isSpeaker)
                        // The toolbar icon and the bottom speaker icon are both refreshed from
                        // isSpeaker so they never disagree.
                        setImageResource(
                            if (isSpeaker) R.drawable.ic_call_mute_nor else R.drawable.ic_call_mute_sel
                        )
                        mBinding?.tvSpeaker?.setCompoundDrawables(
                            null,
                            if (isSpeaker) speakerOpen else speakerClose,
                            null,
                            null
                        )
                        showToast(getString(if (isSpeaker) R.string.use_speakers else R.string.use_handset))
                    }
                }
            }
        }.init()
    }

    /**
     * The speaker is on by default, which matches the icon set in init; each tap flips this value,
     * updates the call engine, both icons and the toast together.
     */
    private var isSpeaker = true

    private fun initPostTask() {
        DemoLog.d("--xxlfc", "11 isRemoteUserEnterRoom: $isRemoteUserEnterRoom  mCallType:$mCallType")
    }

    override fun initView() {
        mBinding?.apply {
            setActivity(this@TRTCVideoCallActivity)

            // The !! assertions make the activity fail at start if any of these drawable resources
            // cannot be loaded.
            cameraOpen =
                ContextCompat.getDrawable(mContext, R.drawable.ic_call_open_camera)!!
            cameraClose = ContextCompat.getDrawable(mContext, R.drawable.ic_call_close_camera)!!
            // The "open" field loads the close-camera icon and the "close" field loads the
            // open-camera icon; the names are kept as they are.
            bottomCameraOpen =
                ContextCompat.getDrawable(mContext, R.drawable.ic_call_bottom_close_camera)!!
            bottomCameraClose =
                ContextCompat.getDrawable(mContext, R.drawable.ic_call_bottom_open_camera)!!

            micOpen = ContextCompat.getDrawable(mContext, R.drawable.ic_call_open_mic)!!
            micClose = ContextCompat.getDrawable(mContext, R.drawable.ic_call_close_mic)!!
            speakerOpen = ContextCompat.getDrawable(mContext, R.drawable.ic_call_open_speaker)!!
            speakerClose = ContextCompat.getDrawable(mContext, R.drawable.ic_call_close_speaker)!!

            // A compound drawable draws only if its bounds are set. Bounds use each icon's minimum
            // (intrinsic) size, as setCompoundDrawables requires.
            cameraOpen.setBounds(
                0, 0, cameraOpen.minimumWidth, cameraOpen.minimumHeight
            )
            cameraClose.setBounds(
                0, 0, cameraClose.minimumWidth, cameraClose.minimumHeight
            )

            bottomCameraOpen.setBounds(
                0, 0, bottomCameraOpen.minimumWidth, bottomCameraOpen.minimumHeight
            )
            bottomCameraClose.setBounds(
                0, 0, bottomCameraClose.minimumWidth, bottomCameraClose.minimumHeight
            )

            micOpen.setBounds(
                0, 0, micOpen.minimumWidth, micOpen.minimumHeight
            )
            micClose.setBounds(
                0, 0, micClose.minimumWidth, micClose.minimumHeight
            )

            speakerOpen.setBounds(
                0, 0, speakerOpen.minimumWidth, speakerOpen.minimumHeight
            )
            speakerClose.setBounds(
                0, 0, speakerClose.minimumWidth, speakerClose.minimumHeight
            )

            // Shared through Constents so code outside this activity can reach the call's video
            // layout.
            Constents.mVideoViewLayout = this.tRTCVideoLayoutManager
            //状态栏高度
            toolbar.post {
                val lp = statusBar.layoutParams as ConstraintLayout.LayoutParams
                lp.height = toolbar.height
                statusBar.layoutParams = lp
            }
            giftVideoView.apply {
                setAlphaMode(AlphaMode.LeftAlphaRightColor)
                setVideoFromAssets("av_call_matching.mp4")
                // Loading the same asset again when it ends makes the matching animation loop
                // until the view is hidden.
                setOnVideoEndedListener {
                    setVideoFromAssets("av_call_matching.mp4")
                }
            }
            tormeRiaBeautyControl.visibility = View.GONE
            mVodPlayer = TXVodPlayer(mContext)
            mVodPlayer?.setPlayerView(tXCloudVideoView)
            mVodPlayer?.setMute(true);


            loadImage(mContext, ivMyHead, loginInfo.headPortrait, R.drawable.ic_head_default)
            // Three different matching avatars are drawn from six names. Each pick is removed from
            // the list before the next draw, so r1, r2 and r3 never repeat. The list shrinks 6 → 5
            // → 4, so nextInt is in 0..5, nextInt1 in 0..4 and nextInt2 in 0..3.
            val arrayList = arrayListOf("1", "2", "3", "4", "5", "6")


            //获取 0到arrayList.size的随机整数
            val nextInt = Random().nextInt(arrayList.size)
            r1.setImageResource(ResourceUtils.getDrawableId("@ic_matching_" + arrayList[nextInt]))
            arrayList.removeAt(nextInt)

            //获取 0到arrayList.size的随机整数
            val nextInt1 = Random().nextInt(arrayList.size)
            r2.setImageResource(ResourceUtils.getDrawableId("@ic_matching_" + arrayList[nextInt1]))

            arrayList.removeAt(nextInt1)

            //获取 0到arrayList.size的随机整数
            val nextInt2 = Random().nextInt(arrayList.size)
            r3.setImageResource(ResourceUtils.getDrawableId("@ic_matching_" + arrayList[nextInt2]))
            mHomeWatcher = HomeWatcher(mContext)
            mHomeWatcher?.setOnHomePressedListener(object : HomeWatcher.OnHomePressedListener {
                override fun onHomePressed() {
                    // From API 23 a floating window needs overlay permission, so without it
                    // pressing Home leaves the call in the background with no window.
                    // Constents.isShowFloatWindow stops a second window from being started while
                    // one is already shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(this@TRTCVideoCallActivity.applicationContext)) {
                            if (!Constents.isShowFloatWindow) {
                                //启动服务
                                startVideoService()
                            }

                        }
                    } else {
                        if (!Constents.isShowFloatWindow) {
                            //启动服务
                            startVideoService()
                        }

                    }
                }

                override fun onHomeLongPressed() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(this@TRTCVideoCallActivity.applicationContext)) {
                            if (!Constents.isShowFloatWindow) {
                                //启动服务
                                startVideoService()
                            }

                        }
                    } else {
                        if (!Constents.isShowFloatWindow) {
                            //启动服务
                            startVideoService()
                        }

                    }
                }
            })

            //开始监听
            mHomeWatcher?.startWatch()
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 is treated as the return from the overlay-permission screen. From API 23
        // the service starts only if overlay permission is now granted; below that no runtime
        // check exists and it always starts.
        if (requestCode == 10) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    //权限获取成功，开启服务
                    startVideoService()
                }
            } else {
                //开启服务
                startVideoService()
            }
        }
    }

    /**
     * Sends the call task to the background and binds FloatVideoWindowService. The connection
     * callbacks do nothing, so the binding only keeps the service alive until onRestart unbinds
     * it.
     */
    private fun startVideoService() {
        //开启后台服务

        moveTaskToBack(true)
        // The flag records whether bindService succeeded, and onRestart unbinds only when it is
        // true. BIND_AUTO_CREATE creates the service if it is not running.
        mServiceBound =
            bindService(
                Intent(this@TRTCVideoCallActivity, FloatVideoWindowService::class.java),
                mVideoCallServiceConnection,
                Context.BIND_AUTO_CREATE
            )
    }

    override fun onRestart() {
        super.onRestart()

        // Returning from the floating-window state ends the binding made by startVideoService, so
        // the service is not left bound while the full-screen call is showing again; the flag is
        // cleared so a later restart does not unbind twice.
        if (mServiceBound) {
            unbindService(mVideoCallServiceConnection)
            mServiceBound = false
        }
        mBinding?.apply {
            var videoLayout: TRTCVideoLayout? = null
            try {
                videoLayout =
                    if (!isDestroyed) tRTCVideoLayoutManager.findCloudViewView(Constents.smallUserId) else null
            } catch (ex: Exception) {
                ex.printStackTrace()
                videoLayout = null
            }
            videoLayout =
                videoLayout ?: tRTCVideoLayoutManager.allocCloudVideoView(Constents.smallUserId)
            videoLayout?.setVideoAvailable(true)
        }

    }
}
