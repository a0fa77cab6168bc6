/*
 * Shows an incoming chat message as a banner pinned to the top of the screen, with the sender's
 * avatar, the sender's name and the message text. All setup runs from init: inflating the layout,
 * sizing the window, starting a one-shot notification sound and starting a three-second countdown.
 * So constructing the dialog starts the sound and the timer even before show() is called. A tap on
 * the item passes the message to the listener and closes the dialog. Every close path goes through
 * dismiss(), which stops the timer and releases the player.
 */
package com.zentalio.common.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import com.zentalio.common.R
import com.zentalio.common.databinding.DialogChatMessageBinding
import com.zentalio.common.utils.SizeUtils
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import androidx.databinding.DataBindingUtil

/**
 * statusBarHeight is added both to the window height and to the card's top margin, so the card
 * sits below the status bar. For example, with statusBarHeight 72 px and a density of 3, the
 * window is 72 + 300 = 372 px tall and the card starts 72 + 60 = 132 px down.
 */
class ChatMessageDialog(
    val mContext: Activity,
    private val statusBarHeight: Int,
    val messageInfo: MessageInfo,
    val listener: (MessageInfo) -> Unit,
) : Dialog(mContext, R.style.CardDialogStyle) {
    /**
     * The binding, timer and player are created in initViews; dismiss() nulls the timer and
     * player, so a second dismiss skips them.
     */
    private var mBinding: DialogChatMessageBinding? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mediaPlayer: MediaPlayer? = null

    init {
        initViews()
    }

    // 初始化视图
    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_chat_message,
            null,
            false
        )
        // If setContentView throws, the error is only printed, and setup continues with no content
        // shown.
        try {
            setContentView(mBinding!!.root)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight + SizeUtils.dp2px(context, 100f)
            )
        }
        // A zero-colour background and a dimAmount of 0 let the activity behind stay fully visible
        // around the banner.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.TOP)
            val layoutParams = this.attributes
            layoutParams.dimAmount = 0f//设置透明度，完全透明。
            try {
                // Assigning with = replaces every other window flag with FLAG_NOT_TOUCH_MODAL, so
                // touches outside the banner reach the activity underneath.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            } catch (e: Exception) {
                e.printStackTrace()
            }
            attributes = layoutParams
        }

        // On Lollipop and later, the layout is drawn under a transparent status bar; earlier
        // versions fall back to the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // 设置状态栏透明
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.statusBarColor = Color.TRANSPARENT
        } else {
            //透明状态栏
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }


        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 播放铃声
        mediaPlayer = MediaPlayer().apply {
            isLooping = false
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .build()
            )
        }
        mediaPlayer?.apply {
            try {
                // When the "IsMsgShowMusic" preference is true (the default), volume is taken from
                // the current system-stream level; otherwise the sound plays muted at 0.
                val switchButtonStateSound: Boolean =
                    SpUtils.getBoolean("IsMsgShowMusic", true)
                SpUtils.getBoolean("IsMsgShowVibra", true)
                if (switchButtonStateSound) {
                    val audioManager =
                        mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val max: Float = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)
                        .toFloat()
                    setVolume(max, max)
                } else {
                    setVolume(0f, 0f)
                }
                // The sound is loaded from a bundled raw resource through an android.resource URI,
                // and prepare() runs synchronously. Any failure is printed, and the banner still
                // shows without sound.
                setDataSource(
                    mContext,
                    Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.push_music)
                )
                prepare()
                start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mBinding?.apply {
            // This cast requires cardView's parent to be a LinearLayout.
            val layoutParams = cardView.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(
                0,
                statusBarHeight + SizeUtils.dp2px(context, 20f),
                0,
                0
            )
            cardView.layoutParams = layoutParams
            loadImage(context, ivHead, messageInfo.timMessage.faceUrl)
            tvName.text = messageInfo.timMessage.nickName
            // The message's extra value is turned into a string and rendered as HTML.
            tvContent.text = Html.fromHtml(messageInfo.extra.toString())
            clItem.onSingleClick {
                listener.invoke(this@ChatMessageDialog.messageInfo)
                dismiss()
            }

            // The timer runs for 3000 ms with 1000 ms ticks; onTick does nothing, so the only
            // effect is dismiss() after about three seconds.
            mCountDownTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    dismiss()
                }
            }.start()
        }
    }

    /**
     * The timer and player are cleaned up only after super.dismiss() returns; an exception
     * anywhere in the block is caught and printed.
     */
    override fun dismiss() {
        try {
            super.dismiss()
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            // 停止并释放铃声
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
