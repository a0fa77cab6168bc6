/*
 * Shows a bottom-sheet gift picker: gifts arrive as one flat list, are cut into pages of eight and
 * shown in a ViewPager2 whose pages each hold a nested gift grid, with a quantity row and a
 * two-tab switch above. The dialog never loads data itself; the host supplies callbacks, and this
 * code calls them to request a gift category, to send a gift, to recharge, to open the invite
 * flow, to prompt for VIP, or to report a dismissal the dialog did not cause. The host must answer
 * category requests by calling setGiftList, and setBalance can refresh the balance later.
 * Selection state lives in the dialog's fields: giftBean, giftNumber and isPassive. The select
 * flags on the page and gift beans are shared with SendGiftAdapter, which keeps one page and one
 * gift marked across pages.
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
 * mContext is used both for the sheet's theme and for inflating the layout. balance is shown once
 * at creation and formatted through showMoney. isDark chooses which of the two tab layouts and
 * which colours are used.
 */
class GiftBottomEqualDialog(val mContext: Context,
                            private val balance:String,
                            private val isDark:Boolean = false,
                            val getGiftConfigListener:(Int)->Unit,
                            val sendGiftListener:(GiftBean,Int)->Unit,
                            val rechargeListener:()->Unit,
                            val initiativeListener:()->Unit,
                            val showInviteGiftDialogListener:()->Unit,
                            val needVipListener:()->Unit)
    : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {

    //当前选中的礼物
    private var giftBean: GiftBean? = null
    //礼物数量
    private var giftNumber = 1
    /**
     * Holds the previous nonzero page offset so onPageScrolled can tell the drag direction. The
     * value is only compared and logged.
     */
    private var lastValue = 0.0
    /**
     * Last selected page index, so the indicator can animate from it to the new page. It is reset
     * to 0 whenever a new gift list is set.
     */
    private var oldPosition = 0
    /**
     * Updated on every onPageScrolled call; the edge-swipe logic in onPageScrollStateChanged reads
     * it to know whether the pager sits on the first or last page.
     */
    private var curPage = 0
    //是否主动dismiss 用来区分接受者取消的回调
    private var isPassive = false
    //礼物数量适配器
    private val mNumberAdapter by lazy {
        // Starts empty; onCreate fills it with the fixed quantity choices 1, 5, 10 and 99.
        GiftNumberAdapter(null)
    }
    //礼物适配器
    internal val mAdapter by lazy {
        // The lambda comes before needVipListener is first used, and mAdapter is lazy, so the
        // adapter is only built on first access in onCreate. The trailing lambda runs whenever a
        // gift is picked. It records the gift for the send button and shows its goldCount as the
        // intimacy gain.
        SendGiftAdapter(null, needVipListener = {
            needVipListener.invoke()
        },{
            this.giftBean = it
            mBinding?.tvCp?.text = "亲密度+" + (it.goldCount.toString()).showMoney() + "℃"
        })
    }


    /**
     * Null until onCreate runs, so setGiftList and setBalance do nothing if they are called before
     * the dialog is shown.
     */
    private var mBinding: DialogGiftBottomBinding? = null



    //1 滚动后被交互（左滚动，右滚动）
    private var preState = 0
    private var isScrolling = false

    /**
     * Content and listeners are wired only here, so every callback into the host depends on the
     * dialog having been shown once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_gift_bottom,
            null,
            false
        )
        // setContentView needs the binding that was just inflated with no parent; the window is
        // stretched to full size right after.
        setContentView(mBinding!!.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true) //点击外部黑色区域是否消失
        setCanceledOnTouchOutside(true)
        mBinding?.let { mBinding ->

            //VIP礼物 下赠送礼物弹框
            mBinding.tvInviteGift.visibility = View.VISIBLE
            // The invite entry is shown in both themes, whatever the balance or selected tab.
            mBinding.tvInviteGift.text = "邀请对方赠送礼物"

            // 充值
            mBinding.tvRecharge.onSingleClick {
                // Set before dismiss() so the dismiss listener knows the dismissal came from
                // inside and skips initiativeListener.
                isPassive = true
                rechargeListener.invoke()
                dismiss()
            }
            // Both tab layouts get tabs and listeners further down. isDark only decides which one
            // is visible, and the edge-swipe logic below addresses that same one.
            if(isDark){
                mBinding.tvBalance.setTextColor(ContextCompat.getColor(mContext,R.color.color_ECEDF2))
                mBinding.tvNumber.setTextColor(ContextCompat.getColor(mContext,R.color.color_ECEDF2))
                mBinding.recyclerViewNumber.setBackgroundResource(R.drawable.bg_1a191f_r14)
                mBinding.tabLayout.visibility = View.GONE
                mBinding.tabLayoutDark.visibility = View.VISIBLE
            }else{
                mBinding.tvBalance.setTextColor(ContextCompat.getColor(mContext,R.color.color_2A3034))
                mBinding.tvNumber.setTextColor(ContextCompat.getColor(mContext,R.color.color_2A3034))
                mBinding.recyclerViewNumber.setBackgroundResource(R.drawable.bg_f8f8f8_r14)
                mBinding.tabLayout.visibility = View.VISIBLE
                mBinding.tabLayoutDark.visibility = View.GONE
            }

            mBinding.tvBalance.text = balance.showMoney()
            //礼物viewpager 初始化
            mBinding.viewPager2.adapter = mAdapter
            // Logs the touch and changes the pager's x on down, move and up. It always returns
            // false, so ViewPager2 still gets every event for its own paging.
            mBinding.viewPager2.setOnTouchListener{v, event ->
                DemoLog.d("move-value","------setOnTouchListener1 x: ${mBinding.viewPager2.x}  event.rawX: ${event.rawX}")
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        mBinding.viewPager2.x = 0f   }
                    MotionEvent.ACTION_DOWN -> mBinding.viewPager2.x = event.rawX.toInt().toFloat()
                    MotionEvent.ACTION_MOVE -> {
                        if(abs(mBinding.viewPager2.x-event.rawX)>80){
                            event.action = MotionEvent.ACTION_UP
                        }
                        DemoLog.d("move-value","------setOnTouchListener1 x: ${mBinding.viewPager2.x}  event.rawX: ${event.rawX}")
                    }
                }
                return@setOnTouchListener  false
            }
            mBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Animates the dot indicator from the last page to the new one, then stores
                    // the new page as the start for the next change.
                    mBinding.faceIndicator.playBy(oldPosition, position)
                    oldPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    DemoLog.d("滑动-value","------onPageScrollStateChanged $state")
                    // Counts pages, not gifts: each adapter item is one page of up to eight gifts.
                    val giftSize = mAdapter.data.size
                    // With at least two pages, a drag that goes straight from dragging (1) to idle
                    // (0) without a page change is treated as a swipe past an edge. On page 0 it
                    // selects the first tab; on the last page it selects the second. Example:
                    // three pages, the user drags left on page 2, and preState 1 plus state 0 with
                    // curPage 2 selects the second tab, which asks the host for category 2. A tab
                    // that is already selected is left alone, so nothing is requested again.
                    if(giftSize>1){
                        if(preState ==1 && state ==0 && curPage == 0){
                            DemoLog.d("滑动"," 左滑   state："+state)
                            if(isDark){
                                if(mBinding.tabLayoutDark.getTabAt(0) !=null  &&mBinding.tabLayoutDark.getTabAt(0)?.isSelected == false ){
                                    mBinding.tabLayoutDark.getTabAt(0)?.select()
                                }
                            }else  if(mBinding.tabLayout.getTabAt(0) !=null  &&mBinding.tabLayout.getTabAt(0)?.isSelected == false ){
                                mBinding.tabLayout.getTabAt(0)?.select()
                            }
                        }
                        else if(preState ==1 && state ==0 && curPage == mAdapter.data.size-1){
                            DemoLog.d("滑动"," 右滑    state："+state)
                            if(isDark){
                                if(mBinding.tabLayoutDark.getTabAt(1) !=null  &&mBinding.tabLayoutDark.getTabAt(1)?.isSelected == false ){
                                    mBinding.tabLayoutDark.getTabAt(1)?.select()
                                }
                            }else  if(mBinding.tabLayout.getTabAt(1)!=null &&mBinding.tabLayout.getTabAt(1)?.isSelected == false){
                                mBinding.tabLayout.getTabAt(1)?.select()
                            }
                        }
                    }else{
                        // With one page or none, every scroll-state change selects the first tab
                        // if it is not already selected.
                        if(isDark){
                            if(mBinding.tabLayoutDark.getTabAt(0)?.isSelected == false ){
                                mBinding.tabLayoutDark.getTabAt(0)?.select()
                            }
                        }else  if(mBinding.tabLayout.getTabAt(0)?.isSelected == false){
                            mBinding.tabLayout.getTabAt(0)?.select()
                        }
                    }
                    // Stored after the checks so the next call compares against this transition's
                    // state.
                    preState = state
                }

                /**
                 * @param position：当前页面id
                 * @param currentPositionOffset：当前页面偏移的百分比
                 * @param currentPositionOffsetPixels：当前页面偏移的像素位置
                 */
                override fun onPageScrolled(position: Int,currentPositionOffset: Float,currentPositionOffsetPixels: Int) {
                    super.onPageScrolled(position, currentPositionOffset, currentPositionOffsetPixels)
                    curPage = position
                    // An offset of exactly 0 means the pager is resting on a page, so direction
                    // tracking is skipped there.
                    if (0.0.compareTo(currentPositionOffset.toDouble()) != 0) {
                        DemoLog.d("滑动-value","------currentPositionOffset ${currentPositionOffset.toDouble()}")
                        // compare is 1 when the previous offset was larger than the current one.
                        // Example: 0.6 then 0.4 gives 1, and the left branch is logged; any rise
                        // or equal value takes the other branch.
                        val compare = lastValue.compareTo(currentPositionOffset.toDouble())
                        lastValue = currentPositionOffset.toDouble()
                        when (compare) {
                            1 -> {//RIGHT:right.向左滑动第二个条目占0.? 第一个条目占0.?
                                DemoLog.d("滑动","------onPageScrolled 左滑")
                            }
                            else -> {//LEFT:left.向右滑动第二个条目占0.?第三个条目占0.?
                                DemoLog.d("滑动","------onPageScrolled 右滑")
                            }
                        }
                    }
                }
            })

            mBinding.recyclerViewNumber.adapter = mNumberAdapter
            mNumberAdapter.addChildClickViewIds(R.id.tvNumber)
            mNumberAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    when (view.id) {
                        R.id.tvNumber -> {
                            // Single selection: the tapped quantity is marked and stored in
                            // giftNumber, and only the entry that was selected before is cleared.
                            // Example: tapping "10" at index 2 sets giftNumber to 10 and redraws
                            // index 2 and the old index 0. The "select" payload asks for a partial
                            // redraw.
                            for ((index, data) in mNumberAdapter.data.withIndex()) {
                                if (index == position) {
                                    giftNumber = data.number
                                    data.select = true
                                    mNumberAdapter.notifyItemChanged(index,"select")
                                } else if (data.select) {
                                    data.select = false
                                    mNumberAdapter.notifyItemChanged(index,"select")
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            // The first entry starts selected so that it matches the initial giftNumber of 1.
            mNumberAdapter.setList(mutableListOf(GiftNumberBean(1, true), GiftNumberBean(5, false), GiftNumberBean(10, false), GiftNumberBean(99, false)))
            // Requests the regular gift category right away. The first tab is then added as
            // selected before any listener is attached, so it does not fire a second request.
            getGiftConfigListener.invoke(1)

            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("礼物"),true)
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText("VIP专属"))
            mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab position 0 maps to category 1 and any other position maps to 2. The host
                    // is expected to answer through setGiftList.
                    if(tab.position ==0){
                        getGiftConfigListener.invoke(1)
                    }else{
                        getGiftConfigListener.invoke(2)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            mBinding.tabLayoutDark.addTab(mBinding.tabLayoutDark.newTab().setText("礼物"),true)
            mBinding.tabLayoutDark.addTab(mBinding.tabLayoutDark.newTab().setText("VIP专属"))
            mBinding.tabLayoutDark.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

                override fun onTabSelected(tab: TabLayout.Tab) {
                    if(tab.position ==0){
                        getGiftConfigListener.invoke(1)
                    }else{
                        getGiftConfigListener.invoke(2)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            mBinding.tvGive.onSingleClick {
                // Sending needs a selected gift; giftBean is set by setGiftList for the first gift
                // or by a tap inside a page.
                if(giftBean == null){
                    ToastUtil.show("请选择要赠送的礼物")
                    return@onSingleClick
                }
                isPassive = true
                sendGiftListener.invoke(giftBean!!, giftNumber)
                dismiss()
            }

            mBinding.tvInviteGift.onSingleClick {
                showInviteGiftDialogListener.invoke()
            }
            // Runs for every dismissal. initiativeListener fires only when isPassive was never
            // set, for example on back press or an outside tap.
            setOnDismissListener { _ ->
                if (!isPassive) {
                   initiativeListener.invoke()
                }
            }
        }
    }



    //展开赠送礼物列表
    fun setGiftList(giftList: MutableList<GiftBean>?) {
        // A null or empty list returns early and leaves the pages that were shown before in place.
        if (giftList.isNullOrEmpty()) return
        val inviteGiftList = mutableListOf<InviteGiftBean>()
        //分页
        val list = split(giftList, 8)
        for ((index, it) in list.withIndex()) {
            //分页
            val sendGiftBean = InviteGiftBean("", arrayListOf()).apply {
                this.giftList.clear()
                // Only the first gift of the first page is preselected. It becomes giftBean and
                // its intimacy value is shown, so the send button works without a tap.
                if (index == 0) {
                    //这用来解决当首页第一个没有判定
                    it.forEachIndexed { index, giftBean ->
                        if (index == 0) {
                            this@GiftBottomEqualDialog.giftBean = giftBean
                            giftBean.select = true
                            mBinding?.tvCp?.text = "亲密度+" + (giftBean.goldCount.toString()).showMoney() + "℃"
                        }
                    }
                }
                this.giftList.addAll(it)
            }
            inviteGiftList.add(sendGiftBean)
        }



        mBinding?.let {
            oldPosition = 0
            it.faceIndicator.init(inviteGiftList.size)
            mAdapter.setList(inviteGiftList)
            // Keeps every page alive offscreen, matching the page count.
            it.viewPager2.offscreenPageLimit = inviteGiftList.size
        }
    }
    /**
     * list 集合
     * 按指定数量分割
     */
    fun <T> split(list: List<T>, size: Int): List<List<T>> {
        // num is the ceiling of length/size. Example: 19 items with size 8 give 2 + 1 = 3 pages,
        // covering ranges [0,8), [8,16) and [16,19). An empty list gives no pages, and a size of 0
        // throws on the division.
        val length = list.size
        val num = length / size + (if (length % size == 0) 0 else 1)

        return List(num) { index ->
            list.subList(
                index * size,
                if (length < (index + 1) * size) length else (index + 1) * size
            )
        }
    }

    /**
     * Only updates the text once the binding exists; the value is formatted through showMoney like
     * the initial balance.
     */
    fun setBalance(userBeanBalance: String) {
        mBinding?.tvBalance?.text = userBeanBalance.showMoney()
    }


    /**
     * Each item is one page of gifts. needVipListener fires when a non-member taps a VIP-only
     * gift, and selectGiftListener reports the gift that was picked.
     */
    class SendGiftAdapter(datas: MutableList<InviteGiftBean>?, val needVipListener:()->Unit, val selectGiftListener:(GiftBean)->Unit) : BaseQuickAdapter<InviteGiftBean, BaseViewHolder>(
        R.layout.item_invite_gift, datas) {

        /**
         * Read once when the adapter is built, so a membership change during the dialog's life is
         * not seen.
         */
        private var lvMember = loginInfo.lvMember

        override fun convert(holder: BaseViewHolder, item: InviteGiftBean) {
            // Holders are kept out of recycling, so each page keeps its own nested grid and
            // adapter.
            holder.setIsRecyclable(false)
            with(holder.getView<RecyclerView>(R.id.recyclerView)) {
                // Adds the spacing decoration only the first time a holder is bound, so rebinding
                // does not stack padding.
                if (itemDecorationCount > 0) getItemDecorationAt(0) else
                    addItemDecoration(
                        HorizontalPaddingDecoration(context, R.dimen.dp_4)
                    )
                // A fresh inner adapter is built on every full bind; only the payload bind below
                // reuses the existing one.
                val mGiftAdapter = GiftAdapter(null)
                adapter = mGiftAdapter
                mGiftAdapter.addChildClickViewIds(R.id.clItem)
                mGiftAdapter.setOnItemChildClickListener{ _, view, position ->
                    view.determineTriggerSingleClick {
                        val giftBean = mGiftAdapter.getItem(position)
                        when (view.id) {
                            R.id.clItem -> {
                                //非会员点击VIP礼物时提示开通会员
                                if(lvMember == 0 && giftBean.type == 3){
                                    needVipListener.invoke()
                                }else{
                                    // Marks this page as the selected one and clears the others
                                    // first, which makes their payload bind drop their inner
                                    // selections.
                                    parentNotify(holder.absoluteAdapterPosition)
                                    //设置选中
                                    for ((index, data) in mGiftAdapter.data.withIndex()) {
                                        if (index == position) {
                                            data.select = true
                                            selectGiftListener.invoke(data)
                                            mGiftAdapter.notifyItemChanged(index,"select")
                                        } else if (data.select) {
                                            data.select = false
                                            mGiftAdapter.notifyItemChanged(index,"select")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                mGiftAdapter.setList(item.giftList)
                // Only the first page marks its first gift after a 300 ms delay on the main
                // thread. This matches the preselection that setGiftList made on the bean, but the
                // delay does not call selectGiftListener.
                if (holder.absoluteAdapterPosition == 0) {
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(300)
                        for ((index, data) in mGiftAdapter.data.withIndex()) {
                            if (index == 0) {
                                data.select = true
                                mGiftAdapter.notifyItemChanged(index,"select")
                                break
                            }
                        }
                    }
                }
            }
        }

        /**
         * Sets this page's flag without redrawing it. A page that was selected before is cleared
         * and notified with the "select" payload, which routes it to the payload convert below.
         */
        private fun parentNotify(position: Int) {
            for ((index, data) in data.withIndex()) {
                if (index == position) {
                    data.select = true
                } else if (data.select) {
                    data.select = false
                    notifyItemChanged(index,"select")
                }
            }
        }


        //局部刷新 内部礼物
        override fun convert(holder: BaseViewHolder, item: InviteGiftBean, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            // A page that is no longer selected clears and redraws every gift still marked inside
            // it, so only one page shows a selected gift. A page that is still selected is left
            // unchanged.
            if(!item.select){
                val rv = holder.getView<RecyclerView>(R.id.recyclerView)
                // Relies on the full convert having already attached a GiftAdapter to this
                // holder's grid.
                val adapter:GiftAdapter = rv.adapter as GiftAdapter
                for((index,gift) in adapter.data.withIndex()){
                    if(gift.select){
                        gift.select = false
                        adapter.notifyItemChanged(index,"select")
                    }
                }
            }
        }


    }

}
