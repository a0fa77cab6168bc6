/*
 * Picks one of two service endpoints for today's fate-person list, based on the current user's sex
 * in myInfo.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.TodayFatePersonBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.support.myInfo

internal class DayFateDataRequest(
    private val viewModel: CommonViewModel
) {
    suspend operator fun invoke(): BaseResp<List<TodayFatePersonBean>> {
        // Only sex == 1 goes to getDayFateData. Any other value, such as 0 or 2, goes to
        // getDayFateDataMan.
        return if (myInfo.sex == 1) {
            viewModel.service.getDayFateData()
        } else viewModel.service.getDayFateDataMan()
    }
}
