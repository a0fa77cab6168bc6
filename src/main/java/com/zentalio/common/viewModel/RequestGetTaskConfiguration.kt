/*
 * Fetches a task configuration for a key, wrapping the key with the logged-in user's sex into
 * request parameters before calling the service.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.TaskConfigurationBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.TaskConfigurationParams
import com.zentalio.common.support.loginInfo

suspend fun CommonViewModel.loadTaskConfiguration(taskKey: String): BaseResp<TaskConfigurationBean> {
    // The sex comes from loginInfo rather than from the caller.
    val params = RequestParams(TaskConfigurationParams(taskKey, loginInfo.sex))
    return service.requestGetTaskConfiguration(params)
}
