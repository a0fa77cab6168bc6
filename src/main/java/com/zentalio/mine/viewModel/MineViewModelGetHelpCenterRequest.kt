/*
 * Requests the help center list with a no-argument RequestParams, adding no user id or paging
 * fields.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.mine.bean.HelpCenterBean

suspend fun MineViewModel.getHelpCenterRequest(): BaseResp<List<HelpCenterBean>> {
    return service.requestGetHelpCenter(RequestParams())
}
