/*
 * Requests data analysis for one user from model.service and returns
 * BaseResp<GetUserDataAnalysisBean>.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.GetUserDataAnalysisBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.GetInvisibleOnlineUsersParams
import com.zentalio.common.params.RequestParams

/**
 * 获取用户数据分析
 */
class CommonViewModelGetUserDataAnalysisCall (private val model: CommonViewModel,private val UserIds:Int){
    /**
     * Wraps the id in GetInvisibleOnlineUsersParams, the same parameter type the hide-list call
     * uses.
     */
    suspend fun call(): BaseResp<GetUserDataAnalysisBean> =
        model.service.GetUserDataAnalysis(RequestParams(GetInvisibleOnlineUsersParams(UserIds)))
}
