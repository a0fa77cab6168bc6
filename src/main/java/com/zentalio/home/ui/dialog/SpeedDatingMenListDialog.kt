/*
 * Shows a dialog that cannot be cancelled and lists speed-dating users in a RecyclerView.
 * setDialogList copies the given users into the dialog's own list, hands that list to the adapter
 * and shows the count in the title. Tapping an item row sends that user's userid and roomtype to
 * callBack, which callers assign after construction. The close icon only dismisses the dialog.
 */
package com.zentalio.home.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.zentalio.common.callback.OnCommonCallBack
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.home.R
import com.zentalio.home.databinding.DialogSpeeddatingManlistBinding
import com.zentalio.home.ui.adapter.SpeedDatingManListAdapter
import com.cydaLix.SpeedDatingUsersItemData

class SpeedDatingMenListDialog(context: Context, private val listener: (List<SpeedDatingUsersItemData>) -> Unit) : Dialog(context, R.style.StDialog) {
    private var mBinding: DialogSpeeddatingManlistBinding? = null
    /**
     * If callBack is null, item taps do nothing.
     */
    var callBack: OnCommonCallBack? = null
    private val list_data: MutableList<SpeedDatingUsersItemData> = mutableListOf()
    /**
     * The adapter is first created when initViews reads it, and it is built over list_data, which
     * is already initialized by then.
     */
    private val mAdapter: SpeedDatingManListAdapter by lazy {
        SpeedDatingManListAdapter(list_data)
    }
    init {
        initViews()
    }

    /**
     * 设置数据
     */
    @SuppressLint("SetTextI18n")
    fun setDialogList(list: List<SpeedDatingUsersItemData>) {
        // Copies the items so that later changes to the caller's list do not reach the adapter.
        list_data.apply {
            this.clear()
            this.addAll(list)
        }
        mAdapter.setList(list_data)
        // The title shows the count, for example three users give "速配  (3)".
        mBinding?.tvTitleSdml?.text = "速配  (${list_data.size})"

    }

    private fun initViews() {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_speeddating_manlist,
                null,
                false
        )

        setContentView(mBinding!!.root)
        val window = window
        window?.let {
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding?.apply {
            rlvFatePersionSdml?.apply {
                adapter = mAdapter
                // Child clicks fire only for views registered here, so the when branch below only
                // ever sees clItem_itemsm.
                mAdapter.addChildClickViewIds(R.id.clItem_itemsm)
                mAdapter.setOnItemChildClickListener { _, view, i ->
                    view.determineTriggerSingleClick {
                        val item = mAdapter.getItem(i)
                        when (view.id) {
                            R.id.clItem_itemsm -> {
                                // A null userid is sent as an empty string.
                                callBack?.onAchieve(item.userid?:"",item.roomtype)
                            }
                        }
                    }
                }
            }
            imgCloseSdml.onSingleClick {
                dismiss()
            }
        }

    }
}
