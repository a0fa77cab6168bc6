/*
 * Fetches a topic by its id from the view model's service and returns the wrapped response
 * unchanged.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.bean.TopicItemBean
import com.zentalio.common.network.BaseResp

suspend fun CommonViewModel.loadSubject(topicId: Int): BaseResp<TopicItemBean> {
    return service.requestGetSubject(topicId)
}
