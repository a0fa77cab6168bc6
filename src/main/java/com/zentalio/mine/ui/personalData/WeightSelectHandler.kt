/*
 * Shows the chosen weight item's name on its label and sends its clickType as a Double in the
 * thirteenth argument of a user-detail update.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.mine.databinding.ActivityPersonalDataBinding

class WeightSelectHandler(private val binding: ActivityPersonalDataBinding, private val activity: PersonalDataActivity) : (DialogMenuBean) -> Unit {
    override fun invoke(it: DialogMenuBean) {
        binding.tvWeight.text = it.name
        activity.mViewModel.requestUpdateUserDetail(null, null, null, null, null, null, null, null, null, null, null, null, it.clickType.toDouble(), false)
    }
}
