/*
 * Request parameters for publishing a dynamic, with resources, subject and related users sent as
 * strings.
 */
package com.zentalio.dynamic.params

import com.zentalio.common.params.BaseParams

data class PublishDynamicParams(
    val userId: Int,
    val id: Int? = 0,

    val coverUrl: String,
    val content: String,
    val type: Int,
    val resources: String,
    val subjectId: String,
    val subjectText: String,
    val relationUserIds: String,
    val relationUsers: String,
    val auditStatus: Int,
    val locProvince: String = "",
    val locCity: String = "",
    val locArea: String = "",
    val locAddress: String = "",
) : BaseParams()
