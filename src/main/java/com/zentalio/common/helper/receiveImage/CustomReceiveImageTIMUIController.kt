/*
 * Builds the view of a received image message inside a chat list row. onDraw inflates the layout,
 * shows one of two tag views depending on the sender, and sizes the image through getImageParams.
 * It then either draws a FaceManager bitmap for "|pic_biaoq" content, or loads the image from
 * content and posts content on "clickMessagePicture" when the row is tapped. Long presses are
 * passed on to the list's long-click listener.
 */
package com.zentalio.common.helper.receiveImage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * 自定义消息控制器
 */
object CustomReceiveImageTIMUIController {

    /**
     * Longer side of the image bubble, in layout-param pixels.
     */
    private const val DEFAULT_MAX_SIZE = 540

    @JvmStatic
    fun onDraw(
        parent: ICustomMessageViewGroup,
        data: CustomReceiveImageMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo?
    ) {
        val rootView: View = LayoutInflater.from(ModuleApplication.instance).inflate(R.layout.layout_custom_message_receive_image, null, false)
        parent.addMessageContentView(rootView)
        val ivContent = rootView.findViewById<RoundedImageView>(R.id.content_image_iv)
        val llRight = rootView.findViewById<TextView>(R.id.tv_tag_show1)
        val llLeft = rootView.findViewById<TextView>(R.id.tv_tag_show2)
        // A null info counts as not self, so tv_tag_show2 is shown.
        if (info?.isSelf == true) {
            llRight.visibility = View.VISIBLE
            llLeft.visibility = View.GONE
        } else {
            llRight.visibility = View.GONE
            llLeft.visibility = View.VISIBLE
        }
        val params = ivContent.layoutParams
        ivContent.layoutParams = getImageParams(params, data)
        // Content in this form is split on "|". A non-numeric first part makes toInt throw
        // NumberFormatException. Only this branch has no tap handler.
        if (data.content.contains("|pic_biaoq")) {
            val split = data.content.split("|")
            val customBitmap = FaceManager.getCustomBitmap(split[0].toInt(), split[1])
            if (customBitmap == null) {
                ivContent.setImageResource(R.drawable.ic_dynamic_default)
            } else {
                ivContent.setImageBitmap(customBitmap)
            }
        } else {
            loadImage(ModuleApplication.instance, ivContent, data.content, R.drawable.ic_dynamic_default)
            rootView.onSingleClick {
                LiveEventBus.get("clickMessagePicture",String::class.java).post(data.content)
            }
        }
        // Returns false, so the long press is not reported as consumed.
        rootView.setOnLongClickListener { v ->
            onItemLongClickListener?.onMessageLongClick(v, position, info)
            false
        }
    }

    private fun getImageParams(params: ViewGroup.LayoutParams, data: CustomReceiveImageMessage): ViewGroup.LayoutParams {
        // A zero width or height leaves the inflated layout size unchanged. Otherwise the longer
        // side becomes 540 and the other side keeps the ratio: 1080x720 gives 540x360, 600x1200
        // gives 270x540, and a square image falls to the else branch as 540x540.
        if (data.imgWidth != 0.0 && data.imgHeight != 0.0) {
            val ratioDouble: Double?
            if (data.imgWidth > data.imgHeight) {
                params.width = DEFAULT_MAX_SIZE
                ratioDouble = DEFAULT_MAX_SIZE * data.imgHeight / data.imgWidth
                params.height = ratioDouble.toInt()
            } else {
                params.width = (DEFAULT_MAX_SIZE * data.imgWidth / data.imgHeight).toInt()
                params.height = DEFAULT_MAX_SIZE
            }
        }
        return params
    }

}
