/*
 * Shows a bottom sheet where the user picks a gift and a quantity, then passes both to
 * inviteGiftListener and closes. When the dialog is created, and on each tab change, it asks the
 * host for gifts through getGiftConfigListener with type 1 or 2. The host then calls setGiftList,
 * which splits the gifts into pages of eight for a ViewPager2, and each page has its own inner
 * GiftAdapter. The current choice is held both in the beans' select flags and in giftBean and
 * giftNumber. The pages are only shown if onCreate has run first, because setGiftList updates the
 * views only while mBinding is set.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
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
import com.zentalio.common.databinding.DialogInviteGiftBottomBinding
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.HorizontalPaddingDecoration
import com.zentalio.common.widget.dialog.adapter.GiftAdapter
import com.zentalio.common.widget.dialog.adapter.GiftNumberAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InviteGiftBottomDialog(
    val mContext: Context,
    val getGiftConfigListener: (type: Int) -> Unit,
    val inviteGiftListener: (GiftBean, giftNumber: Int) -> Unit
) :
    BottomSheetDialog(mContext, R.style.BottomSheetDialog) {

    /**
     * Gift sent by the invite button. It stays null until setGiftList preselects one or the user
     * taps one, and while it is null the button only shows a toast.
     */
    private var giftBean: GiftBean? = null
    /**
     * Quantity sent with the gift. It starts at 1 to match the preselected first entry of the
     * quantity list.
     */
    private var giftNumber = 1
    private var mBinding: DialogInviteGiftBottomBinding? = null
    /**
     * The lambda receives the tapped GiftBean, whatever the parameter is called, and stores it as
     * the current choice.
     */
    private val mAdapter: InviteGiftAdapter by lazy {
        InviteGiftAdapter(null) { pos ->
            giftBean = pos
        }
    }
    private val mNumberAdapter: GiftNumberAdapter by lazy {
        GiftNumberAdapter(null)
    }

    /**
     * Index of the page last passed to the indicator, so playBy can animate from the previous page
     * to the new one. It is reset to 0 whenever a new list is loaded.
     */
    private var oldPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_invite_gift_bottom,
            null,
            false
        )
        setContentView(mBinding!!.root)

        // Makes the dialog window fill the screen in both directions.
        window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        setCancelable(true)

        setCanceledOnTouchOutside(true)


        mBinding?.run {
            // The first tab is added already selected before the listener is registered, so its
            // selection fires no callback. The first load is therefore requested explicitly
            // further down.
            tabLayout.addTab(tabLayout.newTab().setText("礼物"), true)
            tabLayout.addTab(tabLayout.newTab().setText("VIP专属"))
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab 0 requests type 1 and any other tab requests type 2. The host answers by
                    // calling setGiftList.
                    if (tab.position == 0) {
                        getGiftConfigListener.invoke(1)
                    } else {
                        getGiftConfigListener.invoke(2)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

            })

            viewPager2.adapter = mAdapter
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    faceIndicator.playBy(oldPosition, position)
                    oldPosition = position
                }
            })


            recyclerViewNumber.adapter = mNumberAdapter
            mNumberAdapter.addChildClickViewIds(R.id.tvNumber)
            // Keeps exactly one quantity chip selected. The tapped row is marked and its number
            // stored, and any other selected row is cleared. Each change is sent with a "select"
            // payload so only partial rebinds run. For example, tapping position 2 sets giftNumber
            // to 10.
            mNumberAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    if (view.id == R.id.tvNumber) {
                        var pos = 0
                        for (bean in mNumberAdapter.data) {
                            if (pos == position) {
                                giftNumber = bean.number
                                bean.select = true
                                mNumberAdapter.notifyItemChanged(pos, "select")
                            } else {
                                if (bean.select) {
                                    bean.select = false
                                    mNumberAdapter.notifyItemChanged(pos, "select")
                                }
                            }
                            pos++
                        }
                    }
                }
            }
            // The options are 1, 5, 10 and 99, with 1 preselected so it agrees with the default
            // giftNumber.
            mNumberAdapter.setList(arrayListOf(GiftNumberBean(1, true),GiftNumberBean(5, false),GiftNumberBean(10, false),GiftNumberBean(99, false)))



            // Requests the first tab's gifts once, because selecting tab 0 happened before the tab
            // listener existed.
            getGiftConfigListener.invoke(1)

            tvInvite.onSingleClick {
                if (giftBean == null) {
                    ToastUtil.show("请选择希望对方送给你的礼物")
                    return@onSingleClick
                }
                inviteGiftListener.invoke(giftBean!!, giftNumber)
                dismiss()
            }
        }

    }





    /**
     * On null or empty input it returns without touching the current pages or selection. Otherwise
     * it replaces the pages and makes the first gift of the first page both selected and giftBean.
     */
    fun setGiftList(giftList: List<GiftBean>?) {
        if (giftList.isNullOrEmpty())
            return

        val list = arrayListOf<InviteGiftBean>()

        // Each page holds eight gifts, so 19 gifts become pages of 8, 8 and 3.
        split(giftList, 8).apply {

            var position = 0
            this.forEach {
                val data = InviteGiftBean("", arrayListOf())
                data.giftList.clear()
                // Only the first gift on the first page is preselected; the inner loop only counts
                // the rest.
                if (position == 0) {
                    var subPosition = 0
                    it.forEach {gift->
                        if (subPosition == 0) {
                            giftBean = gift
                            gift.select = true
                        }
                        subPosition++
                    }
                }
                data.giftList.addAll(it)
                list.add(data)
                position++
            }
        }



        mBinding?.run {
            oldPosition = 0
            faceIndicator.init(list.size)
            mAdapter.setList(list)
            // Keeps every page alive offscreen, so each page's inner adapter and its highlight
            // state survive swiping.
            viewPager2.offscreenPageLimit = list.size
        }
    }

    /**
     * 切割list
     * @param list 要切割的List
     * @param size 切割的size
     * @return List<List<T>>
     */
    fun <T> split(list: List<T>, size: Int): List<List<T>> {
        // page is the ceiling of listSize / size, so 19 and 8 give 2 + 1 = 3. size must be
        // positive, or the division fails.
        val listSize = list.size
        val page =
            listSize / size + if (listSize % size == 0) 0 else 1
        val data: MutableList<List<T>> = mutableListOf()
        for (i: Int in 0 until page) {
            val fromIndex: Int = i * size
            // The last page is cut off at listSize, so with 19 items the third page covers indices
            // 16 to 19.
            val toIndex: Int = if (i * size + size > listSize) {
                listSize
            } else {
                i * size + size
            }
            // subList returns views backed by the input list, so the pages share their GiftBean
            // objects with giftList.
            data.add(list.subList(fromIndex, toIndex))
        }
        return data

    }

    /**
     * Pager adapter in which each item is a page of gifts shown in a nested RecyclerView. A gift
     * tap is reported through selectGiftListener, and the page-level select flag marks which page
     * currently holds the chosen gift.
     */
    class InviteGiftAdapter(datas: List<InviteGiftBean>? = null, val selectGiftListener: (GiftBean) -> Unit) :
        BaseQuickAdapter<InviteGiftBean, BaseViewHolder>(R.layout.item_invite_gift, datas?.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: InviteGiftBean) {
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
            // The spacing decoration is added only on a holder's first bind, so recycled holders
            // do not build up extra padding.
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.getItemDecorationAt(0)
            } else {
                recyclerView.addItemDecoration(
                    HorizontalPaddingDecoration(
                        recyclerView.context,
                        R.dimen.dp_4
                    )
                )
            }
            // A new GiftAdapter is built on every bind, so its click listener captures the current
            // holder and item.
            val adapter = GiftAdapter(null)
            recyclerView.adapter = adapter

            adapter.addChildClickViewIds(R.id.clItem)
            adapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    if (view.id == R.id.clItem) {
                        // Moves the page-level selection to this page and clears the other pages
                        // before the gifts inside this page are updated.
                        parentNotify(holder.absoluteAdapterPosition)
                        var readPosition = 0
                        for (bean in adapter.data) {
                            if (readPosition == position) {
                                bean.select = true
                                selectGiftListener.invoke(bean)
                                adapter.notifyItemChanged(readPosition, "select")
                            } else {
                                if (bean.select) {
                                    bean.select = false
                                    adapter.notifyItemChanged(readPosition, "select")
                                }
                            }
                            readPosition++

                        }
                    }
                }
            }
            adapter.setList(item.giftList)

            // On the first page, after 300 ms on the main thread, the first gift is marked
            // selected again and redrawn. This matches the preselection made in setGiftList.
            if (holder.absoluteAdapterPosition == 0){
                GlobalScope.launch(Dispatchers.Main) {
                    delay(300)
                    if (adapter.data.size > 0){
                        adapter.data[0].select = true
                        adapter.notifyItemChanged(0,"select")
                    }

                }
            }


        }

        /**
         * Sets select on the clicked page without a notify. Every other page that was selected is
         * cleared and notified with "select", which runs the payload convert below and clears that
         * page's gift highlights.
         */
        private fun parentNotify(clickPosition: Int) {
            var position = 0
            this.data.forEach {
                if (position == clickPosition) {
                    it.select = true
                } else {
                    if (it.select) {
                        it.select = false
                        notifyItemChanged(position, "select")
                    }
                }
                position++
            }
        }

        /**
         * Partial bind: when this page is no longer the selected one, every gift flagged select in
         * its inner adapter is cleared and redrawn. That way only one page shows a highlighted
         * gift, and pages still selected are left alone.
         */
        override fun convert(holder: BaseViewHolder, item: InviteGiftBean, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            if (!item.select) {
                val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                val adapter = recyclerView.adapter as GiftAdapter
                var position = 0
                adapter.data.forEach {
                    if (it.select) {
                        it.select = false
                        adapter.notifyItemChanged(position, "select")
                    }
                    position++
                }

            }

        }
    }


}
