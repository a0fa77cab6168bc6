/*
 * Fetches the marks configuration list. RequestParams is built with no arguments, so the call
 * sends no user id or params.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.MarksconfigBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams

suspend fun CommonViewModel.requestGetMarksConfig(): BaseResp<List<MarksconfigBean>> {
    return service.requestGetMarksConfig(RequestParams())
}
