/*
 * Reports a finished task by key for the logged-in user through FinishTaskParams. It returns the
 * service's TaskConfigurationBean response, not a plain Result.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.TaskConfigurationBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.FinishTaskParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo

internal class FinishTaskRequest(
    private val viewModel: CommonViewModel,
    private val taskKey: String
) {
    suspend operator fun invoke(): BaseResp<TaskConfigurationBean> {
        // taskKey is passed through as given, and this class does no check on empty or unknown
        // keys before the service call.
        return viewModel.service.requestFinishTask(
            RequestParams(
                FinishTaskParams(
                    loginInfo.userId,
                    taskKey
                )
            )
        )
    }
}
