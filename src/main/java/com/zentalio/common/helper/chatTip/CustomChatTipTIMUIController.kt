/*
 * Renders one custom chat-tip message into a chat list row supplied by the TIM UI kit. onDraw
 * loads two shared call icons once, inflates a fresh tip layout into the parent, and wires a click
 * that broadcasts the message on an event bus. It then picks one of several local display helpers
 * from the message's type string. Every helper writes into the same two text views, and a long
 * press on the row is passed on to the list's listener with the row position and message info.
 */
package com.zentalio.common.helper.chatTip

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import me.gujun.android.span.span

/**
 * Keeps no state apart from the two icons, which are loaded once per process and reused by every
 * row.
 */
object CustomChatTipTIMUIController {

    /**
     * Written together with videoDrawable, so checking only this field is enough to know both
     * icons are ready.
     */
    private lateinit var voiceDrawable: Drawable
    private lateinit var videoDrawable: Drawable

    /**
     * Builds the whole row on each call and caches nothing between rows except the icons, so a row
     * drawn twice gets a newly inflated view each time.
     */
    @JvmStatic
    fun onDraw(
        parent: ICustomMessageViewGroup,
        data: CustomChatTipMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo?,
    ) {
        // Both icons get bounds from their minimum size because setCompoundDrawables draws with
        // whatever bounds are already set, and a drawable's default bounds are empty, which would
        // draw it at zero size.
        if (!this@CustomChatTipTIMUIController::voiceDrawable.isInitialized) {
            voiceDrawable = ContextCompat.getDrawable(
                ModuleApplication.instance, R.drawable.ic_chat_system_message_voice
            )!!
            videoDrawable = ContextCompat.getDrawable(
                ModuleApplication.instance, R.drawable.ic_chat_system_message_video
            )!!
            //设置边缘,这一步必须有
            voiceDrawable.setBounds(0, 0, voiceDrawable.minimumWidth, voiceDrawable.minimumHeight)
            videoDrawable.setBounds(0, 0, videoDrawable.minimumWidth, videoDrawable.minimumHeight)
        }
        // Inflated without attaching to a parent; the next line hands the view to the row's
        // content area.
        val view = LayoutInflater.from(ModuleApplication.instance)
            .inflate(R.layout.layout_custom_message_chat_tip, null, false)
        parent.addMessageContentView(view)

        val tvTip = view.findViewById<TextView>(R.id.tvTip)
        val tvCall = view.findViewById<TextView>(R.id.tvCall)
        // A tap anywhere on the tip publishes the whole message under "click_chat_tip_call", for
        // every type, including the ones that hide tvCall; subscribers decide what happens.
        view.onSingleClick {
            LiveEventBus.get("click_chat_tip_call", CustomChatTipMessage::class.java)
                .post(data)
        }
        fun showTip() {
            tvCall.visibility = View.GONE
            tvTip.text = data.chatTip
        }

        // Used for type "2" when isEquality is "0"; it keeps the message's own chatTip text beside
        // the video icon, whereas showVideoChat replaces the tip with fixed text.
        fun showVideo2Chat() {
            tvCall.visibility = View.VISIBLE
            tvCall.text = "视频聊聊"
            tvTip.text = data.chatTip
            tvCall.setCompoundDrawables(videoDrawable, null, null, null); // 只有CompoundDrawables属性
        }

        fun showVideoChat() {
            tvCall.visibility = View.VISIBLE
            tvCall.text = "视频通话"
            tvCall.setCompoundDrawables(videoDrawable, null, null, null); // 只有CompoundDrawables属性
            tvTip.text = span {
                span("视频通话可以更好表达你的想法和感受，赶快与TA视频畅聊吧~") {
                    setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_FFFFFF
                        )
                    )
                }
            }
        }

        // Same shape as showVideo2Chat but with the voice icon, used for type "3".
        fun showVoice2Listen() {
            tvCall.visibility = View.VISIBLE
            tvCall.text = "听她性感的声音"
            tvTip.text = data.chatTip
            tvCall.setCompoundDrawables(voiceDrawable, null, null, null); // 只有CompoundDrawables属性
        }

        // Puts two spans in one text, the first in color_FFFFFF and the second in color_FFA127,
        // with the call button hidden.
        fun showSlip() {
            tvCall.visibility = View.GONE
            tvTip.text = span {
                span("你刚刚错过了一段缘分") {
                    setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_FFFFFF
                        )
                    )
                }
                span("    立即找回缘分") {
                    setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_FFA127
                        )
                    )
                }
            }
        }

        // Gift name and count are joined by plain string concatenation, so a null value prints as
        // "null"; for example, name X with number 3 renders as “X”×3.
        fun showGift() {
            tvCall.visibility = View.GONE
            tvTip.text = span {
                span("已邀请对方给您送出") {
                    setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_FFFFFF
                        )
                    )
                }
                span("“" + data.giftName + "”×" + data.giftNumber) {
                    setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_FFA127
                        )
                    )
                }
            }
        }

        // giftName is spliced into the middle of the sentence, so the value shown there comes from
        // the same field the gift tip uses.
        fun showHB() {
            tvCall.visibility = View.GONE
            tvTip.text = span {
                span("您收到对方搭讪红包，5分钟内回复可获得" + data.giftName + "积分。") {
                    setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_FFFFFF
                        )
                    )
                }
            }
        }

        fun showMatch() {
            tvCall.visibility = View.GONE
            tvTip.text = span {
                span("您的速配已被对方接听") {
                    setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_FFFFFF
                        )
                    )
                }
            }
        }

        // The app name is read from resources at draw time and appears twice, once in the warning
        // and once in the title of the linked guide.
        fun showANPN() {
            tvCall.visibility = View.GONE
            val strAppName: String =
                (ModuleApplication.instance.getResources().getString(R.string.app_name))
            tvTip.text = span {
                span("风险提示：贸然添加联系方式可能存在风险，请注意防范。在" + strAppName + "聊天，安全有保障。") {
                    setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_FFFFFF
                        )
                    )
                }
                span("《" + strAppName + "防诈骗指南》") {
                    setTextColor(
                        ContextCompat.getColor(
                            ModuleApplication.instance,
                            R.color.color_FFA127
                        )
                    )
                }
            }
            // Only this type gives tvTip its own click listener. It opens the web view route with
            // COMMON_URL plus the fixed suffix "32" and a fixed title. Because tvTip is a
            // clickable child of view, a tap on it is handled here instead of by the row's
            // single-click broadcast.
            tvTip.setOnClickListener {
                ARouter.getInstance().build("/common/WebViewActivity")
                    .withString("KEY_WEBVIEW_PATH", NetWorkConstants.COMMON_URL + "32")
                    .withString("KEY_WEBVIEW_TITLE", "防诈骗指南")
                    .navigation()

            }
        }
        // Dispatches on the raw type string. Type "9", and type "2" with any isEquality other than
        // "0", both end in showVideoChat. Any type outside "1" to "9" leaves both views as
        // inflated.
        when (data.type) {
            "1" -> {
                showTip()
            }
            "2" -> {
                if (data.isEquality == "0") {
                    showVideo2Chat()
                } else {
                    showVideoChat()
                }
            }
            "3" -> {
                showVoice2Listen()
            }
            "4" -> {
                showSlip()
            }
            "5" -> {
                showGift()
            }
            "6" -> {
                showHB()
            }
            "7" -> {
                showMatch()
            }
            "8" -> {
                showANPN()
            }
            "9" -> {
                showVideoChat()
            }
        }
        // The listener is called through a safe call and skipped when null. Returning false
        // reports the long press as not consumed.
        view.setOnLongClickListener { v ->
            onItemLongClickListener?.onMessageLongClick(v, position, info)
            return@setOnLongClickListener false
        }
    }
}
