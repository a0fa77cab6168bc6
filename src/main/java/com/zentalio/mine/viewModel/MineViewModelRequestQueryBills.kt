/*
 * Requests one page of bills of billType for loginInfo's userId.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.QueryBillsParams

/**
 * Only pageIndex is set, so the other PageInfoParams fields keep their defaults.
 */
suspend fun MineViewModel.requestQueryBills(billType: Int, page: Int) =
    service.requestQueryBills(RequestParams(QueryBillsParams(billType = billType, userId = loginInfo.userId, page = PageInfoParams(pageIndex =  page))))
