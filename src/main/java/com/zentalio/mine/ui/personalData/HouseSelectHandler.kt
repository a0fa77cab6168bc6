/*
 * Shows the chosen house item's name on its label, then sends its clickType as a string in the
 * sixth argument of a user-detail update.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.mine.databinding.ActivityPersonalDataBinding

class HouseSelectHandler(private val binding: ActivityPersonalDataBinding, private val activity: PersonalDataActivity) : (DialogMenuBean) -> Unit {
    override fun invoke(it: DialogMenuBean) {
        binding.tvHouse.text = it.name
        activity.mViewModel.requestUpdateUserDetail(null, null, null, null, null, it.clickType.toString(), null, null, null, null, null, null, null, false)
    }
}
