/*
 * Builds the callbacks that the conversation list fragment hands to the IM SDK and to coroutines.
 * Each factory closes over the fragment, the row or a shared counter, and on completion updates
 * the fragment's adapter, its unread total or its list. The two batch callbacks share one
 * Ref.IntRef across many requests: every answer, success or error, bumps it. The answer that
 * reaches the target triggers the follow-up step.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.utils.DemoLog
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Long-press menu of a conversation row: 0 pin/unpin, 1 delete it, 2 clear the list, 3 clear all
 * unread.
 */
fun menuCallback(
    item: ConversationInfo,
    fragment: ConversationNewFragment,
    position: Int
): (DialogMenuBean) -> Unit = {
    when (it.clickType) {
        // The requested state is the inverse of the current one. item.isTop is flipped only after
        // the server confirms, and then the list is re-sorted through DealMsgList.
        0 -> V2TIMManager.getConversationManager()
            .pinConversation(item.conversationId, !item.isTop, object : V2TIMCallback {
                override fun onSuccess() {
                    item.isTop = !item.isTop
                    fragment.DealMsgList(fragment.mAdapter.data)
                }

                override fun onError(code: Int, desc: String) {
                    DemoLog.e("ConversationNewFragment", "pinConversation code=$code desc=$desc")
                }
            })
        1 -> V2TIMManager.getConversationManager()
            .deleteConversation(item.conversationId, object : V2TIMCallback {
                override fun onSuccess() {
                    // The position captured at long-press may be stale if the list changed in the
                    // meantime. Removal by index is used only when that slot still holds this
                    // item; otherwise the adapter removes the matching object.
                    if (position in fragment.mAdapter.data.indices && fragment.mAdapter.getItem(position) == item) {
                        fragment.mAdapter.removeAt(position)
                    } else {
                        fragment.mAdapter.remove(item)
                    }
                    ConversationManagerKit.getInstance().refreshUnreadTotal()
                }

                override fun onError(code: Int, desc: String) {
                    DemoLog.e("ConversationNewFragment", "deleteConversation code=$code desc=$desc")
                }
            })
        2 -> fragment.delMessageList()
        3 -> fragment.cleanMessageUnread()
    }
}

/**
 * Result of force-pinning the "101" conversation while sorting: it is marked pinned once the IM
 * side agrees.
 */
fun pinConversationCallback(
    conversations: MutableList<ConversationInfo>,
    info: ConversationInfo?
): V2TIMCallback = object : V2TIMCallback {
    override fun onSuccess() {
        // info may be null, in which case success has no effect.
        info?.isTop = true
    }

    override fun onError(code: Int, desc: String) {
        DemoLog.e("ConversationNewFragment", "pin 101 failed code=$code desc=$desc")
    }
}

/** Newest last message first. */
fun sortByDescendingComparator(): Comparator<ConversationInfo> =
    compareByDescending { it.lastMessageTime }

/**
 * Only logs the outcome; no list or counter is touched either way.
 */
fun clearHistoryCallback(): V2TIMCallback = object : V2TIMCallback {
    override fun onSuccess() {
        DemoLog.d("ConversationNewFragment", "clearC2CHistoryMessage success")
    }

    override fun onError(code: Int, desc: String) {
        DemoLog.e("ConversationNewFragment", "clearC2CHistoryMessage code=$code desc=$desc")
    }
}

/**
 * The handler registers under whatever key the caller supplies. Any uncaught exception in that
 * context is only printed.
 */
fun dealMsgExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>): CoroutineExceptionHandler =
    object : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

fun showSortedConversations(fragment: ConversationNewFragment, list: List<ConversationInfo?>) {
    // When the fragment has no binding the result is dropped. Null entries are filtered out before
    // the adapter gets the list.
    if (fragment.mBinding == null) return
    fragment.mAdapter.setList(list.filterNotNull())
}

/**
 * Shared by every delete of "clear the list"; when the last one has answered the list reloads.
 */
fun deleteConversationCallback(
    index: Ref.IntRef,
    list: List<ConversationInfo>,
    fragment: ConversationNewFragment
): V2TIMCallback {
    // The target counts only rows whose id is not "101", so it must match the number of delete
    // requests that share this counter. For example, 5 rows including "101" give 4, and the fourth
    // answer reloads the list.
    val total = list.count { it.id != "101" }
    return object : V2TIMCallback {
        override fun onSuccess() = done()

        /**
         * Errors count as answers too, so one failed delete cannot leave the batch waiting.
         */
        override fun onError(code: Int, desc: String) = done()

        private fun done() {
            index.element++
            if (index.element >= total) {
                ConversationManagerKit.getInstance().refreshUnreadTotal()
                fragment.refreshMsgList()
            }
        }
    }
}

/**
 * One conversation marked read by cleanUnread; when all have answered, againCleanUnread checks
 * whether anything is left.
 */
fun markReadCallback(
    index: Ref.IntRef,
    list: List<ConversationInfo>,
    fragment: ConversationNewFragment,
    info: ConversationInfo,
    position: Int
): V2TIMCallback = object : V2TIMCallback {
    override fun onSuccess() = done()

    override fun onError(code: Int, desc: String) = done()

    private fun done() {
        // Subtracts this row's unread count from the fragment total, clamped at 0; for example, a
        // total of 3 and a row count of 5 give 0. This also runs on error, so the row shows as
        // read locally even if the server refused.
        fragment.unreadCount = (fragment.unreadCount - info.unRead).coerceAtLeast(0)
        info.unRead = 0
        if (position in fragment.mAdapter.data.indices) {
            // Adapter positions include header views, so the data index is shifted by
            // headerLayoutCount; with one header, row 2 is notified at 3.
            fragment.mAdapter.notifyItemChanged(position + fragment.mAdapter.headerLayoutCount)
        }
        index.element++
        if (index.element >= list.size) {
            fragment.againCleanUnread()
        }
    }
}
