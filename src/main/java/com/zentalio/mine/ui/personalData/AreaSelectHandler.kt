/*
 * Forwards the chosen province, city and area ids to the activity's view model as a detail update
 * of kind 4; the other arguments stay blank or null.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.common.bean.SelectCityBean

class AreaSelectHandler(private val activity: PersonalDataActivity) : (SelectCityBean, SelectCityBean, SelectCityBean) -> Unit {
    override fun invoke(selectProvince: SelectCityBean, selectCity: SelectCityBean, selectArea: SelectCityBean) {
        activity.mViewModel.requestUpdateDetail(4, "", selectProvince.id, selectCity.id, selectArea.id, "", "", null, null, false)
    }
}
