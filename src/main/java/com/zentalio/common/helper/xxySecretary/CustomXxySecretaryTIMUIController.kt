/*
 * Builds the chat bubble for a custom assistant message. On each draw it inflates a fresh layout,
 * hands it to the message view group, and then shows either a single text view or an
 * image/title/content group, depending on the message type. For type "2", a regex splits the
 * content into plain and angle-bracketed segments. These are rebuilt as colored spans, and
 * bracketed ones become clickable. For type "3", tapping the bubble opens a web view whose link
 * carries login query parameters. The regex, matcher, segment list and both indices are
 * object-level state that each type "2" draw resets before parsing.
 */
package com.zentalio.common.helper.xxySecretary

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.bean.HelperStringBean
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.singleclick.onSingleClick
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import me.gujun.android.span.span

/**
 * @Description : 自定义助手消息控制类
 */
object CustomXxySecretaryTIMUIController {


    /**
     * The lookbehind and lookahead match only the text between "<" and the next ">", non-greedily,
     * so "<a>x<b>" yields "a" and then "b" without the brackets.
     */
    private val pattern = Pattern.compile("(?<=<).*?(?=>)")
    lateinit var matcher: Matcher
    /**
     * These are the ordered segments of the current type "2" content; each bracketed tag is added
     * with its click flag set to true.
     */
    private val helperString = ArrayList<HelperStringBean>()
    /**
     * This holds the start index of the tag being processed.
     */
    private var strIndex = 0
    /**
     * This holds the index just past the previous tag, where the next plain segment begins.
     */
    private var lastIndex = 0

    /**
     * 界面绘制及操作方法
     * @param parent ICustomMessageViewGroup 通过addMessageContentView()方法添加自定义消息布局view
     * @param data CustomXxySecretaryMessage
     */
    @JvmStatic
    fun onDraw(
        parent: ICustomMessageViewGroup,
        data: CustomXxySecretaryMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo
    ) {
        val view = LayoutInflater.from(ModuleApplication.instance)
            .inflate(R.layout.layout_custom_message_xxy_secretary_text, null, false)
        parent.addMessageContentView(view)
        val loRoot = view.findViewById<TextView>(R.id.msg_body_tv)//纯文本布局
        val loPic =
            view.findViewById<ConstraintLayout>(R.id.clTxtAndPic)//图文布局（图、标题、内容，组合布局）

        // Any type value other than "1", "2" or "3" skips every branch and leaves visibility as
        // the layout defines it.
        when (data.type) {
            "1" -> {
                loPic.visibility = View.GONE
                loRoot.visibility = View.VISIBLE
                loRoot.text = data.content
            }
            "2" -> {
                loPic.visibility = View.GONE
                loRoot.visibility = View.VISIBLE

                //改变文本中的字体颜色
                helperString.clear()
                // The indices and list are shared across calls, so they must be cleared before
                // each parse.
                lastIndex = 0
                strIndex = 0
                //创建匹配器
                matcher = pattern.matcher(data.content)
                while (matcher.find()) {
                    val group = matcher.group(0)
                    val keyString = "<$group>"
                    // The search starts at lastIndex so that a repeated tag such as "<a>..<a>"
                    // finds the later occurrence rather than the first one again.
                    strIndex = data.content.indexOf(keyString, lastIndex, false)
                    // Before the first tag lastIndex is still 0, so the leading plain text runs
                    // from the start of the content.
                    if (lastIndex == 0) {
                        helperString.add(
                            HelperStringBean(
                                data.content.substring(
                                    0,
                                    strIndex
                                ), false
                            )
                        )
                        helperString.add(
                            HelperStringBean(
                                keyString, true
                            )
                        )
                    } else {
                        helperString.add(
                            HelperStringBean(
                                data.content.substring(
                                    lastIndex,
                                    strIndex
                                ), false
                            )
                        )
                        helperString.add(
                            HelperStringBean(
                                keyString, true
                            )
                        )
                    }
                    // For example, with "Go <Tap> now", the tag starts at 3 and "<Tap>" has length
                    // 5, so lastIndex becomes 8. That gives the segments "Go ", "<Tap>" and "
                    // now".
                    lastIndex = strIndex + keyString.length
                }
                // This adds the text after the last tag, or the whole content when there are no
                // tags. Empty content adds no segment.
                if (data.content.isNotEmpty()) {
                    helperString.add(
                        HelperStringBean(
                            data.content.substring(
                                lastIndex
                            ), false
                        )
                    )
                }
                loRoot.text = span {
                    helperString.forEach {
                        if (it.haveClick) {
                            // The brackets are stripped for display, and the segment gets the
                            // accent color and a click handler.
                            span(it.content.replace("<", "").replace(">", "")) {
                                textColor = ContextCompat.getColor(view.context, R.color.color_66A0FF)
                                // Only the four listed labels open the personal data screen. Other
                                // tags are colored but do nothing when tapped.
                                onClick = {
                                    when (it.content.replace("<", "").replace(">", "")) {
                                        "上传头像", "完善资料", "完善个人资料", "真人认证" -> {
                                            ARouter.getInstance()
                                                .build("/mine/PersonalDataActivity")
                                                .navigation()
                                        }
                                    }
                                }
                            }
                        } else {
                            span(it.content) {
                                textColor =
                                    ContextCompat.getColor(view.context, R.color.color_2A3034)
                            }
                        }
                    }
                }
                // Clickable spans only receive taps when the TextView uses LinkMovementMethod.
                loRoot.movementMethod = LinkMovementMethod.getInstance()
            }
            "3" -> {
                loPic.visibility = View.VISIBLE
                loRoot.visibility = View.GONE
                loadImage(
                    ModuleApplication.instance,
                    view.findViewById<ImageView>(R.id.iv),
                    data.imageUrl,
                    R.drawable.ic_blind_date_default
                )
                view.findViewById<TextView>(R.id.tvTitle).text = data.title
                view.findViewById<TextView>(R.id.tvContent).text = data.content
                // A tap on the whole bubble navigates only when jumpLink is non-empty.
                view.onSingleClick {
                    if (data.jumpLink.isNotEmpty()) {
                        // The separator depends on the link: one with a query string, like
                        // "page?a=1", gets "&userid=...", while "page" gets "?userid=...". In both
                        // cases the nickname, mobile and invitation code follow as further
                        // parameters.
                        if (data.jumpLink.contains("?")) {
                            val url =
                                data.jumpLink + "&userid=" + loginInfo.userId + "&nickName=" + loginInfo.nickName + "&mobile=${loginInfo.mobile}" + "&parentcode=${loginInfo.invitationCode}"
                            ARouter.getInstance().build("/common/WebViewActivity")
                                .withString(
                                    "KEY_WEBVIEW_PATH",
                                    url
                                ).withString("KEY_WEBVIEW_TITLE", data.title)
                                .navigation()
                        } else {
                            val url =
                                data.jumpLink + "?userid=" + loginInfo.userId + "&nickName=" + loginInfo.nickName + "&mobile=${loginInfo.mobile}" + "&parentcode=${loginInfo.invitationCode}"
                            ARouter.getInstance().build("/common/WebViewActivity")
                                .withString(
                                    "KEY_WEBVIEW_PATH",
                                    url
                                ).withString("KEY_WEBVIEW_TITLE", data.title)
                                .navigation()
                        }
                    }
                }
            }
        }
        // The long click is forwarded for every message type, and returning false leaves the event
        // unconsumed.
        view.setOnLongClickListener { v ->
            onItemLongClickListener?.onMessageLongClick(v, position, info)
            return@setOnLongClickListener false
        }
    }

}
