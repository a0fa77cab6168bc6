/*
 * Shows a bottom sheet for picking a gift and a quantity to send in a group chat, and leaves all
 * data loading and sending to the caller through the constructor lambdas. On creation it builds
 * the layout and requests gift config 1; choosing the second tab requests config 2, and the caller
 * answers by calling setGiftList. Tapping a gift or a count stores it in giftBean or giftNumber
 * and moves the single highlight. The give button hands both values to sendGiftListener.
 * setUserBean only changes the recipient label, and it has an effect only after onCreate has
 * inflated the binding.
 */
package com.zentalio.message.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zentalio.common.bean.GiftBean
import com.zentalio.common.bean.GiftNumberBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.ToastUtil
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.adapter.GiftAdapter
import com.zentalio.common.widget.dialog.adapter.GiftNumberAdapter
import com.zentalio.message.R
import com.zentalio.message.databinding.DialogGroupChatGiftBottomBinding

class GroupChatGiftBottomDialog(
    val mContext: Context,
    private val balance: String,
    val getGiftConfigListener: ((Int) -> Unit),
    val sendGiftListener: ((GiftBean, Int) -> Unit),
    val changeUserListener: (() -> Unit),
    val needVipListener: (() -> Unit)
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    private var mBinding: DialogGroupChatGiftBottomBinding? = null

    private val mAdapter by lazy { GiftAdapter(null) }
    private val mNumberAdapter by lazy { GiftNumberAdapter(null) }

    private var giftBean: GiftBean? = null
    private var giftNumber = 1
    /**
     * Read once when the dialog is built, so a membership change while the sheet is open is not
     * seen; a value of 0 blocks gifts of type 3.
     */
    private var lvMember = loginInfo.lvMember

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_group_chat_gift_bottom,
            null,
            false
        )
        setContentView(mBinding!!.root)
        //设置window宽高
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding?.run {
            tvSelectMember.onSingleClick {
                changeUserListener()
            }

            // The first tab is added as selected before the tab listener is attached, so
            // onTabSelected never fires for it; this call loads its list instead.
            getGiftConfigListener.invoke(1)


            tabLayout.apply {
                addTab(newTab().setText("礼物"), true)
                addTab(newTab().setText("VIP专属"))
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Position 0 maps to config 1 and any other tab to config 2; reselecting a
                        // tab does nothing and does not reload.
                        if (tab.position == 0) {
                            getGiftConfigListener(1)
                        } else {
                            getGiftConfigListener(2)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}

                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
            }

            tvBalance.text = showMoney(balance)

            recyclerView.addItemDecoration(
                AllPaddingDecoration(
                    mContext,
                    R.dimen.dp_8
                )
            )
            recyclerView.adapter = mAdapter

            mAdapter.run {
                addChildClickViewIds(R.id.clItem)

                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        val currentItem = getItem(position)
                        when (view.id) {
                            R.id.clItem -> {
                                //非VIP用户选择VIP专属礼物
                                if (lvMember == 0 && currentItem.type == 3) {
                                    needVipListener.invoke()
                                    dismiss()
                                    return@determineTriggerSingleClick
                                }
                                // Keeps exactly one selected item and notifies only rows whose
                                // flag changes, with the "select" payload. For example, tapping
                                // position 2 while 0 is selected clears and notifies 0, then sets
                                // and notifies 2. The tapped row is notified even if it was
                                // already selected.
                                var i = 0
                                data.forEach { t ->
                                    if (i == position) {
                                        giftBean = t
                                        t.select = true
                                        notifyItemChanged(i, "select")
                                    } else {
                                        if (t.select) {
                                            t.select = false
                                            notifyItemChanged(i, "select")
                                        }
                                    }
                                    i++
                                }
                            }
                        }
                    }
                }
            }

            recyclerViewNumber.adapter = mNumberAdapter
            mNumberAdapter.apply {
                addChildClickViewIds(R.id.tvNumber)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        when (view.id) {
                            R.id.tvNumber -> {
                                var i = 0
                                data.forEach { t ->
                                    if (i == position) {
                                        // Starts at 1 to match the count entry that is preselected
                                        // in setList below.
                                        giftNumber = t.number
                                        t.select = true
                                        notifyItemChanged(i, "select")
                                    } else {
                                        if (t.select) {
                                            t.select = false
                                            notifyItemChanged(i, "select")
                                        }
                                    }
                                    i++
                                }
                            }
                        }
                    }
                }

                // Four fixed quantities; only the first starts selected, which keeps the highlight
                // consistent with giftNumber's initial value.
                setList(
                    arrayListOf(
                        GiftNumberBean(1, true),
                        GiftNumberBean(5, false),
                        GiftNumberBean(10, false),
                        GiftNumberBean(99, false)
                    )
                )
            }

            tvGive.onSingleClick {
                // With no gift chosen, a toast is shown instead; after a send the sheet stays open
                // and keeps its selection.
                giftBean?.run {
                    sendGiftListener.invoke(this, giftNumber)
                } ?: ToastUtil.show("请选择要赠送的礼物")
            }
        }
    }

    fun setGiftList(giftList: List<GiftBean>?) {
        // A null or empty list is ignored, so the previous tab's gifts stay on screen.
        if (!giftList.isNullOrEmpty()) {
            mAdapter.setList(giftList)
        }
    }


    //选择送给谁
    fun setUserBean(userBean: UserBean) {
        // Does nothing if called before onCreate, because mBinding is still null then.
        mBinding?.run {
            tvSelectMember.text = "送给@${userBean.nickName}"
        }
    }

}
