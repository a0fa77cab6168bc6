/*
 * Shows the chosen location on its label and records the choice through a detail update of kind 7.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.DialogMenuBean
import com.zentalio.common.support.locationInfo
import com.zentalio.mine.databinding.ActivityPersonalDataBinding

class LocationSelectHandler(private val binding: ActivityPersonalDataBinding, private val activity: PersonalDataActivity) : (DialogMenuBean) -> Unit {
    override fun invoke(dialogMenuBean: DialogMenuBean) {
        // Type 1 means "use current location"
        if (dialogMenuBean.clickType == 1) {
            val location = locationInfo
            // Joins province, city and district from the shared locationInfo with no separator
            // between them.
            binding.tvLocation.text = location.province + location.city + location.district
        } else {
            binding.tvLocation.text = dialogMenuBean.name
        }
        // Both branches send only the clickType as a string, never the text shown on the label.
        activity.mViewModel.requestUpdateDetail(7, dialogMenuBean.clickType.toString(), null, null, null, null, null, null, null, false)
    }
}
