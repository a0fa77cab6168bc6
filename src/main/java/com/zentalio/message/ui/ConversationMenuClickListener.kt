/*
 * Handles a choice from a conversation menu by dispatching on the bean's clickType to pin, remove,
 * clear or mark all conversations read, through the conversation layouts and the Tencent IM SDK.
 * The constructor captures one row's layout, conversation, position, host fragment and list
 * layout, so each instance serves one menu for one row. Clearing and marking everything read first
 * go through a PublicDialog. Marking read then walks the adapter's data source in a
 * Main-dispatcher coroutine and counts finished conversations, so the loading indicator posted
 * through the fragment's view model is hidden once every entry is accounted for.
 */
package com.zentalio.message.ui

import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.widget.dialog.PublicDialog
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import java.util.ConcurrentModificationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConversationMenuClickListener(
    private val layout: ConversationLayout,
    private val info: ConversationInfo,
    private val position: Int,
    private val fragment: ConversationFragment,
    private val listLayout: ConversationListLayout
) : (DialogMenuBean) -> Unit {
    override fun invoke(it: DialogMenuBean) {
        // Values other than 0 to 3 fall through with no effect.
        when (it.clickType) {
            0 -> layout.setConversationTop(info, ConversationSetTopCallback())
            //移除会话
            1 -> layout.deleteConversation(position - 1, info)
            //清空会话
            2 -> PublicDialog(fragment.mContext, ClearConversationCallback(listLayout))
                .setTitle("温馨提示")
                .setContent("清空后数据无法恢复，请谨慎操作!")
                .show()
            //全标记为已读
            3 -> PublicDialog(fragment.mContext) {
                // The dialog callback receives an Int, and the work starts only when it is 2; any
                // other value does nothing here.
                if (it == 2) {
                    // Loading is shown before the coroutine starts, so it covers the whole
                    // staggered loop and every SDK callback that follows.
                    fragment.mViewModel.loadingLiveData.postValue(
                        LoadingInfo(true, true, "正在处理")
                    )
                    //全部标记已读需要确定 全部请求完成 然后停止loading提示
                    GlobalScope.launch(Dispatchers.Main) {
                        // A missing adapter ends the coroutine before any request is made.
                        val dataSource = listLayout.adapter?.dataSource ?: return@launch
                        // This boxed counter is shared by the loop and every SDK callback, and it
                        // rises by one per conversation whether that conversation is skipped,
                        // succeeds or fails. For example, three entries with one already read
                        // reach 3 after one skip and two callbacks, and only then is loading
                        // hidden.
                        val count = Ref.IntRef()

                        try {
                            // Each iteration first suspends 50 ms, so ten conversations take at
                            // least 500 ms to dispatch while the Main thread stays free. Because
                            // the loop suspends inside forEach, the list can change between
                            // iterations, and such a change surfaces as the
                            // ConcurrentModificationException caught below.
                            dataSource.forEach conversation@{ conversationInfo ->
                                //每次只请求一次
                                delay(50)
                                // A conversation with nothing unread sends no request but still
                                // counts toward the total, and it may be the entry that completes
                                // it.
                                if (conversationInfo.unRead <= 0) {
                                    count.element += 1
                                    if (count.element >= dataSource.size) {
                                        fragment.mViewModel.loadingLiveData.postValue(
                                            LoadingInfo(false, true, "正在处理")
                                        )
                                    }
                                    return@conversation
                                }

                                //群聊
                                if (conversationInfo.isGroup) {
                                    // Group ids have every "group_" substring removed before they
                                    // are handed to the SDK.
                                    V2TIMManager.getMessageManager().markGroupMessageAsRead(
                                        conversationInfo.id.replace(
                                            "group_",
                                            ""
                                        ),
                                        object : V2TIMCallback {
                                            override fun onSuccess() {
                                                // Both group callbacks zero the local unread count
                                                // and refresh that row, so the row is updated even
                                                // when the SDK reports an error.
                                                conversationInfo.unRead = 0
                                                listLayout.adapter?.notifyDataSourceChanged(conversationInfo)
                                                count.element += 1
                                                // The >= test hides loading once the counter reaches
                                                // the list size; callbacks may finish in any order,
                                                // and whichever comes last triggers it.
                                                if (count.element >= dataSource.size) {
                                                    fragment.mViewModel.loadingLiveData.postValue(
                                                        LoadingInfo(false, true, "正在处理")
                                                    )
                                                }
                                            }

                                            override fun onError(code: Int, desc: String) {
                                                conversationInfo.unRead = 0
                                                listLayout.adapter?.notifyDataSourceChanged(conversationInfo)
                                                count.element += 1
                                                if (count.element >= dataSource.size) {
                                                    fragment.mViewModel.loadingLiveData.postValue(
                                                        LoadingInfo(false, true, "正在处理")
                                                    )
                                                }
                                            }
                                        }
                                    )
                                } else {//私聊
                                    // C2C ids have every "c2c_" substring removed; these callbacks
                                    // only count and leave the row's unread value as it is.
                                    V2TIMManager.getMessageManager().markC2CMessageAsRead(
                                        conversationInfo.id.replace("c2c_", ""),
                                        object : V2TIMCallback {
                                            override fun onSuccess() {
                                                count.element += 1
                                                if (count.element >= dataSource.size) {
                                                    fragment.mViewModel.loadingLiveData.postValue(
                                                        LoadingInfo(false, true, "正在处理")
                                                    )
                                                }
                                            }

                                            override fun onError(code: Int, desc: String) {
                                                count.element += 1
                                                if (count.element >= dataSource.size) {
                                                    fragment.mViewModel.loadingLiveData.postValue(
                                                        LoadingInfo(false, true, "正在处理")
                                                    )
                                                }
                                            }

                                        })
                                }
                            }
                        } catch (e: ConcurrentModificationException) {
                            // A list change in mid-loop abandons the remaining conversations and
                            // hides loading at once, while requests already sent still report to
                            // their callbacks.
                            fragment.mViewModel.loadingLiveData.postValue(
                                LoadingInfo(false, true, "正在处理")
                            )
                        }

                    }
                }
            }
                .setTitle("温馨提示")
                .setContent("清除后数据无法恢复，请谨慎操作!")
                .show()
        }
    }

}
