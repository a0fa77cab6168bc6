/*
 * Fetches, through model.service.GetCashCount, whether one user id has coins that can be
 * withdrawn, and returns the raw response.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.DataBean
import com.zentalio.common.network.BaseResp

/**
 * 是否有可提现金币
 */
class CommonViewModelGetCashCountCall (private val model: CommonViewModel,private val UserIds:Int){
    suspend fun call(): BaseResp<DataBean> = model.service.GetCashCount(UserIds)
}
