/*
 * Sends setType, price and min with loginInfo's userId in one RequestParams and returns the
 * service's response unchanged.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.SetAnchorGoldParams

suspend fun MineViewModel.requestSetAnchorGold(setType: String, price: Int, min: Int) =
    service.requestSetAnchorGold(RequestParams(SetAnchorGoldParams(userId = loginInfo.userId, setType = setType, price = price, min = min)))
