/*
 * Handles a car choice from a menu dialog: it shows the item's name on the car label, then sends
 * the item's clickType as the fifth argument of a user-detail update.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.mine.databinding.ActivityPersonalDataBinding

class CarSelectHandler(private val binding: ActivityPersonalDataBinding, private val activity: PersonalDataActivity) : (DialogMenuBean) -> Unit {
    override fun invoke(dialogMenuBean: DialogMenuBean) {
        binding.tvCar.text = dialogMenuBean.name
        activity.mViewModel.requestUpdateUserDetail(null, null, null, null, dialogMenuBean.clickType, null, null, null, null, null, null, null, null, false)
    }
}
