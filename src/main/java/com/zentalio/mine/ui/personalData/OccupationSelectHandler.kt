/*
 * Shows the chosen occupation item's name on its label and sends that name as the eighth argument
 * of a user-detail update.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.mine.databinding.ActivityPersonalDataBinding

class OccupationSelectHandler(private val binding: ActivityPersonalDataBinding, private val activity: PersonalDataActivity) : (DialogMenuBean) -> Unit {
    override fun invoke(it: DialogMenuBean) {
        binding.tvOccupation.text = it.name
        activity.mViewModel.requestUpdateUserDetail(null, null, null, null, null, null, null, it.name, null, null, null, null, null, false)
    }
}
