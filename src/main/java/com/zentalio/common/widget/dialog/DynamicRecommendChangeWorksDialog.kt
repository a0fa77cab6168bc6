/*
 * Shows a full-screen bottom sheet that lists DynamicItemBean works under two tabs and reports a
 * tapped item through changeListener before closing. The dialog loads nothing itself. Selecting a
 * tab calls tabLayoutChangeListener with either the constructor's userId or the logged-in user's
 * id. Rows reach the screen only through setDynamicList, which replaces the adapter contents and
 * switches between the list and an empty-state text. setDynamicList works only after onCreate has
 * set mBinding, because before that the null check drops the call.
 */
package com.zentalio.common.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zentalio.common.R
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.databinding.DialogDynamicRecommendChangeWorksBinding
import com.zentalio.common.support.loginInfo
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.widget.AllPaddingDecoration
import com.zentalio.common.widget.dialog.adapter.DynamicRecommendChangeWorksAdapter

/**
 * 所有作品列表
 */
class DynamicRecommendChangeWorksDialog(
    val mContext: Context,
    private val userId: Int,
    val tabLayoutChangeListener: (userId: Int) -> Unit,
    val changeListener: (item: DynamicItemBean) -> Unit
) : BottomSheetDialog(mContext, R.style.BottomSheetDialog) {
    private var mBinding: DialogDynamicRecommendChangeWorksBinding? = null
    /**
     * Created empty on first use; its rows come only from setDynamicList.
     */
    private val mAdapter: DynamicRecommendChangeWorksAdapter by lazy { DynamicRecommendChangeWorksAdapter(null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_dynamic_recommend_change_works,
            null,
            false
        )
        setContentView(mBinding!!.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Both the back press and a tap outside close this sheet.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        mBinding?.run {
            ivBack.onSingleClick {
                dismiss()
            }
            recyclerView.run {
                addItemDecoration(AllPaddingDecoration(mContext, R.dimen.dp_4))
                adapter = mAdapter
            }
            mAdapter.run {
                // Only registered child ids reach the listener below, and the id check repeats
                // that filter.
                addChildClickViewIds(R.id.clItem)
                setOnItemChildClickListener { _, view, position ->
                    view.determineTriggerSingleClick {
                        if (view.id == R.id.clItem) {
                            // Passes the row at the tapped position and closes the sheet.
                            changeListener(mAdapter.getItem(position))
                            dismiss()
                        }
                    }
                }
            }

            // The first tab is selected before the listener is attached, so no
            // tabLayoutChangeListener call happens at startup; the first list must come from the
            // caller.
            var tab1 = tabLayout.newTab().also {
                it.text = mContext.getString(R.string.dynamic_recommend_other_dynamic)
            }
            tabLayout.addTab(tab1, true)

            // Reuses the variable for the second tab, which is added unselected.
            tab1 = tabLayout.newTab().also {
                it.text = mContext.getString(R.string.dynamic_recommend_my_dynamic)
            }
            tabLayout.addTab(tab1)

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Position 0 maps to the dialog's userId, and any other position maps to
                    // loginInfo.userId.
                    if (tab.position == 0) {
                        tabLayoutChangeListener(userId)
                    }else{
                        tabLayoutChangeListener(loginInfo.userId)
                    }

                }

                // Reselecting the current tab triggers no reload.
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * 当前列表
     */
    fun setDynamicList(dynamicList: MutableList<DynamicItemBean>?, destUserId:Int ) {
        mBinding?.run {
            mAdapter.setList(dynamicList)
            // The empty-state prefix comes from R.string.you when destUserId is the logged-in
            // user, and from R.string.ta otherwise, followed by the no-works string.
            if(destUserId==loginInfo.userId){
                tvNoDynamic.text=mContext.getString(R.string.you)+mContext.getString(R.string.dynamic_recommend_no_works)
            }else{
                tvNoDynamic.text=mContext.getString(R.string.ta)+mContext.getString(R.string.dynamic_recommend_no_works)
            }

            // A null list and an empty list both hide the list and show the empty-state text.
            if (dynamicList.isNullOrEmpty()) {
                recyclerView.visibility = View.GONE
                tvNoDynamic.visibility = View.VISIBLE
            }else{
                recyclerView.visibility = View.VISIBLE
                tvNoDynamic.visibility = View.GONE
            }
        }
    }
}
