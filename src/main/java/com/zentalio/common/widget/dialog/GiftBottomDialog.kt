/*
 * Shows a bottom-sheet gift picker: setGiftList cuts the gift list into pages of eight for a
 * ViewPager2, and the give button hands the chosen gift and count to sendGiftListener. Two tabs
 * ask the host for gift config of type 1 or 2 through getGiftConfigListener, and a drag that ends
 * on the first or last page switches tabs the same way. giftBean and giftNumber hold the current
 * choice; the inner gift adapters and the number list update them. isPassive marks dismissals made
 * by the recharge or give button, so only other dismissals call initiativeListener. Views are
 * touched only after onCreate creates mBinding; before that, setGiftList still marks the first
 * gift but shows no pages.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zentalio.common.R
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GiftNumberBean
import com.zentalio.common.bean.InviteGiftBean
import com.zentalio.common.databinding.DialogGiftBottomBinding
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.DemoLog
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.HorizontalPaddingDecoration
import com.zentalio.common.widget.dialog.adapter.GiftAdapter
import com.zentalio.common.widget.dialog.adapter.GiftNumberAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Bottom sheet whose balance text and colors are set once in onCreate from balance and isDark; all
 * user choices leave through the listener lambdas.
 */
class GiftBottomDialog(
    val mContext: Context,
    private val balance: String,
    private val isDark: Boolean = false,
    val getGiftConfigListener: (giftType: Int) -> Unit,
    val sendGiftListener: (giftBean: GiftBean, giftCount: Int) -> Unit,
    val rechargeListener: () -> Unit,
    val initiativeListener: () -> Unit,
    val needVipListener: () -> Unit
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    /**
     * Null until onCreate inflates the layout, so every later access goes through a safe call.
     */
    internal var mBinding: DialogGiftBottomBinding? = null
    private val mNumberAdapter: GiftNumberAdapter by lazy { GiftNumberAdapter(null) }
    /**
     * Set to true by the recharge and give buttons just before dismiss(), so the dismiss listener
     * can tell those closes from a back press or an outside tap.
     */
    private var isPassive = false//是否被动关闭
    /**
     * Currently chosen gift. It stays null until setGiftList or a tap in SendGiftAdapter fills it,
     * and the give button refuses to send while it is null.
     */
    internal var giftBean: GiftBean? = null
    /**
     * Count sent with the gift; it starts at 1 to match the entry that is preselected in the
     * number list.
     */
    private var giftNumber = 1
    private var isScrolling
            = false
    /**
     * Scroll state from the previous onPageScrollStateChanged call, used to detect a drag (1)
     * turning into idle (0).
     */
    private var preState //上一个状态
            = 0
    /**
     * Last position reported by onPageScrolled; the state callback compares it with the first and
     * last page.
     */
    private var curPage = 0
    /**
     * Page the indicator animates from on the next selection; setGiftList resets it to 0 when the
     * pages are rebuilt.
     */
    private var oldPosition = 0
    /**
     * Previous nonzero scroll offset. It is only used to log the scroll direction.
     */
    private var lastValue = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_gift_bottom, null, false)
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.let { binding ->
            binding.tvRecharge.onSingleClick {
                // Must be set before dismiss(), because dismiss runs the dismiss listener, which
                // reads this flag.
                isPassive = true
                rechargeListener()
                dismiss()
            }
            // isDark picks the text colors, the number background and which of the two tab layouts
            // is visible. Both tab layouts still get tabs and listeners below.
            if(isDark) {
                binding.tvBalance.setTextColor(ContextCompat.getColor(mContext, R.color.color_ECEDF2))
                binding.tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_ECEDF2))
                binding.recyclerViewNumber.setBackgroundResource(R.drawable.bg_1a191f_r14)
                binding.tabLayout.visibility = View.GONE
                binding.tabLayoutDark.visibility = View.VISIBLE
            } else {
                binding.tvBalance.setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                binding.tvNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_2A3034))
                binding.recyclerViewNumber.setBackgroundResource(R.drawable.bg_f8f8f8_r14)
                binding.tabLayout.visibility = View.VISIBLE
                binding.tabLayoutDark.visibility = View.GONE
            }

            binding.tvBalance.text = showMoney(balance)

            binding.viewPager2.run {
                adapter = mAdapter

                // Returns false, so ViewPager2 still handles every event. Once a move lies more
                // than 80 px from x, that event is rewritten to ACTION_UP before the pager sees
                // it.
                setOnTouchListener { _, event ->
                    DemoLog.d("move-value", "------setOnTouchListener1 x: ${x}  event.rawX: ${event.rawX}")
                    when(event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            x =  event.rawX.toInt().toFloat()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (abs(x - event.rawX) > 80) {
                                event.action = MotionEvent.ACTION_UP
                            }

                            DemoLog.d("move-value", "------setOnTouchListener1 x: ${x}  event.rawX: ${event.rawX}")
                        }
                        MotionEvent.ACTION_UP -> {
                            x = 0F
                        }
                    }
                    false
                }
            }

            binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    curPage = position
                    val currentPositionOffset = positionOffset.toDouble()
                    // Zero offsets are skipped, so lastValue keeps the last nonzero offset.
                    // Offsets rising from 0.2 to 0.5 give a negative compareResult and log the
                    // first branch.
                    if (0.0.compareTo(currentPositionOffset) != 0) {
                        DemoLog.d("滑动-value", "------currentPositionOffset $currentPositionOffset")
                        val compareResult = lastValue.compareTo(currentPositionOffset)
                        lastValue = currentPositionOffset
                        when {
                            compareResult < 0 -> {
                                //右滑动
                                DemoLog.d("滑动", "------onPageScrolled 右滑")
                            }
                            compareResult > 0 -> {
                                //左滑动
                                DemoLog.d("滑动", "------onPageScrolled 左滑")
                            }
                            else -> {
                                DemoLog.d("滑动", "------onPageScrolled 右滑")
                            }
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Animates the indicator from the previous page to the new one before
                    // oldPosition is overwritten.
                    binding.faceIndicator.playBy(oldPosition, position)
                    oldPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    DemoLog.d("滑动-value", "------onPageScrollStateChanged $state")
                    // 1 and 0 are ViewPager2's DRAGGING and IDLE states. With three pages, a drag
                    // that settles on page 2 selects tab 1, which then requests type 2; a drag
                    // that settles on page 0 selects tab 0; a middle page changes nothing.
                    if (mAdapter.data.size > 1) {
                        if (preState == 1 && state == 0 && curPage == 0) {
                            DemoLog.d("滑动", " 左滑   state：$state")
                            //左滑
                            if(isDark) {
                                binding.tabLayoutDark.getTabAt(0)?.let {
                                    // Selects only when not already selected, because each
                                    // selection fires onTabSelected and a new config request.
                                    if (!it.isSelected)
                                        it.select()
                                }
                            } else {
                                binding.tabLayout.getTabAt(0)?.let {
                                    if (!it.isSelected)
                                        it.select()
                                }
                            }
                        } else if (preState == 1 && state == 0 && curPage == mAdapter.data.size - 1) {
                            DemoLog.d("滑动", " 右滑    state：$state")
                            //右滑
                            if(isDark) {
                                binding.tabLayoutDark.getTabAt(1)?.let {
                                    if (!it.isSelected)
                                        it.select()
                                }
                            } else {
                                binding.tabLayout.getTabAt(1)?.let {
                                    if (!it.isSelected)
                                        it.select()
                                }
                            }
                        }
                    } else {
                        // With zero or one page, any scroll state change brings the visible tab
                        // layout back to tab 0.
                        if(isDark) {
                            binding.tabLayoutDark.getTabAt(0)?.let {
                                if (!it.isSelected)
                                    it.select()
                            }
                        } else {
                            binding.tabLayout.getTabAt(0)?.let {
                                if (!it.isSelected)
                                    it.select()
                            }
                        }
                    }
                    // Stored after the checks, so the next call compares against this state.
                    preState = state
                }
            })

            binding.recyclerViewNumber.adapter = mNumberAdapter
            mNumberAdapter.addChildClickViewIds(R.id.tvNumber)
            // Marks the tapped count as selected, clears any other selected entry and takes the
            // tapped entry's number into giftNumber. The "select" payload asks for a partial
            // rebind of only the changed rows.
            mNumberAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        R.id.tvNumber -> {
                            mNumberAdapter.data.forEachIndexed { index, data ->
                                if (index == position) {
                                    giftNumber = data.number
                                    data.select = true
                                    mNumberAdapter.notifyItemChanged(index, "select")
                                } else {
                                    if (data.select) {
                                        data.select = false
                                        mNumberAdapter.notifyItemChanged(index, "select")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Four fixed counts, with 1 preselected to match the starting giftNumber.
            mNumberAdapter.setList(
                arrayListOf(
                    GiftNumberBean(1, true),
                    GiftNumberBean(5, false),
                    GiftNumberBean(10, false),
                    GiftNumberBean(99, false)
                )
            )

            getGiftConfigListener.invoke(1)

            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("礼物"), true)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("VIP专属"))
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab position 0 maps to type 1; any other position maps to type 2.
                    if(tab.position == 0) {
                        getGiftConfigListener.invoke(1)
                    } else{
                        getGiftConfigListener.invoke(2)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            binding.tabLayoutDark.addTab(binding.tabLayoutDark.newTab().setText("礼物"), true)
            binding.tabLayoutDark.addTab(binding.tabLayoutDark.newTab().setText("VIP专属"))
            // Same wiring as the light tab layout, so whichever layout is visible requests the
            // same types.
            binding.tabLayoutDark.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if(tab.position == 0) {
                        getGiftConfigListener.invoke(1)
                    } else{
                        getGiftConfigListener.invoke(2)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // With no gift chosen, a toast is shown and the dialog stays open without setting
            // isPassive.
            binding.tvGive.onSingleClick {
                if (giftBean == null){
                    ToastUtil.show("请选择要赠送的礼物")
                    return@onSingleClick
                }
                isPassive = true
                giftBean?.let {
                    sendGiftListener.invoke(it, giftNumber)
                }
                dismiss()
            }
            // Runs on every dismissal; initiativeListener fires only when neither recharge nor
            // give closed the sheet.
            setOnDismissListener {
                if (!isPassive) {
                    initiativeListener()
                }
            }
        }
    }

    /**
     * A null or empty list leaves the pages and the choice unchanged. Nineteen gifts become three
     * pages of 8, 8 and 3. The first gift of page 0 is marked and stored as giftBean, and its
     * goldCount fills tvCp.
     */
    fun setGiftList(giftList: List<GiftBean>?) {
        if (!giftList.isNullOrEmpty()) {
            val requestData: MutableList<InviteGiftBean> = mutableListOf()
            val imageList = split(giftList, 8)
            imageList.forEachIndexed { idx, item ->
                val giftBean = InviteGiftBean("", mutableListOf())
                var index = 0
                giftBean.giftList.clear()
                if (idx == 0) {
                    item.forEach {
                        if (index == 0){
                            this.giftBean = it
                            it.select = true
                            mBinding?.tvCp?.text = "亲密度+${showMoney(it.goldCount.toString())}℃"
                        }
                        index++
                    }
                }
                giftBean.giftList.addAll(item)
                requestData.add(giftBean)
            }

            mBinding?.let { binding ->
                oldPosition = 0
                // The indicator is rebuilt with the page count. offscreenPageLimit equals the page
                // count, so every page stays built while swiping.
                binding.faceIndicator.init(requestData.size)
                mAdapter.setList(requestData)
                binding.viewPager2.offscreenPageLimit = requestData.size
            }
        }
    }

    /**
     * @param list 总集合
     * @param groupSize  每块数量
     */
    fun <T> split(list: List<T>, groupSize: Int): List<List<T>> {
        //获取集合大小
        val length = list.size
        // 计算可以分成多少组
        val num: Int = length / groupSize + if (length % groupSize == 0) 0 else 1
        // The group count rounds up: length 19 and groupSize 8 give 2 + 1 = 3 groups, covering
        // [0,8), [8,16) and [16,19). Each group is a subList view of the input list.
        val newList = ArrayList<List<T>>(num)
        for (i in 0 until num) {
            // 开始位置
            val fromIndex = i * groupSize
            // 结束位置
            val toIndex = if (fromIndex + groupSize > length) length else fromIndex + groupSize
            newList.add(list.subList(fromIndex, toIndex))
        }
        return newList
    }

    /**
     * Does nothing before onCreate, since mBinding is still null then.
     */
    fun setBalance(userBeanBalance: String) {
        mBinding?.tvBalance?.text = showMoney(userBeanBalance)
    }

    /**
     * Created on first use in onCreate. Its selection callback keeps giftBean and the tvCp text in
     * step with taps inside any page.
     */
    internal val mAdapter: SendGiftAdapter by lazy {
        SendGiftAdapter(null, needVipListener) {
            this.giftBean = it
            mBinding?.tvCp?.text = "亲密度+${showMoney(it.goldCount.toString())}℃"
        }
    }

    /**
     * One item per page. Each bind builds an inner GiftAdapter for the page's gifts, and a
     * page-level select flag is used to clear gift selections on other pages.
     */
    class SendGiftAdapter(datas: MutableList<InviteGiftBean>?, val needVipListener: () -> Unit, val selectGiftListener: (GiftBean) -> Unit) :
        BaseQuickAdapter<InviteGiftBean, BaseViewHolder>(R.layout.item_invite_gift, datas) {

        // vip等级
        private var lvMember = loginInfo.lvMember

        override fun convert(holder: BaseViewHolder, item: InviteGiftBean) {
            // Holders are never recycled, so each page keeps its own inner RecyclerView and
            // adapter.
            holder.setIsRecyclable(false)

            // A new inner adapter on every full bind, so the click handling below always belongs
            // to this page's current data.
            val mBeiScrollRVAdapter = GiftAdapter(null)
            holder.getView<RecyclerView>(R.id.recyclerView).apply {
                val decoration = HorizontalPaddingDecoration(context, R.dimen.dp_4)
                // The padding decoration is added only when the list has none, so rebinding does
                // not stack padding.
                if (itemDecorationCount > 0){
                    getItemDecorationAt(0)
                } else {
                    addItemDecoration(decoration)
                }
            }.adapter = mBeiScrollRVAdapter.apply {
                addChildClickViewIds(R.id.clItem)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        val giftItem = getItem(position)
                        when (view.id) {
                            R.id.clItem -> {
                                // When lvMember is 0, gifts of type 3 only call needVipListener
                                // and leave the selection unchanged. lvMember is read once, when
                                // the adapter is created.
                                if (lvMember == 0 && giftItem.type == 3){
                                    needVipListener.invoke()
                                    return@determineTriggerSingleClick
                                }
                                // Marks this page selected first and clears the other pages; their
                                // payload rebind then clears their inner selection, so only one
                                // gift is selected across all pages.
                                parentNotify(holder.absoluteAdapterPosition)
                                data.forEachIndexed { index, data ->
                                    when {
                                        position == index -> {
                                            data.select = true
                                            selectGiftListener.invoke(data)
                                            notifyItemChanged(index, "select")
                                        }
                                        data.select -> {
                                            data.select = false
                                            notifyItemChanged(index, "select")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //内部设置每个item的数据
            mBeiScrollRVAdapter.setList(item.giftList)
            // For page 0, the first gift is marked selected after 300 ms, which matches the first
            // gift that setGiftList stored as giftBean.
            if (holder.absoluteAdapterPosition == 0){
                GlobalScope.launch(Dispatchers.Main) {
                    delay(300L)
                    if (mBeiScrollRVAdapter.data.size > 0){
                        val firstGift = mBeiScrollRVAdapter.data[0]
                        firstGift.select = true
                        mBeiScrollRVAdapter.notifyItemChanged(0, "select")
                    }
                }
            }
        }

        /**
         * Sets the flag on the given page without a notify. Pages whose flag is cleared are
         * notified with "select" so the payload convert below runs for them.
         */
        private fun parentNotify(parentPosition: Int){
            data.forEachIndexed { index, any ->
                if (parentPosition == index) {
                    any.select = true
                } else if (any.select){
                    any.select = false
                    notifyItemChanged(index, "select")
                }
            }
        }

        /**
         * On a payload rebind of a page that is not selected, every selected gift in its inner
         * adapter is cleared and refreshed row by row.
         */
        override fun convert(holder: BaseViewHolder, item: InviteGiftBean, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            if (!item.select) {
                (holder.getView<RecyclerView>(R.id.recyclerView).adapter as GiftAdapter).data.forEachIndexed { index, data ->
                    if (data.select) {
                        data.select = false
                        holder.getView<RecyclerView>(R.id.recyclerView).adapter?.notifyItemChanged(index, "select")
                    }
                }
            }
        }
    }
}
