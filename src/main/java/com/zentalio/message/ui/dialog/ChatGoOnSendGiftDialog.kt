/*
 * Shows a centered, non-cancelable dialog that previews a gift taken from a chat gift message and
 * lets the user send it again in a chosen quantity. Setup runs from the constructor: it inflates
 * the layout, fills in the gift image, name and price, starts downloading the gift animation, and
 * loads the quantity list. The caller must then pass the recipient through setUserBean. Tapping a
 * quantity updates giftNumber and the adapter's selection flags. The send button writes that
 * quantity into the shared message, hands the message and recipient to the listener, and dismisses
 * the dialog.
 */
package com.zentalio.message.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zentalio.common.bean.GiftNumberBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.helper.gift.CustomGiftMessage
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.DownloadUtil
import com.zentalio.common.utils.getName
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.dialog.adapter.GiftNumberAdapter
import com.zentalio.common.widget.giftPlayer.AlphaMode
import com.zentalio.common.widget.giftPlayer.GiftVideoView
import com.zentalio.message.R
import com.zentalio.message.databinding.DialogChatGoOnSendGiftBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The customGiftMessage passed in is changed in place on send, so the caller's object ends up
 * holding the chosen giftNumber.
 */
class ChatGoOnSendGiftDialog(
    context: Context,
    private val customGiftMessage: CustomGiftMessage,
    val listener: (customGiftMessage: CustomGiftMessage, userBean: UserBean) -> Unit,
) :
    Dialog(context, R.style.StDialog) {

    private var mBinding: DialogChatGoOnSendGiftBinding? = null
    /**
     * Stays null until setUserBean is called, and while it is null the send button does nothing
     * and the dialog stays open.
     */
    private var userBean: UserBean? = null

    private val mNumberAdapter by lazy { GiftNumberAdapter(null) }
    /**
     * Starts at 1 to match the entry that setList marks as selected, so sending without tapping a
     * quantity sends one gift.
     */
    private var giftNumber = 1

    init {
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_chat_go_on_send_gift, null, false
        )
        setContentView(mBinding!!.root)
        window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
        // With back press and outside touches disabled, only the close icon or a successful send
        // can dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.apply {
            loadImage(
                context = context,
                imageView = ivGift,
                uri = customGiftMessage.giftImage
            )
            giftVideoView.setAlphaMode(AlphaMode.LeftAlphaRightColor)
            downAnimationMp4(customGiftMessage.giftAnimation, giftVideoView)

            tvName.text = customGiftMessage.giftName
            // The price row is shown only when BigDecimalUtils.compareZero returns true for
            // giftGold.
            tvPrice.visibility =
                if (BigDecimalUtils.compareZero(customGiftMessage.giftGold)) View.VISIBLE else View.GONE
            tvPrice.text = showMoney(customGiftMessage.giftGold) + "金币"

            recyclerViewNumber.adapter = mNumberAdapter
            mNumberAdapter.apply {
                addChildClickViewIds(com.zentalio.common.R.id.tvNumber)
                setOnItemChildClickListener { adapter, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            com.zentalio.common.R.id.tvNumber -> {
                                // Walks every bean with a post-incremented index, selecting the
                                // tapped row and clearing only the rows that were selected. For
                                // example, if row 0 was selected and row 2 is tapped, row 0 is
                                // cleared and redrawn, and row 2 is selected and giftNumber
                                // becomes 10.
                                var index = 0
                                for (bean in mNumberAdapter.data) {
                                    when (index++) {
                                        position -> {
                                            giftNumber = bean.number
                                            bean.select = true
                                            mNumberAdapter.notifyItemChanged(position, "select")
                                        }
                                        else -> {
                                            if (bean.select) {
                                                bean.select = false
                                                // index has already been incremented by the when, so
                                                // index - 1 is this bean's position.
                                                mNumberAdapter.notifyItemChanged(index - 1, "select")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Exactly one bean starts with select = true, and it agrees with the initial
                // giftNumber of 1.
                setList(
                    arrayListOf(
                        GiftNumberBean(1, true),
                        GiftNumberBean(5, false),
                        GiftNumberBean(10, false),
                        GiftNumberBean(99, false),
                    )
                )
            }

            // The message is updated before the listener runs, so the listener receives the new
            // quantity as a string.
            tvSend.onSingleClick {
                userBean?.let {
                    customGiftMessage.giftNumber = giftNumber.toString()
                    listener(customGiftMessage, it)
                    dismiss()
                }
            }

            ivClose.onSingleClick {
                dismiss()
            }
        }
    }

    fun setUserBean(userBean: UserBean) {
        this.userBean = userBean
    }

    private fun downAnimationMp4(animation: String, giftVideoView: GiftVideoView) {
        // The cache path comes from the app's external files directory plus a name derived from
        // the URL. The failure path rebuilds the same File from these values, so both must stay
        // unchanged.
        var mDestFileDir = "${context.getExternalFilesDir(null)}/download/"
        var mDestFileName = "${getName(animation, ".mp4")}"
        DownloadUtil.get().download(
            animation,
            mDestFileDir,
            mDestFileName,
            object :
                DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    // The video view is touched only on the main dispatcher, whatever thread the
                    // download callback arrives on.
                    GlobalScope.launch(Dispatchers.Main) {
                        giftVideoView.setVideoFromSD(file.path)
                        // Restarting playback from the same file when a run ends makes the
                        // animation loop for as long as the view keeps playing.
                        giftVideoView.setOnVideoEndedListener {
                            giftVideoView.setVideoFromSD(file.path)
                        }
                    }
                }

                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadFailed(e: Exception) {
                    // Fall back to a previously cached file, otherwise stream from the URL
                    GlobalScope.launch(Dispatchers.Main) {
                        // A file from an earlier download at the same path is played locally if
                        // present. Otherwise, whether the directory is missing or the file is
                        // missing, the animation is streamed from its URL and restarted from the
                        // URL on each end.
                        val file = File(mDestFileDir)
                        if (file.exists()) {
                            val videoFile = File(file, mDestFileName)
                            if (videoFile.exists()) {
                                giftVideoView.setVideoFromSD(videoFile.path)
                                giftVideoView.setOnVideoEndedListener {
                                    giftVideoView.setVideoFromSD(videoFile.path)
                                }
                            } else {
                                giftVideoView.setVideoByUrl(animation)
                                giftVideoView.setOnVideoEndedListener {
                                    giftVideoView.setVideoByUrl(animation)
                                }
                            }
                        } else {
                            giftVideoView.setVideoByUrl(animation)
                            giftVideoView.setOnVideoEndedListener {
                                giftVideoView.setVideoByUrl(animation)
                            }
                        }
                    }
                }
            })
    }
}
