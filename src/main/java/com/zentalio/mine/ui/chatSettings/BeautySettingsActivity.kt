/*
 * Shows a live front-camera preview with the beauty control panel, its buttons hidden, running
 * every local frame through the beauty renderer. The shared call instance opens the camera onto
 * the preview view. A local video-process listener on its TRTC cloud sends each source texture to
 * MhDataManager's render and stores the returned texture ID in the destination frame.
 * MhDataManager is created before the listener is set. It is released when the GL context is
 * destroyed and again in finish, which also closes the camera.
 */
package com.zentalio.mine.ui.chatSettings

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tormeria.beauty.utils.MhDataManager
import com.zentalio.common.base.BaseActivity
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityBeautySettingsBinding
import com.tencent.liteav.model.ITRTCAVCall
import com.tencent.liteav.model.TRTCAVCallImpl
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

@Route(path = "/mine/BeautySettingsActivity")
class BeautySettingsActivity : BaseActivity<ActivityBeautySettingsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_beauty_settings
    }

    /**
     * Assigned only in initView, so calling finish before initView runs would throw
     * UninitializedPropertyAccessException when closeCamera reads it.
     */
    private lateinit var mITRTCAVCall: ITRTCAVCall

    override fun init() {
        initImmersionBar(false)
        val immersionBar = ImmersionBar.with(this)
        // The toolbar's divider is hidden and its container is passed to ImmersionBar as the title
        // bar, so it is padded below the status bar.
        mBinding?.toolbarLayout?.let {
            it.toolbarLine.visibility = View.GONE
            immersionBar.titleBar(it.clToolbar)
            it.toolbar.run {
                setNavigationIcon(R.drawable.ic_close_white)
                setNavigationOnClickListener { finish() }
            }
        }
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.let {
            it.activity = this
            mITRTCAVCall = TRTCAVCallImpl.sharedInstance(mContext)
            mITRTCAVCall.openCamera(true, it.tXCloudVideoView)//打开前置摄像头
            it.tormeRiaBeautyControl.showOrHideButton(false)//美颜控件，隐藏按钮
            // Created before the frame listener is registered so the renderer is ready when the
            // first frame arrives.
            MhDataManager.getInstance().create(this)
            // Texture_2D with the texture buffer type makes frames arrive as OpenGL textures,
            // which is why render receives a texture ID plus width and height rather than pixel
            // data.
            mITRTCAVCall.trtcCloud.setLocalVideoProcessListener(
                TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D,
                TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE,
                object : TRTCCloudListener.TRTCVideoFrameListener {

                    override fun onGLContextCreated() {
                    }

                    override fun onProcessVideoFrame(
                        srcFrame: TRTCCloudDef.TRTCVideoFrame,
                        dstFrame: TRTCCloudDef.TRTCVideoFrame
                    ): Int {
                        //srcFrame 表示美颜前的视频原始帧
                        //dstFrame 表示美颜后的视频新数据帧
                        //其中MhDataManager-render返回值为纹理 ID，用户需要把它 赋值给dstFrame。
                        dstFrame.texture.textureId = MhDataManager.getInstance().render(
                            srcFrame.texture.textureId,
                            srcFrame.width,
                            srcFrame.height
                        )
                        // Returns 0 for every frame; this method has no path that reports a render
                        // failure back to the SDK.
                        return 0
                    }

                    override fun onGLContextDestory() {
                        //销毁 PixelsFrameListener 时调用此函数。
                        MhDataManager.getInstance().release()
                    }
                })

            // Observed with this activity as lifecycle owner, so the subscription lasts only while
            // the screen lives; any posted value, null included, closes it.
            LiveEventBus.get<Any?>("setBeautyFinishActivity")
                .observe(this as LifecycleOwner) {
                    finish()
                }

        }
    }

    override fun finish() {
        super.finish()
        // Closing the camera and releasing the renderer here stops capture whenever the screen
        // leaves, not only when the GL context is torn down.
        mITRTCAVCall.closeCamera()
        MhDataManager.getInstance().release()
    }

}
