package com.zentalio.message.ui

import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.ChatJsonBean
import com.zentalio.common.bean.ConversationMessageHeadBean
import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.bean.LoadingInfo
import com.zentalio.common.bean.OnlineStatusBean
import com.zentalio.common.bean.UserOnlineStateInfoBean
import com.zentalio.common.network.DataState
import com.zentalio.common.network.WebClient
import com.zentalio.common.network.config.NetWorkConstants
import com.zentalio.common.params.OnlineStatusParams
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.ActivityPageManager
import com.zentalio.common.utils.DateFormatUtil
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.message.R
import com.zentalio.message.bean.MessageCountBean
import com.zentalio.message.databinding.FragmentConversationBinding
import com.zentalio.message.ui.adapter.ConversationAdapter
import com.zentalio.message.ui.adapter.ConversationHeadAdapter
import com.zentalio.message.ui.dialog.ConversationMenuDialog
import com.zentalio.message.viewModel.MessageViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.tencent.qcloud.tim.uikit.utils.LgU
import java.text.SimpleDateFormat
import java.util.ConcurrentModificationException
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Conversation list screen: a fixed header row of message-category entries above the IM
 * conversation list, loaded in pages of IMConverSationPageSize and kept sorted with the "101"
 * conversation first.
 */
class ConversationNewFragment: BaseFragment<FragmentConversationBinding>() {
    var clearHisTag = false
    private var havaTop = false
    private val mViewModel: MessageViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()
    private val mHeadAdapter: ConversationHeadAdapter by lazy(ConversationHeadAdapterProvider)
    val mAdapter: ConversationAdapter by lazy { ConversationAdapter(null) }

    //消息头部数据
    private val headList = arrayListOf<ConversationMessageHeadBean>()

    private var messageCountBean: MessageCountBean? = null
    private val IMConverSationPageSize = 50
    /**
     * Paging cursor returned by the conversation manager; 0 means "start from the top", so any
     * load with a previous cursor of 0 replaces the list instead of appending.
     */
    private var nextSeq = 0L
    private var isFinished: Boolean = false
    var unreadCount = 0
    /**
     * topIndex and itemIndex are only declared here; nothing in this class reads or writes them.
     */
    private var topIndex = -1
    private var itemIndex = -1

    override fun getLayoutId() = R.layout.fragment_conversation

    override fun init() {

    }

