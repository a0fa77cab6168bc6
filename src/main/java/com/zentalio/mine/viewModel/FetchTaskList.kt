/*
 * Fetches the logged-in user's task list; the service receives only the user id inside TaskParams
 * wrapped in RequestParams, and its response is returned unchanged.
 */
package com.zentalio.mine.viewModel

import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.mine.bean.TaskBean
import com.zentalio.mine.params.TaskParams

suspend fun MineViewModel.fetchTaskList()
        : BaseResp<List<TaskBean>> {
    return service.requestGetTaskList(
        RequestParams(
            params = TaskParams(
                loginInfo.userId
            )
        )
    )
}
