/*
 * Draws an award image message into a chat list item. It inflates a layout and decides whether the
 * reward row is visible. It fills that row according to the message's customInt state, sizes the
 * image from its stored dimensions and attaches click and long-click handlers. In state 0 the
 * reward is picked by message age: a ratio for that age bracket is multiplied by chatRate and
 * divided by 10000. A message found too old is switched to state 2, so every later draw shows it
 * as expired.
 */
package com.zentalio.common.helper.awardImage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.ChatAwardCallBackBean
import com.zentalio.common.bean.MyInfoBean
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.BigDecimalUtils
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.calculateProfit
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.component.face.FaceManager
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import kotlin.jvm.JvmStatic

object CustomAwardImageTIMUIController {
    
    /**
     * These are object-level fields shared by every onDraw call. Each draw in state 0 overwrites
     * them, so they carry no per-message value between calls.
     */
    private var difference = 0L
    private var award = "0.0"

    /**
     * This is the length given to the image's longer side in layout params units; the shorter side
     * is scaled to match.
     */
    private const val DEFAULT_MAX_SIZE = 540

    /**
     * Each call inflates a new view and adds it to parent, so it should run once per bind of the
     * message item.
     */
    @JvmStatic
    fun onDraw(
        myInfoBean: MyInfoBean,
        parent: ICustomMessageViewGroup,
        data: CustomAwardImageMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo
    ) {
        val view = LayoutInflater.from(ModuleApplication.instance)
            .inflate(R.layout.layout_custom_message_award_image, null, false)
        parent.addMessageContentView(view)
        val layout = view.findViewById<LinearLayout>(R.id.llAward)
        val ivAward = view.findViewById<ImageView>(R.id.ivAward)
        val tvAward = view.findViewById<TextView>(R.id.tvAward)
        val tvTagShow = view.findViewById<TextView>(R.id.tv_tag_show1)
        val tvZcTagShow = view.findViewById<TextView>(R.id.tv_tag_show2)
        
        // A message from the current user shows the first tag, and a message from anyone else
        // shows the second.
        if (info.isSelf) {
            tvTagShow.visibility = View.VISIBLE
            tvZcTagShow.visibility = View.GONE
        } else {
            tvTagShow.visibility = View.GONE
            tvZcTagShow.visibility = View.VISIBLE
        }
        
        // A typea that is not a number counts as 0.0; the stack trace is printed and drawing goes
        // on.
        val content  = try {
            data.typea.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
        // When isEquality is "0", the row shows if the amount is nonzero and the user's sex is not
        // 1, or if chatcard is not "0". Otherwise there must be a sender ID different from the
        // current user's, and the amount must be nonzero or chatcard not "0". Example: isEquality
        // "1", sendUserID 5, userId 5 gives a hidden row.
        if (if (data.isEquality =="0") (content != 0.0 && myInfoBean.sex != 1) || data.chatcard != "0" else data.sendUserID != 0 && data.sendUserID != myInfoBean.userId && (content != 0.0 || data.chatcard != "0")) {
            layout.visibility = View.VISIBLE
            // State 0 computes a pending reward, 1 shows the credited reward and 2 shows it as
            // expired. Any other value leaves the visible row as the layout defines it.
            when (info.customInt) {
                0 -> {
                    // 奖励比例按消息发出后经过的秒数分段
                    difference =  ((System.currentTimeMillis() / 1000) - info.msgTime)
                    if (difference <= 10 * 60) {
                        ivAward.visibility = View.VISIBLE
                        award = BigDecimalUtils.div(BigDecimalUtils.mul(
                            BigDecimalUtils.mul(
                                if (data.chatcard == "1") Constants.chatRatioBean.chatCardGold.toString() else data.typea,
                                Constants.chatRatioBean.chatA.toString()
                            ),
                            Constants.chatRatioBean.chatRate.toString()
                        ),"10000")
                    } else if (10 * 60 + 1 <= difference && difference < 360 * 60 + 1) {
                        ivAward.visibility = View.VISIBLE
                        award = BigDecimalUtils.div( BigDecimalUtils.mul(
                            BigDecimalUtils.mul(
                                if (data.chatcard == "1") Constants.chatRatioBean.chatCardGold.toString() else data.typea,
                                Constants.chatRatioBean.chatB.toString()
                            ),
                            Constants.chatRatioBean.chatRate.toString()
                        ),"10000")
                    } else if (360 * 60 + 1 <= difference && difference < 720 * 60 + 1) {
                        ivAward.visibility = View.VISIBLE
                        award = BigDecimalUtils.div( BigDecimalUtils.mul(
                            BigDecimalUtils.mul(
                                if (data.chatcard == "1") Constants.chatRatioBean.chatCardGold.toString() else data.typea,
                                Constants.chatRatioBean.chatC.toString()
                            ),
                            Constants.chatRatioBean.chatRate.toString()
                        ),"10000")
                    } else {
                        // This sets the state on the MessageInfo itself, so the next draw of the
                        // item goes straight to the expired branch.
                        info.customInt = 2
                        ivAward.visibility = View.GONE
                        tvAward.text = "奖励已过期"
                        tvAward.setTextColor(
                            ContextCompat.getColor(
                                ModuleApplication.instance, R.color.color_C3C7D2
                            )
                        )
                    }
                    
                    // The text shows award times 10 passed through calculateProfit. The card and
                    // cash branches differ only in the icon.
                    if (info.customInt != 2) {
                        if (data.chatcard == "1") {
                            ivAward.setImageResource(R.drawable.ic_chat_award_card)
                            tvAward.text =
                                "奖励" + calculateProfit(BigDecimalUtils.mul(award,"10")) + "积分"
                        } else {
                            ivAward.setImageResource(R.drawable.ic_chat_award_cash)
                            tvAward.text =
                                "奖励" + calculateProfit(BigDecimalUtils.mul(award,"10")) + "积分"
                        }
                    }
                }
                1 -> {
                    val customData= info.timMessage.localCustomData
                    // With no local custom data, the icon and text stay as the layout defines
                    // them; only the colour changes to grey below.
                    if (!customData.isNullOrEmpty()){
                        val callBack = Gson().fromJson(customData,ChatAwardCallBackBean::class.java)
                        if (data.chatcard == "1") {
                            ivAward.setImageResource(R.drawable.ic_chat_award_card)
                            // Here the stored callback award is shown multiplied by 1, not by 10
                            // as in state 0.
                            tvAward.text = "奖励到账" + calculateProfit(BigDecimalUtils.mul(callBack.award,"1")) + "积分"
                        } else {
                            ivAward.setImageResource(R.drawable.ic_chat_award_cash)
                            tvAward.text = "奖励到账" + calculateProfit(BigDecimalUtils.mul(callBack.award,"1")) + "积分"
                        }
                    }
                    tvAward.setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance, R.color.color_C3C7D2
                        )
                    )
                }
                2 -> {
                    ivAward.visibility = View.GONE
                    tvAward.text = "奖励已过期"
                    tvAward.setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance, R.color.color_C3C7D2
                        )
                    )
                }
            }
        } else {
            layout.visibility = View.GONE
        }
        
        // This is the whole inflated view, so the click and long-click handlers cover the entire
        // message.
        val mLafBg = view
        
        val contentImageView: RoundedImageView = view.findViewById(R.id.content_image_iv)
        val lp3 = contentImageView.layoutParams
        // getImageParams changes and returns the same params object that the view already holds.
        val finalLp = getImageParams(lp3, data)
        contentImageView.layoutParams = finalLp
        
        // Sticker content is split on "|". The first part must parse as an Int, or toInt throws,
        // and the second part is the key passed to FaceManager.
        if (data.content.contains("|pic_biaoq")) {
            val list = data.content.split("|")
            val index = list[1]
            DemoLog.d("xxlfc","info:$index")
            val bitmap = FaceManager.getCustomBitmap(list[0].toInt(),index)
            if (bitmap == null) {
                // If FaceManager has no bitmap for that pair, the default image is shown.
                contentImageView.setImageResource(R.drawable.ic_dynamic_default)
            } else {
                contentImageView.setImageBitmap(bitmap)
            }
        } else {
            DemoLog.d("xxlfc","info2 ${data.content}")
            loadImage(ModuleApplication.instance,contentImageView,data.content, R.drawable.ic_dynamic_default)
            // Only non-sticker images get this click, which posts the content string on the
            // "clickMessagePicture" bus.
            mLafBg.onSingleClick {
                LiveEventBus.get("clickMessagePicture", String::class.java).post(data.content)
            }
        }
        
        mLafBg.setOnLongClickListener {
            onItemLongClickListener?.onMessageLongClick(it, position, info)
            // Returning false leaves the long click unconsumed.
            false
        }
    }
    
    
    /**
     * Fits the image so its longer side is DEFAULT_MAX_SIZE and keeps the aspect ratio. If either
     * dimension is 0, params are returned unchanged. Example: 1080×720 becomes 540×360, and a
     * square image goes to the else branch and becomes 540×540.
     */
    private fun getImageParams(
        params: ViewGroup.LayoutParams,
        data: CustomAwardImageMessage
    ): ViewGroup.LayoutParams {
        if (data.imgWidth == 0.0 || data.imgHeight == 0.0) {
            return params
        }
        
        if (data.imgWidth > data.imgHeight) {
            params.width = DEFAULT_MAX_SIZE
            params.height = (DEFAULT_MAX_SIZE * data.imgHeight / data.imgWidth).toInt()
        } else {
            params.width = (DEFAULT_MAX_SIZE * data.imgWidth / data.imgHeight).toInt()
            params.height = DEFAULT_MAX_SIZE
        }
        return params
    }
}
