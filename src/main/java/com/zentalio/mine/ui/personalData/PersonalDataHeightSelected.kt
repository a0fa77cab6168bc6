/*
 * Height menu callback that shows the picked item's name. It then sends that item's clickType as
 * the only non-null detail argument, with the final flag false.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.mine.databinding.ActivityPersonalDataBinding

class PersonalDataHeightSelected(private val binding:ActivityPersonalDataBinding,private val activity:PersonalDataActivity):(DialogMenuBean)->Unit{
    override fun invoke(it: DialogMenuBean) {
        binding.tvHeight.text = it.name
        activity.mViewModel.requestUpdateUserDetail(null, null, null, it.clickType, null, null, null, null, null,
            null, null, null, null, false)
    }
}