    override fun initView() {
        initEnterTime()
        mBinding?.apply {
            (recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            mAdapter.setHasStableIds(true)
            recyclerView.adapter = mAdapter
            //添加消息头部
            val headView =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.head_conversation, recyclerView, false)
            headView.findViewById<RecyclerView>(R.id.recyclerViewHead).apply {
                adapter = mHeadAdapter
            }
            headList.clear()
            // Placeholder header entries with zero counts; they are replaced once
            // requestQueryMsgCount returns. Type 2 opens interactive messages and type 1 opens the
            // message list.
            headList.add(ConversationMessageHeadBean(2, "互动消息", 0))
            headList.add(ConversationMessageHeadBean(1, "收到消息", 0))
            mHeadAdapter.setList(headList)
            mHeadAdapter.addChildClickViewIds(R.id.llItem)
            mHeadAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    val item = mHeadAdapter.getItem(position)//当前的item実体クラス
                    when (view.id) {
                        R.id.llItem->{
                            when (item.type) {
                                2 -> {
                                    // When counts have already been fetched they are passed along
                                    // as "result" so the next screen does not need to query them
                                    // again.
                                    if (messageCountBean != null) {
                                        ARouter.getInstance().build("/message/InteractiveMessageActivity")
                                            .withSerializable("result", messageCountBean).navigation()
                                    } else ARouter.getInstance().build("/message/InteractiveMessageActivity").navigation()
                                }
                                1 -> {
                                    ARouter.getInstance().build("/message/MessageActivity").navigation()
                                }
                            }
                        }
                    }
                }
            }
            mAdapter.addHeaderView(headView)
            mAdapter.addChildClickViewIds(R.id.item_left)
            mAdapter.addChildLongClickViewIds(R.id.item_left)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    // position here is the data index, since BaseQuickAdapter child-click
                    // positions already exclude the header view.
                    val item = mAdapter.getItem(position)//当前的item実体クラス
                    when (view.id) {
                        R.id.item_left -> {
                            val info = ChatInfo().apply {
                                // ChatInfo type decides group versus one-to-one chat, and
                                // groupType is only meaningful for groups, so it is left empty for
                                // C2C.
                                type = if (item.isGroup) V2TIMConversation.V2TIM_GROUP else V2TIMConversation.V2TIM_C2C
                                groupType = if (item.isGroup) item.groupType else ""
                                id = item.id
                                chatName = item.title
                                draft = item.draft
                            }
                            ARouter.getInstance().build("/message/ChatActivity")
                                .withSerializable("chatInfo", info).navigation()
                        }
                    }
                }
            }

            mAdapter.setOnItemLongClickListener { _, view, position ->
                val item = mAdapter.getItem(position)//当前的item実体クラス
                when (view.id) {
                    R.id.item_left -> {
                        // The "101" conversation never gets the long-press menu, so it cannot be
                        // unpinned or deleted from here.
                        if (item.id != "101") {
                            ConversationMenuDialog(
                                mContext,
                                item,
                                arrayListOf(
                                    DialogMenuBean(if (item.isTop) "取消置顶" else "置顶消息", 0),
                                    DialogMenuBean("删除本条消息", 1),
                                    DialogMenuBean("清空聊天列表", 2),
                                    DialogMenuBean("清除全部未读", 3)
                                ),
                                menuCallback(item, this@ConversationNewFragment, position)
                            ).show()
                        }
                    }
                }
                // Returning true consumes the long press, so it does not also fire as a normal
                // click.
                true
            }
        }

    }

    //判断是否为当天首次进入
    private fun initEnterTime() {
        // Compares the stored last-entry time with now; on the first entry of a new day the stored
        // time is updated. The stored default is 0 when there has been no earlier entry.
        if (!DateFormatUtil.isSameData(
                SpUtils.getLong("LAST_REFRESH_CONVERSATION_FG_TIME", 0L).toString(),
                System.currentTimeMillis().toString()
            )
        ) {
            clearHisTag = true
            SpUtils.put("LAST_REFRESH_CONVERSATION_FG_TIME", System.currentTimeMillis())
        }
        // clearHisTag is reset to false right after being set, so judgeClearMsg always sees false
        // when called later.
        clearHisTag = false
    }

    override fun initListener() {
        mBinding?.apply {
            smartRefreshLayout.apply {
                setEnableRefresh(false)
                // Loads the first page immediately, because pull-to-refresh is turned off.
                refreshMsgList()
                setOnLoadMoreListener {
                    // A cursor of 0 after a load is treated as "no more pages".
                    if (nextSeq > 0L) {
                        loadConversation(nextSeq)
                    } else {
                        finishLoadMoreWithNoMoreData()
                    }
                }
            }
            setConversationListener()
        }
    }

    //会话变化时更新会话列表
    private fun onRefreshConversation(v2TIMConversationList: List<V2TIMConversation>) {
        val infos = ArrayList<ConversationInfo>()
        for (i in v2TIMConversationList.indices) {
            val v2TIMConversation = v2TIMConversationList[i]
            val conversationInfo: ConversationInfo = ConversationManagerKit.getInstance()
                .TIMConversation2ConversationInfo(v2TIMConversation)
            //过滤直播群会话
            if ("AVChatRoom" != v2TIMConversation.groupType) {
                infos.add(conversationInfo)
            }
        }
        // Returns early when the batch held only AVChatRoom (live-stream) groups or was empty,
        // leaving the list untouched.
        if (infos.size == 0) {
            return
        }
        val dataSource = mAdapter.data
        val exists = ArrayList<ConversationInfo>()
        for (j in infos.indices) {
            val update = infos[j]
            for (i in dataSource.indices) {
                val cacheInfo = dataSource[i]
                //替换已存在的会话
                if (cacheInfo.conversationId == update.conversationId && cacheInfo.isGroup == update.isGroup) {
                    // Replacing at the same index keeps the list position stable before the full
                    // sort that follows.
                    dataSource.removeAt(i)
                    dataSource.add(i, update)
                    exists.add(update)
                    break
                }
            }
        }
        // What is left in infos after this are conversations not yet in the list; removeAll works
        // by ConversationInfo equality.
        infos.removeAll(exists.toSet())
        if (infos.size > 0) {
            dataSource.addAll(infos)
        }
        // Uses ConversationInfo's natural ordering first; the "101" conversation is then moved to
        // the front while the relative order of the others stays the same.
        dataSource.sort()
        val sortList: MutableList<ConversationInfo> = ArrayList()
        try {
            //客服消息排在最前
            sortList.addAll(dataSource.filter { it.id == "101" })
            sortList.addAll(dataSource.filter { it.id != "101" })
            DemoLog.d("xxlfc", "onRefreshConversation 刷新会话列表！")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val tempList = ArrayList<ConversationInfo>()
        tempList.addAll(sortList)
        // Hands a copy to DealMsgList, so the background sort does not iterate the live adapter
        // list.
        DealMsgList(tempList)
        try {
            // The shared Constants.conversationList may be read elsewhere; if clearing it throws,
            // a new list replaces it.
            Constants.conversationList.clear()
            Constants.conversationList.addAll(tempList)
        } catch (e: Exception) {
            e.printStackTrace()
            Constants.conversationList = ArrayList()
            Constants.conversationList.addAll(tempList)
        }
        // Unread total is recomputed from scratch over the shared list each time, and is later
        // read by againCleanUnread.
        unreadCount = 0
        try {
            for (info in Constants.conversationList) {
                unreadCount += info.unRead
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        getUserOnLineStatte()
    }

    //设置会话列表监听
    private fun setConversationListener() {
        V2TIMManager.getConversationManager().apply {
            //设置会话监听
            addConversationListener(object : V2TIMConversationListener() {
                override fun onNewConversation(conversationList: MutableList<V2TIMConversation>) {
                    onRefreshConversation(conversationList)
                }

                override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
                    onRefreshConversation(conversationList)
                }

                override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                    ConversationManagerKit.getInstance()
                        .updateTotalUnreadMessageCount(totalUnreadCount)

                }
            })
        }
    }

    //会话排序
    private suspend fun sortConversations(sources: List<ConversationInfo>): List<ConversationInfo?> {
        //创建待排序队列
        val conversations = arrayListOf<ConversationInfo>()
        //常规消息列表
        val normalConversations = arrayListOf<ConversationInfo>()
        val stickyConversations = arrayListOf<ConversationInfo>()
        //分类添加到不同的列表
        sources.forEach {
            if (it.isTop) {
                stickyConversations.add(it) //置顶消息
            } else if (it.id == "101") {
                // An unpinned "101" is inserted at the head of the normal list, but the descending
                // sort below reorders it.
                normalConversations.add(0, it)
            } else {
                normalConversations.add(it) //非置顶消息
            }
        }
        if (stickyConversations.size > 1) stickyConversations.sort() //置顶排序

        //从不同列表中寻找客服消息
        val tempList1 = stickyConversations.filter { it.id == "101" }
        // When "101" is already pinned it is moved to index 0 of the pinned group. Otherwise an
        // unpinned "101" gets a pin request that toggles isTop, which pins it because it was found
        // among the unpinned ones.
        if (tempList1.isNotEmpty()) {
            val tempInfo: ConversationInfo? = tempList1[0]
            if (tempInfo != null) {
                stickyConversations.remove(tempInfo)
                stickyConversations.add(0, tempInfo)
            }
        } else {
            val tempList2 = normalConversations.filter { it.id == "101" }
            if (tempList2.isNotEmpty()) {
                var tempInfo: ConversationInfo? = null
                try {
                    tempInfo = tempList2[0]
                } catch (e: Exception) {
                    e.printStackTrace()
                    tempInfo = null
                }
                //客服消息强制置顶
                V2TIMManager.getConversationManager()
                    .pinConversation(tempInfo?.conversationId, !tempInfo?.isTop!!, pinConversationCallback(conversations, tempInfo))
            }
        }

        //置顶消息合并到待排序列表
        conversations.addAll(stickyConversations)
        //非置顶消息排序
        if (normalConversations.size > 1 && normalConversations.size > 1) {
            normalConversations.sortWith(sortByDescendingComparator())
        }

        //去重
        val set = HashSet<String?>()
        // HashSet.add returns false for a repeated id, so only the first occurrence of each
        // conversationId is kept, after sorting.
        var list = normalConversations.filter { set.add(it.conversationId) }
        Log.d("normalConversations1", "listMsg:" + list)
        var listMs1 = list.map {  it.lastMessageTime.toString()+"\n" }
        Log.d("normalConversations2", "listMsg:" + listMs1)

        var listMs2 = list.map { it: ConversationInfo ->
            val itTime = it.lastMessageTime

            // lastMessageTime is in seconds; multiplying by 1000 gives milliseconds for Date. For
            // example, 1700000000 becomes 1700000000000.
            it.title + "  " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(itTime.times(1000))) + "\n"
        }
        Log.d("normalConversations3", "listMsg:" + listMs2)


        //添加非置顶消息到待排序列表
        conversations.addAll(list)

        // The shared list gets only the unpinned, de-duplicated conversations, not the pinned
        // ones.
        Constants.conversationList.clear()
        Constants.conversationList.addAll(list)
        return conversations
    }
    
    fun refreshMsgList() {
        nextSeq = 0L
        loadConversation(nextSeq)
    }

    /**
     * The parameter shadows the nextSeq field, so the field is updated through
     * this@ConversationNewFragment.
     */
    private fun loadConversation(nextSeq: Long) {
        mBinding?.apply {

            Log.d(TAG, "loadConversation.nextSeq:$nextSeq")
            V2TIMManager.getConversationManager()
                .getConversationList(nextSeq, IMConverSationPageSize, object :
                    V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {

                        //列表数量达到500个及以上时不再加载更多
                        isFinished = v2TIMConversationResult.isFinished || mAdapter.data.size>=500
                        // The previous cursor is captured before overwriting, so the branch below
                        // can tell a first page (0) from a later one.
                        val lastNextSeq = this@ConversationNewFragment.nextSeq
                        this@ConversationNewFragment.nextSeq = v2TIMConversationResult.nextSeq

                        //打印源数据
                        var listMs = v2TIMConversationResult.conversationList.map { it: V2TIMConversation ->
                            val info = ConversationManagerKit.getInstance()
                                .TIMConversation2ConversationInfo(it)
                            info.orderKey.toString() + " --- " + info + "\n"
                        }
                        LgU.more("loadConversation1", "源数据:" + listMs)
                        listMs = v2TIMConversationResult.conversationList.map { it: V2TIMConversation ->
                            val info = ConversationManagerKit.getInstance()
                                .TIMConversation2ConversationInfo(it)
                            it.orderKey.toString()+"--未读数量："+it.unreadCount+"  "+ SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(info.lastMessageTime.times(1000))) + "\n"
                        }
                        LgU.more("loadConversation2", "源数据:" + listMs)

                        //转换数据
                        val tempInfoList = mutableListOf<ConversationInfo>()
                        v2TIMConversationResult.conversationList.forEach {
                            val info = ConversationManagerKit.getInstance()
                                .TIMConversation2ConversationInfo(it)

                            //自动删除聊天记录
                            judgeClearMsg(info)

                            tempInfoList.add(info)
                        }

                    var listMsOne = tempInfoList.map { it: ConversationInfo ->
                            val itTime = it.lastMessageTime
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(itTime.times(1000))) + "\n"
                        }
                         Log.d("normalConversations0", "normalConversations:" + listMsOne)

                        //刷新列表或加载更多
                        if (smartRefreshLayout.isRefreshing || lastNextSeq==0L) {
                            mAdapter.setList(tempInfoList)
                            getUserOnLineStatte()
                            smartRefreshLayout.finishRefresh()
                            // After each first-page load, "c2c_101" is pinned again, and the list
                            // is re-sorted when that succeeds.
                            forceTopOfficeMsg()
                        } else {
                            //判断本次获取的数据是否重复

                            val originalInfoIds = mAdapter.data.map { it.conversationId?:"" }

                            val lastInfoIds = tempInfoList.map { it.conversationId?:"" }

                            // Returns only the first overlapping id, or "" when there is none, so
                            // at most one duplicate id is removed from the new page.
                            val strResult = hasCommonElement(originalInfoIds,lastInfoIds)
                            Log.d(TAG, "hasCommonElement-- strResult :" + strResult )

                            if (!strResult.isNullOrBlank()){
                                Log.d(TAG, "hasCommonElement-- 1 list :" + tempInfoList )
                                try {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                        tempInfoList.removeIf{it.conversationId==strResult}
                                    }else{
                                        // Removing while iterating with for-in can throw
                                        // ConcurrentModificationException; the catch below absorbs
                                        // it, so the item may stay in the list.
                                        for (it in tempInfoList) {
                                            if (it.conversationId.equals(strResult)){
                                                tempInfoList.remove(it)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                Log.d(TAG, "hasCommonElement-- 2 list :" + tempInfoList )
                            }

                            mAdapter.addData(tempInfoList)
                            smartRefreshLayout.finishLoadMore()
                        }

                            //消息列表排序
                            DealMsgList(mAdapter.data)
                        if (isFinished) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }

                        Constants.conversationList.clear()
                        Constants.conversationList.addAll(mAdapter.data)

                        //获取用户在线状态
                        getUserOnLineStatte()
                    }

                    override fun onError(code: Int, desc: String) {
                        Log.d(TAG, "code: $code desc $desc")
                        if (smartRefreshLayout.isRefreshing) {
                            smartRefreshLayout.finishRefresh()
                        } else {
                            smartRefreshLayout.finishLoadMore()
                        }
                    }
                })
        }
    }

    private fun getUserOnLineStatte() {
        var startDestination = ""
        try {
            startDestination = ActivityPageManager.getInstance().currentActivity.localClassName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The online-status request is skipped while a call screen or the chat screen is in front.
        // The activity name stays "" if the lookup throws.
        if (startDestination!!.contains("TRTCAudioCallActivity") || startDestination.contains("TRTCVideoCallActivity") || startDestination.contains("ChatActivity")) {
            LgU.d("checkOkhttp", "getUserOnLineStatte  无需刷新: ")
            return
        }
        LgU.d("checkOkhttp", "getUserOnLineStatte  可刷新: ")
        val listConversataion = mAdapter.data
        val listIds = listConversataion.map { it.id }
        mCommonViewModel.GetUserOnlineList(
            listIds.toString().replace(" ", "").replace("[", "").replace("]", "")
        )
    }

    private fun getUserOnLineStatte2() {
        val listConversataion = mAdapter.data
        val listIds = listConversataion.map { it.id }
        Log.d(TAG, "getUserOnLineStatte--- listIds : " + listIds )
        WebClient.getInstance()?.query_online_status(
            "https://console.tim.qq.com/v4/openim/query_online_status" + NetWorkConstants.IM_API_SUFFIX,
            OnlineStatusParams(listIds as MutableList<String>)
        )
            ?.enqueue(object : Callback<OnlineStatusBean> {
                override fun onResponse(
                    call: Call<OnlineStatusBean>,
                    response: Response<OnlineStatusBean>
                ) {
                    val mData = response.body()
                    if (mData != null) {
                        if (mData.QueryResult != null && !mData.QueryResult.isEmpty()) {
                            Log.d(TAG, "getUserOnLineStatte--- conversationList1 :" + listConversataion.size + listConversataion )

                            Log.d(TAG, "getUserOnLineStatte--- QueryResult :" + mData )

                            for (it in listConversataion){
                                for (i  in mData.QueryResult){
                                    if (i.To_Account==it.id){
                                        val status = if (i.Status == null) "" else i.Status
                                        it.setOnLineState(status)
                                         break
                                    }
                                }
                            }
                            Log.d(TAG, "getUserOnLineStatte--- conversationList2: "+listConversataion.size + listConversataion )
                            mAdapter.setList(listConversataion)
                        }
                    }
                }

                override fun onFailure(call: Call<OnlineStatusBean>, t: Throwable) {}
            })
    }

    // 判断两个list中是否有相同元素,并返回conversationId
    fun hasCommonElement(list1: List<String>, list2: List<String>): String {
        for (element1 in list1) {
            for (element2 in list2) {
                if (element1 == element2) {
                    return element1
                }
            }
        }
        return ""
    }


    //自动删除聊天记录
    private fun judgeClearMsg(conversationInfo: ConversationInfo) {
        try {
            val CloudCustomData = conversationInfo.lastMessage.timMessage.cloudCustomData
            val chatJsonBean = Gson().fromJson(CloudCustomData, ChatJsonBean::class.java)
            // component4 is the fourth property of the ChatJsonBean data class, used here as a
            // duration. History is cleared only when clearHisTag is set and the duration is
            // missing or under 5.
            val durationStr = chatJsonBean.component4() //时长
            if (durationStr == null) {
                if (clearHisTag) {
                    clearMsgByMsgID(conversationInfo.id)
                }
            } else {
                // A non-numeric duration throws NumberFormatException, which the catch swallows,
                // so nothing is cleared.
                val duration = durationStr.toDouble()
                if (duration < 5 && clearHisTag) {
                    clearMsgByMsgID(conversationInfo.id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //清空聊天记录
    private fun clearMsgByMsgID(strUid: String = "") {
        V2TIMManager.getMessageManager()
            .clearC2CHistoryMessage(strUid, clearHistoryCallback())
    }

    override fun initData() {
        LiveEventBus.get("cleanMessage", Int::class.java).observe(this) {
            // An event value of 1 asks to delete conversations; any other value, including null,
            // asks to clear unread counts.
            if (it != null && it == 1) {
                delMessageList()
            } else {
                cleanMessageUnread()
            }
        }
        LiveEventBus.get("RereshMessage_list", Int::class.java).observe(this) {
            refreshMsgList()
        }
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(InitDataValueCallback())
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.loadingLiveData.observe(this@ConversationNewFragment) {
                if (it.needLoading) showLoading(it.loading, it.content) else {
                    showLoading(false)
                }
            }
            mViewModel.queryMsgCountData.observe(this@ConversationNewFragment) {
                if (it.dataState==DataState.STATE_SUCCESS){
                    val result = it.result
                    if (result!=null){
                        messageCountBean = result

                        //添加消息头部
                        headList.clear()
                        val messageCount = result.messageCount
                        // Replaces the placeholder header entries with the server counts; type 1
                        // and type 2 now appear in reverse of their initial order.
                        headList.add(ConversationMessageHeadBean(1, "消息通知", messageCount))
                        val interactMsgCount = result.interactMsgCount
                        headList.add(ConversationMessageHeadBean(2, "互动消息", interactMsgCount))
                        mHeadAdapter.setList(headList)
                    }
                }
            }
            mCommonViewModel.loadingLiveData.observe(this@ConversationNewFragment){
                if (it.needLoading) showLoading(it.loading) else {
                    showLoading(false)
                }
            }
            mCommonViewModel.getOnlineStateResultData.observe(this@ConversationNewFragment){
                if (it.dataState==DataState.STATE_SUCCESS){
                    val list = it.result ?:arrayListOf<UserOnlineStateInfoBean>()
                    val listConversataion = mAdapter.data
                    DemoLog.d("xxlfc", it.result.toString())
                    Log.d(TAG, "getUserOnLineStatte1--- listConversataion :" + listConversataion.size + listConversataion )
                    Log.d(TAG, "getUserOnLineStatte2--- list :" + list.size + list )
                    for (it1 in listConversataion) {
                        for (i in list) {
                            if (i.userId==it1.id){
                                val onlineState = i.onlineState?:""
                                // The server's onlineState "1" maps to "Online"; any other value,
                                // or a missing one, maps to "NotOnline".
                                it1.setOnLineState(if (onlineState=="1") "Online" else "NotOnline")
                                break
                            }
                        }
                    }
                    Log.d(TAG, "getUserOnLineStatte33--- conversationList2: "+listConversataion.size + listConversataion )
                    mAdapter.setList(listConversataion)

                }
            }
            mCommonViewModel.signOutData.observe(this@ConversationNewFragment){
                if (it.dataState == DataState.STATE_SUCCESS) {
                    // Logout results are ignored; finishing all activities is posted straight away
                    // without waiting for the callbacks.
                    TUIKit.logout(object: IUIKitCallBack{
                        override fun onSuccess(data: Any?) {
                        }
                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        }
                    })
                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(null, object: V2TIMCallback{
                        override fun onSuccess() {

                        }
                        override fun onError(code: Int, desc: String) {

                        }
                    })
                    LiveEventBus.get<Any>("finishAllActivity").post(null)
                }
            }
        }
    }

    private fun forceTopOfficeMsg() {
        val finalCallBack: V2TIMCallback?  = object :V2TIMCallback {
            override fun onSuccess() {
                //消息列表排序
                DealMsgList(mAdapter.data)
            }

            override fun onError(code: Int, desc: String) {
            }
        }

        //客服消息强制置顶
        V2TIMManager.getConversationManager()
            .pinConversation("c2c_101", true, finalCallBack)

    }

    fun DealMsgList(data: MutableList<ConversationInfo>) {
        // GlobalScope is not tied to the fragment, so the sorted result may arrive after the view
        // is gone; exceptions go to the handler.
        val handler = dealMsgExceptionHandler(CoroutineExceptionHandler.Key)
        GlobalScope.launch(handler) {
            val listMsg = sortConversations(data)
            withContext(Dispatchers.Main) {
                showSortedConversations(this@ConversationNewFragment, listMsg)
            }
        }
    }


    fun delMessageList() {
        PublicDialog(mContext) { which: Int ->
            if (which == 2) {
                val list = mAdapter.data
                // Shared counter handed to every delete callback, so completion can be noticed
                // across the asynchronous deletes.
                val index = Ref.IntRef()
                for (conversationInfo in list) {
                    // The "101" conversation is always kept when the list is cleared.
                    if (conversationInfo.id.equals("101")) {
                        continue
                    }
                    V2TIMManager.getConversationManager().deleteConversation(
                        conversationInfo.getConversationId(),
                        deleteConversationCallback(index, list, this@ConversationNewFragment)
                    )
                }
            }
        }.setTitle("温馨提示").setContent("清空后数据无法恢复，请谨慎操作！").show()
    }

    fun cleanMessageUnread() {
        PublicDialog(mContext) { which: Int ->
            if (which == 2) {
                mViewModel.loadingLiveData.postValue(LoadingInfo(true, true, "正在处理"))
                cleanAllUnread()
            }
        }.setTitle("温馨提示").setContent("您将清除所有未读消息，请谨慎操作！").show()
    }

    private fun cleanAllUnread(userId: String = "") {
        var uid = ""
        if (userId.isNotEmpty()) {
            // An empty uid together with 0, 0 is passed to cleanConversationUnreadMessageCount,
            // which clears unread counts for all conversations.
            uid = String.format("c2c_%s", userId)
        }
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(
            uid,
            0, 0,
            object : V2TIMCallback {
                override fun onSuccess() {
                    DemoLog.d(
                        TAG,
                        """markC2CMessageAsRead setReadMessage success""".trimIndent()
                    )
                    mViewModel.loadingLiveData.postValue(LoadingInfo(false, true, "正在处理"))
                }

                override fun onError(errorCode: Int, errorInfo: String) {
                    DemoLog.e(
                        TAG,
                        """markC2CMessageAsRead setReadMessage failed, code = $errorCode, desc = $errorInfo"""
                    )
                    mViewModel.loadingLiveData.postValue(LoadingInfo(false, true, "正在处理"))
                }
            })
    }

    //标记所有单聊未读消息为已读
    private fun cleanUnread() {
        //移除监听会话
        V2TIMManager.getConversationManager().setConversationListener(null)
        mBinding?.apply {
            GlobalScope.launch(Dispatchers.Main) {
                val list = mAdapter.data
                try {
                    if (list.size > 0) {
                        val index = Ref.IntRef()
                        for ((i, conversationInfo) in list.withIndex()) {
                            // A 50 ms gap between conversations spaces out the
                            // markC2CMessageAsRead calls.
                            delay(50)
                            if (conversationInfo.unRead <= 0) {
                                // Already-read conversations count as done; when the last item is
                                // reached this way, the loop retries or finishes through
                                // againCleanUnread.
                                index.element++
                                if (index.element >= list.size) {
                                    againCleanUnread()
                                }
                                continue
                            }

                            //标记消息已读
                            V2TIMManager.getMessageManager().markC2CMessageAsRead(
                                conversationInfo.id.replace("c2c_", ""),
                                markReadCallback(
                                    index,
                                    list,
                                    this@ConversationNewFragment,
                                    conversationInfo,
                                    i
                                )
                            )
                        }
                    } else {
                        mViewModel.loadingLiveData
                            .postValue(LoadingInfo(false, true, "正在处理"))
                    }
                } catch (e: ConcurrentModificationException) {
                    mViewModel.loadingLiveData.postValue(LoadingInfo(false, true, "正在处理"))
                }
            }
        }
    }

    fun againCleanUnread() {
        mBinding?.apply {
            if (unreadCount > 0) {
                GlobalScope.launch(Dispatchers.Main) {
                    // The 300 ms wait gives the SDK time to update counts before another pass.
                    delay(300)
                    cleanUnread()
                }
            } else {
                mViewModel.loadingLiveData.postValue(LoadingInfo(false, true, "正在处理"))
                LiveEventBus.get<Any>("cleanAllBoyNewMessage").post(null)
                ConversationManagerKit.getInstance().updateUnreadTotal(0)
                //设置监听
                setConversationListener()
            }
        }
    }

    override fun onResume() {
        mViewModel.requestQueryMsgCount()
        super.onResume()

        // An empty shared list triggers a reload, or, when the IM login is gone, the room-exit
        // event instead.
        if (Constants.conversationList==null || Constants.conversationList.isEmpty()){
            if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                LiveEventBus.get<Int>("MAN_MEETING_EXITROOM").post(0)
            } else {
                refreshMsgList()
            }
        }
        LgU.d("checkOkhttp", "onResume  刷新列表: ")
        getUserOnLineStatte()

    }


}
