/*
 * Searches users by a text query, one page at a time, by wrapping the query, the logged-in user's
 * id and a page index into request params for the service.
 */
package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.UserCpListBean
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.PageInfoParams
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.dynamic.params.SearchUserCpParams

/**
 * Only pageIndex is named, so any other PageInfoParams field keeps its default, and search is sent
 * untrimmed.
 */
suspend fun DynamicViewModel.requestSearchUserCPBlock(search: String, page: Int): BaseResp<UserCpListBean> =
    service.requestSearchUserCP(
        RequestParams(
            SearchUserCpParams(
                userId = loginInfo.userId, search = search,
                page = PageInfoParams(
                    pageIndex = page
                )
            )
        )
    )
