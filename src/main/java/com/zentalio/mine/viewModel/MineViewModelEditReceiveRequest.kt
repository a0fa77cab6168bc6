/*
 * Builds EditReceiveParams from the caller's fields plus the current loginInfo.userId and passes
 * it, wrapped in RequestParams, to service.requestEditReceive.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.params.EditReceiveParams

/**
 * Arguments go to EditReceiveParams by position after userId, so their order must match; isDefault
 * and isDel pass through as Ints without checks.
 */
suspend fun MineViewModel.editReceiveRequest(id: Int, receiveName: String, receivePhone: String, receiveProvince: String, receiveCity: String, provinceArea: String, address: String, isDefault: Int, isDel: Int): BaseResp<Result> {
    return service.requestEditReceive(RequestParams(EditReceiveParams(loginInfo.userId, id, receiveName, receivePhone, receiveProvince, receiveCity, provinceArea, address, isDefault, isDel)))
}
