/*
 * Shows the chosen income item's name, then sends its clickType and endValue together in one
 * user-detail update, as the tenth and eleventh arguments.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.mine.databinding.ActivityPersonalDataBinding

class IncomeSelectHandler(private val binding: ActivityPersonalDataBinding, private val activity: PersonalDataActivity) : (DialogMenuBean) -> Unit {
    override fun invoke(it: DialogMenuBean) {
        binding.tvIncome.text = it.name

        activity.mViewModel.requestUpdateUserDetail(null, null, null, null, null, null,
                null, null, null, it.clickType, it.endValue, null, null, false)
    }
}
