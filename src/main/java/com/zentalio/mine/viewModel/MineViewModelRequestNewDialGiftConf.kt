/*
 * Requests the new dial gift configuration for loginInfo's userId, always passing the fixed 302 as
 * the second argument.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.NewDialGiftConfParams

suspend fun MineViewModel.requestNewDialGiftConf() =
    service.requestNewDialGiftConf(RequestParams(NewDialGiftConfParams(loginInfo.userId, 302)))
