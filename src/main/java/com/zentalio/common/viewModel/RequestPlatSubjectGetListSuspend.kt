/*
 * Wraps keyword and page in TopicParams, with page passed as pageIndex of PageInfoParams, and
 * returns service.requestPlatSubjectGetList's result.
 */
package com.zentalio.common.viewModel

import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.params.TopicParams

/**
 * Any other PageInfoParams fields keep their declared defaults.
 */
suspend fun CommonViewModel.requestPlatSubjectGetListSuspend(
    keyword: String,
    page: Int
) = service.requestPlatSubjectGetList(
    RequestParams(
        TopicParams(keyword, PageInfoParams(pageIndex = page))
    )
)
