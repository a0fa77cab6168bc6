/*
 * Draws conversation list rows from the chat kit's ConversationInfo objects. Both convert
 * overloads lead to converts, which first rewrites the last message's text for revoked messages,
 * then shows a cp badge read from the message's cloud custom data, and then fills title, preview,
 * time, unread counters and tags. setList replaces the backing data in place and refreshes
 * everything, and item ids are row positions. Preview and time are cleared before filling, since
 * holders are recycled.
 */
package com.zentalio.message.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.showMoney
import com.zentalio.message.R
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationCommonHolder
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants
import java.util.ArrayList
import java.util.Date

class ConversationAdapter(datas: MutableList<ConversationInfo>?) :
    BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.item_conversation, datas) {

    /**
     * One Gson instance is shared across binds to parse cloudCustomData.
     */
    private val gson = Gson()

    override fun convert(holder: BaseViewHolder, item: ConversationInfo) {
        converts(holder, item)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ConversationInfo,
        payloads: List<Any>
    ) {
        // Payload updates run the base handling and then redraw the whole row through converts, so
        // no payload is bound on its own.
        super.convert(holder, item, payloads)
        converts(holder, item)
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the conversation when the list is
     * reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun setList(list: Collection<ConversationInfo>?) {
        // The same-instance branch copies the list first: both names point at one collection, so
        // clearing data would also empty list and the rows would vanish.
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) {
                data.addAll(list)
            }
        } else {
            if (!list.isNullOrEmpty()) {
                val newList: MutableList<ConversationInfo> = ArrayList(list)
                data.clear()
                data.addAll(newList)
            } else {
                data.clear()
            }
        }
        notifyDataSetChanged()
    }

    private fun converts(holder: BaseViewHolder, item: ConversationInfo) {
        holder.getView<ConversationIconView>(R.id.conversation_icon).setConversation(item)
        val msg = item.getLastMessage()
        if (msg != null) {
            // 275: revoked message status
            if (msg.status == 275) {
                // Writes the revoke notice into the message's extra, which the preview step below
                // renders; own, group and one-to-one messages each get their own string.
                if (msg.isSelf) {
                    msg.setExtra(TUIKit.getAppContext().getString(R.string.revoke_tips_you))
                } else {
                    if (msg.isGroup) {
                        // In groups the sender is named by group name card, or by sender when the
                        // card is empty, passed through covert2HTMLString before the revoke text
                        // is appended, since the extra is later read with Html.fromHtml.
                        msg.setExtra(
                            TUIKitConstants.covert2HTMLString(
                                if (TextUtils.isEmpty(msg.getGroupNameCard())) msg.getFromUser() else msg.getGroupNameCard()
                            ) + TUIKit.getAppContext().getString(R.string.revoke_tips)
                        )
                    } else {
                        msg.setExtra(TUIKit.getAppContext().getString(R.string.revoke_tips_other))
                    }
                }
            }
        }

        val flCp = holder.getView<FrameLayout>(R.id.flCp)
        val tvCp = holder.getView<TextView>(R.id.tvCp)

        // The cp badge is only for one-to-one conversations that have a last message.
        if (msg == null || item.isGroup) {
            flCp.visibility = View.GONE
        } else {
            try {
                DemoLog.i("--lfc", "lastMsg cloudCustomData:" + msg.timMessage.cloudCustomData)
                // component4 takes the fourth constructor property of the ChatJsonBean parsed from
                // cloudCustomData.
                val cp = gson.fromJson(
                    msg.timMessage.cloudCustomData,
                    ChatJsonBean::class.java
                ).component4()
                if (cp != null) {
                    // The badge shows from 5.0 upward: a cp of "5" displays showMoney("5")
                    // followed by ℃, while "4.9" hides it.
                    if (cp.toDouble() >= 5.0) {
                        flCp.visibility = View.VISIBLE
                        tvCp.text = showMoney(cp) + "℃"
                    } else {
                        flCp.visibility = View.GONE
                    }
                } else {
                    flCp.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Any failure here, such as missing or unparsable JSON or a non-numeric cp, hides
                // the badge instead of breaking the bind.
                e.printStackTrace()
                flCp.visibility = View.GONE
            }
        }

        // Pinned conversations (isTop) get the F4F4F4 color resource as background, others FFFFFF;
        // the online dot appears only when onLineState is exactly "Online".
        holder.setBackgroundColor(
            R.id.item_left,
            if (item.isTop) ContextCompat.getColor(context, R.color.color_F4F4F4) else ContextCompat.getColor(
                context,
                R.color.color_FFFFFF
            )
        )
            .setGone(R.id.viewOnline, item.onLineState != "Online")
            .setText(R.id.conversation_title, item.title)
        val officialTag = holder.getView<TextView>(R.id.tv_official_tag)
        val lastMessage = holder.getView<TextView>(R.id.conversation_last_msg)
        val time = holder.getView<TextView>(R.id.conversation_time)
        val unread = holder.getView<TextView>(R.id.conversation_unread)
        val atMsg = holder.getView<TextView>(R.id.conversation_at_msg)
        val disturbUnread = holder.getView<TextView>(R.id.conversation_unread_disturb)
        // Cleared first because the branches below may leave them unset when there is neither
        // draft nor last message.
        lastMessage.text = ""
        time.text = ""
        val draftInfo = item.draft //if draft is not empty show draft or show lastmessage
        // A non-empty draft wins over the last message for both preview and time.
        if (draftInfo != null && !TextUtils.isEmpty(draftInfo.draftText)) {
            lastMessage.text = draftInfo.draftText
            // draftTime and msgTime are in seconds and are multiplied by 1000 for Date, so 1000
            // becomes 1000000 milliseconds.
            time.text = DateTimeUtil.getTimeFormatText(Date(draftInfo.draftTime * 1000))
        } else if (msg != null) {
            // For types above 275 the preview comes from the registered conversation listeners:
            // the first one returning non-null supplies the text, and if none does the preview
            // stays empty.
            if (msg.msgType > 275) {
                val iterator: Iterator<*> = TUIKitListenerManager.getInstance().getTUIConversationListeners().iterator()
                var lastMsgInfo: CharSequence? = null

                while (iterator.hasNext()) {
                    val listener = iterator.next() as TUIConversationControllerListener
                    lastMsgInfo = listener.getConversationDisplayString(msg)
                    if (lastMsgInfo != null) {
                        break
                    }
                }

                if (lastMsgInfo != null) {
                    lastMessage.text = lastMsgInfo
                    lastMessage.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                }
            } else if (msg.extra != null) {
                val lastMsgString = msg.extra.toString()
                // The extra goes through emojiJudge and is then parsed as HTML, which is why group
                // names were escaped above.
                lastMessage.text = Html.fromHtml(ConversationCommonHolder.emojiJudge(lastMsgString))
                lastMessage.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            }

            time.text = DateTimeUtil.getTimeFormatText(Date(msg.msgTime * 1000))
        }

        // The regular badge is only for conversations without the disturb icon; counts above 99
        // are capped, so 150 shows 99+ and 42 shows 42.
        if (item.unRead > 0 && !item.isShowDisturbIcon) {
            unread.visibility = View.VISIBLE
            if (item.unRead > 99) {
                unread.text = "99+"
            } else {
                unread.text = item.unRead.toString()
            }
        } else {
            unread.visibility = View.GONE
        }
        // The draft label takes the at-message slot ahead of any mention text.
        if (draftInfo != null && !draftInfo.draftText.isNullOrEmpty()) {
            atMsg.visibility = View.VISIBLE
            atMsg.setText(R.string.drafts)
            atMsg.setTextColor(-0x10000)
        } else if (item.atInfoText.isEmpty()) {
            atMsg.visibility = View.GONE
        } else {
            atMsg.visibility = View.VISIBLE
            atMsg.text = item.atInfoText
            atMsg.setTextColor(-0x10000)
        }

        // Conversations with the disturb icon show their unread count in the separate disturb
        // badge, with the same 99+ cap.
        if (item.isShowDisturbIcon) {
            if (item.unRead > 0) {
                disturbUnread.visibility = View.VISIBLE
                if (item.unRead > 99) {
                    disturbUnread.text = "99+"
                } else {
                    disturbUnread.text = item.unRead.toString()
                }
            } else {
                disturbUnread.visibility = View.GONE
            }
        } else {
            disturbUnread.visibility = View.GONE
        }
        // Only the conversation whose id is exactly "101" shows the official tag.
        officialTag.visibility = if (item.id == "101") View.VISIBLE else View.GONE
    }
}
