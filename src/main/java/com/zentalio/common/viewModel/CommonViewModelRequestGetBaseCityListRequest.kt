/*
 * Forwards a city-list lookup by level and parent id directly to the service and returns its
 * response.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.CityBean
import com.zentalio.common.network.BaseResp

suspend fun CommonViewModel.requestGetBaseCityListRequest(level: Int, parentId: Int) : BaseResp<List<CityBean>> =
    service.requestGetBaseCityList(level,parentId)
