/*
 * Requests the customer service link from model.service with no parameters and returns the raw
 * BaseResp<CustomeUrlBean>.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.CustomeUrlBean
import com.zentalio.common.network.BaseResp

/**
 * 获取客服链接
 */
class CommonViewModelGetCustomerServiceUrlCall (private val model: CommonViewModel){
    suspend fun call(): BaseResp<CustomeUrlBean> = model.service.GetCustomerServiceUrl()
}
