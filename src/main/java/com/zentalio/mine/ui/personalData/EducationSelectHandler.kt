/*
 * Shows the chosen education item's name on its label and sends that same name, not a code, as the
 * third argument of a user-detail update.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.mine.databinding.ActivityPersonalDataBinding

class EducationSelectHandler(private val binding: ActivityPersonalDataBinding, private val activity: PersonalDataActivity) : (DialogMenuBean) -> Unit {
    override fun invoke(it: DialogMenuBean) {
        binding.tvEducation.text = it.name
        activity.mViewModel.requestUpdateUserDetail(null, null, it.name, null, null, null, null, null, null, null, null, null, null, false)
    }
}
