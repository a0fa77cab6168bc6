/*
 * Publishes a dynamic post. The fourteen caller values and the logged-in user's id go into
 * PublishDynamicParams, which is wrapped in RequestParams and sent through
 * service.requestDynamicRelease.
 */
package com.zentalio.dynamic.viewModel

import com.zentalio.common.bean.Result
import com.zentalio.common.network.BaseResp
import com.zentalio.common.params.RequestParams
import com.zentalio.common.support.loginInfo
import com.zentalio.dynamic.params.PublishDynamicParams

/**
 * The id is nullable and is passed through as id; every other field is sent exactly as
 * given.
 */
suspend fun DynamicViewModel.dynamicRelease(
    id: Int?,
    coverUrl: String,
    content: String,
    type: Int,
    resources: String,
    subjectId: String,
    subjectText: String,
    relationUserIds: String,
    relationUsers: String,
    auditStatus: Int,
    locProvince: String,
    locCity: String,
    locArea: String,
    locAddress: String): BaseResp<Result> {
    // Named arguments keep the many String fields from being swapped by position. The userId is
    // the only value not taken from the caller, and it is read from loginInfo at call time.
    val params= RequestParams(
        PublishDynamicParams(
            userId = loginInfo.userId,
            id = id,
            coverUrl = coverUrl,
            content = content,
            type = type,
            resources = resources,
            subjectId = subjectId,
            subjectText = subjectText,
            relationUserIds = relationUserIds,
            relationUsers = relationUsers,
            auditStatus = auditStatus,
            locProvince = locProvince,
            locCity = locCity,
            locArea = locArea,
            locAddress = locAddress))
    // With no try/catch here, exceptions from the service call reach the calling coroutine.
    return service.requestDynamicRelease(params)
}
