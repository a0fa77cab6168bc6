/*
 * Wraps amt, marksCashId and loginInfo's userId in RequestParams and returns the service's result
 * unchanged, suspending until that call completes.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.MarksApplyCashParams

suspend fun MineViewModel.requestMarksApplyCash(amt: Double, marksCashId: Int) =
    service.requestMarksApplyCash(RequestParams(MarksApplyCashParams(amt = amt, userId = loginInfo.userId, marksCashId = marksCashId)))
