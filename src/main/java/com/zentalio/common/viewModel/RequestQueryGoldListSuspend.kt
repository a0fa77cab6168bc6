/*
 * Wraps the logged-in user's id and type in GoldQueryListParams inside RequestParams and returns
 * service.requestQueryGoldList's result.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.GoldQueryListParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.requestQueryGoldListSuspend(
    type: Int
) = service.requestQueryGoldList(
    RequestParams(GoldQueryListParams(loginInfo.userId, type))
)
