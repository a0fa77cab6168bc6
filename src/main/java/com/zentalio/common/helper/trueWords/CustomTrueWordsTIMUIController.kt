/*
 * Draws a true-words question message as a title plus a RecyclerView of options, and lets the user
 * pick one option once. info.customInt holds the pick as a 1-based index, with 0 meaning none, so
 * the selection marks are rebuilt from it on every draw. A tap on an option's tvName, while
 * nothing is picked yet, marks that option and stores its index. It then posts the message, with
 * trueWordsSelect filled in, on "clickTrueWordsOption".
 */
package com.zentalio.common.helper.trueWords

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.ModuleApplication
import com.zentalio.common.R
import com.zentalio.common.helper.TrueWordsAdapter
import com.zentalio.common.helper.TurnWordsBean
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * 真心话
 */
object CustomTrueWordsTIMUIController {

    private val TAG = CustomTrueWordsTIMUIController::class.java.simpleName

    @JvmStatic
    fun onDraw(
        parent: ICustomMessageViewGroup,
        data: CustomTrueWordsMessage,
        position: Int,
        onItemLongClickListener: MessageLayout.OnItemLongClickListener?,
        info: MessageInfo
    ) {
        val rootView: View = LayoutInflater.from(ModuleApplication.instance)
            .inflate(R.layout.layout_custom_message_true_words, null, false)
        parent.addMessageContentView(rootView)

        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = data.trueWordsName
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        //字符串转集合解析
        val arrayList: ArrayList<String> = Gson().fromJson(
            data.trueWordsOption,
            object : TypeToken<ArrayList<String?>?>() {}.type
        )
        val list = ArrayList<TurnWordsBean>()
        arrayList.forEachIndexed { index, name ->
            info.apply {
                // With customInt 2 and options ["A","B","C"], only "B" (index 1) is marked
                // selected; a customInt of 0 or below marks none.
                if (customInt > 0) {
                    list.add(TurnWordsBean(name, customInt == index + 1))
                } else {
                    list.add(TurnWordsBean(name, false))
                }
            }
        }
        val trueWordsAdapter = TrueWordsAdapter(list)
        recyclerView.adapter = trueWordsAdapter
        trueWordsAdapter.addChildClickViewIds(R.id.tvName)
        trueWordsAdapter.setOnItemChildClickListener { _, view, _position ->
            view.determineTriggerSingleClick {
                // The customInt check allows one pick per message; later taps do nothing.
                if (view.id == R.id.tvName && info.customInt == 0) {
                    val turn = trueWordsAdapter.getItem(_position)
                    turn.select = true
                    info.customInt = _position + 1
                    // Passes "select" as the change payload for this row only.
                    trueWordsAdapter.notifyItemChanged(_position, "select")
                    data.trueWordsSelect = turn.name
                    // Posts the same data object, which now holds the chosen option's text.
                    LiveEventBus.get("clickTrueWordsOption", CustomTrueWordsMessage::class.java)
                        .post(data)
                }
            }
        }

        // Returns false, leaving the long press unconsumed.
        rootView.setOnLongClickListener { v ->
            onItemLongClickListener?.onMessageLongClick(v, position, info)
            false
        }
    }

}
