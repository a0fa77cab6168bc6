/*
 * Requests one marks bill log page for loginInfo's userId, filtered by inOrOut.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.MarksBillParams

/**
 * page goes in unchanged, with 20 as the second PageInfoParams argument.
 */
suspend fun MineViewModel.requestMarksBillLog(inOrOut: Int, page: Int) =
    service.requestMarksBillLog(RequestParams(MarksBillParams(inOrOut = inOrOut, userId = loginInfo.userId, page = PageInfoParams(page, 20))))
